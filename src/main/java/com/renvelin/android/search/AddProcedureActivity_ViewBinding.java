/*
 * Looks up each bound view of AddProcedureActivity by id in the given root view and assigns it to
 * the matching field. A missing or wrongly typed view makes the lookup throw, naming the quoted
 * field description.
 */
package com.renvelin.android.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelin.android.R;

public class AddProcedureActivity_ViewBinding implements Unbinder {
    public AddProcedureActivity_ViewBinding(AddProcedureActivity target, View source) {
        // toolbarBlock is taken as a plain View, so no type check applies to it.
        target.toolbarBlock = Utils.findRequiredView(source, R.id.toolbarBlock, "field 'toolbarBlock'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.notificationNoInternet = Utils.findRequiredViewAsType(source, R.id.notificationNoInternet, "field 'notificationNoInternet'", RelativeLayout.class);

        target.formListView = Utils.findRequiredViewAsType(source, R.id.formList, "field 'formListView'", RecyclerView.class);
        target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", LinearLayout.class);
    }

    /**
     * Leaves the target's fields assigned; nothing is released here.
     */
    @Override
    public void unbind() {
    }
}
