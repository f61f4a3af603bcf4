/*
 * Overview entries stored in the default Realm, each with a local UUID primary key and an indexed
 * numeric remoteId taken from the JSON key id. Other JSON keys are renamed onto fields: clusterid,
 * dte, title and refkey feed clusterId, date, titles and refKey. Each entry can link to an
 * OverviewItemLabel and an EvaluationAssistant and carries a list of title strings. Every accessor
 * goes through realmGet$ and realmSet$, so a managed proxy can back it with the database.
 */
package com.renvelin.android.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_renvelin_android_models_OverviewItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.UUID;

public class OverviewItem extends RealmObject implements com_renvelin_android_models_OverviewItemRealmProxyInterface {

    /**
     * Indexed for queries but not unique, so two entries can share it while their objectId values
     * stay distinct.
     */
    @JsonProperty("id")
    @Index
    private int remoteId;

    /**
     * The primary key Realm keeps unique, filled from a UUID in the constructor.
     */
    @PrimaryKey
    private String objectId;

    private int subscriptionId;

    @JsonProperty("clusterid")
    private int clusterId;

    @JsonProperty("dte")
    private Date date;

    private String status;

    private String module;

    /**
     * A list of plain strings rather than linked objects, filled from the singular JSON key title.
     */
    @JsonProperty("title")
    private RealmList<String> titles;

    /**
     * Stored as plain text, not as a link to a Location object.
     */
    private String location;

    @JsonProperty("refkey")
    private String refKey;

    /**
     * A link to a separate label object, null when the entry has none.
     */
    private OverviewItemLabel label;

    private EvaluationAssistant assistant;

    /**
     * Starts as true from the constructor, so any caller that wants an entry flagged otherwise
     * must call setSynchronized(false).
     */
    private boolean isSynchronized;

    /**
     * Every new entry gets a fresh random UUID as objectId and is flagged synchronized. Setters
     * can overwrite both later.
     */
    public OverviewItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setObjectId(UUID.randomUUID().toString());
        this.setSynchronized(true);
    }

    public EvaluationAssistant getAssistant() {
        return realmGet$assistant();
    }

    public int getClusterId() {
        return realmGet$clusterId();
    }

    public Date getDate() {
        return realmGet$date();
    }

    public OverviewItemLabel getLabel() {
        return realmGet$label();
    }

    public String getLocation() {
        return realmGet$location();
    }

    public String getModule() {
        return realmGet$module();
    }

    public String getObjectId() {
        return realmGet$objectId();
    }

    public String getRefKey() {
        return realmGet$refKey();
    }

    public int getRemoteId() {
        return realmGet$remoteId();
    }

    public String getStatus() {
        return realmGet$status();
    }

    public int getSubscriptionId() {
        return realmGet$subscriptionId();
    }

    public RealmList<String> getTitles() {
        return realmGet$titles();
    }

    /**
     * Reads the isSynchronized field through its Realm accessor. The matching setter is named
     * setSynchronized, not setIsSynchronized.
     */
    public boolean isSynchronized() {
        return realmGet$isSynchronized();
    }

    public void setAssistant(EvaluationAssistant assistant) {
        realmSet$assistant(assistant);
    }

    public void setClusterId(int clusterId) {
        realmSet$clusterId(clusterId);
    }

    public void setDate(Date date) {
        realmSet$date(date);
    }

    public void setLabel(OverviewItemLabel label) {
        realmSet$label(label);
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    public void setModule(String module) {
        realmSet$module(module);
    }

    public void setObjectId(String objectId) {
        realmSet$objectId(objectId);
    }

    public void setRefKey(String refKey) {
        realmSet$refKey(refKey);
    }

    public void setRemoteId(int remoteId) {
        realmSet$remoteId(remoteId);
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public void setSubscriptionId(int subscriptionId) {
        realmSet$subscriptionId(subscriptionId);
    }

    /**
     * Writes through realmSet$isSynchronized, the same field the constructor sets to true.
     */
    public void setSynchronized(boolean aSynchronized) {
        realmSet$isSynchronized(aSynchronized);
    }

    public void setTitles(RealmList<String> titles) {
        realmSet$titles(titles);
    }

    /**
     * From here on, the realmGet$ and realmSet$ overrides read and write only the plain fields. A
     * managed proxy replaces them with database access.
     */
    @Override
    public EvaluationAssistant realmGet$assistant() {
        return assistant;
    }

    @Override
    public int realmGet$clusterId() {
        return clusterId;
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public boolean realmGet$isSynchronized() {
        return isSynchronized;
    }

    @Override
    public OverviewItemLabel realmGet$label() {
        return label;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public String realmGet$module() {
        return module;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public String realmGet$refKey() {
        return refKey;
    }

    @Override
    public int realmGet$remoteId() {
        return remoteId;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public int realmGet$subscriptionId() {
        return subscriptionId;
    }

    /**
     * The raw RealmList in this override matches the proxy interface. getTitles and setTitles
     * present it as RealmList<String>.
     */
    @Override
    public RealmList realmGet$titles() {
        return titles;
    }

    @Override
    public void realmSet$assistant(EvaluationAssistant assistant) {
        this.assistant = assistant;
    }

    @Override
    public void realmSet$clusterId(int clusterId) {
        this.clusterId = clusterId;
    }

    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }

    @Override
    public void realmSet$isSynchronized(boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    @Override
    public void realmSet$label(OverviewItemLabel label) {
        this.label = label;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public void realmSet$module(String module) {
        this.module = module;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$refKey(String refKey) {
        this.refKey = refKey;
    }

    @Override
    public void realmSet$remoteId(int remoteId) {
        this.remoteId = remoteId;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$subscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    @Override
    public void realmSet$titles(RealmList titles) {
        this.titles = titles;
    }
}
