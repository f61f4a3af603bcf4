/*
 * Immutable holder for one selectable choice: a code, title, subtitle, type and subscription id.
 */
package com.renvelin.android.ui.choice;

import android.content.Context;

public class ChoiceItem {
    public final int code;
    public final String title;
    public final String subtitle;
    public final int type;
    public final int subscriptionId;

    public ChoiceItem(Context context, int code, String title, String subtitle, int type, int subscriptionId) {
        this.code = code;
        this.title = title;
        this.subtitle = subtitle;
        this.type = type;
        this.subscriptionId = subscriptionId;
    }

    public ChoiceItem(Context context, int code, String title, int type, int subscriptionId) {
        this.code = code;
        this.title = title;
        // The shorter constructor stores an empty subtitle, never null, so readers of the field
        // need no null check.
        this.subtitle = "";
        this.type = type;
        this.subscriptionId = subscriptionId;
    }
}
