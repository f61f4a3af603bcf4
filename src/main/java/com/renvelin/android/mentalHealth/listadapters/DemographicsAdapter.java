/*
 * Feeds a RecyclerView with demographics rows. Each DemographicsItem's kind becomes a view type,
 * which chooses a header, dropdown or text cell and the view holder that receives the item. It
 * keeps two activity references: the plain Activity goes to the header holder, while the
 * demographics activity and listener go to the dropdown and text holders. The public item list is
 * read on every call.
 */
package com.renvelin.android.mentalHealth.listadapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.mentalHealth.MentalHealthDemographicsActivity;
import com.renvelin.android.mentalHealth.adapters.CompleteDataHeaderViewHolder;
import com.renvelin.android.mentalHealth.adapters.DemographicsSpinnerViewHolder;
import com.renvelin.android.mentalHealth.adapters.DemographicsTextViewHolder;
import com.renvelin.android.mentalHealth.items.DemographicsItem;
import com.renvelin.android.mentalHealth.listeners.DemographicsListener;

import java.util.ArrayList;

public class DemographicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Passed only to the header view holder; the other holders get demographicsActivity instead.
     */
    private final Activity activity;
    public ArrayList<DemographicsItem> items;
    MentalHealthDemographicsActivity demographicsActivity;
    DemographicsListener listener;

    public DemographicsAdapter(Activity activity,
                               Context context,
                               ArrayList<DemographicsItem> objects,
                               MentalHealthDemographicsActivity demographicsActivity,
                               DemographicsListener listener) {
        this.items = objects;
        this.context = context;
        this.activity = activity;
        this.demographicsActivity = demographicsActivity;
        this.listener = listener;
        // Ids come from getItemId, which hashes each row's title, so titles need to be distinct
        // for rows to be told apart.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // Codes are 0 for text, 1 for dropdown and 2 for header, as getItemViewType assigns them.
        // The order of the cases does not matter, and an unknown code reaches the null return.
        switch (viewType) {
            case 2:
                v = LayoutInflater.from(context).inflate(R.layout.mental_health_demographics_header_cell, parent, false);
                return new CompleteDataHeaderViewHolder(activity, context, v);
            case 1:
                v = LayoutInflater.from(context).inflate(R.layout.mental_health_demographics_dropdown_cell, parent, false);
                return new DemographicsSpinnerViewHolder(demographicsActivity, context, v, listener);
            case 0:
                v = LayoutInflater.from(context).inflate(R.layout.mental_health_demographics_text_cell, parent, false);
                return new DemographicsTextViewHolder(demographicsActivity, context, v, listener);

        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Example: the title "A" gives id 65. Two rows titled alike share an id, and a null title
        // throws NullPointerException.
        return items.get(i).getTitle().hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        DemographicsItem item = items.get(position);
        switch (item.getType()) {
            case TEXT:
                return 0;
            case DROPDOWN:
                return 1;
            case HEADER:
                return 2;
        }
        // Every enum constant returns above, so only the compiler needs this line. A null type
        // throws at the switch first.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder's view type was fixed when it was created, so casting by that code always
        // matches the holder class built for it.
        switch (viewHolder.getItemViewType()) {
            case 0:
                ((DemographicsTextViewHolder)viewHolder).bind(items.get(position), position);
                return;
            case 1:
                ((DemographicsSpinnerViewHolder)viewHolder).bind(items.get(position), position);
                return;
            case 2:
                ((CompleteDataHeaderViewHolder)viewHolder).bind(items.get(position), position);
                return;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
