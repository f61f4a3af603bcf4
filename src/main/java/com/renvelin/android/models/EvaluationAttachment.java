/*
 * EvaluationAttachment is a Realm-persisted file reference belonging to an evaluation, with a file
 * name, type, server id and three sync flags. By default an attachment counts as remote and
 * already uploaded (isLocal false, uploaded true, needsToBeDeleted false), which fits one parsed
 * from the server. The six-argument constructor lets callers give the key, server id, name, type
 * and the isLocal and uploaded flags, leaving needsToBeDeleted false.
 */
package com.renvelin.android.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class EvaluationAttachment extends RealmObject {

    @PrimaryKey
    private String objectId;
    private String type;
    @JsonProperty("filename")
    private String fileName;
    /**
     * Server id read from JSON "id"; indexed, and 0 when not yet assigned.
     */
    @Index @JsonProperty("id")
    private int remoteId;
    /**
     * isLocal, uploaded and needsToBeDeleted are plain booleans, so they are never null and
     * default as set in the constructors.
     */
    private boolean isLocal;
    private boolean uploaded;
    private boolean needsToBeDeleted;

    /**
     * Defaults mark the attachment as already on the server: not local, uploaded, not pending
     * deletion.
     */
    public EvaluationAttachment() {
        this.objectId = UUID.randomUUID().toString();
        this.isLocal = false;
        this.uploaded = true;
        this.needsToBeDeleted = false;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public int getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(int remoteId) {
        this.remoteId = remoteId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public boolean isNeedsToBeDeleted() {
        return needsToBeDeleted;
    }

    public void setNeedsToBeDeleted(boolean needsToBeDeleted) {
        this.needsToBeDeleted = needsToBeDeleted;
    }

    /**
     * Starts from the same defaults as the no-argument constructor, then overwrites them, so the
     * stored key is the objectId argument and the generated UUID is discarded; for example
     * arguments ("a1", 0, "scan.jpg", "image", true, false) give an unsent local file keyed "a1".
     */
    public EvaluationAttachment(String objectId, int remoteId, String fileName, String type, boolean isLocal, boolean uploaded) {
        this.objectId = UUID.randomUUID().toString();
        this.isLocal = false;
        this.uploaded = true;
        this.needsToBeDeleted = false;
        this.objectId = objectId;
        this.remoteId = remoteId;
        this.fileName = fileName;
        this.type = type;
        this.isLocal = isLocal;
        this.uploaded = uploaded;
    }
}
