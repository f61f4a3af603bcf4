/*
 * Stores the ResearchItemData model in a Realm table row with twenty-one nullable string columns:
 * remarks and question1 to question20. Each realmGet$ and realmSet$ accessor resolves its column
 * key through a ResearchItemDataColumnInfo and reads or writes the bound row. newProxyInstance
 * creates a proxy by filling the thread-local object context, so realm$injectObjectContext can
 * pick up the Realm, the row and the column keys before the constructor marks construction
 * finished. The static methods bring outside data in: JSON objects and streams go through the
 * setters, copy and copyOrUpdate build a row with OsObjectBuilder and wrap it in a new proxy, and
 * insert and insertOrUpdate write straight to the native table and record row indexes in a cache
 * the caller supplies. createDetachedCopy works the other way and fills a plain ResearchItemData
 * from a managed one. The model name and the property names must agree between the schema builder,
 * the column info and the class-name helpers.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.renvelin.android.models.mentalhealth.ResearchItemData;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed view of one ResearchItemData row. Every accessor goes through proxyState instead of
 * Java fields, so the values live in the Realm and are read fresh on each call. An instance can
 * only be used after realm$injectObjectContext has set columnInfo and proxyState.
 */
public class com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxy extends ResearchItemData
        implements RealmObjectProxy, com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface {

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     * It describes the table this proxy expects. The keys a given Realm file actually uses come
     * from createColumnInfo instead.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to. They are assigned from the thread-local
     * object context in realm$injectObjectContext and are not reassigned afterwards, because later
     * calls return early.
     */
    private ResearchItemDataColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the bound row and the construction flags. The constructor
     * dereferences it, so realm$injectObjectContext must already have run when the constructor
     * body starts; otherwise that first line throws a NullPointerException.
     */
    private ProxyState<ResearchItemData> proxyState;

    @SuppressWarnings("unused")
    static final class ResearchItemDataColumnInfo extends ColumnInfo {
        /**
         * Passed to OsObjectBuilder in copy together with the column keys. It is read from the
         * schema after all columns are registered, and the copy method carries it over like every
         * other key.
         */
        long maxColumnIndexValue;
        /**
         * Each of these twenty-one fields holds the key of the column with the same property name.
         * Adding a property means adding a field here, an addColumnDetails line in the schema
         * constructor, a line in copy, and a matching addPersistedProperty call.
         */
        long remarksIndex;
        long question1Index;
        long question2Index;
        long question3Index;
        long question4Index;
        long question5Index;
        long question6Index;
        long question7Index;
        long question8Index;
        long question9Index;
        long question10Index;
        long question11Index;
        long question12Index;
        long question13Index;
        long question14Index;
        long question15Index;
        long question16Index;
        long question17Index;
        long question18Index;
        long question19Index;
        long question20Index;

        /**
         * Resolves every key from the schema of an opened Realm. The 21 passed to super is the
         * column count: remarks plus question1 to question20. It must change whenever a property
         * is added or removed.
         */
        ResearchItemDataColumnInfo(OsSchemaInfo schemaInfo) {
            super(21);
            // The class name looked up here must be the same string used by
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper, or the
            // lookup will not find this model's object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ResearchItemData");
            // The Java field name and the internal column name are passed as the same string
            // because no property is renamed. The returned key is what every remarks accessor and
            // insert path uses afterwards.
            this.remarksIndex = addColumnDetails("remarks", "remarks", objectSchemaInfo);
            this.question1Index = addColumnDetails("question1", "question1", objectSchemaInfo);
            this.question2Index = addColumnDetails("question2", "question2", objectSchemaInfo);
            this.question3Index = addColumnDetails("question3", "question3", objectSchemaInfo);
            this.question4Index = addColumnDetails("question4", "question4", objectSchemaInfo);
            this.question5Index = addColumnDetails("question5", "question5", objectSchemaInfo);
            this.question6Index = addColumnDetails("question6", "question6", objectSchemaInfo);
            this.question7Index = addColumnDetails("question7", "question7", objectSchemaInfo);
            this.question8Index = addColumnDetails("question8", "question8", objectSchemaInfo);
            this.question9Index = addColumnDetails("question9", "question9", objectSchemaInfo);
            this.question10Index = addColumnDetails("question10", "question10", objectSchemaInfo);
            this.question11Index = addColumnDetails("question11", "question11", objectSchemaInfo);
            this.question12Index = addColumnDetails("question12", "question12", objectSchemaInfo);
            this.question13Index = addColumnDetails("question13", "question13", objectSchemaInfo);
            this.question14Index = addColumnDetails("question14", "question14", objectSchemaInfo);
            this.question15Index = addColumnDetails("question15", "question15", objectSchemaInfo);
            this.question16Index = addColumnDetails("question16", "question16", objectSchemaInfo);
            this.question17Index = addColumnDetails("question17", "question17", objectSchemaInfo);
            this.question18Index = addColumnDetails("question18", "question18", objectSchemaInfo);
            this.question19Index = addColumnDetails("question19", "question19", objectSchemaInfo);
            this.question20Index = addColumnDetails("question20", "question20", objectSchemaInfo);
            // Read only after all twenty-one columns are registered, so it reflects the same
            // schema object the keys above came from.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The superclass copies its own state with the
         * requested mutability, then copy(src, this) brings over every key that belongs to this
         * subclass.
         */
        ResearchItemDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a new ResearchItemDataColumnInfo that carries the same keys as this one, with
         * the given mutability, by going through the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ResearchItemDataColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be ResearchItemDataColumnInfo instances; any other ColumnInfo
         * subclass makes the casts throw ClassCastException. Every key field must be listed,
         * including maxColumnIndexValue. A missing line would leave that field at 0 in the
         * destination instead of the resolved key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ResearchItemDataColumnInfo src = (ResearchItemDataColumnInfo) rawSrc;
            final ResearchItemDataColumnInfo dst = (ResearchItemDataColumnInfo) rawDst;
            dst.remarksIndex = src.remarksIndex;
            dst.question1Index = src.question1Index;
            dst.question2Index = src.question2Index;
            dst.question3Index = src.question3Index;
            dst.question4Index = src.question4Index;
            dst.question5Index = src.question5Index;
            dst.question6Index = src.question6Index;
            dst.question7Index = src.question7Index;
            dst.question8Index = src.question8Index;
            dst.question9Index = src.question9Index;
            dst.question10Index = src.question10Index;
            dst.question11Index = src.question11Index;
            dst.question12Index = src.question12Index;
            dst.question13Index = src.question13Index;
            dst.question14Index = src.question14Index;
            dst.question15Index = src.question15Index;
            dst.question16Index = src.question16Index;
            dst.question17Index = src.question17Index;
            dst.question18Index = src.question18Index;
            dst.question19Index = src.question19Index;
            dst.question20Index = src.question20Index;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Reached through newProxyInstance, when proxyState is already set. Marking construction
     * finished switches every setter from the default-value branch to the validated row-write
     * branch.
     */
    com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the Realm, row, column info and construction options from the thread-local object
     * context that newProxyInstance fills. The early return makes a second call a no-op, so the
     * state from the first call is never replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread. It only holds this object's row and keys while
        // newProxyInstance on the same thread is between its set and clear calls.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ResearchItemDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ResearchItemData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether values assigned while the object is still under construction
        // reach the row. newProxyInstance passes false, and createOrUpdateUsingJsonObject asks
        // createObjectInternal for true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the Realm is valid before reading, then reads the remarks column of the bound
     * row. A stored null comes back as null, because the schema declares the column nullable.
     */
    @SuppressWarnings("cast")
    public String realmGet$remarks() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remarksIndex);
    }

    /**
     * There are two write paths. During construction, a value reaches the row only when default
     * values are accepted, and it is written through the table with the default flag set. After
     * construction, the Realm is checked for validity and the row is written directly.
     */
    public void realmSet$remarks(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, as with the false from newProxyInstance, any
            // realmSet$remarks call made while the proxy is being built is dropped here. Wrapping
            // an existing row therefore leaves its stored remarks as they were.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null is written with setNull instead of setString. The trailing true marks the
                // write as a default value rather than an ordinary assignment.
                row.getTable().setNull(columnInfo.remarksIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.remarksIndex, row.getIndex(), value, true);
            return;
        }
        // Outside construction, the validity check runs first, so nothing is written through
        // proxyState's row when the Realm fails it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.remarksIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.remarksIndex, value);
    }

    /**
     * Same read path as realmGet$remarks, addressed through question1Index. The result is whatever
     * the bound row holds at the time of the call; no value is cached in this object.
     */
    @SuppressWarnings("cast")
    public String realmGet$question1() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.question1Index);
    }

    /**
     * Mirrors realmSet$remarks for the question1 column. It is dropped during construction unless
     * defaults are accepted; otherwise the Realm is checked and the value written. Passing null
     * clears the column instead of storing an empty string.
     */
    public void realmSet$question1(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.question1Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.question1Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.question1Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.question1Index, value);
    }

    /**
     * Reads question2 through its resolved key. On a proxy whose Realm is closed, the call fails
     * inside checkIfValid before the row is touched.
     */
    @SuppressWarnings("cast")
    public String realmGet$question2() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.question2Index);
    }

    /**
     * Writes question2. For example, after construction realmSet$question2(null) calls setNull on
     * question2Index, while realmSet$question2("a") calls setString with "a" on the same column.
     */
    public void realmSet$question2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.question2Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.question2Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.question2Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.question2Index, value);
    }

    /**
     * There is no Java field behind question3 on this proxy. Each call goes back to the row
     * through question3Index.
     */
    @SuppressWarnings("cast")
    public String realmGet$question3() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.question3Index);
    }

    /**
     * Construction-time writes to question3 go through row.getTable() with the row's index instead
     * of the Row setters, so that the trailing true default flag can be passed.
     */
    public void realmSet$question3(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.question3Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.question3Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.question3Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.question3Index, value);
    }

    /**
     * Reads question4. An empty string and null stay distinct here, because only the setNull
     * branches ever store null.
     */
    @SuppressWarnings("cast")
    public String realmGet$question4() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.question4Index);
    }

    /**
     * Same three-way branch for question4: drop the value, write it as a default, or check the
     * Realm and write it. The return after each branch keeps a construction-time write from also
     * running the validated path below.
     */
    public void realmSet$question4(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.question4Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.question4Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.question4Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.question4Index, value);
    }

    /**
     * Reads question5 from the row. The cast to String matches the return type of getString, and
     * the warning it would raise is suppressed on the method.
     */
    @SuppressWarnings("cast")
    public String realmGet$question5() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.question5Index);
    }

    /**
     * Under construction, the row written for question5 comes from proxyState, which is the same
     * row realm$injectObjectContext took from the object context.
     */
    public void realmSet$question5(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.question5Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.question5Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.question5Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.question5Index, value);
    }

    /**
     * Reads question6. Because the key comes from columnInfo, the same proxy class works with
     * Realm files whose schemas place this column under a different key.
     */
    @SuppressWarnings("cast")
    public String realmGet$question6() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.question6Index);
    }

    /**
     * Writes question6. An empty string is stored as-is and is not turned into null; only a null
     * argument reaches setNull.
     */
    public void realmSet$question6(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.question6Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.question6Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.question6Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.question6Index, value);
    }

    /**
     * Reads question7 through question7Index, which is resolved once per Realm when its column
     * info is created.
     */
    @SuppressWarnings("cast")
    public String realmGet$question7() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.question7Index);
    }

    /**
     * question7 follows the same rules. The validated branch writes into the row at
     * question7Index, not into any field of this Java object.
     */
    public void realmSet$question7(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.question7Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.question7Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.question7Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.question7Index, value);
    }

    /**
     * Reads question8, checking validity first like every other getter in this class.
     */
    @SuppressWarnings("cast")
    public String realmGet$question8() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.question8Index);
    }

    /**
     * For question8, the default-value branch and the normal branch differ only in how the row is
     * reached and in the trailing default flag. Both store null for a null argument.
     */
    public void realmSet$question8(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.question8Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.question8Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.question8Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.question8Index, value);
    }

    /**
     * Reads question9. The getter takes no construction-state branch, unlike the setter below.
     */
    @SuppressWarnings("cast")
    public String realmGet$question9() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.question9Index);
    }

    /**
     * question9 setter. Once construction is finished, the acceptDefaultValue flag no longer
     * matters; only the validity check and the null test decide which write runs.
     */
    public void realmSet$question9(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.question9Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.question9Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.question9Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.question9Index, value);
    }

    /**
     * Reads question10 through question10Index.
     */
    @SuppressWarnings("cast")
    public String realmGet$question10() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.question10Index);
    }

    /**
     * Writes question10. A realmSet$question10 call made during construction with defaults refused
     * returns without touching the row, so the stored value survives proxy creation.
     */
    public void realmSet$question10(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.question10Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.question10Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.question10Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.question10Index, value);
    }

    /**
     * Reads question11 from the current row.
     */
    @SuppressWarnings("cast")
    public String realmGet$question11() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.question11Index);
    }

    /**
     * question11 setter. Null and non-null take separate write calls on both branches, because
     * setString is given only non-null values here.
     */
    public void realmSet$question11(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.question11Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.question11Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.question11Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.question11Index, value);
    }

    /**
     * Reads question12. Any string the row holds is returned unchanged; no trimming or defaulting
     * happens in this getter.
     */
    @SuppressWarnings("cast")
    public String realmGet$question12() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.question12Index);
    }

    /**
     * Writes question12. Example: on a finished proxy, realmSet$question12("x") runs checkIfValid
     * and then setString(question12Index, "x") on the bound row.
     */
    public void realmSet$question12(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.question12Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.question12Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.question12Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.question12Index, value);
    }

    /**
     * Reads question13 after the Realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$question13() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.question13Index);
    }

    /**
     * question13 setter. Each branch ends in its own return, so at most one write happens per
     * call.
     */
    public void realmSet$question13(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.question13Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.question13Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.question13Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.question13Index, value);
    }

    /**
     * Reads question14 through the key resolved for this Realm.
     */
    @SuppressWarnings("cast")
    public String realmGet$question14() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.question14Index);
    }

    /**
     * Writes question14. The construction branch needs proxyState's row to be set already, which
     * realm$injectObjectContext guarantees before any setter can run.
     */
    public void realmSet$question14(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.question14Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.question14Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.question14Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.question14Index, value);
    }

    /**
     * Reads question15 from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$question15() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.question15Index);
    }

    /**
     * question15 setter. A null written during construction with defaults accepted is recorded as
     * a default-value null, through the table's setNull with true.
     */
    public void realmSet$question15(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.question15Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.question15Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.question15Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.question15Index, value);
    }

    /**
     * Reads question16 after checking the Realm.
     */
    @SuppressWarnings("cast")
    public String realmGet$question16() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.question16Index);
    }

    /**
     * Writes question16. Like the other setters, it does not check the string's content or length
     * before storing it.
     */
    public void realmSet$question16(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.question16Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.question16Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.question16Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.question16Index, value);
    }

    /**
     * Reads question17 through question17Index.
     */
    @SuppressWarnings("cast")
    public String realmGet$question17() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.question17Index);
    }

    /**
     * question17 setter. During construction it skips checkIfValid and writes through the table
     * directly.
     */
    public void realmSet$question17(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.question17Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.question17Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.question17Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.question17Index, value);
    }

    /**
     * Reads question18 from the current row.
     */
    @SuppressWarnings("cast")
    public String realmGet$question18() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.question18Index);
    }

    /**
     * Writes question18. Example: realmSet$question18(null) during construction with defaults
     * accepted calls setNull(question18Index, rowIndex, true) on the table.
     */
    public void realmSet$question18(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.question18Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.question18Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.question18Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.question18Index, value);
    }

    /**
     * Reads question19 after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$question19() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.question19Index);
    }

    /**
     * question19 setter. It relies on the same acceptDefaultValue flag that
     * realm$injectObjectContext copied from the object context.
     */
    public void realmSet$question19(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.question19Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.question19Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.question19Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.question19Index, value);
    }

    /**
     * Reads question20, the last of the twenty question columns.
     */
    @SuppressWarnings("cast")
    public String realmGet$question20() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.question20Index);
    }

    /**
     * Writes question20. This is the final column the JSON, copy and insert paths reach for each
     * object.
     */
    public void realmSet$question20(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.question20Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.question20Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.question20Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.question20Index, value);
    }

    /**
     * Describes the table this model expects: 21 persisted string properties and 0 computed ones.
     * The names added here must match the names ResearchItemDataColumnInfo looks up, and the count
     * must match the number of calls below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ResearchItemData", 21, 0);
        // The three false flags mean not a primary key, not indexed and not required. Every column
        // therefore accepts null, which is why the accessors and insert paths handle null
        // explicitly.
        builder.addPersistedProperty("remarks", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("question1", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("question2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("question3", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("question4", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("question5", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("question6", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("question7", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("question8", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("question9", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("question10", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("question11", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("question12", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("question13", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("question14", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("question15", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("question16", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("question17", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("question18", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("question19", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("question20", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built when the class loaded, instead of building a new
     * description on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates keys for one opened Realm. The result depends on that Realm's schema, unlike the
     * static expected schema.
     */
    public static ResearchItemDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ResearchItemDataColumnInfo(schemaInfo);
    }

    /**
     * Returns the same model name used in the schema and column info, without creating any object.
     */
    public static String getSimpleClassName() {
        return "ResearchItemData";
    }

    /**
     * Exposes the internal table name as a compile-time constant, so other code can refer to it
     * without calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ResearchItemData";
    }

    /**
     * Creates one new managed object, then applies the JSON fields that are present. Absent keys
     * leave the values as created, and a key holding JSON null writes null. Example: {"remarks":
     * null, "question3": "yes", "x": 1} sets remarks to null and question3 to "yes", leaves the
     * other nineteen question columns as created, and never reads x.
     */
    @SuppressWarnings("cast")
    public static ResearchItemData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // The true argument accepts default values, so values assigned while the object is being
        // built reach the new row. The empty list excludes no fields.
        ResearchItemData obj = realm.createObjectInternal(ResearchItemData.class, true, Collections.<String>emptyList());

        // The calls go through the interface type, so the values land in this new object's row
        // through its setters.
        final com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface objProxy = (com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) obj;
        // has is checked before isNull, so a missing key is skipped entirely instead of being
        // treated as null.
        if (json.has("remarks")) {
            if (json.isNull("remarks")) {
                objProxy.realmSet$remarks(null);
            } else {
                // JSONObject.getString converts a non-string value to text, so {"remarks": 5}
                // stores "5". The cast to String changes nothing.
                objProxy.realmSet$remarks((String) json.getString("remarks"));
            }
        }
        // question1 uses the same has, isNull and getString order. A nested array or object value
        // would be stored as its JSON text.
        if (json.has("question1")) {
            if (json.isNull("question1")) {
                objProxy.realmSet$question1(null);
            } else {
                objProxy.realmSet$question1((String) json.getString("question1"));
            }
        }
        if (json.has("question2")) {
            if (json.isNull("question2")) {
                objProxy.realmSet$question2(null);
            } else {
                objProxy.realmSet$question2((String) json.getString("question2"));
            }
        }
        if (json.has("question3")) {
            if (json.isNull("question3")) {
                objProxy.realmSet$question3(null);
            } else {
                objProxy.realmSet$question3((String) json.getString("question3"));
            }
        }
        if (json.has("question4")) {
            if (json.isNull("question4")) {
                objProxy.realmSet$question4(null);
            } else {
                objProxy.realmSet$question4((String) json.getString("question4"));
            }
        }
        if (json.has("question5")) {
            if (json.isNull("question5")) {
                objProxy.realmSet$question5(null);
            } else {
                objProxy.realmSet$question5((String) json.getString("question5"));
            }
        }
        if (json.has("question6")) {
            if (json.isNull("question6")) {
                objProxy.realmSet$question6(null);
            } else {
                objProxy.realmSet$question6((String) json.getString("question6"));
            }
        }
        if (json.has("question7")) {
            if (json.isNull("question7")) {
                objProxy.realmSet$question7(null);
            } else {
                objProxy.realmSet$question7((String) json.getString("question7"));
            }
        }
        if (json.has("question8")) {
            if (json.isNull("question8")) {
                objProxy.realmSet$question8(null);
            } else {
                objProxy.realmSet$question8((String) json.getString("question8"));
            }
        }
        if (json.has("question9")) {
            if (json.isNull("question9")) {
                objProxy.realmSet$question9(null);
            } else {
                objProxy.realmSet$question9((String) json.getString("question9"));
            }
        }
        if (json.has("question10")) {
            if (json.isNull("question10")) {
                objProxy.realmSet$question10(null);
            } else {
                objProxy.realmSet$question10((String) json.getString("question10"));
            }
        }
        if (json.has("question11")) {
            if (json.isNull("question11")) {
                objProxy.realmSet$question11(null);
            } else {
                objProxy.realmSet$question11((String) json.getString("question11"));
            }
        }
        if (json.has("question12")) {
            if (json.isNull("question12")) {
                objProxy.realmSet$question12(null);
            } else {
                objProxy.realmSet$question12((String) json.getString("question12"));
            }
        }
        if (json.has("question13")) {
            if (json.isNull("question13")) {
                objProxy.realmSet$question13(null);
            } else {
                objProxy.realmSet$question13((String) json.getString("question13"));
            }
        }
        if (json.has("question14")) {
            if (json.isNull("question14")) {
                objProxy.realmSet$question14(null);
            } else {
                objProxy.realmSet$question14((String) json.getString("question14"));
            }
        }
        if (json.has("question15")) {
            if (json.isNull("question15")) {
                objProxy.realmSet$question15(null);
            } else {
                objProxy.realmSet$question15((String) json.getString("question15"));
            }
        }
        if (json.has("question16")) {
            if (json.isNull("question16")) {
                objProxy.realmSet$question16(null);
            } else {
                objProxy.realmSet$question16((String) json.getString("question16"));
            }
        }
        if (json.has("question17")) {
            if (json.isNull("question17")) {
                objProxy.realmSet$question17(null);
            } else {
                objProxy.realmSet$question17((String) json.getString("question17"));
            }
        }
        if (json.has("question18")) {
            if (json.isNull("question18")) {
                objProxy.realmSet$question18(null);
            } else {
                objProxy.realmSet$question18((String) json.getString("question18"));
            }
        }
        if (json.has("question19")) {
            if (json.isNull("question19")) {
                objProxy.realmSet$question19(null);
            } else {
                objProxy.realmSet$question19((String) json.getString("question19"));
            }
        }
        if (json.has("question20")) {
            if (json.isNull("question20")) {
                objProxy.realmSet$question20(null);
            } else {
                objProxy.realmSet$question20((String) json.getString("question20"));
            }
        }
        // Returns the object that createObjectInternal already added to the Realm. Unlike
        // createUsingJsonStream, there is no final copy step.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain ResearchItemData and copies it into the
     * Realm at the end. If the stream is malformed, the exception is thrown before anything is
     * copied.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static ResearchItemData createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The plain model object collects values while parsing; no row exists until the
        // copyToRealm call at the end.
        ResearchItemData obj = new ResearchItemData();
        final com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface objProxy = (com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) obj;
        // The stream must be positioned at the start of an object; beginObject throws if the next
        // token is anything else.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("remarks")) {
                // A null token has to be consumed with skipValue, because nextString does not
                // accept null. The field is then set to null explicitly.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$remarks(null);
                } else {
                    // nextString also accepts a number and returns its text, so 42 becomes "42". A
                    // boolean, array or object in this position throws.
                    objProxy.realmSet$remarks((String) reader.nextString());
                }
            } else if (name.equals("question1")) {
                // question1 gets the same null-versus-string handling. A name that appears twice
                // calls its setter once for each occurrence.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$question1(null);
                } else {
                    objProxy.realmSet$question1((String) reader.nextString());
                }
            } else if (name.equals("question2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$question2(null);
                } else {
                    objProxy.realmSet$question2((String) reader.nextString());
                }
            } else if (name.equals("question3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$question3(null);
                } else {
                    objProxy.realmSet$question3((String) reader.nextString());
                }
            } else if (name.equals("question4")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$question4(null);
                } else {
                    objProxy.realmSet$question4((String) reader.nextString());
                }
            } else if (name.equals("question5")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$question5(null);
                } else {
                    objProxy.realmSet$question5((String) reader.nextString());
                }
            } else if (name.equals("question6")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$question6(null);
                } else {
                    objProxy.realmSet$question6((String) reader.nextString());
                }
            } else if (name.equals("question7")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$question7(null);
                } else {
                    objProxy.realmSet$question7((String) reader.nextString());
                }
            } else if (name.equals("question8")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$question8(null);
                } else {
                    objProxy.realmSet$question8((String) reader.nextString());
                }
            } else if (name.equals("question9")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$question9(null);
                } else {
                    objProxy.realmSet$question9((String) reader.nextString());
                }
            } else if (name.equals("question10")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$question10(null);
                } else {
                    objProxy.realmSet$question10((String) reader.nextString());
                }
            } else if (name.equals("question11")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$question11(null);
                } else {
                    objProxy.realmSet$question11((String) reader.nextString());
                }
            } else if (name.equals("question12")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$question12(null);
                } else {
                    objProxy.realmSet$question12((String) reader.nextString());
                }
            } else if (name.equals("question13")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$question13(null);
                } else {
                    objProxy.realmSet$question13((String) reader.nextString());
                }
            } else if (name.equals("question14")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$question14(null);
                } else {
                    objProxy.realmSet$question14((String) reader.nextString());
                }
            } else if (name.equals("question15")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$question15(null);
                } else {
                    objProxy.realmSet$question15((String) reader.nextString());
                }
            } else if (name.equals("question16")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$question16(null);
                } else {
                    objProxy.realmSet$question16((String) reader.nextString());
                }
            } else if (name.equals("question17")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$question17(null);
                } else {
                    objProxy.realmSet$question17((String) reader.nextString());
                }
            } else if (name.equals("question18")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$question18(null);
                } else {
                    objProxy.realmSet$question18((String) reader.nextString());
                }
            } else if (name.equals("question19")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$question19(null);
                } else {
                    objProxy.realmSet$question19((String) reader.nextString());
                }
            } else if (name.equals("question20")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$question20(null);
                } else {
                    objProxy.realmSet$question20((String) reader.nextString());
                }
            } else {
                // Any other name is skipped together with its value, including nested arrays or
                // objects, so extra fields do not stop parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader is left just after this object for the caller.
        reader.endObject();
        // The returned object is the managed copy, not obj. obj stays a plain object holding the
        // parsed values.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy.
     */
    private static com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The constructor picks up the row and column info from the thread-local object context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false turns off default values during construction, so assignments made while the
        // proxy is being built do not overwrite the row being wrapped. No fields are excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ResearchItemData.class), false, Collections.<String>emptyList());
        com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxy obj = new com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxy();
        // Cleared straight away, so the next proxy constructed on this thread cannot pick up this
        // row and column info.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object that belongs to realm. A proxy already managed by a Realm at the same path
     * comes back unchanged, one already copied in this pass comes from cache, and anything else is
     * copied. A proxy from a Realm on another thread is rejected before any copying.
     */
    public static ResearchItemData copyOrUpdate(Realm realm, ResearchItemDataColumnInfo columnInfo, ResearchItemData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only a proxy bound to a Realm goes through these checks; plain model objects skip
            // straight to the cache lookup.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread is checked before the path, so a cross-thread object is rejected even
                // when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already lives in this Realm, so it is
                // returned without writing. A same-thread object from a different file falls
                // through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already created in this pass, so the same
        // source passed twice yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return cachedRealmObject != null ? (ResearchItemData) cachedRealmObject
                                         : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates one new row from newObject's current values and returns a proxy for it. newObject
     * can be a plain object or one managed elsewhere, because only its getters are used.
     */
    public static ResearchItemData copy(Realm realm, ResearchItemDataColumnInfo columnInfo, ResearchItemData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats copyOrUpdate's cache check, so callers that reach copy directly also get one row
        // per source object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ResearchItemData) cachedRealmObject;
        }

        // The builder collects all column values and creates the row in a single step.
        // maxColumnIndexValue comes from the same column info as the keys, and flags carries the
        // caller's import options.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(ResearchItemData.class), columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.remarksIndex, newObject.realmGet$remarks());
        builder.addString(columnInfo.question1Index, newObject.realmGet$question1());
        builder.addString(columnInfo.question2Index, newObject.realmGet$question2());
        builder.addString(columnInfo.question3Index, newObject.realmGet$question3());
        builder.addString(columnInfo.question4Index, newObject.realmGet$question4());
        builder.addString(columnInfo.question5Index, newObject.realmGet$question5());
        builder.addString(columnInfo.question6Index, newObject.realmGet$question6());
        builder.addString(columnInfo.question7Index, newObject.realmGet$question7());
        builder.addString(columnInfo.question8Index, newObject.realmGet$question8());
        builder.addString(columnInfo.question9Index, newObject.realmGet$question9());
        builder.addString(columnInfo.question10Index, newObject.realmGet$question10());
        builder.addString(columnInfo.question11Index, newObject.realmGet$question11());
        builder.addString(columnInfo.question12Index, newObject.realmGet$question12());
        builder.addString(columnInfo.question13Index, newObject.realmGet$question13());
        builder.addString(columnInfo.question14Index, newObject.realmGet$question14());
        builder.addString(columnInfo.question15Index, newObject.realmGet$question15());
        builder.addString(columnInfo.question16Index, newObject.realmGet$question16());
        builder.addString(columnInfo.question17Index, newObject.realmGet$question17());
        builder.addString(columnInfo.question18Index, newObject.realmGet$question18());
        builder.addString(columnInfo.question19Index, newObject.realmGet$question19());
        builder.addString(columnInfo.question20Index, newObject.realmGet$question20());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The new row is wrapped through the thread-local context, which newProxyInstance clears
        // before returning.
        com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached after the row exists and keyed by the source object, so later lookups in the same
        // pass return this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Adds object as a new row without creating a proxy and returns the row index. A proxy already
     * in this Realm's file is not written at all: its existing index is returned and the cache is
     * left unchanged.
     */
    public static long insert(Realm realm, ResearchItemData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        // The table, its native pointer and the column keys are looked up on every call here; the
        // Iterator overload looks them up once for the whole batch.
        Table table = realm.getTable(ResearchItemData.class);
        long tableNativePtr = table.getNativePtr();
        ResearchItemDataColumnInfo columnInfo = (ResearchItemDataColumnInfo) realm.getSchema().getColumnInfo(ResearchItemData.class);
        // The row is created before any value is written and its index is cached at once, so the
        // mapping exists even if a later write throws.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$remarks = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$remarks();
        // Null values are skipped rather than written, so that column keeps whatever the freshly
        // created row holds.
        if (realmGet$remarks != null) {
            // The trailing false marks this as an ordinary write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.remarksIndex, rowIndex, realmGet$remarks, false);
        }
        String realmGet$question1 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question1();
        if (realmGet$question1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question1Index, rowIndex, realmGet$question1, false);
        }
        String realmGet$question2 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question2();
        if (realmGet$question2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question2Index, rowIndex, realmGet$question2, false);
        }
        String realmGet$question3 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question3();
        if (realmGet$question3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question3Index, rowIndex, realmGet$question3, false);
        }
        String realmGet$question4 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question4();
        if (realmGet$question4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question4Index, rowIndex, realmGet$question4, false);
        }
        String realmGet$question5 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question5();
        if (realmGet$question5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question5Index, rowIndex, realmGet$question5, false);
        }
        String realmGet$question6 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question6();
        if (realmGet$question6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question6Index, rowIndex, realmGet$question6, false);
        }
        String realmGet$question7 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question7();
        if (realmGet$question7 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question7Index, rowIndex, realmGet$question7, false);
        }
        String realmGet$question8 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question8();
        if (realmGet$question8 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question8Index, rowIndex, realmGet$question8, false);
        }
        String realmGet$question9 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question9();
        if (realmGet$question9 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question9Index, rowIndex, realmGet$question9, false);
        }
        String realmGet$question10 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question10();
        if (realmGet$question10 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question10Index, rowIndex, realmGet$question10, false);
        }
        String realmGet$question11 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question11();
        if (realmGet$question11 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question11Index, rowIndex, realmGet$question11, false);
        }
        String realmGet$question12 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question12();
        if (realmGet$question12 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question12Index, rowIndex, realmGet$question12, false);
        }
        String realmGet$question13 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question13();
        if (realmGet$question13 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question13Index, rowIndex, realmGet$question13, false);
        }
        String realmGet$question14 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question14();
        if (realmGet$question14 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question14Index, rowIndex, realmGet$question14, false);
        }
        String realmGet$question15 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question15();
        if (realmGet$question15 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question15Index, rowIndex, realmGet$question15, false);
        }
        String realmGet$question16 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question16();
        if (realmGet$question16 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question16Index, rowIndex, realmGet$question16, false);
        }
        String realmGet$question17 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question17();
        if (realmGet$question17 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question17Index, rowIndex, realmGet$question17, false);
        }
        String realmGet$question18 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question18();
        if (realmGet$question18 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question18Index, rowIndex, realmGet$question18, false);
        }
        String realmGet$question19 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question19();
        if (realmGet$question19 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question19Index, rowIndex, realmGet$question19, false);
        }
        String realmGet$question20 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question20();
        if (realmGet$question20 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question20Index, rowIndex, realmGet$question20, false);
        }
        // Returns the index of the row just filled, the same value stored in cache for object.
        return rowIndex;
    }

    /**
     * Batch form of insert. It resolves the table and column keys once, then handles each object
     * as the single-object insert does, except that objects already in cache are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ResearchItemData.class);
        long tableNativePtr = table.getNativePtr();
        ResearchItemDataColumnInfo columnInfo = (ResearchItemDataColumnInfo) realm.getSchema().getColumnInfo(ResearchItemData.class);
        ResearchItemData object = null;
        while (objects.hasNext()) {
            object = (ResearchItemData) objects.next();
            // An object already in cache, from earlier in this batch or from the caller, is not
            // inserted again. Example: an iterator yielding A, B, A creates two rows.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A proxy already in this file is recorded with its existing index, and no
                        // row is created for it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // Each new object gets its own row, created before its columns are written and
                // cached right after.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$remarks = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$remarks();
                if (realmGet$remarks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarksIndex, rowIndex, realmGet$remarks, false);
                }
                String realmGet$question1 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question1();
                if (realmGet$question1 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question1Index, rowIndex, realmGet$question1, false);
                }
                String realmGet$question2 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question2();
                if (realmGet$question2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question2Index, rowIndex, realmGet$question2, false);
                }
                String realmGet$question3 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question3();
                if (realmGet$question3 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question3Index, rowIndex, realmGet$question3, false);
                }
                String realmGet$question4 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question4();
                if (realmGet$question4 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question4Index, rowIndex, realmGet$question4, false);
                }
                String realmGet$question5 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question5();
                if (realmGet$question5 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question5Index, rowIndex, realmGet$question5, false);
                }
                String realmGet$question6 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question6();
                if (realmGet$question6 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question6Index, rowIndex, realmGet$question6, false);
                }
                String realmGet$question7 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question7();
                if (realmGet$question7 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question7Index, rowIndex, realmGet$question7, false);
                }
                String realmGet$question8 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question8();
                if (realmGet$question8 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question8Index, rowIndex, realmGet$question8, false);
                }
                String realmGet$question9 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question9();
                if (realmGet$question9 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question9Index, rowIndex, realmGet$question9, false);
                }
                String realmGet$question10 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question10();
                if (realmGet$question10 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question10Index, rowIndex, realmGet$question10, false);
                }
                String realmGet$question11 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question11();
                if (realmGet$question11 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question11Index, rowIndex, realmGet$question11, false);
                }
                String realmGet$question12 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question12();
                if (realmGet$question12 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question12Index, rowIndex, realmGet$question12, false);
                }
                String realmGet$question13 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question13();
                if (realmGet$question13 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question13Index, rowIndex, realmGet$question13, false);
                }
                String realmGet$question14 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question14();
                if (realmGet$question14 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question14Index, rowIndex, realmGet$question14, false);
                }
                String realmGet$question15 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question15();
                if (realmGet$question15 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question15Index, rowIndex, realmGet$question15, false);
                }
                String realmGet$question16 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question16();
                if (realmGet$question16 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question16Index, rowIndex, realmGet$question16, false);
                }
                String realmGet$question17 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question17();
                if (realmGet$question17 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question17Index, rowIndex, realmGet$question17, false);
                }
                String realmGet$question18 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question18();
                if (realmGet$question18 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question18Index, rowIndex, realmGet$question18, false);
                }
                String realmGet$question19 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question19();
                if (realmGet$question19 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question19Index, rowIndex, realmGet$question19, false);
                }
                String realmGet$question20 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question20();
                if (realmGet$question20 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question20Index, rowIndex, realmGet$question20, false);
                }
            }
        }
    }

    /**
     * Same flow as insert, except that a null value is written as an explicit null instead of
     * being skipped. The schema has no primary key, so there is no existing row to match: unless
     * object is already a proxy in this file, every call creates a new row.
     */
    public static long insertOrUpdate(Realm realm, ResearchItemData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ResearchItemData.class);
        long tableNativePtr = table.getNativePtr();
        ResearchItemDataColumnInfo columnInfo = (ResearchItemDataColumnInfo) realm.getSchema().getColumnInfo(ResearchItemData.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$remarks = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$remarks();
        if (realmGet$remarks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarksIndex, rowIndex, realmGet$remarks, false);
        } else {
            // An explicit null write; the insert method leaves this case alone.
            Table.nativeSetNull(tableNativePtr, columnInfo.remarksIndex, rowIndex, false);
        }
        String realmGet$question1 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question1();
        if (realmGet$question1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question1Index, rowIndex, realmGet$question1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.question1Index, rowIndex, false);
        }
        String realmGet$question2 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question2();
        if (realmGet$question2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question2Index, rowIndex, realmGet$question2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.question2Index, rowIndex, false);
        }
        String realmGet$question3 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question3();
        if (realmGet$question3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question3Index, rowIndex, realmGet$question3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.question3Index, rowIndex, false);
        }
        String realmGet$question4 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question4();
        if (realmGet$question4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question4Index, rowIndex, realmGet$question4, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.question4Index, rowIndex, false);
        }
        String realmGet$question5 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question5();
        if (realmGet$question5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question5Index, rowIndex, realmGet$question5, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.question5Index, rowIndex, false);
        }
        String realmGet$question6 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question6();
        if (realmGet$question6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question6Index, rowIndex, realmGet$question6, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.question6Index, rowIndex, false);
        }
        String realmGet$question7 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question7();
        if (realmGet$question7 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question7Index, rowIndex, realmGet$question7, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.question7Index, rowIndex, false);
        }
        String realmGet$question8 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question8();
        if (realmGet$question8 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question8Index, rowIndex, realmGet$question8, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.question8Index, rowIndex, false);
        }
        String realmGet$question9 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question9();
        if (realmGet$question9 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question9Index, rowIndex, realmGet$question9, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.question9Index, rowIndex, false);
        }
        String realmGet$question10 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question10();
        if (realmGet$question10 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question10Index, rowIndex, realmGet$question10, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.question10Index, rowIndex, false);
        }
        String realmGet$question11 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question11();
        if (realmGet$question11 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question11Index, rowIndex, realmGet$question11, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.question11Index, rowIndex, false);
        }
        String realmGet$question12 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question12();
        if (realmGet$question12 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question12Index, rowIndex, realmGet$question12, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.question12Index, rowIndex, false);
        }
        String realmGet$question13 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question13();
        if (realmGet$question13 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question13Index, rowIndex, realmGet$question13, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.question13Index, rowIndex, false);
        }
        String realmGet$question14 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question14();
        if (realmGet$question14 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question14Index, rowIndex, realmGet$question14, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.question14Index, rowIndex, false);
        }
        String realmGet$question15 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question15();
        if (realmGet$question15 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question15Index, rowIndex, realmGet$question15, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.question15Index, rowIndex, false);
        }
        String realmGet$question16 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question16();
        if (realmGet$question16 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question16Index, rowIndex, realmGet$question16, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.question16Index, rowIndex, false);
        }
        String realmGet$question17 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question17();
        if (realmGet$question17 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question17Index, rowIndex, realmGet$question17, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.question17Index, rowIndex, false);
        }
        String realmGet$question18 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question18();
        if (realmGet$question18 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question18Index, rowIndex, realmGet$question18, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.question18Index, rowIndex, false);
        }
        String realmGet$question19 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question19();
        if (realmGet$question19 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question19Index, rowIndex, realmGet$question19, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.question19Index, rowIndex, false);
        }
        String realmGet$question20 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question20();
        if (realmGet$question20 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.question20Index, rowIndex, realmGet$question20, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.question20Index, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skipping as the batch insert. Every new
     * row gets every column written, whether the value is null or not.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ResearchItemData.class);
        long tableNativePtr = table.getNativePtr();
        ResearchItemDataColumnInfo columnInfo = (ResearchItemDataColumnInfo) realm.getSchema().getColumnInfo(ResearchItemData.class);
        ResearchItemData object = null;
        while (objects.hasNext()) {
            object = (ResearchItemData) objects.next();
            // Duplicates in the iterator map to the first row created for them, because the cache
            // entry is added before the columns are written.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$remarks = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$remarks();
                if (realmGet$remarks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarksIndex, rowIndex, realmGet$remarks, false);
                } else {
                    // With false as the last argument, this null is an ordinary write, like the
                    // string writes above.
                    Table.nativeSetNull(tableNativePtr, columnInfo.remarksIndex, rowIndex, false);
                }
                String realmGet$question1 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question1();
                if (realmGet$question1 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question1Index, rowIndex, realmGet$question1, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.question1Index, rowIndex, false);
                }
                String realmGet$question2 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question2();
                if (realmGet$question2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question2Index, rowIndex, realmGet$question2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.question2Index, rowIndex, false);
                }
                String realmGet$question3 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question3();
                if (realmGet$question3 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question3Index, rowIndex, realmGet$question3, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.question3Index, rowIndex, false);
                }
                String realmGet$question4 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question4();
                if (realmGet$question4 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question4Index, rowIndex, realmGet$question4, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.question4Index, rowIndex, false);
                }
                String realmGet$question5 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question5();
                if (realmGet$question5 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question5Index, rowIndex, realmGet$question5, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.question5Index, rowIndex, false);
                }
                String realmGet$question6 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question6();
                if (realmGet$question6 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question6Index, rowIndex, realmGet$question6, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.question6Index, rowIndex, false);
                }
                String realmGet$question7 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question7();
                if (realmGet$question7 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question7Index, rowIndex, realmGet$question7, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.question7Index, rowIndex, false);
                }
                String realmGet$question8 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question8();
                if (realmGet$question8 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question8Index, rowIndex, realmGet$question8, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.question8Index, rowIndex, false);
                }
                String realmGet$question9 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question9();
                if (realmGet$question9 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question9Index, rowIndex, realmGet$question9, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.question9Index, rowIndex, false);
                }
                String realmGet$question10 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question10();
                if (realmGet$question10 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question10Index, rowIndex, realmGet$question10, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.question10Index, rowIndex, false);
                }
                String realmGet$question11 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question11();
                if (realmGet$question11 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question11Index, rowIndex, realmGet$question11, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.question11Index, rowIndex, false);
                }
                String realmGet$question12 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question12();
                if (realmGet$question12 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question12Index, rowIndex, realmGet$question12, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.question12Index, rowIndex, false);
                }
                String realmGet$question13 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question13();
                if (realmGet$question13 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question13Index, rowIndex, realmGet$question13, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.question13Index, rowIndex, false);
                }
                String realmGet$question14 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question14();
                if (realmGet$question14 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question14Index, rowIndex, realmGet$question14, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.question14Index, rowIndex, false);
                }
                String realmGet$question15 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question15();
                if (realmGet$question15 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question15Index, rowIndex, realmGet$question15, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.question15Index, rowIndex, false);
                }
                String realmGet$question16 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question16();
                if (realmGet$question16 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question16Index, rowIndex, realmGet$question16, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.question16Index, rowIndex, false);
                }
                String realmGet$question17 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question17();
                if (realmGet$question17 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question17Index, rowIndex, realmGet$question17, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.question17Index, rowIndex, false);
                }
                String realmGet$question18 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question18();
                if (realmGet$question18 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question18Index, rowIndex, realmGet$question18, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.question18Index, rowIndex, false);
                }
                String realmGet$question19 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question19();
                if (realmGet$question19 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question19Index, rowIndex, realmGet$question19, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.question19Index, rowIndex, false);
                }
                String realmGet$question20 = ((com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) object).realmGet$question20();
                if (realmGet$question20 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.question20Index, rowIndex, realmGet$question20, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.question20Index, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain ResearchItemData holding the current values of realmObject, for use outside
     * the Realm. It returns null for a null source or when currentDepth exceeds maxDepth. Example:
     * with maxDepth 0, currentDepth 0 copies, while currentDepth 1 returns null.
     */
    public static ResearchItemData createDetachedCopy(ResearchItemData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each source to its plain copy and the lowest depth at which that copy was
        // filled, for the duration of one detach operation.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ResearchItemData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ResearchItemData();
            // Cached before the fields are filled, with currentDepth recorded as the depth at
            // which it was first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object cached at depth 1 and met again at depth 2 is returned as is.
                // Met at depth 0, it is refilled below and its minDepth is lowered to 0.
                return (ResearchItemData)cachedObject.object;
            }
            unmanagedObject = (ResearchItemData)cachedObject.object;
            // Recording the lower depth makes later encounters at that depth or deeper reuse this
            // copy.
            cachedObject.minDepth = currentDepth;
        }
        com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface unmanagedCopy = (com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) unmanagedObject;
        com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface realmSource = (com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxyInterface) realmObject;
        // Values are read through the source's getters, so a managed source must still be valid.
        // Each assignment goes to the plain copy, not to the row.
        unmanagedCopy.realmSet$remarks(realmSource.realmGet$remarks());
        unmanagedCopy.realmSet$question1(realmSource.realmGet$question1());
        unmanagedCopy.realmSet$question2(realmSource.realmGet$question2());
        unmanagedCopy.realmSet$question3(realmSource.realmGet$question3());
        unmanagedCopy.realmSet$question4(realmSource.realmGet$question4());
        unmanagedCopy.realmSet$question5(realmSource.realmGet$question5());
        unmanagedCopy.realmSet$question6(realmSource.realmGet$question6());
        unmanagedCopy.realmSet$question7(realmSource.realmGet$question7());
        unmanagedCopy.realmSet$question8(realmSource.realmGet$question8());
        unmanagedCopy.realmSet$question9(realmSource.realmGet$question9());
        unmanagedCopy.realmSet$question10(realmSource.realmGet$question10());
        unmanagedCopy.realmSet$question11(realmSource.realmGet$question11());
        unmanagedCopy.realmSet$question12(realmSource.realmGet$question12());
        unmanagedCopy.realmSet$question13(realmSource.realmGet$question13());
        unmanagedCopy.realmSet$question14(realmSource.realmGet$question14());
        unmanagedCopy.realmSet$question15(realmSource.realmGet$question15());
        unmanagedCopy.realmSet$question16(realmSource.realmGet$question16());
        unmanagedCopy.realmSet$question17(realmSource.realmGet$question17());
        unmanagedCopy.realmSet$question18(realmSource.realmGet$question18());
        unmanagedCopy.realmSet$question19(realmSource.realmGet$question19());
        unmanagedCopy.realmSet$question20(realmSource.realmGet$question20());

        // Returns the plain copy, which is also the object stored in the cache entry.
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid reports false. Otherwise it lists every
     * column as {name:value}, with null shown as the word null. Example: ResearchItemData =
     * proxy[{remarks:null},{question1:yes},...,{question20:null}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ResearchItemData = proxy[");
        stringBuilder.append("{remarks:");
        // Each getter is called once for the null test and, when the value is non-null, again for
        // the value, so such a column is read from the row twice.
        stringBuilder.append(realmGet$remarks() != null ? realmGet$remarks() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question1:");
        stringBuilder.append(realmGet$question1() != null ? realmGet$question1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question2:");
        stringBuilder.append(realmGet$question2() != null ? realmGet$question2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question3:");
        stringBuilder.append(realmGet$question3() != null ? realmGet$question3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question4:");
        stringBuilder.append(realmGet$question4() != null ? realmGet$question4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question5:");
        stringBuilder.append(realmGet$question5() != null ? realmGet$question5() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question6:");
        stringBuilder.append(realmGet$question6() != null ? realmGet$question6() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question7:");
        stringBuilder.append(realmGet$question7() != null ? realmGet$question7() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question8:");
        stringBuilder.append(realmGet$question8() != null ? realmGet$question8() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question9:");
        stringBuilder.append(realmGet$question9() != null ? realmGet$question9() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question10:");
        stringBuilder.append(realmGet$question10() != null ? realmGet$question10() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question11:");
        stringBuilder.append(realmGet$question11() != null ? realmGet$question11() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question12:");
        stringBuilder.append(realmGet$question12() != null ? realmGet$question12() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question13:");
        stringBuilder.append(realmGet$question13() != null ? realmGet$question13() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question14:");
        stringBuilder.append(realmGet$question14() != null ? realmGet$question14() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question15:");
        stringBuilder.append(realmGet$question15() != null ? realmGet$question15() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question16:");
        stringBuilder.append(realmGet$question16() != null ? realmGet$question16() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question17:");
        stringBuilder.append(realmGet$question17() != null ? realmGet$question17() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question18:");
        stringBuilder.append(realmGet$question18() != null ? realmGet$question18() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question19:");
        stringBuilder.append(realmGet$question19() != null ? realmGet$question19() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question20:");
        stringBuilder.append(realmGet$question20() != null ? realmGet$question20() : "null");
        stringBuilder.append("}");
        // Only the closing bracket is added here; commas go between fields and never after
        // question20.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state to code that only knows the RealmObjectProxy interface, such as
     * copyOrUpdate and insert checking which Realm an object belongs to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index with the 17 and 31 scheme. These are the
     * same three values equals compares, so equal proxies give equal hashes. Example: for rowIndex
     * 5 the last term is (int)(5 ^ 0) = 5, giving ((17*31 + pathHash)*31 + tableHash)*31 + 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        // No checkIfValid call is made before reading these values, unlike the getters.
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by xor-ing its high half into its low half, as
        // Long.hashCode does.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row of the same table in the same Realm
     * file, whatever their column values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        // An exact class match is required, so a plain ResearchItemData is never equal to a proxy,
        // even when every value matches.
        if (com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxy.class != o.getClass()) return false;

        com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxy aResearchItemData = (com_renvelin_android_models_mentalhealth_ResearchItemDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aResearchItemData.proxyState.getRealm$realm().getPath();
        // A null-tolerant comparison: two null paths count as equal, and null against non-null
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aResearchItemData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path, same table and same row index mean the same stored object, so two separate
        // proxy instances for one row are equal.
        if (proxyState.getRow$realm().getIndex() != aResearchItemData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
