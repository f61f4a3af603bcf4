/*
 * Fills the two text fields of AvailableFormsAdapter.ViewHolder from a row view and clears them
 * again on unbind.
 */
package com.renvelin.android.ui.bottomsheet.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelin.android.R;

public class AvailableFormsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AvailableFormsAdapter.ViewHolder target;

    public AvailableFormsAdapter$ViewHolder_ViewBinding(AvailableFormsAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Throws if the row has no view with this id or the view is not a TextView; the quoted
        // field name goes into that error message.
        viewHolder.formTitle = Utils.findRequiredViewAsType(view, R.id.lblFormTitle, "field 'formTitle'", TextView.class);
        viewHolder.formSubTitle = Utils.findRequiredViewAsType(view, R.id.lblFormSubTitle, "field 'formSubTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and does nothing.
        if (target == null) {
            return;
        }
        target.formTitle = null;
        target.formSubTitle = null;
        target = null;
    }
}
