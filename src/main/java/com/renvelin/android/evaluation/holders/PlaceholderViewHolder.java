/*
 * Holds a row view without filling it: the constructor ignores the context, and bind leaves the
 * view exactly as inflated.
 */
package com.renvelin.android.evaluation.holders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.evaluation.model.EvaluationRow;

public class PlaceholderViewHolder extends RecyclerView.ViewHolder {

    public PlaceholderViewHolder(Context context, View view) {
        super(view);
    }

    public void bind(EvaluationRow row, int evaluationFormStatus, boolean editable) {}

}
