package io.realm;

import com.renvelin.android.models.ProcedureOther;

/**
 * Accessors that Realm's proxy overrides to read and write a managed ProcedureOtherResponse's fields.
 */
public interface com_renvelin_android_models_ProcedureOtherResponseRealmProxyInterface {
    public int realmGet$count();
    public void realmSet$count(int value);
    public RealmList<ProcedureOther> realmGet$items();
    public void realmSet$items(RealmList<ProcedureOther> value);
}
