/*
 * Stores a supervisor in Realm under a local UUID key, with the server's id, a name and a title
 * mapped from JSON. Three static helpers each open the default Realm, find a Location by its
 * objectId, walk that location's supervisors and close the Realm before returning. The two lookups
 * return detached copies made with copyFromRealm, because managed objects stop being usable once
 * their Realm is closed. The third helper turns every supervisor of the location into a form
 * option.
 */
package com.renvelin.android.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.OptionType;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.UUID;

public class Supervisor extends RealmObject {

    @PrimaryKey
    private String objectId ;

    @Index
    @JsonProperty(value = "id")
    private String remoteId;

    private String name;

    /**
     * Filled from the JSON key "aanspreektitel".
     */
    @JsonProperty(value = "aanspreektitel")
    private String officialTitle;

    /**
     * Returns a detached copy of the first supervisor at the location whose objectId matches. It
     * returns null when the location or a matching supervisor is not found.
     */
    public static Supervisor getSupervisorFromObjectId(String locationId, String objectId) {
        Supervisor objectSupervisor = null;

        Realm realm = Realm.getDefaultInstance();
        Location location = realm.where(Location.class).equalTo("objectId", locationId).findFirst();

        if (location != null) {
            for (Supervisor s : location.getSupervisors()) {
                if (s.getObjectId().equals(objectId)) {
                    objectSupervisor = realm.copyFromRealm(s);
                    break;
                }
            }
        }

        realm.close();
        return objectSupervisor;
    }

    /**
     * Works like getSupervisorFromObjectId but matches on remoteId instead of objectId.
     */
    public static Supervisor getSupervisorFromRemoteId(String locationId, String remoteId) {
        Supervisor remoteSupervisor = null;

        Realm realm = Realm.getDefaultInstance();
        Location location = realm.where(Location.class).equalTo("objectId", locationId).findFirst();

        if (location != null) {
            for (Supervisor s : location.getSupervisors()) {
                if (s.getRemoteId().equals(remoteId)) {
                    remoteSupervisor = realm.copyFromRealm(s);
                    break;
                }
            }
        }

        realm.close();
        return remoteSupervisor;
    }

    /**
     * Builds one option per supervisor, in list order, from its remoteId and name. The last flag
     * is true only for the supervisor whose remoteId equals currentSelectedSupervisorId. Returns
     * an empty list when the location is not found.
     */
    public static ArrayList<FormOption2> getFormOptionsForLocation(String locationId, String currentSelectedSupervisorId) {
        ArrayList<FormOption2> formOptions = new ArrayList<>();

        Realm realm = Realm.getDefaultInstance();
        Location location = realm.where(Location.class).equalTo("objectId", locationId).findFirst();

        if (location != null) {
            for (Supervisor s : location.getSupervisors()) {
                formOptions.add(new FormOption2(OptionType.DEFAULT, s.getRemoteId(), s.getName(), null, true, true, s.getRemoteId().equals(currentSelectedSupervisorId)));
            }
        }

        realm.close();
        return formOptions;
    }

    public Supervisor() {
        objectId = UUID.randomUUID().toString();
    }

    /**
     * The stored key ends up as the objectId argument, which replaces the UUID assigned on the
     * line before.
     */
    public Supervisor(String objectId) {
        this.objectId = UUID.randomUUID().toString();
        this.objectId = objectId;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOfficialTitle() {
        return officialTitle;
    }

    public void setOfficialTitle(String officialTitle) {
        this.officialTitle = officialTitle;
    }

}
