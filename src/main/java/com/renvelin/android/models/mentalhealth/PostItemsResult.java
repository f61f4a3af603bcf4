/*
 * Plain Jackson-bound response holder, not stored in Realm, that carries a creation timestamp, the
 * returned item and a success flag.
 */
package com.renvelin.android.models.mentalhealth;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PostItemsResult {

    @JsonProperty("create_ts")
    private long createTS;
    private PostItemsResultItem item;
    /**
     * Boxed Boolean, so it stays null when the response omits the key, unlike createTS, which
     * falls back to 0.
     */
    private Boolean success;

    public long getCreateTS() {
        return createTS;
    }

    public PostItemsResultItem getItem() {
        return item;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setCreateTS(long createTS) {
        this.createTS = createTS;
    }

    public void setItem(PostItemsResultItem item) {
        this.item = item;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
