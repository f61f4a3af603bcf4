/*
 * Hospital divisions stored in the default Realm, keyed by compositeId, which is read from the
 * JSON key composite_id. Accessors route through realmGet$ and realmSet$, so a managed proxy can
 * back them with the database. getFormOptions lists the divisions whose compositeId ends in a
 * given cluster id as name-sorted FormOption2 entries and marks the selected one.
 */
package com.renvelin.android.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.OptionType;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;
import io.realm.com_renvelin_android_models_HospitalDivisionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Iterator;

public class HospitalDivision extends RealmObject implements com_renvelin_android_models_HospitalDivisionRealmProxyInterface {

    @JsonProperty("composite_id")
    @PrimaryKey
    private String compositeId;

    private int id;

    private String name;

    public HospitalDivision() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCompositeId() {
        return realmGet$compositeId();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public void setCompositeId(String compositeId) {
        realmSet$compositeId(compositeId);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * There is no cluster field here, so membership is read from the end of compositeId. For
     * example, clusterId 12 keeps each division whose compositeId ends with the characters 12, and
     * the results are sorted by name. Divisions without a usable name are left out, and no match
     * yields an empty list.
     */
    static public ArrayList<FormOption2> getFormOptions(int selectedHospitalDivisionId, int clusterId) {
        ArrayList<FormOption2> formOptions = new ArrayList<>();

        Realm realm = Realm.getDefaultInstance();

        Iterator hospitalDivisionsIterator = realm.where(HospitalDivision.class)
                .endsWith("compositeId", String.valueOf(clusterId))
                .sort("name", Sort.ASCENDING)
                .findAll()
                .iterator();

        while (hospitalDivisionsIterator.hasNext()) {

            HospitalDivision hospitalDivision = (HospitalDivision) hospitalDivisionsIterator.next();

            // Null or empty names are skipped so they never produce a blank entry. The null test
            // must come first, or the equals call would throw.
            if (hospitalDivision.realmGet$name() == null || hospitalDivision.realmGet$name().equals("")) {
                continue;
            }

            // The value is the id as text. The last argument is true for each division whose id
            // equals selectedHospitalDivisionId.
            formOptions.add(
                    new FormOption2(
                            OptionType.DEFAULT,
                            Integer.toString(hospitalDivision.realmGet$id()),
                            hospitalDivision.realmGet$name(),
                            true,
                            true,
                            hospitalDivision.realmGet$id() == selectedHospitalDivisionId
                    )
            );
        }

        // Closed only after the loop, since the managed results cannot be read once the Realm is
        // closed.
        realm.close();

        return formOptions;
    }

    @Override
    public String realmGet$compositeId() {
        return compositeId;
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
    public void realmSet$compositeId(String compositeId) {
        this.compositeId = compositeId;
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
