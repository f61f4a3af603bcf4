/*
 * Feeds a RecyclerView with questionnaire form rows. Each FormItem's kind becomes one of five view
 * types: immediate, clickthrough, remarks, header and button. The view type chooses the cell
 * layout and the view holder that binds the item. Holders receive differing references: the banner
 * gets the plain Activity, the clickthrough holder gets the form activity and listener, and the
 * remarks, button and smiley-scale holders get only context and listener.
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
import com.renvelin.android.mentalHealth.MentalHealthFormActivity;
import com.renvelin.android.mentalHealth.adapters.ActionButtonViewHolder;
import com.renvelin.android.mentalHealth.adapters.FormQuestionViewHolder;
import com.renvelin.android.mentalHealth.adapters.QuestionnaireBannerViewHolder;
import com.renvelin.android.mentalHealth.adapters.SmileyScaleViewHolder;
import com.renvelin.android.mentalHealth.adapters.TextQuestionViewHolder;
import com.renvelin.android.mentalHealth.items.FormItem;
import com.renvelin.android.mentalHealth.listeners.FormListener;

import java.util.ArrayList;

public class FormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Used only by the banner holder; formActivity goes to the clickthrough holder.
     */
    private final Activity activity;
    public ArrayList<FormItem> items;
    MentalHealthFormActivity formActivity;
    FormListener listener;

    public FormAdapter(Activity activity,
                       Context context,
                       ArrayList<FormItem> objects,
                       MentalHealthFormActivity activity1, FormListener listener) {
        this.items = objects;
        this.context = context;
        this.activity = activity;
        this.formActivity = activity1;
        this.listener = listener;
        // Ids come from each item's stored position field, not its list index, so positions must
        // be unique for rows to stay distinct.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // Codes follow getItemViewType: 0 immediate, 1 clickthrough, 2 remarks, 3 header, 4
        // button. The case order is irrelevant, and any other code returns null.
        switch (viewType) {
            case 3:
                v = LayoutInflater.from(context).inflate(R.layout.mental_health_header_cell, parent, false);
                return new QuestionnaireBannerViewHolder(activity, context, v);
            case 2:
                v = LayoutInflater.from(context).inflate(R.layout.mental_health_remarks_cell, parent, false);
                return new TextQuestionViewHolder(context, v, listener);
            case 1:
                v = LayoutInflater.from(context).inflate(R.layout.mental_health_clickthrough_cell, parent, false);
                return new FormQuestionViewHolder(formActivity, context, v, listener);
            case 4:
                v = LayoutInflater.from(context).inflate(R.layout.mental_health_form_button_cell, parent, false);
                return new ActionButtonViewHolder(context, v, listener);
            case 0:
                v = LayoutInflater.from(context).inflate(R.layout.mental_health_immediate_cell, parent, false);
                return new SmileyScaleViewHolder(context, v, listener);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Example: an item built with position 7 and sitting at index 2 gets id 7. Moving it in
        // the list keeps that id, while two items with the same position collide.
        return items.get(i).getPosition();
    }

    @Override
    public int getItemViewType(int position) {
        FormItem item = items.get(position);
        switch (item.getType()) {
            case IMMEDIATE:
            return 0;
            case CLICKTHROUGH:
                return 1;
            case REMARKS:
                return 2;
            case HEADER:
            return 3;
            case BUTTON:
                return 4;
        }
        // The five constants are all handled above, so this return only satisfies the compiler. A
        // null type throws at the switch.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Casts by the holder's creation-time view type, so each branch receives the class
        // onCreateViewHolder built for that code.
        switch (viewHolder.getItemViewType()) {
            case 0:
            ((SmileyScaleViewHolder)viewHolder).bind(items.get(position), position);
            return;
            case 1:
                ((FormQuestionViewHolder)viewHolder).bind(items.get(position), position);
                return;
            case 2:
                ((TextQuestionViewHolder)viewHolder).bind(items.get(position), position);
                return;
            case 3:
                ((QuestionnaireBannerViewHolder)viewHolder).bind(items.get(position), position);
                return;
            case 4:
                ((ActionButtonViewHolder)viewHolder).bind(items.get(position), position);
                return;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
