/*
 * Row holder for one search result. It finds the title, subtitle and card views once. On each bind
 * it shows the result's title and subtitle and makes a tap on the card report that result's fields
 * to the listener.
 */
package com.renvelin.android.search.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.search.listener.SearchActionListener;
import com.renvelin.android.search.model.SearchResult;

public class SearchResultViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;
    TextView subtitleView;
    LinearLayout cardView;

    SearchActionListener listener;

    public SearchResultViewHolder(final Context context, final View itemRow, final SearchActionListener listener) {
        super(itemRow);
        titleView = itemRow.findViewById(R.id.title);
        subtitleView = itemRow.findViewById(R.id.subtitle);
        cardView = itemRow.findViewById(R.id.cardview);

        this.listener = listener;

    }

    public void bind(final SearchResult result) {
        titleView.setText(result.getTitle());
        subtitleView.setText(result.getSubtitle());

        // The handler captures the result from this bind, so after the row is recycled a tap
        // reports its newest data, not the data from an earlier bind.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onResultSelected(result.getResultId(), result.getResultType(), result.isSelectable(), result.getCode(), result.getResultKey());
            }
        });

    }
}
