/*
 * Connects the Subscription model to rows of its Realm table: each realmGet$/realmSet$ accessor
 * reads or writes one column of the row held in proxyState, addressed by indexes that
 * SubscriptionColumnInfo resolves once from the schema. The static methods move data across that
 * boundary: JSON objects and streams become managed rows, copyOrUpdate hands an unmanaged object
 * to copy or, when a row with the same id exists, to update, insert and insertOrUpdate write
 * through native table calls without creating proxies, and createDetachedCopy builds plain objects
 * from managed ones. The availableForms link list is passed item by item to the matching method of
 * the FormDescription proxy, and the copy, insert and detach paths carry one cache map along so an
 * object reached twice resolves to one row or copy. A proxy takes its realm and row from
 * BaseRealm.objectContext, so callers set that context, construct the proxy and then clear it.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_renvelin_android_models_SubscriptionRealmProxy extends com.renvelin.android.models.Subscription
    implements RealmObjectProxy, com_renvelin_android_models_SubscriptionRealmProxyInterface {

    /**
     * Holds the table column index of each persisted Subscription field for one schema, so every
     * accessor reads its column by a stored number instead of looking the name up on each call. An
     * instance is built from the schema once, and the two copy methods produce variants with a
     * different mutability.
     */
    static final class SubscriptionColumnInfo extends ColumnInfo {
        /**
         * Each index field below is filled by name in the schema constructor and copied in
         * copy(src, dst); a field left out of either place keeps the default 0 and would address
         * whatever column has index 0.
         */
        long idIndex;
        long userIdIndex;
        long roleIndex;
        long roleTitleIndex;
        long trainingIndex;
        long organisationIndex;
        long isDefaultIndex;
        long isReadOnlyIndex;
        long eduYearIndex;
        long availableFormsIndex;
        long organisationCountryIndex;
        /**
         * Largest column index reported by the object schema; copy and update pass it to
         * OsObjectBuilder together with the table.
         */
        long maxColumnIndexValue;

        /**
         * Looks up the Subscription object schema and resolves all eleven columns; the 11 given to
         * super matches the number of addColumnDetails calls, and each call takes the Java field
         * name and the stored column name, identical here for every field.
         */
        SubscriptionColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Subscription");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.roleIndex = addColumnDetails("role", "role", objectSchemaInfo);
            this.roleTitleIndex = addColumnDetails("roleTitle", "roleTitle", objectSchemaInfo);
            this.trainingIndex = addColumnDetails("training", "training", objectSchemaInfo);
            this.organisationIndex = addColumnDetails("organisation", "organisation", objectSchemaInfo);
            this.isDefaultIndex = addColumnDetails("isDefault", "isDefault", objectSchemaInfo);
            this.isReadOnlyIndex = addColumnDetails("isReadOnly", "isReadOnly", objectSchemaInfo);
            this.eduYearIndex = addColumnDetails("eduYear", "eduYear", objectSchemaInfo);
            this.availableFormsIndex = addColumnDetails("availableForms", "availableForms", objectSchemaInfo);
            this.organisationCountryIndex = addColumnDetails("organisationCountry", "organisationCountry", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * The superclass receives the mutable flag, then copy(src, this) carries over every index
         * so the new instance addresses the same columns as src.
         */
        SubscriptionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SubscriptionColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SubscriptionColumnInfo src = (SubscriptionColumnInfo) rawSrc;
            final SubscriptionColumnInfo dst = (SubscriptionColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.roleIndex = src.roleIndex;
            dst.roleTitleIndex = src.roleTitleIndex;
            dst.trainingIndex = src.trainingIndex;
            dst.organisationIndex = src.organisationIndex;
            dst.isDefaultIndex = src.isDefaultIndex;
            dst.isReadOnlyIndex = src.isReadOnlyIndex;
            dst.eduYearIndex = src.eduYearIndex;
            dst.availableFormsIndex = src.availableFormsIndex;
            dst.organisationCountryIndex = src.organisationCountryIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads, describing the table shape the model expects;
     * getExpectedObjectSchemaInfo returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for the row's table, taken from the object context during injection; the
     * accessors use it without a null check, so they depend on injection having happened.
     */
    private SubscriptionColumnInfo columnInfo;
    /**
     * Holds the realm, row and construction state of this proxy; it is null only until
     * realm$injectObjectContext runs, and that null check is what limits injection to once per
     * instance.
     */
    private ProxyState<com.renvelin.android.models.Subscription> proxyState;
    /**
     * Wrapper over the row's availableForms link list, created on the first
     * realmGet$availableForms call and returned by every later call, so all callers share one
     * RealmList instance.
     */
    private RealmList<com.renvelin.android.models.FormDescription> availableFormsRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * from the object context before this line runs; it then marks construction as finished on
     * proxyState, whose isUnderConstruction check splits every setter into a construction branch
     * and a normal branch.
     */
    com_renvelin_android_models_SubscriptionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call finds proxyState set and returns at once, so a proxy never switches to
        // another row or realm after its first injection.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SubscriptionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.renvelin.android.models.Subscription>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key is fixed once the row exists: while the proxy is under construction any
     * value passed in is dropped, and after that every call ends in an exception.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // id is the primary key and cannot change once the object exists.
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs first, so a realm that fails its validity check reports that failure
        // instead of this primary key error.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public int realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdIndex);
    }

    /**
     * Setter shape shared by the scalar fields: under construction the value is written only when
     * the context accepts default values, through the row's Table with a final argument of true;
     * otherwise the realm is checked and the value goes straight to the row.
     */
    public void realmSet$userId(int value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as newProxyInstance and the update paths set it, a
            // value assigned during construction is dropped, so wrapping an existing row leaves
            // its stored userId as it is.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.userIdIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The column is declared required and the parameter is a primitive int, so unlike the
        // string setters there is no null branch.
        proxyState.getRow$realm().setLong(columnInfo.userIdIndex, value);
    }

    /**
     * The role column is nullable in the schema, so this can return null; no conversion happens
     * beyond Row.getString.
     */
    public String realmGet$role() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.roleIndex);
    }

    /**
     * String setter: null is stored as a real null through setNull rather than rejected, because
     * the schema marks role as not required; the same shape repeats for roleTitle, training,
     * organisation and organisationCountry.
     */
    public void realmSet$role(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.roleIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.roleIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.roleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.roleIndex, value);
    }

    /**
     * Same read path as realmGet$role, against roleTitleIndex; a null column value comes back as
     * null.
     */
    public String realmGet$roleTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.roleTitleIndex);
    }

    /**
     * Mirrors realmSet$role for the roleTitle column, including the construction branch and the
     * null handling.
     */
    public void realmSet$roleTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.roleTitleIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.roleTitleIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.roleTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.roleTitleIndex, value);
    }

    /**
     * Reads the nullable training string column of the current row.
     */
    public String realmGet$training() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.trainingIndex);
    }

    /**
     * Mirrors realmSet$role for training; a null value writes setNull, not an empty string.
     */
    public void realmSet$training(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.trainingIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.trainingIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.trainingIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.trainingIndex, value);
    }

    /**
     * Reads the nullable organisation string column of the current row.
     */
    public String realmGet$organisation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.organisationIndex);
    }

    /**
     * Mirrors realmSet$role for the organisation column.
     */
    public void realmSet$organisation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.organisationIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.organisationIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.organisationIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.organisationIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isDefault() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDefaultIndex);
    }

    /**
     * Boolean setter with the same construction branch as realmSet$userId; there is no null case
     * because the parameter is primitive.
     */
    public void realmSet$isDefault(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.isDefaultIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isDefaultIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isReadOnly() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isReadOnlyIndex);
    }

    /**
     * Mirrors realmSet$isDefault for the isReadOnly column.
     */
    public void realmSet$isReadOnly(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.isReadOnlyIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isReadOnlyIndex, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$eduYear() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.eduYearIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.eduYearIndex);
    }

    /**
     * Nullable counterpart of realmSet$userId: null becomes setNull in both the construction and
     * the normal branch, and a non-null Integer is unboxed into setLong.
     */
    public void realmSet$eduYear(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.eduYearIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setLong(columnInfo.eduYearIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eduYearIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.eduYearIndex, value);
    }

    /**
     * Validity is checked even when the cached list is returned, so a realm that fails its check
     * fails here rather than later inside the list.
     */
    public RealmList<com.renvelin.android.models.FormDescription> realmGet$availableForms() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (availableFormsRealmList != null) {
            return availableFormsRealmList;
        } else {
            // First call only: wraps the row's link column in an OsList and a RealmList of
            // FormDescription bound to this realm, which later reads and writes through this
            // getter all share.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.availableFormsIndex);
            availableFormsRealmList = new RealmList<com.renvelin.android.models.FormDescription>(com.renvelin.android.models.FormDescription.class, osList, proxyState.getRealm$realm());
            return availableFormsRealmList;
        }
    }

    /**
     * Replaces the contents of the availableForms link list with value. Unlike the scalar setters,
     * the construction branch does not return after preparing value; it falls through to the same
     * write code as a normal call.
     */
    public void realmSet$availableForms(RealmList<com.renvelin.android.models.FormDescription> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts availableForms in the excluded fields when the
            // JSON supplies it, so a list assigned during construction is ignored and the JSON
            // array is applied afterwards instead.
            if (proxyState.getExcludeFields$realm().contains("availableForms")) {
                return;
            }
            // An unmanaged list is rebuilt into a new list: managed items and nulls are kept as
            // they are and every other item is copied into the realm with copyToRealm, so each
            // non-null entry has a row before its index is read below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.renvelin.android.models.FormDescription> original = value;
                value = new RealmList<com.renvelin.android.models.FormDescription>();
                for (com.renvelin.android.models.FormDescription item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.availableFormsIndex);
        // Count of incoming objects, 0 when value is null; it is only compared with the current
        // list length.
        int objects = (value == null) ? 0 : value.size();
        // Example: a current list of 2 links and a new list of 2 objects takes this branch and
        // overwrites positions 0 and 1; a new list of 3, or null, takes the else branch, which
        // empties the list and appends.
        if (value != null && objects == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int size = value.size();
            for (int i = 0; i < size; i++) {
                com.renvelin.android.models.FormDescription linkedObject = value.get(i);
                // Each object goes through proxyState.checkValidObject before the cast to
                // RealmObjectProxy, whose row index is what the native list stores.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clearing happens before the null check, so assigning null leaves an empty link list
            // rather than keeping the old links.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int size = value.size();
            for (int i = 0; i < size; i++) {
                com.renvelin.android.models.FormDescription linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads the nullable organisationCountry string column of the current row.
     */
    public String realmGet$organisationCountry() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.organisationCountryIndex);
    }

    /**
     * Mirrors realmSet$role for the organisationCountry column.
     */
    public void realmSet$organisationCountry(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.organisationCountryIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.organisationCountryIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.organisationCountryIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.organisationCountryIndex, value);
    }

    /**
     * Describes the table the model expects: the builder is told 11 persisted and 0 computed
     * properties, matching the calls below, and the names must agree with those resolved in
     * SubscriptionColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Subscription", 11, 0);
        // The three flags of addPersistedProperty are primary key, indexed and required: id has
        // all three, userId is indexed and required, the strings and eduYear allow null, and the
        // two booleans are required.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("role", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("roleTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("training", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("organisation", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isDefault", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isReadOnly", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("eduYear", RealmFieldType.INTEGER, false, false, false);
        // A list of links to the FormDescription table, added through the link-property call,
        // which takes no primary key, index or required flags.
        builder.addPersistedLinkProperty("availableForms", RealmFieldType.LIST, "FormDescription");
        builder.addPersistedProperty("organisationCountry", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built at class load instead of building a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates the column index holder for the given schema through the schema constructor of
     * SubscriptionColumnInfo.
     */
    public static SubscriptionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SubscriptionColumnInfo(schemaInfo);
    }

    /**
     * Table name of the model, the same literal used in the schema builder and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "Subscription";
    }

    /**
     * Exposes the same table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Subscription";
    }

    /**
     * Turns a JSONObject into a managed Subscription. With update true an existing row with the
     * JSON's id is wrapped and changed in place; otherwise a new row is created with that id. Only
     * keys present in the JSON are written, so absent keys keep the row's current or default
     * value, while an explicit null clears a nullable field and throws for userId, isDefault or
     * isReadOnly. Example: {"id":5,"role":null} with update true and row 5 present sets role to
     * null and leaves every other column as it was.
     */
    @SuppressWarnings("cast")
    public static com.renvelin.android.models.Subscription createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Names of fields whose construction-time values are ignored; only availableForms can be
        // added here.
        ArrayList<String> excludeFields = new ArrayList<String>(1);
        com.renvelin.android.models.Subscription obj = null;
        if (update) {
            Table table = realm.getTable(com.renvelin.android.models.Subscription.class);
            SubscriptionColumnInfo columnInfo = (SubscriptionColumnInfo) realm.getSchema().getColumnInfo(com.renvelin.android.models.Subscription.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing, so a JSON without id skips
            // the lookup and reaches the creation branch, which throws.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set for the found row with acceptDefaultValue false, and the
                    // finally block clears it even if construction throws, so no later proxy built
                    // from the context picks up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.renvelin.android.models.Subscription.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_renvelin_android_models_SubscriptionRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the id.
        if (obj == null) {
            if (json.has("availableForms")) {
                excludeFields.add("availableForms");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A key that is present but null passes null as the primary key value to
                    // createObjectInternal.
                    obj = (io.realm.com_renvelin_android_models_SubscriptionRealmProxy) realm.createObjectInternal(com.renvelin.android.models.Subscription.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_renvelin_android_models_SubscriptionRealmProxy) realm.createObjectInternal(com.renvelin.android.models.Subscription.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // The JSON must contain the id key whenever a new row has to be created.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here the found and the newly created object are written through the same setters,
        // which now take their normal, non-construction branch.
        final com_renvelin_android_models_SubscriptionRealmProxyInterface objProxy = (com_renvelin_android_models_SubscriptionRealmProxyInterface) obj;
        // Required integer: a missing key leaves the value untouched, a null value throws, and
        // otherwise getInt converts the value.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            } else {
                objProxy.realmSet$userId((int) json.getInt("userId"));
            }
        }
        // Nullable string: an explicit JSON null clears the column and any other value replaces
        // it.
        if (json.has("role")) {
            if (json.isNull("role")) {
                objProxy.realmSet$role(null);
            } else {
                objProxy.realmSet$role((String) json.getString("role"));
            }
        }
        if (json.has("roleTitle")) {
            if (json.isNull("roleTitle")) {
                objProxy.realmSet$roleTitle(null);
            } else {
                objProxy.realmSet$roleTitle((String) json.getString("roleTitle"));
            }
        }
        if (json.has("training")) {
            if (json.isNull("training")) {
                objProxy.realmSet$training(null);
            } else {
                objProxy.realmSet$training((String) json.getString("training"));
            }
        }
        if (json.has("organisation")) {
            if (json.isNull("organisation")) {
                objProxy.realmSet$organisation(null);
            } else {
                objProxy.realmSet$organisation((String) json.getString("organisation"));
            }
        }
        // Required booleans reject an explicit null in the same way as userId.
        if (json.has("isDefault")) {
            if (json.isNull("isDefault")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDefault' to null.");
            } else {
                objProxy.realmSet$isDefault((boolean) json.getBoolean("isDefault"));
            }
        }
        if (json.has("isReadOnly")) {
            if (json.isNull("isReadOnly")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isReadOnly' to null.");
            } else {
                objProxy.realmSet$isReadOnly((boolean) json.getBoolean("isReadOnly"));
            }
        }
        // eduYear accepts null because its column is nullable.
        if (json.has("eduYear")) {
            if (json.isNull("eduYear")) {
                objProxy.realmSet$eduYear(null);
            } else {
                objProxy.realmSet$eduYear((int) json.getInt("eduYear"));
            }
        }
        // The JSON array replaces the list rather than merging: it is cleared first, then each
        // element becomes a FormDescription through that proxy's own JSON method with the same
        // update flag and is appended in array order; a JSON null empties the list.
        if (json.has("availableForms")) {
            if (json.isNull("availableForms")) {
                objProxy.realmSet$availableForms(null);
            } else {
                objProxy.realmGet$availableForms().clear();
                JSONArray array = json.getJSONArray("availableForms");
                for (int i = 0; i < array.length(); i++) {
                    com.renvelin.android.models.FormDescription item = com_renvelin_android_models_FormDescriptionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // realmGet$availableForms returns the cached RealmList, so each append goes to
                    // the same list.
                    objProxy.realmGet$availableForms().add(item);
                }
            }
        }
        if (json.has("organisationCountry")) {
            if (json.isNull("organisationCountry")) {
                objProxy.realmSet$organisationCountry(null);
            } else {
                objProxy.realmSet$organisationCountry((String) json.getString("organisationCountry"));
            }
        }
        // The returned object is the managed proxy, either the existing row or the newly created
        // one.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain, unmanaged Subscription and only at the end
     * copies it into the realm with copyToRealm, so the Subscription row is created after the
     * whole object has been read. Unlike createOrUpdateUsingJsonObject there is no update mode
     * here.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static com.renvelin.android.models.Subscription createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, so the setters below fill its fields rather than a row.
        final com.renvelin.android.models.Subscription obj = new com.renvelin.android.models.Subscription();
        final com_renvelin_android_models_SubscriptionRealmProxyInterface objProxy = (com_renvelin_android_models_SubscriptionRealmProxyInterface) obj;
        // Keys may arrive in any order; each name is matched in the loop and unknown names are
        // skipped.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed before throwing, so the reader has moved past the
                // failing value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                    // Records that id arrived with a value; the check happens only after the whole
                    // object has been read.
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                } else {
                    objProxy.realmSet$userId((int) reader.nextInt());
                }
            } else if (name.equals("role")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$role(null);
                } else {
                    objProxy.realmSet$role((String) reader.nextString());
                }
            } else if (name.equals("roleTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$roleTitle(null);
                } else {
                    objProxy.realmSet$roleTitle((String) reader.nextString());
                }
            } else if (name.equals("training")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$training(null);
                } else {
                    objProxy.realmSet$training((String) reader.nextString());
                }
            } else if (name.equals("organisation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$organisation(null);
                } else {
                    objProxy.realmSet$organisation((String) reader.nextString());
                }
            } else if (name.equals("isDefault")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDefault' to null.");
                } else {
                    objProxy.realmSet$isDefault((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isReadOnly")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isReadOnly' to null.");
                } else {
                    objProxy.realmSet$isReadOnly((boolean) reader.nextBoolean());
                }
            } else if (name.equals("eduYear")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$eduYear(null);
                } else {
                    objProxy.realmSet$eduYear((int) reader.nextInt());
                }
            } else if (name.equals("availableForms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$availableForms(null);
                } else {
                    // A fresh unmanaged RealmList is set, then each array element is read by the
                    // FormDescription proxy's stream method and appended, with beginArray and
                    // endArray bracketing the elements.
                    objProxy.realmSet$availableForms(new RealmList<com.renvelin.android.models.FormDescription>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.renvelin.android.models.FormDescription item = com_renvelin_android_models_FormDescriptionRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$availableForms().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("organisationCountry")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$organisationCountry(null);
                } else {
                    objProxy.realmSet$organisationCountry((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their whole value, so extra fields in the
                // JSON don't break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A missing id is detected only after endObject, so the reader has consumed the whole
        // object before the exception.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm persists the parsed object together with its forms list and returns the
        // managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an already existing row in a proxy, reading the model's column info from the realm
     * schema.
     */
    private static com_renvelin_android_models_SubscriptionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Wraps an existing row; default values from the model constructor are not applied.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The order set, construct, clear is what realm$injectObjectContext needs: the constructor
        // reads whatever the context holds at that moment, here this row with acceptDefaultValue
        // false and no excluded fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.renvelin.android.models.Subscription.class), false, Collections.<String> emptyList());
        com_renvelin_android_models_SubscriptionRealmProxy obj = new com_renvelin_android_models_SubscriptionRealmProxy();
        // Clearing right after construction keeps this row from reaching the next proxy built from
        // the context.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying an object into the realm, with or without merge by primary key. An
     * object already managed by a realm at the same path is returned unchanged, and one managed by
     * a realm on another thread is rejected. The cache maps source objects to proxies made during
     * this operation so an object met twice maps to one row. Example: update true with id 4
     * present goes to update; id 9 absent sets canUpdate false and goes to copy.
     */
    public static com.renvelin.android.models.Subscription copyOrUpdate(Realm realm, SubscriptionColumnInfo columnInfo, com.renvelin.android.models.Subscription object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Objects whose ProxyState has no realm are treated like unmanaged ones and copied.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm realm$realm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so even an object from the same
                // file but another thread's realm throws.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.renvelin.android.models.Subscription) cachedRealmObject;
        }

        com.renvelin.android.models.Subscription realmObject = null;
        // canUpdate starts as the caller's update flag and drops to false when no row matches the
        // id.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.renvelin.android.models.Subscription.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_renvelin_android_models_SubscriptionRealmProxy();
                    // The proxy is cached before update runs, so any later lookup of this source
                    // object in the same operation finds the wrapped row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update keeps the existing row; copy receives the original update flag and passes it on
        // to the linked FormDescription items.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an object not yet in this realm: scalar columns are staged in an
     * OsObjectBuilder and written in one createNewObject call, then the availableForms links are
     * added item by item. A cache hit returns the earlier copy instead of creating a second row.
     */
    public static com.renvelin.android.models.Subscription copy(Realm realm, SubscriptionColumnInfo columnInfo, com.renvelin.android.models.Subscription newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.renvelin.android.models.Subscription) cachedRealmObject;
        }

        com_renvelin_android_models_SubscriptionRealmProxyInterface realmObjectSource = (com_renvelin_android_models_SubscriptionRealmProxyInterface) newObject;

        Table table = realm.getTable(com.renvelin.android.models.Subscription.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Plain column values go into the row as it is created.
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.roleIndex, realmObjectSource.realmGet$role());
        builder.addString(columnInfo.roleTitleIndex, realmObjectSource.realmGet$roleTitle());
        builder.addString(columnInfo.trainingIndex, realmObjectSource.realmGet$training());
        builder.addString(columnInfo.organisationIndex, realmObjectSource.realmGet$organisation());
        builder.addBoolean(columnInfo.isDefaultIndex, realmObjectSource.realmGet$isDefault());
        builder.addBoolean(columnInfo.isReadOnlyIndex, realmObjectSource.realmGet$isReadOnly());
        builder.addInteger(columnInfo.eduYearIndex, realmObjectSource.realmGet$eduYear());
        builder.addString(columnInfo.organisationCountryIndex, realmObjectSource.realmGet$organisationCountry());

        // Cache the new object before copying linked objects, so cycles resolve to it.
        com_renvelin_android_models_SubscriptionRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the new row's link list as created; a non-null one is copied
        // in order.
        RealmList<com.renvelin.android.models.FormDescription> availableFormsList = realmObjectSource.realmGet$availableForms();
        if (availableFormsList != null) {
            RealmList<com.renvelin.android.models.FormDescription> availableFormsRealmList = realmObjectCopy.realmGet$availableForms();
            // The managed list is cleared before appending, so its final content follows exactly
            // the source order.
            availableFormsRealmList.clear();
            for (int i = 0; i < availableFormsList.size(); i++) {
                com.renvelin.android.models.FormDescription availableFormsItem = availableFormsList.get(i);
                // Items already copied in this operation are reused through the cache; the others
                // go through the FormDescription proxy's copyOrUpdate with the same update flag,
                // cache and import flags.
                com.renvelin.android.models.FormDescription cacheavailableForms = (com.renvelin.android.models.FormDescription) cache.get(availableFormsItem);
                if (cacheavailableForms != null) {
                    availableFormsRealmList.add(cacheavailableForms);
                } else {
                    availableFormsRealmList.add(com_renvelin_android_models_FormDescriptionRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_FormDescriptionRealmProxy.FormDescriptionColumnInfo) realm.getSchema().getColumnInfo(com.renvelin.android.models.FormDescription.class), availableFormsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object through native table calls without creating proxies and returns its row
     * index. An object already managed in this realm is not written again; its current row index
     * is returned. A new row is created by primary key, and an existing row with the same id
     * raises a duplicate primary key exception. Null strings and a null eduYear are skipped, so
     * those columns keep the value the new row was created with.
     */
    public static long insert(Realm realm, com.renvelin.android.models.Subscription object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.renvelin.android.models.Subscription.class);
        long tableNativePtr = table.getNativePtr();
        SubscriptionColumnInfo columnInfo = (SubscriptionColumnInfo) realm.getSchema().getColumnInfo(com.renvelin.android.models.Subscription.class);
        long pkColumnIndex = columnInfo.idIndex;
        com_renvelin_android_models_SubscriptionRealmProxyInterface objectWithAllFields = (com_renvelin_android_models_SubscriptionRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = objectWithAllFields.realmGet$id();
        // The id is boxed into primaryKeyValue so it can be handed to the duplicate-key exception
        // below.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objectWithAllFields.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, objectWithAllFields.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache records object to row index before the links are written, so later lookups in
        // the shared cache, here or in nested inserts, find this row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, objectWithAllFields.realmGet$userId(), false);
        String realmGet$role = objectWithAllFields.realmGet$role();
        if (realmGet$role != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleIndex, rowIndex, realmGet$role, false);
        }
        String realmGet$roleTitle = objectWithAllFields.realmGet$roleTitle();
        if (realmGet$roleTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleTitleIndex, rowIndex, realmGet$roleTitle, false);
        }
        String realmGet$training = objectWithAllFields.realmGet$training();
        if (realmGet$training != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trainingIndex, rowIndex, realmGet$training, false);
        }
        String realmGet$organisation = objectWithAllFields.realmGet$organisation();
        if (realmGet$organisation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.organisationIndex, rowIndex, realmGet$organisation, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultIndex, rowIndex, objectWithAllFields.realmGet$isDefault(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadOnlyIndex, rowIndex, objectWithAllFields.realmGet$isReadOnly(), false);
        Integer realmGet$eduYear = objectWithAllFields.realmGet$eduYear();
        if (realmGet$eduYear != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.eduYearIndex, rowIndex, realmGet$eduYear, false);
        }

        // Links are appended to the new row's list; each FormDescription is looked up in the cache
        // first and inserted through its proxy only when missing, and a null list leaves the link
        // list untouched.
        RealmList<com.renvelin.android.models.FormDescription> availableFormsList = objectWithAllFields.realmGet$availableForms();
        if (availableFormsList != null) {
            OsList availableFormsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.availableFormsIndex);
            for (com.renvelin.android.models.FormDescription availableFormsItem : availableFormsList) {
                Long cacheItemIndexavailableForms = cache.get(availableFormsItem);
                if (cacheItemIndexavailableForms == null) {
                    cacheItemIndexavailableForms = com_renvelin_android_models_FormDescriptionRealmProxy.insert(realm, availableFormsItem, cache);
                }
                availableFormsOsList.addRow(cacheItemIndexavailableForms);
            }
        }

        String realmGet$organisationCountry = objectWithAllFields.realmGet$organisationCountry();
        if (realmGet$organisationCountry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.organisationCountryIndex, rowIndex, realmGet$organisationCountry, false);
        }
        // Row index of the inserted row, the same value stored in the cache.
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, native pointer and column info are fetched once, then each
     * object is handled like the single-object insert. Objects already in the cache, including
     * repeats in the iterator, are skipped, and managed objects of this realm are only recorded
     * with their row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.renvelin.android.models.Subscription.class);
        long tableNativePtr = table.getNativePtr();
        SubscriptionColumnInfo columnInfo = (SubscriptionColumnInfo) realm.getSchema().getColumnInfo(com.renvelin.android.models.Subscription.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.renvelin.android.models.Subscription object = null;
        while (objects.hasNext()) {
            object = (com.renvelin.android.models.Subscription) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$userId(), false);
                String realmGet$role = ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$role();
                if (realmGet$role != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roleIndex, rowIndex, realmGet$role, false);
                }
                String realmGet$roleTitle = ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$roleTitle();
                if (realmGet$roleTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roleTitleIndex, rowIndex, realmGet$roleTitle, false);
                }
                String realmGet$training = ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$training();
                if (realmGet$training != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trainingIndex, rowIndex, realmGet$training, false);
                }
                String realmGet$organisation = ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$organisation();
                if (realmGet$organisation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.organisationIndex, rowIndex, realmGet$organisation, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultIndex, rowIndex, ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$isDefault(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadOnlyIndex, rowIndex, ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$isReadOnly(), false);
                Integer realmGet$eduYear = ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$eduYear();
                if (realmGet$eduYear != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.eduYearIndex, rowIndex, realmGet$eduYear, false);
                }

                // Link list handling matches the single-object insert; the cache is shared across
                // the whole batch, so a form already resolved for an earlier subscription is found
                // there.
                RealmList<com.renvelin.android.models.FormDescription> availableFormsList = ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$availableForms();
                if (availableFormsList != null) {
                    OsList availableFormsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.availableFormsIndex);
                    for (com.renvelin.android.models.FormDescription availableFormsItem : availableFormsList) {
                        Long cacheItemIndexavailableForms = cache.get(availableFormsItem);
                        if (cacheItemIndexavailableForms == null) {
                            cacheItemIndexavailableForms = com_renvelin_android_models_FormDescriptionRealmProxy.insert(realm, availableFormsItem, cache);
                        }
                        availableFormsOsList.addRow(cacheItemIndexavailableForms);
                    }
                }

                String realmGet$organisationCountry = ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$organisationCountry();
                if (realmGet$organisationCountry != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.organisationCountryIndex, rowIndex, realmGet$organisationCountry, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten instead of
     * raising a duplicate key error. Every column is written, including explicit nulls, so a field
     * that is null on the object clears the stored value: a row holding role "admin", updated from
     * an object whose role is null, ends with role null. Returns the row index, which is also
     * cached.
     */
    public static long insertOrUpdate(Realm realm, com.renvelin.android.models.Subscription object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.renvelin.android.models.Subscription.class);
        long tableNativePtr = table.getNativePtr();
        SubscriptionColumnInfo columnInfo = (SubscriptionColumnInfo) realm.getSchema().getColumnInfo(com.renvelin.android.models.Subscription.class);
        long pkColumnIndex = columnInfo.idIndex;
        com_renvelin_android_models_SubscriptionRealmProxyInterface objectWithAllFields = (com_renvelin_android_models_SubscriptionRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = objectWithAllFields.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objectWithAllFields.realmGet$id());
        }
        // Only a missing id creates a row; a match falls through and is overwritten column by
        // column.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, objectWithAllFields.realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, objectWithAllFields.realmGet$userId(), false);
        String realmGet$role = objectWithAllFields.realmGet$role();
        if (realmGet$role != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleIndex, rowIndex, realmGet$role, false);
        } else {
            // Writing null here, rather than skipping as insert does, is what clears a previously
            // stored value.
            Table.nativeSetNull(tableNativePtr, columnInfo.roleIndex, rowIndex, false);
        }
        String realmGet$roleTitle = objectWithAllFields.realmGet$roleTitle();
        if (realmGet$roleTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleTitleIndex, rowIndex, realmGet$roleTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roleTitleIndex, rowIndex, false);
        }
        String realmGet$training = objectWithAllFields.realmGet$training();
        if (realmGet$training != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trainingIndex, rowIndex, realmGet$training, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trainingIndex, rowIndex, false);
        }
        String realmGet$organisation = objectWithAllFields.realmGet$organisation();
        if (realmGet$organisation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.organisationIndex, rowIndex, realmGet$organisation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.organisationIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultIndex, rowIndex, objectWithAllFields.realmGet$isDefault(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadOnlyIndex, rowIndex, objectWithAllFields.realmGet$isReadOnly(), false);
        Integer realmGet$eduYear = objectWithAllFields.realmGet$eduYear();
        if (realmGet$eduYear != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.eduYearIndex, rowIndex, realmGet$eduYear, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eduYearIndex, rowIndex, false);
        }

        // The native list is opened even when the object's list is null, because a null list still
        // has to clear the existing links in the else branch.
        OsList availableFormsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.availableFormsIndex);
        RealmList<com.renvelin.android.models.FormDescription> availableFormsList = objectWithAllFields.realmGet$availableForms();
        if (availableFormsList != null && availableFormsList.size() == availableFormsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = availableFormsList.size();
            // Example: a stored list of 3 links and an incoming list of 3 forms has its three
            // entries replaced in place; an incoming list of 1 clears the links and appends one.
            for (int i = 0; i < objects; i++) {
                com.renvelin.android.models.FormDescription availableFormsItem = availableFormsList.get(i);
                Long cacheItemIndexavailableForms = cache.get(availableFormsItem);
                if (cacheItemIndexavailableForms == null) {
                    cacheItemIndexavailableForms = com_renvelin_android_models_FormDescriptionRealmProxy.insertOrUpdate(realm, availableFormsItem, cache);
                }
                availableFormsOsList.setRow(i, cacheItemIndexavailableForms);
            }
        } else {
            // Empties the stored links first; with a null incoming list nothing is appended
            // afterwards.
            availableFormsOsList.removeAll();
            if (availableFormsList != null) {
                for (com.renvelin.android.models.FormDescription availableFormsItem : availableFormsList) {
                    Long cacheItemIndexavailableForms = cache.get(availableFormsItem);
                    if (cacheItemIndexavailableForms == null) {
                        cacheItemIndexavailableForms = com_renvelin_android_models_FormDescriptionRealmProxy.insertOrUpdate(realm, availableFormsItem, cache);
                    }
                    availableFormsOsList.addRow(cacheItemIndexavailableForms);
                }
            }
        }

        String realmGet$organisationCountry = objectWithAllFields.realmGet$organisationCountry();
        if (realmGet$organisationCountry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.organisationCountryIndex, rowIndex, realmGet$organisationCountry, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.organisationCountryIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same per-object steps; objects already in the cache are
     * skipped, and the cache is shared by all objects and their forms.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.renvelin.android.models.Subscription.class);
        long tableNativePtr = table.getNativePtr();
        SubscriptionColumnInfo columnInfo = (SubscriptionColumnInfo) realm.getSchema().getColumnInfo(com.renvelin.android.models.Subscription.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.renvelin.android.models.Subscription object = null;
        while (objects.hasNext()) {
            object = (com.renvelin.android.models.Subscription) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A matching id reuses that row, which the writes below then overwrite.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$userId(), false);
                String realmGet$role = ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$role();
                if (realmGet$role != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roleIndex, rowIndex, realmGet$role, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roleIndex, rowIndex, false);
                }
                String realmGet$roleTitle = ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$roleTitle();
                if (realmGet$roleTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roleTitleIndex, rowIndex, realmGet$roleTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roleTitleIndex, rowIndex, false);
                }
                String realmGet$training = ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$training();
                if (realmGet$training != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trainingIndex, rowIndex, realmGet$training, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.trainingIndex, rowIndex, false);
                }
                String realmGet$organisation = ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$organisation();
                if (realmGet$organisation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.organisationIndex, rowIndex, realmGet$organisation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.organisationIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultIndex, rowIndex, ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$isDefault(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadOnlyIndex, rowIndex, ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$isReadOnly(), false);
                Integer realmGet$eduYear = ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$eduYear();
                if (realmGet$eduYear != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.eduYearIndex, rowIndex, realmGet$eduYear, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eduYearIndex, rowIndex, false);
                }

                OsList availableFormsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.availableFormsIndex);
                RealmList<com.renvelin.android.models.FormDescription> availableFormsList = ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$availableForms();
                // Same equal-length rule as the single-object version: matching sizes overwrite
                // positions with setRow, different sizes rebuild the list.
                if (availableFormsList != null && availableFormsList.size() == availableFormsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsCount = availableFormsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        com.renvelin.android.models.FormDescription availableFormsItem = availableFormsList.get(i);
                        Long cacheItemIndexavailableForms = cache.get(availableFormsItem);
                        if (cacheItemIndexavailableForms == null) {
                            cacheItemIndexavailableForms = com_renvelin_android_models_FormDescriptionRealmProxy.insertOrUpdate(realm, availableFormsItem, cache);
                        }
                        availableFormsOsList.setRow(i, cacheItemIndexavailableForms);
                    }
                } else {
                    availableFormsOsList.removeAll();
                    if (availableFormsList != null) {
                        for (com.renvelin.android.models.FormDescription availableFormsItem : availableFormsList) {
                            Long cacheItemIndexavailableForms = cache.get(availableFormsItem);
                            if (cacheItemIndexavailableForms == null) {
                                cacheItemIndexavailableForms = com_renvelin_android_models_FormDescriptionRealmProxy.insertOrUpdate(realm, availableFormsItem, cache);
                            }
                            availableFormsOsList.addRow(cacheItemIndexavailableForms);
                        }
                    }
                }

                String realmGet$organisationCountry = ((com_renvelin_android_models_SubscriptionRealmProxyInterface) object).realmGet$organisationCountry();
                if (realmGet$organisationCountry != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.organisationCountryIndex, rowIndex, realmGet$organisationCountry, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.organisationCountryIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Subscription, following availableForms down to
     * maxDepth. Returns null for a null object or when currentDepth exceeds maxDepth. The cache
     * maps each managed object to its copy and the smallest depth it was copied at, so shared or
     * cyclic references reuse one copy.
     */
    public static com.renvelin.android.models.Subscription createDetachedCopy(com.renvelin.android.models.Subscription realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.renvelin.android.models.Subscription unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.renvelin.android.models.Subscription();
            // The copy is cached before its fields are filled, so a cycle that returns to this
            // object gets the same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at this depth or a shallower one, so the cached copy already covers
                // at least as much of the graph.
                return (com.renvelin.android.models.Subscription) cachedObject.object;
            }
            // Now reached at a shallower depth: the same instance is refilled below with a deeper
            // traversal and its recorded depth lowered. Example: first met at depth 2 with
            // maxDepth 2 it got a null forms list; met again at depth 1 it is refilled and its
            // forms are copied at depth 2.
            unmanagedObject = (com.renvelin.android.models.Subscription) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_renvelin_android_models_SubscriptionRealmProxyInterface unmanagedCopy = (com_renvelin_android_models_SubscriptionRealmProxyInterface) unmanagedObject;
        com_renvelin_android_models_SubscriptionRealmProxyInterface realmSource = (com_renvelin_android_models_SubscriptionRealmProxyInterface) realmObject;
        // These setters act on the plain object; the id is copied too, so the detached copy keeps
        // its primary key.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$role(realmSource.realmGet$role());
        unmanagedCopy.realmSet$roleTitle(realmSource.realmGet$roleTitle());
        unmanagedCopy.realmSet$training(realmSource.realmGet$training());
        unmanagedCopy.realmSet$organisation(realmSource.realmGet$organisation());
        unmanagedCopy.realmSet$isDefault(realmSource.realmGet$isDefault());
        unmanagedCopy.realmSet$isReadOnly(realmSource.realmGet$isReadOnly());
        unmanagedCopy.realmSet$eduYear(realmSource.realmGet$eduYear());

        // Deep copy of availableForms
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list.
            unmanagedCopy.realmSet$availableForms(null);
        } else {
            RealmList<com.renvelin.android.models.FormDescription> managedavailableFormsList = realmSource.realmGet$availableForms();
            RealmList<com.renvelin.android.models.FormDescription> unmanagedavailableFormsList = new RealmList<com.renvelin.android.models.FormDescription>();
            // The new list is attached to the copy first and then filled with detached
            // FormDescription copies made one level deeper, in the source order.
            unmanagedCopy.realmSet$availableForms(unmanagedavailableFormsList);
            int nextDepth = currentDepth + 1;
            int size = managedavailableFormsList.size();
            for (int i = 0; i < size; i++) {
                com.renvelin.android.models.FormDescription item = com_renvelin_android_models_FormDescriptionRealmProxy.createDetachedCopy(managedavailableFormsList.get(i), nextDepth, maxDepth, cache);
                unmanagedavailableFormsList.add(item);
            }
        }

        // organisationCountry is copied after the list, following field order; it does not depend
        // on the depth.
        unmanagedCopy.realmSet$organisationCountry(realmSource.realmGet$organisationCountry());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject and returns
     * realmObject. The primary key is written with its unchanged value, and each list item not yet
     * in the cache goes through the FormDescription proxy's copyOrUpdate with update true.
     */
    static com.renvelin.android.models.Subscription update(Realm realm, SubscriptionColumnInfo columnInfo, com.renvelin.android.models.Subscription realmObject, com.renvelin.android.models.Subscription newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_renvelin_android_models_SubscriptionRealmProxyInterface realmObjectSource = (com_renvelin_android_models_SubscriptionRealmProxyInterface) newObject;
        Table table = realm.getTable(com.renvelin.android.models.Subscription.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.roleIndex, realmObjectSource.realmGet$role());
        builder.addString(columnInfo.roleTitleIndex, realmObjectSource.realmGet$roleTitle());
        builder.addString(columnInfo.trainingIndex, realmObjectSource.realmGet$training());
        builder.addString(columnInfo.organisationIndex, realmObjectSource.realmGet$organisation());
        builder.addBoolean(columnInfo.isDefaultIndex, realmObjectSource.realmGet$isDefault());
        builder.addBoolean(columnInfo.isReadOnlyIndex, realmObjectSource.realmGet$isReadOnly());
        builder.addInteger(columnInfo.eduYearIndex, realmObjectSource.realmGet$eduYear());

        RealmList<com.renvelin.android.models.FormDescription> availableFormsList = realmObjectSource.realmGet$availableForms();
        if (availableFormsList != null) {
            RealmList<com.renvelin.android.models.FormDescription> availableFormsManagedCopy = new RealmList<com.renvelin.android.models.FormDescription>();
            for (int i = 0; i < availableFormsList.size(); i++) {
                com.renvelin.android.models.FormDescription availableFormsItem = availableFormsList.get(i);
                com.renvelin.android.models.FormDescription cacheavailableForms = (com.renvelin.android.models.FormDescription) cache.get(availableFormsItem);
                if (cacheavailableForms != null) {
                    availableFormsManagedCopy.add(cacheavailableForms);
                } else {
                    availableFormsManagedCopy.add(com_renvelin_android_models_FormDescriptionRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_FormDescriptionRealmProxy.FormDescriptionColumnInfo) realm.getSchema().getColumnInfo(com.renvelin.android.models.FormDescription.class), availableFormsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.availableFormsIndex, availableFormsManagedCopy);
        } else {
            // A null source list is written as an empty list, so the row's existing links are
            // removed.
            builder.addObjectList(columnInfo.availableFormsIndex, new RealmList<com.renvelin.android.models.FormDescription>());
        }

        builder.addString(columnInfo.organisationCountryIndex, realmObjectSource.realmGet$organisationCountry());

        // The values staged above, scalar and list, are written to the row together here, after
        // every linked form has been resolved.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Subscription = proxy[");
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{userId:");
            stringBuilder.append(realmGet$userId());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{role:");
            stringBuilder.append(realmGet$role() != null ? realmGet$role() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{roleTitle:");
            stringBuilder.append(realmGet$roleTitle() != null ? realmGet$roleTitle() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{training:");
            stringBuilder.append(realmGet$training() != null ? realmGet$training() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{organisation:");
            stringBuilder.append(realmGet$organisation() != null ? realmGet$organisation() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{isDefault:");
            stringBuilder.append(realmGet$isDefault());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{isReadOnly:");
            stringBuilder.append(realmGet$isReadOnly());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{eduYear:");
            stringBuilder.append(realmGet$eduYear() != null ? realmGet$eduYear() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{availableForms:");
            stringBuilder.append("RealmList<FormDescription>[").append(realmGet$availableForms().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{organisationCountry:");
            stringBuilder.append(realmGet$organisationCountry() != null ? realmGet$organisationCountry() : "null");
            stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain unmanaged Subscription is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_renvelin_android_models_SubscriptionRealmProxy aSubscription = (com_renvelin_android_models_SubscriptionRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSubscription.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison; two null paths count as equal, the same rule is used for
        // table names below.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSubscription.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aSubscription.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
