/*
 * Tooltip text for a form option. The title is the primary key, so Realm holds at most one tooltip
 * per title.
 */
package com.renvelin.android.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FormOptionToolTip extends RealmObject {

    @PrimaryKey
    private String title;

    private String description;

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
