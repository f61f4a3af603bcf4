/*
 * Realm-stored wrapper that holds a list of ProcedureOther records together with a count. It has a
 * no-argument constructor and one that takes both values.
 */
package com.renvelin.android.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_renvelin_android_models_ProcedureOtherResponseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ProcedureOtherResponse
    extends RealmObject
    implements com_renvelin_android_models_ProcedureOtherResponseRealmProxyInterface
{
    /**
     * The count is stored exactly as given and is not derived from items.size(), so the two values
     * can differ.
     */
    private int count;
    private RealmList<ProcedureOther> items;

    public int getCount () { return this.realmGet$count(); }
    public RealmList<ProcedureOther> getItems () { return this.realmGet$items(); }

    public void setCount (int count) { this.realmSet$count(count); }
    public void setItems (RealmList<ProcedureOther> items) { this.realmSet$items(items); }

    public ProcedureOtherResponse () {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Injects the object context first, then sets the count and the items through the proxy
     * setters, keeping the list that was passed in.
     */
    public ProcedureOtherResponse (int count, RealmList<ProcedureOther> items) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$count(count);
        this.realmSet$items(items);
    }

    /**
     * These are the base proxy interface methods, and they use the plain fields.
     */
    @Override public int realmGet$count () { return this.count; }
    @Override public RealmList realmGet$items () { return this.items; }

    @Override public void realmSet$count (int count) { this.count = count; }
    @Override public void realmSet$items (RealmList items) { this.items = items; }
}
