package com.renvelin.android.models;

import java.util.HashMap;

/**
 * Outcome of an audio push: whether every request succeeded, and the server id each uploaded
 * attachment received, keyed by its local objectId.
 */
public class AttachmentPostResponse {

    public boolean isSuccessful;

    public HashMap<String, Integer> objectIdToRemote;
}
