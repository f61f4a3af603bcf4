/*
 * Base type for evaluation list rows, letting the adapter bind any row the same way with an
 * evaluation and the selection listener.
 */
package com.renvelin.android.evaluations.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.evaluations.listeners.EvaluationSelectListener;
import com.renvelin.android.evaluations.model.Evaluation2;

public abstract class EvaluationViewHolder extends RecyclerView.ViewHolder  {

    public EvaluationViewHolder(View view) {
        super(view);
    }

    public abstract void bind(Evaluation2 evaluation , EvaluationSelectListener listener);


}
