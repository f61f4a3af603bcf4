/*
 * Feeds a RecyclerView with the options of one question. Every row uses the same cell layout and
 * an OptionViewHolder that shares the given listener. The public FormOptionItem list is read on
 * every call.
 */
package com.renvelin.android.mentalHealth.listadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.mentalHealth.MentalHealthQuestionActivity;
import com.renvelin.android.mentalHealth.adapters.OptionViewHolder;
import com.renvelin.android.mentalHealth.items.FormOptionItem;
import com.renvelin.android.mentalHealth.listeners.QuestionListener;

import java.util.ArrayList;

public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    public ArrayList<FormOptionItem> items;
    QuestionListener listener;

    public QuestionAdapter(Context context,
                           ArrayList<FormOptionItem> objects,
                           MentalHealthQuestionActivity activity, QuestionListener listener) {
        this.items = objects;
        this.context = context;
        this.listener = listener;
        // getItemId is not overridden in this class, so stable ids are not enabled.
        setHasStableIds(false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored and every row gets the same cell.
        View v = LayoutInflater.from(context).inflate(R.layout.mental_health_question_cell, parent, false);
        return new OptionViewHolder(context, v, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ((OptionViewHolder)viewHolder).bind(items.get(position), position);
    }

}
