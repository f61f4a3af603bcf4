package com.renvelin.android.models.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

// used for registering string mappings, allows nullability
public class RealmMapString extends RealmObject {

    // fields

    public String key;
    public String value;

    // constructors

    public RealmMapString() {}

    // getters and setters

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    // utilities

    public static String findValueByKey(RealmList<RealmMapString> list, String key) {
        if (list != null && list.size() > 0) { // if the list is not empty
            // iterating over each item
            for (RealmMapString item : list) {
                if (item.getKey().equals(key)) {
                    return item.getValue();
                }
            }
        }
        return null;
    }

    public static RealmMapString findItemByKey(RealmList<RealmMapString> list, String key) {
        // A null list, an empty list, no match and a matched null value all return null;
        // findItemByKey tells them apart.
        if (list != null && list.size() > 0) { // if the list is not empty
            // iterating over each item
            for (RealmMapString item : list) {
                // Throws NullPointerException on an entry with a null key; the first equal key
                // wins.
                if (item.getKey().equals(key)) {
                    return item;
                }
            }
        }
        return null;
    }
}
