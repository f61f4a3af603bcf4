/*
 * Holder for a row with nothing to show: ButterKnife binding runs against its view, but bind
 * ignores both the item and the click listener.
 */
package com.renvelin.android.logbook.views;

import android.view.View;

import butterknife.ButterKnife;

import com.renvelin.android.logbook.events.OnLogbookItemClickListener;
import com.renvelin.android.logbook.models.LogbookListItem;

// empty view holder
public class LogbookEmptyViewHolder extends LogbookViewHolder
{
    public LogbookEmptyViewHolder(View view)
    {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(LogbookListItem item, final OnLogbookItemClickListener onLogbookItemClickListener)
    {
    }
}
