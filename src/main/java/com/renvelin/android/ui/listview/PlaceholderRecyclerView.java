package com.renvelin.android.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that shows a placeholder while its adapter holds no rows: the spinner view while
 * showLoading is true, the empty view otherwise. Either view may be null. The list itself stays
 * visible, so a surrounding pull-to-refresh keeps working.
 */
public class PlaceholderRecyclerView extends RecyclerView {

    public boolean showLoading = false;

    private View emptyView;
    private View spinnerView;

    /**
     * Rechecks the placeholder on every change of the adapter's rows.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            refreshEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refreshEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refreshEmptyView();
        }
    };

    public PlaceholderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        refreshEmptyView();
    }

    public void setEmptyViews(View emptyView, View spinnerView) {
        this.emptyView = emptyView;
        this.spinnerView = spinnerView;
        refreshEmptyView();
    }

    public void setPlaceholderViews(View emptyView, View spinnerView) {
        setEmptyViews(emptyView, spinnerView);
    }

    public void refreshEmptyView() {
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;

        if (emptyView != null) {
            emptyView.setVisibility(empty && !showLoading ? View.VISIBLE : View.GONE);
        }
        if (spinnerView != null) {
            spinnerView.setVisibility(empty && showLoading ? View.VISIBLE : View.GONE);
        }
    }
}
