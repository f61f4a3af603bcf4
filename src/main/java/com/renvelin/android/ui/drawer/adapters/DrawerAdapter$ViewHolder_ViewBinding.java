package com.renvelin.android.ui.drawer.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.renvelin.android.R;

public class DrawerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DrawerAdapter.ViewHolder target;

    public DrawerAdapter$ViewHolder_ViewBinding(DrawerAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.icnMenuItem = c_2.d(view, R.id.icnMenuItem, "field 'icnMenuItem'", AppCompatImageView.class);
        viewHolder.lblMenuItemTitle = c_2.d(view, R.id.lblMenuItemTitle, "field 'lblMenuItemTitle'", AppCompatTextView.class);
        viewHolder.lblMenuItemSubTitle = c_2.d(view, R.id.lblMenuItemSubTitle, "field 'lblMenuItemSubTitle'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // After the first unbind, target is null and this returns at once, so repeat calls have no
        // effect.
        if (target == null) {
            return;
        }
        // Clears the view fields so the holder no longer refers to the views.
        target.icnMenuItem = null;
        target.lblMenuItemTitle = null;
        target.lblMenuItemSubTitle = null;
        target = null;
    }
}
