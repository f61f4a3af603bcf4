/*
 * Reads procedure categories for one specialisation from the default Realm and flattens their
 * two-level tree into rows for a form. Each static query method opens its own Realm instance and
 * selects root rows, meaning rows with no parent, ordered by seq. It then walks each root's items
 * list one level deep and closes the instance before returning. getFormOptionsForSpecialisation
 * and getFormOptionParentsForSpecialisation apply the same archive filter, so their lists line up
 * index by index: the second holds null at a root's position and that root's name at each child's
 * position. hasProcedureNames checks the ProcedureName table for one category instead.
 */
package com.renvelin.android.models;

import com.fasterxml.jackson.annotation.JsonBackReference;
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
import io.realm.com_renvelin_android_models_ProcedureCategoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

/**
 * Category row stored in Realm and filled from JSON by Jackson; the query methods treat a row with
 * a null parent as a root and the rows in its items list as its children.
 */
public class ProcedureCategory
    extends RealmObject
    implements com_renvelin_android_models_ProcedureCategoryRealmProxyInterface
{
    /**
     * Realm keeps at most one category per id.
     */
    @PrimaryKey
    private int id;

    @JsonProperty("is_archived")
    private boolean isArchived;

    private RealmList<ProcedureCategory> items;
    
    private String name;

    /**
     * As the back half of a Jackson reference pair, this is left out when serialising; the queries
     * find roots by checking it for null.
     */
    @JsonBackReference
    private ProcedureCategory parent;

    /**
     * JSON calls this specialisation, but Realm queries must use the Java field name
     * procedureSpecialisation.
     */
    @JsonProperty("specialisation")
    private int procedureSpecialisation;

    /**
     * Only roots are sorted by this key; children keep the order of their parent's items list.
     */
    private int seq;


    /**
     * Returns one entry for each row that getFormOptionsForSpecialisation builds from the same
     * arguments: null for a root and the root's name for each child listed under it. For example,
     * root A with child a1 active and child a2 archived gives [null, "A"] when includeArchived is
     * false. If procedureSpecialisationId is zero or negative, the list is empty.
     */
    public static ArrayList<String> getFormOptionParentsForSpecialisation (
        int procedureSpecialisationId,
        int parentId,
        boolean includeArchived
    )
    {
        ArrayList<String> parents = new ArrayList<String>();

        if (procedureSpecialisationId > 0) {
            Realm realm = Realm.getDefaultInstance();

            // The group keeps rows whose isArchived is false or equals includeArchived: with true
            // both values pass, and with false only active rows pass.
            RealmQuery<ProcedureCategory> query = realm
                .where(ProcedureCategory.class)
                .equalTo("procedureSpecialisation", procedureSpecialisationId)
                .isNull("parent")
                .beginGroup()
                .equalTo("isArchived", Boolean.FALSE)
                .or()
                .equalTo("isArchived", includeArchived)
                .endGroup();

            RealmResults<ProcedureCategory> results = query.sort("seq", Sort.ASCENDING).findAll();

            for (ProcedureCategory parent : results) {
                RealmList<ProcedureCategory> items = parent.getItems();
                // This count includes archived items, but the loop below still skips them when
                // excluded, so a root whose items are all archived adds no child entries, as in
                // the options list.
                Boolean rootHasChildren = items.size() > 0;
                // A null is added before the children so that each root keeps the same position it
                // has in the options list.
                parents.add(null);

                if (rootHasChildren) {
                    for (ProcedureCategory item : items) {
                        if (!includeArchived && item.isArchived()) continue;

                        parents.add(parent.getName());
                    }
                }
            }

            // The instance is closed only after every name has been read; the result holds
            // Strings, not Realm objects.
            realm.close();
        }

        return parents;
    }

    /**
     * Builds the form rows, with each root followed by its visible children and roots taken in seq
     * order. Each row uses its id as a string value, and the last argument is true for the row,
     * root or child, whose id equals parentId. If procedureSpecialisationId is zero or negative,
     * the list is empty.
     */
    public static ArrayList<FormOption2> getFormOptionsForSpecialisation (
        int procedureSpecialisationId,
        int parentId,
        boolean includeArchived
    ) {
        ArrayList<FormOption2> categories = new ArrayList<FormOption2>();

        if (procedureSpecialisationId > 0) {
            Realm realm = Realm.getDefaultInstance();

            RealmQuery<ProcedureCategory> query = realm
                .where(ProcedureCategory.class)
                .equalTo("procedureSpecialisation", procedureSpecialisationId)
                .isNull("parent")
                .beginGroup()
                .equalTo("isArchived", Boolean.FALSE)
                .or()
                .equalTo("isArchived", includeArchived)
                .endGroup();

            RealmResults<ProcedureCategory> results = query.sort("seq", Sort.ASCENDING).findAll();

            for (ProcedureCategory parent : results) {
                RealmList<ProcedureCategory> items = parent.getItems();
                // When archived rows are excluded, only active children are counted. For example,
                // with two items that are both archived and includeArchived false, the count is 0,
                // rootHasChildren is false, and the root's fifth argument becomes true.
                Boolean rootHasChildren = includeArchived ? items.size() > 0
                        : items.where().equalTo("isArchived", false).count() > 0;
                // A root row passes true as the flag after the name, and the next flag is the
                // negation of rootHasChildren.
                categories.add(new FormOption2(
                    OptionType.DEFAULT,
                    Integer.toString(parent.getId()),
                    parent.getName(),
                    true,
                    !rootHasChildren,
                    parent.getId() == parentId
                ));

                if (rootHasChildren) {
                    for (ProcedureCategory item : items) {
                        if (!includeArchived && item.isArchived()) continue;

                        // A child row always passes false and then true for those two flags.
                        FormOption2 option = new FormOption2(
                            OptionType.DEFAULT,
                            Integer.toString(item.getId()),
                            item.getName(),
                            false,
                            true,
                            item.getId() == parentId
                        );

                        categories.add(option);
                    }
                }
            }

            realm.close();
        }

        return categories;
    }

    /**
     * Tells whether any ProcedureName in the category passes the archive filter, counting rows
     * without loading them. If procedureCategoryId is zero or negative, it returns true without
     * querying.
     */
    public static Boolean hasProcedureNames (
        int procedureCategoryId,
        boolean includeArchived
    )
    {
        Boolean hasProcedures = true;

        if (procedureCategoryId > 0) {
            Realm realm = Realm.getDefaultInstance();

            RealmQuery<ProcedureName> query = realm
                .where(ProcedureName.class)
                .equalTo("procedureCategoryId", procedureCategoryId)
                .beginGroup()
                .equalTo("isArchived", Boolean.FALSE)
                .or()
                .equalTo("isArchived", includeArchived)
                .endGroup();

            long count = query.count();

            hasProcedures = count > 0;

            realm.close();
        }

        return hasProcedures;
    }


    /**
     * Only a Realm proxy subclass needs its object context injected; a plain unmanaged instance
     * skips this step.
     */
    public ProcedureCategory () {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The public accessors go through realmGet$ and realmSet$ so that a Realm proxy subclass can
     * override them for managed objects, while an unmanaged instance reads its own fields.
     */
    public int getId () { return this.realmGet$id(); }
    public RealmList<ProcedureCategory> getItems () { return this.realmGet$items(); }
    public String getName () { return this.realmGet$name(); }
    public ProcedureCategory getParent () { return this.realmGet$parent(); }
    public int getProcedureSpecialisation () { return this.realmGet$procedureSpecialisation(); }
    public int getSeq () { return this.realmGet$seq(); }
    public boolean isArchived () { return this.realmGet$isArchived(); }

    public void setArchived (boolean isArchived) { this.realmSet$isArchived(isArchived); }
    public void setId (int id) { this.realmSet$id(id); }
    public void setItems (RealmList<ProcedureCategory> items) { this.realmSet$items(items); }
    public void setName (String name) { this.realmSet$name(name); }
    public void setParent (ProcedureCategory parent) { this.realmSet$parent(parent); }
    public void setProcedureSpecialisation (int procedureSpecialisation) { this.realmSet$procedureSpecialisation(procedureSpecialisation); }
    public void setSeq (int seq) { this.realmSet$seq(seq); }

    /**
     * These are the base versions of the proxy interface methods, and they read and write the
     * plain fields directly.
     */
    @Override public int realmGet$id () { return this.id; }
    @Override public boolean realmGet$isArchived () { return this.isArchived; }
    @Override public RealmList realmGet$items () { return this.items; }
    @Override public String realmGet$name () { return this.name; }
    @Override public ProcedureCategory realmGet$parent () { return this.parent; }
    @Override public int realmGet$procedureSpecialisation () { return this.procedureSpecialisation; }
    @Override public int realmGet$seq () { return this.seq; }

    @Override public void realmSet$id (int id) { this.id = id; }
    @Override public void realmSet$isArchived (boolean isArchived) { this.isArchived = isArchived; }
    @Override public void realmSet$items (RealmList items) { this.items = items; }
    @Override public void realmSet$name (String name) { this.name = name; }
    @Override public void realmSet$parent (ProcedureCategory parent) { this.parent = parent; }
    @Override public void realmSet$procedureSpecialisation (int procedureSpecialisation) { this.procedureSpecialisation = procedureSpecialisation; }
    @Override public void realmSet$seq (int seq) { this.seq = seq; }
}
