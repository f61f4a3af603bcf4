/*
 * Realm-stored record of one chosen reminder option, keyed by its option id, which Jackson maps
 * from the option_id key.
 */
package com.renvelin.android.models.mentalhealth;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RemindMe extends RealmObject {

    @PrimaryKey
    @JsonProperty("option_id")

    private int optionId;

    public RemindMe() {
    }

    public RemindMe(int optionId) {
        this.optionId = optionId;
    }
}
