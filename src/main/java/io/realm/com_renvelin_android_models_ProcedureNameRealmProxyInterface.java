/*
 * Declares a get/set pair for each ProcedureName field; names link to a parent and hold child
 * items of their own type, and they point to their category and specialisation by int id.
 */
package io.realm;

import com.renvelin.android.models.ProcedureName;

/**
 * Accessors that Realm's proxy overrides to read and write a managed ProcedureName's fields.
 */
public interface com_renvelin_android_models_ProcedureNameRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public boolean realmGet$isArchived();
    public void realmSet$isArchived(boolean value);
    public RealmList<ProcedureName> realmGet$items();
    public void realmSet$items(RealmList<ProcedureName> value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * isOther is a boxed Boolean that may be null, while isArchived and isSelectable are primitive
     * and default to false.
     */
    public Boolean realmGet$isOther();
    public void realmSet$isOther(Boolean value);
    public ProcedureName realmGet$parent();
    public void realmSet$parent(ProcedureName value);
    public int realmGet$procedureCategoryId();
    public void realmSet$procedureCategoryId(int value);
    public int realmGet$procedureSpecialisation();
    public void realmSet$procedureSpecialisation(int value);
    public String realmGet$searchTerm();
    public void realmSet$searchTerm(String value);
    public boolean realmGet$isSelectable();
    public void realmSet$isSelectable(boolean value);
    public int realmGet$seq();
    public void realmSet$seq(int value);
}
