/*
 * Wraps a single int in a Realm object so integer lists can be stored as RealmList fields, and
 * offers static converters between such lists and string lists or Integer arrays.
 */
package com.renvelin.android.models.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;

public class RealmInt extends RealmObject {

    // fields

    private int val;

    // constructors

    public RealmInt() {
    }

    public RealmInt(int item) {
        this.val = item;
    }

    // getters and setters

    public int getVal() {
        return val;
    }

    public void setVal(int val) {
        this.val = val;
    }

    // utilities

    // converting ArrayList<String> to RealmList<RealmInt>
    public static RealmList<RealmInt> convertStringListToRealmList(final ArrayList<String> input) {
        // converting
        RealmList<RealmInt> output = new RealmList<>();
        for (String inputItem : input) {
            // Each string must parse as a decimal int; otherwise Integer.parseInt throws
            // NumberFormatException and no list is returned.
            output.add(new RealmInt(Integer.parseInt(inputItem)));
        }
        return output;
    }

    // converting RealmList<RealmInt> to an array of Integers
    public static Integer[] convertToArray(RealmList<RealmInt> list) {
        if (list != null) {
            // Null elements leave null slots so indices stay aligned, e.g. [3, null, 5] gives {3,
            // null, 5}.
            Integer[] result = new Integer[list.size()];

            // converting
            for (int index = 0; index < list.size(); index++) {
                RealmInt item = list.get(index);
                if (item != null) {
                    result[index] = item.getVal();
                }
            }
            return result;
        }
        else {
            // A null list yields null here, whereas convertToStringArrayList returns an empty
            // list.
            return null;
        }
    }

    // converting RealmList<RealmInt> to ArrayList<String>
    public static ArrayList<String> convertToStringArrayList(final RealmList<RealmInt> input) {
        // converting
        ArrayList<String> output = new ArrayList<>();
        if (input != null) {
            for (RealmInt item : input) {
                if (item != null) {
                    // Null elements are skipped, so [7, null] gives ["7"].
                    output.add(Integer.toString(item.getVal()));
                }
            }
        }
        return output;
    }
}
