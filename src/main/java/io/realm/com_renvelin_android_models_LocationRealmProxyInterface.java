/*
 * Declares a get/set pair for each Location field: remote and local object ids, subscription and
 * hospital division ids, linked Hospital and HospitalDivision objects, and a list of Supervisor
 * links.
 */
package io.realm;

import com.renvelin.android.models.Hospital;
import com.renvelin.android.models.HospitalDivision;
import com.renvelin.android.models.Supervisor;

/**
 * Accessors that Realm's proxy overrides to read and write a managed Location's fields.
 */
public interface com_renvelin_android_models_LocationRealmProxyInterface {
    public String realmGet$remoteId();
    public void realmSet$remoteId(String value);
    public int realmGet$subscriptionId();
    public void realmSet$subscriptionId(int value);
    /**
     * An int kept beside the hospitalDivision link; each has its own setter, so nothing here keeps
     * the two equal.
     */
    public int realmGet$hospitalDivisionId();
    public void realmSet$hospitalDivisionId(int value);
    public Hospital realmGet$hospital();
    public void realmSet$hospital(Hospital value);
    public HospitalDivision realmGet$hospitalDivision();
    public void realmSet$hospitalDivision(HospitalDivision value);
    public RealmList<Supervisor> realmGet$supervisors();
    public void realmSet$supervisors(RealmList<Supervisor> value);
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
}
