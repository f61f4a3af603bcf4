/*
 * Assigns the header holder's title field from R.id.title; findRequiredViewAsType fails if that
 * view is missing or of another type, and unbind does nothing.
 */
package com.renvelin.android.logbook.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelin.android.R;

public class LogbookHeaderViewHolder_ViewBinding implements Unbinder
{
    public LogbookHeaderViewHolder_ViewBinding(LogbookHeaderViewHolder target, View view)
    {
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", AppCompatTextView.class);
    }

    @Override
    public void unbind()
    {
    }
}
