/*
 * Realm-stored technique names form a two-level tree: each record may hold child names in items,
 * points back to its parent, and belongs to a category by id. getFormOptionsForCategory opens the
 * default Realm and reads the category's top-level records in seq order. It flattens each record
 * and its children into one list of FormOption2 entries and marks the entry whose id equals the
 * selected id.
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

public class TechniqueName extends RealmObject {
    @PrimaryKey
    private int id;
    private String name;
    private int seq;
    /**
     * Child names of this record, listed in stored order beneath their parent by
     * getFormOptionsForCategory.
     */
    private RealmList<TechniqueName> items;

    @JsonProperty("techniquecategoryid")
    private int techniqueCategoryId;

    @JsonProperty("techniquecategory")
    private TechniqueCategory techniqueCategory;

    @JsonProperty("techniquediscipline")
    private int techniqueDiscipline;

    @JsonProperty("is_archived")
    private boolean isArchived;

    @JsonProperty("other")
    private Boolean isOther;

    /**
     * Marks the back side of the parent/child link, so Jackson does not serialize the parent again
     * inside each child, which would loop.
     */
    @JsonBackReference
    private TechniqueName parent;

    // Top-level names of the category, each followed by its child names
    public static ArrayList<FormOption2> getFormOptionsForCategory(int techniqueCategoryId, int selectedId, boolean includeArchived){
        ArrayList<FormOption2> result = new ArrayList<>();
        RealmResults<TechniqueName> techniqueNames;

        FormOption2 formOption;

        // A category id of zero or below skips the query and the Realm entirely, giving an empty
        // list.
        if (techniqueCategoryId > 0) {
            Realm realm = Realm.getDefaultInstance();
            // The or-group always keeps unarchived rows and keeps archived rows only when
            // includeArchived is true. With false, both tests ask for false; with true, the second
            // test matches archived rows.
            techniqueNames = realm.where(TechniqueName.class).equalTo("techniqueCategoryId", techniqueCategoryId).isNull("parent")
                    .beginGroup()
                    .equalTo("isArchived", false)
                    .or()
                    .equalTo("isArchived", includeArchived)
                    .endGroup().sort("seq", Sort.ASCENDING).findAll();
            for (TechniqueName technique : techniqueNames) {
                RealmList<TechniqueName> items = technique.getItems();
                Boolean hasChildren = items.size() > 0;

                // The fourth argument is true only for top-level entries, the fifth is true when
                // the entry has no children, and the last marks the selected id; ids are passed as
                // strings.
                formOption = new FormOption2(OptionType.DEFAULT, Integer.toString(technique.getId()), technique.getName(), true, !hasChildren, technique.getId() == selectedId);
                result.add(formOption);

                if (!hasChildren) continue;

                for (TechniqueName item : items) {
                    // The query covers only top-level rows, so the archived rule is repeated for
                    // children: with includeArchived false, archived children are dropped while
                    // their parent stays.
                    if (!includeArchived && item.isArchived()) continue;
                    formOption = new FormOption2(OptionType.DEFAULT, Integer.toString(item.getId()), item.getName(), false, true, item.getId() == selectedId);
                    result.add(formOption);
                }
            }
            // Closed only after every result has been read into FormOption2 values, since the
            // managed results belong to this instance.
            realm.close();
        }

        return result;
    }

    public int getId() {
        return id;
    }

    public RealmList<TechniqueName> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public Boolean getOther() {
        return isOther;
    }

    public TechniqueName getParent() {
        return parent;
    }

    public int getSeq() {
        return seq;
    }

    public TechniqueCategory getTechniqueCategory() {
        return techniqueCategory;
    }

    public int getTechniqueCategoryId() {
        return techniqueCategoryId;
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

    public void setItems(RealmList<TechniqueName> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOther(Boolean other) {
        isOther = other;
    }

    public void setParent(TechniqueName parent) {
        this.parent = parent;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setTechniqueCategory(TechniqueCategory techniqueCategory) {
        this.techniqueCategory = techniqueCategory;
    }

    public void setTechniqueCategoryId(int techniqueCategoryId) {
        this.techniqueCategoryId = techniqueCategoryId;
    }

    public void setTechniqueDiscipline(int techniqueDiscipline) {
        this.techniqueDiscipline = techniqueDiscipline;
    }
}
