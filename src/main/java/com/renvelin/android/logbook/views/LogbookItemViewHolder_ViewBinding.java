/*
 * Looks up each of the seven views bound in LogbookItemViewHolder by id and assigns it to the
 * matching field. findRequiredView and findRequiredViewAsType fail, naming the field, if a view is
 * missing or of the wrong type. unbind leaves the fields as they are.
 */
package com.renvelin.android.logbook.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelin.android.R;

public class LogbookItemViewHolder_ViewBinding implements Unbinder
{
    public LogbookItemViewHolder_ViewBinding(LogbookItemViewHolder target, View view)
    {
        // This sets the holder's own itemView field, which hides RecyclerView.ViewHolder.itemView,
        // to the child with id R.id.itemView.
        target.itemView = Utils.findRequiredView(view, R.id.itemView, "field 'itemView'");
        target.backgroundView = Utils.findRequiredView(view, R.id.view_background, "field 'backgroundView'");
        target.icnLocation = Utils.findRequiredViewAsType(view, R.id.icnLocation, "field 'icnLocation'", AppCompatImageView.class);
        target.lblLocation = Utils.findRequiredViewAsType(view, R.id.lblLocation, "field 'lblLocation'", AppCompatTextView.class);
        target.locationContainer = Utils.findRequiredViewAsType(view, R.id.locationContainer, "field 'locationContainer'", LinearLayout.class);
        target.titleContainer = Utils.findRequiredViewAsType(view, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
        target.arrow = Utils.findRequiredViewAsType(view, R.id.arrow, "field 'arrow'", AppCompatImageView.class);
    }

    @Override
    public void unbind()
    {
    }
}
