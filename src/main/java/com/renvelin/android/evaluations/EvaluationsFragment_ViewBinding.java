/*
 * Assigns each @BindView field of EvaluationsFragment by looking up its id in the source view and
 * casting the view to the field's type; ButterKnife.bind in onCreateView creates it. A missing id
 * makes the required lookup throw an IllegalStateException that names the field. unbind does
 * nothing, so the fields keep their views.
 */
package com.renvelin.android.evaluations;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelin.android.R;
import com.renvelin.android.ui.listview.PlaceholderRecyclerView;

public class EvaluationsFragment_ViewBinding implements Unbinder {

  public EvaluationsFragment_ViewBinding(EvaluationsFragment target, View source) {
    // The description string appears only in the error message when the lookup fails.
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", 
        SwipeRefreshLayout.class);
    target.evaluationsContainer = Utils.findRequiredViewAsType(source, R.id.evaluationsContainer, "field 'evaluationsContainer'", 
        CoordinatorLayout.class);
    target.evaluationsList = Utils.findRequiredViewAsType(source, R.id.evaluationsList, "field 'evaluationsList'", 
        PlaceholderRecyclerView.class);
    // emptyStateView is typed View, so it needs no cast and uses the plain required lookup.
    target.emptyStateView = Utils.findRequiredView(source, R.id.emptyStateView, "field 'emptyStateView'");
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptyDescr = Utils.findRequiredViewAsType(source, R.id.empty_descr, "field 'emptyDescr'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", 
        ProgressBar.class);
    target.progressBarContainer = Utils.findRequiredViewAsType(source, R.id.progressbar_container, "field 'progressBarContainer'", 
        LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
