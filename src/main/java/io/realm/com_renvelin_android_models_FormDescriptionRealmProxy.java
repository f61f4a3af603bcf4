/*
 * Lets a FormDescription be backed by a Realm database row: this proxy subclasses the model, and
 * its realmGet$/realmSet$ overrides read and write columns instead of Java fields.
 * FormDescriptionColumnInfo resolves a column index for each field from the live schema. A proxy
 * gets its realm, row and column info from the thread-local BaseRealm.objectContext, which each
 * construction site here fills before calling the constructor and clears afterwards. Static
 * helpers declare the expected schema, import from JSONObject or JsonReader, copy or update
 * unmanaged objects into a Realm, write rows directly through native table calls, and build
 * detached copies. The five link fields recurse into the matching proxies of the linked classes,
 * and each import path first looks up the string primary key objectId to choose between a new row
 * and an existing one.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.renvelin.android.models.FormCodeType;
import com.renvelin.android.models.FormDescription;
import com.renvelin.android.models.ProcedureSpecialisation;
import com.renvelin.android.models.ProcedureType;
import com.renvelin.android.models.TechniqueDiscipline;
import com.renvelin.android.models.TechniqueType;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each field accessor override routes through proxyState and the cached column indexes rather than
 * the superclass fields, so an instance is only usable once realm$injectObjectContext has filled
 * proxyState. Identity for equals and hashCode comes from the row's location, not from field
 * values. The static members work on any FormDescription, managed or not, and are the entry points
 * the rest of Realm calls for this model.
 */
