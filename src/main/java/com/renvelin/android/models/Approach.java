package com.renvelin.android.models;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The approach choices of a procedure specialisation; the form shows them only when available.
 */
public class Approach extends RealmObject {

    private boolean available;

    private RealmList<ApproachOption> options;

    public Approach() {

    }

    public boolean isAvailable() {
        return available;
    }

    public RealmList<ApproachOption> getOptions() {
        return options;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setOptions(RealmList<ApproachOption> options) {
        this.options = options;
    }
}
