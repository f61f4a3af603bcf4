/*
 * Displays search results in a RecyclerView, followed by one extra footer row. Positions 0 to size
 * minus one map to the results list and position size is the footer, so getItemCount, getItemId
 * and getItemViewType all test the position against results.size(). onCreateViewHolder picks the
 * holder class from the view type and onBindViewHolder fills it. Both holders forward taps to the
 * shared listener.
 */
package com.renvelin.android.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.search.listener.SearchActionListener;
import com.renvelin.android.search.model.SearchResult;
import com.renvelin.android.search.viewholder.FooterViewHolder;
import com.renvelin.android.search.viewholder.SearchResultViewHolder;

import java.util.ArrayList;

public class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read on every call for count, id and view type, so its contents decide which positions are
     * results and which one is the footer.
     */
    public ArrayList<SearchResult> results;
    private final Context context;
    private SearchActionListener listener;

    public SearchResultsAdapter(Context context, ArrayList<SearchResult> results, SearchActionListener listener) {
        this.results = results;
        this.context = context;
        this.listener = listener;
        // Stable ids come from getResultId, so each result in the list needs an id that no other
        // result in it shares.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        // One more than the result count for the footer, so an empty list still yields a single
        // row, the footer alone.
        return results.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // The footer has no result to take an id from, so it reports NO_ID.
        if (position == results.size()) {
            return RecyclerView.NO_ID;
        }
        return results.get(position).getResultId();
    }

    @Override
    public int getItemViewType(int position) {
        // the extra last row is the footer, marked with view type -1
        if (position == results.size()) {
            return -1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int viewIndex) {
        if (viewHolder instanceof SearchResultViewHolder) {
            ((SearchResultViewHolder) (viewHolder)).bind(results.get(viewIndex));
        } else if (viewHolder instanceof FooterViewHolder) {
            ((FooterViewHolder) (viewHolder)).bind(context.getResources().getString(R.string.add_nos));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int code) {
        // NO_ID is -1, the same value getItemViewType returns for the footer, so this test selects
        // the footer layout. Any other type, here 0 from the superclass, gets a result row.
        if (code == RecyclerView.NO_ID) {
            View view = LayoutInflater.from(context).inflate(R.layout.search_row_footer, viewGroup, false);
            return new FooterViewHolder(context, view, listener);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.search_row, viewGroup, false);
        return new SearchResultViewHolder(context, view, listener);
    }
}
