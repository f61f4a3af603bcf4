/*
 * A description and a color, both plain strings, stored in Realm as label objects that
 * OverviewItem links to. It has no primary key, and its accessors pass through realmGet$ and
 * realmSet$ like the other models.
 */
package com.renvelin.android.models;

import io.realm.RealmObject;
import io.realm.com_renvelin_android_models_OverviewItemLabelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class OverviewItemLabel extends RealmObject implements com_renvelin_android_models_OverviewItemLabelRealmProxyInterface {

    private String description;

    /**
     * Kept as text, and this class neither parses nor checks its format.
     */
    private String color;

    /**
     * Attaches the Realm object context when the instance is a managed proxy, while plain
     * instances skip it.
     */
    public OverviewItemLabel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getColor() {
        return realmGet$color();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setColor(String color) {
        realmSet$color(color);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }
}
