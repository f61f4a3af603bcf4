/*
 * Feeds a list of evaluations into a RecyclerView. Each row is inflated from one layout into an
 * EvaluationItemViewHolder. Binding hands the holder the row's evaluation together with the one
 * shared selection listener. The list can be swapped later through setEvaluations.
 */
package com.renvelin.android.evaluations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.evaluations.listeners.EvaluationSelectListener;
import com.renvelin.android.evaluations.model.Evaluation2;
import com.renvelin.android.evaluations.views.EvaluationItemViewHolder;
import com.renvelin.android.evaluations.views.EvaluationViewHolder;

import java.util.ArrayList;

public class EvaluationAdapter extends RecyclerView.Adapter<EvaluationViewHolder> {

    /**
     * The very list object passed in, not a copy, so the row count follows whatever that list
     * holds.
     */
    private ArrayList<Evaluation2> evaluations;
    private final Context context;
    private final EvaluationSelectListener listener;
    public EvaluationAdapter(Context context, ArrayList<Evaluation2> evaluations, EvaluationSelectListener listener) {
        this.evaluations = evaluations;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return evaluations.size();
    }

    @Override
    public void onBindViewHolder(EvaluationViewHolder holder, int position) {
        // The position indexes straight into the current list, so it must stay within
        // getItemCount.
        holder.bind(evaluations.get(position),listener);
    }

    @Override
    public EvaluationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView;
        EvaluationViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent supplies layout parameters, but attachToRoot is false because RecyclerView
        // adds the row itself.
        itemView = inflater.inflate(R.layout.evaluation_list_row, viewGroup, false);
        viewHolder = new EvaluationItemViewHolder(context, itemView);
        return viewHolder;
    }




    public void setEvaluations(ArrayList<Evaluation2> evaluations) {
        // A null list is ignored and the previous list stays shown.
        if(evaluations!=null) {
            this.evaluations = evaluations;
            // Rebinds every visible row, since the whole list may have changed.
            notifyDataSetChanged();
        }
    }


}
