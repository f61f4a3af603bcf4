/*
 * Plain pair, not stored in Realm, that links a ProcedureName to its root's name;
 * getSearchProcedureNames sets parentName to null for roots and to the root's name for children.
 */
package com.renvelin.android.models;

public class ProcedureNameAndParent
{
    public String parentName;

    public ProcedureName procedureName;


    public ProcedureNameAndParent (
        ProcedureName procedureName,
        String parentName
    ) {
        this.parentName = parentName;
        this.procedureName = procedureName;
    }

    public String getParentName () { return this.parentName; }
    public ProcedureName getProcedureName () { return this.procedureName; }

    public void setParentName (String parentName) { this.parentName = parentName; }
    public void setProcedureName (ProcedureName procedureName) { this.procedureName = procedureName; }
}
