/*
 * Locations stored in the default Realm, each tied to a subscription and linking to a Hospital, a
 * HospitalDivision and a list of Supervisor objects. The primary key objectId starts as a random
 * UUID in each constructor and is separate from the indexed remoteId read from the JSON key id.
 * getLocationName builds a display name from the two linked names. getFormOptionsForSubscription
 * turns a subscription's locations into LOCATION form options keyed by objectId. Accessors route
 * through realmGet$ and realmSet$ so a managed proxy can back them with the database.
 */
package com.renvelin.android.models;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.OptionType;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_renvelin_android_models_LocationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

public class Location extends RealmObject implements com_renvelin_android_models_LocationRealmProxyInterface {

    /**
     * Indexed for lookups but not unique, since only objectId carries the primary key.
     */
    @Index
    @JsonProperty("id")
    private String remoteId;

    @Index
    @JsonProperty("subscriptionid")
    private int subscriptionId;

    /**
     * A stored number from the JSON key hospitaldivisionid, held apart from the hospitalDivision
     * link. Nothing in this class keeps the two in step.
     */
    @JsonProperty("hospitaldivisionid")
    private int hospitalDivisionId;

    private Hospital hospital;

    @JsonProperty("hospitaldivision")
    private HospitalDivision hospitalDivision;

    private RealmList<Supervisor> supervisors;

    /**
     * Local primary key. getFormOptionsForSubscription uses it as the option value and to match
     * the selection.
     */
    @PrimaryKey
    private String objectId;

    /**
     * Gives each new Location its own random UUID as objectId.
     */
    public Location() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setObjectId(UUID.randomUUID().toString());
    }

    /**
     * Does the same as the default constructor, then records the owning subscription.
     */
    public Location(int subscriptionId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setObjectId(UUID.randomUUID().toString());
        this.setSubscriptionId(subscriptionId);
    }

    public Location(String remoteId, int subscriptionId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setObjectId(UUID.randomUUID().toString());
        this.setObjectId(remoteId);
        this.setSubscriptionId(subscriptionId);
    }

    public Hospital getHospital() {
        return realmGet$hospital();
    }

    public HospitalDivision getHospitalDivision() {
        return realmGet$hospitalDivision();
    }

    public int getHospitalDivisionId() {
        return realmGet$hospitalDivisionId();
    }

    /**
     * Joins the hospital name and the division name with " - ", leaving out any link that is null
     * or whose name is null or empty. For example, North and Ward 3 give "North - Ward 3", North
     * alone gives "North", and neither gives an empty string.
     */
    public String getLocationName() {
        ArrayList<String> components = new ArrayList<>();

        if (realmGet$hospital() != null && !TextUtils.isEmpty(realmGet$hospital().getName())) {
            components.add(realmGet$hospital().getName());
        }

        if (realmGet$hospitalDivision() != null && !TextUtils.isEmpty(realmGet$hospitalDivision().getName())) {
            components.add(realmGet$hospitalDivision().getName());
        }

        return TextUtils.join(" - ", components.toArray());
    }

    public String getObjectId() {
        return realmGet$objectId();
    }

    public String getRemoteId() {
        return realmGet$remoteId();
    }

    public int getSubscriptionId() {
        return realmGet$subscriptionId();
    }

    public RealmList<Supervisor> getSupervisors() {
        return realmGet$supervisors();
    }

    public void setHospital(Hospital hospital) {
        realmSet$hospital(hospital);
    }

    public void setHospitalDivision(HospitalDivision hospitalDivision) {
        realmSet$hospitalDivision(hospitalDivision);
    }

    public void setHospitalDivisionId(int hospitalDivisionId) {
        realmSet$hospitalDivisionId(hospitalDivisionId);
    }

    public void setObjectId(String objectId) {
        realmSet$objectId(objectId);
    }

    public void setRemoteId(String remoteId) {
        realmSet$remoteId(remoteId);
    }

    public void setSubscriptionId(int subscriptionId) {
        realmSet$subscriptionId(subscriptionId);
    }

    public void setSupervisors(RealmList<Supervisor> supervisors) {
        realmSet$supervisors(supervisors);
    }

    /**
     * A subscriptionId of zero or less returns an empty list without opening the Realm. Otherwise
     * every location of that subscription becomes a LOCATION option. Its value is objectId and its
     * two labels are the hospital and division names, in the order Realm returns them, since no
     * sort is applied.
     */
    static public ArrayList<FormOption2> getFormOptionsForSubscription(int subscriptionId, String selectedObjectId) {
        ArrayList<FormOption2> formOptions = new ArrayList<>();

        if (subscriptionId <= 0) {
            return formOptions;
        }

        Realm realm = Realm.getDefaultInstance();

        Iterator locationsIterator =
                realm.where(Location.class)
                        .equalTo("subscriptionId", subscriptionId)
                        .findAll()
                        .iterator();

        while (locationsIterator.hasNext()) {

            Location location = (Location) locationsIterator.next();

            if (location.getHospital() != null) {
                location.getHospital().getCountryCode();
            }

            String objectId = location.getObjectId();

            // A missing hospital or division gives an empty label, while a linked one with a null
            // name passes null through.
            String location1 = location.getHospital() != null ? location.getHospital().getName() : "";

            String location2 = location.getHospitalDivision() != null ? location.getHospitalDivision().getName() : "";

            formOptions.add(
                    new FormOption2(
                            OptionType.LOCATION,
                            objectId,
                            location1,
                            location2,
                            true,
                            true,
                            objectId.equals(selectedObjectId)
                    )
            );
        }

        // Released after the loop, by which point all ids and labels have been copied into
        // strings.
        realm.close();

        return formOptions;
    }

    @Override
    public Hospital realmGet$hospital() {
        return hospital;
    }

    @Override
    public HospitalDivision realmGet$hospitalDivision() {
        return hospitalDivision;
    }

    @Override
    public int realmGet$hospitalDivisionId() {
        return hospitalDivisionId;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public String realmGet$remoteId() {
        return remoteId;
    }

    @Override
    public int realmGet$subscriptionId() {
        return subscriptionId;
    }

    @Override
    public void realmSet$hospital(Hospital hospital) {
        this.hospital = hospital;
    }

    @Override
    public void realmSet$hospitalDivision(HospitalDivision hospitalDivision) {
        this.hospitalDivision = hospitalDivision;
    }

    @Override
    public void realmSet$hospitalDivisionId(int hospitalDivisionId) {
        this.hospitalDivisionId = hospitalDivisionId;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$remoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    @Override
    public void realmSet$subscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    /**
     * The raw RealmList type in these two overrides matches the proxy interface. The public getter
     * and setter expose it as RealmList<Supervisor>.
     */
    @Override
    public RealmList realmGet$supervisors() {
        return supervisors;
    }

    @Override
    public void realmSet$supervisors(RealmList realmList) {
        this.supervisors = realmList;
    }
}
