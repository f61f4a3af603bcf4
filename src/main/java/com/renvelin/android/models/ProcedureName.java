/*
 * Reads the procedure names for one category from the default Realm and turns their two-level tree
 * into form rows, search entries or a parent-name lookup. Each of the three static query methods
 * opens its own Realm instance and selects roots in that category under the shared archive filter,
 * sorted by seq. It then walks each root's items one level deep and closes the instance. Children
 * are filtered by archive state inside the loop, and each form row takes its selectable flag from
 * the stored isSelectable value. getSearchProcedureNames pairs each entry with its root's name
 * through ProcedureNameAndParent.
 */
package com.renvelin.android.models;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.OptionType;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;
import io.realm.com_renvelin_android_models_ProcedureNameRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

/**
 * Jackson ignores the incoming key procedurecategory; the category arrives on its own as
 * procedurecategoryid.
 */
@JsonIgnoreProperties(
    value = {"procedurecategory"}
)
public class ProcedureName
    extends RealmObject
    implements com_renvelin_android_models_ProcedureNameRealmProxyInterface
{
    @PrimaryKey
    private int id;

    @JsonProperty("is_archived")
    private boolean isArchived;

    // Child names, walked only one level deep by the query methods.
    private RealmList<ProcedureName> items;

    private String name;

    // This is boxed, so unlike the primitive flags it can hold null.
    @JsonProperty("other")
    private Boolean isOther;

    @JsonBackReference
    private ProcedureName parent;

    // Queried by its field name procedureCategoryId here and in
    // ProcedureCategory.hasProcedureNames.
    @JsonProperty("procedurecategoryid")
    private int procedureCategoryId;

    @JsonProperty("specialisation")
    private int procedureSpecialisation;

    @JsonProperty("searchterm")
    private String searchTerm;

    // Passed straight into each form row, in the position right after the root/child flag.
    @JsonProperty("is_selectable")
    private boolean isSelectable;

    // Sort key for roots only; children keep the order of their items list.
    private int seq;

    // Builds rows with each root followed by its children, skipping archived children unless
    // includeArchived is true. For example, take root R (id 5) with active child c1 (id 6) and
    // archived child c2 (id 7), with includeArchived false and procedureNameId 6: the result is R
    // unmarked, then c1 marked. If procedureCategoryId is zero or negative, the list is empty.
    public static ArrayList<FormOption2> getFormOptionsForCategory (
        int procedureCategoryId,
        int procedureNameId,
        boolean includeArchived
    ) {
        ArrayList<FormOption2> procedureNames = new ArrayList<FormOption2>();

        if (procedureCategoryId > 0) {
            Realm realm = Realm.getDefaultInstance();

            RealmQuery<ProcedureName> query = realm
                .where(ProcedureName.class)
                .equalTo("procedureCategoryId", procedureCategoryId)
                .isNull("parent")
                .beginGroup()
                .equalTo("isArchived", Boolean.FALSE)
                .or()
                .equalTo("isArchived", includeArchived)
                .endGroup();

            RealmResults<ProcedureName> results = query.sort("seq", Sort.ASCENDING).findAll();

            for (ProcedureName parent : results) {
                RealmList<ProcedureName> items = parent.getItems();
                // This counts every item, archived or not; the skip inside the loop decides what
                // is actually added.
                Boolean rootHasChildren = items.size() > 0;

                // The true after the name marks a root row, and child rows pass false in that
                // position.
                FormOption2 formOption = new FormOption2(
                    OptionType.DEFAULT,
                    Integer.toString(parent.getId()),
                    parent.getName(),
                    true,
                    parent.isSelectable(),
                    parent.getId() == procedureNameId
                );

                procedureNames.add(formOption);

                if (rootHasChildren) {
                    for (ProcedureName item : items) {
                        if (!includeArchived && item.isArchived()) continue;

                        FormOption2 option = new FormOption2(
                            OptionType.DEFAULT,
                            Integer.toString(item.getId()),
                            item.getName(),
                            false,
                            item.isSelectable(),
                            item.getId() == procedureNameId
                        );

                        procedureNames.add(option);
                    }
                }
            }

            realm.close();
        }

        return procedureNames;
    }

    // Uses the same walk as getFormOptionsForCategory but keeps the ProcedureName objects. Each
    // root is paired with a null parent name and each child with its root's name. If
    // procedureCategoryId is zero or negative, the list is empty.
    public static ArrayList<ProcedureNameAndParent> getSearchProcedureNames (
        int procedureCategoryId,
        int procedureNameId,
        boolean includeArchived
    ) {
        ArrayList<ProcedureNameAndParent> procedureNames = new ArrayList<ProcedureNameAndParent>();

        if (procedureCategoryId > 0) {
            Realm realm = Realm.getDefaultInstance();

            RealmQuery<ProcedureName> query = realm
                .where(ProcedureName.class)
                .equalTo("procedureCategoryId", procedureCategoryId)
                .isNull("parent")
                .beginGroup()
                .equalTo("isArchived", Boolean.FALSE)
                .or()
                .equalTo("isArchived", includeArchived)
                .endGroup();

            RealmResults<ProcedureName> results = query.sort("seq", Sort.ASCENDING).findAll();

            for (ProcedureName parent : results) {
                RealmList<ProcedureName> items = parent.getItems();
                Boolean rootHasChildren = items.size() > 0;
                // A null parent name marks a root entry.
                procedureNames.add(new ProcedureNameAndParent(parent, null));

                if (rootHasChildren) {
                    for (ProcedureName item : items) {
                        if (!includeArchived && item.isArchived()) continue;

                        // Reads the same value that getName would return.
                        procedureNames.add(new ProcedureNameAndParent(item, parent.realmGet$name()));
                    }
                }
            }

            realm.close();
        }

        return procedureNames;
    }

    // Only a Realm proxy subclass needs its object context injected; a plain unmanaged instance
    // skips this step.
    public ProcedureName () {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // The accessors route through realmGet$ and realmSet$ so that a managed proxy can supply the
    // stored values.
    public int getId () { return this.realmGet$id(); }
    public RealmList<ProcedureName> getItems () { return this.realmGet$items(); }
    public String getName () { return this.realmGet$name(); }
    public Boolean getOther () { return this.realmGet$isOther(); }
    public ProcedureName getParent () { return this.realmGet$parent(); }
    public int getProcedureCategoryId () { return this.realmGet$procedureCategoryId(); }
    public int getProcedureSpecialisation () { return this.realmGet$procedureSpecialisation(); }
    public String getSearchTerm () { return this.realmGet$searchTerm(); }
    public int getSeq () { return this.realmGet$seq(); }
    public boolean isArchived () { return this.realmGet$isArchived(); }
    public boolean isSelectable () { return this.realmGet$isSelectable(); }

    public void setArchived (boolean isArchived) { this.realmSet$isArchived(isArchived); }
    public void setId (int id) { this.realmSet$id(id); }
    public void setItems (RealmList<ProcedureName> items) { this.realmSet$items(items); }
    public void setName (String name) { this.realmSet$name(name); }
    public void setOther (Boolean isOther) { this.realmSet$isOther(isOther); }
    public void setParent (ProcedureName parent) { this.realmSet$parent(parent); }
    public void setProcedureCategoryId (int procedureCategoryId) { this.realmSet$procedureCategoryId(procedureCategoryId); }
    public void setProcedureSpecialisation (int procedureSpecialisation) { this.realmSet$procedureSpecialisation(procedureSpecialisation); }
    public void setSearchTerm (String searchTerm) { this.realmSet$searchTerm(searchTerm); }
    public void setSelectable (boolean isSelectable) { this.realmSet$isSelectable(isSelectable); }
    public void setSeq (int seq) { this.realmSet$seq(seq); }

    // Returns the name of the root whose children include procedureNameId under the archive
    // filter, or null otherwise. Only children are searched, so passing a root's own id gives
    // null. It also returns null when procedureCategoryId is zero or negative. For example, an
    // archived child with id 6 under root R is skipped when includeArchived is false, so the
    // method returns null.
    public static String getParent (
        int procedureCategoryId,
        int procedureNameId,
        boolean includeArchived
    ) {
        if (procedureCategoryId > 0) {
            Realm realm = Realm.getDefaultInstance();

            RealmQuery<ProcedureName> query = realm
                .where(ProcedureName.class)
                .equalTo("procedureCategoryId", procedureCategoryId)
                .isNull("parent")
                .beginGroup()
                .equalTo("isArchived", Boolean.FALSE)
                .or()
                .equalTo("isArchived", includeArchived)
                .endGroup();

            RealmResults<ProcedureName> results = query.sort("seq", Sort.ASCENDING).findAll();

            for (ProcedureName parent : results) {
                RealmList<ProcedureName> items = parent.getItems();
                Boolean rootHasChildren = items.size() > 0;

                if (rootHasChildren) {
                    for (ProcedureName item : items) {
                        // An archived child matches only when includeArchived is true.
                        if (item.realmGet$id() == procedureNameId && (
                            includeArchived || !item.realmGet$isArchived()
                        )) {
                            // The name is copied before closing because a managed Realm object
                            // can't be read after its instance is closed, and the early return
                            // skips the close further below.
                            String parentName = parent.realmGet$name();
                            realm.close();
                            return parentName;
                        }
                    }
                }
            }

            realm.close();
        }

        return null;
    }

    // These are the base versions of the proxy interface methods, and they use the plain fields.
    @Override public int realmGet$id () { return this.id; }
    @Override public boolean realmGet$isArchived () { return this.isArchived; }
    @Override public Boolean realmGet$isOther () { return this.isOther; }
    @Override public boolean realmGet$isSelectable () { return this.isSelectable; }
    @Override public RealmList realmGet$items () { return this.items; }
    @Override public String realmGet$name () { return this.name; }
    @Override public ProcedureName realmGet$parent () { return this.parent; }
    @Override public int realmGet$procedureCategoryId () { return this.procedureCategoryId; }
    @Override public int realmGet$procedureSpecialisation () { return this.procedureSpecialisation; }
    @Override public String realmGet$searchTerm () { return this.searchTerm; }
    @Override public int realmGet$seq () { return this.seq; }

    @Override public void realmSet$id (int id) { this.id = id; }
    @Override public void realmSet$isArchived (boolean isArchived) { this.isArchived = isArchived; }
    @Override public void realmSet$isOther (Boolean isOther) { this.isOther = isOther; }
    @Override public void realmSet$isSelectable (boolean isSelectable) { this.isSelectable = isSelectable; }
    @Override public void realmSet$items (RealmList items) { this.items = items; }
    @Override public void realmSet$name (String name) { this.name = name; }
    @Override public void realmSet$parent (ProcedureName parent) { this.parent = parent; }
    @Override public void realmSet$procedureCategoryId (int procedureCategoryId) { this.procedureCategoryId = procedureCategoryId; }
    @Override public void realmSet$procedureSpecialisation (int procedureSpecialisation) { this.procedureSpecialisation = procedureSpecialisation; }
    @Override public void realmSet$searchTerm (String searchTerm) { this.searchTerm = searchTerm; }
    @Override public void realmSet$seq (int seq) { this.seq = seq; }
}
