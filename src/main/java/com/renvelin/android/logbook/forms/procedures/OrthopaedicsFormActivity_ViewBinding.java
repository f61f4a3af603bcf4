/*
 * Binds the activity's five view fields to their views by id; Utils fails through findRequiredView
 * when a view is missing or has the wrong type.
 */
package com.renvelin.android.logbook.forms.procedures;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelin.android.R;

public class OrthopaedicsFormActivity_ViewBinding implements Unbinder {
    /**
     * All binding happens in this constructor, so setContentView must run before ButterKnife.bind
     * for these ids to exist.
     */
    public OrthopaedicsFormActivity_ViewBinding(OrthopaedicsFormActivity activity, View view) {
        activity.toolbarBlock = Utils.findRequiredView(view, R.id.toolbarBlock, "field 'toolbarBlock'");
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        activity.formListView = Utils.findRequiredViewAsType(view, R.id.formList, "field 'formListView'", RecyclerView.class);
        activity.saveButton = Utils.findRequiredViewAsType(view, R.id.save_button, "field 'saveButton'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
