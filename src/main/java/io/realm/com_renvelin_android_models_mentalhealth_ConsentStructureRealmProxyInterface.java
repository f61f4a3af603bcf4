/*
 * Declares the paired accessors for a consent structure, which holds an id, summary and content
 * text and a RealmList of ConsentQuestion entries.
 */
package io.realm;

import com.renvelin.android.models.mentalhealth.ConsentQuestion;

public interface com_renvelin_android_models_mentalhealth_ConsentStructureRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$summary();
    public String realmGet$content();
    public RealmList<ConsentQuestion> realmGet$questions();
    public void realmSet$id(int value);
    public void realmSet$summary(String value);
    public void realmSet$content(String value);
    public void realmSet$questions(RealmList<ConsentQuestion> value);
}
