/*
 * Shows a read-only field as its title plus the stored value as text. Date values go through
 * DateFormatter, and any other value type shows its string value.
 */
package com.renvelin.android.evaluation.holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.evaluation.model.EvaluationRow;
import com.renvelin.android.util.DateFormatter;

public class LabelViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;
    TextView valueView;

    Context context;

    public LabelViewHolder(Context context, View itemView) {
        super(itemView);

        this.context = context;


        this.titleView = (TextView)itemView.findViewById(R.id.title);
        this.valueView = (TextView)itemView.findViewById((R.id.text));
    }

    public void bind(final EvaluationRow row, int position, boolean editable, boolean hasErrors) {

        this.titleView.setText(row.getItem().getTitle());

        // The title turns red only when the activity has errors, the item is required and no value
        // is present.
        if (hasErrors && row.getItem().getRequired() == 1 && (row.getValue() == null || row.getValue().containsValue() == false))
            this.titleView.setTextColor(this.context.getResources().getColor(R.color.renvelin_red));
        else
            this.titleView.setTextColor(this.context.getResources().getColor(R.color.renvelin_gray));


        // Cleared first because holders are recycled; a row without a value would otherwise show
        // the previous row's text.
        this.valueView.setText("");

        if (row.getValue() != null) {

                // Values typed "date" are formatted as a long date; every other type falls through
                // to the string value.
                switch (row.getValue().getValueType()) {
                    case "date" :

                        String date = DateFormatter.formatLongDate(row.getValue().getDateValue());
                        this.valueView.setText(date);
                        break;
                    default :

                        this.valueView.setText(row.getValue().getStringValue());
                        break;
                }
        }
    }
}
