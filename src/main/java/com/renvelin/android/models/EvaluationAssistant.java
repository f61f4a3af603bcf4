/*
 * EvaluationAssistant is a Realm-persisted person linked from an evaluation, holding name,
 * initials, avatar and training text. Jackson maps "firstname", "lastname" and "subscriptionid"
 * onto camel-case fields. The constructor gives each new instance a random UUID primary key; all
 * other fields start null or 0.
 */
package com.renvelin.android.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class EvaluationAssistant extends RealmObject {

    /**
     * Generated locally as a UUID, so parsing the same assistant twice yields two distinct keys
     * unless setObjectId assigns one.
     */
    @PrimaryKey
    private String objectId;
    /**
     * Indexed for queries by subscription; reads as 0 when absent from the JSON.
     */
    @Index @JsonProperty("subscriptionid")
    private int subscriptionId;
    private String avatar;
    private String initials;
    @JsonProperty("firstname")
    private String firstName;
    @JsonProperty("lastname")
    private String lastName;
    private String training;

    public EvaluationAssistant() {
        this.objectId = UUID.randomUUID().toString();
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getTraining() {
        return training;
    }

    public void setTraining(String training) {
        this.training = training;
    }
}
