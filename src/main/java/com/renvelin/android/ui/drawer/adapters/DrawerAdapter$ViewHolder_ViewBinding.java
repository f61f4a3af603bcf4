/*
 * Fills the icon, title and subtitle fields of DrawerAdapter.ViewHolder from a row view and clears
 * them again on unbind.
 */
package com.renvelin.android.ui.drawer.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelin.android.R;

public class DrawerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DrawerAdapter.ViewHolder target;

    public DrawerAdapter$ViewHolder_ViewBinding(DrawerAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup throws if the row lacks the id or the view is not of the named class. Both
        // layouts DrawerAdapter inflates go through this, so each must contain all three ids.
        viewHolder.icnMenuItem = Utils.findRequiredViewAsType(view, R.id.icnMenuItem, "field 'icnMenuItem'", AppCompatImageView.class);
        viewHolder.lblMenuItemTitle = Utils.findRequiredViewAsType(view, R.id.lblMenuItemTitle, "field 'lblMenuItemTitle'", AppCompatTextView.class);
        viewHolder.lblMenuItemSubTitle = Utils.findRequiredViewAsType(view, R.id.lblMenuItemSubTitle, "field 'lblMenuItemSubTitle'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        // Clearing the fields and then target makes any later unbind call return at once.
        target.icnMenuItem = null;
        target.lblMenuItemTitle = null;
        target.lblMenuItemSubTitle = null;
        target = null;
    }
}
