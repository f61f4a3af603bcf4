/*
 * Connects EvaluationActivity's view fields to the views in an inflated layout by looking up each
 * resource id in the given root view. toolbarBlock is assigned as a plain View, while the other
 * four are checked against their declared types. Each description string names the field in the
 * error raised when a required view is missing.
 */
package com.renvelin.android.evaluation;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelin.android.R;

public class EvaluationActivity_ViewBinding implements Unbinder {

    public EvaluationActivity_ViewBinding(EvaluationActivity activity, View view) {

        activity.toolbarBlock = Utils.findRequiredView(view, R.id.toolbarBlock, "field 'toolbarBlock'");
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        activity.container = Utils.findRequiredViewAsType(view, R.id.container, "field 'container'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // No reference to the bound activity is kept, so there is nothing to release.
    }
}
