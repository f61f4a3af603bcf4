/*
 * Assigns the row views of an EvaluationItemViewHolder by looking each id up in the given root
 * view and checking its type.
 */
package com.renvelin.android.evaluations.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelin.android.R;

public class EvaluationItemViewHolder_ViewBinding implements Unbinder {

    /**
     * Each lookup throws if the id is absent or the view has the wrong type; the quoted text names
     * the field in that error.
     */
    public EvaluationItemViewHolder_ViewBinding(EvaluationItemViewHolder evaluationViewHolder, View source) {
        evaluationViewHolder.itemView = Utils.findRequiredView(source, R.id.itemView, "field 'itemView'");
        evaluationViewHolder.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", AppCompatTextView.class);
        evaluationViewHolder.assistant = Utils.findRequiredViewAsType(source, R.id.assistant, "field 'assistant'", AppCompatTextView.class);
        evaluationViewHolder.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
        evaluationViewHolder.dateLabel = Utils.findRequiredViewAsType(source, R.id.date_label, "field 'dateLabel'", AppCompatTextView.class);
    }

    /**
     * Does nothing, so the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
