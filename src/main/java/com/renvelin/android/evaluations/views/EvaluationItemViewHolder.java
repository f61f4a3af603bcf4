/*
 * Fills one evaluation row with the formatted date, one inflated label per title, the assistant's
 * full name and a click handler that reports the evaluation to the listener. ButterKnife looks up
 * the views once in the constructor. bind runs each time the row is shown, so it resets everything
 * it sets.
 */
package com.renvelin.android.evaluations.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvelin.android.R;
import com.renvelin.android.evaluations.listeners.EvaluationSelectListener;
import com.renvelin.android.evaluations.model.Evaluation2;
import com.renvelin.android.util.DateFormatter;

import java.util.ArrayList;

public class EvaluationItemViewHolder extends EvaluationViewHolder  {

    @BindView(R.id.itemView)
    public View itemView;

    @BindView(R.id.score)
    AppCompatTextView score;

    @BindView(R.id.assistant)
    AppCompatTextView assistant;

    @BindView(R.id.title_container)
    LinearLayout titleContainer;

    @BindView(R.id.date_label)
    AppCompatTextView dateLabel;

    Context context;

    public EvaluationItemViewHolder(Context context, View itemView) {
        super(itemView);
        // Binds the view fields before bind can use them.
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    @Override
    public void bind(Evaluation2 evaluation , EvaluationSelectListener listener) {

        dateLabel.setText(DateFormatter.formatLongDate(evaluation.getDate()));

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ArrayList<AppCompatTextView> titleList = new ArrayList<>();
        ArrayList<String> titles = evaluation.getTitles();

        // Clears labels left from an earlier evaluation when this row is reused.
        titleContainer.removeAllViews();
        for (String title : titles) {
            // Inflated with no parent; the container's addView then gives the label default layout
            // parameters.
            TextView titleLabel = (AppCompatTextView) inflater.inflate(R.layout.evaluation_list_row_title_item, null);
            titleLabel.setText(title);
            this.titleContainer.addView(titleLabel);
        }
        // A missing assistant shows empty text rather than a name.
        assistant.setText(evaluation.getAssistant() != null ? evaluation.getAssistant().getFirstName() + " " + evaluation.getAssistant().getLastName() : "");
        // The score is hidden in every row.
        score.setVisibility(View.GONE);

        // Set on each bind, so a click always reports the evaluation currently shown; with no
        // listener a click does nothing.
        itemView.setOnClickListener(e -> {
            if(listener!=null){
                listener.onEvaluationSelected(evaluation);
            }
        });


    }
}
