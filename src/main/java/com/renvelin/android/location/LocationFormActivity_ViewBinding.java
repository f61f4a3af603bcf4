/*
 * Looks up the activity's five views by id and assigns them to its fields when ButterKnife binds.
 */
package com.renvelin.android.location;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelin.android.R;

public class LocationFormActivity_ViewBinding implements Unbinder {
    public LocationFormActivity_ViewBinding(LocationFormActivity activity, View view) {
        // findRequiredView and findRequiredViewAsType fail when the id is absent or the view has
        // the wrong type. The quoted field text is used in that error message.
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
