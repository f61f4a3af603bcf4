package com.renvelin.android.models.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

// used for registering integer RealmList mappings
public class RealmMapRealmIntList extends RealmObject {

    // fields

    public String key;
    public RealmList<RealmInt> value;

    // constructors

    public RealmMapRealmIntList() {}

    /**
     * The list is stored as given, and may be null.
     */
    public RealmMapRealmIntList(String key, RealmList<RealmInt> value) {
        this.key = key;
        this.value = value;
    }

    // getters and setters

    public String getKey() {
        return key;
    }

    public RealmList<RealmInt> getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(RealmList<RealmInt> value) {
        this.value = value;
    }

    // utilities

    public static RealmList<RealmInt> findValueByKey(RealmList<RealmMapRealmIntList> list, String key) {
        // A null list, an empty list, no match and a matching entry whose list is null all return
        // null; use findItemByKey to tell them apart.
        if (list != null && list.size() > 0) { // if the list is not empty
            // iterating over each item
            for (RealmMapRealmIntList item : list) {
                // Throws NullPointerException if an entry's key is null; the first entry with an
                // equal key wins.
                if (item.getKey().equals(key)) {
                    return item.getValue();
                }
            }
        }
        return null;
    }

    public static RealmMapRealmIntList findItemByKey(RealmList<RealmMapRealmIntList> list, String key) {
        if (list != null && list.size() > 0) { // if the list is not empty
            // iterating over each item
            for (RealmMapRealmIntList item : list) {
                if (item.getKey().equals(key)) {
                    return item;
                }
            }
        }
        return null;
    }
}
