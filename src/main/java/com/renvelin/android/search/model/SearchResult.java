/*
 * Holds one search result: an id and type, styled title and subtitle text, a selectable flag, and
 * several string fields. Only the title and subtitle can be replaced after construction; the other
 * fields keep their constructor values. SearchResultViewHolder shows the title and subtitle, and
 * on a tap it passes the id, type, selectable flag, code and key to the listener.
 */
package com.renvelin.android.search.model;

import android.content.Context;
import android.text.Spanned;

public class SearchResult {

    /**
     * Also serves as the adapter's stable item id.
     */
    private int resultId;
    private int resultType;
    private Spanned title;
    private Spanned subtitle;
    private boolean selectable;
    private String code;
    private String module;
    private String resultKey;
    private String detail;

    public SearchResult(Context context, int resultId, int resultType, Spanned title, Spanned subtitle, boolean selectable, String code, String module, String resultKey, String detail) {
        this.resultId = resultId;
        this.resultType = resultType;
        this.title = title;
        this.subtitle = subtitle;
        this.selectable = selectable;
        this.code = code;
        this.module = module;
        this.resultKey = resultKey;
        this.detail = detail;
    }

    public int getResultType() {
       return resultType;
    }

    public String getResultKey() {
        return resultKey;
    }

    public int getResultId() {
        return resultId;
    }

    public String getDetail() {
        return detail;
    }

    public Spanned getSubtitle() {
        return subtitle;
    }

    public String getModule() {
        return module;
    }

    public Spanned getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSubtitle(Spanned subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(Spanned title) {
        this.title = title;
    }
}
