/*
 * Reads and writes Technique objects stored in a Realm database through a Row, locating each
 * property by the column indices held in TechniqueColumnInfo. The schema description, built once
 * when the class loads, declares 24 persisted properties: objectId is a nullable string primary
 * key, four properties are single links to other model types and two are link lists. Managed
 * instances are made by filling the thread's shared object context, calling the no-argument
 * constructor and then clearing the context, and each creation path in the class follows that
 * order. JSON import, copyOrUpdate with copy and update, the insert and insertOrUpdate bulk
 * writers, and createDetachedCopy all walk the same fields. Each of them recurses into the proxies
 * of the linked types and shares an identity cache, so an object reached twice maps to a single
 * row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.renvelin.android.models.Hospital;
import com.renvelin.android.models.Location;
import com.renvelin.android.models.Technique;
import com.renvelin.android.models.TechniqueCategory;
import com.renvelin.android.models.TechniqueName;
import com.renvelin.android.models.realm.RealmMapRealmIntList;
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

/**
 * Subclass handed out for managed Technique objects. Every realmGet$ and realmSet$ accessor here
 * goes to the database row rather than to Java fields. hashCode and equals compare the realm path,
 * table name and row index instead of field contents, so two proxies on the same row are equal
 * even when they are separate Java objects.
 */
