/*
 * Declares the paired accessors for one sub-entry of a procedure, holding ids, an external
 * reference and links to a ProcedureName and a ProcedureCategory.
 */
package io.realm;

import com.renvelin.android.models.ProcedureCategory;
import com.renvelin.android.models.ProcedureName;

public interface com_renvelin_android_models_ProcedureSubRealmProxyInterface {
    public String realmGet$objectId();
    public int realmGet$refId();
    public String realmGet$externalRef();
    public ProcedureName realmGet$procedureName();
    /**
     * procedureOther is free text held beside the procedureName link, and nothing here stops both
     * from being set at once.
     */
    public String realmGet$procedureOther();
    public ProcedureCategory realmGet$procedureCategory();
    public void realmSet$objectId(String value);
    public void realmSet$refId(int value);
    public void realmSet$externalRef(String value);
    public void realmSet$procedureName(ProcedureName value);
    public void realmSet$procedureOther(String value);
    public void realmSet$procedureCategory(ProcedureCategory value);
}
