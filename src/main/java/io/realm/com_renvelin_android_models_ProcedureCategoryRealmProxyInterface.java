/*
 * Declares a get/set pair for each ProcedureCategory field, including a parent link and an items
 * list of the same type, so categories can form a tree.
 */
package io.realm;

import com.renvelin.android.models.ProcedureCategory;

/**
 * Accessors that Realm's proxy overrides to read and write a managed ProcedureCategory's fields.
 */
public interface com_renvelin_android_models_ProcedureCategoryRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public boolean realmGet$isArchived();
    public void realmSet$isArchived(boolean value);
    public RealmList<ProcedureCategory> realmGet$items();
    public void realmSet$items(RealmList<ProcedureCategory> value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public ProcedureCategory realmGet$parent();
    public void realmSet$parent(ProcedureCategory value);
    /**
     * The specialisation is an int id rather than a link, unlike parent.
     */
    public int realmGet$procedureSpecialisation();
    public void realmSet$procedureSpecialisation(int value);
    public int realmGet$seq();
    public void realmSet$seq(int value);
}
