/*
 * Stores ComplicationOutcome objects in a Realm table through a proxy subclass whose getters and
 * setters read and write a native row instead of Java fields. A nested ColumnInfo records where
 * each property's column sits in the open schema, and every accessor finds its column through the
 * columnInfo field while proxyState supplies the Realm and the row. Static helpers build or update
 * rows from a JSONObject or a JsonReader stream, copy unmanaged objects in (copyOrUpdate, which
 * calls copy or update), bulk insert with or without overwriting existing rows, and make detached
 * unmanaged copies. The constructor relies on proxyState already being filled from the
 * thread-local object context, so each helper here that builds a proxy sets that context first and
 * clears it afterwards. Rows are keyed by the integer primary key code, which cannot change once
 * the object exists.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.renvelin.android.models.ComplicationOutcome;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so callers typed as ComplicationOutcome can receive this proxy. The static
 * helpers cast both proxies and plain ComplicationOutcome instances to the same accessor
 * interface, so one realmGet$/realmSet$ call reads either a row or ordinary fields.
 */
@SuppressWarnings("all")
public  class com_renvelin_android_models_ComplicationOutcomeRealmProxy extends ComplicationOutcome
    implements RealmObjectProxy, com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface {

    /**
     * Maps each of the eight properties to its column index in the current schema. Accessors and
     * the static helpers never hard-code a column position; they always read one of these fields.
     */
    static final class ComplicationOutcomeColumnInfo extends ColumnInfo {
        long codeIndex;
        long nameIndex;
        long userIdIndex;
        long subscriptionIdIndex;
        long isFlaggedForUpdateIndex;
        long isFlaggedForDeletionIndex;
        long isSelectableIndex;
        long isDeletedIndex;
        /**
         * Highest column index in the object schema. copy and update pass it to OsObjectBuilder
         * when they assemble a row's values.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each property in the "ComplicationOutcome" object schema. The internal column
         * name and the Java field name are identical for every property here, so each
         * addColumnDetails call passes the same string twice.
         */
        ComplicationOutcomeColumnInfo(OsSchemaInfo schemaInfo) {
            // 8 is the number of columns this record tracks. It must stay equal to the eight
            // addColumnDetails calls below and the eight properties declared in
            // createExpectedObjectSchemaInfo, so a new field has to be added in all three places.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ComplicationOutcome");
            this.codeIndex = addColumnDetails("code", "code", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.subscriptionIdIndex = addColumnDetails("subscriptionId", "subscriptionId", objectSchemaInfo);
            this.isFlaggedForUpdateIndex = addColumnDetails("isFlaggedForUpdate", "isFlaggedForUpdate", objectSchemaInfo);
            this.isFlaggedForDeletionIndex = addColumnDetails("isFlaggedForDeletion", "isFlaggedForDeletion", objectSchemaInfo);
            this.isSelectableIndex = addColumnDetails("isSelectable", "isSelectable", objectSchemaInfo);
            this.isDeletedIndex = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor handles the mutable flag,
         * and copy(src, this) fills this subclass's indexes; without that call every index would
         * keep Java's default of 0 and all accessors would target column 0.
         */
        ComplicationOutcomeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new record with the same indexes and the requested mutability, so the original
         * record is left untouched.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ComplicationOutcomeColumnInfo(this, mutable);
        }

        /**
         * Copies every index field plus maxColumnIndexValue. A field added to this class but not
         * copied here would read as 0 in any copied record.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ComplicationOutcomeColumnInfo src = (ComplicationOutcomeColumnInfo) rawSrc;
            final ComplicationOutcomeColumnInfo dst = (ComplicationOutcomeColumnInfo) rawDst;
            dst.codeIndex = src.codeIndex;
            dst.nameIndex = src.nameIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.subscriptionIdIndex = src.subscriptionIdIndex;
            dst.isFlaggedForUpdateIndex = src.isFlaggedForUpdateIndex;
            dst.isFlaggedForDeletionIndex = src.isFlaggedForDeletionIndex;
            dst.isSelectableIndex = src.isSelectableIndex;
            dst.isDeletedIndex = src.isDeletedIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once at class load. It describes the table layout this class expects, and
     * getExpectedObjectSchemaInfo hands out this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences it, so a proxy must
     * be injected before it is used.
     */
    private ComplicationOutcomeColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields for this proxy. Like
     * columnInfo, it stays null until injection.
     */
    private ProxyState<ComplicationOutcome> proxyState;

    /**
     * The constructor body needs proxyState to be non-null already, which holds only after
     * realm$injectObjectContext has copied it from a thread-local context that the caller set.
     * Marking construction finished makes the setters stop treating calls as default-value writes.
     */
    com_renvelin_android_models_ComplicationOutcomeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the per-thread object context that a caller filled in just before constructing the
     * proxy, and copies the Realm, row, column info, default-value flag and excluded fields into
     * this proxy's own state.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so the first context this proxy received can never be
        // overwritten.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ComplicationOutcomeColumnInfo) context.getColumnInfo();
        // proxyState must exist before the four setters below, which fill it in the same order the
        // context exposes them.
        this.proxyState = new ProxyState<ComplicationOutcome>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the owning Realm first so that reading from a closed or invalid instance fails before
     * the row is touched. The column holds a long, which is narrowed to the model's int.
     */
    @SuppressWarnings("cast")
    public int realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.codeIndex);
    }

    /**
     * The primary key is immutable. Writes made while the proxy is still under construction are
     * dropped silently, and any later write throws.
     */
    public void realmSet$code(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they are set.
        proxyState.getRealm$realm().checkIfValid();
        // This line is reached only after the validity check passes, so a closed Realm reports
        // that error rather than this one.
        throw new RealmException("Primary key field 'code' cannot be changed after object was created.");
    }

    /**
     * Returns the string stored in the row; a null column comes back as null because the schema
     * declares name nullable.
     */
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Two modes apply. During construction the value goes straight to the table as a default, but
     * only if the context accepts defaults. After construction the Realm is validated and the
     * value is written through the row. A null value maps to a null column in both modes.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, any values assigned while the model is still being
            // constructed are ignored, so they cannot overwrite what the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final  Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            // The final true flags this write as a default value rather than an explicit user
            // write.
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }

        // Validity is checked only on the post-construction path; the construction path writes
        // straight to the table.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * Same read pattern as code. userId is a required integer column, so there is no null case to
     * handle.
     */
    @SuppressWarnings("cast")
    public int realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdIndex);
    }

    /**
     * Follows the same two-mode write as realmSet$name, but without a null branch because the
     * parameter is a primitive int that widens to the long column value.
     */
    public void realmSet$userId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final  Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.userIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userIdIndex, value);
    }

    /**
     * subscriptionId is read exactly like userId. The schema also marks this column as indexed.
     */
    @SuppressWarnings("cast")
    public int realmGet$subscriptionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.subscriptionIdIndex);
    }

    /**
     * Same construction-time and normal write paths as realmSet$userId, targeting the
     * subscriptionId column.
     */
    public void realmSet$subscriptionId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final  Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.subscriptionIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.subscriptionIdIndex, value);
    }

    /**
     * Returns one of three states: null when the column is null, otherwise the stored boolean
     * boxed to Boolean. The remaining boolean getters follow this same pattern for their own
     * columns.
     */
    public Boolean realmGet$isFlaggedForUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        // The null test must come first, because getBoolean cannot represent a null column.
        if (proxyState.getRow$realm().isNull(columnInfo.isFlaggedForUpdateIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFlaggedForUpdateIndex);
    }

    /**
     * A null argument stores a null column rather than false, so readers can tell "never set"
     * apart from false.
     */
    public void realmSet$isFlaggedForUpdate(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final  Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isFlaggedForUpdateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isFlaggedForUpdateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isFlaggedForUpdateIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isFlaggedForUpdateIndex, value);
    }

    public Boolean realmGet$isFlaggedForDeletion() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isFlaggedForDeletionIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFlaggedForDeletionIndex);
    }

    /**
     * Same null-aware two-mode write as realmSet$isFlaggedForUpdate, applied to the deletion flag
     * column.
     */
    public void realmSet$isFlaggedForDeletion(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final  Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isFlaggedForDeletionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isFlaggedForDeletionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isFlaggedForDeletionIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isFlaggedForDeletionIndex, value);
    }

    public Boolean realmGet$isSelectable() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isSelectableIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSelectableIndex);
    }

    /**
     * Same null-aware write pattern, applied to the isSelectable column.
     */
    public void realmSet$isSelectable(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final  Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isSelectableIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isSelectableIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isSelectableIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isSelectableIndex, value);
    }

    public Boolean realmGet$isDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isDeletedIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDeletedIndex);
    }

    /**
     * Same null-aware write pattern, applied to the isDeleted column.
     */
    public void realmSet$isDeleted(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final  Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isDeletedIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isDeletedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isDeletedIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isDeletedIndex, value);
    }

    /**
     * Declares the table layout: 8 persisted properties, added in the same order as the ColumnInfo
     * lookups. Each call's three booleans are primary key, indexed and required, as the existing
     * comment states.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ComplicationOutcome", 8, 0);
        // flags: primary key, indexed, required
        builder.addPersistedProperty("code", RealmFieldType.INTEGER, true, true, true);
        // name is neither indexed nor required, which is why its setters accept null.
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        // userId is required but not indexed, so a JSON null for it is rejected instead of stored.
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, false, false, true);
        // subscriptionId is required and also indexed, unlike userId.
        builder.addPersistedProperty("subscriptionId", RealmFieldType.INTEGER, false, true, true);
        // The four boolean flags are all optional, matching the Boolean getters and setters that
        // store null.
        builder.addPersistedProperty("isFlaggedForUpdate", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("isFlaggedForDeletion", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("isSelectable", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("isDeleted", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column-index record from an opened schema; each call produces a new record.
     */
    public static ComplicationOutcomeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ComplicationOutcomeColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal table name, which is the same string the schema and the column lookups
     * use.
     */
    public static String getSimpleClassName() {
        return "ComplicationOutcome";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ComplicationOutcome";
    }

    /**
     * When update is true and a row with the JSON's code already exists, that row is wrapped in a
     * proxy and modified. Otherwise a new row is created with the JSON's code as its key. Each
     * other property is written only if its key is present, so absent keys leave the target row's
     * value as it was. For example, {"code":7,"name":"x"} with update true and an existing row 7
     * changes only name on that row.
     */
    @SuppressWarnings("cast")
    public static ComplicationOutcome createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The empty list means no fields are excluded when a new object is created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_renvelin_android_models_ComplicationOutcomeRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ComplicationOutcome.class);
            ComplicationOutcomeColumnInfo columnInfo = (ComplicationOutcomeColumnInfo) realm.getSchema().getColumnInfo(ComplicationOutcome.class);
            long pkColumnIndex = columnInfo.codeIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for a JSON null and for a missing key, so either case
            // skips the lookup and leaves rowIndex at NO_MATCH.
            if (!json.isNull("code")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("code"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set just long enough for the constructor to pick it up. The
                // finally block clears it even if construction throws, so it cannot leak into the
                // next proxy built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ComplicationOutcome.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_renvelin_android_models_ComplicationOutcomeRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A missing code key is checked only when no existing row was reused, which covers
            // every call with update false and every unmatched lookup.
            if (!json.has("code")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'code'.");
            }
            // A present-but-null code is passed on as a null key; what createObjectInternal then
            // does with it is left to that method.
            if (json.isNull("code")) {
                obj = (io.realm.com_renvelin_android_models_ComplicationOutcomeRealmProxy) realm.createObjectInternal(ComplicationOutcome.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_renvelin_android_models_ComplicationOutcomeRealmProxy) realm.createObjectInternal(ComplicationOutcome.class, json.getInt("code"), true, excludeFields);
            }
        }
        // Only keys that are present are applied. A JSON null maps to a null column for the
        // nullable properties.
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        // Required integer columns refuse a JSON null with an exception. Fields handled earlier in
        // this call, such as name, have already been written to the row by the time this is
        // thrown.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            } else {
                ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) obj).realmSet$userId((int) json.getInt("userId"));
            }
        }
        // Same rule as userId: a JSON null for the required subscriptionId column throws.
        if (json.has("subscriptionId")) {
            if (json.isNull("subscriptionId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subscriptionId' to null.");
            } else {
                ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) obj).realmSet$subscriptionId((int) json.getInt("subscriptionId"));
            }
        }
        // The boolean flags are nullable, so a JSON null is stored as a null column rather than
        // rejected.
        if (json.has("isFlaggedForUpdate")) {
            if (json.isNull("isFlaggedForUpdate")) {
                ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) obj).realmSet$isFlaggedForUpdate(null);
            } else {
                ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) obj).realmSet$isFlaggedForUpdate((boolean) json.getBoolean("isFlaggedForUpdate"));
            }
        }
        if (json.has("isFlaggedForDeletion")) {
            if (json.isNull("isFlaggedForDeletion")) {
                ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) obj).realmSet$isFlaggedForDeletion(null);
            } else {
                ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) obj).realmSet$isFlaggedForDeletion((boolean) json.getBoolean("isFlaggedForDeletion"));
            }
        }
        if (json.has("isSelectable")) {
            if (json.isNull("isSelectable")) {
                ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) obj).realmSet$isSelectable(null);
            } else {
                ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) obj).realmSet$isSelectable((boolean) json.getBoolean("isSelectable"));
            }
        }
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) obj).realmSet$isDeleted(null);
            } else {
                ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) obj).realmSet$isDeleted((boolean) json.getBoolean("isDeleted"));
            }
        }
        // Returns either a proxy on the reused row or the new managed object, in both cases with
        // the JSON values applied.
        return obj;
    }

    /**
     * Reads one JSON object into a plain unmanaged ComplicationOutcome and only then copies it
     * into the Realm. This means no row exists until the whole object has parsed and the primary
     * key has been seen.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ComplicationOutcome createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The unmanaged model holds the values in its own fields while the stream is read; nothing
        // is written to the Realm yet.
        ComplicationOutcome obj = new ComplicationOutcome();
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("code")) {
                // skipValue consumes the null token before the exception, so the reader is left
                // just after the offending value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
                } else {
                    ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) obj).realmSet$code((int) reader.nextInt());
                }
                // Records that code appeared; the check happens only after the whole object is
                // read, so key order in the stream does not matter.
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                } else {
                    ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) obj).realmSet$userId((int) reader.nextInt());
                }
            } else if (name.equals("subscriptionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'subscriptionId' to null.");
                } else {
                    ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) obj).realmSet$subscriptionId((int) reader.nextInt());
                }
            } else if (name.equals("isFlaggedForUpdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) obj).realmSet$isFlaggedForUpdate(null);
                } else {
                    ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) obj).realmSet$isFlaggedForUpdate((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isFlaggedForDeletion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) obj).realmSet$isFlaggedForDeletion(null);
                } else {
                    ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) obj).realmSet$isFlaggedForDeletion((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isSelectable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) obj).realmSet$isSelectable(null);
                } else {
                    ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) obj).realmSet$isSelectable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) obj).realmSet$isDeleted(null);
                } else {
                    ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) obj).realmSet$isDeleted((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped along with their values, so extra JSON properties are
                // tolerated and the reader stays aligned with the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Rejects an object with no code key at all, after endObject has consumed the closing
        // brace.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'code'.");
        }
        // copyToRealm turns the filled unmanaged object into a managed one and returns that
        // managed object, not the local instance.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by placing the Realm, row and column info into the
     * thread-local context, constructing the proxy (which reads that context), and then clearing
     * the context.
     */
    private static com_renvelin_android_models_ComplicationOutcomeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ComplicationOutcome.class), false, Collections.<String> emptyList());
        io.realm.com_renvelin_android_models_ComplicationOutcomeRealmProxy obj = new io.realm.com_renvelin_android_models_ComplicationOutcomeRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Decides whether an object needs copying at all. An object already managed by a Realm with
     * the same path comes back unchanged, and one managed on another thread is rejected.
     * Otherwise, when update is true and a row with the same code exists, that row is overwritten
     * through update; in every other case copy creates a new row.
     */
    public static ComplicationOutcome copyOrUpdate(Realm realm, ComplicationOutcomeColumnInfo columnInfo, ComplicationOutcome object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread check runs before the path check, so even an object from the same
                // file throws when it belongs to another thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results for this one operation, so an
        // object reached twice yields the same managed proxy instead of two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ComplicationOutcome) cachedRealmObject;
        }

        com_renvelin_android_models_ComplicationOutcomeRealmProxy realmObject = null;
        // canUpdate starts as the caller's wish and drops to false when no row carries this code.
        // For example, update true with code 9 absent from the table ends in copy, which creates
        // the row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ComplicationOutcome.class);
            long pkColumnIndex = columnInfo.codeIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$code());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_renvelin_android_models_ComplicationOutcomeRealmProxy();
                    // The new proxy is cached before update runs, so anything that reaches the
                    // same source object during the update finds this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a brand-new row from an unmanaged object. All eight values are gathered into an
     * OsObjectBuilder and the row is created in one step, then wrapped in a proxy and cached
     * against the source object.
     */
    public static ComplicationOutcome copy(Realm realm, ComplicationOutcomeColumnInfo columnInfo, ComplicationOutcome newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ComplicationOutcome) cachedRealmObject;
        }

        // The flags received by copyOrUpdate are passed through unchanged to the builder.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(ComplicationOutcome.class), columnInfo.maxColumnIndexValue, flags);
        // The primary key is added like any other value; the builder creates the row from the
        // collected values, including code.
        builder.addInteger(columnInfo.codeIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) newObject).realmGet$code());
        builder.addString(columnInfo.nameIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) newObject).realmGet$name());
        builder.addInteger(columnInfo.userIdIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) newObject).realmGet$userId());
        builder.addInteger(columnInfo.subscriptionIdIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) newObject).realmGet$subscriptionId());
        builder.addBoolean(columnInfo.isFlaggedForUpdateIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) newObject).realmGet$isFlaggedForUpdate());
        builder.addBoolean(columnInfo.isFlaggedForDeletionIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) newObject).realmGet$isFlaggedForDeletion());
        builder.addBoolean(columnInfo.isSelectableIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) newObject).realmGet$isSelectable());
        builder.addBoolean(columnInfo.isDeletedIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) newObject).realmGet$isDeleted());

        // Only now does the row exist; the add calls above merely collected values.
        Row newRow = builder.createNewObject();
        io.realm.com_renvelin_android_models_ComplicationOutcomeRealmProxy realmObjectCopy = newProxyInstance(realm, newRow);
        // Caching after creation means a later request for the same source object in this
        // operation returns this proxy instead of creating a duplicate row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object by writing directly to native table columns without creating a proxy, and
     * returns the row index. An object already managed by a Realm with the same path is not
     * written again; its current row index is returned instead.
     */
    public static long insert(Realm realm, ComplicationOutcome object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ComplicationOutcome.class);
        long tableNativePtr = table.getNativePtr();
        ComplicationOutcomeColumnInfo columnInfo = (ComplicationOutcomeColumnInfo) realm.getSchema().getColumnInfo(ComplicationOutcome.class);
        long pkColumnIndex = columnInfo.codeIndex;
        long rowIndex = Table.NO_MATCH;
        // code is a primitive int that is boxed here, so primaryKeyValue is never null and the
        // lookup below always runs.
        Object primaryKeyValue = ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$code();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$code());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$code());
        } else {
            // An existing row with the same code makes plain insert fail; for example, inserting
            // code 5 when row 5 exists throws a duplicate primary key exception instead of
            // overwriting it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is cached as soon as its row exists, before the remaining columns are
        // written.
        cache.put(object, rowIndex);
        String realmGet$name = ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$name();
        // A null name is simply not written, so the column keeps whatever the freshly created row
        // holds; insertOrUpdate instead writes an explicit null.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        // The required int columns are always written. The final false marks these as ordinary
        // writes, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.subscriptionIdIndex, rowIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$subscriptionId(), false);
        Boolean realmGet$isFlaggedForUpdate = ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$isFlaggedForUpdate();
        if (realmGet$isFlaggedForUpdate != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFlaggedForUpdateIndex, rowIndex, realmGet$isFlaggedForUpdate, false);
        }
        Boolean realmGet$isFlaggedForDeletion = ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$isFlaggedForDeletion();
        if (realmGet$isFlaggedForDeletion != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFlaggedForDeletionIndex, rowIndex, realmGet$isFlaggedForDeletion, false);
        }
        Boolean realmGet$isSelectable = ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$isSelectable();
        if (realmGet$isSelectable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectableIndex, rowIndex, realmGet$isSelectable, false);
        }
        Boolean realmGet$isDeleted = ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$isDeleted();
        if (realmGet$isDeleted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, realmGet$isDeleted, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, its native pointer and the column info are resolved once
     * for the whole iterator. Objects already in the cache are skipped, and a duplicate code still
     * throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ComplicationOutcome.class);
        long tableNativePtr = table.getNativePtr();
        ComplicationOutcomeColumnInfo columnInfo = (ComplicationOutcomeColumnInfo) realm.getSchema().getColumnInfo(ComplicationOutcome.class);
        long pkColumnIndex = columnInfo.codeIndex;
        ComplicationOutcome object = null;
        while (objects.hasNext()) {
            object = (ComplicationOutcome) objects.next();
            // Skips objects already handled in this batch or in an earlier call that shared the
            // same cache, so each object is written at most once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A proxy already managed by a Realm with the same path is recorded with
                        // its existing row index and left untouched.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$code();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$code());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$code());
                } else {
                    // As in single insert, a code that is already present stops the batch with an
                    // exception; rows written earlier in the loop have already been written by
                    // then.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$userId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.subscriptionIdIndex, rowIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$subscriptionId(), false);
                Boolean realmGet$isFlaggedForUpdate = ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$isFlaggedForUpdate();
                if (realmGet$isFlaggedForUpdate != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isFlaggedForUpdateIndex, rowIndex, realmGet$isFlaggedForUpdate, false);
                }
                Boolean realmGet$isFlaggedForDeletion = ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$isFlaggedForDeletion();
                if (realmGet$isFlaggedForDeletion != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isFlaggedForDeletionIndex, rowIndex, realmGet$isFlaggedForDeletion, false);
                }
                Boolean realmGet$isSelectable = ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$isSelectable();
                if (realmGet$isSelectable != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectableIndex, rowIndex, realmGet$isSelectable, false);
                }
                Boolean realmGet$isDeleted = ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$isDeleted();
                if (realmGet$isDeleted != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, realmGet$isDeleted, false);
                }
            }
        }
    }

    /**
     * Same flow as insert, except that an existing row with the same code is reused instead of
     * rejected. Every nullable column is written even when null, so all old values on a reused row
     * are replaced.
     */
    public static long insertOrUpdate(Realm realm, ComplicationOutcome object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ComplicationOutcome.class);
        long tableNativePtr = table.getNativePtr();
        ComplicationOutcomeColumnInfo columnInfo = (ComplicationOutcomeColumnInfo) realm.getSchema().getColumnInfo(ComplicationOutcome.class);
        long pkColumnIndex = columnInfo.codeIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$code();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$code());
        }
        // Only a missing code creates a row; a match falls through and the matched row is
        // overwritten field by field.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$code());
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // An explicit null is written so that updating a row whose name was set before clears
            // it, rather than leaving the stale value.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.subscriptionIdIndex, rowIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$subscriptionId(), false);
        Boolean realmGet$isFlaggedForUpdate = ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$isFlaggedForUpdate();
        if (realmGet$isFlaggedForUpdate != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFlaggedForUpdateIndex, rowIndex, realmGet$isFlaggedForUpdate, false);
        } else {
            // The same explicit-null rule applies to each Boolean flag, so a null in the source
            // object always clears the stored flag.
            Table.nativeSetNull(tableNativePtr, columnInfo.isFlaggedForUpdateIndex, rowIndex, false);
        }
        Boolean realmGet$isFlaggedForDeletion = ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$isFlaggedForDeletion();
        if (realmGet$isFlaggedForDeletion != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFlaggedForDeletionIndex, rowIndex, realmGet$isFlaggedForDeletion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isFlaggedForDeletionIndex, rowIndex, false);
        }
        Boolean realmGet$isSelectable = ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$isSelectable();
        if (realmGet$isSelectable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectableIndex, rowIndex, realmGet$isSelectable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isSelectableIndex, rowIndex, false);
        }
        Boolean realmGet$isDeleted = ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$isDeleted();
        if (realmGet$isDeleted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, realmGet$isDeleted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: it resolves the table and columns once, skips cached objects,
     * and creates or overwrites one row per code.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ComplicationOutcome.class);
        long tableNativePtr = table.getNativePtr();
        ComplicationOutcomeColumnInfo columnInfo = (ComplicationOutcomeColumnInfo) realm.getSchema().getColumnInfo(ComplicationOutcome.class);
        long pkColumnIndex = columnInfo.codeIndex;
        ComplicationOutcome object = null;
        while (objects.hasNext()) {
            object = (ComplicationOutcome) objects.next();
            // The cache check keeps an object that appears twice in the iterator from being
            // written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$code();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$code());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A new row is created only when the code is not found; otherwise the matched
                    // row is reused.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$code());
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    // As in the single-object form, an explicit null clears any earlier name on a
                    // reused row.
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$userId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.subscriptionIdIndex, rowIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$subscriptionId(), false);
                Boolean realmGet$isFlaggedForUpdate = ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$isFlaggedForUpdate();
                if (realmGet$isFlaggedForUpdate != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isFlaggedForUpdateIndex, rowIndex, realmGet$isFlaggedForUpdate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isFlaggedForUpdateIndex, rowIndex, false);
                }
                Boolean realmGet$isFlaggedForDeletion = ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$isFlaggedForDeletion();
                if (realmGet$isFlaggedForDeletion != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isFlaggedForDeletionIndex, rowIndex, realmGet$isFlaggedForDeletion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isFlaggedForDeletionIndex, rowIndex, false);
                }
                Boolean realmGet$isSelectable = ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$isSelectable();
                if (realmGet$isSelectable != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectableIndex, rowIndex, realmGet$isSelectable, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isSelectableIndex, rowIndex, false);
                }
                Boolean realmGet$isDeleted = ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) object).realmGet$isDeleted();
                if (realmGet$isDeleted != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, realmGet$isDeleted, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Produces an unmanaged ComplicationOutcome holding the managed object's current values.
     * Beyond maxDepth, or for a null input, it returns null. The cache stores each copy with the
     * shallowest depth it has been reached at. For example, depth 2 with maxDepth 1 returns null,
     * while depth 0 with maxDepth 0 makes a full copy.
     */
    public static ComplicationOutcome createDetachedCopy(ComplicationOutcome realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ComplicationOutcome unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ComplicationOutcome();
            // A new copy is cached before its fields are filled, so a later reference to the same
            // object reuses this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at this depth or a shallower one is returned as it is. For
            // example, a copy cached at depth 1 and reached again at depth 2 is reused without
            // refilling.
            if (currentDepth >= cachedObject.minDepth) {
                return (ComplicationOutcome)cachedObject.object;
            }
            unmanagedObject = (ComplicationOutcome)cachedObject.object;
            // Reaching the object at a shallower depth than before refills the existing instance
            // and lowers minDepth; for example, a copy cached at depth 2 and reached at depth 1
            // gets minDepth 1.
            cachedObject.minDepth = currentDepth;
        }
        ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) unmanagedObject).realmSet$code(((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) realmObject).realmGet$code());
        ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) unmanagedObject).realmSet$name(((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) realmObject).realmGet$name());
        ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) unmanagedObject).realmSet$userId(((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) realmObject).realmGet$userId());
        ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) unmanagedObject).realmSet$subscriptionId(((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) realmObject).realmGet$subscriptionId());
        ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) unmanagedObject).realmSet$isFlaggedForUpdate(((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) realmObject).realmGet$isFlaggedForUpdate());
        ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) unmanagedObject).realmSet$isFlaggedForDeletion(((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) realmObject).realmGet$isFlaggedForDeletion());
        ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) unmanagedObject).realmSet$isSelectable(((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) realmObject).realmGet$isSelectable());
        ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) unmanagedObject).realmSet$isDeleted(((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) realmObject).realmGet$isDeleted());
        // Every field of this class is a plain value, so one level of copying fully detaches the
        // object.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the values of newObject and returns the managed
     * realmObject that copyOrUpdate already wrapped around that row.
     */
    static ComplicationOutcome update(Realm realm, ComplicationOutcomeColumnInfo columnInfo, ComplicationOutcome realmObject, ComplicationOutcome newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(ComplicationOutcome.class), columnInfo.maxColumnIndexValue, flags);
        // code is included even though copyOrUpdate found this row by the same code, so it matches
        // what is already stored.
        builder.addInteger(columnInfo.codeIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) newObject).realmGet$code());
        builder.addString(columnInfo.nameIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) newObject).realmGet$name());
        builder.addInteger(columnInfo.userIdIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) newObject).realmGet$userId());
        builder.addInteger(columnInfo.subscriptionIdIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) newObject).realmGet$subscriptionId());
        builder.addBoolean(columnInfo.isFlaggedForUpdateIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) newObject).realmGet$isFlaggedForUpdate());
        builder.addBoolean(columnInfo.isFlaggedForDeletionIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) newObject).realmGet$isFlaggedForDeletion());
        builder.addBoolean(columnInfo.isSelectableIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) newObject).realmGet$isSelectable());
        builder.addBoolean(columnInfo.isDeletedIndex, ((com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface) newObject).realmGet$isDeleted());

        // Applies all collected values to the row whose primary key matches, instead of creating a
        // new row as copy does.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Lists all eight fields in declaration order, or returns "Invalid object" when the proxy's
     * object is no longer valid, so a deleted or closed object can still be printed. A valid
     * object prints as, for example, ComplicationOutcome =
     * proxy[{code:3},{name:null},{userId:1},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ComplicationOutcome = proxy[");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subscriptionId:");
        stringBuilder.append(realmGet$subscriptionId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFlaggedForUpdate:");
        stringBuilder.append(realmGet$isFlaggedForUpdate() != null ? realmGet$isFlaggedForUpdate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFlaggedForDeletion:");
        stringBuilder.append(realmGet$isFlaggedForDeletion() != null ? realmGet$isFlaggedForDeletion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSelectable:");
        stringBuilder.append(realmGet$isSelectable() != null ? realmGet$isSelectable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(realmGet$isDeleted() != null ? realmGet$isDeleted() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash comes from the Realm file path, the table name and the row index, not from field
     * values, so two proxies on the same row hash equally while the row's contents may change
     * freely.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high half into its low half; for
        // example, index 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in a Realm with the
     * same path; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof means a plain unmanaged ComplicationOutcome is never
        // equal to a proxy, even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_renvelin_android_models_ComplicationOutcomeRealmProxy aComplicationOutcome = (com_renvelin_android_models_ComplicationOutcomeRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aComplicationOutcome.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aComplicationOutcome.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index check comes last, after path and table name already match, because the
        // same index in another table or file is a different object.
        if (proxyState.getRow$realm().getIndex() != aComplicationOutcome.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
