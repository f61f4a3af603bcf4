/*
 * Maps EvaluationFormValueToSend objects onto a Realm table row with ten columns: eight scalar
 * columns and two link lists to RealmMapString and RealmMapInt. The proxy subclass reads and
 * writes each field directly through its backing row, using column indexes kept in a ColumnInfo.
 * Every access is guarded by a validity check, and a separate path runs while the object is being
 * constructed, writing default values. Static helpers bring data in from JSON objects or streams,
 * copy unmanaged objects through an OsObjectBuilder, or insert them with low-level native cell
 * writes that return row indexes. Identity maps passed in as cache keep an object reached twice
 * from being stored twice and let cyclic links resolve; createDetachedCopy goes the other way,
 * building unmanaged copies down to a maximum depth.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.renvelin.android.models.EvaluationFormValueToSend;
import com.renvelin.android.models.realm.RealmMapInt;
import com.renvelin.android.models.realm.RealmMapString;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the subclass an instance of the model becomes once it is managed. Field access goes
 * through the realmGet$/realmSet$ methods, which read or write cells of the backing row instead of
 * Java fields. Equality and hashing follow the row, not the field values.
 */
public class com_renvelin_android_models_EvaluationFormValueToSendRealmProxy extends EvaluationFormValueToSend
        implements RealmObjectProxy,
                   com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface {

    /**
     * Holds the resolved column index of each persisted field of this table. The indexes are
     * looked up by name once from the schema, so accessors can address cells by number.
     * copy(mutable) produces a separate instance carrying the same indexes.
     */
    static final class EvaluationFormValueToSendColumnInfo extends ColumnInfo {
        long itemIdIndex;
        long valueTypeIndex;
        long intValueIndex;
        long stringValueIndex;
        long locationValueStringIndex;
        long supervisorValueStringIndex;
        long dateValueIndex;
        long stringDictValueIndex;
        long intDictValueIndex;
        long fieldNameIndex;
        /**
         * Highest column index reported by the schema. copy passes it to OsObjectBuilder to size
         * the set of values it collects for a new row.
         */
        long maxColumnIndexValue;

        EvaluationFormValueToSendColumnInfo(OsSchemaInfo schemaInfo) {
            // The 10 matches the ten persisted properties registered by
            // createExpectedObjectSchemaInfo; it sizes the column-detail storage before the
            // addColumnDetails calls fill it.
            super(10);
            // Each addColumnDetails call maps a Java field name to the column of the same name in
            // the "EvaluationFormValueToSend" object schema and returns that column's index. If a
            // column were named differently in the schema, only the second argument would change.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EvaluationFormValueToSend");
            this.itemIdIndex = addColumnDetails("itemId", "itemId", objectSchemaInfo);
            this.valueTypeIndex = addColumnDetails("valueType", "valueType", objectSchemaInfo);
            this.intValueIndex = addColumnDetails("intValue", "intValue", objectSchemaInfo);
            this.stringValueIndex = addColumnDetails("stringValue", "stringValue", objectSchemaInfo);
            this.locationValueStringIndex = addColumnDetails("locationValueString", "locationValueString", objectSchemaInfo);
            this.supervisorValueStringIndex = addColumnDetails("supervisorValueString", "supervisorValueString", objectSchemaInfo);
            this.dateValueIndex = addColumnDetails("dateValue", "dateValue", objectSchemaInfo);
            this.stringDictValueIndex = addColumnDetails("stringDictValue", "stringDictValue", objectSchemaInfo);
            this.intDictValueIndex = addColumnDetails("intDictValue", "intDictValue", objectSchemaInfo);
            this.fieldNameIndex = addColumnDetails("fieldName", "fieldName", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). super copies the base column details, then the
         * two-argument copy transfers the per-field indexes, so both parts of the state match the
         * source.
         */
        EvaluationFormValueToSendColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EvaluationFormValueToSendColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EvaluationFormValueToSendColumnInfo src = (EvaluationFormValueToSendColumnInfo) rawSrc;
            final EvaluationFormValueToSendColumnInfo dst = (EvaluationFormValueToSendColumnInfo) rawDst;
            dst.itemIdIndex = src.itemIdIndex;
            dst.valueTypeIndex = src.valueTypeIndex;
            dst.intValueIndex = src.intValueIndex;
            dst.stringValueIndex = src.stringValueIndex;
            dst.locationValueStringIndex = src.locationValueStringIndex;
            dst.supervisorValueStringIndex = src.supervisorValueStringIndex;
            dst.dateValueIndex = src.dateValueIndex;
            dst.stringDictValueIndex = src.stringDictValueIndex;
            dst.intDictValueIndex = src.intDictValueIndex;
            dst.fieldNameIndex = src.fieldNameIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Set together with proxyState by realm$injectObjectContext. Every accessor reads its column
     * indexes from here.
     */
    private EvaluationFormValueToSendColumnInfo columnInfo;
    /**
     * Bundles the owning Realm, the backing Row, the flag for accepting default values and the
     * excluded field names. It is null until realm$injectObjectContext runs, which is how that
     * method detects a repeated call.
     */
    private ProxyState<EvaluationFormValueToSend> proxyState;
    /**
     * Lazily built wrapper around the row's stringDictValue link list. Later getter calls reuse
     * it, so callers see one RealmList instance per proxy.
     */
    private RealmList<RealmMapString> stringDictValueRealmList;
    /**
     * Same lazy cache as stringDictValueRealmList, for the intDictValue link list.
     */
    private RealmList<RealmMapInt> intDictValueRealmList;

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo. It
     * describes the shape the table for this model is expected to have.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    com_renvelin_android_models_EvaluationFormValueToSendRealmProxy() {
        // The body only marks construction as finished, so proxyState must already hold the realm
        // and row taken from the thread's object context. Until this call returns, setters take
        // their under-construction branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return keeps a second call from replacing state that is already set, including
        // the cached column info.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local object context that was filled in beforehand, as newProxyInstance
        // does. The context supplies realm, row, column info, the default-value flag and the
        // excluded fields.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EvaluationFormValueToSendColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<EvaluationFormValueToSend>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$itemId() {
        // checkIfValid runs before the read, so a closed Realm or a wrong thread fails here
        // instead of in the row access. The column is stored as a long and narrowed to int; values
        // written through the int setter always fit, so nothing is lost.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.itemIdIndex);
    }

    /**
     * There are two write paths. While the proxy is still under construction, the value is written
     * as a default through the table if default values are accepted for this object, and silently
     * dropped otherwise. After construction it is a normal checked write to the row.
     */
    public void realmSet$itemId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The trailing true marks this write as a default value rather than an explicit one.
            row.getTable().setLong(columnInfo.itemIdIndex, row.getIndex(), value, true);
            return;
        }
        // Normal path after construction. checkIfValid throws before the row is touched if the
        // Realm cannot be used here.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.itemIdIndex, value);
    }

    public String realmGet$valueType() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the nullable string column straight from the row, after the same validity check as
        // the other getters.
        return proxyState.getRow$realm().getString(columnInfo.valueTypeIndex);
    }

    /**
     * Same two-path scheme as realmSet$itemId. Null is written with setNull because the column is
     * declared nullable in the schema.
     */
    public void realmSet$valueType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null needs its own branch here and in the normal path, since the string write takes
            // a value and the null write is a separate call.
            if (value == null) {
                row.getTable().setNull(columnInfo.valueTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.valueTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.valueTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.valueTypeIndex, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$intValue() {
        // For a nullable integer, a null cell yields null instead of 0, so callers can tell an
        // unset value from zero.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.intValueIndex)) {
            return null;
        }
        // The stored long is narrowed to int and then boxed. For example, a stored 42L comes back
        // as Integer 42.
        return (int) proxyState.getRow$realm().getLong(columnInfo.intValueIndex);
    }

    /**
     * Like realmSet$itemId but boxed. Null becomes a null cell in both the construction path and
     * the normal path.
     */
    public void realmSet$intValue(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.intValueIndex, row.getIndex(), true);
                return;
            }
            // The Integer is unboxed and widened for the long-typed write. For example, 42 is
            // stored as 42L.
            row.getTable().setLong(columnInfo.intValueIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.intValueIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.intValueIndex, value);
    }

    /**
     * Plain read of the nullable stringValue column after the validity check.
     */
    public String realmGet$stringValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stringValueIndex);
    }

    /**
     * Same construction/normal split as realmSet$valueType, writing to the stringValue column.
     */
    public void realmSet$stringValue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stringValueIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.stringValueIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stringValueIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.stringValueIndex, value);
    }

    /**
     * Plain read of the nullable locationValueString column after the validity check.
     */
    public String realmGet$locationValueString() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.locationValueStringIndex);
    }

    /**
     * Same construction/normal split as the other string setters. Null clears the
     * locationValueString cell.
     */
    public void realmSet$locationValueString(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.locationValueStringIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.locationValueStringIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.locationValueStringIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.locationValueStringIndex, value);
    }

    /**
     * Plain read of the nullable supervisorValueString column after the validity check.
     */
    public String realmGet$supervisorValueString() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.supervisorValueStringIndex);
    }

    /**
     * Same construction/normal split as the other string setters, targeting the
     * supervisorValueString column.
     */
    public void realmSet$supervisorValueString(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.supervisorValueStringIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.supervisorValueStringIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.supervisorValueStringIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.supervisorValueStringIndex, value);
    }

    public Date realmGet$dateValue() {
        // For the date column, a null cell gives null; otherwise the stored date is returned
        // through getDate.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dateValueIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.dateValueIndex);
    }

    /**
     * Same construction/normal split as the other setters. Dates are written through setDate and
     * null through setNull.
     */
    public void realmSet$dateValue(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateValueIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.dateValueIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateValueIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.dateValueIndex, value);
    }

    public RealmList<RealmMapString> realmGet$stringDictValue() {
        // Returns a live RealmList backed by the row's link list. It is built on the first call
        // and cached, so later calls return the same object, and changes made through it reach the
        // row directly.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (stringDictValueRealmList != null) {
            return stringDictValueRealmList;
        } else {
            // getModelList fetches the link list stored in this column of the current row; the
            // RealmList wraps it together with the owning Realm.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stringDictValueIndex);
            stringDictValueRealmList = new RealmList<RealmMapString>(RealmMapString.class, osList, proxyState.getRealm$realm());
            return stringDictValueRealmList;
        }
    }

    /**
     * Replaces the link list contents. During construction, the write is skipped when defaults are
     * refused or when this field is in excludeFields. In that path, an unmanaged list is first
     * turned into a list whose items all belong to the Realm.
     */
    public void realmSet$stringDictValue(RealmList<RealmMapString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts this field in excludeFields when its JSON
            // supplies it. A list assigned during construction is then not written, and the
            // importer fills the list afterwards.
            if (proxyState.getExcludeFields$realm().contains("stringDictValue")) {
                return;
            }
            // Unmanaged items are copied into the Realm with copyToRealm so each element has a row
            // to link to. Null items and items already managed are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmMapString> original = value;
                value = new RealmList<RealmMapString>();
                for (RealmMapString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Outside construction the list is used exactly as given, so every element must pass
        // checkValidObject below.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stringDictValueIndex);
        // When sizes match, positions are rewritten in place with setRow; otherwise the list is
        // cleared and rebuilt with addRow. For example, replacing a 3-item list with another
        // 3-item list rewrites positions 0 to 2, while assigning a 2-item list clears it and
        // appends both items.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths we're simply updating the list content directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject throws for an element this proxy cannot link to, before the
                // cast to RealmObjectProxy. After that, the element's own row index is what gets
                // stored in the list.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // removeAll runs before the null check, so assigning null leaves an empty link list
            // rather than the previous links.
            osList.removeAll();
            if (value == null) {
                return;
            }
            // Otherwise we're clearing the original list and adding objects back into it.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    public RealmList<RealmMapInt> realmGet$intDictValue() {
        // Same lazy, cached wrapper as realmGet$stringDictValue, built over the RealmMapInt link
        // list.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (intDictValueRealmList != null) {
            return intDictValueRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.intDictValueIndex);
            intDictValueRealmList = new RealmList<RealmMapInt>(RealmMapInt.class, osList, proxyState.getRealm$realm());
            return intDictValueRealmList;
        }
    }

    /**
     * Mirrors realmSet$stringDictValue for RealmMapInt items. That includes the exclusion check,
     * copying unmanaged items with copyToRealm, and the choice between in-place update and
     * clear-and-append.
     */
    public void realmSet$intDictValue(RealmList<RealmMapInt> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("intDictValue")) {
                return;
            }
            // Only an unmanaged incoming list is rebuilt; a managed list is used directly and its
            // items are linked as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmMapInt> original = value;
                value = new RealmList<RealmMapInt>();
                for (RealmMapInt item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.intDictValueIndex);
        // Equal sizes mean only row links change at each position; the list itself keeps its
        // length.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths we're simply updating the list content directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // As with the string list, clearing happens first, so a null value ends with an empty
            // intDictValue list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            // Otherwise we're clearing the original list and adding objects back into it.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Plain read of the nullable fieldName column after the validity check.
     */
    public String realmGet$fieldName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fieldNameIndex);
    }

    /**
     * Same construction/normal split as the other string setters, targeting the fieldName column.
     */
    public void realmSet$fieldName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fieldNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.fieldNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fieldNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fieldNameIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the expected table: ten persisted properties and zero computed properties, the
        // third builder argument. No property is a primary key or indexed, and only itemId is
        // REQUIRED. That is why its setter has no null path and both JSON readers reject null for
        // it.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EvaluationFormValueToSend", 10, 0);
        builder.addPersistedProperty("itemId", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("valueType", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("intValue", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("stringValue", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("locationValueString", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("supervisorValueString", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("dateValue", RealmFieldType.DATE, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // Link lists name their target class by its internal class name. These are the two LIST
        // columns behind stringDictValue and intDictValue.
        builder.addPersistedLinkProperty("stringDictValue", RealmFieldType.LIST, "RealmMapString");
        builder.addPersistedLinkProperty("intDictValue", RealmFieldType.LIST, "RealmMapInt");
        builder.addPersistedProperty("fieldName", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the shared instance built at class load, not a new one per call.
        return expectedObjectSchemaInfo;
    }

    public static EvaluationFormValueToSendColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves column indexes against the schema passed in, unlike
        // getExpectedObjectSchemaInfo, which only describes the expected shape.
        return new EvaluationFormValueToSendColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Gives the same name as ClassNameHelper.INTERNAL_CLASS_NAME and the name used for schema
        // lookups in this class.
        return "EvaluationFormValueToSend";
    }

    public static final class ClassNameHelper {
        /**
         * Constant form of the table's class name, matching the name given to the schema builder.
         */
        public static final String INTERNAL_CLASS_NAME = "EvaluationFormValueToSend";
    }

    /**
     * Creates a new managed object and applies only the keys present in the JSON; absent keys keep
     * whatever the object got at creation. A JSON null sets null, except for itemId, where it
     * throws IllegalArgumentException. The update flag is only passed on to the nested item
     * importers.
     */
    @SuppressWarnings("cast")
    public static EvaluationFormValueToSend createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // List fields present in the JSON are excluded from defaults at creation, because they are
        // cleared and rebuilt from the JSON arrays below. The capacity of 2 covers both list
        // fields.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("stringDictValue")) {
            excludeFields.add("stringDictValue");
        }
        if (json.has("intDictValue")) {
            excludeFields.add("intDictValue");
        }
        // The true argument lets setters run during construction write default values, except for
        // the excluded list fields.
        EvaluationFormValueToSend obj = realm.createObjectInternal(EvaluationFormValueToSend.class, true, excludeFields);

        if (json.has("itemId")) {
            if (json.isNull("itemId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'itemId' to null.");
            } else {
                ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$itemId((int) json.getInt("itemId"));
            }
        }
        if (json.has("valueType")) {
            // Each nullable string key follows the same pattern: an explicit JSON null writes
            // null, and anything else is read with getString.
            if (json.isNull("valueType")) {
                ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$valueType(null);
            } else {
                ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$valueType((String) json.getString("valueType"));
            }
        }
        if (json.has("intValue")) {
            // getInt converts the JSON value to int before it is boxed for the nullable setter.
            if (json.isNull("intValue")) {
                ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$intValue(null);
            } else {
                ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$intValue((int) json.getInt("intValue"));
            }
        }
        if (json.has("stringValue")) {
            if (json.isNull("stringValue")) {
                ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$stringValue(null);
            } else {
                ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$stringValue((String) json.getString("stringValue"));
            }
        }
        if (json.has("locationValueString")) {
            if (json.isNull("locationValueString")) {
                ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$locationValueString(null);
            } else {
                ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$locationValueString((String) json.getString("locationValueString"));
            }
        }
        if (json.has("supervisorValueString")) {
            if (json.isNull("supervisorValueString")) {
                ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$supervisorValueString(null);
            } else {
                ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$supervisorValueString((String) json.getString("supervisorValueString"));
            }
        }
        if (json.has("dateValue")) {
            if (json.isNull("dateValue")) {
                ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$dateValue(null);
            } else {
                // A string date is parsed by JsonUtils.stringToDate. Any other value is read as a
                // long millisecond count for new Date; for example, 0 gives the start of the
                // epoch.
                Object timestamp = json.get("dateValue");
                if (timestamp instanceof String) {
                    ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$dateValue(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$dateValue(new Date(json.getLong("dateValue")));
                }
            }
        }
        // An explicit JSON null for the list assigns null, which through the setter leaves the
        // link list empty.
        if (json.has("stringDictValue")) {
            if (json.isNull("stringDictValue")) {
                ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$stringDictValue(null);
            } else {
                ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmGet$stringDictValue().clear();
                // The managed list is cleared first, so the JSON items replace the old contents
                // instead of extending them. Each array element must be a JSON object and is
                // created or updated by RealmMapString's own importer, then appended in array
                // order.
                JSONArray array = json.getJSONArray("stringDictValue");
                for (int i = 0; i < array.length(); i++) {
                    RealmMapString item = com_renvelin_android_models_realm_RealmMapStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmGet$stringDictValue().add(item);
                }
            }
        }
        // Same handling as stringDictValue, with RealmMapInt items built by their own importer.
        if (json.has("intDictValue")) {
            if (json.isNull("intDictValue")) {
                ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$intDictValue(null);
            } else {
                ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmGet$intDictValue().clear();
                // As with the string list, the list was cleared just before, so the result holds
                // exactly the JSON array's items in their order.
                JSONArray array = json.getJSONArray("intDictValue");
                for (int i = 0; i < array.length(); i++) {
                    RealmMapInt item = com_renvelin_android_models_realm_RealmMapIntRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmGet$intDictValue().add(item);
                }
            }
        }
        if (json.has("fieldName")) {
            // fieldName is handled last, but it touches no other field, so its position in the
            // sequence has no effect.
            if (json.isNull("fieldName")) {
                ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$fieldName(null);
            } else {
                ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$fieldName((String) json.getString("fieldName"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static EvaluationFormValueToSend createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Reads one JSON object field by field into an unmanaged instance. The parent object
        // reaches the Realm only after endObject, through copyToRealm. Unknown keys are skipped.
        EvaluationFormValueToSend obj = new EvaluationFormValueToSend();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("itemId")) {
                // The null token is consumed before throwing, but the exception still ends the
                // read of this object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'itemId' to null.");
                } else {
                    ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$itemId((int) reader.nextInt());
                }
            } else if (name.equals("valueType")) {
                // For nullable fields, the null token is skipped to advance the reader, and null
                // is assigned.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$valueType(null);
                } else {
                    ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$valueType((String) reader.nextString());
                }
            } else if (name.equals("intValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$intValue(null);
                } else {
                    ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$intValue((int) reader.nextInt());
                }
            } else if (name.equals("stringValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$stringValue(null);
                } else {
                    ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$stringValue((String) reader.nextString());
                }
            } else if (name.equals("locationValueString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$locationValueString(null);
                } else {
                    ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$locationValueString((String) reader.nextString());
                }
            } else if (name.equals("supervisorValueString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$supervisorValueString(null);
                } else {
                    ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$supervisorValueString((String) reader.nextString());
                }
            } else if (name.equals("dateValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$dateValue(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A numeric date is taken as milliseconds. A negative number such as -1 is
                    // consumed but not assigned, so dateValue keeps what the new instance already
                    // held.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$dateValue(new Date(timestamp));
                    }
                } else {
                    ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$dateValue(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("stringDictValue")) {
                // A null list token assigns null to the list field of the unmanaged instance.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$stringDictValue(null);
                } else {
                    ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$stringDictValue(new RealmList<RealmMapString>());
                    // A fresh unmanaged list is set just before this call. Each array element is
                    // then parsed by RealmMapString's stream reader and appended, so elements keep
                    // their JSON order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmMapString item = com_renvelin_android_models_realm_RealmMapStringRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmGet$stringDictValue().add(item);
                    }
                    // endArray must match the beginArray above, or the reader would be left inside
                    // the array for the next key.
                    reader.endArray();
                }
            } else if (name.equals("intDictValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$intDictValue(null);
                } else {
                    ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$intDictValue(new RealmList<RealmMapInt>());
                    // Same array handling as stringDictValue, using RealmMapInt's stream reader
                    // for each element.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmMapInt item = com_renvelin_android_models_realm_RealmMapIntRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmGet$intDictValue().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("fieldName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$fieldName(null);
                } else {
                    ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) obj).realmSet$fieldName((String) reader.nextString());
                }
            } else {
                // Unrecognised keys are skipped together with their whole value, whether it is
                // nested or not.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Callers receive the managed copy that copyToRealm returns, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the thread-local object context with realm, row and column info, constructs the proxy
     * so it picks them up, and clears the context right after. Clearing it keeps a later
     * construction on this thread from reusing stale values.
     */
    private static com_renvelin_android_models_EvaluationFormValueToSendRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The proxy constructor picks up realm, row and column info from the thread's object context.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false turns off default values, so setters triggered during construction return early
        // and leave the row the builder already filled untouched. The empty list means no field is
        // excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(EvaluationFormValueToSend.class), false, Collections.<String>emptyList());
        com_renvelin_android_models_EvaluationFormValueToSendRealmProxy obj = new com_renvelin_android_models_EvaluationFormValueToSendRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object unchanged if it is already managed by a Realm at the same path. Objects
     * managed on another thread are refused. Anything else is copied, reusing an earlier copy if
     * cache already has one for this source object.
     */
    public static EvaluationFormValueToSend copyOrUpdate(Realm realm, EvaluationFormValueToSendColumnInfo columnInfo, EvaluationFormValueToSend object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file
                // but another thread is still refused.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal paths mean the object already lives in this Realm, so no copy is made. A
                // managed object from a different path falls through and is copied like an
                // unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EvaluationFormValueToSend) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static EvaluationFormValueToSend copy(Realm realm, EvaluationFormValueToSendColumnInfo columnInfo, EvaluationFormValueToSend newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache lookup is repeated here, so a direct call to copy also returns an existing
        // copy instead of creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EvaluationFormValueToSend) cachedRealmObject;
        } else {
            Table table = realm.getTable(EvaluationFormValueToSend.class);
            // maxColumnIndexValue sizes the builder, and flags are passed to it unchanged.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.itemIdIndex, ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) newObject).realmGet$itemId());
            builder.addString(columnInfo.valueTypeIndex, ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) newObject).realmGet$valueType());
            builder.addInteger(columnInfo.intValueIndex, ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) newObject).realmGet$intValue());
            builder.addString(columnInfo.stringValueIndex, ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) newObject).realmGet$stringValue());
            builder.addString(columnInfo.locationValueStringIndex, ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) newObject).realmGet$locationValueString());
            builder.addString(columnInfo.supervisorValueStringIndex, ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) newObject).realmGet$supervisorValueString());
            builder.addDate(columnInfo.dateValueIndex, ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) newObject).realmGet$dateValue());
            builder.addString(columnInfo.fieldNameIndex, ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) newObject).realmGet$fieldName());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This is needed for cyclic references to work.
            com_renvelin_android_models_EvaluationFormValueToSendRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<RealmMapString> stringDictValueList = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) newObject).realmGet$stringDictValue();
            // A null source list is skipped, leaving the new row's link list as created.
            if (stringDictValueList != null) {
                RealmList<RealmMapString> stringDictValueManagedCopy = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) realmObjectCopy).realmGet$stringDictValue();
                // The new row's list is cleared before appending, so the copy holds exactly the
                // source items in source order.
                stringDictValueManagedCopy.clear();
                for (int i = 0; i < stringDictValueList.size(); i++) {
                    RealmMapString stringDictValueItem = stringDictValueList.get(i);
                    // If cache already maps this item to a copy, that copy is linked instead of
                    // making another one.
                    RealmMapString cachestringDictValue = (RealmMapString) cache.get(stringDictValueItem);
                    if (cachestringDictValue != null) {
                        stringDictValueManagedCopy.add(cachestringDictValue);
                    } else {
                        // Otherwise the item goes through RealmMapString's copyOrUpdate with the
                        // same cache and flags. Items already in this Realm are linked as they
                        // are.
                        stringDictValueManagedCopy.add(com_renvelin_android_models_realm_RealmMapStringRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_realm_RealmMapStringRealmProxy.RealmMapStringColumnInfo) realm.getSchema().getColumnInfo(RealmMapString.class), stringDictValueItem, update, cache, flags));
                    }
                }
            }

            // Same steps as for stringDictValue: skip a null list, clear the managed copy, then
            // link cached or newly copied RealmMapInt items in order.
            RealmList<RealmMapInt> intDictValueList = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) newObject).realmGet$intDictValue();
            if (intDictValueList != null) {
                RealmList<RealmMapInt> intDictValueManagedCopy = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) realmObjectCopy).realmGet$intDictValue();
                intDictValueManagedCopy.clear();
                for (int i = 0; i < intDictValueList.size(); i++) {
                    RealmMapInt intDictValueItem = intDictValueList.get(i);
                    RealmMapInt cacheintDictValue = (RealmMapInt) cache.get(intDictValueItem);
                    if (cacheintDictValue != null) {
                        intDictValueManagedCopy.add(cacheintDictValue);
                    } else {
                        intDictValueManagedCopy.add(com_renvelin_android_models_realm_RealmMapIntRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_realm_RealmMapIntRealmProxy.RealmMapIntColumnInfo) realm.getSchema().getColumnInfo(RealmMapInt.class), intDictValueItem, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Low-level insert that writes straight to native cells without building proxies and returns
     * the row index. An object already managed by a Realm at the same path returns its existing
     * row index, and nothing is written.
     */
    public static long insert(Realm realm, EvaluationFormValueToSend object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(EvaluationFormValueToSend.class);
        long tableNativePtr = table.getNativePtr();
        // Column indexes come from the Realm's schema, not from a proxy, since the source object
        // may be unmanaged.
        EvaluationFormValueToSendColumnInfo columnInfo = (EvaluationFormValueToSendColumnInfo) realm.getSchema().getColumnInfo(EvaluationFormValueToSend.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before the lists are written, so any later lookup of this object
        // in the same cache, including from nested inserts, gets this row.
        cache.put(object, rowIndex);
        // itemId is always written. The final false marks these as normal writes rather than
        // defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$itemId(), false);
        String realmGet$valueType = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$valueType();
        // Null values are not written at all, which leaves the cell as the new row has it.
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$valueType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueTypeIndex, rowIndex, realmGet$valueType, false);
        }
        // Read as Number so a non-null value can be widened with longValue for the native write.
        Number realmGet$intValue = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$intValue();
        if (realmGet$intValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.intValueIndex, rowIndex, realmGet$intValue.longValue(), false);
        }
        String realmGet$stringValue = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$stringValue();
        if (realmGet$stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stringValueIndex, rowIndex, realmGet$stringValue, false);
        }
        String realmGet$locationValueString = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$locationValueString();
        if (realmGet$locationValueString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationValueStringIndex, rowIndex, realmGet$locationValueString, false);
        }
        String realmGet$supervisorValueString = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$supervisorValueString();
        if (realmGet$supervisorValueString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.supervisorValueStringIndex, rowIndex, realmGet$supervisorValueString, false);
        }
        Date realmGet$dateValue = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$dateValue();
        if (realmGet$dateValue != null) {
            // The date is stored as a timestamp of getTime() milliseconds.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateValueIndex, rowIndex, realmGet$dateValue.getTime(), false);
        }

        RealmList<RealmMapString> stringDictValueList = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$stringDictValue();
        if (stringDictValueList != null) {
            // Items already in cache reuse their row index. Other items are inserted through
            // RealmMapString's insert, which receives the same cache, and each index is appended
            // in list order.
            OsList stringDictValueOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stringDictValueIndex);
            for (RealmMapString stringDictValueItem : stringDictValueList) {
                Long cacheItemIndexstringDictValue = cache.get(stringDictValueItem);
                if (cacheItemIndexstringDictValue == null) {
                    cacheItemIndexstringDictValue = com_renvelin_android_models_realm_RealmMapStringRealmProxy.insert(realm, stringDictValueItem, cache);
                }
                stringDictValueOsList.addRow(cacheItemIndexstringDictValue);
            }
        }

        RealmList<RealmMapInt> intDictValueList = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$intDictValue();
        if (intDictValueList != null) {
            // Same item handling as the string list, using RealmMapInt's insert for items not yet
            // in cache.
            OsList intDictValueOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.intDictValueIndex);
            for (RealmMapInt intDictValueItem : intDictValueList) {
                Long cacheItemIndexintDictValue = cache.get(intDictValueItem);
                if (cacheItemIndexintDictValue == null) {
                    cacheItemIndexintDictValue = com_renvelin_android_models_realm_RealmMapIntRealmProxy.insert(realm, intDictValueItem, cache);
                }
                intDictValueOsList.addRow(cacheItemIndexintDictValue);
            }
        }

        // fieldName follows the same rule as the other strings: null leaves the cell unwritten.
        String realmGet$fieldName = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$fieldName();
        if (realmGet$fieldName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, realmGet$fieldName, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. Objects already in cache are skipped entirely, and managed objects
     * from the same Realm path only get their row index recorded. Every other object gets a new
     * row filled the same way as in the single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Table, native pointer and column info are looked up once for the whole batch, since
        // every object in the iterator is of this type.
        Table table = realm.getTable(EvaluationFormValueToSend.class);
        long tableNativePtr = table.getNativePtr();
        EvaluationFormValueToSendColumnInfo columnInfo = (EvaluationFormValueToSendColumnInfo) realm.getSchema().getColumnInfo(EvaluationFormValueToSend.class);
        EvaluationFormValueToSend object = null;
        while (objects.hasNext()) {
            object = (EvaluationFormValueToSend) objects.next();
            // This check ensures that an object repeated in the iterator, or one inserted earlier
            // as a nested item with this cache, produces only one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // The new row is recorded in cache before its cells and lists are written, as in
                // the single insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$itemId(), false);
                String realmGet$valueType = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$valueType();
                if (realmGet$valueType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueTypeIndex, rowIndex, realmGet$valueType, false);
                }
                Number realmGet$intValue = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$intValue();
                if (realmGet$intValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.intValueIndex, rowIndex, realmGet$intValue.longValue(), false);
                }
                String realmGet$stringValue = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$stringValue();
                if (realmGet$stringValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stringValueIndex, rowIndex, realmGet$stringValue, false);
                }
                String realmGet$locationValueString = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$locationValueString();
                if (realmGet$locationValueString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.locationValueStringIndex, rowIndex, realmGet$locationValueString, false);
                }
                String realmGet$supervisorValueString = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$supervisorValueString();
                if (realmGet$supervisorValueString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.supervisorValueStringIndex, rowIndex, realmGet$supervisorValueString, false);
                }
                Date realmGet$dateValue = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$dateValue();
                if (realmGet$dateValue != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateValueIndex, rowIndex, realmGet$dateValue.getTime(), false);
                }

                RealmList<RealmMapString> stringDictValueList = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$stringDictValue();
                if (stringDictValueList != null) {
                    OsList stringDictValueOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stringDictValueIndex);
                    for (RealmMapString stringDictValueItem : stringDictValueList) {
                        Long cacheItemIndexstringDictValue = cache.get(stringDictValueItem);
                        if (cacheItemIndexstringDictValue == null) {
                            cacheItemIndexstringDictValue = com_renvelin_android_models_realm_RealmMapStringRealmProxy.insert(realm, stringDictValueItem, cache);
                        }
                        stringDictValueOsList.addRow(cacheItemIndexstringDictValue);
                    }
                }

                RealmList<RealmMapInt> intDictValueList = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$intDictValue();
                if (intDictValueList != null) {
                    OsList intDictValueOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.intDictValueIndex);
                    for (RealmMapInt intDictValueItem : intDictValueList) {
                        Long cacheItemIndexintDictValue = cache.get(intDictValueItem);
                        if (cacheItemIndexintDictValue == null) {
                            cacheItemIndexintDictValue = com_renvelin_android_models_realm_RealmMapIntRealmProxy.insert(realm, intDictValueItem, cache);
                        }
                        intDictValueOsList.addRow(cacheItemIndexintDictValue);
                    }
                }

                String realmGet$fieldName = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$fieldName();
                if (realmGet$fieldName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, realmGet$fieldName, false);
                }
            }
        }
    }

    /**
     * Same as insert, but every nullable field is written, null included, and the link lists are
     * rebuilt with insertOrUpdate on their items. A new row is still created for each object not
     * managed at this path, since the schema declares no primary key to match an existing row by.
     */
    public static long insertOrUpdate(Realm realm, EvaluationFormValueToSend object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(EvaluationFormValueToSend.class);
        long tableNativePtr = table.getNativePtr();
        EvaluationFormValueToSendColumnInfo columnInfo = (EvaluationFormValueToSendColumnInfo) realm.getSchema().getColumnInfo(EvaluationFormValueToSend.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$itemId(), false);
        String realmGet$valueType = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$valueType();
        if (realmGet$valueType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueTypeIndex, rowIndex, realmGet$valueType, false);
        } else {
            // Writing an explicit null makes the cell follow the source object's null rather than
            // relying on the row's initial state.
            Table.nativeSetNull(tableNativePtr, columnInfo.valueTypeIndex, rowIndex, false);
        }
        Number realmGet$intValue = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$intValue();
        if (realmGet$intValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.intValueIndex, rowIndex, realmGet$intValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.intValueIndex, rowIndex, false);
        }
        String realmGet$stringValue = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$stringValue();
        if (realmGet$stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stringValueIndex, rowIndex, realmGet$stringValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stringValueIndex, rowIndex, false);
        }
        String realmGet$locationValueString = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$locationValueString();
        if (realmGet$locationValueString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationValueStringIndex, rowIndex, realmGet$locationValueString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationValueStringIndex, rowIndex, false);
        }
        String realmGet$supervisorValueString = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$supervisorValueString();
        if (realmGet$supervisorValueString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.supervisorValueStringIndex, rowIndex, realmGet$supervisorValueString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.supervisorValueStringIndex, rowIndex, false);
        }
        Date realmGet$dateValue = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$dateValue();
        if (realmGet$dateValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateValueIndex, rowIndex, realmGet$dateValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateValueIndex, rowIndex, false);
        }

        // The OsList is opened on the new row before comparing sizes. Equal sizes take the
        // in-place setRow path; any other case clears and appends.
        OsList stringDictValueOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stringDictValueIndex);
        RealmList<RealmMapString> stringDictValueList = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$stringDictValue();
        if (stringDictValueList != null && stringDictValueList.size() == stringDictValueOsList.size()) {
            // For lists of equal lengths we're simply updating the list content directly.
            int objectCount = stringDictValueList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmMapString stringDictValueItem = stringDictValueList.get(i);
                Long cacheItemIndexstringDictValue = cache.get(stringDictValueItem);
                if (cacheItemIndexstringDictValue == null) {
                    // Items missing from cache go through RealmMapString's insertOrUpdate with the
                    // same cache, and the returned row index is linked.
                    cacheItemIndexstringDictValue = com_renvelin_android_models_realm_RealmMapStringRealmProxy.insertOrUpdate(realm, stringDictValueItem, cache);
                }
                stringDictValueOsList.setRow(i, cacheItemIndexstringDictValue);
            }
        } else {
            // Otherwise we're clearing the original list and adding objects back into it.
            stringDictValueOsList.removeAll();
            // A null source list leaves the link list empty after removeAll.
            if (stringDictValueList != null) {
                for (RealmMapString stringDictValueItem : stringDictValueList) {
                    Long cacheItemIndexstringDictValue = cache.get(stringDictValueItem);
                    if (cacheItemIndexstringDictValue == null) {
                        cacheItemIndexstringDictValue = com_renvelin_android_models_realm_RealmMapStringRealmProxy.insertOrUpdate(realm, stringDictValueItem, cache);
                    }
                    stringDictValueOsList.addRow(cacheItemIndexstringDictValue);
                }
            }
        }

        // Same compare-then-rewrite logic as stringDictValue, applied to the RealmMapInt list with
        // RealmMapInt's insertOrUpdate.
        OsList intDictValueOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.intDictValueIndex);
        RealmList<RealmMapInt> intDictValueList = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$intDictValue();
        if (intDictValueList != null && intDictValueList.size() == intDictValueOsList.size()) {
            // For lists of equal lengths we're simply updating the list content directly.
            int objectCount = intDictValueList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmMapInt intDictValueItem = intDictValueList.get(i);
                Long cacheItemIndexintDictValue = cache.get(intDictValueItem);
                if (cacheItemIndexintDictValue == null) {
                    cacheItemIndexintDictValue = com_renvelin_android_models_realm_RealmMapIntRealmProxy.insertOrUpdate(realm, intDictValueItem, cache);
                }
                intDictValueOsList.setRow(i, cacheItemIndexintDictValue);
            }
        } else {
            // Otherwise we're clearing the original list and adding objects back into it.
            intDictValueOsList.removeAll();
            if (intDictValueList != null) {
                for (RealmMapInt intDictValueItem : intDictValueList) {
                    Long cacheItemIndexintDictValue = cache.get(intDictValueItem);
                    if (cacheItemIndexintDictValue == null) {
                        cacheItemIndexintDictValue = com_renvelin_android_models_realm_RealmMapIntRealmProxy.insertOrUpdate(realm, intDictValueItem, cache);
                    }
                    intDictValueOsList.addRow(cacheItemIndexintDictValue);
                }
            }
        }

        String realmGet$fieldName = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$fieldName();
        if (realmGet$fieldName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, realmGet$fieldName, false);
        } else {
            // fieldName is written last, with an explicit null for a null value like the other
            // nullable columns.
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch insertOrUpdate. It uses the same skip rules as the batch insert and the same
     * per-object writes as the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EvaluationFormValueToSend.class);
        long tableNativePtr = table.getNativePtr();
        EvaluationFormValueToSendColumnInfo columnInfo = (EvaluationFormValueToSendColumnInfo) realm.getSchema().getColumnInfo(EvaluationFormValueToSend.class);
        EvaluationFormValueToSend object = null;
        while (objects.hasNext()) {
            object = (EvaluationFormValueToSend) objects.next();
            // Objects already in cache, whether from earlier in this batch or from nested writes,
            // are not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // The row is recorded in cache before the lists, so a nested item that refers back
                // to this object with the same cache gets this row index.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$itemId(), false);
                String realmGet$valueType = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$valueType();
                if (realmGet$valueType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueTypeIndex, rowIndex, realmGet$valueType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.valueTypeIndex, rowIndex, false);
                }
                Number realmGet$intValue = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$intValue();
                if (realmGet$intValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.intValueIndex, rowIndex, realmGet$intValue.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.intValueIndex, rowIndex, false);
                }
                String realmGet$stringValue = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$stringValue();
                if (realmGet$stringValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stringValueIndex, rowIndex, realmGet$stringValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stringValueIndex, rowIndex, false);
                }
                String realmGet$locationValueString = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$locationValueString();
                if (realmGet$locationValueString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.locationValueStringIndex, rowIndex, realmGet$locationValueString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.locationValueStringIndex, rowIndex, false);
                }
                String realmGet$supervisorValueString = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$supervisorValueString();
                if (realmGet$supervisorValueString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.supervisorValueStringIndex, rowIndex, realmGet$supervisorValueString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.supervisorValueStringIndex, rowIndex, false);
                }
                Date realmGet$dateValue = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$dateValue();
                if (realmGet$dateValue != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateValueIndex, rowIndex, realmGet$dateValue.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateValueIndex, rowIndex, false);
                }

                // Same list logic as in the single insertOrUpdate: rewrite in place on equal
                // sizes, otherwise clear and append, using cache to avoid writing an item twice.
                OsList stringDictValueOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stringDictValueIndex);
                RealmList<RealmMapString> stringDictValueList = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$stringDictValue();
                if (stringDictValueList != null && stringDictValueList.size() == stringDictValueOsList.size()) {
                    // For lists of equal lengths we're simply updating the list content directly.
                    int objectCount = stringDictValueList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmMapString stringDictValueItem = stringDictValueList.get(i);
                        Long cacheItemIndexstringDictValue = cache.get(stringDictValueItem);
                        if (cacheItemIndexstringDictValue == null) {
                            cacheItemIndexstringDictValue = com_renvelin_android_models_realm_RealmMapStringRealmProxy.insertOrUpdate(realm, stringDictValueItem, cache);
                        }
                        stringDictValueOsList.setRow(i, cacheItemIndexstringDictValue);
                    }
                } else {
                    // Otherwise we're clearing the original list and adding objects back into it.
                    stringDictValueOsList.removeAll();
                    if (stringDictValueList != null) {
                        for (RealmMapString stringDictValueItem : stringDictValueList) {
                            Long cacheItemIndexstringDictValue = cache.get(stringDictValueItem);
                            if (cacheItemIndexstringDictValue == null) {
                                cacheItemIndexstringDictValue = com_renvelin_android_models_realm_RealmMapStringRealmProxy.insertOrUpdate(realm, stringDictValueItem, cache);
                            }
                            stringDictValueOsList.addRow(cacheItemIndexstringDictValue);
                        }
                    }
                }

                OsList intDictValueOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.intDictValueIndex);
                RealmList<RealmMapInt> intDictValueList = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$intDictValue();
                if (intDictValueList != null && intDictValueList.size() == intDictValueOsList.size()) {
                    // For lists of equal lengths we're simply updating the list content directly.
                    int objectCount = intDictValueList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmMapInt intDictValueItem = intDictValueList.get(i);
                        Long cacheItemIndexintDictValue = cache.get(intDictValueItem);
                        if (cacheItemIndexintDictValue == null) {
                            cacheItemIndexintDictValue = com_renvelin_android_models_realm_RealmMapIntRealmProxy.insertOrUpdate(realm, intDictValueItem, cache);
                        }
                        intDictValueOsList.setRow(i, cacheItemIndexintDictValue);
                    }
                } else {
                    // Otherwise we're clearing the original list and adding objects back into it.
                    intDictValueOsList.removeAll();
                    if (intDictValueList != null) {
                        for (RealmMapInt intDictValueItem : intDictValueList) {
                            Long cacheItemIndexintDictValue = cache.get(intDictValueItem);
                            if (cacheItemIndexintDictValue == null) {
                                cacheItemIndexintDictValue = com_renvelin_android_models_realm_RealmMapIntRealmProxy.insertOrUpdate(realm, intDictValueItem, cache);
                            }
                            intDictValueOsList.addRow(cacheItemIndexintDictValue);
                        }
                    }
                }

                String realmGet$fieldName = ((com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) object).realmGet$fieldName();
                if (realmGet$fieldName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, realmGet$fieldName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth levels. cache maps each managed object to its copy
     * and the smallest depth it was copied at, so shared or cyclic objects lead to shared copies.
     * Returns null for a null input or when currentDepth already exceeds maxDepth.
     */
    public static EvaluationFormValueToSend createDetachedCopy(EvaluationFormValueToSend realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EvaluationFormValueToSend unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EvaluationFormValueToSend();
            // A new copy is registered before its fields and lists are filled, so a cycle back to
            // this object returns the same copy instead of recursing again.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (EvaluationFormValueToSend) cachedObject.object;
            }
            unmanagedObject = (EvaluationFormValueToSend) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface unmanagedCopy = (com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) unmanagedObject;
        com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface realmSource = (com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface) realmObject;
        // Scalar fields are copied through the interface accessors, which read the row on the
        // managed source.
        unmanagedCopy.realmSet$itemId(realmSource.realmGet$itemId());
        unmanagedCopy.realmSet$valueType(realmSource.realmGet$valueType());
        unmanagedCopy.realmSet$intValue(realmSource.realmGet$intValue());
        unmanagedCopy.realmSet$stringValue(realmSource.realmGet$stringValue());
        unmanagedCopy.realmSet$locationValueString(realmSource.realmGet$locationValueString());
        unmanagedCopy.realmSet$supervisorValueString(realmSource.realmGet$supervisorValueString());
        unmanagedCopy.realmSet$dateValue(realmSource.realmGet$dateValue());

        // Deep copy of stringDictValue
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$stringDictValue(null);
        } else {
            RealmList<RealmMapString> managedstringDictValueList = realmSource.realmGet$stringDictValue();
            RealmList<RealmMapString> unmanagedstringDictValueList = new RealmList<RealmMapString>();
            // The new list is attached before its items are copied, so the copy is already linked
            // to its parent while children recurse.
            unmanagedCopy.realmSet$stringDictValue(unmanagedstringDictValueList);
            // Children are copied one level deeper. For example, with maxDepth 2 starting from
            // depth 0, items are copied at depth 1 and their own links at depth 2.
            int nextDepth = currentDepth + 1;
            int size = managedstringDictValueList.size();
            for (int i = 0; i < size; i++) {
                RealmMapString item = com_renvelin_android_models_realm_RealmMapStringRealmProxy.createDetachedCopy(managedstringDictValueList.get(i), nextDepth, maxDepth, cache);
                unmanagedstringDictValueList.add(item);
            }
        }

        // Deep copy of intDictValue
        if (currentDepth == maxDepth) {
            // Same depth cutoff as stringDictValue: at maxDepth the intDictValue list is set to
            // null instead of copied.
            unmanagedCopy.realmSet$intDictValue(null);
        } else {
            RealmList<RealmMapInt> managedintDictValueList = realmSource.realmGet$intDictValue();
            RealmList<RealmMapInt> unmanagedintDictValueList = new RealmList<RealmMapInt>();
            unmanagedCopy.realmSet$intDictValue(unmanagedintDictValueList);
            int nextDepth = currentDepth + 1;
            int size = managedintDictValueList.size();
            for (int i = 0; i < size; i++) {
                // Each RealmMapInt is detached by its own proxy with the shared cache, so an item
                // reached twice maps to one unmanaged copy.
                RealmMapInt item = com_renvelin_android_models_realm_RealmMapIntRealmProxy.createDetachedCopy(managedintDictValueList.get(i), nextDepth, maxDepth, cache);
                unmanagedintDictValueList.add(item);
            }
        }
        // fieldName is copied after the lists; it is a scalar, so the order does not affect the
        // result.
        unmanagedCopy.realmSet$fieldName(realmSource.realmGet$fieldName());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Returns "Invalid object" once the proxy no longer refers to a valid row, instead of
        // reading cells that cannot be read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists every field, printing nulls as null and the two lists only by size. For example, a
        // two-item string list appears as {stringDictValue:RealmList<RealmMapString>[2]}.
        StringBuilder stringBuilder = new StringBuilder("EvaluationFormValueToSend = proxy[");
        stringBuilder.append("{itemId:");
        stringBuilder.append(realmGet$itemId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{valueType:");
        stringBuilder.append(realmGet$valueType() != null ? realmGet$valueType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{intValue:");
        stringBuilder.append(realmGet$intValue() != null ? realmGet$intValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stringValue:");
        stringBuilder.append(realmGet$stringValue() != null ? realmGet$stringValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationValueString:");
        stringBuilder.append(realmGet$locationValueString() != null ? realmGet$locationValueString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supervisorValueString:");
        stringBuilder.append(realmGet$supervisorValueString() != null ? realmGet$supervisorValueString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateValue:");
        stringBuilder.append(realmGet$dateValue() != null ? realmGet$dateValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stringDictValue:");
        stringBuilder.append("RealmList<RealmMapString>[").append(realmGet$stringDictValue().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{intDictValue:");
        stringBuilder.append("RealmList<RealmMapInt>[").append(realmGet$intDictValue().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldName:");
        stringBuilder.append(realmGet$fieldName() != null ? realmGet$fieldName() : "null");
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
        // The long row index is folded to int by XOR-ing its high and low halves. For example,
        // index 5 gives 5, and index 4294967296 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_renvelin_android_models_EvaluationFormValueToSendRealmProxy aEvaluationFormValueToSend = (com_renvelin_android_models_EvaluationFormValueToSendRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aEvaluationFormValueToSend.proxyState.getRealm$realm().getPath();
        // Null-aware comparison, where two null paths count as equal. The table name check below
        // follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEvaluationFormValueToSend.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aEvaluationFormValueToSend.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
