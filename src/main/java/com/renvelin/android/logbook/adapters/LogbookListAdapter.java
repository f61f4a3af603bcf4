/*
 * Shows logbook list items in a RecyclerView, where each item picks one of three row layouts
 * through its view type. onCreateViewHolder turns type 0 into a header holder, 1 into an empty
 * holder built on the divider layout, and 2 into a row holder. onBindViewHolder then passes the
 * item and the shared click listener to the holder's bind. removeItem and insertItem change the
 * list at a single position and report just that position, so RecyclerView can animate the change.
 * setItems replaces the whole list.
 */
package com.renvelin.android.logbook.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.logbook.events.OnLogbookItemClickListener;
import com.renvelin.android.logbook.models.LogbookListItem;
import com.renvelin.android.logbook.views.LogbookHeaderViewHolder;
import com.renvelin.android.logbook.views.LogbookItemViewHolder;
import com.renvelin.android.logbook.views.LogbookViewHolder;
import com.renvelin.android.logbook.views.LogbookEmptyViewHolder;

import java.util.ArrayList;

public class LogbookListAdapter extends RecyclerView.Adapter<LogbookViewHolder> {

    /**
     * Holds the same ArrayList the caller passed in, so removeItem and insertItem also change the
     * caller's list.
     */
    private ArrayList<LogbookListItem> items;
    private final Context context;
    private final OnLogbookItemClickListener itemClickListener;


    public LogbookListAdapter(Context context, ArrayList<LogbookListItem> items, OnLogbookItemClickListener clickListener) {
        this.items = items;
        this.context = context;
        this.itemClickListener = clickListener;
    }

    /**
     * Position must be in 0..size-1 or ArrayList throws IndexOutOfBoundsException; the notify
     * follows the removal so the count RecyclerView reads already matches.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Position may range from 0 to size inclusive; passing size appends the item at the end.
     */
    public void insertItem(LogbookListItem item, int position) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * A null list is ignored and the current items stay; a new list redraws every row without
     * animation.
     */
    public void setItems(ArrayList<LogbookListItem> listItems) {
        if (listItems != null) {
            items = listItems;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from each item and must be 0, 1 or 2 to match the cases in onCreateViewHolder.
        return items.get(position).getViewType();
    }

    public LogbookListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(LogbookViewHolder holder, int position) {
        // Every row receives the same listener instance given to the constructor.
        holder.bind(items.get(position), itemClickListener);
    }

    @Override
    public LogbookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(context).inflate(R.layout.logbook_list_header, parent, false);
                return new LogbookHeaderViewHolder(v);
            case 1:
                v = LayoutInflater.from(context).inflate(R.layout.formfield_divider, parent, false);
                return new LogbookEmptyViewHolder(v);
            case 2:
                v = LayoutInflater.from(context).inflate(R.layout.logbook_list_row, parent, false);
                // Only the item row holder is given the context.
                return new LogbookItemViewHolder(context, v);
            default:
                break;
        }
        return null;
    }
}
