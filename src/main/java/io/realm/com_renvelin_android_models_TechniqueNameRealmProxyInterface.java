/*
 * Declares the paired accessors for a technique name that can nest. A parent link and a RealmList
 * of child TechniqueName items build a tree, and each name points to a TechniqueCategory both as a
 * link and as an int id.
 */
package io.realm;

import com.renvelin.android.models.TechniqueCategory;
import com.renvelin.android.models.TechniqueName;

public interface com_renvelin_android_models_TechniqueNameRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$name();
    /**
     * parent and items are kept on their own, so code that changes one side has to update the
     * other if they are to match.
     */
    public TechniqueName realmGet$parent();
    public int realmGet$techniqueDiscipline();
    public int realmGet$seq();
    public boolean realmGet$isArchived();
    public RealmList<TechniqueName> realmGet$items();
    /**
     * The category is held both as a TechniqueCategory link and as techniqueCategoryId, and these
     * setters do not keep the two in step.
     */
    public TechniqueCategory realmGet$techniqueCategory();
    public int realmGet$techniqueCategoryId();
    public Boolean realmGet$isOther();
    public void realmSet$id(int value);
    public void realmSet$name(String value);
    public void realmSet$parent(TechniqueName value);
    public void realmSet$techniqueDiscipline(int value);
    public void realmSet$seq(int value);
    public void realmSet$isArchived(boolean value);
    public void realmSet$items(RealmList<TechniqueName> value);
    public void realmSet$techniqueCategory(TechniqueCategory value);
    public void realmSet$techniqueCategoryId(int value);
    public void realmSet$isOther(Boolean value);
}