@SuppressWarnings("all")
public class com_renvelin_android_models_FormDescriptionRealmProxy extends FormDescription
    implements RealmObjectProxy, com_renvelin_android_models_FormDescriptionRealmProxyInterface {

    /**
     * Caches the column index of each persisted field, looked up by name in the FormDescription
     * table schema, so the accessors never depend on the order of the Java fields. Copies made
     * through copy(boolean) carry the same indexes, and maxColumnIndexValue is handed to
     * OsObjectBuilder by copy and update.
     */
    static final class FormDescriptionColumnInfo extends ColumnInfo {
        long maxColumnIndexValue;
        long objectIdIndex;
        long remoteIdIndex;
        long moduleIndex;
        long subscriptionIdIndex;
        long procedureSpecialisationIndex;
        long procedureTypeIndex;
        long techniqueDisciplineIndex;
        long techniqueTypeIndex;
        long formCodeTypeIndex;
        long formTypeIndex;
        long nameIndex;

        FormDescriptionColumnInfo(OsSchemaInfo schemaInfo) {
            // The 11 passed to the base class equals the number of addColumnDetails calls below,
            // and the same count is given to the schema builder in createExpectedObjectSchemaInfo;
            // a field added to one place needs adding to the others.
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FormDescription");
            // Each call pairs a Java field name with its column name, identical for every field
            // here, and returns that column's index in the object schema; the result is what every
            // getter and setter later passes to the row.
            this.objectIdIndex = addColumnDetails("objectId", "objectId", objectSchemaInfo);
            this.remoteIdIndex = addColumnDetails("remoteId", "remoteId", objectSchemaInfo);
            this.moduleIndex = addColumnDetails("module", "module", objectSchemaInfo);
            this.subscriptionIdIndex = addColumnDetails("subscriptionId", "subscriptionId", objectSchemaInfo);
            this.procedureSpecialisationIndex = addColumnDetails("procedureSpecialisation", "procedureSpecialisation", objectSchemaInfo);
            this.procedureTypeIndex = addColumnDetails("procedureType", "procedureType", objectSchemaInfo);
            this.techniqueDisciplineIndex = addColumnDetails("techniqueDiscipline", "techniqueDiscipline", objectSchemaInfo);
            this.techniqueTypeIndex = addColumnDetails("techniqueType", "techniqueType", objectSchemaInfo);
            this.formCodeTypeIndex = addColumnDetails("formCodeType", "formCodeType", objectSchemaInfo);
            this.formTypeIndex = addColumnDetails("formType", "formType", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            // Read after all columns are registered, so it reflects the highest column index of
            // the table as the schema reports it.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean): the base constructor takes the shared state and the mutable flag,
         * then copy(src, this) fills the subclass index fields, which the base class cannot see.
         */
        FormDescriptionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FormDescriptionColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FormDescriptionColumnInfo src = (FormDescriptionColumnInfo) rawSrc;
            final FormDescriptionColumnInfo dst = (FormDescriptionColumnInfo) rawDst;
            dst.objectIdIndex = src.objectIdIndex;
            dst.remoteIdIndex = src.remoteIdIndex;
            dst.moduleIndex = src.moduleIndex;
            dst.subscriptionIdIndex = src.subscriptionIdIndex;
            dst.procedureSpecialisationIndex = src.procedureSpecialisationIndex;
            dst.procedureTypeIndex = src.procedureTypeIndex;
            dst.techniqueDisciplineIndex = src.techniqueDisciplineIndex;
            dst.techniqueTypeIndex = src.techniqueTypeIndex;
            dst.formCodeTypeIndex = src.formCodeTypeIndex;
            dst.formTypeIndex = src.formTypeIndex;
            dst.nameIndex = src.nameIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; after that, columnInfo supplies
     * column indexes and proxyState supplies the realm and row for every accessor.
     */
    private FormDescriptionColumnInfo columnInfo;
    private ProxyState<FormDescription> proxyState;

    /**
     * The body dereferences proxyState, so the object context must already be injected when it
     * runs; every construction site in this class calls objectContext.set first. Marking
     * construction finished moves the setters from the construction branch, which writes only when
     * default values are accepted, to the normal branch, which checks the realm and writes
     * unconditionally.
     */
    com_renvelin_android_models_FormDescriptionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FormDescriptionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FormDescription>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before every row read in this class, so a read on an unusable Realm fails
     * there instead of reaching the native row.
     */
    @Override
    public String realmGet$objectId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.objectIdIndex);
    }

    @Override
    public void realmSet$objectId(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'objectId' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$remoteId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.remoteIdIndex);
    }

    @Override
    public void realmSet$remoteId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.remoteIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.remoteIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.remoteIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.remoteIdIndex, value);
            }
        }
    }

    @Override
    public String realmGet$module() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.moduleIndex);
    }

    @Override
    public void realmSet$module(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.moduleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.moduleIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.moduleIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.moduleIndex, value);
            }
        }
    }

    @Override
    public int realmGet$subscriptionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.subscriptionIdIndex);
    }

    @Override
    public void realmSet$subscriptionId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.subscriptionIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.subscriptionIdIndex, value);
        }
    }

    @Override
    public ProcedureSpecialisation realmGet$procedureSpecialisation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.procedureSpecialisationIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ProcedureSpecialisation.class, proxyState.getRow$realm().getLink(columnInfo.procedureSpecialisationIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$procedureSpecialisation(ProcedureSpecialisation value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("procedureSpecialisation")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.procedureSpecialisationIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.procedureSpecialisationIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.procedureSpecialisationIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.procedureSpecialisationIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public ProcedureType realmGet$procedureType() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.procedureTypeIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ProcedureType.class, proxyState.getRow$realm().getLink(columnInfo.procedureTypeIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$procedureType(ProcedureType value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("procedureType")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.procedureTypeIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.procedureTypeIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.procedureTypeIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.procedureTypeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public TechniqueDiscipline realmGet$techniqueDiscipline() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.techniqueDisciplineIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(TechniqueDiscipline.class, proxyState.getRow$realm().getLink(columnInfo.techniqueDisciplineIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$techniqueDiscipline(TechniqueDiscipline value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("techniqueDiscipline")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.techniqueDisciplineIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.techniqueDisciplineIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.techniqueDisciplineIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.techniqueDisciplineIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public TechniqueType realmGet$techniqueType() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.techniqueTypeIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(TechniqueType.class, proxyState.getRow$realm().getLink(columnInfo.techniqueTypeIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$techniqueType(TechniqueType value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("techniqueType")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.techniqueTypeIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.techniqueTypeIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.techniqueTypeIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.techniqueTypeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public FormCodeType realmGet$formCodeType() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.formCodeTypeIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(FormCodeType.class, proxyState.getRow$realm().getLink(columnInfo.formCodeTypeIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$formCodeType(FormCodeType value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("formCodeType")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.formCodeTypeIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.formCodeTypeIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.formCodeTypeIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.formCodeTypeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public String realmGet$formType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.formTypeIndex);
    }

    @Override
    public void realmSet$formType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.formTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.formTypeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.formTypeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.formTypeIndex, value);
            }
        }
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 11 counts persisted properties and 0 counts computed ones. objectId is the primary
        // key but is not required, so a null key is legal; that is why each key lookup in this
        // class branches to findFirstNull when the key is null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FormDescription", 11, 0);
        // arguments: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("objectId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("remoteId", RealmFieldType.STRING, false, false, false);
        // module and subscriptionId are indexed, the remaining string columns are not, and
        // subscriptionId is the only required column, matching its primitive int type.
        builder.addPersistedProperty("module", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("subscriptionId", RealmFieldType.INTEGER, false, true, true);
        // Link columns carry no required flag and may be null. The third argument names the target
        // class, which must equal the internal class name that class's proxy reports.
        builder.addPersistedLinkProperty("procedureSpecialisation", RealmFieldType.OBJECT, "ProcedureSpecialisation");
        builder.addPersistedLinkProperty("procedureType", RealmFieldType.OBJECT, "ProcedureType");
        builder.addPersistedLinkProperty("techniqueDiscipline", RealmFieldType.OBJECT, "TechniqueDiscipline");
        builder.addPersistedLinkProperty("techniqueType", RealmFieldType.OBJECT, "TechniqueType");
        builder.addPersistedLinkProperty("formCodeType", RealmFieldType.OBJECT, "FormCodeType");
        builder.addPersistedProperty("formType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the shared instance built at class load rather than building a new one on each
        // call.
        return expectedObjectSchemaInfo;
    }

    public static FormDescriptionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves column indexes against the schema actually passed in, which can differ from the
        // expected schema declared above.
        return new FormDescriptionColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Also used as the table name when the schema is built; it must match the name given to
        // the schema builder and to ClassNameHelper.
        return "FormDescription";
    }

    public static final class ClassNameHelper {
        /**
         * Exposes the same internal class name as a compile-time constant.
         */
        public static final String INTERNAL_CLASS_NAME = "FormDescription";
    }

    /**
     * With update true, a row whose objectId matches the JSON is wrapped and then overwritten;
     * otherwise a new row is created with the JSON's key. After that, only keys present in the
     * JSON are applied: an absent key leaves the field as it is, an explicit null clears it, and
     * nested link objects are imported recursively with the same update flag.
     */
    @SuppressWarnings("cast")
    public static FormDescription createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Sized for the five link fields, which are the only names ever added to this list.
        final List<String> excludeFields = new ArrayList<String>(5);
        com_renvelin_android_models_FormDescriptionRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(FormDescription.class);
            final long pkColumnIndex = ((FormDescriptionColumnInfo) realm.getSchema().getColumnInfo(FormDescription.class)).objectIdIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for a missing key, so in update mode a JSON object
            // without objectId matches the row whose key is null, if there is one; only when no
            // such row exists does the key check further down throw.
            if (json.isNull("objectId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("objectId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled just for the constructor call and cleared in finally, so
                // an exception cannot leave a stale row in the thread-local state for the next
                // proxy built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FormDescription.class), false, Collections.<String> emptyList());
                    obj = new com_renvelin_android_models_FormDescriptionRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Link keys present in the JSON are
        // excluded so that the link setters, during construction, do not write defaults that the
        // code below would immediately replace.
        if (obj == null) {
            if (json.has("procedureSpecialisation")) {
                excludeFields.add("procedureSpecialisation");
            }
            if (json.has("procedureType")) {
                excludeFields.add("procedureType");
            }
            if (json.has("techniqueDiscipline")) {
                excludeFields.add("techniqueDiscipline");
            }
            if (json.has("techniqueType")) {
                excludeFields.add("techniqueType");
            }
            if (json.has("formCodeType")) {
                excludeFields.add("formCodeType");
            }
            if (json.has("objectId")) {
                if (json.isNull("objectId")) {
                    // The trailing true accepts default values, so the construction-time setters
                    // may populate fields of the new row; excluded links are left alone.
                    obj = (io.realm.com_renvelin_android_models_FormDescriptionRealmProxy) realm.createObjectInternal(FormDescription.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_renvelin_android_models_FormDescriptionRealmProxy) realm.createObjectInternal(FormDescription.class, json.getString("objectId"), true, excludeFields);
                }
            } else {
                // A new object cannot be created without its primary key, so an absent objectId is
                // rejected here; an explicit JSON null is accepted and becomes a null key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'objectId'.");
            }
        }
        // obj is fully constructed by now, so each setter below takes its post-construction
        // branch, checking the realm and writing directly to the row.
        if (json.has("remoteId")) {
            if (json.isNull("remoteId")) {
                ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$remoteId(null);
            } else {
                ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$remoteId((String) json.getString("remoteId"));
            }
        }
        if (json.has("module")) {
            if (json.isNull("module")) {
                ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$module(null);
            } else {
                ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$module((String) json.getString("module"));
            }
        }
        if (json.has("subscriptionId")) {
            if (json.isNull("subscriptionId")) {
                // The column is required and the field is a primitive, so null cannot be stored. A
                // JSON number such as 3.9 reaches the setter as 3 because getInt truncates.
                throw new IllegalArgumentException("Trying to set non-nullable field 'subscriptionId' to null.");
            } else {
                ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$subscriptionId((int) json.getInt("subscriptionId"));
            }
        }
        if (json.has("procedureSpecialisation")) {
            if (json.isNull("procedureSpecialisation")) {
                ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$procedureSpecialisation(null);
            } else {
                // The nested object goes through the linked class's own import with the same
                // update flag and comes back managed, which is what the post-construction link
                // setter expects.
                ProcedureSpecialisation procedureSpecialisationObj = com_renvelin_android_models_ProcedureSpecialisationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("procedureSpecialisation"), update);
                ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$procedureSpecialisation(procedureSpecialisationObj);
            }
        }
        if (json.has("procedureType")) {
            if (json.isNull("procedureType")) {
                ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$procedureType(null);
            } else {
                ProcedureType procedureTypeObj = com_renvelin_android_models_ProcedureTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("procedureType"), update);
                ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$procedureType(procedureTypeObj);
            }
        }
        if (json.has("techniqueDiscipline")) {
            if (json.isNull("techniqueDiscipline")) {
                ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$techniqueDiscipline(null);
            } else {
                TechniqueDiscipline techniqueDisciplineObj = com_renvelin_android_models_TechniqueDisciplineRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("techniqueDiscipline"), update);
                ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$techniqueDiscipline(techniqueDisciplineObj);
            }
        }
        if (json.has("techniqueType")) {
            if (json.isNull("techniqueType")) {
                ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$techniqueType(null);
            } else {
                TechniqueType techniqueTypeObj = com_renvelin_android_models_TechniqueTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("techniqueType"), update);
                ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$techniqueType(techniqueTypeObj);
            }
        }
        if (json.has("formCodeType")) {
            if (json.isNull("formCodeType")) {
                ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$formCodeType(null);
            } else {
                FormCodeType formCodeTypeObj = com_renvelin_android_models_FormCodeTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("formCodeType"), update);
                ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$formCodeType(formCodeTypeObj);
            }
        }
        if (json.has("formType")) {
            if (json.isNull("formType")) {
                ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$formType(null);
            } else {
                ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$formType((String) json.getString("formType"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        // Returns the managed proxy, whether it wraps a reused row or a newly created one.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static FormDescription createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Streams fields into a plain unmanaged FormDescription, whose setters only store Java
        // fields, and copies the whole object into the Realm at the end. No existing row is looked
        // up, so this path only creates. Nested links are read by the linked classes' own stream
        // importers.
        boolean jsonHasPrimaryKey = false;
        final FormDescription obj = new FormDescription();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("objectId")) {
                // peek comes before reading because nextString on a NULL token would throw; a null
                // is consumed with skipValue and stored as null instead.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$objectId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$objectId(null);
                }
                // Set for a null key too, so {"objectId": null} passes the final check while {}
                // does not.
                jsonHasPrimaryKey = true;
            } else if (name.equals("remoteId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$remoteId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$remoteId(null);
                }
            } else if (name.equals("module")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$module((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$module(null);
                }
            } else if (name.equals("subscriptionId")) {
                // nextInt reads the numeric token; a null is consumed first and then rejected,
                // because the field is a primitive int.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$subscriptionId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'subscriptionId' to null.");
                }
            } else if (name.equals("procedureSpecialisation")) {
                // The reader is positioned at the nested object, and the callee consumes it
                // entirely, so the loop resumes at the next name of this object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$procedureSpecialisation(null);
                } else {
                    ProcedureSpecialisation procedureSpecialisationObj = com_renvelin_android_models_ProcedureSpecialisationRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$procedureSpecialisation(procedureSpecialisationObj);
                }
            } else if (name.equals("procedureType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$procedureType(null);
                } else {
                    ProcedureType procedureTypeObj = com_renvelin_android_models_ProcedureTypeRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$procedureType(procedureTypeObj);
                }
            } else if (name.equals("techniqueDiscipline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$techniqueDiscipline(null);
                } else {
                    TechniqueDiscipline techniqueDisciplineObj = com_renvelin_android_models_TechniqueDisciplineRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$techniqueDiscipline(techniqueDisciplineObj);
                }
            } else if (name.equals("techniqueType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$techniqueType(null);
                } else {
                    TechniqueType techniqueTypeObj = com_renvelin_android_models_TechniqueTypeRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$techniqueType(techniqueTypeObj);
                }
            } else if (name.equals("formCodeType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$formCodeType(null);
                } else {
                    FormCodeType formCodeTypeObj = com_renvelin_android_models_FormCodeTypeRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$formCodeType(formCodeTypeObj);
                }
            } else if (name.equals("formType")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$formType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$formType(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) obj).realmSet$name(null);
                }
            } else {
                // Names this model does not know are skipped, value and all, so extra JSON keys
                // are ignored rather than rejected.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, because JSON keys may arrive in any
        // order.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'objectId'.");
        }
        // The copy creates the managed FormDescription row from the gathered fields, and its proxy
        // is what the caller receives.
        return realm.copyToRealm(obj);
    }

    private static com_renvelin_android_models_FormDescriptionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted while wrapping an existing row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The row passed in comes from OsObjectBuilder.createNewObject in copy; the proxy gets the
        // current column info from the realm's schema and no excluded fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FormDescription.class), false, Collections.<String>emptyList());
        com_renvelin_android_models_FormDescriptionRealmProxy proxyObject = new com_renvelin_android_models_FormDescriptionRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Returns the source object unchanged if it is already managed by a Realm at the same path; a
     * managed object from another thread is rejected. Otherwise, with update true and a row
     * holding the same objectId, that row is overwritten by update; in every other case a new row
     * is made by copy.
     */
    public static FormDescription copyOrUpdate(Realm realm, FormDescriptionColumnInfo columnInfo, FormDescription object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A managed object from a Realm at a different path falls through and is copied like
            // an unmanaged one; only an object owned by another thread is refused.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result for this whole import, so an
        // object reached twice through links is written once and shared.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FormDescription) cachedRealmObject;
        }

        FormDescription realmObject = null;
        // canUpdate starts from the caller's flag and drops to false when no row holds the key, so
        // update runs only against an existing row; copy still receives the original flag so
        // linked objects can be updated.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(FormDescription.class);
            long pkColumnIndex = columnInfo.objectIdIndex;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$objectId();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_renvelin_android_models_FormDescriptionRealmProxy();
                    // Cached before update runs, so a link chain that leads back to this object
                    // reuses the wrapper instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the scalar columns through OsObjectBuilder, creates the row, then sets each link on
     * the new proxy, reusing cached managed objects or recursing into the linked class's
     * copyOrUpdate with the same update and flags.
     */
    public static FormDescription copy(Realm realm, FormDescriptionColumnInfo columnInfo, FormDescription newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FormDescription) cachedRealmObject;
        }

        com_renvelin_android_models_FormDescriptionRealmProxyInterface realmObjectSource = (com_renvelin_android_models_FormDescriptionRealmProxyInterface) newObject;

        Table table = realm.getTable(FormDescription.class);
        // The builder collects column values against indexes from columnInfo and writes them in
        // one step when createNewObject is called.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Plain fields are written first; links are set once the object exists
        builder.addString(columnInfo.objectIdIndex, realmObjectSource.realmGet$objectId());
        builder.addString(columnInfo.remoteIdIndex, realmObjectSource.realmGet$remoteId());
        builder.addString(columnInfo.moduleIndex, realmObjectSource.realmGet$module());
        builder.addInteger(columnInfo.subscriptionIdIndex, realmObjectSource.realmGet$subscriptionId());
        builder.addString(columnInfo.formTypeIndex, realmObjectSource.realmGet$formType());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());

        com_renvelin_android_models_FormDescriptionRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached before any link is followed, so a link path that returns to newObject finds this
        // copy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        // A null source link is stored as a null link. Otherwise a cached managed object is
        // reused, or the linked object is copied or updated by its own proxy class; the setter
        // then runs its post-construction branch on the new row.
        ProcedureSpecialisation procedureSpecialisationObj = realmObjectSource.realmGet$procedureSpecialisation();
        if (procedureSpecialisationObj == null) {
            realmObjectCopy.realmSet$procedureSpecialisation(null);
        } else {
            ProcedureSpecialisation cacheprocedureSpecialisation = (ProcedureSpecialisation) cache.get(procedureSpecialisationObj);
            if (cacheprocedureSpecialisation != null) {
                realmObjectCopy.realmSet$procedureSpecialisation(cacheprocedureSpecialisation);
            } else {
                realmObjectCopy.realmSet$procedureSpecialisation(com_renvelin_android_models_ProcedureSpecialisationRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_ProcedureSpecialisationRealmProxy.ProcedureSpecialisationColumnInfo) realm.getSchema().getColumnInfo(ProcedureSpecialisation.class), procedureSpecialisationObj, update, cache, flags));
            }
        }

        ProcedureType procedureTypeObj = realmObjectSource.realmGet$procedureType();
        if (procedureTypeObj == null) {
            realmObjectCopy.realmSet$procedureType(null);
        } else {
            ProcedureType cacheprocedureType = (ProcedureType) cache.get(procedureTypeObj);
            if (cacheprocedureType != null) {
                realmObjectCopy.realmSet$procedureType(cacheprocedureType);
            } else {
                realmObjectCopy.realmSet$procedureType(com_renvelin_android_models_ProcedureTypeRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_ProcedureTypeRealmProxy.ProcedureTypeColumnInfo) realm.getSchema().getColumnInfo(ProcedureType.class), procedureTypeObj, update, cache, flags));
            }
        }

        TechniqueDiscipline techniqueDisciplineObj = realmObjectSource.realmGet$techniqueDiscipline();
        if (techniqueDisciplineObj == null) {
            realmObjectCopy.realmSet$techniqueDiscipline(null);
        } else {
            TechniqueDiscipline cachetechniqueDiscipline = (TechniqueDiscipline) cache.get(techniqueDisciplineObj);
            if (cachetechniqueDiscipline != null) {
                realmObjectCopy.realmSet$techniqueDiscipline(cachetechniqueDiscipline);
            } else {
                realmObjectCopy.realmSet$techniqueDiscipline(com_renvelin_android_models_TechniqueDisciplineRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_TechniqueDisciplineRealmProxy.TechniqueDisciplineColumnInfo) realm.getSchema().getColumnInfo(TechniqueDiscipline.class), techniqueDisciplineObj, update, cache, flags));
            }
        }

        TechniqueType techniqueTypeObj = realmObjectSource.realmGet$techniqueType();
        if (techniqueTypeObj == null) {
            realmObjectCopy.realmSet$techniqueType(null);
        } else {
            TechniqueType cachetechniqueType = (TechniqueType) cache.get(techniqueTypeObj);
            if (cachetechniqueType != null) {
                realmObjectCopy.realmSet$techniqueType(cachetechniqueType);
            } else {
                realmObjectCopy.realmSet$techniqueType(com_renvelin_android_models_TechniqueTypeRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_TechniqueTypeRealmProxy.TechniqueTypeColumnInfo) realm.getSchema().getColumnInfo(TechniqueType.class), techniqueTypeObj, update, cache, flags));
            }
        }

        FormCodeType formCodeTypeObj = realmObjectSource.realmGet$formCodeType();
        if (formCodeTypeObj == null) {
            realmObjectCopy.realmSet$formCodeType(null);
        } else {
            FormCodeType cacheformCodeType = (FormCodeType) cache.get(formCodeTypeObj);
            if (cacheformCodeType != null) {
                realmObjectCopy.realmSet$formCodeType(cacheformCodeType);
            } else {
                realmObjectCopy.realmSet$formCodeType(com_renvelin_android_models_FormCodeTypeRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_FormCodeTypeRealmProxy.FormCodeTypeColumnInfo) realm.getSchema().getColumnInfo(FormCodeType.class), formCodeTypeObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table with native calls, without creating proxies, and
     * returns its row index. A key that already exists throws, so this path never updates. Links
     * are inserted recursively and share the cache, which maps objects to row indexes.
     */
    public static long insert(Realm realm, FormDescription object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm at the same path is not written again; its existing
        // row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FormDescription.class);
        long tableNativePtr = table.getNativePtr();
        FormDescriptionColumnInfo columnInfo = (FormDescriptionColumnInfo) realm.getSchema().getColumnInfo(FormDescription.class);
        long pkColumnIndex = columnInfo.objectIdIndex;
        String primaryKeyValue = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$objectId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row is created with the key already set; a row found with the same key, including
        // a null key when another row has null, is an error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before links are followed, so a link path that leads back to this object reuses
        // this row index instead of inserting again.
        cache.put(object, rowIndex);
        String realmGet$remoteId = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$remoteId();
        // Null strings are skipped rather than written, so on this freshly created row those
        // columns keep the value the new row starts with.
        if (realmGet$remoteId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$remoteId, false);
        }
        String realmGet$module = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$module();
        if (realmGet$module != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.moduleIndex, rowIndex, realmGet$module, false);
        }
        // Written unconditionally because the primitive int always has a value, widened to long
        // for the INTEGER column.
        Table.nativeSetLong(tableNativePtr, columnInfo.subscriptionIdIndex, rowIndex, ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$subscriptionId(), false);

        ProcedureSpecialisation procedureSpecialisationObj = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$procedureSpecialisation();
        if (procedureSpecialisationObj != null) {
            // A linked object already in the cache reuses its row index; otherwise it is inserted
            // first and its new index is linked. A null source link leaves the link column
            // untouched.
            Long cacheprocedureSpecialisation = cache.get(procedureSpecialisationObj);
            if (cacheprocedureSpecialisation == null) {
                cacheprocedureSpecialisation = com_renvelin_android_models_ProcedureSpecialisationRealmProxy.insert(realm, procedureSpecialisationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.procedureSpecialisationIndex, rowIndex, cacheprocedureSpecialisation, false);
        }

        ProcedureType procedureTypeObj = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$procedureType();
        if (procedureTypeObj != null) {
            Long cacheprocedureType = cache.get(procedureTypeObj);
            if (cacheprocedureType == null) {
                cacheprocedureType = com_renvelin_android_models_ProcedureTypeRealmProxy.insert(realm, procedureTypeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.procedureTypeIndex, rowIndex, cacheprocedureType, false);
        }

        TechniqueDiscipline techniqueDisciplineObj = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$techniqueDiscipline();
        if (techniqueDisciplineObj != null) {
            Long cachetechniqueDiscipline = cache.get(techniqueDisciplineObj);
            if (cachetechniqueDiscipline == null) {
                cachetechniqueDiscipline = com_renvelin_android_models_TechniqueDisciplineRealmProxy.insert(realm, techniqueDisciplineObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.techniqueDisciplineIndex, rowIndex, cachetechniqueDiscipline, false);
        }

        TechniqueType techniqueTypeObj = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$techniqueType();
        if (techniqueTypeObj != null) {
            Long cachetechniqueType = cache.get(techniqueTypeObj);
            if (cachetechniqueType == null) {
                cachetechniqueType = com_renvelin_android_models_TechniqueTypeRealmProxy.insert(realm, techniqueTypeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.techniqueTypeIndex, rowIndex, cachetechniqueType, false);
        }

        FormCodeType formCodeTypeObj = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$formCodeType();
        if (formCodeTypeObj != null) {
            Long cacheformCodeType = cache.get(formCodeTypeObj);
            if (cacheformCodeType == null) {
                cacheformCodeType = com_renvelin_android_models_FormCodeTypeRealmProxy.insert(realm, formCodeTypeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.formCodeTypeIndex, rowIndex, cacheformCodeType, false);
        }

        String realmGet$formType = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$formType();
        if (realmGet$formType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formTypeIndex, rowIndex, realmGet$formType, false);
        }
        String realmGet$name = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        return rowIndex;
    }

    /**
     * Resolves the table pointer and column indexes once for the whole batch, then applies the
     * same per-object steps as the single-object insert, except that it returns nothing.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FormDescription.class);
        long tableNativePtr = table.getNativePtr();
        FormDescriptionColumnInfo columnInfo = (FormDescriptionColumnInfo) realm.getSchema().getColumnInfo(FormDescription.class);
        long pkColumnIndex = columnInfo.objectIdIndex;
        FormDescription object = null;
        while (objects.hasNext()) {
            object = (FormDescription) objects.next();
            // Objects already in the cache, whether inserted earlier in this batch or as a link of
            // an earlier object, are skipped, so a duplicate reference in the iterator is written
            // only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same Realm is only recorded with its existing row
                    // index, so later objects that link to it resolve without a new row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$objectId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // As in the single-object insert, an existing key makes the batch throw
                    // partway through; objects before it have already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$remoteId = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$remoteId();
                if (realmGet$remoteId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$remoteId, false);
                }
                String realmGet$module = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$module();
                if (realmGet$module != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.moduleIndex, rowIndex, realmGet$module, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.subscriptionIdIndex, rowIndex, ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$subscriptionId(), false);

                ProcedureSpecialisation procedureSpecialisationObj = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$procedureSpecialisation();
                if (procedureSpecialisationObj != null) {
                    Long cacheprocedureSpecialisation = cache.get(procedureSpecialisationObj);
                    if (cacheprocedureSpecialisation == null) {
                        cacheprocedureSpecialisation = com_renvelin_android_models_ProcedureSpecialisationRealmProxy.insert(realm, procedureSpecialisationObj, cache);
                    }
                    // Links in the batch are written through the Table wrapper rather than the
                    // native pointer, with the same column, row and target index as in the single
                    // insert.
                    table.setLink(columnInfo.procedureSpecialisationIndex, rowIndex, cacheprocedureSpecialisation, false);
                }

                ProcedureType procedureTypeObj = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$procedureType();
                if (procedureTypeObj != null) {
                    Long cacheprocedureType = cache.get(procedureTypeObj);
                    if (cacheprocedureType == null) {
                        cacheprocedureType = com_renvelin_android_models_ProcedureTypeRealmProxy.insert(realm, procedureTypeObj, cache);
                    }
                    table.setLink(columnInfo.procedureTypeIndex, rowIndex, cacheprocedureType, false);
                }

                TechniqueDiscipline techniqueDisciplineObj = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$techniqueDiscipline();
                if (techniqueDisciplineObj != null) {
                    Long cachetechniqueDiscipline = cache.get(techniqueDisciplineObj);
                    if (cachetechniqueDiscipline == null) {
                        cachetechniqueDiscipline = com_renvelin_android_models_TechniqueDisciplineRealmProxy.insert(realm, techniqueDisciplineObj, cache);
                    }
                    table.setLink(columnInfo.techniqueDisciplineIndex, rowIndex, cachetechniqueDiscipline, false);
                }

                TechniqueType techniqueTypeObj = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$techniqueType();
                if (techniqueTypeObj != null) {
                    Long cachetechniqueType = cache.get(techniqueTypeObj);
                    if (cachetechniqueType == null) {
                        cachetechniqueType = com_renvelin_android_models_TechniqueTypeRealmProxy.insert(realm, techniqueTypeObj, cache);
                    }
                    table.setLink(columnInfo.techniqueTypeIndex, rowIndex, cachetechniqueType, false);
                }

                FormCodeType formCodeTypeObj = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$formCodeType();
                if (formCodeTypeObj != null) {
                    Long cacheformCodeType = cache.get(formCodeTypeObj);
                    if (cacheformCodeType == null) {
                        cacheformCodeType = com_renvelin_android_models_FormCodeTypeRealmProxy.insert(realm, formCodeTypeObj, cache);
                    }
                    table.setLink(columnInfo.formCodeTypeIndex, rowIndex, cacheformCodeType, false);
                }

                String realmGet$formType = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$formType();
                if (realmGet$formType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formTypeIndex, rowIndex, realmGet$formType, false);
                }
                String realmGet$name = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is overwritten instead of rejected, and
     * every column is written. Null strings become nulls and null links are cleared, so the row
     * ends up mirroring the source. For example, a stored row with name "A" and a source whose
     * name is null ends with name null.
     */
    public static long insertOrUpdate(Realm realm, FormDescription object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FormDescription.class);
        long tableNativePtr = table.getNativePtr();
        FormDescriptionColumnInfo columnInfo = (FormDescriptionColumnInfo) realm.getSchema().getColumnInfo(FormDescription.class);
        long pkColumnIndex = columnInfo.objectIdIndex;
        String primaryKeyValue = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$objectId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row is reused silently, which is the
        // difference from insert.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$remoteId = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$remoteId();
        if (realmGet$remoteId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$remoteId, false);
        } else {
            // Written explicitly because an updated row may hold an old value; skipping nulls as
            // insert does would keep stale data.
            Table.nativeSetNull(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, false);
        }
        String realmGet$module = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$module();
        if (realmGet$module != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.moduleIndex, rowIndex, realmGet$module, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.moduleIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.subscriptionIdIndex, rowIndex, ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$subscriptionId(), false);

        ProcedureSpecialisation procedureSpecialisationObj = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$procedureSpecialisation();
        if (procedureSpecialisationObj != null) {
            Long cacheprocedureSpecialisation = cache.get(procedureSpecialisationObj);
            if (cacheprocedureSpecialisation == null) {
                // Linked objects are also upserted, so a nested object with an existing key
                // overwrites that row instead of throwing.
                cacheprocedureSpecialisation = com_renvelin_android_models_ProcedureSpecialisationRealmProxy.insertOrUpdate(realm, procedureSpecialisationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.procedureSpecialisationIndex, rowIndex, cacheprocedureSpecialisation, false);
        } else {
            // A null source link actively clears any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.procedureSpecialisationIndex, rowIndex);
        }

        ProcedureType procedureTypeObj = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$procedureType();
        if (procedureTypeObj != null) {
            Long cacheprocedureType = cache.get(procedureTypeObj);
            if (cacheprocedureType == null) {
                cacheprocedureType = com_renvelin_android_models_ProcedureTypeRealmProxy.insertOrUpdate(realm, procedureTypeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.procedureTypeIndex, rowIndex, cacheprocedureType, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.procedureTypeIndex, rowIndex);
        }

        TechniqueDiscipline techniqueDisciplineObj = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$techniqueDiscipline();
        if (techniqueDisciplineObj != null) {
            Long cachetechniqueDiscipline = cache.get(techniqueDisciplineObj);
            if (cachetechniqueDiscipline == null) {
                cachetechniqueDiscipline = com_renvelin_android_models_TechniqueDisciplineRealmProxy.insertOrUpdate(realm, techniqueDisciplineObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.techniqueDisciplineIndex, rowIndex, cachetechniqueDiscipline, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.techniqueDisciplineIndex, rowIndex);
        }

        TechniqueType techniqueTypeObj = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$techniqueType();
        if (techniqueTypeObj != null) {
            Long cachetechniqueType = cache.get(techniqueTypeObj);
            if (cachetechniqueType == null) {
                cachetechniqueType = com_renvelin_android_models_TechniqueTypeRealmProxy.insertOrUpdate(realm, techniqueTypeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.techniqueTypeIndex, rowIndex, cachetechniqueType, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.techniqueTypeIndex, rowIndex);
        }

        FormCodeType formCodeTypeObj = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$formCodeType();
        if (formCodeTypeObj != null) {
            Long cacheformCodeType = cache.get(formCodeTypeObj);
            if (cacheformCodeType == null) {
                cacheformCodeType = com_renvelin_android_models_FormCodeTypeRealmProxy.insertOrUpdate(realm, formCodeTypeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.formCodeTypeIndex, rowIndex, cacheformCodeType, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.formCodeTypeIndex, rowIndex);
        }

        String realmGet$formType = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$formType();
        if (realmGet$formType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formTypeIndex, rowIndex, realmGet$formType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formTypeIndex, rowIndex, false);
        }
        String realmGet$name = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the table pointer and column indexes resolved once; each
     * object not yet in the cache is upserted with every column written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FormDescription.class);
        long tableNativePtr = table.getNativePtr();
        FormDescriptionColumnInfo columnInfo = (FormDescriptionColumnInfo) realm.getSchema().getColumnInfo(FormDescription.class);
        long pkColumnIndex = columnInfo.objectIdIndex;
        FormDescription object = null;
        while (objects.hasNext()) {
            object = (FormDescription) objects.next();
            // Skipping cached objects means a link from an earlier object that already upserted
            // this one is not followed by a second write.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$objectId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$remoteId = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$remoteId();
                if (realmGet$remoteId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, realmGet$remoteId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remoteIdIndex, rowIndex, false);
                }
                String realmGet$module = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$module();
                if (realmGet$module != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.moduleIndex, rowIndex, realmGet$module, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.moduleIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.subscriptionIdIndex, rowIndex, ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$subscriptionId(), false);

                ProcedureSpecialisation procedureSpecialisationObj = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$procedureSpecialisation();
                if (procedureSpecialisationObj != null) {
                    Long cacheprocedureSpecialisation = cache.get(procedureSpecialisationObj);
                    if (cacheprocedureSpecialisation == null) {
                        cacheprocedureSpecialisation = com_renvelin_android_models_ProcedureSpecialisationRealmProxy.insertOrUpdate(realm, procedureSpecialisationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.procedureSpecialisationIndex, rowIndex, cacheprocedureSpecialisation, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.procedureSpecialisationIndex, rowIndex);
                }

                ProcedureType procedureTypeObj = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$procedureType();
                if (procedureTypeObj != null) {
                    Long cacheprocedureType = cache.get(procedureTypeObj);
                    if (cacheprocedureType == null) {
                        cacheprocedureType = com_renvelin_android_models_ProcedureTypeRealmProxy.insertOrUpdate(realm, procedureTypeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.procedureTypeIndex, rowIndex, cacheprocedureType, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.procedureTypeIndex, rowIndex);
                }

                TechniqueDiscipline techniqueDisciplineObj = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$techniqueDiscipline();
                if (techniqueDisciplineObj != null) {
                    Long cachetechniqueDiscipline = cache.get(techniqueDisciplineObj);
                    if (cachetechniqueDiscipline == null) {
                        cachetechniqueDiscipline = com_renvelin_android_models_TechniqueDisciplineRealmProxy.insertOrUpdate(realm, techniqueDisciplineObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.techniqueDisciplineIndex, rowIndex, cachetechniqueDiscipline, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.techniqueDisciplineIndex, rowIndex);
                }

                TechniqueType techniqueTypeObj = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$techniqueType();
                if (techniqueTypeObj != null) {
                    Long cachetechniqueType = cache.get(techniqueTypeObj);
                    if (cachetechniqueType == null) {
                        cachetechniqueType = com_renvelin_android_models_TechniqueTypeRealmProxy.insertOrUpdate(realm, techniqueTypeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.techniqueTypeIndex, rowIndex, cachetechniqueType, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.techniqueTypeIndex, rowIndex);
                }

                FormCodeType formCodeTypeObj = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$formCodeType();
                if (formCodeTypeObj != null) {
                    Long cacheformCodeType = cache.get(formCodeTypeObj);
                    if (cacheformCodeType == null) {
                        cacheformCodeType = com_renvelin_android_models_FormCodeTypeRealmProxy.insertOrUpdate(realm, formCodeTypeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.formCodeTypeIndex, rowIndex, cacheformCodeType, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.formCodeTypeIndex, rowIndex);
                }

                String realmGet$formType = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$formType();
                if (realmGet$formType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formTypeIndex, rowIndex, realmGet$formType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.formTypeIndex, rowIndex, false);
                }
                String realmGet$name = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. Beyond it,
     * links become null: with maxDepth 0, the scalar fields are copied, but every link is
     * requested at depth 1 and returns null.
     */
    public static FormDescription createDetachedCopy(FormDescription realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FormDescription unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FormDescription();
            // Cached before any field is copied, so a cycle of links returns this same unmanaged
            // instance instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FormDescription)cachedObject.object;
            }
            unmanagedObject = (FormDescription)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_renvelin_android_models_FormDescriptionRealmProxyInterface unmanagedCopy = (com_renvelin_android_models_FormDescriptionRealmProxyInterface) unmanagedObject;
        com_renvelin_android_models_FormDescriptionRealmProxyInterface realmSource = (com_renvelin_android_models_FormDescriptionRealmProxyInterface) realmObject;
        // These setters run on a plain model instance, so they only assign Java fields; the
        // primary key restriction applies only to managed proxies.
        unmanagedCopy.realmSet$objectId(realmSource.realmGet$objectId());
        unmanagedCopy.realmSet$remoteId(realmSource.realmGet$remoteId());
        unmanagedCopy.realmSet$module(realmSource.realmGet$module());
        unmanagedCopy.realmSet$subscriptionId(realmSource.realmGet$subscriptionId());

        // Deep copy of procedureSpecialisation
        unmanagedCopy.realmSet$procedureSpecialisation(com_renvelin_android_models_ProcedureSpecialisationRealmProxy.createDetachedCopy(realmSource.realmGet$procedureSpecialisation(), currentDepth + 1, maxDepth, cache));

        // Deep copy of procedureType
        unmanagedCopy.realmSet$procedureType(com_renvelin_android_models_ProcedureTypeRealmProxy.createDetachedCopy(realmSource.realmGet$procedureType(), currentDepth + 1, maxDepth, cache));

        // Deep copy of techniqueDiscipline
        unmanagedCopy.realmSet$techniqueDiscipline(com_renvelin_android_models_TechniqueDisciplineRealmProxy.createDetachedCopy(realmSource.realmGet$techniqueDiscipline(), currentDepth + 1, maxDepth, cache));

        // Deep copy of techniqueType
        unmanagedCopy.realmSet$techniqueType(com_renvelin_android_models_TechniqueTypeRealmProxy.createDetachedCopy(realmSource.realmGet$techniqueType(), currentDepth + 1, maxDepth, cache));

        // Deep copy of formCodeType
        unmanagedCopy.realmSet$formCodeType(com_renvelin_android_models_FormCodeTypeRealmProxy.createDetachedCopy(realmSource.realmGet$formCodeType(), currentDepth + 1, maxDepth, cache));
        // The scalar fields after the links are copied the same way; only link fields depend on
        // depth.
        unmanagedCopy.realmSet$formType(realmSource.realmGet$formType());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        return unmanagedObject;
    }

    /**
     * Collects every column of newObject into a builder, links included, and writes them over the
     * existing row that realmObject already wraps, so the returned object is that same wrapper.
     * Linked objects are resolved from the cache or upserted through their own proxies with update
     * forced to true.
     */
    static FormDescription update(Realm realm, FormDescriptionColumnInfo columnInfo, FormDescription realmObject, FormDescription newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_renvelin_android_models_FormDescriptionRealmProxyInterface realmObjectSource = (com_renvelin_android_models_FormDescriptionRealmProxyInterface) newObject;
        Table table = realm.getTable(FormDescription.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.objectIdIndex, ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) realmObjectSource).realmGet$objectId());
        builder.addString(columnInfo.remoteIdIndex, ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) realmObjectSource).realmGet$remoteId());
        builder.addString(columnInfo.moduleIndex, ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) realmObjectSource).realmGet$module());
        builder.addInteger(columnInfo.subscriptionIdIndex, ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) realmObjectSource).realmGet$subscriptionId());

        ProcedureSpecialisation procedureSpecialisationObj = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) realmObjectSource).realmGet$procedureSpecialisation();
        if (procedureSpecialisationObj == null) {
            // A null source link is written as null, clearing any link the existing row had.
            builder.addNull(columnInfo.procedureSpecialisationIndex);
        } else {
            ProcedureSpecialisation cacheprocedureSpecialisation = (ProcedureSpecialisation) cache.get(procedureSpecialisationObj);
            if (cacheprocedureSpecialisation != null) {
                builder.addObject(columnInfo.procedureSpecialisationIndex, cacheprocedureSpecialisation);
            } else {
                // Update is passed as true for the linked object, whatever the caller asked for,
                // because an update is already under way.
                builder.addObject(columnInfo.procedureSpecialisationIndex, com_renvelin_android_models_ProcedureSpecialisationRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_ProcedureSpecialisationRealmProxy.ProcedureSpecialisationColumnInfo) realm.getSchema().getColumnInfo(ProcedureSpecialisation.class), procedureSpecialisationObj, true, cache, flags));
            }
        }

        ProcedureType procedureTypeObj = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) realmObjectSource).realmGet$procedureType();
        if (procedureTypeObj == null) {
            builder.addNull(columnInfo.procedureTypeIndex);
        } else {
            ProcedureType cacheprocedureType = (ProcedureType) cache.get(procedureTypeObj);
            if (cacheprocedureType != null) {
                builder.addObject(columnInfo.procedureTypeIndex, cacheprocedureType);
            } else {
                builder.addObject(columnInfo.procedureTypeIndex, com_renvelin_android_models_ProcedureTypeRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_ProcedureTypeRealmProxy.ProcedureTypeColumnInfo) realm.getSchema().getColumnInfo(ProcedureType.class), procedureTypeObj, true, cache, flags));
            }
        }

        TechniqueDiscipline techniqueDisciplineObj = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) realmObjectSource).realmGet$techniqueDiscipline();
        if (techniqueDisciplineObj == null) {
            builder.addNull(columnInfo.techniqueDisciplineIndex);
        } else {
            TechniqueDiscipline cachetechniqueDiscipline = (TechniqueDiscipline) cache.get(techniqueDisciplineObj);
            if (cachetechniqueDiscipline != null) {
                builder.addObject(columnInfo.techniqueDisciplineIndex, cachetechniqueDiscipline);
            } else {
                builder.addObject(columnInfo.techniqueDisciplineIndex, com_renvelin_android_models_TechniqueDisciplineRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_TechniqueDisciplineRealmProxy.TechniqueDisciplineColumnInfo) realm.getSchema().getColumnInfo(TechniqueDiscipline.class), techniqueDisciplineObj, true, cache, flags));
            }
        }

        TechniqueType techniqueTypeObj = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) realmObjectSource).realmGet$techniqueType();
        if (techniqueTypeObj == null) {
            builder.addNull(columnInfo.techniqueTypeIndex);
        } else {
            TechniqueType cachetechniqueType = (TechniqueType) cache.get(techniqueTypeObj);
            if (cachetechniqueType != null) {
                builder.addObject(columnInfo.techniqueTypeIndex, cachetechniqueType);
            } else {
                builder.addObject(columnInfo.techniqueTypeIndex, com_renvelin_android_models_TechniqueTypeRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_TechniqueTypeRealmProxy.TechniqueTypeColumnInfo) realm.getSchema().getColumnInfo(TechniqueType.class), techniqueTypeObj, true, cache, flags));
            }
        }

        FormCodeType formCodeTypeObj = ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) realmObjectSource).realmGet$formCodeType();
        if (formCodeTypeObj == null) {
            builder.addNull(columnInfo.formCodeTypeIndex);
        } else {
            FormCodeType cacheformCodeType = (FormCodeType) cache.get(formCodeTypeObj);
            if (cacheformCodeType != null) {
                builder.addObject(columnInfo.formCodeTypeIndex, cacheformCodeType);
            } else {
                builder.addObject(columnInfo.formCodeTypeIndex, com_renvelin_android_models_FormCodeTypeRealmProxy.copyOrUpdate(realm, (com_renvelin_android_models_FormCodeTypeRealmProxy.FormCodeTypeColumnInfo) realm.getSchema().getColumnInfo(FormCodeType.class), formCodeTypeObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.formTypeIndex, ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) realmObjectSource).realmGet$formType());
        builder.addString(columnInfo.nameIndex, ((com_renvelin_android_models_FormDescriptionRealmProxyInterface) realmObjectSource).realmGet$name());

        // All collected values are applied to the row found by the primary key in one call;
        // nothing is written before this point.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid or deleted object cannot be read, so a fixed text is returned instead of
        // touching the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FormDescription = proxy[");
        stringBuilder.append("{objectId:");
        stringBuilder.append(realmGet$objectId() != null ? realmGet$objectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remoteId:");
        stringBuilder.append(realmGet$remoteId() != null ? realmGet$remoteId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{module:");
        stringBuilder.append(realmGet$module() != null ? realmGet$module() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subscriptionId:");
        stringBuilder.append(realmGet$subscriptionId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{procedureSpecialisation:");
        // Links print only the linked class name, never its contents, so a cycle of links cannot
        // recurse through toString.
        stringBuilder.append(realmGet$procedureSpecialisation() != null ? "ProcedureSpecialisation" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{procedureType:");
        stringBuilder.append(realmGet$procedureType() != null ? "ProcedureType" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{techniqueDiscipline:");
        stringBuilder.append(realmGet$techniqueDiscipline() != null ? "TechniqueDiscipline" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{techniqueType:");
        stringBuilder.append(realmGet$techniqueType() != null ? "TechniqueType" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formCodeType:");
        stringBuilder.append(realmGet$formCodeType() != null ? "FormCodeType" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formType:");
        stringBuilder.append(realmGet$formType() != null ? realmGet$formType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash combines realm path, table name and row index, so two proxies of the same row
        // hash alike whatever their field values. The row index is folded into an int: 5 stays 5,
        // while 4294967301 (2^32 + 5) becomes 4.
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
        if (o == null) return false;
        // The check is on the exact class, so a plain unmanaged FormDescription never equals a
        // proxy, even with identical fields.
        if (getClass() != o.getClass()) return false;

        com_renvelin_android_models_FormDescriptionRealmProxy aFormDescription = (com_renvelin_android_models_FormDescriptionRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFormDescription.proxyState.getRealm$realm().getPath();
        // Paths are compared with a null-safe check, so two proxies whose paths are both null
        // count as matching at this step.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFormDescription.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aFormDescription.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
