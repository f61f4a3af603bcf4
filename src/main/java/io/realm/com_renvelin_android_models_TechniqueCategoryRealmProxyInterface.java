/*
 * Declares the paired accessors for a technique category that can nest. Its parent is a single
 * TechniqueCategory link and its items are a RealmList of TechniqueCategory, so categories form a
 * tree. Each one also has an int id, a seq order value and an archive flag.
 */
package io.realm;

import com.renvelin.android.models.TechniqueCategory;

public interface com_renvelin_android_models_TechniqueCategoryRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$name();
    public RealmList<TechniqueCategory> realmGet$items();
    /**
     * parent and items are stored on their own, so code that sets a child's parent has to add the
     * child to that parent's items itself for the two sides to agree.
     */
    public TechniqueCategory realmGet$parent();
    public int realmGet$seq();
    public boolean realmGet$isArchived();
    /**
     * The discipline is held only as an int here, not as a link to a discipline object.
     */
    public int realmGet$techniqueDiscipline();
    public Boolean realmGet$isOther();
    public void realmSet$id(int value);
    public void realmSet$name(String value);
    public void realmSet$items(RealmList<TechniqueCategory> value);
    public void realmSet$parent(TechniqueCategory value);
    public void realmSet$seq(int value);
    public void realmSet$isArchived(boolean value);
    public void realmSet$techniqueDiscipline(int value);
    public void realmSet$isOther(Boolean value);
}
