/*
 * Finds each of the activity's five bound views by id inside the given root view and assigns it to
 * the matching field. The lookup fails if a required view is missing or has the wrong type.
 */
package com.renvelin.android.logbook.forms.techniques;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelin.android.R;

public class TechniqueFormActivity_ViewBinding implements Unbinder {
    public TechniqueFormActivity_ViewBinding(TechniqueFormActivity activity, View view) {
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
