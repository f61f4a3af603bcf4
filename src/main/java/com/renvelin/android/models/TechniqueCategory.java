/*
 * Describes a technique category stored in Realm, arranged as a two-level tree: top-level
 * categories have no parent and hold child categories in items. Each category belongs to a
 * discipline and may be archived. Two static helpers query the default Realm: one flattens a
 * discipline's categories into form options, with each parent followed by its children, and one
 * checks whether a category has any technique names. Both open the Realm only for positive ids and
 * close it before returning.
 */
package com.renvelin.android.models;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.OptionType;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class TechniqueCategory extends RealmObject {

    @PrimaryKey
    private int id;

    private String name;
    
    /**
     * Child categories; getFormOptionsForDiscipline lists them after their parent in the order
     * kept here, not sorted by seq.
     */
    private RealmList<TechniqueCategory> items;
    private int seq;
    @JsonProperty("other")
    private Boolean isOther;
    @JsonProperty("techniquediscipline")
    private int techniqueDiscipline;

    /**
     * Link back to the containing category; as a Jackson back reference it is left out of
     * serialized output.
     */
    @JsonBackReference
    private TechniqueCategory parent;

    @JsonProperty("is_archived")
    private boolean isArchived;

    public TechniqueCategory() {
    }

    /**
     * Returns an empty list for a non-positive discipline id without opening Realm. The options
     * hold only copied ids and names, so they stay usable after the Realm is closed at the end.
     */
    public static ArrayList<FormOption2> getFormOptionsForDiscipline(int techniqueDisciplineId,
                                                                     int selectedTechniqueCategoryId, boolean includeArchived) {
        ArrayList<FormOption2> result = new ArrayList<>();

        if (techniqueDisciplineId > 0) {
            Realm realm = Realm.getDefaultInstance();
            // The group matches isArchived == false or isArchived == includeArchived, so with
            // includeArchived true every category matches and with false only unarchived ones.
            RealmResults<TechniqueCategory> techniqueCategories = realm
                    .where(TechniqueCategory.class)
                    .equalTo("techniqueDiscipline", techniqueDisciplineId).isNull("parent")
                    .beginGroup().equalTo("isArchived", false)
                    .or().equalTo("isArchived", includeArchived)
                    .endGroup().sort("seq", Sort.ASCENDING).findAll();
            for (TechniqueCategory c : techniqueCategories) {

                RealmList<TechniqueCategory> innerCategories = c.getItems();
                // Applies the same archive rule to decide whether any children will be listed;
                // when none remain, the parent row is built with its fifth argument true.
                final Boolean innerHasItems = includeArchived ? innerCategories.size() > 0
                        : innerCategories.where().equalTo("isArchived", false).count() > 0;

                // A row is marked selected only when its id equals selectedTechniqueCategoryId;
                // e.g. selecting id 7 marks just the row for category 7, whether that is a parent
                // or a child.
                result.add(new FormOption2(OptionType.DEFAULT, Integer.toString(c.getId()), c.getName(),
                        Boolean.TRUE, !innerHasItems, c.getId() == selectedTechniqueCategoryId));

                if (innerHasItems) {
                    for (TechniqueCategory tc2 : innerCategories) {
                        if (!includeArchived && tc2.isArchived()) {
                            continue;
                        }

                        result.add(new FormOption2(OptionType.DEFAULT, Integer.toString(tc2.getId()), tc2.getName(),
                                Boolean.FALSE, Boolean.TRUE, tc2.getId() == selectedTechniqueCategoryId));
                    }
                }
            }
            realm.close();
        }

        return result;
    }

    /*
        Returns true if given category has technique names, false if not; true for non-positive ids.
     */
    public static Boolean hasTechniqueNames(int techniqueCategoryId, boolean includeArchived) {
        if (techniqueCategoryId > 0) {
            Realm realm = Realm.getDefaultInstance();
            // Uses the same archive group as getFormOptionsForDiscipline, so with includeArchived
            // false archived names are not counted.
            long count = realm.where(TechniqueName.class).
                    equalTo("techniqueCategoryId", techniqueCategoryId).
                    beginGroup().equalTo("isArchived", false)
                    .or().equalTo("isArchived", includeArchived)
                    .endGroup().count();
            realm.close();
            return count > 0;
        }
        return true;
    }

    public int getId() {
        return id;
    }

    public RealmList<TechniqueCategory> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public Boolean getOther() {
        return isOther;
    }

    public TechniqueCategory getParent() {
        return parent;
    }

    public int getSeq() {
        return seq;
    }

    public int getTechniqueDiscipline() {
        return techniqueDiscipline;
    }

    public boolean isArchived() {
        return isArchived;
    }

    public void setArchived(boolean archived) {
        isArchived = archived;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItems(RealmList<TechniqueCategory> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOther(Boolean other) {
        isOther = other;
    }

    public void setParent(TechniqueCategory parent) {
        this.parent = parent;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setTechniqueDiscipline(int techniqueDiscipline) {
        this.techniqueDiscipline = techniqueDiscipline;
    }
}
