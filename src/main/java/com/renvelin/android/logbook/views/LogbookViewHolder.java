/*
 * Base holder for logbook rows: each subclass draws a LogbookListItem in bind and may pass clicks
 * to the given listener, as the item holder does.
 */
package com.renvelin.android.logbook.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.logbook.events.OnLogbookItemClickListener;
import com.renvelin.android.logbook.models.LogbookListItem;

public abstract class LogbookViewHolder extends RecyclerView.ViewHolder
{
    public LogbookViewHolder(View view)
    {
        super(view);
    }

    public abstract void bind(final LogbookListItem item, final OnLogbookItemClickListener onLogbookItemClickListener);
}
