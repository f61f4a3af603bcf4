/*
 * Maps the EvaluationFormValue model onto a Realm table keyed by the string compositeId, plus
 * eleven other columns: seven scalars, two single links (Location, Supervisor) and two link lists
 * (RealmMapString, RealmMapInt). EvaluationFormValueColumnInfo resolves each column's index from
 * the schema, and a proxy instance reads and writes its one bound row through proxyState using
 * those indices. The static methods bring data in from JSON objects, JSON streams, unmanaged
 * object graphs and bulk inserts, and createDetachedCopy turns managed rows back into unmanaged
 * objects. Each place in this class that calls the proxy constructor first loads the thread's
 * object context with realm, row and column info, then clears it afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.renvelin.android.models.EvaluationFormValue;
import com.renvelin.android.models.Location;
import com.renvelin.android.models.Supervisor;
import com.renvelin.android.models.realm.RealmMapInt;
import com.renvelin.android.models.realm.RealmMapString;

import io.realm.exceptions.RealmException;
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

@SuppressWarnings("all")
public class com_renvelin_android_models_EvaluationFormValueRealmProxy extends EvaluationFormValue
    implements RealmObjectProxy, com_renvelin_android_models_EvaluationFormValueRealmProxyInterface {

    /**
     * Holds the native column index of every EvaluationFormValue property, looked up by property
     * name in the schema. Every getter, setter, builder call and native table write in this class
     * addresses columns only through these values, so a column order that differs from declaration
     * order still reads and writes the right cell.
     */
    static final class EvaluationFormValueColumnInfo extends ColumnInfo {
        /**
         * Each of these longs is filled from addColumnDetails with the matching property name; the
         * field and property names coincide here, so Java and internal names are the same string.
         */
        long compositeIdIndex;
        long itemIdIndex;
        long valueTypeIndex;
        long isFlaggedForUpdateIndex;
        long intValueIndex;
        long stringValueIndex;
        long locationValueIndex;
        long supervisorValueIndex;
        long dateValueIndex;
        long stringDictValueIndex;
        long intDictValueIndex;
        long fieldNameIndex;
        /**
         * Highest column index in the table, taken from the schema rather than counted here; copy
         * and update pass it to OsObjectBuilder to size the value buffer it fills before writing a
         * row.
         */
        long maxColumnIndexValue;

        /**
         * Builds the index set from live schema information; the object schema must contain a
         * class named exactly "EvaluationFormValue", the same string used by getSimpleClassName
         * and ClassNameHelper, or the lookup cannot find it.
         */
        EvaluationFormValueColumnInfo(OsSchemaInfo schemaInfo) {
            // Twelve is the number of column details registered below, one per persisted property,
            // so the base class can size its map without growing it.
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EvaluationFormValue");
            this.compositeIdIndex = addColumnDetails("compositeId", "compositeId", objectSchemaInfo);
            this.itemIdIndex = addColumnDetails("itemId", "itemId", objectSchemaInfo);
            this.valueTypeIndex = addColumnDetails("valueType", "valueType", objectSchemaInfo);
            this.isFlaggedForUpdateIndex = addColumnDetails("isFlaggedForUpdate", "isFlaggedForUpdate", objectSchemaInfo);
            this.intValueIndex = addColumnDetails("intValue", "intValue", objectSchemaInfo);
            this.stringValueIndex = addColumnDetails("stringValue", "stringValue", objectSchemaInfo);
            this.locationValueIndex = addColumnDetails("locationValue", "locationValue", objectSchemaInfo);
            this.supervisorValueIndex = addColumnDetails("supervisorValue", "supervisorValue", objectSchemaInfo);
            this.dateValueIndex = addColumnDetails("dateValue", "dateValue", objectSchemaInfo);
            this.stringDictValueIndex = addColumnDetails("stringDictValue", "stringDictValue", objectSchemaInfo);
            this.intDictValueIndex = addColumnDetails("intDictValue", "intDictValue", objectSchemaInfo);
            this.fieldNameIndex = addColumnDetails("fieldName", "fieldName", objectSchemaInfo);
            // Read after all columns are registered so it reflects the full table, including any
            // columns not declared in this model.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean); the base constructor records the mutability flag
         * and copy(src, this) then transfers all thirteen index values, so the new instance
         * answers the same lookups as the source.
         */
        EvaluationFormValueColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance carrying the same indices, letting the base class hand out an
         * independent snapshot that can be frozen or adjusted without touching this one.
         */
        @Override
        protected final ColumnInfo copy(boolean immutable) {
            return new EvaluationFormValueColumnInfo(this, immutable);
        }

        /**
         * Copies field by field between two instances of this exact subclass; the casts fail with
         * ClassCastException if either argument is a ColumnInfo for another model, so callers must
         * pair it with matching types.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final EvaluationFormValueColumnInfo srcInfo = (EvaluationFormValueColumnInfo) src;
            final EvaluationFormValueColumnInfo dstInfo = (EvaluationFormValueColumnInfo) dst;
            dstInfo.compositeIdIndex = srcInfo.compositeIdIndex;
            dstInfo.itemIdIndex = srcInfo.itemIdIndex;
            dstInfo.valueTypeIndex = srcInfo.valueTypeIndex;
            dstInfo.isFlaggedForUpdateIndex = srcInfo.isFlaggedForUpdateIndex;
            dstInfo.intValueIndex = srcInfo.intValueIndex;
            dstInfo.stringValueIndex = srcInfo.stringValueIndex;
            dstInfo.locationValueIndex = srcInfo.locationValueIndex;
            dstInfo.supervisorValueIndex = srcInfo.supervisorValueIndex;
            dstInfo.dateValueIndex = srcInfo.dateValueIndex;
            dstInfo.stringDictValueIndex = srcInfo.stringDictValueIndex;
            dstInfo.intDictValueIndex = srcInfo.intDictValueIndex;
            dstInfo.fieldNameIndex = srcInfo.fieldNameIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    /**
     * Built once at class load from createExpectedObjectSchemaInfo and shared by every caller of
     * getExpectedObjectSchemaInfo, so the property list describes this model identically
     * everywhere.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set together with proxyState in realm$injectObjectContext; both stay null until that method
     * runs, and every accessor dereferences them, so a proxy must be created through a path that
     * loaded the object context first.
     */
    private EvaluationFormValueColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row and carries the construction-time flags (accept
     * default values, excluded fields) that the setters consult while the object is still being
     * built.
     */
    private ProxyState<EvaluationFormValue> proxyState;
    /**
     * Lazily created wrappers over the two link lists; once built they are returned on every later
     * get, so the same RealmList instance observes the row's list for the lifetime of this proxy.
     */
    private RealmList<RealmMapInt> intDictValueRealmList;
    private RealmList<RealmMapString> stringDictValueRealmList;

    /**
     * The body calls proxyState, so realm$injectObjectContext must have populated it from the
     * thread's object context before this line runs; setConstructionFinished then switches the
     * setters from construction mode to normal writes.
     */
    com_renvelin_android_models_EvaluationFormValueRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info and the construction flags out of the thread-local object
     * context into this proxy; the callers in this class set that context immediately before
     * calling the constructor and clear it right after.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call is a no-op, so the first context injected wins and later context changes
        // cannot rebind an existing proxy to another row.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        this.columnInfo = (EvaluationFormValueColumnInfo) objectContext.getColumnInfo();
        this.proxyState = new ProxyState<EvaluationFormValue>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    /**
     * Reads straight from the bound row on each call instead of a Java field, so the value
     * reflects the current database state; checkIfValid first makes sure the owning Realm can
     * still be used from this thread.
     */
    @Override
    public String realmGet$compositeId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.compositeIdIndex);
    }

    /**
     * Primary key setter: during construction the key has already been written when the row was
     * created, so the call returns silently; after construction any call, even with the same
     * value, ends in RealmException.
     */
    @Override
    public void realmSet$compositeId(String value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the object is created
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The Realm check runs first, so on a closed or wrong-thread Realm that error is raised
        // instead of this one.
        throw new RealmException("Primary key field 'compositeId' cannot be changed after object was created.");
    }

    /**
     * The column holds a 64-bit integer and the cast narrows it to int; values stored through this
     * class come from int arguments, so they fit.
     */
    @Override
    public int realmGet$itemId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.itemIdIndex);
    }

    /**
     * Shares its shape with the other scalar setters: construction-mode writes go through the
     * table with the default-value flag, later writes go through the row after validating the
     * Realm.
     */
    @Override
    public void realmSet$itemId(int value) {
        if (proxyState.isUnderConstruction()) {
            // When the object context did not allow defaults, constructor-time assignments are
            // dropped so they cannot overwrite the values the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The trailing true marks the write as a default value rather than an explicit change.
            row.getTable().setLong(columnInfo.itemIdIndex, row.getIndex(), value, true);
            return;
        }
        // Outside construction every write is checked against the Realm's state before touching
        // the row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.itemIdIndex, value);
    }

    @Override
    public String realmGet$valueType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.valueTypeIndex);
    }

    /**
     * A null argument becomes a null cell through setNull, since the column is nullable; both
     * construction and normal mode keep this split between null and string writes.
     */
    @Override
    public void realmSet$valueType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    /**
     * The column is nullable, so the boxed Boolean can be null; the isNull check must come first
     * because getBoolean reads only a primitive.
     */
    @Override
    public Boolean realmGet$isFlaggedForUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        // Without this check a null cell would be returned as a primitive false and the absent
        // state would be lost.
        if (proxyState.getRow$realm().isNull(columnInfo.isFlaggedForUpdateIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFlaggedForUpdateIndex);
    }

    @Override
    public void realmSet$isFlaggedForUpdate(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    /**
     * Nullable integer column: an unset cell comes back as null, otherwise the stored long is
     * narrowed to int, so a stored 7 returns Integer 7.
     */
    @Override
    public Integer realmGet$intValue() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.intValueIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.intValueIndex);
    }

    /**
     * Follows the nullable scalar pattern: null clears the cell, any other value is widened to
     * long and written.
     */
    @Override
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
     * Returns null when the cell is null, as the column is declared not required in the schema.
     */
    @Override
    public String realmGet$stringValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stringValueIndex);
    }

    @Override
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
     * Returns a proxy bound to the Location row the link points at, or null when the link is
     * empty; a new wrapper is built by realm.get on each call, so repeated reads give distinct but
     * equal objects.
     */
    @Override
    public Location realmGet$locationValue() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.locationValueIndex)) {
            return null;
        }
        // getLink yields the target row index, and the false and empty list arguments mean the
        // resulting proxy takes no defaults and excludes no fields.
        return proxyState.getRealm$realm().get(Location.class, proxyState.getRow$realm().getLink(columnInfo.locationValueIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets the single Location link. In construction mode an unmanaged Location is first copied
     * into the Realm so the link can point at a real row; outside construction the value must
     * already be a valid managed object of this Realm.
     */
    @Override
    public void realmSet$locationValue(Location value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject lists in excludeFields each link the JSON supplies, so
            // a default assigned during construction does not create a Location that the JSON
            // value then replaces.
            if (proxyState.getExcludeFields$realm().contains("locationValue")) {
                return;
            }
            // copyToRealm writes the unmanaged object and its graph and returns the managed copy,
            // which replaces value so that a row index exists to link to.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.locationValueIndex);
                return;
            }
            // checkValidObject confirms the value is a managed object usable from this proxy's
            // Realm before its row index is read for the link.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.locationValueIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // Normal mode: a null value clears the link rather than deleting the target row, and a
        // non-null value is linked by its row index.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.locationValueIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.locationValueIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same read pattern as locationValue: empty link gives null, otherwise a fresh proxy for the
     * linked Supervisor row.
     */
    @Override
    public Supervisor realmGet$supervisorValue() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.supervisorValueIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Supervisor.class, proxyState.getRow$realm().getLink(columnInfo.supervisorValueIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors the Location link setter, including the excludeFields check during construction and
     * the copy of unmanaged values into the Realm.
     */
    @Override
    public void realmSet$supervisorValue(Supervisor value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("supervisorValue")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.supervisorValueIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.supervisorValueIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.supervisorValueIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.supervisorValueIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Nullable timestamp column; the null test precedes getDate so an empty cell is reported as
     * null.
     */
    @Override
    public Date realmGet$dateValue() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dateValueIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.dateValueIndex);
    }

    /**
     * Null clears the cell; any Date is stored as a timestamp through setDate in both construction
     * and normal mode.
     */
    @Override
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

    /**
     * Builds the RealmList on first access over the row's native link list and caches it, so later
     * calls skip the lookup and all callers share the one live list.
     */
    @Override
    public RealmList<RealmMapString> realmGet$stringDictValue() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (stringDictValueRealmList != null) {
            return stringDictValueRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stringDictValueIndex);
            stringDictValueRealmList = new RealmList<RealmMapString>(RealmMapString.class, osList, proxyState.getRealm$realm());
            return stringDictValueRealmList;
        }
    }

    /**
     * Replaces the contents of the stored RealmMapString list with value. During construction an
     * unmanaged list is first turned into a list of managed items; then, in both modes, the native
     * list is rewritten element by element or rebuilt.
     */
    @Override
    public void realmSet$stringDictValue(RealmList<RealmMapString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("stringDictValue")) {
                return;
            }
            // An unmanaged list cannot be linked directly, so a new RealmList is filled with
            // managed items and takes the place of value; the caller's list object is left as it
            // was.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmMapString> original = value;
                value = new RealmList<RealmMapString>();
                for (RealmMapString item : original) {
                    // Null entries and items already managed are kept as they are; only unmanaged
                    // items go through copyToRealm.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Construction mode has no return here, so execution falls through and writes the list
        // with the same code as a normal set.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.stringDictValueIndex);
        // Example: the stored list has 3 entries and value has 3, so three setRow calls overwrite
        // positions 0 to 2; if value had 2 entries, the list is emptied and 2 addRow calls rebuild
        // it.
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, we need to set each element directly as this takes less time
            // than deleting everything.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // In all other cases we just remove all the existing items and add them back again.
            links.removeAll();
            // A null value therefore leaves the stored list empty rather than absent, since a link
            // list column cannot itself be null.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily created, cached wrapper over the RealmMapInt link list, built the same way as the
     * string list getter.
     */
    @Override
    public RealmList<RealmMapInt> realmGet$intDictValue() {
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
     * Same replacement rules as realmSet$stringDictValue, applied to RealmMapInt items: unmanaged
     * items are copied in during construction, equal lengths rewrite in place, other lengths or
     * null rebuild from empty.
     */
    @Override
    public void realmSet$intDictValue(RealmList<RealmMapInt> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("intDictValue")) {
                return;
            }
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
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.intDictValueIndex);
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, we need to set each element directly as this takes less time
            // than deleting everything.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // In all other cases we just remove all the existing items and add them back again.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns null for an unset cell; like the other string columns it is not required in the
     * schema.
     */
    @Override
    public String realmGet$fieldName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fieldNameIndex);
    }

    /**
     * Standard nullable string setter honouring the accept-default flag during construction.
     */
    @Override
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

    /**
     * Describes the table this proxy expects: twelve persisted properties and no computed ones,
     * each with its type and its primary key, indexed and required flags; Realm compares this
     * against the stored schema.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EvaluationFormValue", 12, 0);
        // compositeId is the primary key and indexed but not required, so a null primary key is
        // permitted and the lookups in this class search for it with findFirstNull.
        builder.addPersistedProperty("compositeId", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        // itemId is required, which is why a null itemId in JSON raises IllegalArgumentException
        // instead of clearing the cell.
        builder.addPersistedProperty("itemId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("valueType", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("isFlaggedForUpdate", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("intValue", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("stringValue", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Link properties carry the target class name instead of flags; OBJECT means a single
        // nullable reference.
        builder.addPersistedLinkProperty("locationValue", RealmFieldType.OBJECT, "Location");
        builder.addPersistedLinkProperty("supervisorValue", RealmFieldType.OBJECT, "Supervisor");
        builder.addPersistedProperty("dateValue", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // LIST link properties hold ordered references to rows of the named class; the same row
        // may appear at several positions.
        builder.addPersistedLinkProperty("stringDictValue", RealmFieldType.LIST, "RealmMapString");
        builder.addPersistedLinkProperty("intDictValue", RealmFieldType.LIST, "RealmMapInt");
        builder.addPersistedProperty("fieldName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Exposes the single schema description built at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Entry point for building a column index set from a live schema.
     */
    public static EvaluationFormValueColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EvaluationFormValueColumnInfo(schemaInfo);
    }

    /**
     * Class name string under which this model's table is looked up.
     */
    public static String getSimpleClassName() {
        return "EvaluationFormValue";
    }

    /**
     * Keeps the internal class name as a compile-time constant, matching the name used in the
     * schema builder and column lookup.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EvaluationFormValue";
    }

    /**
     * Applies a JSONObject to an EvaluationFormValue. With update true it first looks for a row
     * with the same compositeId and edits it in place; otherwise, or if none matches, it creates a
     * new row from the key. Only keys present in the JSON are written, so absent keys leave
     * existing values untouched.
     */
    @SuppressWarnings("cast")
    public static EvaluationFormValue createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects link fields that the JSON will set, so construction does not build default
        // objects for them; capacity 4 matches the four link fields checked below.
        final List<String> excludeFields = new ArrayList<String>(4);
        com_renvelin_android_models_EvaluationFormValueRealmProxy obj = null;
        // Lookup by primary key: a row found here is wrapped without defaults, and the creation
        // branch below is skipped.
        if (update) {
            Table table = realm.getTable(EvaluationFormValue.class);
            EvaluationFormValueColumnInfo columnInfo = (EvaluationFormValueColumnInfo) realm.getSchema().getColumnInfo(EvaluationFormValue.class);
            long pkColumnIndex = columnInfo.compositeIdIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so JSON without compositeId
            // searches for the row with a null key in update mode.
            if (json.isNull("compositeId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("compositeId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The row proxy is bound with acceptDefaultValue false, so constructor-time
                    // assignments do not overwrite the existing row's data.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(EvaluationFormValue.class), false, Collections.<String> emptyList());
                    obj = new com_renvelin_android_models_EvaluationFormValueRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving stale context
                    // on this thread for the next proxy.
                    objectContext.clear();
                }
            }
        }
        // Creation path: the primary key must appear in the JSON, either as a string or as
        // explicit null, and createObjectInternal creates the row with that key and accepts
        // defaults except for the excluded link fields.
        if (obj == null) {
            if (json.has("locationValue")) {
                excludeFields.add("locationValue");
            }
            if (json.has("supervisorValue")) {
                excludeFields.add("supervisorValue");
            }
            if (json.has("stringDictValue")) {
                excludeFields.add("stringDictValue");
            }
            if (json.has("intDictValue")) {
                excludeFields.add("intDictValue");
            }
            if (json.has("compositeId")) {
                if (json.isNull("compositeId")) {
                    obj = (com_renvelin_android_models_EvaluationFormValueRealmProxy) realm.createObjectInternal(EvaluationFormValue.class, null, true, excludeFields);
                } else {
                    obj = (com_renvelin_android_models_EvaluationFormValueRealmProxy) realm.createObjectInternal(EvaluationFormValue.class, json.getString("compositeId"), true, excludeFields);
                }
            } else {
                // Reached when no existing row was reused and the JSON lacks compositeId, so no
                // row can be created.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compositeId'.");
            }
        }

        // Each remaining property follows the same pattern: skipped when absent, cleared on
        // explicit null, set otherwise; for itemId the null case throws because the column is
        // required.
        if (json.has("itemId")) {
            if (json.isNull("itemId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'itemId' to null.");
            } else {
                obj.realmSet$itemId((int) json.getInt("itemId"));
            }
        }
        if (json.has("valueType")) {
            if (json.isNull("valueType")) {
                obj.realmSet$valueType(null);
            } else {
                obj.realmSet$valueType((String) json.getString("valueType"));
            }
        }
        if (json.has("isFlaggedForUpdate")) {
            if (json.isNull("isFlaggedForUpdate")) {
                obj.realmSet$isFlaggedForUpdate(null);
            } else {
                obj.realmSet$isFlaggedForUpdate((boolean) json.getBoolean("isFlaggedForUpdate"));
            }
        }
        if (json.has("intValue")) {
            if (json.isNull("intValue")) {
                obj.realmSet$intValue(null);
            } else {
                obj.realmSet$intValue((int) json.getInt("intValue"));
            }
        }
        if (json.has("stringValue")) {
            if (json.isNull("stringValue")) {
                obj.realmSet$stringValue(null);
            } else {
                obj.realmSet$stringValue((String) json.getString("stringValue"));
            }
        }
        // Nested objects are created or updated recursively with the same update flag, and the
        // returned managed Location is then linked.
        if (json.has("locationValue")) {
            if (json.isNull("locationValue")) {
                obj.realmSet$locationValue(null);
            } else {
                Location locationValueObj = com_renvelin_android_models_LocationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("locationValue"), update);
                obj.realmSet$locationValue(locationValueObj);
            }
        }
        if (json.has("supervisorValue")) {
            if (json.isNull("supervisorValue")) {
                obj.realmSet$supervisorValue(null);
            } else {
                Supervisor supervisorValueObj = com_renvelin_android_models_SupervisorRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("supervisorValue"), update);
                obj.realmSet$supervisorValue(supervisorValueObj);
            }
        }
        if (json.has("dateValue")) {
            if (json.isNull("dateValue")) {
                obj.realmSet$dateValue(null);
            } else {
                // A string value goes through JsonUtils.stringToDate; any other value is read with
                // getLong as milliseconds since the epoch, so 0 gives 1970-01-01T00:00:00Z.
                Object timestamp = json.get("dateValue");
                if (timestamp instanceof String) {
                    obj.realmSet$dateValue(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$dateValue(new Date(json.getLong("dateValue")));
                }
            }
        }
        if (json.has("stringDictValue")) {
            if (json.isNull("stringDictValue")) {
                obj.realmSet$stringDictValue(null);
            } else {
                // The existing list is cleared first so the JSON array replaces the stored
                // contents; an empty array leaves an empty list, and each element is itself
                // created or updated from its own JSON object.
                obj.realmGet$stringDictValue().clear();
                JSONArray array = json.getJSONArray("stringDictValue");
                for (int i = 0; i < array.length(); i++) {
                    RealmMapString item = com_renvelin_android_models_realm_RealmMapStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$stringDictValue().add(item);
                }
            }
        }
        if (json.has("intDictValue")) {
            if (json.isNull("intDictValue")) {
                obj.realmSet$intDictValue(null);
            } else {
                obj.realmGet$intDictValue().clear();
                JSONArray array = json.getJSONArray("intDictValue");
                for (int i = 0; i < array.length(); i++) {
                    RealmMapInt item = com_renvelin_android_models_realm_RealmMapIntRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$intDictValue().add(item);
                }
            }
        }
        if (json.has("fieldName")) {
            if (json.isNull("fieldName")) {
                obj.realmSet$fieldName(null);
            } else {
                obj.realmSet$fieldName((String) json.getString("fieldName"));
            }
        }
        // obj is non-null here: the update lookup or the creation branch assigned it, or the
        // exception above fired.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged EvaluationFormValue and then copies it into the
     * Realm. Unlike the JSONObject variant it never looks up existing rows, so a compositeId
     * already present in the table leads to whatever copyToRealm does with a duplicate key.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static EvaluationFormValue createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Working on an unmanaged object lets fields arrive in any order, including compositeId
        // after other fields, since nothing is written to the Realm until the end.
        final EvaluationFormValue obj = new EvaluationFormValue();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // peek distinguishes an explicit JSON null from a string; null must be consumed with
            // skipValue before moving on, or the reader would stay on that token.
            if (name.equals("compositeId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$compositeId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$compositeId(null);
                }
                // Set whether the key was a string or null, because a null primary key is allowed;
                // only total absence is rejected after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("itemId")) {
                // The null token is consumed before throwing, leaving the reader positioned after
                // the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'itemId' to null.");
                } else {
                    obj.realmSet$itemId((int) reader.nextInt());
                }
            } else if (name.equals("valueType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$valueType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$valueType(null);
                }
            } else if (name.equals("isFlaggedForUpdate")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isFlaggedForUpdate((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$isFlaggedForUpdate(null);
                }
            } else if (name.equals("intValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$intValue((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    obj.realmSet$intValue(null);
                }
            } else if (name.equals("stringValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$stringValue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$stringValue(null);
                }
            } else if (name.equals("locationValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$locationValue(null);
                } else {
                    Location locationValueObj = com_renvelin_android_models_LocationRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$locationValue(locationValueObj);
                }
            } else if (name.equals("supervisorValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$supervisorValue(null);
                } else {
                    Supervisor supervisorValueObj = com_renvelin_android_models_SupervisorRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$supervisorValue(supervisorValueObj);
                }
            } else if (name.equals("dateValue")) {
                // A number token is read as epoch milliseconds and any other non-null token as a
                // date string parsed by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$dateValue(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$dateValue(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$dateValue(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("stringDictValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$stringDictValue(null);
                } else {
                    // A fresh unmanaged list is installed before the loop, so repeated keys in the
                    // stream replace rather than merge earlier entries.
                    obj.realmSet$stringDictValue(new RealmList<RealmMapString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmMapString item = com_renvelin_android_models_realm_RealmMapStringRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$stringDictValue().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("intDictValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$intDictValue(null);
                } else {
                    obj.realmSet$intDictValue(new RealmList<RealmMapInt>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmMapInt item = com_renvelin_android_models_realm_RealmMapIntRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$intDictValue().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("fieldName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$fieldName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$fieldName(null);
                }
            } else {
                // Names not known to the model are skipped with their whole value, including
                // nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject so the entire object has been consumed even when the key is
        // missing.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compositeId'.");
        }
        // copyToRealm turns the unmanaged graph into managed rows and returns the managed copy
        // rather than obj itself.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed EvaluationFormValue for object in realm. Managed objects of the same Realm
     * file are returned as is and already processed ones come from the cache; with update true an
     * existing row with the same compositeId is overwritten through update, and otherwise copy
     * inserts a new row.
     */
    public static EvaluationFormValue copyOrUpdate(Realm realm, EvaluationFormValueColumnInfo columnInfo, EvaluationFormValue object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Managed objects are tied to the thread of their Realm, so an object from another
            // thread is rejected before any of its fields are read.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object already lives in this Realm, so no copy is needed.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the managed objects created for them in this operation; a
        // hit means this object was already handled, for example through a circular link.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EvaluationFormValue) cachedRealmObject;
        }

        EvaluationFormValue realmObject = null;
        boolean canUpdate = update;
        // Primary key lookup: a match yields a proxy over the existing row for update, and no
        // match turns canUpdate off so copy creates a new row.
        if (canUpdate) {
            Table table = realm.getTable(EvaluationFormValue.class);
            long pkColumnIndex = columnInfo.compositeIdIndex;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$compositeId();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Bound without defaults so that the existing row's values survive
                    // construction of the proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_renvelin_android_models_EvaluationFormValueRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update needs the existing proxy in realmObject; copy receives the original update flag
        // so nested objects are copied or updated consistently.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts newObject as a new row. Scalar columns, including the primary key, are collected in
     * an OsObjectBuilder and written in one createNewObject call; links and lists are set
     * afterwards on the new proxy.
     */
    public static EvaluationFormValue copy(Realm realm, EvaluationFormValueColumnInfo columnInfo, EvaluationFormValue newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EvaluationFormValue) cachedRealmObject;
        }

        // The builder is sized by maxColumnIndexValue from the column info and carries the import
        // flags to the native write.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(EvaluationFormValue.class), columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.compositeIdIndex, ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) newObject).realmGet$compositeId());
        builder.addInteger(columnInfo.itemIdIndex, ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) newObject).realmGet$itemId());
        builder.addString(columnInfo.valueTypeIndex, ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) newObject).realmGet$valueType());
        builder.addBoolean(columnInfo.isFlaggedForUpdateIndex, ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) newObject).realmGet$isFlaggedForUpdate());
        builder.addInteger(columnInfo.intValueIndex, ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) newObject).realmGet$intValue());
        builder.addString(columnInfo.stringValueIndex, ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) newObject).realmGet$stringValue());
        builder.addDate(columnInfo.dateValueIndex, ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) newObject).realmGet$dateValue());
        builder.addString(columnInfo.fieldNameIndex, ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) newObject).realmGet$fieldName());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds a proxy to the freshly created row; setting links through this
        // proxy runs the normal, post-construction setter paths.
        com_renvelin_android_models_EvaluationFormValueRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Location locationValueObj = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) newObject).realmGet$locationValue();
        // A null source link clears the new row's link; a non-null one is resolved from the cache
        // first, or copied or updated recursively with the same flag.
        if (locationValueObj == null) {
            realmObjectCopy.realmSet$locationValue(null);
        } else {
            // The cache lookup lets two fields that reference the same source Location end up
            // linked to the same managed row.
            Location cachelocationValue = (Location) cache.get(locationValueObj);
            if (cachelocationValue != null) {
                realmObjectCopy.realmSet$locationValue(cachelocationValue);
            } else {
                realmObjectCopy.realmSet$locationValue(com_renvelin_android_models_LocationRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_LocationRealmProxy.LocationColumnInfo) realm.getSchema().getColumnInfo(Location.class), locationValueObj, update, cache, flags));
            }
        }
        Supervisor supervisorValueObj = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) newObject).realmGet$supervisorValue();
        if (supervisorValueObj == null) {
            realmObjectCopy.realmSet$supervisorValue(null);
        } else {
            Supervisor cachesupervisorValue = (Supervisor) cache.get(supervisorValueObj);
            if (cachesupervisorValue != null) {
                realmObjectCopy.realmSet$supervisorValue(cachesupervisorValue);
            } else {
                realmObjectCopy.realmSet$supervisorValue(com_renvelin_android_models_SupervisorRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_SupervisorRealmProxy.SupervisorColumnInfo) realm.getSchema().getColumnInfo(Supervisor.class), supervisorValueObj, update, cache, flags));
            }
        }
        RealmList<RealmMapString> stringDictValueList = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) newObject).realmGet$stringDictValue();
        // A null source list leaves the new row's list untouched; a non-null one is cleared and
        // refilled item by item.
        if (stringDictValueList != null) {
            RealmList<RealmMapString> stringDictValueRealmList = realmObjectCopy.realmGet$stringDictValue();
            // The list belongs to a row just created and starts empty, so clear has nothing to
            // remove and only guarantees an empty start.
            stringDictValueRealmList.clear();
            for (int i = 0; i < stringDictValueList.size(); i++) {
                RealmMapString item = stringDictValueList.get(i);
                RealmMapString cacheitem = (RealmMapString) cache.get(item);
                if (cacheitem != null) {
                    stringDictValueRealmList.add(cacheitem);
                } else {
                    stringDictValueRealmList.add(com_renvelin_android_models_realm_RealmMapStringRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_realm_RealmMapStringRealmProxy.RealmMapStringColumnInfo) realm.getSchema().getColumnInfo(RealmMapString.class), item, update, cache, flags));
                }
            }
        }

        RealmList<RealmMapInt> intDictValueList = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) newObject).realmGet$intDictValue();
        if (intDictValueList != null) {
            RealmList<RealmMapInt> intDictValueRealmList = realmObjectCopy.realmGet$intDictValue();
            intDictValueRealmList.clear();
            for (int i = 0; i < intDictValueList.size(); i++) {
                RealmMapInt item = intDictValueList.get(i);
                RealmMapInt cacheitem = (RealmMapInt) cache.get(item);
                if (cacheitem != null) {
                    intDictValueRealmList.add(cacheitem);
                } else {
                    intDictValueRealmList.add(com_renvelin_android_models_realm_RealmMapIntRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_realm_RealmMapIntRealmProxy.RealmMapIntColumnInfo) realm.getSchema().getColumnInfo(RealmMapInt.class), item, update, cache, flags));
                }
            }
        }

        // Returns the new proxy, which cache also holds under newObject.
        return realmObjectCopy;
    }

    /**
     * Writes object as a new row through direct native table calls without creating a proxy,
     * returning its row index. A managed object from the same Realm file is not copied, and an
     * existing row with the same compositeId raises a duplicate primary key error.
     */
    public static long insert(Realm realm, EvaluationFormValue object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Objects already living in this Realm file are not written again; their own row index
            // is returned.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(EvaluationFormValue.class);
        long tableNativePtr = table.getNativePtr();
        EvaluationFormValueColumnInfo columnInfo = (EvaluationFormValueColumnInfo) realm.getSchema().getColumnInfo(EvaluationFormValue.class);
        long pkColumnIndex = columnInfo.compositeIdIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$compositeId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Example: inserting compositeId "x" into a table that already contains "x" finds a row,
        // so throwDuplicatePrimaryKeyException is called instead of creating a second row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recording the row before following links lets a linked object that points back here find
        // this row in the cache instead of inserting it again.
        cache.put(object, rowIndex);
        // itemId is a primitive int, so it is written unconditionally; nullable fields below are
        // written only when non-null, leaving the fresh row's default in the cell.
        Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$itemId(), false);
        String realmGet$valueType = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$valueType();
        if (realmGet$valueType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueTypeIndex, rowIndex, realmGet$valueType, false);
        }
        Boolean realmGet$isFlaggedForUpdate = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$isFlaggedForUpdate();
        if (realmGet$isFlaggedForUpdate != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFlaggedForUpdateIndex, rowIndex, realmGet$isFlaggedForUpdate, false);
        }
        Integer realmGet$intValue = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$intValue();
        if (realmGet$intValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.intValueIndex, rowIndex, realmGet$intValue, false);
        }
        String realmGet$stringValue = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$stringValue();
        if (realmGet$stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stringValueIndex, rowIndex, realmGet$stringValue, false);
        }

        Location locationValueObj = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$locationValue();
        if (locationValueObj != null) {
            // Linked objects are inserted recursively only when not already in cache, so shared or
            // circular references map to one row.
            Long cachelocationValue = cache.get(locationValueObj);
            if (cachelocationValue == null) {
                cachelocationValue = com_renvelin_android_models_LocationRealmProxy.insert(realm, locationValueObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.locationValueIndex, rowIndex, cachelocationValue, false);
        }

        Supervisor supervisorValueObj = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$supervisorValue();
        if (supervisorValueObj != null) {
            Long cachesupervisorValue = cache.get(supervisorValueObj);
            if (cachesupervisorValue == null) {
                cachesupervisorValue = com_renvelin_android_models_SupervisorRealmProxy.insert(realm, supervisorValueObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.supervisorValueIndex, rowIndex, cachesupervisorValue, false);
        }

        java.util.Date realmGet$dateValue = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$dateValue();
        if (realmGet$dateValue != null) {
            // Dates are stored as their millisecond value from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateValueIndex, rowIndex, realmGet$dateValue.getTime(), false);
        }

        RealmList<RealmMapString> stringDictValueList = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$stringDictValue();
        // Items are appended to the new row's list in source order; a null source list leaves the
        // list empty.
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

        RealmList<RealmMapInt> intDictValueList = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$intDictValue();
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

        String realmGet$fieldName = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$fieldName();
        if (realmGet$fieldName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, realmGet$fieldName, false);
        }
        // The row index is also what the caller's cache now maps this object to.
        return rowIndex;
    }

    /**
     * Bulk form of insert: it resolves the table, native pointer and column info once, then writes
     * each object from the iterator with the same rules, including the duplicate primary key
     * error.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EvaluationFormValue.class);
        long tableNativePtr = table.getNativePtr();
        EvaluationFormValueColumnInfo columnInfo = (EvaluationFormValueColumnInfo) realm.getSchema().getColumnInfo(EvaluationFormValue.class);
        long pkColumnIndex = columnInfo.compositeIdIndex;
        EvaluationFormValue object = null;
        while (objects.hasNext()) {
            object = (EvaluationFormValue) objects.next();
            // Objects already in cache, for example ones reached earlier through a link, are
            // skipped so each is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    // Managed objects of this Realm file are recorded with their existing row
                    // index instead of being inserted.
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$compositeId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A key already present in the table, including one inserted earlier in this
                    // same batch, raises the duplicate error.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$itemId(), false);
                String realmGet$valueType = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$valueType();
                if (realmGet$valueType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueTypeIndex, rowIndex, realmGet$valueType, false);
                }
                Boolean realmGet$isFlaggedForUpdate = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$isFlaggedForUpdate();
                if (realmGet$isFlaggedForUpdate != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isFlaggedForUpdateIndex, rowIndex, realmGet$isFlaggedForUpdate, false);
                }
                Integer realmGet$intValue = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$intValue();
                if (realmGet$intValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.intValueIndex, rowIndex, realmGet$intValue, false);
                }
                String realmGet$stringValue = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$stringValue();
                if (realmGet$stringValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stringValueIndex, rowIndex, realmGet$stringValue, false);
                }

                Location locationValueObj = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$locationValue();
                if (locationValueObj != null) {
                    Long cachelocationValue = cache.get(locationValueObj);
                    if (cachelocationValue == null) {
                        cachelocationValue = com_renvelin_android_models_LocationRealmProxy.insert(realm, locationValueObj, cache);
                    }
                    // Links are set here through the Table object rather than the static native
                    // call; the arguments are the same as in single insert.
                    table.setLink(columnInfo.locationValueIndex, rowIndex, cachelocationValue, false);
                }

                Supervisor supervisorValueObj = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$supervisorValue();
                if (supervisorValueObj != null) {
                    Long cachesupervisorValue = cache.get(supervisorValueObj);
                    if (cachesupervisorValue == null) {
                        cachesupervisorValue = com_renvelin_android_models_SupervisorRealmProxy.insert(realm, supervisorValueObj, cache);
                    }
                    table.setLink(columnInfo.supervisorValueIndex, rowIndex, cachesupervisorValue, false);
                }

                java.util.Date realmGet$dateValue = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$dateValue();
                if (realmGet$dateValue != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateValueIndex, rowIndex, realmGet$dateValue.getTime(), false);
                }

                RealmList<RealmMapString> stringDictValueList = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$stringDictValue();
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

                RealmList<RealmMapInt> intDictValueList = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$intDictValue();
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

                String realmGet$fieldName = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$fieldName();
                if (realmGet$fieldName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, realmGet$fieldName, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same compositeId is reused and every column is
     * overwritten, so fields that are null on object clear the stored value. Links and lists are
     * resolved with insertOrUpdate recursively, and the row index is returned.
     */
    public static long insertOrUpdate(Realm realm, EvaluationFormValue object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(EvaluationFormValue.class);
        long tableNativePtr = table.getNativePtr();
        EvaluationFormValueColumnInfo columnInfo = (EvaluationFormValueColumnInfo) realm.getSchema().getColumnInfo(EvaluationFormValue.class);
        long pkColumnIndex = columnInfo.compositeIdIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$compositeId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No error on a match: the found row is the one that gets updated.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$itemId(), false);
        String realmGet$valueType = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$valueType();
        if (realmGet$valueType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueTypeIndex, rowIndex, realmGet$valueType, false);
        } else {
            // Unlike insert, null values are written explicitly, because the row may hold data
            // from an earlier write that must be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.valueTypeIndex, rowIndex, false);
        }
        Boolean realmGet$isFlaggedForUpdate = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$isFlaggedForUpdate();
        if (realmGet$isFlaggedForUpdate != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFlaggedForUpdateIndex, rowIndex, realmGet$isFlaggedForUpdate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isFlaggedForUpdateIndex, rowIndex, false);
        }
        Integer realmGet$intValue = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$intValue();
        if (realmGet$intValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.intValueIndex, rowIndex, realmGet$intValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.intValueIndex, rowIndex, false);
        }
        String realmGet$stringValue = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$stringValue();
        if (realmGet$stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stringValueIndex, rowIndex, realmGet$stringValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stringValueIndex, rowIndex, false);
        }

        Location locationValueObj = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$locationValue();
        if (locationValueObj != null) {
            Long cachelocationValue = cache.get(locationValueObj);
            if (cachelocationValue == null) {
                cachelocationValue = com_renvelin_android_models_LocationRealmProxy.insertOrUpdate(realm, locationValueObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.locationValueIndex, rowIndex, cachelocationValue, false);
        } else {
            // A null link on object removes the row's existing link; the target row itself stays
            // in the table.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.locationValueIndex, rowIndex);
        }

        Supervisor supervisorValueObj = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$supervisorValue();
        if (supervisorValueObj != null) {
            Long cachesupervisorValue = cache.get(supervisorValueObj);
            if (cachesupervisorValue == null) {
                cachesupervisorValue = com_renvelin_android_models_SupervisorRealmProxy.insertOrUpdate(realm, supervisorValueObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.supervisorValueIndex, rowIndex, cachesupervisorValue, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.supervisorValueIndex, rowIndex);
        }

        java.util.Date realmGet$dateValue = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$dateValue();
        if (realmGet$dateValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateValueIndex, rowIndex, realmGet$dateValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateValueIndex, rowIndex, false);
        }

        // The OsList is bound to the row's list column before comparing sizes, since the row may
        // already hold items.
        OsList stringDictValueOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stringDictValueIndex);
        RealmList<RealmMapString> stringDictValueList = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$stringDictValue();
        // Example: stored list of 2 and object list of 2 gives two setRow calls; stored 2 against
        // new 3 empties the list and appends 3 rows; a null object list just empties it.
        if (stringDictValueList != null && stringDictValueList.size() == stringDictValueOsList.size()) {
            // For lists of equal lengths, each element is set directly instead of clearing the list.
            int objects = stringDictValueList.size();
            for (int i = 0; i < objects; i++) {
                RealmMapString stringDictValueItem = stringDictValueList.get(i);
                Long cacheItemIndexstringDictValue = cache.get(stringDictValueItem);
                if (cacheItemIndexstringDictValue == null) {
                    cacheItemIndexstringDictValue = com_renvelin_android_models_realm_RealmMapStringRealmProxy.insertOrUpdate(realm, stringDictValueItem, cache);
                }
                stringDictValueOsList.setRow(i, cacheItemIndexstringDictValue);
            }
        } else {
            // Otherwise we remove the existing and recreate list from scratch.
            stringDictValueOsList.removeAll();
            // Null skips the refill, so the list stays empty after removeAll.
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
        RealmList<RealmMapInt> intDictValueList = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$intDictValue();
        if (intDictValueList != null && intDictValueList.size() == intDictValueOsList.size()) {
            // For lists of equal lengths, each element is set directly instead of clearing the list.
            int objects = intDictValueList.size();
            for (int i = 0; i < objects; i++) {
                RealmMapInt intDictValueItem = intDictValueList.get(i);
                Long cacheItemIndexintDictValue = cache.get(intDictValueItem);
                if (cacheItemIndexintDictValue == null) {
                    cacheItemIndexintDictValue = com_renvelin_android_models_realm_RealmMapIntRealmProxy.insertOrUpdate(realm, intDictValueItem, cache);
                }
                intDictValueOsList.setRow(i, cacheItemIndexintDictValue);
            }
        } else {
            // Otherwise we remove the existing and recreate list from scratch.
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

        String realmGet$fieldName = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$fieldName();
        if (realmGet$fieldName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, realmGet$fieldName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, false);
        }
        // Returns the created or reused row index.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the table lookups hoisted out of the loop; per-object rules
     * match the single version, including explicit nulls and list reconciliation.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EvaluationFormValue.class);
        long tableNativePtr = table.getNativePtr();
        EvaluationFormValueColumnInfo columnInfo = (EvaluationFormValueColumnInfo) realm.getSchema().getColumnInfo(EvaluationFormValue.class);
        long pkColumnIndex = columnInfo.compositeIdIndex;
        EvaluationFormValue object = null;
        while (objects.hasNext()) {
            object = (EvaluationFormValue) objects.next();
            // Skips objects already handled in this operation, so an object reached both through a
            // link and through the iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$compositeId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Reuses a row with the same key; a key repeated within one batch makes the later
                // object overwrite the earlier one's values.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$itemId(), false);
                String realmGet$valueType = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$valueType();
                if (realmGet$valueType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueTypeIndex, rowIndex, realmGet$valueType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.valueTypeIndex, rowIndex, false);
                }
                Boolean realmGet$isFlaggedForUpdate = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$isFlaggedForUpdate();
                if (realmGet$isFlaggedForUpdate != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isFlaggedForUpdateIndex, rowIndex, realmGet$isFlaggedForUpdate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isFlaggedForUpdateIndex, rowIndex, false);
                }
                Integer realmGet$intValue = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$intValue();
                if (realmGet$intValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.intValueIndex, rowIndex, realmGet$intValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.intValueIndex, rowIndex, false);
                }
                String realmGet$stringValue = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$stringValue();
                if (realmGet$stringValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stringValueIndex, rowIndex, realmGet$stringValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stringValueIndex, rowIndex, false);
                }

                Location locationValueObj = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$locationValue();
                if (locationValueObj != null) {
                    Long cachelocationValue = cache.get(locationValueObj);
                    if (cachelocationValue == null) {
                        cachelocationValue = com_renvelin_android_models_LocationRealmProxy.insertOrUpdate(realm, locationValueObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.locationValueIndex, rowIndex, cachelocationValue, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.locationValueIndex, rowIndex);
                }

                Supervisor supervisorValueObj = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$supervisorValue();
                if (supervisorValueObj != null) {
                    Long cachesupervisorValue = cache.get(supervisorValueObj);
                    if (cachesupervisorValue == null) {
                        cachesupervisorValue = com_renvelin_android_models_SupervisorRealmProxy.insertOrUpdate(realm, supervisorValueObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.supervisorValueIndex, rowIndex, cachesupervisorValue, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.supervisorValueIndex, rowIndex);
                }

                java.util.Date realmGet$dateValue = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$dateValue();
                if (realmGet$dateValue != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateValueIndex, rowIndex, realmGet$dateValue.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateValueIndex, rowIndex, false);
                }

                OsList stringDictValueOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stringDictValueIndex);
                RealmList<RealmMapString> stringDictValueList = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$stringDictValue();
                if (stringDictValueList != null && stringDictValueList.size() == stringDictValueOsList.size()) {
                    // For lists of equal lengths, each element is set directly instead of clearing the list.
                    int objectsCount = stringDictValueList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        RealmMapString stringDictValueItem = stringDictValueList.get(i);
                        Long cacheItemIndexstringDictValue = cache.get(stringDictValueItem);
                        if (cacheItemIndexstringDictValue == null) {
                            cacheItemIndexstringDictValue = com_renvelin_android_models_realm_RealmMapStringRealmProxy.insertOrUpdate(realm, stringDictValueItem, cache);
                        }
                        stringDictValueOsList.setRow(i, cacheItemIndexstringDictValue);
                    }
                } else {
                    // Otherwise we remove the existing and recreate list from scratch.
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
                RealmList<RealmMapInt> intDictValueList = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$intDictValue();
                if (intDictValueList != null && intDictValueList.size() == intDictValueOsList.size()) {
                    // For lists of equal lengths, each element is set directly instead of clearing the list.
                    int objectsCount = intDictValueList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        RealmMapInt intDictValueItem = intDictValueList.get(i);
                        Long cacheItemIndexintDictValue = cache.get(intDictValueItem);
                        if (cacheItemIndexintDictValue == null) {
                            cacheItemIndexintDictValue = com_renvelin_android_models_realm_RealmMapIntRealmProxy.insertOrUpdate(realm, intDictValueItem, cache);
                        }
                        intDictValueOsList.setRow(i, cacheItemIndexintDictValue);
                    }
                } else {
                    // Otherwise we remove the existing and recreate list from scratch.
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

                String realmGet$fieldName = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) object).realmGet$fieldName();
                if (realmGet$fieldName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, realmGet$fieldName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject down to maxDepth levels of links, sharing one cache
     * across the traversal so each managed object maps to one unmanaged instance; links beyond the
     * depth limit are handed to the linked classes with a depth past the limit.
     */
    public static EvaluationFormValue createDetachedCopy(EvaluationFormValue realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth past the limit, or no object, yields null, which the caller stores as an empty
        // link or list entry.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the shallowest depth at which each object was copied, because a
        // shallower visit allows more levels below it to be filled in.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EvaluationFormValue unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EvaluationFormValue();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object first copied at depth 1 and met again at depth 2 is returned
                // unchanged, since the depth-1 copy already went at least as deep.
                return (EvaluationFormValue)cachedObject.object;
            } else {
                // Met again at a shallower depth, such as first at 2 and now at 1, the same
                // instance is refilled with the larger remaining budget and its minDepth lowered,
                // so existing references to it see the fuller data.
                unmanagedObject = (EvaluationFormValue)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        unmanagedObject.realmSet$compositeId(realmObject.realmGet$compositeId());
        unmanagedObject.realmSet$itemId(realmObject.realmGet$itemId());
        unmanagedObject.realmSet$valueType(realmObject.realmGet$valueType());
        unmanagedObject.realmSet$isFlaggedForUpdate(realmObject.realmGet$isFlaggedForUpdate());
        unmanagedObject.realmSet$intValue(realmObject.realmGet$intValue());
        unmanagedObject.realmSet$stringValue(realmObject.realmGet$stringValue());

        // Deep copy of locationValue
        unmanagedObject.realmSet$locationValue(com_renvelin_android_models_LocationRealmProxy.createDetachedCopy(realmObject.realmGet$locationValue(), currentDepth + 1, maxDepth, cache));

        // Deep copy of supervisorValue
        unmanagedObject.realmSet$supervisorValue(com_renvelin_android_models_SupervisorRealmProxy.createDetachedCopy(realmObject.realmGet$supervisorValue(), currentDepth + 1, maxDepth, cache));
        // Date values are assigned as returned by the getter.
        unmanagedObject.realmSet$dateValue(realmObject.realmGet$dateValue());

        // Deep copy of stringDictValue
        if (currentDepth == maxDepth) {
            // At the last allowed level the lists are set to null rather than to empty lists, so
            // an unloaded list is distinguishable from an empty one.
            unmanagedObject.realmSet$stringDictValue(null);
        } else {
            // Items are copied at the next depth through the item class's createDetachedCopy, and
            // the new list is attached before the loop so the order of the source list is kept.
            RealmList<RealmMapString> managedstringDictValueList = realmObject.realmGet$stringDictValue();
            RealmList<RealmMapString> unmanagedstringDictValueList = new RealmList<RealmMapString>();
            unmanagedObject.realmSet$stringDictValue(unmanagedstringDictValueList);
            int nextDepth = currentDepth + 1;
            int size = managedstringDictValueList.size();
            for (int i = 0; i < size; i++) {
                RealmMapString item = com_renvelin_android_models_realm_RealmMapStringRealmProxy.createDetachedCopy(managedstringDictValueList.get(i), nextDepth, maxDepth, cache);
                unmanagedstringDictValueList.add(item);
            }
        }

        // Deep copy of intDictValue
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$intDictValue(null);
        } else {
            RealmList<RealmMapInt> managedintDictValueList = realmObject.realmGet$intDictValue();
            RealmList<RealmMapInt> unmanagedintDictValueList = new RealmList<RealmMapInt>();
            unmanagedObject.realmSet$intDictValue(unmanagedintDictValueList);
            int nextDepth = currentDepth + 1;
            int size = managedintDictValueList.size();
            for (int i = 0; i < size; i++) {
                RealmMapInt item = com_renvelin_android_models_realm_RealmMapIntRealmProxy.createDetachedCopy(managedintDictValueList.get(i), nextDepth, maxDepth, cache);
                unmanagedintDictValueList.add(item);
            }
        }
        // Scalar fields carry no depth cost, so they are copied at every level including the last.
        unmanagedObject.realmSet$fieldName(realmObject.realmGet$fieldName());
        return unmanagedObject;
    }

    /**
     * Creates a proxy bound to row: the thread-local context is loaded with realm, row and column
     * info, with defaults not accepted and no excluded fields, then cleared after construction.
     */
    private static com_renvelin_android_models_EvaluationFormValueRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Defaults are refused so that constructing the proxy cannot overwrite values already
        // written to the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(EvaluationFormValue.class), false, Collections.<String>emptyList());
        com_renvelin_android_models_EvaluationFormValueRealmProxy obj = new com_renvelin_android_models_EvaluationFormValueRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject, links and
     * lists included, through one OsObjectBuilder and a single updateExistingObject call. Linked
     * objects not yet in cache are copied or updated recursively with update true.
     */
    static EvaluationFormValue update(Realm realm, EvaluationFormValueColumnInfo columnInfo, EvaluationFormValue realmObject, EvaluationFormValue newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Each field added below is buffered in the builder; nothing reaches the row until
        // updateExistingObject.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(EvaluationFormValue.class), columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.compositeIdIndex, ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) newObject).realmGet$compositeId());
        builder.addInteger(columnInfo.itemIdIndex, ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) newObject).realmGet$itemId());
        builder.addString(columnInfo.valueTypeIndex, ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) newObject).realmGet$valueType());
        builder.addBoolean(columnInfo.isFlaggedForUpdateIndex, ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) newObject).realmGet$isFlaggedForUpdate());
        builder.addInteger(columnInfo.intValueIndex, ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) newObject).realmGet$intValue());
        builder.addString(columnInfo.stringValueIndex, ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) newObject).realmGet$stringValue());
        Location locationValueObj = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) newObject).realmGet$locationValue();
        if (locationValueObj == null) {
            // A null link on newObject clears the link on the existing row instead of keeping the
            // old target.
            builder.addNull(columnInfo.locationValueIndex);
        } else {
            Location cachelocationValue = (Location) cache.get(locationValueObj);
            if (cachelocationValue != null) {
                builder.addObject(columnInfo.locationValueIndex, cachelocationValue);
            } else {
                // Nested objects are always resolved with update true here, so linked rows with
                // matching primary keys are overwritten as well.
                builder.addObject(columnInfo.locationValueIndex, com_renvelin_android_models_LocationRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_LocationRealmProxy.LocationColumnInfo) realm.getSchema().getColumnInfo(Location.class), locationValueObj, true, cache, flags));
            }
        }

        Supervisor supervisorValueObj = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) newObject).realmGet$supervisorValue();
        if (supervisorValueObj == null) {
            builder.addNull(columnInfo.supervisorValueIndex);
        } else {
            Supervisor cachesupervisorValue = (Supervisor) cache.get(supervisorValueObj);
            if (cachesupervisorValue != null) {
                builder.addObject(columnInfo.supervisorValueIndex, cachesupervisorValue);
            } else {
                builder.addObject(columnInfo.supervisorValueIndex, com_renvelin_android_models_SupervisorRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_SupervisorRealmProxy.SupervisorColumnInfo) realm.getSchema().getColumnInfo(Supervisor.class), supervisorValueObj, true, cache, flags));
            }
        }
        builder.addDate(columnInfo.dateValueIndex, ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) newObject).realmGet$dateValue());
        RealmList<RealmMapString> stringDictValueList = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) newObject).realmGet$stringDictValue();
        if (stringDictValueList != null) {
            RealmList<RealmMapString> stringDictValueManagedCopy = new RealmList<RealmMapString>();
            for (int i = 0; i < stringDictValueList.size(); i++) {
                RealmMapString stringDictValueItem = stringDictValueList.get(i);
                RealmMapString cachestringDictValue = (RealmMapString) cache.get(stringDictValueItem);
                if (cachestringDictValue != null) {
                    stringDictValueManagedCopy.add(cachestringDictValue);
                } else {
                    stringDictValueManagedCopy.add(com_renvelin_android_models_realm_RealmMapStringRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_realm_RealmMapStringRealmProxy.RealmMapStringColumnInfo) realm.getSchema().getColumnInfo(RealmMapString.class), stringDictValueItem, true, cache, flags));
                }
            }
            // The managed copy lists items in the same order as the source list, and the builder
            // replaces the whole stored list with it.
            builder.addObjectList(columnInfo.stringDictValueIndex, stringDictValueManagedCopy);
        } else {
            // A null source list is written as an empty list, which removes the existing row's
            // items.
            builder.addObjectList(columnInfo.stringDictValueIndex, new RealmList<RealmMapString>());
        }
        RealmList<RealmMapInt> intDictValueList = ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) newObject).realmGet$intDictValue();
        if (intDictValueList != null) {
            RealmList<RealmMapInt> intDictValueManagedCopy = new RealmList<RealmMapInt>();
            for (int i = 0; i < intDictValueList.size(); i++) {
                RealmMapInt intDictValueItem = intDictValueList.get(i);
                RealmMapInt cacheintDictValue = (RealmMapInt) cache.get(intDictValueItem);
                if (cacheintDictValue != null) {
                    intDictValueManagedCopy.add(cacheintDictValue);
                } else {
                    intDictValueManagedCopy.add(com_renvelin_android_models_realm_RealmMapIntRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_realm_RealmMapIntRealmProxy.RealmMapIntColumnInfo) realm.getSchema().getColumnInfo(RealmMapInt.class), intDictValueItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.intDictValueIndex, intDictValueManagedCopy);
        } else {
            builder.addObjectList(columnInfo.intDictValueIndex, new RealmList<RealmMapInt>());
        }
        builder.addString(columnInfo.fieldNameIndex, ((com_renvelin_android_models_EvaluationFormValueRealmProxyInterface) newObject).realmGet$fieldName());

        // Writes all buffered columns to the existing row in one call, identified by the primary
        // key added at the start.
        builder.updateExistingObject();
        // Returns the proxy passed in, already bound to the updated row.
        return realmObject;
    }

    /**
     * Renders every field as {name:value} pairs inside "EvaluationFormValue = proxy[...]"; links
     * appear only as their class name or null and lists as their size, e.g.
     * {stringDictValue:RealmList<RealmMapString>[2]}, so linked graphs are never walked.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as one whose row was deleted, yields a fixed text instead of
        // reading columns that would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EvaluationFormValue = proxy[");
        stringBuilder.append("{compositeId:");
        stringBuilder.append(realmGet$compositeId() != null ? realmGet$compositeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemId:");
        stringBuilder.append(realmGet$itemId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{valueType:");
        stringBuilder.append(realmGet$valueType() != null ? realmGet$valueType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFlaggedForUpdate:");
        stringBuilder.append(realmGet$isFlaggedForUpdate() != null ? realmGet$isFlaggedForUpdate() : "null");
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
        stringBuilder.append("{locationValue:");
        // Only the class name is printed for a set link, which keeps circular links from
        // recursing.
        stringBuilder.append(realmGet$locationValue() != null ? "Location" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supervisorValue:");
        stringBuilder.append(realmGet$supervisorValue() != null ? "Supervisor" : "null");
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

    /**
     * Gives the static helpers and other proxies access to this proxy's Realm and row binding.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash built from the same three parts equals compares: Realm file path, table name and row
     * index, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Example with both names null and row index 5: ((17*31)*31)*31 + 5, that is 506447 + 5 =
        // 506452; non-null names add their hash codes at each step before the next multiplication.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the upper and lower 32 bits folds the 64-bit row index into an int, as
        // Long.hashCode does.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Identity is row-based: two proxies are equal when they point at the same row index of the
     * same table in the same Realm file, regardless of field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact same runtime class, so an unmanaged EvaluationFormValue is never
        // equal to a proxy.
        if (getClass() != o.getClass()) return false;

        com_renvelin_android_models_EvaluationFormValueRealmProxy otherEvaluationFormValue = (com_renvelin_android_models_EvaluationFormValueRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherEvaluationFormValue.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherEvaluationFormValue.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index comparison comes last, after path and table name, since an index alone is
        // meaningful only within one table.
        if (proxyState.getRow$realm().getIndex() != otherEvaluationFormValue.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
