/*
 * Hospitals stored in the default Realm, keyed by compositeId, with the JSON keys composite_id,
 * country and clusterid mapped onto fields. Getters and setters go through the realmGet$ and
 * realmSet$ methods, which a Realm-managed subclass overrides to read and write the database
 * instead of the plain fields. getFormOptions turns the hospitals of one country and cluster into
 * name-sorted FormOption2 entries and marks the selected one.
 */
package com.renvelin.android.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.OptionType;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;
import io.realm.com_renvelin_android_models_HospitalRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Iterator;

public class Hospital extends RealmObject implements com_renvelin_android_models_HospitalRealmProxyInterface {

    @JsonProperty("composite_id")
    @PrimaryKey
    private String compositeId;

    private int id;

    private String name;

    @JsonProperty("country")
    private String countryCode;

    @JsonProperty("clusterid")
    private int clusterId;

    /**
     * A Realm-managed proxy gets its object context attached here before any accessor runs. For a
     * plain instance the check fails and nothing happens.
     */
    public Hospital() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getClusterId() {
        return realmGet$clusterId();
    }

    public String getCompositeId() {
        return realmGet$compositeId();
    }

    public String getCountryCode() {
        return realmGet$countryCode();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public void setClusterId(int clusterId) {
        realmSet$clusterId(clusterId);
    }

    public void setCompositeId(String compositeId) {
        realmSet$compositeId(compositeId);
    }

    public void setCountryCode(String countryCode) {
        realmSet$countryCode(countryCode);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Each matching row becomes a DEFAULT option whose value is its id as text and whose label is
     * its name. No match gives an empty list. Only strings and flags leave the method, so the list
     * stays usable after the Realm is closed.
     */
    static public ArrayList<FormOption2> getFormOptions(int selectedHospitalId, String countryCode, int clusterId) {
        ArrayList<FormOption2> formOptions = new ArrayList<>();

        // Each call takes its own Realm reference, which the close below releases after every row
        // has been read.
        Realm realm = Realm.getDefaultInstance();

        // Only hospitals whose stored clusterId equals the requested cluster are kept.
        Iterator hospitalIterator = realm.where(Hospital.class).equalTo("countryCode", countryCode).equalTo("clusterId", clusterId).sort("name", Sort.ASCENDING).findAll().iterator();

        while (hospitalIterator.hasNext()) {

            Hospital hospital = (Hospital) hospitalIterator.next();

            // The last argument flags selection. With selectedHospitalId 12, every row whose id is
            // 12 is marked, and because id is not a primary key that can be more than one row.
            formOptions.add(
                    new FormOption2(
                            OptionType.DEFAULT,
                            Integer.toString(hospital.realmGet$id()),
                            hospital.realmGet$name(),
                            true,
                            true,
                            hospital.realmGet$id() == selectedHospitalId
                    )
            );
        }

        // Closing invalidates the managed results, which is why every value was copied out inside
        // the loop.
        realm.close();

        return formOptions;
    }

    @Override
    public int realmGet$clusterId() {
        return clusterId;
    }

    @Override
    public String realmGet$compositeId() {
        return compositeId;
    }

    @Override
    public String realmGet$countryCode() {
        return countryCode;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$clusterId(int clusterId) {
        this.clusterId = clusterId;
    }

    @Override
    public void realmSet$compositeId(String compositeId) {
        this.compositeId = compositeId;
    }

    @Override
    public void realmSet$countryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
