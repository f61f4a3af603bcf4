/*
 * Realm-stored account record filled from JSON, with static helpers that read the saved user name
 * and password from SecurePreferences, either to test that they exist or to build a header string
 * from them. New instances start with a sync timestamp six months in the past, and the active
 * subscriptions can be copied into a separate list.
 */
package com.renvelin.android.models;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.adorsys.android.securestoragelibrary.SecurePreferences;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import okhttp3.Credentials;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * These three JSON fields are skipped on deserialization, so they never reach the model.
 */
@JsonIgnoreProperties({"login", "trainingid", "subscriptionid"})
public class User extends RealmObject {
    @PrimaryKey
    private int id;

    @JsonProperty("firstname")
    private String firstName;

    @JsonProperty("lastname")
    private String lastName;

    @JsonProperty("fullname")
    private String fullName;

    @JsonProperty("edu_year")
    private String trainingYear;

    private RealmList<Subscription> subscriptions;

    @JsonProperty("email")
    private String email;

    private String language;

    @JsonProperty("type")
    private String type;

    private Date syncTS;

    // Empty strings still count as present; only a missing (null) user name or password yields
    // false.
    public static Boolean credentialsExist(Context context) {
        String userName = SecurePreferences.getStringValue(context, "username", null);
        return (
                SecurePreferences.getStringValue(context, "password", null) != null &&
                userName != null
        );
    }

    public static String getCredentials(Context context, Boolean bearer) {
        String userName = SecurePreferences.getStringValue(context, "username", null);
        String password = SecurePreferences.getStringValue(context, "password", null);

        // Null or empty values become "", so Credentials.basic always gets two strings and a
        // missing login still produces an encoded value.
        if (TextUtils.isEmpty(userName)){
            userName = "";
        }

        if (TextUtils.isEmpty(password)){
            password = "";
        }

        // Encoded form of the stored user name and password
        String base64encoded = Credentials.basic(userName, password);

        // Credentials.basic returns "Basic " followed by the Base64 text. With bearer true,
        // "Bearer " is prepended to that whole string; with false, it is returned unchanged.
        return String.format(bearer ? "Bearer %s" : "%s", base64encoded);
    }

    // Defaults to bearer true.
    public static String getCredentials(Context context) {
        return getCredentials(context, true);
    }

    public User() {
        super();
        // Gives every new User a sync start point until setSyncTS overwrites it.
        this.setSyncTS(getDefaultSyncTS());
    }

    private Date getDefaultSyncTS() {
        // Subtracts six calendar months in UTC, clamping to the month's last day when the day does
        // not exist, then converts back to a Date instant.
        return DateTime.now().withZone(DateTimeZone.UTC).minusMonths(6).toDate();
    }

    public RealmList<Subscription> getAvailableSubscriptions() {
        // Builds a new unmanaged list of the active subscriptions in their stored order.
        // getSubscriptions must not be null, and an empty or all-inactive list gives an empty
        // result.
        RealmList<Subscription> subscriptions = new RealmList<>();
        for (Subscription subscription: getSubscriptions())
            if(subscription.isActiveSubscription())
                subscriptions.add(subscription);

        return subscriptions;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public int getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getLastName() {
        return lastName;
    }

    public RealmList<Subscription> getSubscriptions() {
        return subscriptions;
    }

    public Date getSyncTS() {
        return syncTS;
    }

    public String getTrainingYear() {
        return trainingYear;
    }

    public String getType() {
        return type;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setSubscriptions(RealmList<Subscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public void setSyncTS(Date syncTS) {
        this.syncTS = syncTS;
    }

    public void setTrainingYear(String trainingYear) {
        this.trainingYear = trainingYear;
    }

    public void setType(String type) {
        this.type = type;
    }
}
