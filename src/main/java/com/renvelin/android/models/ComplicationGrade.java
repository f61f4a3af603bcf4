/*
 * Realm reference row for a complication grade, keyed by id, with a name and the integer id of the
 * grade it sits under. The public getters and setters call only the realmGet$/realmSet$ methods of
 * the proxy interface, so on a managed object Realm's proxy overrides those methods and works on
 * the stored values rather than on these fields.
 */
package com.renvelin.android.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_renvelin_android_models_ComplicationGradeRealmProxyInterface;

/**
 * Complication grade reference row; parent is the id of the grade it belongs under.
 */
public class ComplicationGrade extends RealmObject implements com_renvelin_android_models_ComplicationGradeRealmProxyInterface {

    @PrimaryKey
    private int id;

    private String name;

    /**
     * An int id rather than a link, so reaching the parent grade needs a separate lookup by id.
     */
    private int parent;

    public ComplicationGrade() {

    }

    public int getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getParent() {
        return realmGet$parent();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setParent(int parent) {
        realmSet$parent(parent);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public int realmGet$parent() {
        return parent;
    }

    @Override
    public void realmSet$parent(int parent) {
        this.parent = parent;
    }
}
