/*
 * Plain Realm row for one approach choice, held in an Approach's options list; each accessor reads
 * or writes its field directly.
 */
package com.renvelin.android.models;

import io.realm.RealmObject;

/**
 * One approach choice, with its code, its name and whether it is preselected.
 */
public class ApproachOption extends RealmObject {

    private int code;

    private String name;

    /**
     * Read by isDefault() and written by setDefault(), which drop the "is" prefix that this field
     * keeps.
     */
    private boolean isDefault;

    public ApproachOption() {

    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
