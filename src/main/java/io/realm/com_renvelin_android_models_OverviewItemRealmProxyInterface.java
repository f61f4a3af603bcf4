/*
 * Declares a get/set pair for each OverviewItem field: an int remote id and string objectId,
 * subscription and cluster ids, a date, status, module and location strings, a list of titles, a
 * refKey, a linked label and assistant, and a synchronized flag.
 */
package io.realm;

import com.renvelin.android.models.EvaluationAssistant;
import com.renvelin.android.models.OverviewItemLabel;
import java.util.Date;

/**
 * Accessors that Realm's proxy overrides to read and write a managed OverviewItem's fields.
 */
public interface com_renvelin_android_models_OverviewItemRealmProxyInterface {
    public int realmGet$remoteId();
    public void realmSet$remoteId(int value);
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    public int realmGet$subscriptionId();
    public void realmSet$subscriptionId(int value);
    public int realmGet$clusterId();
    public void realmSet$clusterId(int value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$module();
    public void realmSet$module(String value);
    /**
     * A RealmList of plain strings rather than of Realm objects.
     */
    public RealmList<String> realmGet$titles();
    public void realmSet$titles(RealmList<String> value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$refKey();
    public void realmSet$refKey(String value);
    public OverviewItemLabel realmGet$label();
    public void realmSet$label(OverviewItemLabel value);
    public EvaluationAssistant realmGet$assistant();
    public void realmSet$assistant(EvaluationAssistant value);
    /**
     * A primitive boolean, so it reads false rather than null when never set.
     */
    public boolean realmGet$isSynchronized();
    public void realmSet$isSynchronized(boolean value);
}
