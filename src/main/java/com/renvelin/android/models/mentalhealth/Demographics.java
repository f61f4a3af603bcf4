/*
 * Holds one person's demographic answers (age, gender, specialisation, years of work experience
 * and training year), mapped from JSON keys by Jackson and stored by Realm.
 */
package com.renvelin.android.models.mentalhealth;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;

/**
 * Unlike the other models in this package it has no primary key, so Realm cannot update a row in
 * place and each save adds a new one.
 */
public class Demographics extends RealmObject {

    private int age;

    private String gender;

    private String specialisation;

    /**
     * This is a primitive int, so a missing JSON value leaves it at 0 rather than null. Zero years
     * and no answer therefore read back the same.
     */
    @JsonProperty("work_experience_years")
    private int workExperienceYears;

    @JsonProperty("training_year")
    private String trainingYear;

    public Demographics() {
    }

    public int getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getSpecialisation() {
        return specialisation;
    }

    public String getTrainingYear() {
        return trainingYear;
    }

    public int getWorkExperienceYears() {
        return workExperienceYears;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setSpecialisation(String specialisation) {
        this.specialisation = specialisation;
    }

    public void setTrainingYear(String trainingYear) {
        this.trainingYear = trainingYear;
    }

    public void setWorkExperienceYears(int workExperienceYears) {
        this.workExperienceYears = workExperienceYears;
    }
}
