/*
 * Declares the paired realmGet$/realmSet$ accessors for a stored technique record. It holds ids, a
 * quantity, text and dates, along with links to TechniqueCategory, TechniqueName, Hospital and
 * Location and two RealmLists of form-field groups. Every getter appears before all the setters,
 * and both groups use the same field order.
 */
package io.realm;

import com.renvelin.android.models.Hospital;
import com.renvelin.android.models.Location;
import com.renvelin.android.models.TechniqueCategory;
import com.renvelin.android.models.TechniqueName;
import com.renvelin.android.models.realm.RealmMapRealmIntList;
import com.renvelin.android.models.realm.RealmMapString;

import java.util.Date;

public interface com_renvelin_android_models_TechniqueRealmProxyInterface {
    public String realmGet$objectId();
    /**
     * remoteId and status are int here, while the procedure record stores them as String, so code
     * that handles both kinds of record must not mix up the two types.
     */
    public int realmGet$remoteId();
    public int realmGet$subscriptionId();
    public TechniqueCategory realmGet$techniqueCategory();
    /**
     * techniqueOther is free text that sits beside the techniqueCategory and techniqueName links,
     * and these accessors do not enforce any choice between them.
     */
    public String realmGet$techniqueOther();
    public TechniqueName realmGet$techniqueName();
    public String realmGet$independencyLevel();
    public Hospital realmGet$hospital();
    public String realmGet$counters();
    public int realmGet$qty();
    public String realmGet$comment();
    public Date realmGet$date();
    public int realmGet$internshipYear();
    public String realmGet$techniqueType();
    public Location realmGet$location();
    public Date realmGet$editTS();
    public Date realmGet$createTS();
    /**
     * The discipline is held as a bare int id, whereas the category and name are held as links to
     * objects.
     */
    public int realmGet$techniqueDisciplineId();
    /**
     * These flags are Boolean and so may be null, which means a null check is needed before
     * unboxing either one.
     */
    public Boolean realmGet$isFlaggedForUpdate();
    public Boolean realmGet$isFlaggedForDeletion();
    public RealmList<RealmMapString> realmGet$formFieldValuesByGroup();
    public RealmList<RealmMapRealmIntList> realmGet$formFieldCodesByGroup();
    public int realmGet$status();
    public int realmGet$userId();
    /**
     * Each setter takes the same type its getter returns, e.g. realmSet$remoteId takes an int and
     * realmSet$isFlaggedForUpdate takes a Boolean that may be null.
     */
    public void realmSet$objectId(String value);
    public void realmSet$remoteId(int value);
    public void realmSet$subscriptionId(int value);
    public void realmSet$techniqueCategory(TechniqueCategory value);
    public void realmSet$techniqueOther(String value);
    public void realmSet$techniqueName(TechniqueName value);
    public void realmSet$independencyLevel(String value);
    public void realmSet$hospital(Hospital value);
    public void realmSet$counters(String value);
    public void realmSet$qty(int value);
    public void realmSet$comment(String value);
    public void realmSet$date(Date value);
    public void realmSet$internshipYear(int value);
    public void realmSet$techniqueType(String value);
    public void realmSet$location(Location value);
    public void realmSet$editTS(Date value);
    public void realmSet$createTS(Date value);
    public void realmSet$techniqueDisciplineId(int value);
    public void realmSet$isFlaggedForUpdate(Boolean value);
    public void realmSet$isFlaggedForDeletion(Boolean value);
    public void realmSet$formFieldValuesByGroup(RealmList<RealmMapString> value);
    public void realmSet$formFieldCodesByGroup(RealmList<RealmMapRealmIntList> value);
    public void realmSet$status(int value);
    public void realmSet$userId(int value);
}
