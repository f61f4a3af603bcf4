/*
 * Draws a date header row: ButterKnife binds the title text view, and bind shows the first of the
 * item's titles, leaving the text unchanged when titles are null or empty.
 */
package com.renvelin.android.logbook.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvelin.android.R;
import com.renvelin.android.logbook.events.OnLogbookItemClickListener;
import com.renvelin.android.logbook.models.LogbookListItem;

public class LogbookHeaderViewHolder extends LogbookViewHolder
{
    @BindView(R.id.title)
    AppCompatTextView title;

    public LogbookHeaderViewHolder(View view)
    {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(LogbookListItem item, final OnLogbookItemClickListener onLogbookItemClickListener)
    {
        if (item.getTitles() != null && !item.getTitles().isEmpty())
        {
            // Header rows built by LogbookListItem carry one title, the formatted date.
            title.setText(item.getTitles().get(0));
        }
    }
}