public class com_renvelin_android_models_TechniqueRealmProxy extends Technique
    implements RealmObjectProxy, com_renvelin_android_models_TechniqueRealmProxyInterface {

    /**
     * Holds the column index of each persisted Technique property in the schema that was actually
     * opened. Each index is looked up by property name and not taken from declaration order.
     * Accessors, copy, update and the insert methods all address cells through these longs.
     */
    static final class TechniqueColumnInfo extends ColumnInfo {
        /**
         * Highest column index of the table. copy and update pass it to OsObjectBuilder together
         * with the individual column indices.
         */
        long maxColumnIndexValue;
        long objectIdIndex;
        long remoteIdIndex;
        long userIdIndex;
        long subscriptionIdIndex;
        long techniqueTypeIndex;
        long dateIndex;
        long internshipYearIndex;
        long qtyIndex;
        long techniqueDisciplineIdIndex;
        long techniqueCategoryIndex;
        long techniqueNameIndex;
        long techniqueOtherIndex;
        long independencyLevelIndex;
        long hospitalIndex;
        long locationIndex;
        long formFieldValuesByGroupIndex;
        long formFieldCodesByGroupIndex;
        long countersIndex;
        long commentIndex;
        long createTSIndex;
        long editTSIndex;
        long isFlaggedForUpdateIndex;
        long isFlaggedForDeletionIndex;
        long statusIndex;

        TechniqueColumnInfo(OsSchemaInfo schemaInfo) {
            // 24 is the number of properties registered below, objectId through status, and
            // matches the property count given to the schema builder in
            // createExpectedObjectSchemaInfo.
            super(24);
            // Fetches the "Technique" object schema once. Each addColumnDetails call below
            // resolves one Java field name against it and returns that field's column index.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Technique");
            this.objectIdIndex = addColumnDetails("objectId", "objectId", objectSchemaInfo);
            this.remoteIdIndex = addColumnDetails("remoteId", "remoteId", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.subscriptionIdIndex = addColumnDetails("subscriptionId", "subscriptionId", objectSchemaInfo);
            this.techniqueTypeIndex = addColumnDetails("techniqueType", "techniqueType", objectSchemaInfo);
            this.dateIndex = addColumnDetails("date", "date", objectSchemaInfo);
            this.internshipYearIndex = addColumnDetails("internshipYear", "internshipYear", objectSchemaInfo);
            this.qtyIndex = addColumnDetails("qty", "qty", objectSchemaInfo);
            this.techniqueDisciplineIdIndex = addColumnDetails("techniqueDisciplineId", "techniqueDisciplineId", objectSchemaInfo);
            this.techniqueCategoryIndex = addColumnDetails("techniqueCategory", "techniqueCategory", objectSchemaInfo);
            this.techniqueNameIndex = addColumnDetails("techniqueName", "techniqueName", objectSchemaInfo);
            this.techniqueOtherIndex = addColumnDetails("techniqueOther", "techniqueOther", objectSchemaInfo);
            this.independencyLevelIndex = addColumnDetails("independencyLevel", "independencyLevel", objectSchemaInfo);
            this.hospitalIndex = addColumnDetails("hospital", "hospital", objectSchemaInfo);
            this.locationIndex = addColumnDetails("location", "location", objectSchemaInfo);
            this.formFieldValuesByGroupIndex = addColumnDetails("formFieldValuesByGroup", "formFieldValuesByGroup", objectSchemaInfo);
            this.formFieldCodesByGroupIndex = addColumnDetails("formFieldCodesByGroup", "formFieldCodesByGroup", objectSchemaInfo);
            this.countersIndex = addColumnDetails("counters", "counters", objectSchemaInfo);
            this.commentIndex = addColumnDetails("comment", "comment", objectSchemaInfo);
            this.createTSIndex = addColumnDetails("createTS", "createTS", objectSchemaInfo);
            this.editTSIndex = addColumnDetails("editTS", "editTS", objectSchemaInfo);
            this.isFlaggedForUpdateIndex = addColumnDetails("isFlaggedForUpdate", "isFlaggedForUpdate", objectSchemaInfo);
            this.isFlaggedForDeletionIndex = addColumnDetails("isFlaggedForDeletion", "isFlaggedForDeletion", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            // Read only after every property is registered. copy and update hand this value to
            // OsObjectBuilder.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor behind copy(boolean). The base class copies its own state, then
         * copy(src, this) moves over the 25 long fields (24 indices plus maxColumnIndexValue) so
         * that the new instance addresses the same columns.
         */
        TechniqueColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TechniqueColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TechniqueColumnInfo src = (TechniqueColumnInfo) rawSrc;
            final TechniqueColumnInfo dst = (TechniqueColumnInfo) rawDst;
            dst.objectIdIndex = src.objectIdIndex;
            dst.remoteIdIndex = src.remoteIdIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.subscriptionIdIndex = src.subscriptionIdIndex;
            dst.techniqueTypeIndex = src.techniqueTypeIndex;
            dst.dateIndex = src.dateIndex;
            dst.internshipYearIndex = src.internshipYearIndex;
            dst.qtyIndex = src.qtyIndex;
            dst.techniqueDisciplineIdIndex = src.techniqueDisciplineIdIndex;
            dst.techniqueCategoryIndex = src.techniqueCategoryIndex;
            dst.techniqueNameIndex = src.techniqueNameIndex;
            dst.techniqueOtherIndex = src.techniqueOtherIndex;
            dst.independencyLevelIndex = src.independencyLevelIndex;
            dst.hospitalIndex = src.hospitalIndex;
            dst.locationIndex = src.locationIndex;
            dst.formFieldValuesByGroupIndex = src.formFieldValuesByGroupIndex;
            dst.formFieldCodesByGroupIndex = src.formFieldCodesByGroupIndex;
            dst.countersIndex = src.countersIndex;
            dst.commentIndex = src.commentIndex;
            dst.createTSIndex = src.createTSIndex;
            dst.editTSIndex = src.editTSIndex;
            dst.isFlaggedForUpdateIndex = src.isFlaggedForUpdateIndex;
            dst.isFlaggedForDeletionIndex = src.isFlaggedForDeletionIndex;
            dst.statusIndex = src.statusIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Created during class initialisation and returned as-is by getExpectedObjectSchemaInfo, so
     * every caller receives the same description instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled by realm$injectObjectContext from the thread's object context. Every getter and
     * setter reads its column indices from here.
     */
    private TechniqueColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It then carries the realm, the row, the
     * default-value flag and the excluded-field list that the setters consult while the object is
     * under construction.
     */
    private ProxyState<Technique> proxyState;
    /**
     * Lazily built wrapper around the formFieldValuesByGroup link list. Once created it is
     * returned by every later call to the getter.
     */
    private RealmList<RealmMapString> formFieldValuesByGroupRealmList;
    /**
     * Lazily built wrapper around the formFieldCodesByGroup link list, cached in the same way as
     * formFieldValuesByGroupRealmList.
     */
    private RealmList<RealmMapRealmIntList> formFieldCodesByGroupRealmList;

    /**
     * Dereferences proxyState, so realm$injectObjectContext must already have filled it, or this
     * line throws NullPointerException. After construction is marked finished, every setter skips
     * its default-value branch and writes to the row directly.
     */
    com_renvelin_android_models_TechniqueRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds Technique's column info. Every objectContext.set call
        // in this class passes exactly that.
        this.columnInfo = (TechniqueColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Technique>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When this is false, a setter called while the proxy is still under construction returns
        // without touching the row. This keeps the values already stored in an existing or freshly
        // built row intact.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link and list fields that the setters skip during construction.
        // createOrUpdateUsingJsonObject fills this list for fields it will set from JSON
        // afterwards.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$objectId() {
        // Every getter validates the realm first. If checkIfValid fails, the exception is raised
        // before any column is read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.objectIdIndex);
    }

    public void realmSet$objectId(String value) {
        // objectId is the primary key. Its value is fixed when the row is created, either by
        // createObjectInternal or by OsObjectBuilder in copy, so this setter does nothing during
        // construction.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // On a finished object the realm is validated first and then RealmException is thrown
        // unconditionally. Changing the key means creating a new object, not calling this setter.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'objectId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public int realmGet$remoteId() {
        // Integer columns are read as long. The int cast keeps only the low 32 bits, and values
        // written through realmSet$remoteId always fit in that range.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.remoteIdIndex);
    }

    public void realmSet$remoteId(int value) {
        // During construction the call is dropped unless default values are accepted. An accepted
        // value is written through the table with true as the final default-value argument, not
        // through the row setter used below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.remoteIdIndex, row.getIndex(), value, true);
            return;
        }

        // Once construction is finished, the realm is validated and the value goes straight into
        // the row's remoteId column.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.remoteIdIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$userId() {
        // Reads the required userId integer. The column cannot hold null, so no isNull check is
        // needed, unlike the Date and Boolean getters.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdIndex);
    }

    public void realmSet$userId(int value) {
        // Follows the same two-phase pattern as realmSet$remoteId: a table write flagged as
        // default while under construction, and a validated row write afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.userIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userIdIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$subscriptionId() {
        // Reads subscriptionId, one of the integer columns the schema marks as indexed.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.subscriptionIdIndex);
    }

    public void realmSet$subscriptionId(int value) {
        // Construction-time writes depend on the accept-default flag. Later writes go to the row
        // after checkIfValid.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.subscriptionIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.subscriptionIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$techniqueType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.techniqueTypeIndex);
    }

    public void realmSet$techniqueType(String value) {
        // A null argument stores a null cell instead of calling setString, in both the
        // construction branch and the normal branch.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A default-value write of null uses setNull on the table with the default flag true.
            if (value == null) {
                row.getTable().setNull(columnInfo.techniqueTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.techniqueTypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction, a null clears the cell and returns early so that setString never
        // sees null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.techniqueTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.techniqueTypeIndex, value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dateIndex);
    }

    /**
     * Stores a java.util.Date. Null clears the cell, both during construction and afterwards.
     */
    public void realmSet$date(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.dateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.dateIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$internshipYear() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.internshipYearIndex);
    }

    /**
     * Same pattern as realmSet$remoteId, applied to the internshipYear column.
     */
    public void realmSet$internshipYear(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.internshipYearIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.internshipYearIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$qty() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.qtyIndex);
    }

    /**
     * During construction the value is written only if default values are accepted. Afterwards the
     * row is updated directly.
     */
    public void realmSet$qty(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.qtyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.qtyIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$techniqueDisciplineId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.techniqueDisciplineIdIndex);
    }

    /**
     * Follows the two-phase pattern of the other int setters.
     */
    public void realmSet$techniqueDisciplineId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.techniqueDisciplineIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.techniqueDisciplineIdIndex, value);
    }

    @SuppressWarnings("cast")
    public TechniqueCategory realmGet$techniqueCategory() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.techniqueCategoryIndex)) {
            return null;
        }
        return (TechniqueCategory) proxyState.getRealm$realm().get(TechniqueCategory.class, proxyState.getRow$realm().getLink(columnInfo.techniqueCategoryIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setters have two extra steps during construction. A field in the excluded list is left
     * for the caller to fill. An unmanaged object is first copied into the realm, because a link
     * can only store the index of an existing row.
     */
    public void realmSet$techniqueCategory(TechniqueCategory value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("techniqueCategory")) {
                return;
            }
            // The cast means this branch expects a Realm instance. A value that is already managed
            // is linked as it is.
            Realm realm = (Realm) proxyState.getRealm$realm();
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.techniqueCategoryIndex);
            } else {
                // The target is checked with checkValidObject before its row index is stored with
                // the default-value flag set.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.techniqueCategoryIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction, null removes the link with nullifyLink and leaves the linked
        // TechniqueCategory row in place.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.techniqueCategoryIndex);
            return;
        }
        // Unlike the construction branch, nothing is copied into the realm here. The object passed
        // in must pass checkValidObject, and only its row index is stored.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.techniqueCategoryIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public TechniqueName realmGet$techniqueName() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.techniqueNameIndex)) {
            return null;
        }
        return (TechniqueName) proxyState.getRealm$realm().get(TechniqueName.class, proxyState.getRow$realm().getLink(columnInfo.techniqueNameIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$techniqueCategory. The "techniqueName" entry in the excluded list
     * makes the construction-time call a no-op.
     */
    public void realmSet$techniqueName(TechniqueName value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("techniqueName")) {
                return;
            }
            Realm realm = (Realm) proxyState.getRealm$realm();
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.techniqueNameIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.techniqueNameIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.techniqueNameIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.techniqueNameIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public String realmGet$techniqueOther() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.techniqueOtherIndex);
    }

    /**
     * Same null handling as realmSet$techniqueType.
     */
    public void realmSet$techniqueOther(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.techniqueOtherIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.techniqueOtherIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.techniqueOtherIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.techniqueOtherIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$independencyLevel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.independencyLevelIndex);
    }

    /**
     * Null clears the cell. Any other value is written as a string, with the default flag when
     * under construction.
     */
    public void realmSet$independencyLevel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.independencyLevelIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.independencyLevelIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.independencyLevelIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.independencyLevelIndex, value);
    }

    @SuppressWarnings("cast")
    public Hospital realmGet$hospital() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.hospitalIndex)) {
            return null;
        }
        return (Hospital) proxyState.getRealm$realm().get(Hospital.class, proxyState.getRow$realm().getLink(columnInfo.hospitalIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction, an unmanaged Hospital is copied into the realm before the link is set,
     * unless "hospital" is excluded.
     */
    public void realmSet$hospital(Hospital value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("hospital")) {
                return;
            }
            Realm realm = (Realm) proxyState.getRealm$realm();
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.hospitalIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.hospitalIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.hospitalIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.hospitalIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public Location realmGet$location() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.locationIndex)) {
            return null;
        }
        return (Location) proxyState.getRealm$realm().get(Location.class, proxyState.getRow$realm().getLink(columnInfo.locationIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same link-setting rules as realmSet$hospital, applied to the location column.
     */
    public void realmSet$location(Location value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("location")) {
                return;
            }
            Realm realm = (Realm) proxyState.getRealm$realm();
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.locationIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.locationIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.locationIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.locationIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    public RealmList<RealmMapString> realmGet$formFieldValuesByGroup() {
        // Validates the realm even when the cached wrapper is returned, so a list held by a proxy
        // from a realm that fails checkIfValid is never handed out.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (formFieldValuesByGroupRealmList != null) {
            return formFieldValuesByGroupRealmList;
        } else {
            // The wrapper is built over the row's own OsList, so changes made through it change
            // the stored list.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.formFieldValuesByGroupIndex);
            formFieldValuesByGroupRealmList = new RealmList<RealmMapString>(RealmMapString.class, osList, proxyState.getRealm$realm());
            return formFieldValuesByGroupRealmList;
        }
    }

    /**
     * Replaces the whole formFieldValuesByGroup list. Unlike the scalar setters, the construction
     * branch does not return once it has prepared the value. It falls through to the same OsList
     * write as the normal path.
     */
    public void realmSet$formFieldValuesByGroup(RealmList<RealmMapString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("formFieldValuesByGroup")) {
                return;
            }
            // An unmanaged list is rebuilt item by item. Null and managed items are kept as they
            // are, and unmanaged ones are copied in with copyToRealm. For example, [managed A,
            // unmanaged B] becomes [A, copy of B].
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

        proxyState.getRealm$realm().checkIfValid();
        // Works on the row's stored list directly, not on the cached wrapper held in
        // formFieldValuesByGroupRealmList.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.formFieldValuesByGroupIndex);
        // Lists of equal length are overwritten row by row instead of being cleared first.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element is checked with checkValidObject before its row index is used,
                // whichever branch runs.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // When the lengths differ or the value is null, the list is emptied first. For
            // example, 3 stored links and a 2-item value give removeAll and then two addRow calls.
            // A null value leaves the list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    public RealmList<RealmMapRealmIntList> realmGet$formFieldCodesByGroup() {
        // Lazily builds and caches the live wrapper for formFieldCodesByGroup, after the same
        // realm validation as the other list getter.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (formFieldCodesByGroupRealmList != null) {
            return formFieldCodesByGroupRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.formFieldCodesByGroupIndex);
            formFieldCodesByGroupRealmList = new RealmList<RealmMapRealmIntList>(RealmMapRealmIntList.class, osList, proxyState.getRealm$realm());
            return formFieldCodesByGroupRealmList;
        }
    }

    /**
     * Mirrors realmSet$formFieldValuesByGroup for RealmMapRealmIntList items: copy unmanaged items
     * during construction, then overwrite in place or clear and append.
     */
    public void realmSet$formFieldCodesByGroup(RealmList<RealmMapRealmIntList> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("formFieldCodesByGroup")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmMapRealmIntList> original = value;
                value = new RealmList<RealmMapRealmIntList>();
                for (RealmMapRealmIntList item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // The lengths compared below are those of the supplied list and of this row's stored codes
        // list.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.formFieldCodesByGroupIndex);
        // Lists of equal length are overwritten row by row instead of being cleared first.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Emptied first when the sizes differ or the value is null. A null value stops here
            // with an empty list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$counters() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.countersIndex);
    }

    /**
     * Null clears the cell. Any other value is written unchanged.
     */
    public void realmSet$counters(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countersIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.countersIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countersIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.countersIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$comment() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.commentIndex);
    }

    /**
     * Same null handling as the other string setters.
     */
    public void realmSet$comment(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.commentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.commentIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.commentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.commentIndex, value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$createTS() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createTSIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createTSIndex);
    }

    /**
     * Date setter with the same null and construction rules as realmSet$date.
     */
    public void realmSet$createTS(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createTSIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.createTSIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createTSIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.createTSIndex, value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$editTS() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.editTSIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.editTSIndex);
    }

    /**
     * Writes editTS. Null clears the cell.
     */
    public void realmSet$editTS(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.editTSIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.editTSIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.editTSIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.editTSIndex, value);
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$isFlaggedForUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isFlaggedForUpdateIndex)) {
            return null;
        }
        // The primitive read from getBoolean is boxed back into Boolean on return.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFlaggedForUpdateIndex);
    }

    /**
     * Null stores an empty cell, which the getter reports as null. Non-null values are unboxed for
     * setBoolean.
     */
    public void realmSet$isFlaggedForUpdate(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isFlaggedForUpdateIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isFlaggedForUpdateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isFlaggedForUpdateIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isFlaggedForUpdateIndex, value);
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$isFlaggedForDeletion() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isFlaggedForDeletionIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFlaggedForDeletionIndex);
    }

    /**
     * Writes the deletion flag. Null clears it.
     */
    public void realmSet$isFlaggedForDeletion(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isFlaggedForDeletionIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isFlaggedForDeletionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isFlaggedForDeletionIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isFlaggedForDeletionIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    /**
     * Same two-phase write as the other int setters.
     */
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
    }

    /**
     * Declares the columns this class expects. For plain properties the arguments after name and
     * type are primary key, indexed and required. Link properties name their target class instead.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 24 properties are declared for "Technique", the same count TechniqueColumnInfo passes to
        // its base class.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Technique", 24, 0);
        // objectId is the primary key, indexed and not required, so null is a legal key. This is
        // why every key lookup in this class has a findFirstNull branch.
        builder.addPersistedProperty("objectId", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        // remoteId, subscriptionId and the two flag columns are the only indexed non-key
        // properties. The int-typed properties are required and cannot hold null.
        builder.addPersistedProperty("remoteId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("subscriptionId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("techniqueType", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("date", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("internshipYear", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("qty", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("techniqueDisciplineId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // OBJECT links hold one row index of the named class and may be empty.
        builder.addPersistedLinkProperty("techniqueCategory", RealmFieldType.OBJECT, "TechniqueCategory");
        builder.addPersistedLinkProperty("techniqueName", RealmFieldType.OBJECT, "TechniqueName");
        builder.addPersistedProperty("techniqueOther", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("independencyLevel", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty("hospital", RealmFieldType.OBJECT, "Hospital");
        builder.addPersistedLinkProperty("location", RealmFieldType.OBJECT, "Location");
        // LIST properties hold an ordered sequence of row indices of the named class.
        builder.addPersistedLinkProperty("formFieldValuesByGroup", RealmFieldType.LIST, "RealmMapString");
        builder.addPersistedLinkProperty("formFieldCodesByGroup", RealmFieldType.LIST, "RealmMapRealmIntList");
        builder.addPersistedProperty("counters", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("comment", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("createTS", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("editTS", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("isFlaggedForUpdate", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("isFlaggedForDeletion", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the description built once in the static initialiser.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column indices for the schema being opened, resolving each property by name.
     */
    public static TechniqueColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TechniqueColumnInfo(schemaInfo);
    }

    /**
     * Table and class name used by this proxy.
     */
    public static String getSimpleClassName() {
        return "Technique";
    }

    /**
     * Exposes the internal class name "Technique" as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Technique";
    }

    @SuppressWarnings("cast")
    public static Technique createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 6 matches the six link and list fields that can be added to the list below.
        final List<String> excludeFields = new ArrayList<String>(6);
        com_renvelin_android_models_TechniqueRealmProxy obj = null;
        // In update mode the key decides the row. org.json's isNull is also true for an absent
        // key, so JSON without objectId looks for the row whose key is null.
        if (update) {
            Table table = realm.getTable(Technique.class);
            TechniqueColumnInfo columnInfo = (TechniqueColumnInfo) realm.getSchema().getColumnInfo(Technique.class);
            long pkColumnIndex = columnInfo.objectIdIndex;
            long rowIndex = -1;
            if (json.isNull("objectId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("objectId"));
            }
            // -1 means no row matched and falls through to creation.
            if (rowIndex != -1) {
                // The proxy is bound to the found row through the thread-local context. Default
                // values are disabled so that construction leaves the stored values untouched.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Technique.class), false, Collections.<String> emptyList());
                    obj = new com_renvelin_android_models_TechniqueRealmProxy();
                } finally {
                    // Clearing in finally ensures a failed construction does not leave this row in
                    // the context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        // Link and list keys present in the JSON are excluded, so the link setters skip them
        // during construction. Each is filled from the JSON further down.
        if (obj == null) {
            if (json.has("techniqueCategory")) {
                excludeFields.add("techniqueCategory");
            }
            if (json.has("techniqueName")) {
                excludeFields.add("techniqueName");
            }
            if (json.has("hospital")) {
                excludeFields.add("hospital");
            }
            if (json.has("location")) {
                excludeFields.add("location");
            }
            if (json.has("formFieldValuesByGroup")) {
                excludeFields.add("formFieldValuesByGroup");
            }
            if (json.has("formFieldCodesByGroup")) {
                excludeFields.add("formFieldCodesByGroup");
            }
            // The new row is created with default values accepted and with its key taken from the
            // JSON, which may be null.
            if (json.has("objectId")) {
                if (json.isNull("objectId")) {
                    obj = (com_renvelin_android_models_TechniqueRealmProxy) realm.createObjectInternal(Technique.class, null, true, excludeFields);
                } else {
                    obj = (com_renvelin_android_models_TechniqueRealmProxy) realm.createObjectInternal(Technique.class, json.getString("objectId"), true, excludeFields);
                }
            } else {
                // Reached whenever no existing row was used and the key is absent, which includes
                // update mode with no match.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'objectId'.");
            }
        }

        // For required integers, an explicit JSON null throws IllegalArgumentException. By then
        // the object above already exists, so fields set earlier in this call remain written.
        if (json.has("remoteId")) {
            if (json.isNull("remoteId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'remoteId' to null.");
            } else {
                // getInt reads the value. The result is already an int, so the cast changes
                // nothing.
                obj.realmSet$remoteId((int) json.getInt("remoteId"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            } else {
                obj.realmSet$userId((int) json.getInt("userId"));
            }
        }
        if (json.has("subscriptionId")) {
            if (json.isNull("subscriptionId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subscriptionId' to null.");
            } else {
                obj.realmSet$subscriptionId((int) json.getInt("subscriptionId"));
            }
        }
        // Nullable strings accept JSON null and store it as a null cell.
        if (json.has("techniqueType")) {
            if (json.isNull("techniqueType")) {
                obj.realmSet$techniqueType(null);
            } else {
                obj.realmSet$techniqueType((String) json.getString("techniqueType"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                obj.realmSet$date(null);
            } else {
                // A date may be a string, parsed by JsonUtils.stringToDate, or a number read as
                // milliseconds since the epoch. For example, 1000 becomes one second past
                // 1970-01-01T00:00:00Z.
                Object timestamp = json.get("date");
                if (timestamp instanceof String) {
                    obj.realmSet$date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$date(new Date(json.getLong("date")));
                }
            }
        }
        // internshipYear, qty and techniqueDisciplineId follow the required-integer rule: null
        // throws and a number is set.
        if (json.has("internshipYear")) {
            if (json.isNull("internshipYear")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'internshipYear' to null.");
            } else {
                obj.realmSet$internshipYear((int) json.getInt("internshipYear"));
            }
        }
        if (json.has("qty")) {
            if (json.isNull("qty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'qty' to null.");
            } else {
                obj.realmSet$qty((int) json.getInt("qty"));
            }
        }
        if (json.has("techniqueDisciplineId")) {
            if (json.isNull("techniqueDisciplineId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'techniqueDisciplineId' to null.");
            } else {
                obj.realmSet$techniqueDisciplineId((int) json.getInt("techniqueDisciplineId"));
            }
        }
        if (json.has("techniqueCategory")) {
            if (json.isNull("techniqueCategory")) {
                obj.realmSet$techniqueCategory(null);
            } else {
                // The nested object goes through its own proxy with the same update flag, and the
                // managed result is then linked here.
                TechniqueCategory techniqueCategoryObj = com_renvelin_android_models_TechniqueCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("techniqueCategory"), update);
                obj.realmSet$techniqueCategory(techniqueCategoryObj);
            }
        }
        // A null techniqueName clears the link. An object is created or updated by its proxy and
        // then linked.
        if (json.has("techniqueName")) {
            if (json.isNull("techniqueName")) {
                obj.realmSet$techniqueName(null);
            } else {
                TechniqueName techniqueNameObj = com_renvelin_android_models_TechniqueNameRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("techniqueName"), update);
                obj.realmSet$techniqueName(techniqueNameObj);
            }
        }
        if (json.has("techniqueOther")) {
            if (json.isNull("techniqueOther")) {
                obj.realmSet$techniqueOther(null);
            } else {
                obj.realmSet$techniqueOther((String) json.getString("techniqueOther"));
            }
        }
        if (json.has("independencyLevel")) {
            if (json.isNull("independencyLevel")) {
                obj.realmSet$independencyLevel(null);
            } else {
                obj.realmSet$independencyLevel((String) json.getString("independencyLevel"));
            }
        }
        // The hospital link is handled the same way as techniqueCategory.
        if (json.has("hospital")) {
            if (json.isNull("hospital")) {
                obj.realmSet$hospital(null);
            } else {
                Hospital hospitalObj = com_renvelin_android_models_HospitalRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("hospital"), update);
                obj.realmSet$hospital(hospitalObj);
            }
        }
        // The location link is handled the same way.
        if (json.has("location")) {
            if (json.isNull("location")) {
                obj.realmSet$location(null);
            } else {
                Location locationObj = com_renvelin_android_models_LocationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("location"), update);
                obj.realmSet$location(locationObj);
            }
        }
        if (json.has("formFieldValuesByGroup")) {
            if (json.isNull("formFieldValuesByGroup")) {
                obj.realmSet$formFieldValuesByGroup(null);
            } else {
                // The stored list is emptied and then rebuilt from the array in order, so the JSON
                // array replaces the previous contents. An empty array leaves an empty list.
                obj.realmGet$formFieldValuesByGroup().clear();
                JSONArray array = json.getJSONArray("formFieldValuesByGroup");
                for (int i = 0; i < array.length(); i++) {
                    RealmMapString item = com_renvelin_android_models_realm_RealmMapStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // Each call returns the cached wrapper, so items are appended to the same live
                    // list.
                    obj.realmGet$formFieldValuesByGroup().add(item);
                }
            }
        }
        if (json.has("formFieldCodesByGroup")) {
            if (json.isNull("formFieldCodesByGroup")) {
                obj.realmSet$formFieldCodesByGroup(null);
            } else {
                // Same replace-by-array behaviour for formFieldCodesByGroup, with each element
                // passed through the RealmMapRealmIntList proxy.
                obj.realmGet$formFieldCodesByGroup().clear();
                JSONArray array = json.getJSONArray("formFieldCodesByGroup");
                for (int i = 0; i < array.length(); i++) {
                    RealmMapRealmIntList item = com_renvelin_android_models_realm_RealmMapRealmIntListRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$formFieldCodesByGroup().add(item);
                }
            }
        }
        if (json.has("counters")) {
            if (json.isNull("counters")) {
                obj.realmSet$counters(null);
            } else {
                obj.realmSet$counters((String) json.getString("counters"));
            }
        }
        if (json.has("comment")) {
            if (json.isNull("comment")) {
                obj.realmSet$comment(null);
            } else {
                obj.realmSet$comment((String) json.getString("comment"));
            }
        }
        // createTS accepts the same string or millisecond forms as date.
        if (json.has("createTS")) {
            if (json.isNull("createTS")) {
                obj.realmSet$createTS(null);
            } else {
                Object timestamp = json.get("createTS");
                if (timestamp instanceof String) {
                    obj.realmSet$createTS(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$createTS(new Date(json.getLong("createTS")));
                }
            }
        }
        // editTS is parsed the same way as createTS.
        if (json.has("editTS")) {
            if (json.isNull("editTS")) {
                obj.realmSet$editTS(null);
            } else {
                Object timestamp = json.get("editTS");
                if (timestamp instanceof String) {
                    obj.realmSet$editTS(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$editTS(new Date(json.getLong("editTS")));
                }
            }
        }
        // The Boolean flags accept JSON null and store an empty cell.
        if (json.has("isFlaggedForUpdate")) {
            if (json.isNull("isFlaggedForUpdate")) {
                obj.realmSet$isFlaggedForUpdate(null);
            } else {
                obj.realmSet$isFlaggedForUpdate((boolean) json.getBoolean("isFlaggedForUpdate"));
            }
        }
        if (json.has("isFlaggedForDeletion")) {
            if (json.isNull("isFlaggedForDeletion")) {
                obj.realmSet$isFlaggedForDeletion(null);
            } else {
                obj.realmSet$isFlaggedForDeletion((boolean) json.getBoolean("isFlaggedForDeletion"));
            }
        }
        // status is required. An explicit null throws, just as for the other int fields.
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                obj.realmSet$status((int) json.getInt("status"));
            }
        }
        // The returned object is the managed proxy, either bound to the existing row or newly
        // created.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static Technique createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set by the objectId branch, including when its value is null, and checked once the
        // object has been read.
        boolean jsonHasPrimaryKey = false;
        // A plain Technique, not a proxy, so each realmSet$ call here sets Technique's own members
        // and writes nothing to the database.
        final Technique obj = new Technique();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("objectId")) {
                // peek looks at the next token without consuming it. A null is consumed with
                // skipValue so the reader moves past it.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$objectId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$objectId(null);
                }
                // A null key still counts as present, because the schema allows a null primary
                // key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("remoteId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$remoteId((int) reader.nextInt());
                } else {
                    // The null token is consumed before the exception for required integers is
                    // thrown.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'remoteId' to null.");
                }
            } else if (name.equals("userId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$userId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                }
            } else if (name.equals("subscriptionId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$subscriptionId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'subscriptionId' to null.");
                }
            } else if (name.equals("techniqueType")) {
                // Strings are read with nextString. A null token leaves the field null.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$techniqueType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$techniqueType(null);
                }
            } else if (name.equals("date")) {
                // A date token can be null, a number or anything else, which is read as a string
                // and parsed by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Only numbers greater than -1 are applied. For example, 0 sets the epoch,
                    // while -5 is consumed and leaves date at the value the new Technique already
                    // has.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$date(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("internshipYear")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$internshipYear((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'internshipYear' to null.");
                }
            } else if (name.equals("qty")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$qty((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'qty' to null.");
                }
            } else if (name.equals("techniqueDisciplineId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$techniqueDisciplineId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'techniqueDisciplineId' to null.");
                }
            } else if (name.equals("techniqueCategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$techniqueCategory(null);
                } else {
                    // The reader sits at the start of the nested object, and the TechniqueCategory
                    // proxy consumes it completely before returning.
                    TechniqueCategory techniqueCategoryObj = com_renvelin_android_models_TechniqueCategoryRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$techniqueCategory(techniqueCategoryObj);
                }
            } else if (name.equals("techniqueName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$techniqueName(null);
                } else {
                    TechniqueName techniqueNameObj = com_renvelin_android_models_TechniqueNameRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$techniqueName(techniqueNameObj);
                }
            } else if (name.equals("techniqueOther")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$techniqueOther((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$techniqueOther(null);
                }
            } else if (name.equals("independencyLevel")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$independencyLevel((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$independencyLevel(null);
                }
            } else if (name.equals("hospital")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$hospital(null);
                } else {
                    Hospital hospitalObj = com_renvelin_android_models_HospitalRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$hospital(hospitalObj);
                }
            } else if (name.equals("location")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$location(null);
                } else {
                    Location locationObj = com_renvelin_android_models_LocationRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$location(locationObj);
                }
            } else if (name.equals("formFieldValuesByGroup")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$formFieldValuesByGroup(null);
                } else {
                    // A fresh list is installed and each element read between beginArray and
                    // endArray is appended through the getter. An empty array gives an empty list.
                    obj.realmSet$formFieldValuesByGroup(new RealmList<RealmMapString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmMapString item = com_renvelin_android_models_realm_RealmMapStringRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$formFieldValuesByGroup().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("formFieldCodesByGroup")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$formFieldCodesByGroup(null);
                } else {
                    // Same array handling for formFieldCodesByGroup.
                    obj.realmSet$formFieldCodesByGroup(new RealmList<RealmMapRealmIntList>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmMapRealmIntList item = com_renvelin_android_models_realm_RealmMapRealmIntListRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$formFieldCodesByGroup().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("counters")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$counters((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$counters(null);
                }
            } else if (name.equals("comment")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$comment((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$comment(null);
                }
            } else if (name.equals("createTS")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$createTS(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // createTS uses the same rule as date: a number below zero is consumed but not
                    // applied.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$createTS(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$createTS(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("editTS")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$editTS(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // editTS follows the same non-negative rule for numeric timestamps.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$editTS(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$editTS(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("isFlaggedForUpdate")) {
                // nextBoolean is required for a non-null flag, and null stores null.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isFlaggedForUpdate((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$isFlaggedForUpdate(null);
                }
            } else if (name.equals("isFlaggedForDeletion")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isFlaggedForDeletion((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$isFlaggedForDeletion(null);
                }
            } else if (name.equals("status")) {
                // A null status throws, the same as the other required integers.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$status((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                }
            } else {
                // Any other key is skipped, so extra fields in the JSON do not cause a failure.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is consumed. Because obj is still unmanaged, a
        // missing key throws before anything is written to the realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'objectId'.");
        }
        // Copies the object built from the stream into the realm without the update path and
        // returns the managed result.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to the given row with default values disabled. copy uses it right after
     * OsObjectBuilder creates the row.
     */
    private static com_renvelin_android_models_TechniqueRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Technique.class), false, Collections.<String>emptyList());
        com_renvelin_android_models_TechniqueRealmProxy obj = new com_renvelin_android_models_TechniqueRealmProxy();
        // Clears the context as soon as construction returns, so the next proxy built on this
        // thread does not reuse this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Technique for the given object. Objects already in this realm are returned
     * unchanged. Objects already handled in this operation come from the cache. With update set,
     * an existing row with the same objectId is overwritten by update(). Otherwise copy() creates
     * a new row.
     */
    public static Technique copyOrUpdate(Realm realm, TechniqueColumnInfo columnInfo, Technique object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a proxy bound to a realm can skip copying. Unmanaged objects go straight to the
        // cache check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object from a Realm instance on another thread is rejected with
            // IllegalArgumentException.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object is already stored here and is returned as-is. A
            // managed object from a different file on the same thread is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts during this operation, so
        // shared or circular references resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Technique) cachedRealmObject;
        }

        com_renvelin_android_models_TechniqueRealmProxy realmObject = null;
        boolean canUpdate = update;
        // Looks up the key value, using findFirstNull for a null key, to decide between updating
        // and creating.
        if (canUpdate) {
            Table table = realm.getTable(Technique.class);
            long pkColumnIndex = columnInfo.objectIdIndex;
            String value = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$objectId();
            long rowIndex = -1;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == -1) {
                // No row holds this key, so a new one is created even though update was requested.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_renvelin_android_models_TechniqueRealmProxy();
                    // Cached before update() runs, so links that lead back to this object during
                    // the update resolve to this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update() overwrites the row found above. copy() receives the original update flag and
        // passes it on to linked objects.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged Technique. All scalar fields go through one
     * OsObjectBuilder, then links and lists are set one by one on the new proxy.
     */
    public static Technique copy(Realm realm, TechniqueColumnInfo columnInfo, Technique newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already copied in this operation is returned from the cache instead of being
        // copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Technique) cachedRealmObject;
        }

        com_renvelin_android_models_TechniqueRealmProxyInterface realmObjectSource = (com_renvelin_android_models_TechniqueRealmProxyInterface) newObject;

        Table table = realm.getTable(Technique.class);
        // The builder collects scalar values by column index, and createNewObject writes them as
        // one new row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.objectIdIndex, realmObjectSource.realmGet$objectId());
        // Required integers are read as primitives, so 0 is written when the source never set
        // them.
        builder.addInteger(columnInfo.remoteIdIndex, realmObjectSource.realmGet$remoteId());
        builder.addInteger(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
        builder.addInteger(columnInfo.subscriptionIdIndex, realmObjectSource.realmGet$subscriptionId());
        builder.addString(columnInfo.techniqueTypeIndex, realmObjectSource.realmGet$techniqueType());
        builder.addDate(columnInfo.dateIndex, realmObjectSource.realmGet$date());
        builder.addInteger(columnInfo.internshipYearIndex, realmObjectSource.realmGet$internshipYear());
        builder.addInteger(columnInfo.qtyIndex, realmObjectSource.realmGet$qty());
        builder.addInteger(columnInfo.techniqueDisciplineIdIndex, realmObjectSource.realmGet$techniqueDisciplineId());
        builder.addString(columnInfo.techniqueOtherIndex, realmObjectSource.realmGet$techniqueOther());
        builder.addString(columnInfo.independencyLevelIndex, realmObjectSource.realmGet$independencyLevel());
        builder.addString(columnInfo.countersIndex, realmObjectSource.realmGet$counters());
        builder.addString(columnInfo.commentIndex, realmObjectSource.realmGet$comment());
        builder.addDate(columnInfo.createTSIndex, realmObjectSource.realmGet$createTS());
        builder.addDate(columnInfo.editTSIndex, realmObjectSource.realmGet$editTS());
        builder.addBoolean(columnInfo.isFlaggedForUpdateIndex, realmObjectSource.realmGet$isFlaggedForUpdate());
        builder.addBoolean(columnInfo.isFlaggedForDeletionIndex, realmObjectSource.realmGet$isFlaggedForDeletion());
        builder.addInteger(columnInfo.statusIndex, realmObjectSource.realmGet$status());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Proxy bound to the row that was just built, with default values disabled.
        com_renvelin_android_models_TechniqueRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        TechniqueCategory techniqueCategoryObj = realmObjectSource.realmGet$techniqueCategory();
        // A null source link is set to null explicitly.
        if (techniqueCategoryObj == null) {
            realmObjectCopy.realmSet$techniqueCategory(null);
        } else {
            // A linked object already copied in this operation is reused, which keeps shared
            // references pointing to one row.
            TechniqueCategory cachetechniqueCategory = (TechniqueCategory) cache.get(techniqueCategoryObj);
            if (cachetechniqueCategory != null) {
                realmObjectCopy.realmSet$techniqueCategory(cachetechniqueCategory);
            } else {
                // An uncached link is copied or updated by its own proxy, passing along this
                // call's update flag, cache and import flags.
                realmObjectCopy.realmSet$techniqueCategory(com_renvelin_android_models_TechniqueCategoryRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_TechniqueCategoryRealmProxy.TechniqueCategoryColumnInfo) realm.getSchema().getColumnInfo(TechniqueCategory.class), techniqueCategoryObj, update, cache, flags));
            }
        }

        TechniqueName techniqueNameObj = realmObjectSource.realmGet$techniqueName();
        // techniqueName follows the same null, cache or copyOrUpdate sequence.
        if (techniqueNameObj == null) {
            realmObjectCopy.realmSet$techniqueName(null);
        } else {
            TechniqueName cachetechniqueName = (TechniqueName) cache.get(techniqueNameObj);
            if (cachetechniqueName != null) {
                realmObjectCopy.realmSet$techniqueName(cachetechniqueName);
            } else {
                realmObjectCopy.realmSet$techniqueName(com_renvelin_android_models_TechniqueNameRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_TechniqueNameRealmProxy.TechniqueNameColumnInfo) realm.getSchema().getColumnInfo(TechniqueName.class), techniqueNameObj, update, cache, flags));
            }
        }

        Hospital hospitalObj = realmObjectSource.realmGet$hospital();
        // hospital is resolved the same way.
        if (hospitalObj == null) {
            realmObjectCopy.realmSet$hospital(null);
        } else {
            Hospital cachehospital = (Hospital) cache.get(hospitalObj);
            if (cachehospital != null) {
                realmObjectCopy.realmSet$hospital(cachehospital);
            } else {
                realmObjectCopy.realmSet$hospital(com_renvelin_android_models_HospitalRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_HospitalRealmProxy.HospitalColumnInfo) realm.getSchema().getColumnInfo(Hospital.class), hospitalObj, update, cache, flags));
            }
        }

        Location locationObj = realmObjectSource.realmGet$location();
        // location is resolved the same way.
        if (locationObj == null) {
            realmObjectCopy.realmSet$location(null);
        } else {
            Location cachelocation = (Location) cache.get(locationObj);
            if (cachelocation != null) {
                realmObjectCopy.realmSet$location(cachelocation);
            } else {
                realmObjectCopy.realmSet$location(com_renvelin_android_models_LocationRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_LocationRealmProxy.LocationColumnInfo) realm.getSchema().getColumnInfo(Location.class), locationObj, update, cache, flags));
            }
        }

        RealmList<RealmMapString> formFieldValuesByGroupList = realmObjectSource.realmGet$formFieldValuesByGroup();
        // A null source list leaves the new row's list untouched. Otherwise it is cleared and
        // refilled in source order.
        if (formFieldValuesByGroupList != null) {
            RealmList<RealmMapString> formFieldValuesByGroupRealmList = realmObjectCopy.realmGet$formFieldValuesByGroup();
            formFieldValuesByGroupRealmList.clear();
            for (int i = 0; i < formFieldValuesByGroupList.size(); i++) {
                RealmMapString formFieldValuesByGroupItem = formFieldValuesByGroupList.get(i);
                // Each item is looked up in the cache first and copied only if it has not been
                // seen in this operation.
                RealmMapString cacheformFieldValuesByGroup = (RealmMapString) cache.get(formFieldValuesByGroupItem);
                if (cacheformFieldValuesByGroup != null) {
                    formFieldValuesByGroupRealmList.add(cacheformFieldValuesByGroup);
                } else {
                    formFieldValuesByGroupRealmList.add(com_renvelin_android_models_realm_RealmMapStringRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_realm_RealmMapStringRealmProxy.RealmMapStringColumnInfo) realm.getSchema().getColumnInfo(RealmMapString.class), formFieldValuesByGroupItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmMapRealmIntList> formFieldCodesByGroupList = realmObjectSource.realmGet$formFieldCodesByGroup();
        // Same list copy for formFieldCodesByGroup.
        if (formFieldCodesByGroupList != null) {
            RealmList<RealmMapRealmIntList> formFieldCodesByGroupRealmList = realmObjectCopy.realmGet$formFieldCodesByGroup();
            formFieldCodesByGroupRealmList.clear();
            for (int i = 0; i < formFieldCodesByGroupList.size(); i++) {
                RealmMapRealmIntList formFieldCodesByGroupItem = formFieldCodesByGroupList.get(i);
                RealmMapRealmIntList cacheformFieldCodesByGroup = (RealmMapRealmIntList) cache.get(formFieldCodesByGroupItem);
                if (cacheformFieldCodesByGroup != null) {
                    formFieldCodesByGroupRealmList.add(cacheformFieldCodesByGroup);
                } else {
                    formFieldCodesByGroupRealmList.add(com_renvelin_android_models_realm_RealmMapRealmIntListRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_realm_RealmMapRealmIntListRealmProxy.RealmMapRealmIntListColumnInfo) realm.getSchema().getColumnInfo(RealmMapRealmIntList.class), formFieldCodesByGroupItem, update, cache, flags));
                }
            }
        }

        // Returns the new managed proxy with all fields and links set.
        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table through native calls and returns its row index,
     * without building a proxy for the new row. A duplicate key is an error, not an update.
     */
    public static long insert(Realm realm, Technique object, Map<RealmModel, Long> cache) {
        // An object already managed by this realm is not written again, and its existing row index
        // is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Technique.class);
        // The native table pointer is fetched once and reused for every native setter below.
        long tableNativePtr = table.getNativePtr();
        TechniqueColumnInfo columnInfo = (TechniqueColumnInfo) realm.getSchema().getColumnInfo(Technique.class);
        long primaryKeyColumnIndex = columnInfo.objectIdIndex;
        String objectIdValue = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$objectId();
        long rowIndex = -1;
        // A null key searches for the row whose key is null, because the primary key column is
        // nullable.
        if (objectIdValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, objectIdValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, objectIdValue);
        } else {
            // throwDuplicatePrimaryKeyException is called when a row with this key already exists.
            // Use insertOrUpdate to overwrite.
            Table.throwDuplicatePrimaryKeyException(objectIdValue);
        }
        // The row index is cached before any link is written, so a cycle leading back to this
        // object resolves to this row instead of inserting again.
        cache.put(object, rowIndex);
        // The final false passed to each native setter is the default-value flag.
        Table.nativeSetLong(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$remoteId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.subscriptionIdIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$subscriptionId(), false);
        String realmGet$techniqueType = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$techniqueType();
        // Null strings, dates and Booleans are not written, so the new row keeps the initial value
        // of those cells.
        if (realmGet$techniqueType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.techniqueTypeIndex, rowIndex, realmGet$techniqueType, false);
        }
        java.util.Date realmGet$date = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.internshipYearIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$internshipYear(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.qtyIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$qty(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.techniqueDisciplineIdIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$techniqueDisciplineId(), false);
        TechniqueCategory techniqueCategory = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$techniqueCategory();
        if (techniqueCategory != null) {
            // A linked object already inserted in this batch reuses its cached row index.
            // Otherwise it is inserted through its own proxy first.
            Long cacheTechniqueCategory = cache.get(techniqueCategory);
            if (cacheTechniqueCategory == null) {
                cacheTechniqueCategory = com_renvelin_android_models_TechniqueCategoryRealmProxy.insert(realm, techniqueCategory, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.techniqueCategoryIndex, rowIndex, cacheTechniqueCategory, false);
        }
        TechniqueName techniqueName = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$techniqueName();
        if (techniqueName != null) {
            Long cacheTechniqueName = cache.get(techniqueName);
            if (cacheTechniqueName == null) {
                cacheTechniqueName = com_renvelin_android_models_TechniqueNameRealmProxy.insert(realm, techniqueName, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.techniqueNameIndex, rowIndex, cacheTechniqueName, false);
        }
        String realmGet$techniqueOther = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$techniqueOther();
        if (realmGet$techniqueOther != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.techniqueOtherIndex, rowIndex, realmGet$techniqueOther, false);
        }
        String realmGet$independencyLevel = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$independencyLevel();
        if (realmGet$independencyLevel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.independencyLevelIndex, rowIndex, realmGet$independencyLevel, false);
        }
        Hospital hospital = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$hospital();
        if (hospital != null) {
            Long cacheHospital = cache.get(hospital);
            if (cacheHospital == null) {
                cacheHospital = com_renvelin_android_models_HospitalRealmProxy.insert(realm, hospital, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.hospitalIndex, rowIndex, cacheHospital, false);
        }
        Location location = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$location();
        if (location != null) {
            Long cacheLocation = cache.get(location);
            if (cacheLocation == null) {
                cacheLocation = com_renvelin_android_models_LocationRealmProxy.insert(realm, location, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.locationIndex, rowIndex, cacheLocation, false);
        }
        RealmList<RealmMapString> formFieldValuesByGroup = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$formFieldValuesByGroup();
        if (formFieldValuesByGroup != null) {
            // The list of the new row is filled by appending. Each item is resolved through the
            // cache or inserted.
            OsList formFieldValuesByGroupOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.formFieldValuesByGroupIndex);
            for (RealmMapString formFieldValuesByGroupItem : formFieldValuesByGroup) {
                Long cacheItemIndexformFieldValuesByGroup = cache.get(formFieldValuesByGroupItem);
                if (cacheItemIndexformFieldValuesByGroup == null) {
                    cacheItemIndexformFieldValuesByGroup = com_renvelin_android_models_realm_RealmMapStringRealmProxy.insert(realm, formFieldValuesByGroupItem, cache);
                }
                formFieldValuesByGroupOsList.addRow(cacheItemIndexformFieldValuesByGroup);
            }
        }
        RealmList<RealmMapRealmIntList> formFieldCodesByGroup = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$formFieldCodesByGroup();
        if (formFieldCodesByGroup != null) {
            OsList formFieldCodesByGroupOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.formFieldCodesByGroupIndex);
            for (RealmMapRealmIntList formFieldCodesByGroupItem : formFieldCodesByGroup) {
                Long cacheItemIndexformFieldCodesByGroup = cache.get(formFieldCodesByGroupItem);
                if (cacheItemIndexformFieldCodesByGroup == null) {
                    cacheItemIndexformFieldCodesByGroup = com_renvelin_android_models_realm_RealmMapRealmIntListRealmProxy.insert(realm, formFieldCodesByGroupItem, cache);
                }
                formFieldCodesByGroupOsList.addRow(cacheItemIndexformFieldCodesByGroup);
            }
        }
        String realmGet$counters = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$counters();
        if (realmGet$counters != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countersIndex, rowIndex, realmGet$counters, false);
        }
        String realmGet$comment = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$comment();
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
        }
        java.util.Date realmGet$createTS = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$createTS();
        if (realmGet$createTS != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createTSIndex, rowIndex, realmGet$createTS.getTime(), false);
        }
        java.util.Date realmGet$editTS = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$editTS();
        if (realmGet$editTS != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.editTSIndex, rowIndex, realmGet$editTS.getTime(), false);
        }
        Boolean realmGet$isFlaggedForUpdate = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$isFlaggedForUpdate();
        if (realmGet$isFlaggedForUpdate != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFlaggedForUpdateIndex, rowIndex, realmGet$isFlaggedForUpdate, false);
        }
        Boolean realmGet$isFlaggedForDeletion = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$isFlaggedForDeletion();
        if (realmGet$isFlaggedForDeletion != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFlaggedForDeletionIndex, rowIndex, realmGet$isFlaggedForDeletion, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$status(), false);
        // Row index of the inserted object, also recorded in cache.
        return rowIndex;
    }

    /**
     * Batch form of insert. Table, native pointer and column info are fetched once for the whole
     * iterator. Objects already in the cache are skipped, so duplicates within the batch are
     * written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Technique.class);
        long tableNativePtr = table.getNativePtr();
        TechniqueColumnInfo columnInfo = (TechniqueColumnInfo) realm.getSchema().getColumnInfo(Technique.class);
        long primaryKeyColumnIndex = columnInfo.objectIdIndex;
        Technique object = null;
        while (objects.hasNext()) {
            object = (Technique) objects.next();
            if(!cache.containsKey(object)) {
                // An object managed by this realm is only recorded with its current row index, so
                // links from other objects in the batch can point to it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String objectIdValue = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$objectId();
                long rowIndex = -1;
                if (objectIdValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, objectIdValue);
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, objectIdValue);
                } else {
                    // As in single insert, an existing key raises the duplicate-key exception
                    // partway through the batch, after earlier objects have been written.
                    Table.throwDuplicatePrimaryKeyException(objectIdValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$remoteId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$userId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.subscriptionIdIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$subscriptionId(), false);
                String realmGet$techniqueType = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$techniqueType();
                if (realmGet$techniqueType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.techniqueTypeIndex, rowIndex, realmGet$techniqueType, false);
                }
                java.util.Date realmGet$date = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.internshipYearIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$internshipYear(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.qtyIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$qty(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.techniqueDisciplineIdIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$techniqueDisciplineId(), false);
                TechniqueCategory techniqueCategory = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$techniqueCategory();
                if (techniqueCategory != null) {
                    Long cacheTechniqueCategory = cache.get(techniqueCategory);
                    if (cacheTechniqueCategory == null) {
                        cacheTechniqueCategory = com_renvelin_android_models_TechniqueCategoryRealmProxy.insert(realm, techniqueCategory, cache);
                    }
                    // Links are set through table.setLink here, with the same target index,
                    // resolved from the cache or by a nested insert.
                    table.setLink(columnInfo.techniqueCategoryIndex, rowIndex, cacheTechniqueCategory, false);
                }
                TechniqueName techniqueName = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$techniqueName();
                if (techniqueName != null) {
                    Long cacheTechniqueName = cache.get(techniqueName);
                    if (cacheTechniqueName == null) {
                        cacheTechniqueName = com_renvelin_android_models_TechniqueNameRealmProxy.insert(realm, techniqueName, cache);
                    }
                    table.setLink(columnInfo.techniqueNameIndex, rowIndex, cacheTechniqueName, false);
                }
                String realmGet$techniqueOther = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$techniqueOther();
                if (realmGet$techniqueOther != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.techniqueOtherIndex, rowIndex, realmGet$techniqueOther, false);
                }
                String realmGet$independencyLevel = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$independencyLevel();
                if (realmGet$independencyLevel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.independencyLevelIndex, rowIndex, realmGet$independencyLevel, false);
                }
                Hospital hospital = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$hospital();
                if (hospital != null) {
                    Long cacheHospital = cache.get(hospital);
                    if (cacheHospital == null) {
                        cacheHospital = com_renvelin_android_models_HospitalRealmProxy.insert(realm, hospital, cache);
                    }
                    table.setLink(columnInfo.hospitalIndex, rowIndex, cacheHospital, false);
                }
                Location location = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$location();
                if (location != null) {
                    Long cacheLocation = cache.get(location);
                    if (cacheLocation == null) {
                        cacheLocation = com_renvelin_android_models_LocationRealmProxy.insert(realm, location, cache);
                    }
                    table.setLink(columnInfo.locationIndex, rowIndex, cacheLocation, false);
                }
                RealmList<RealmMapString> formFieldValuesByGroup = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$formFieldValuesByGroup();
                if (formFieldValuesByGroup != null) {
                    // Each inserted object's lists are built by appending, because its row is new.
                    OsList formFieldValuesByGroupOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.formFieldValuesByGroupIndex);
                    for (RealmMapString formFieldValuesByGroupItem : formFieldValuesByGroup) {
                        Long cacheItemIndexformFieldValuesByGroup = cache.get(formFieldValuesByGroupItem);
                        if (cacheItemIndexformFieldValuesByGroup == null) {
                            cacheItemIndexformFieldValuesByGroup = com_renvelin_android_models_realm_RealmMapStringRealmProxy.insert(realm, formFieldValuesByGroupItem, cache);
                        }
                        formFieldValuesByGroupOsList.addRow(cacheItemIndexformFieldValuesByGroup);
                    }
                }
                RealmList<RealmMapRealmIntList> formFieldCodesByGroup = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$formFieldCodesByGroup();
                if (formFieldCodesByGroup != null) {
                    OsList formFieldCodesByGroupOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.formFieldCodesByGroupIndex);
                    for (RealmMapRealmIntList formFieldCodesByGroupItem : formFieldCodesByGroup) {
                        Long cacheItemIndexformFieldCodesByGroup = cache.get(formFieldCodesByGroupItem);
                        if (cacheItemIndexformFieldCodesByGroup == null) {
                            cacheItemIndexformFieldCodesByGroup = com_renvelin_android_models_realm_RealmMapRealmIntListRealmProxy.insert(realm, formFieldCodesByGroupItem, cache);
                        }
                        formFieldCodesByGroupOsList.addRow(cacheItemIndexformFieldCodesByGroup);
                    }
                }
                String realmGet$counters = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$counters();
                if (realmGet$counters != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countersIndex, rowIndex, realmGet$counters, false);
                }
                String realmGet$comment = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$comment();
                if (realmGet$comment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
                }
                java.util.Date realmGet$createTS = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$createTS();
                if (realmGet$createTS != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createTSIndex, rowIndex, realmGet$createTS.getTime(), false);
                }
                java.util.Date realmGet$editTS = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$editTS();
                if (realmGet$editTS != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.editTSIndex, rowIndex, realmGet$editTS.getTime(), false);
                }
                Boolean realmGet$isFlaggedForUpdate = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$isFlaggedForUpdate();
                if (realmGet$isFlaggedForUpdate != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isFlaggedForUpdateIndex, rowIndex, realmGet$isFlaggedForUpdate, false);
                }
                Boolean realmGet$isFlaggedForDeletion = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$isFlaggedForDeletion();
                if (realmGet$isFlaggedForDeletion != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isFlaggedForDeletionIndex, rowIndex, realmGet$isFlaggedForDeletion, false);
                }
                // status is always written, because it is a required primitive.
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$status(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is overwritten instead of causing an
     * error. Every column is written, including nulls, because the reused row may hold older
     * values.
     */
    public static long insertOrUpdate(Realm realm, Technique object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Technique.class);
        long tableNativePtr = table.getNativePtr();
        TechniqueColumnInfo columnInfo = (TechniqueColumnInfo) realm.getSchema().getColumnInfo(Technique.class);
        long primaryKeyColumnIndex = columnInfo.objectIdIndex;
        String objectIdValue = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$objectId();
        long rowIndex = -1;
        if (objectIdValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, objectIdValue);
        }
        // Creates a row only when the key is not found. There is no duplicate check, so the found
        // row is reused.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, objectIdValue);
        }
        // Cached before links so that cycles resolve to this row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$remoteId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.subscriptionIdIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$subscriptionId(), false);
        String realmGet$techniqueType = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$techniqueType();
        if (realmGet$techniqueType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.techniqueTypeIndex, rowIndex, realmGet$techniqueType, false);
        } else {
            // Null is written explicitly, so a value left from the previous version of the row is
            // cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.techniqueTypeIndex, rowIndex, false);
        }
        java.util.Date realmGet$date = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.internshipYearIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$internshipYear(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.qtyIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$qty(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.techniqueDisciplineIdIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$techniqueDisciplineId(), false);
        TechniqueCategory techniqueCategory = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$techniqueCategory();
        if (techniqueCategory != null) {
            Long cacheTechniqueCategory = cache.get(techniqueCategory);
            if (cacheTechniqueCategory == null) {
                cacheTechniqueCategory = com_renvelin_android_models_TechniqueCategoryRealmProxy.insertOrUpdate(realm, techniqueCategory, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.techniqueCategoryIndex, rowIndex, cacheTechniqueCategory, false);
        } else {
            // A null link in the source removes any existing link on the reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.techniqueCategoryIndex, rowIndex);
        }
        TechniqueName techniqueName = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$techniqueName();
        if (techniqueName != null) {
            Long cacheTechniqueName = cache.get(techniqueName);
            if (cacheTechniqueName == null) {
                cacheTechniqueName = com_renvelin_android_models_TechniqueNameRealmProxy.insertOrUpdate(realm, techniqueName, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.techniqueNameIndex, rowIndex, cacheTechniqueName, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.techniqueNameIndex, rowIndex);
        }
        String realmGet$techniqueOther = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$techniqueOther();
        if (realmGet$techniqueOther != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.techniqueOtherIndex, rowIndex, realmGet$techniqueOther, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.techniqueOtherIndex, rowIndex, false);
        }
        String realmGet$independencyLevel = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$independencyLevel();
        if (realmGet$independencyLevel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.independencyLevelIndex, rowIndex, realmGet$independencyLevel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.independencyLevelIndex, rowIndex, false);
        }
        Hospital hospital = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$hospital();
        if (hospital != null) {
            Long cacheHospital = cache.get(hospital);
            if (cacheHospital == null) {
                cacheHospital = com_renvelin_android_models_HospitalRealmProxy.insertOrUpdate(realm, hospital, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.hospitalIndex, rowIndex, cacheHospital, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.hospitalIndex, rowIndex);
        }
        Location location = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$location();
        if (location != null) {
            Long cacheLocation = cache.get(location);
            if (cacheLocation == null) {
                cacheLocation = com_renvelin_android_models_LocationRealmProxy.insertOrUpdate(realm, location, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.locationIndex, rowIndex, cacheLocation, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.locationIndex, rowIndex);
        }
        // The stored list is bound before the source list is read so that the two sizes can be
        // compared.
        OsList formFieldValuesByGroupOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.formFieldValuesByGroupIndex);
        RealmList<RealmMapString> formFieldValuesByGroup = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$formFieldValuesByGroup();
        // Equal sizes overwrite each position with setRow. Any other case clears and appends. For
        // example, stored [X, Y] and source [A, B] becomes [A, B] in place, while a null source
        // list leaves it empty.
        if (formFieldValuesByGroup != null && formFieldValuesByGroup.size() == formFieldValuesByGroupOsList.size()) {
            int objectCount = formFieldValuesByGroup.size();
            for (int i = 0; i < objectCount; i++) {
                RealmMapString formFieldValuesByGroupItem = formFieldValuesByGroup.get(i);
                Long cacheItemIndexformFieldValuesByGroup = cache.get(formFieldValuesByGroupItem);
                if (cacheItemIndexformFieldValuesByGroup == null) {
                    cacheItemIndexformFieldValuesByGroup = com_renvelin_android_models_realm_RealmMapStringRealmProxy.insertOrUpdate(realm, formFieldValuesByGroupItem, cache);
                }
                // Each item is resolved through the cache or its own insertOrUpdate before being
                // placed at index i.
                formFieldValuesByGroupOsList.setRow(i, cacheItemIndexformFieldValuesByGroup);
            }
        } else {
            formFieldValuesByGroupOsList.removeAll();
            if (formFieldValuesByGroup != null) {
                for (RealmMapString formFieldValuesByGroupItem : formFieldValuesByGroup) {
                    Long cacheItemIndexformFieldValuesByGroup = cache.get(formFieldValuesByGroupItem);
                    if (cacheItemIndexformFieldValuesByGroup == null) {
                        cacheItemIndexformFieldValuesByGroup = com_renvelin_android_models_realm_RealmMapStringRealmProxy.insertOrUpdate(realm, formFieldValuesByGroupItem, cache);
                    }
                    formFieldValuesByGroupOsList.addRow(cacheItemIndexformFieldValuesByGroup);
                }
            }
        }
        // formFieldCodesByGroup uses the same overwrite-or-rebuild rule.
        OsList formFieldCodesByGroupOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.formFieldCodesByGroupIndex);
        RealmList<RealmMapRealmIntList> formFieldCodesByGroup = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$formFieldCodesByGroup();
        if (formFieldCodesByGroup != null && formFieldCodesByGroup.size() == formFieldCodesByGroupOsList.size()) {
            int objectCount = formFieldCodesByGroup.size();
            for (int i = 0; i < objectCount; i++) {
                RealmMapRealmIntList formFieldCodesByGroupItem = formFieldCodesByGroup.get(i);
                Long cacheItemIndexformFieldCodesByGroup = cache.get(formFieldCodesByGroupItem);
                if (cacheItemIndexformFieldCodesByGroup == null) {
                    cacheItemIndexformFieldCodesByGroup = com_renvelin_android_models_realm_RealmMapRealmIntListRealmProxy.insertOrUpdate(realm, formFieldCodesByGroupItem, cache);
                }
                formFieldCodesByGroupOsList.setRow(i, cacheItemIndexformFieldCodesByGroup);
            }
        } else {
            formFieldCodesByGroupOsList.removeAll();
            if (formFieldCodesByGroup != null) {
                for (RealmMapRealmIntList formFieldCodesByGroupItem : formFieldCodesByGroup) {
                    Long cacheItemIndexformFieldCodesByGroup = cache.get(formFieldCodesByGroupItem);
                    if (cacheItemIndexformFieldCodesByGroup == null) {
                        cacheItemIndexformFieldCodesByGroup = com_renvelin_android_models_realm_RealmMapRealmIntListRealmProxy.insertOrUpdate(realm, formFieldCodesByGroupItem, cache);
                    }
                    formFieldCodesByGroupOsList.addRow(cacheItemIndexformFieldCodesByGroup);
                }
            }
        }
        String realmGet$counters = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$counters();
        if (realmGet$counters != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countersIndex, rowIndex, realmGet$counters, false);
        } else {
            // Clears counters on the reused row when the source holds null.
            Table.nativeSetNull(tableNativePtr, columnInfo.countersIndex, rowIndex, false);
        }
        String realmGet$comment = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$comment();
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.commentIndex, rowIndex, false);
        }
        java.util.Date realmGet$createTS = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$createTS();
        if (realmGet$createTS != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createTSIndex, rowIndex, realmGet$createTS.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createTSIndex, rowIndex, false);
        }
        java.util.Date realmGet$editTS = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$editTS();
        if (realmGet$editTS != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.editTSIndex, rowIndex, realmGet$editTS.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.editTSIndex, rowIndex, false);
        }
        Boolean realmGet$isFlaggedForUpdate = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$isFlaggedForUpdate();
        if (realmGet$isFlaggedForUpdate != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFlaggedForUpdateIndex, rowIndex, realmGet$isFlaggedForUpdate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isFlaggedForUpdateIndex, rowIndex, false);
        }
        Boolean realmGet$isFlaggedForDeletion = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$isFlaggedForDeletion();
        if (realmGet$isFlaggedForDeletion != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFlaggedForDeletionIndex, rowIndex, realmGet$isFlaggedForDeletion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isFlaggedForDeletionIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$status(), false);
        // Row index of the created or overwritten row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It skips objects already cached, records managed objects of
     * this realm by their row index, and otherwise overwrites or creates a row for each object,
     * writing every column.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Technique.class);
        long tableNativePtr = table.getNativePtr();
        TechniqueColumnInfo columnInfo = (TechniqueColumnInfo) realm.getSchema().getColumnInfo(Technique.class);
        long primaryKeyColumnIndex = columnInfo.objectIdIndex;
        Technique object = null;
        while (objects.hasNext()) {
            object = (Technique) objects.next();
            // The cache check makes an object that appears twice in the iterator, or was reached
            // earlier through a link, get written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String objectIdValue = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$objectId();
                long rowIndex = -1;
                if (objectIdValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, objectIdValue);
                }
                if (rowIndex == -1) {
                    // A new row is made only for an unseen key. Existing rows are reused without
                    // error.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, objectIdValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$remoteId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$userId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.subscriptionIdIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$subscriptionId(), false);
                String realmGet$techniqueType = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$techniqueType();
                if (realmGet$techniqueType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.techniqueTypeIndex, rowIndex, realmGet$techniqueType, false);
                } else {
                    // Explicit nulls clear old values, as in the single-object version.
                    Table.nativeSetNull(tableNativePtr, columnInfo.techniqueTypeIndex, rowIndex, false);
                }
                java.util.Date realmGet$date = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.internshipYearIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$internshipYear(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.qtyIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$qty(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.techniqueDisciplineIdIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$techniqueDisciplineId(), false);
                TechniqueCategory techniqueCategory = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$techniqueCategory();
                if (techniqueCategory != null) {
                    Long cacheTechniqueCategory = cache.get(techniqueCategory);
                    if (cacheTechniqueCategory == null) {
                        cacheTechniqueCategory = com_renvelin_android_models_TechniqueCategoryRealmProxy.insertOrUpdate(realm, techniqueCategory, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.techniqueCategoryIndex, rowIndex, cacheTechniqueCategory, false);
                } else {
                    // A missing link in the source clears the stored link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.techniqueCategoryIndex, rowIndex);
                }
                TechniqueName techniqueName = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$techniqueName();
                if (techniqueName != null) {
                    Long cacheTechniqueName = cache.get(techniqueName);
                    if (cacheTechniqueName == null) {
                        cacheTechniqueName = com_renvelin_android_models_TechniqueNameRealmProxy.insertOrUpdate(realm, techniqueName, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.techniqueNameIndex, rowIndex, cacheTechniqueName, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.techniqueNameIndex, rowIndex);
                }
                String realmGet$techniqueOther = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$techniqueOther();
                if (realmGet$techniqueOther != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.techniqueOtherIndex, rowIndex, realmGet$techniqueOther, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.techniqueOtherIndex, rowIndex, false);
                }
                String realmGet$independencyLevel = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$independencyLevel();
                if (realmGet$independencyLevel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.independencyLevelIndex, rowIndex, realmGet$independencyLevel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.independencyLevelIndex, rowIndex, false);
                }
                Hospital hospital = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$hospital();
                if (hospital != null) {
                    Long cacheHospital = cache.get(hospital);
                    if (cacheHospital == null) {
                        cacheHospital = com_renvelin_android_models_HospitalRealmProxy.insertOrUpdate(realm, hospital, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.hospitalIndex, rowIndex, cacheHospital, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.hospitalIndex, rowIndex);
                }
                Location location = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$location();
                if (location != null) {
                    Long cacheLocation = cache.get(location);
                    if (cacheLocation == null) {
                        cacheLocation = com_renvelin_android_models_LocationRealmProxy.insertOrUpdate(realm, location, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.locationIndex, rowIndex, cacheLocation, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.locationIndex, rowIndex);
                }
                OsList formFieldValuesByGroupOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.formFieldValuesByGroupIndex);
                RealmList<RealmMapString> formFieldValuesByGroup = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$formFieldValuesByGroup();
                // List sync follows the same rule: overwrite positions in place when the sizes
                // match, otherwise clear and append.
                if (formFieldValuesByGroup != null && formFieldValuesByGroup.size() == formFieldValuesByGroupOsList.size()) {
                    int objectCount = formFieldValuesByGroup.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmMapString formFieldValuesByGroupItem = formFieldValuesByGroup.get(i);
                        Long cacheItemIndexformFieldValuesByGroup = cache.get(formFieldValuesByGroupItem);
                        if (cacheItemIndexformFieldValuesByGroup == null) {
                            cacheItemIndexformFieldValuesByGroup = com_renvelin_android_models_realm_RealmMapStringRealmProxy.insertOrUpdate(realm, formFieldValuesByGroupItem, cache);
                        }
                        formFieldValuesByGroupOsList.setRow(i, cacheItemIndexformFieldValuesByGroup);
                    }
                } else {
                    formFieldValuesByGroupOsList.removeAll();
                    if (formFieldValuesByGroup != null) {
                        for (RealmMapString formFieldValuesByGroupItem : formFieldValuesByGroup) {
                            Long cacheItemIndexformFieldValuesByGroup = cache.get(formFieldValuesByGroupItem);
                            if (cacheItemIndexformFieldValuesByGroup == null) {
                                cacheItemIndexformFieldValuesByGroup = com_renvelin_android_models_realm_RealmMapStringRealmProxy.insertOrUpdate(realm, formFieldValuesByGroupItem, cache);
                            }
                            formFieldValuesByGroupOsList.addRow(cacheItemIndexformFieldValuesByGroup);
                        }
                    }
                }
                OsList formFieldCodesByGroupOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.formFieldCodesByGroupIndex);
                RealmList<RealmMapRealmIntList> formFieldCodesByGroup = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$formFieldCodesByGroup();
                if (formFieldCodesByGroup != null && formFieldCodesByGroup.size() == formFieldCodesByGroupOsList.size()) {
                    int objectCount = formFieldCodesByGroup.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmMapRealmIntList formFieldCodesByGroupItem = formFieldCodesByGroup.get(i);
                        Long cacheItemIndexformFieldCodesByGroup = cache.get(formFieldCodesByGroupItem);
                        if (cacheItemIndexformFieldCodesByGroup == null) {
                            cacheItemIndexformFieldCodesByGroup = com_renvelin_android_models_realm_RealmMapRealmIntListRealmProxy.insertOrUpdate(realm, formFieldCodesByGroupItem, cache);
                        }
                        formFieldCodesByGroupOsList.setRow(i, cacheItemIndexformFieldCodesByGroup);
                    }
                } else {
                    // A list of different length or a null list is emptied before items are
                    // appended.
                    formFieldCodesByGroupOsList.removeAll();
                    if (formFieldCodesByGroup != null) {
                        for (RealmMapRealmIntList formFieldCodesByGroupItem : formFieldCodesByGroup) {
                            Long cacheItemIndexformFieldCodesByGroup = cache.get(formFieldCodesByGroupItem);
                            if (cacheItemIndexformFieldCodesByGroup == null) {
                                cacheItemIndexformFieldCodesByGroup = com_renvelin_android_models_realm_RealmMapRealmIntListRealmProxy.insertOrUpdate(realm, formFieldCodesByGroupItem, cache);
                            }
                            formFieldCodesByGroupOsList.addRow(cacheItemIndexformFieldCodesByGroup);
                        }
                    }
                }
                String realmGet$counters = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$counters();
                if (realmGet$counters != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countersIndex, rowIndex, realmGet$counters, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.countersIndex, rowIndex, false);
                }
                String realmGet$comment = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$comment();
                if (realmGet$comment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.commentIndex, rowIndex, false);
                }
                java.util.Date realmGet$createTS = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$createTS();
                if (realmGet$createTS != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createTSIndex, rowIndex, realmGet$createTS.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createTSIndex, rowIndex, false);
                }
                java.util.Date realmGet$editTS = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$editTS();
                if (realmGet$editTS != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.editTSIndex, rowIndex, realmGet$editTS.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.editTSIndex, rowIndex, false);
                }
                Boolean realmGet$isFlaggedForUpdate = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$isFlaggedForUpdate();
                if (realmGet$isFlaggedForUpdate != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isFlaggedForUpdateIndex, rowIndex, realmGet$isFlaggedForUpdate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isFlaggedForUpdateIndex, rowIndex, false);
                }
                Boolean realmGet$isFlaggedForDeletion = ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$isFlaggedForDeletion();
                if (realmGet$isFlaggedForDeletion != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isFlaggedForDeletionIndex, rowIndex, realmGet$isFlaggedForDeletion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isFlaggedForDeletionIndex, rowIndex, false);
                }
                // status is written for every object processed.
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) object).realmGet$status(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Technique, following links up to maxDepth levels. The
     * cache records each copy with the shallowest depth at which it was filled, so an object
     * reached twice yields one copy.
     */
    public static Technique createDetachedCopy(Technique realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null link, null is returned. For example, with maxDepth 0 every
        // link below gets null because currentDepth + 1 is 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Technique unmanagedObject;
        // The first visit creates the copy and records it at this depth before any field is
        // filled, so cycles that lead back here find it in the cache.
        if (cachedObject == null) {
            unmanagedObject = new Technique();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already filled at this depth or shallower is returned as-is. If this visit is
            // shallower, for example depth 1 after an earlier visit at depth 3, the same object is
            // refilled so deeper links can now be included.
            if (currentDepth >= cachedObject.minDepth) {
                return (Technique) cachedObject.object;
            }
            unmanagedObject = (Technique) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Scalar fields are copied at every depth. Only links and lists depend on the depth limit.
        unmanagedObject.realmSet$objectId(((com_renvelin_android_models_TechniqueRealmProxyInterface) realmObject).realmGet$objectId());
        unmanagedObject.realmSet$remoteId(((com_renvelin_android_models_TechniqueRealmProxyInterface) realmObject).realmGet$remoteId());
        unmanagedObject.realmSet$userId(((com_renvelin_android_models_TechniqueRealmProxyInterface) realmObject).realmGet$userId());
        unmanagedObject.realmSet$subscriptionId(((com_renvelin_android_models_TechniqueRealmProxyInterface) realmObject).realmGet$subscriptionId());
        unmanagedObject.realmSet$techniqueType(((com_renvelin_android_models_TechniqueRealmProxyInterface) realmObject).realmGet$techniqueType());
        unmanagedObject.realmSet$date(((com_renvelin_android_models_TechniqueRealmProxyInterface) realmObject).realmGet$date());
        unmanagedObject.realmSet$internshipYear(((com_renvelin_android_models_TechniqueRealmProxyInterface) realmObject).realmGet$internshipYear());
        unmanagedObject.realmSet$qty(((com_renvelin_android_models_TechniqueRealmProxyInterface) realmObject).realmGet$qty());
        unmanagedObject.realmSet$techniqueDisciplineId(((com_renvelin_android_models_TechniqueRealmProxyInterface) realmObject).realmGet$techniqueDisciplineId());

        // Deep copy of techniqueCategory
        unmanagedObject.realmSet$techniqueCategory(com_renvelin_android_models_TechniqueCategoryRealmProxy.createDetachedCopy(((com_renvelin_android_models_TechniqueRealmProxyInterface) realmObject).realmGet$techniqueCategory(), currentDepth + 1, maxDepth, cache));

        // Deep copy of techniqueName
        unmanagedObject.realmSet$techniqueName(com_renvelin_android_models_TechniqueNameRealmProxy.createDetachedCopy(((com_renvelin_android_models_TechniqueRealmProxyInterface) realmObject).realmGet$techniqueName(), currentDepth + 1, maxDepth, cache));
        // The four links above were detached at currentDepth + 1, so each one becomes null once
        // that passes maxDepth.
        unmanagedObject.realmSet$techniqueOther(((com_renvelin_android_models_TechniqueRealmProxyInterface) realmObject).realmGet$techniqueOther());
        unmanagedObject.realmSet$independencyLevel(((com_renvelin_android_models_TechniqueRealmProxyInterface) realmObject).realmGet$independencyLevel());

        // Deep copy of hospital
        unmanagedObject.realmSet$hospital(com_renvelin_android_models_HospitalRealmProxy.createDetachedCopy(((com_renvelin_android_models_TechniqueRealmProxyInterface) realmObject).realmGet$hospital(), currentDepth + 1, maxDepth, cache));

        // Deep copy of location
        unmanagedObject.realmSet$location(com_renvelin_android_models_LocationRealmProxy.createDetachedCopy(((com_renvelin_android_models_TechniqueRealmProxyInterface) realmObject).realmGet$location(), currentDepth + 1, maxDepth, cache));

        // Deep copy of formFieldValuesByGroup
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list.
            unmanagedObject.realmSet$formFieldValuesByGroup(null);
        } else {
            RealmList<RealmMapString> managedformFieldValuesByGroupList = ((com_renvelin_android_models_TechniqueRealmProxyInterface) realmObject).realmGet$formFieldValuesByGroup();
            RealmList<RealmMapString> unmanagedformFieldValuesByGroupList = new RealmList<RealmMapString>();
            // The new list is attached to the copy before it is filled. Items are added to the
            // same list object.
            unmanagedObject.realmSet$formFieldValuesByGroup(unmanagedformFieldValuesByGroupList);
            int nextDepth = currentDepth + 1;
            // Each item is detached at nextDepth. An item beyond the limit comes back as null and
            // is still added at its position.
            int size = managedformFieldValuesByGroupList.size();
            for (int i = 0; i < size; i++) {
                RealmMapString item = com_renvelin_android_models_realm_RealmMapStringRealmProxy.createDetachedCopy(managedformFieldValuesByGroupList.get(i), nextDepth, maxDepth, cache);
                unmanagedformFieldValuesByGroupList.add(item);
            }
        }

        // Deep copy of formFieldCodesByGroup
        if (currentDepth == maxDepth) {
            // Same depth rule for formFieldCodesByGroup: null at the limit, item-by-item copies
            // below it.
            unmanagedObject.realmSet$formFieldCodesByGroup(null);
        } else {
            RealmList<RealmMapRealmIntList> managedformFieldCodesByGroupList = ((com_renvelin_android_models_TechniqueRealmProxyInterface) realmObject).realmGet$formFieldCodesByGroup();
            RealmList<RealmMapRealmIntList> unmanagedformFieldCodesByGroupList = new RealmList<RealmMapRealmIntList>();
            unmanagedObject.realmSet$formFieldCodesByGroup(unmanagedformFieldCodesByGroupList);
            int nextDepth = currentDepth + 1;
            int size = managedformFieldCodesByGroupList.size();
            for (int i = 0; i < size; i++) {
                RealmMapRealmIntList item = com_renvelin_android_models_realm_RealmMapRealmIntListRealmProxy.createDetachedCopy(managedformFieldCodesByGroupList.get(i), nextDepth, maxDepth, cache);
                unmanagedformFieldCodesByGroupList.add(item);
            }
        }
        unmanagedObject.realmSet$counters(((com_renvelin_android_models_TechniqueRealmProxyInterface) realmObject).realmGet$counters());
        unmanagedObject.realmSet$comment(((com_renvelin_android_models_TechniqueRealmProxyInterface) realmObject).realmGet$comment());
        unmanagedObject.realmSet$createTS(((com_renvelin_android_models_TechniqueRealmProxyInterface) realmObject).realmGet$createTS());
        unmanagedObject.realmSet$editTS(((com_renvelin_android_models_TechniqueRealmProxyInterface) realmObject).realmGet$editTS());
        unmanagedObject.realmSet$isFlaggedForUpdate(((com_renvelin_android_models_TechniqueRealmProxyInterface) realmObject).realmGet$isFlaggedForUpdate());
        unmanagedObject.realmSet$isFlaggedForDeletion(((com_renvelin_android_models_TechniqueRealmProxyInterface) realmObject).realmGet$isFlaggedForDeletion());
        unmanagedObject.realmSet$status(((com_renvelin_android_models_TechniqueRealmProxyInterface) realmObject).realmGet$status());
        // Returns the copy, which is the same object stored in cache.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject in one builder
     * pass. Links and list items are resolved through the cache or copyOrUpdate with update forced
     * to true.
     */
    static Technique update(Realm realm, TechniqueColumnInfo columnInfo, Technique realmObject, Technique newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(Technique.class);
        // All values, including links and lists, are collected in the builder and written together
        // by updateExistingObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // The key is included as well. Because the row was found by this key in copyOrUpdate, its
        // value is unchanged.
        builder.addString(columnInfo.objectIdIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) newObject).realmGet$objectId());
        builder.addInteger(columnInfo.remoteIdIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) newObject).realmGet$remoteId());
        builder.addInteger(columnInfo.userIdIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) newObject).realmGet$userId());
        builder.addInteger(columnInfo.subscriptionIdIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) newObject).realmGet$subscriptionId());
        builder.addString(columnInfo.techniqueTypeIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) newObject).realmGet$techniqueType());
        builder.addDate(columnInfo.dateIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) newObject).realmGet$date());
        builder.addInteger(columnInfo.internshipYearIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) newObject).realmGet$internshipYear());
        builder.addInteger(columnInfo.qtyIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) newObject).realmGet$qty());
        builder.addInteger(columnInfo.techniqueDisciplineIdIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) newObject).realmGet$techniqueDisciplineId());

        TechniqueCategory techniqueCategoryObj = ((com_renvelin_android_models_TechniqueRealmProxyInterface) newObject).realmGet$techniqueCategory();
        if (techniqueCategoryObj == null) {
            // A null link is recorded as null, so the stored link is cleared.
            builder.addNull(columnInfo.techniqueCategoryIndex);
        } else {
            TechniqueCategory cachetechniqueCategory = (TechniqueCategory) cache.get(techniqueCategoryObj);
            if (cachetechniqueCategory != null) {
                builder.addObject(columnInfo.techniqueCategoryIndex, cachetechniqueCategory);
            } else {
                // A linked object not yet handled is copied or updated with update fixed to true,
                // so matching rows of the linked type are also overwritten.
                builder.addObject(columnInfo.techniqueCategoryIndex, com_renvelin_android_models_TechniqueCategoryRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_TechniqueCategoryRealmProxy.TechniqueCategoryColumnInfo) realm.getSchema().getColumnInfo(TechniqueCategory.class), techniqueCategoryObj, true, cache, flags));
            }
        }

        TechniqueName techniqueNameObj = ((com_renvelin_android_models_TechniqueRealmProxyInterface) newObject).realmGet$techniqueName();
        if (techniqueNameObj == null) {
            // techniqueName follows the same null, cache or copyOrUpdate steps.
            builder.addNull(columnInfo.techniqueNameIndex);
        } else {
            TechniqueName cachetechniqueName = (TechniqueName) cache.get(techniqueNameObj);
            if (cachetechniqueName != null) {
                builder.addObject(columnInfo.techniqueNameIndex, cachetechniqueName);
            } else {
                builder.addObject(columnInfo.techniqueNameIndex, com_renvelin_android_models_TechniqueNameRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_TechniqueNameRealmProxy.TechniqueNameColumnInfo) realm.getSchema().getColumnInfo(TechniqueName.class), techniqueNameObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.techniqueOtherIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) newObject).realmGet$techniqueOther());
        builder.addString(columnInfo.independencyLevelIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) newObject).realmGet$independencyLevel());

        Hospital hospitalObj = ((com_renvelin_android_models_TechniqueRealmProxyInterface) newObject).realmGet$hospital();
        if (hospitalObj == null) {
            // A null hospital clears the link.
            builder.addNull(columnInfo.hospitalIndex);
        } else {
            Hospital cachehospital = (Hospital) cache.get(hospitalObj);
            if (cachehospital != null) {
                builder.addObject(columnInfo.hospitalIndex, cachehospital);
            } else {
                builder.addObject(columnInfo.hospitalIndex, com_renvelin_android_models_HospitalRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_HospitalRealmProxy.HospitalColumnInfo) realm.getSchema().getColumnInfo(Hospital.class), hospitalObj, true, cache, flags));
            }
        }

        Location locationObj = ((com_renvelin_android_models_TechniqueRealmProxyInterface) newObject).realmGet$location();
        if (locationObj == null) {
            // A null location clears the link.
            builder.addNull(columnInfo.locationIndex);
        } else {
            Location cachelocation = (Location) cache.get(locationObj);
            if (cachelocation != null) {
                builder.addObject(columnInfo.locationIndex, cachelocation);
            } else {
                builder.addObject(columnInfo.locationIndex, com_renvelin_android_models_LocationRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_LocationRealmProxy.LocationColumnInfo) realm.getSchema().getColumnInfo(Location.class), locationObj, true, cache, flags));
            }
        }

        RealmList<RealmMapString> formFieldValuesByGroupList = ((com_renvelin_android_models_TechniqueRealmProxyInterface) newObject).realmGet$formFieldValuesByGroup();
        if (formFieldValuesByGroupList != null) {
            // Items are gathered into a new list of managed objects and handed to the builder,
            // which replaces the stored list.
            RealmList<RealmMapString> formFieldValuesByGroupManagedCopy = new RealmList<RealmMapString>();
            for (int i = 0; i < formFieldValuesByGroupList.size(); i++) {
                RealmMapString formFieldValuesByGroupItem = formFieldValuesByGroupList.get(i);
                RealmMapString cacheformFieldValuesByGroup = (RealmMapString) cache.get(formFieldValuesByGroupItem);
                if (cacheformFieldValuesByGroup != null) {
                    formFieldValuesByGroupManagedCopy.add(cacheformFieldValuesByGroup);
                } else {
                    formFieldValuesByGroupManagedCopy.add(com_renvelin_android_models_realm_RealmMapStringRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_realm_RealmMapStringRealmProxy.RealmMapStringColumnInfo) realm.getSchema().getColumnInfo(RealmMapString.class), formFieldValuesByGroupItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.formFieldValuesByGroupIndex, formFieldValuesByGroupManagedCopy);
        } else {
            // A null source list is sent as an empty list, so the stored list ends up empty.
            builder.addObjectList(columnInfo.formFieldValuesByGroupIndex, new RealmList<RealmMapString>());
        }

        RealmList<RealmMapRealmIntList> formFieldCodesByGroupList = ((com_renvelin_android_models_TechniqueRealmProxyInterface) newObject).realmGet$formFieldCodesByGroup();
        if (formFieldCodesByGroupList != null) {
            RealmList<RealmMapRealmIntList> formFieldCodesByGroupManagedCopy = new RealmList<RealmMapRealmIntList>();
            for (int i = 0; i < formFieldCodesByGroupList.size(); i++) {
                RealmMapRealmIntList formFieldCodesByGroupItem = formFieldCodesByGroupList.get(i);
                RealmMapRealmIntList cacheformFieldCodesByGroup = (RealmMapRealmIntList) cache.get(formFieldCodesByGroupItem);
                if (cacheformFieldCodesByGroup != null) {
                    formFieldCodesByGroupManagedCopy.add(cacheformFieldCodesByGroup);
                } else {
                    formFieldCodesByGroupManagedCopy.add(com_renvelin_android_models_realm_RealmMapRealmIntListRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_realm_RealmMapRealmIntListRealmProxy.RealmMapRealmIntListColumnInfo) realm.getSchema().getColumnInfo(RealmMapRealmIntList.class), formFieldCodesByGroupItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.formFieldCodesByGroupIndex, formFieldCodesByGroupManagedCopy);
        } else {
            // The same empty-list replacement for a null formFieldCodesByGroup.
            builder.addObjectList(columnInfo.formFieldCodesByGroupIndex, new RealmList<RealmMapRealmIntList>());
        }

        builder.addString(columnInfo.countersIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) newObject).realmGet$counters());
        builder.addString(columnInfo.commentIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) newObject).realmGet$comment());
        builder.addDate(columnInfo.createTSIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) newObject).realmGet$createTS());
        builder.addDate(columnInfo.editTSIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) newObject).realmGet$editTS());
        builder.addBoolean(columnInfo.isFlaggedForUpdateIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) newObject).realmGet$isFlaggedForUpdate());
        builder.addBoolean(columnInfo.isFlaggedForDeletionIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) newObject).realmGet$isFlaggedForDeletion());
        builder.addInteger(columnInfo.statusIndex, ((com_renvelin_android_models_TechniqueRealmProxyInterface) newObject).realmGet$status());

        // Writes the collected values onto the row that has the same primary key.
        builder.updateExistingObject();
        // Returns the proxy that copyOrUpdate bound to the row, which now shows the new values.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object whose row is no longer valid prints a fixed text instead of reading columns,
        // which would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Technique = proxy[");
        stringBuilder.append("{objectId:");
        // Null strings, dates and Booleans are printed as the text "null".
        stringBuilder.append(realmGet$objectId() != null ? realmGet$objectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remoteId:");
        stringBuilder.append(realmGet$remoteId());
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
        stringBuilder.append("{techniqueType:");
        stringBuilder.append(realmGet$techniqueType() != null ? realmGet$techniqueType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{internshipYear:");
        stringBuilder.append(realmGet$internshipYear());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qty:");
        stringBuilder.append(realmGet$qty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{techniqueDisciplineId:");
        stringBuilder.append(realmGet$techniqueDisciplineId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{techniqueCategory:");
        // Linked objects are not expanded, which keeps the output flat even when links form
        // cycles.
        stringBuilder.append(realmGet$techniqueCategory() != null ? "TechniqueCategory" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{techniqueName:");
        stringBuilder.append(realmGet$techniqueName() != null ? "TechniqueName" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{techniqueOther:");
        stringBuilder.append(realmGet$techniqueOther() != null ? realmGet$techniqueOther() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{independencyLevel:");
        stringBuilder.append(realmGet$independencyLevel() != null ? realmGet$independencyLevel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hospital:");
        stringBuilder.append(realmGet$hospital() != null ? "Hospital" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(realmGet$location() != null ? "Location" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formFieldValuesByGroup:");
        // Only the list size is printed, for example RealmList<RealmMapString>[3].
        stringBuilder.append("RealmList<RealmMapString>[").append(realmGet$formFieldValuesByGroup().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formFieldCodesByGroup:");
        stringBuilder.append("RealmList<RealmMapRealmIntList>[").append(realmGet$formFieldCodesByGroup().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{counters:");
        stringBuilder.append(realmGet$counters() != null ? realmGet$counters() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment:");
        stringBuilder.append(realmGet$comment() != null ? realmGet$comment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTS:");
        stringBuilder.append(realmGet$createTS() != null ? realmGet$createTS() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{editTS:");
        stringBuilder.append(realmGet$editTS() != null ? realmGet$editTS() : "null");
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
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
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

        // Each step multiplies the running result by 31 and adds the next part's hash, with null
        // counted as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_renvelin_android_models_TechniqueRealmProxy aTechnique = (com_renvelin_android_models_TechniqueRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTechnique.proxyState.getRealm$realm().getPath();
        // Null paths count as equal only to each other.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTechnique.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Different rows of the same table are never equal, even when every field value matches.
        if (proxyState.getRow$realm().getIndex() != aTechnique.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
