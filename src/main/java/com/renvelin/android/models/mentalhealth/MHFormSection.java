/*
 * Groups the items of one form section under an id. The items list keeps its order, and each
 * MHFormItem is stored as its own Realm row.
 */
package com.renvelin.android.models.mentalhealth;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MHFormSection extends RealmObject {

    @PrimaryKey
    private int id;

    private RealmList<MHFormItem> items;

    public int getId() {
        return id;
    }

    public RealmList<MHFormItem> getItems() {
        return items;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItems(RealmList<MHFormItem> items) {
        this.items = items;
    }
}
