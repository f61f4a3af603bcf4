/*
 * Shows a row's label in the title text view; bind ignores the form status and the editable flag,
 * and the constructor does not keep the context.
 */
package com.renvelin.android.evaluation.holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.evaluation.model.EvaluationRow;

public class TitleViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;

    public TitleViewHolder(Context context, View view) {
        super(view);

        titleView = (TextView) view.findViewById(R.id.title);
    }

    public void bind(EvaluationRow row, int evaluationFormStatus, boolean editable) {
        titleView.setText(row.getLabel());
    }

}
