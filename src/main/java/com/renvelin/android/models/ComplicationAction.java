/*
 * Realm reference row for a complication action, stored under an integer code, with a name, four
 * nullable flags, and owning user and subscription ids. Each getter and setter reads or writes its
 * field directly, with no checks or defaults.
 */
package com.renvelin.android.models;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Complication action reference row, keyed by code; same shape as ComplicationType.
 */
public class ComplicationAction extends RealmObject {

    /**
     * Primary key: Realm rejects a second row with the same code unless it is written with an
     * update variant such as copyToRealmOrUpdate, which replaces the existing row.
     */
    @PrimaryKey
    private int code;

    private String name;

    /**
     * The flags are boxed Boolean and can hold null; unboxing a null flag into a boolean throws
     * NullPointerException.
     */
    private Boolean isFlaggedForUpdate;

    private Boolean isFlaggedForDeletion;

    private Boolean isSelectable;

    private Boolean isDeleted;

    private int userId;

    /**
     * Indexed so that filtering by subscription is fast; the key is the code alone, so a code maps
     * to one row shared across all subscriptions.
     */
    @Index
    private int subscriptionId;

    public ComplicationAction() {

    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getIsFlaggedForUpdate() {
        return isFlaggedForUpdate;
    }

    public void setIsFlaggedForUpdate(Boolean isFlaggedForUpdate) {
        this.isFlaggedForUpdate = isFlaggedForUpdate;
    }

    public Boolean getIsFlaggedForDeletion() {
        return isFlaggedForDeletion;
    }

    public void setIsFlaggedForDeletion(Boolean isFlaggedForDeletion) {
        this.isFlaggedForDeletion = isFlaggedForDeletion;
    }

    public Boolean getIsSelectable() {
        return isSelectable;
    }

    public void setIsSelectable(Boolean isSelectable) {
        this.isSelectable = isSelectable;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}
