/*
 * Stores one user's subscription in Realm, keyed by its id and indexed by user id. It holds
 * organisation, role, training, education year and the forms available under it, mapped from JSON
 * keys by the annotations. Two accessors derive values rather than returning a field as is.
 * getTraining falls back to the role title, and isActiveSubscription is the inverse of the
 * read-only flag.
 */
package com.renvelin.android.models;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 *
 * User-specific entity.
 *
 */
public class Subscription extends RealmObject {

    @PrimaryKey
    private int id;

    @Index
    @JsonProperty(value = "userid")
    private int userId;

    private String organisation;

    @JsonProperty(value = "organisation_country")
    private String organisationCountry;

    private String role;

    @JsonProperty(value = "roletitle")
    private String roleTitle;

    private String training;

    /**
     * Filled from the JSON key "default"; written through setDefault and read through isDefault.
     */
    @JsonProperty(value = "default")
    private boolean isDefault;

    private RealmList<FormDescription> availableForms;

    @JsonProperty(value = "isreadonly")
    private boolean isReadOnly;

    /**
     * Boxed Integer, so it stays null when "edu_year" is not supplied.
     */
    @JsonProperty(value = "edu_year")
    private Integer eduYear;

    public RealmList<FormDescription> getAvailableForms() {
        return availableForms;
    }

    public Integer getEduYear() {
        return eduYear;
    }

    public void setEduYear(Integer eduYear) {
        this.eduYear = eduYear;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setAvailableForms(RealmList<FormDescription> availableForms) {
        this.availableForms = availableForms;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getOrganisation() {
        return organisation;
    }

    public void setOrganisation(String organisation) {
        this.organisation = organisation;
    }

    public String getOrganisationCountry() {
        return organisationCountry;
    }

    public void setOrganisationCountry(String organisationCountry) {
        this.organisationCountry = organisationCountry;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRoleTitle() {
        return roleTitle;
    }

    public void setRoleTitle(String roleTitle) {
        this.roleTitle = roleTitle;
    }

    public boolean isReadOnly() {
        return isReadOnly;
    }

    public void setReadOnly(boolean readOnly) {
        isReadOnly = readOnly;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Returns training when it is non-null and non-empty, otherwise roleTitle. With training ""
     * and roleTitle "X" the result is "X", and if both are null the result is null.
     */
    public String getTraining() {
        return !TextUtils.isEmpty(training) ? training : roleTitle ;
    }

    public void setTraining(String training) {
        this.training = training;
    }

    /**
     * True exactly when isReadOnly is false; no separate field backs it.
     */
    public boolean isActiveSubscription() {
        return !isReadOnly;
    }


}
