/*
 * Declares the paired accessors for a user: an int id, name, email, type, language and
 * training-year text, a syncTS date and a RealmList of Subscription entries.
 */
package io.realm;

import com.renvelin.android.models.Subscription;

import java.util.Date;

public interface com_renvelin_android_models_UserRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$firstName();
    public String realmGet$lastName();
    /**
     * fullName is stored as its own field, so setting firstName or lastName does not change it
     * through these accessors.
     */
    public String realmGet$fullName();
    public String realmGet$email();
    public String realmGet$type();
    public String realmGet$language();
    /**
     * trainingYear is a String here, while Subscription keeps eduYear as an Integer.
     */
    public String realmGet$trainingYear();
    public Date realmGet$syncTS();
    public RealmList<Subscription> realmGet$subscriptions();
    public void realmSet$id(int value);
    public void realmSet$firstName(String value);
    public void realmSet$lastName(String value);
    public void realmSet$fullName(String value);
    public void realmSet$email(String value);
    public void realmSet$type(String value);
    public void realmSet$language(String value);
    public void realmSet$trainingYear(String value);
    public void realmSet$syncTS(Date value);
    public void realmSet$subscriptions(RealmList<Subscription> value);
}
