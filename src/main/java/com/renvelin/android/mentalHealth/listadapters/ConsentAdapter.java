/*
 * Feeds a RecyclerView with consent rows. Each ConsentItem's kind becomes a view type, which
 * chooses the cell layout to inflate and the view holder that receives the item. The item list is
 * public and is read on every call, so edits to it appear once the adapter is notified. The
 * consent activity and listener are passed unchanged to every view holder it creates.
 */
package com.renvelin.android.mentalHealth.listadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.mentalHealth.MentalHealthConsentActivity;
import com.renvelin.android.mentalHealth.adapters.ConsentCheckboxViewHolder;
import com.renvelin.android.mentalHealth.adapters.ConsentOptionViewHolder;
import com.renvelin.android.mentalHealth.adapters.SummaryViewHolder;
import com.renvelin.android.mentalHealth.items.ConsentItem;
import com.renvelin.android.mentalHealth.listeners.ConsentListener;

import java.util.ArrayList;

public class ConsentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    public ArrayList<ConsentItem> items;
    MentalHealthConsentActivity activity;
    ConsentListener listener;

    public ConsentAdapter(Context context,
                          ArrayList<ConsentItem> objects,
                          MentalHealthConsentActivity activity,
                          ConsentListener listener) {
        this.items = objects;
        this.context = context;
        this.activity = activity;
        this.listener = listener;
        // Ids come from getItemId below, which hashes each title. This lets RecyclerView match
        // rows by id rather than by index when it is notified of changes.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // Cases must match the codes from getItemViewType: 0 is the summary cell, 1 the question
        // checkbox and 2 the button. Any other code reaches the null return.
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(context).inflate(R.layout.mental_health_consent_summary_cell, parent, false);
                return new SummaryViewHolder(activity, context, v, listener);
            case 1:
                v = LayoutInflater.from(context).inflate(R.layout.mental_health_consent_question_cell, parent, false);
                return new ConsentCheckboxViewHolder(activity, context, v, listener);
            case 2:
                v = LayoutInflater.from(context).inflate(R.layout.mental_health_consent_button_cell, parent, false);
                return new ConsentOptionViewHolder(activity, context, v, listener);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Equal titles give equal ids, and a null title throws NullPointerException. Example: the
        // title "A" hashes to id 65.
        return items.get(i).getTitle().hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        ConsentItem item = items.get(position);
        switch (item.getType()) {
            case SUMMARY:
                return 0;
            case QUESTION:
                return 1;
            case BUTTON:
                return 2;
        }
        // All three enum constants are handled above, so no constant reaches this line. A null
        // type throws at the switch instead.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatches on the view type the holder was created with in onCreateViewHolder, so each
        // cast matches the class built for that code.
        switch (viewHolder.getItemViewType()) {
            case 0:
                ((SummaryViewHolder)viewHolder).bind(items.get(position), position);
                return;
            case 1:
                ((ConsentCheckboxViewHolder)viewHolder).bind(items.get(position), position);
                return;
            case 2:
                ((ConsentOptionViewHolder)viewHolder).bind(items.get(position), position);
                return;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
