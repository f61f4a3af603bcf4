/*
 * Renders a button row whose look and click behaviour depend on read-only state and supervisor
 * mode. When the form is not read-only, it draws a solid coloured button that calls
 * onButtonClicked. When it is read-only, it uses a light style with the click handler removed.
 */
package com.renvelin.android.evaluation.holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.evaluation.listeners.EvaluationListener;
import com.renvelin.android.evaluation.model.EvaluationRow;

public class ButtonViewHolder extends RecyclerView.ViewHolder {

    Context context;
    TextView button;
    EvaluationListener listener;

    public ButtonViewHolder(Context context, View itemView, EvaluationListener listener) {
        super(itemView);

        this.context = context;
        this.button = (TextView)itemView.findViewById(R.id.button);
        this.listener = listener;
    }

    public void bind(EvaluationRow row, int position, boolean editable, boolean readOnly, boolean supervisor) {

        this.button.setText(row.getLabel());

        // A no-op listener is set first; each branch below then replaces it with the real handler
        // or clears it.
        this.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Not read-only: white text on a solid supervisor or primary background, and taps go to
        // the listener.
        if (!readOnly) {

            button.setTextColor(context.getResources().getColor(android.R.color.white));
            if (supervisor == true) {
                button.setBackgroundResource(R.color.supervisor);
            } else {
                button.setBackgroundResource(R.color.colorPrimary);
            }

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onButtonClicked();
                }
            });

        } else {

            if (supervisor == true) {
                button.setTextColor(context.getResources().getColor(R.color.supervisor));
                button.setBackgroundResource(R.color.supervisor_very_light);
            } else {
                button.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                button.setBackgroundResource(R.color.colorPrimarySuperLight);
            }

            button.setOnClickListener(null);
        }
    }
}
