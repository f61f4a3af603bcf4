/*
 * Realm reference row for a complication outcome, keyed by code, with a name, four nullable flags
 * for update, deletion, selectability and deleted state, and owning user and subscription ids.
 * Each public getter and setter forwards to its realmGet$/realmSet$ counterpart, and only those
 * methods touch the fields. On an unmanaged object they read and write the fields below. On a
 * managed object Realm's proxy overrides them, so the same getter returns the value in the
 * database.
 */
package com.renvelin.android.models;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface;

/**
 * Complication outcome reference row, keyed by code.
 */
public class ComplicationOutcome extends RealmObject implements com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface {

    /**
     * Primary key: Realm refuses a second row with the same code unless it is written with an
     * update variant, which then replaces the existing row.
     */
    @PrimaryKey
    private int code;

    private String name;

    /**
     * The four flags are boxed Boolean and may be null; unboxing a null one into a boolean throws
     * NullPointerException.
     */
    private Boolean isFlaggedForUpdate;

    private Boolean isFlaggedForDeletion;

    private Boolean isSelectable;

    private Boolean isDeleted;

    private int userId;

    /**
     * Indexed for queries by subscription; because the key is the code alone, one code is a single
     * row across every subscription.
     */
    @Index
    private int subscriptionId;

    public ComplicationOutcome() {

    }

    /**
     * Goes through realmGet$code rather than the field, so a managed instance reads from the
     * database instead of this object's field.
     */
    public int getCode() {
        return realmGet$code();
    }

    public void setCode(int code) {
        realmSet$code(code);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public Boolean getIsFlaggedForUpdate() {
        return realmGet$isFlaggedForUpdate();
    }

    public void setIsFlaggedForUpdate(Boolean isFlaggedForUpdate) {
        realmSet$isFlaggedForUpdate(isFlaggedForUpdate);
    }

    public Boolean getIsFlaggedForDeletion() {
        return realmGet$isFlaggedForDeletion();
    }

    public void setIsFlaggedForDeletion(Boolean isFlaggedForDeletion) {
        realmSet$isFlaggedForDeletion(isFlaggedForDeletion);
    }

    public Boolean getIsSelectable() {
        return realmGet$isSelectable();
    }

    public void setIsSelectable(Boolean isSelectable) {
        realmSet$isSelectable(isSelectable);
    }

    public Boolean getIsDeleted() {
        return realmGet$isDeleted();
    }

    public void setIsDeleted(Boolean isDeleted) {
        realmSet$isDeleted(isDeleted);
    }

    public int getUserId() {
        return realmGet$userId();
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    public int getSubscriptionId() {
        return realmGet$subscriptionId();
    }

    public void setSubscriptionId(int subscriptionId) {
        realmSet$subscriptionId(subscriptionId);
    }

    /**
     * These overrides are the field-backed half of the interface: they are what runs on an
     * unmanaged object, since each public accessor above calls nothing else.
     */
    @Override
    public int realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(int code) {
        this.code = code;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public Boolean realmGet$isFlaggedForUpdate() {
        return isFlaggedForUpdate;
    }

    @Override
    public void realmSet$isFlaggedForUpdate(Boolean isFlaggedForUpdate) {
        this.isFlaggedForUpdate = isFlaggedForUpdate;
    }

    @Override
    public Boolean realmGet$isFlaggedForDeletion() {
        return isFlaggedForDeletion;
    }

    @Override
    public void realmSet$isFlaggedForDeletion(Boolean isFlaggedForDeletion) {
        this.isFlaggedForDeletion = isFlaggedForDeletion;
    }

    @Override
    public Boolean realmGet$isSelectable() {
        return isSelectable;
    }

    @Override
    public void realmSet$isSelectable(Boolean isSelectable) {
        this.isSelectable = isSelectable;
    }

    @Override
    public Boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public void realmSet$isDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    @Override
    public int realmGet$subscriptionId() {
        return subscriptionId;
    }

    @Override
    public void realmSet$subscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}
