/*
 * Declares the paired accessors for a demographics structure, which is an int id plus a RealmList
 * of DemographicsQuestion entries.
 */
package io.realm;

import com.renvelin.android.models.mentalhealth.DemographicsQuestion;

public interface com_renvelin_android_models_mentalhealth_DemographicsStructureRealmProxyInterface {
    public int realmGet$id();
    public RealmList<DemographicsQuestion> realmGet$questions();
    public void realmSet$id(int value);
    public void realmSet$questions(RealmList<DemographicsQuestion> value);
}
