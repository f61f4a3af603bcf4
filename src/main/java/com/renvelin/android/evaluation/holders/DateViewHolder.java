/*
 * Shows a date field and lets the user change it with a DatePickerDialog when the form is
 * editable. Binding guarantees the row has a date by saving today's date through the listener when
 * none is stored. A date picked in the dialog is converted with Joda's LocalDate and reported
 * through onValueChanged together with the adapter position.
 */
package com.renvelin.android.evaluation.holders;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.evaluation.listeners.EvaluationListener;
import com.renvelin.android.evaluation.model.EvaluationRow;
import com.renvelin.android.models.EvaluationFormValue;
import com.renvelin.android.util.DateFormatter;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.LocalDate;

public class DateViewHolder extends RecyclerView.ViewHolder {

    Context context;
    TextView titleView;
    TextView valueView;
    EvaluationListener listener;

    public DateViewHolder(Context context, View itemView, EvaluationListener listener) {
        super(itemView);

        this.context = context;
        this.titleView = (TextView)itemView.findViewById(R.id.title);
        this.valueView = (TextView)itemView.findViewById(R.id.text);

        this.listener = listener;
    }

    public void bind(final EvaluationRow row, final int position, boolean editable, boolean hasErrors) {

        this.titleView.setText(row.getItem().getTitle());

        // The title turns red only when the activity reports errors, the item is required (value
        // 1) and the row has no value or an empty one; otherwise it is gray.
        if (hasErrors && row.getItem().getRequired() == 1 && (row.getValue() == null|| row.getValue().containsValue() == false))
            this.titleView.setTextColor(this.context.getResources().getColor(R.color.renvelin_red));
        else
            this.titleView.setTextColor(this.context.getResources().getColor(R.color.renvelin_gray));

        // without a stored date, today's date is saved as the value
        if (row.getValue() == null || row.getValue().getDateValue() == null) {
            EvaluationFormValue temp = new EvaluationFormValue();
            temp.setItemId(row.getItem().getItemId());
            // The composite id joins the row's position and the item id, for example position 3
            // and item 42 give "3_42".
            temp.setCompositeId(row.getPosition() + "_" + row.getItem().getItemId());
            temp.setValueType("date");
            temp.setFieldName(row.getItem().getFieldName());
            temp.setDateValue(new Date());
            // The next step reads row.getValue() directly, so it depends on saveValue having
            // attached this new value to the row.
            listener.saveValue(temp);
        }

        String dateString = DateFormatter.formatLongDate(row.getValue().getDateValue());
        this.valueView.setText(dateString);

        // Only editable rows get a tap handler that opens the picker.
        if (editable == true) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDatePicker(row, position);
                }
            });
        }

    }

    /**
     * Opens the picker at the row's stored date, or at today when the row has no value.
     */
    public void showDatePicker(final EvaluationRow row, final int position) {

        Date selectedDate = new Date();

        if (row.getValue() != null) {

            selectedDate = row.getValue().getDateValue();
        }

        Calendar date = Calendar.getInstance();

        date.setTime(selectedDate);

        int year = date.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is the same convention DatePickerDialog expects for
        // its initial month.
        int month = date.get(Calendar.MONTH);
        int day = date.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // The dialog reports a zero-based month but Joda's LocalDate is one-based, so
                // picking March gives monthOfYear 2 and month 3 here; toDate yields midnight local
                // time of that day.
                Date date = new LocalDate(year, monthOfYear + 1, dayOfMonth).toDate();

                if (date != null) {

                    EvaluationFormValue temp;

                    // An existing value is changed in place; otherwise a new value is built with
                    // the same fields used for the default date.
                    if (row.getValue() != null) {
                        temp = row.getValue();
                        temp.setDateValue(date);

                    } else {
                        temp = new EvaluationFormValue();
                        temp.setItemId(row.getItem().getItemId());
                        temp.setCompositeId(row.getPosition() + "_" + row.getItem().getItemId());
                        temp.setValueType("date");
                        temp.setFieldName(row.getItem().getFieldName());
                        temp.setDateValue(date);
                    }

                    listener.onValueChanged(temp, position);
                }
            }
        }, year, month, day);

        datePickerDialog.show();
    }
}
