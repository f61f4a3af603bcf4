/*
 * Looks up each bound view of the logbook fragment by id in the inflated layout and assigns it to
 * the matching field. Binding fails at once if a view is missing or has the wrong type. Taps on
 * the add button are routed to onButtonClick.
 */
package com.renvelin.android.logbook;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvelin.android.R;
import com.renvelin.android.ui.listview.PlaceholderRecyclerView;

public class LogbookFragment_ViewBinding implements Unbinder {
    /**
     * Runs from ButterKnife.bind in onCreateView. The description strings only feed the error
     * raised when a required view is absent or has the wrong class.
     */
    public LogbookFragment_ViewBinding(final LogbookFragment target, View source) {
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
        target.logbookContainer = Utils.findRequiredViewAsType(source, R.id.logbookContainer, "field 'logbookContainer'", CoordinatorLayout.class);
        target.logbookList = Utils.findRequiredViewAsType(source, R.id.logbookList, "field 'logbookList'", PlaceholderRecyclerView.class);
        target.emptyStateView = Utils.findRequiredView(source, R.id.emptyStateView, "field 'emptyStateView'");
        target.emptyStateViewSpinner = Utils.findRequiredView(source, R.id.emptyStateViewSpinner, "field 'emptyStateViewSpinner'");
        View view;
        // The add button is looked up once, so the same view receives both the click listener and
        // the typed field.
        view = Utils.findRequiredView(source, R.id.btnAddItem, "field 'btnAddItem' and method 'onButtonClick'");
        target.btnAddItem = Utils.castView(view, R.id.btnAddItem, "field 'btnAddItem'", FloatingActionButton.class);
        // The debouncing listener drops a further click that arrives before the one being handled
        // has finished.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
        target.progressBarContainer = Utils.findRequiredViewAsType(source, R.id.progressbar_container, "field 'progressBarContainer'", LinearLayout.class);
        target.welcome = Utils.findRequiredViewAsType(source, R.id.welcome, "field 'welcome'", AppCompatTextView.class);
    }

    /**
     * Does nothing, so the fields keep their views until onCreateView binds again.
     */
    @Override
    public void unbind() {
    }
}
