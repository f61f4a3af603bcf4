package com.renvelin.android.models.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

// used for registering integer mappings, allows nullability
public class RealmMapInt extends RealmObject {

    // fields

    public String key;
    public Integer value;

    // constructors

    public RealmMapInt() {}

    // getters and setters

    public String getKey() {
        return key;
    }

    public Integer getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    // utilities

    public static Integer findValueByKey(RealmList<RealmMapInt> list, String key) {
        // A null list, an empty list, no match and a matching entry whose value is null all return
        // null here.
        if (list != null && list.size() > 0) { // if the list is not empty
            // iterating over each item
            for (RealmMapInt item : list) {
                // The stored key is the receiver, so an entry with a null key throws
                // NullPointerException; a null lookup key just never matches. The first match
                // wins, so later duplicates are never returned.
                if (item.getKey().equals(key)) {
                    return item.getValue();
                }
            }
        }
        return null;
    }

    /**
     * Returns the entry itself, so a missing key (null) can be told apart from a present key with
     * a null value.
     */
    public static RealmMapInt findItemByKey(RealmList<RealmMapInt> list, String key) {
        if (list != null && list.size() > 0) { // if the list is not empty
            // iterating over each item
            for (RealmMapInt item : list) {
                if (item.getKey().equals(key)) {
                    return item;
                }
            }
        }
        return null;
    }
}
