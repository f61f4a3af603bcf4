/*
 * Stores a code with a name in Realm, using the code itself as the primary key.
 */
package com.renvelin.android.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FormCodeType extends RealmObject {

    /**
     * Being the primary key, each code can appear in at most one stored record.
     */
    @PrimaryKey
    private String code;

    private String name;

    public FormCodeType() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
