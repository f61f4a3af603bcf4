/*
 * Binds a demographics dropdown question. bind sorts the question's option list by sequence,
 * builds a spinner of option names, and preselects the option whose value matches the item's
 * stored description. It then forwards the user's picks to the DemographicsListener by field name.
 * The title turns red when the item's answer flag is set, the question is required and no
 * description is stored.
 */
package com.renvelin.android.mentalHealth.adapters;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.mentalHealth.MentalHealthDemographicsActivity;
import com.renvelin.android.mentalHealth.listeners.DemographicsListener;
import com.renvelin.android.mentalHealth.items.DemographicsItem;
import com.renvelin.android.models.mentalhealth.DemographicsOption;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DemographicsSpinnerViewHolder extends RecyclerView.ViewHolder {
  TextView title;
  Spinner spinner;
  DemographicsListener listener;
  Context context;

  public DemographicsSpinnerViewHolder(MentalHealthDemographicsActivity activity, Context context, View view, DemographicsListener listener) {
    super(view);
    this.context = context;
    this.listener = listener;
    LinearLayout container = (LinearLayout)view.findViewById(R.id.itemView);
    TextView label = (TextView) view.findViewById(R.id.text);
    title = (TextView) view.findViewById(R.id.title);
    spinner = (Spinner) view.findViewById(R.id.spinner);
  }

  public void bind(DemographicsItem item, int position) {
    // Questions without options leave the row as it was.
    if (item.getQuestion().getOptions() != null) {
      final RealmList<DemographicsOption> options = item.getQuestion().getOptions();

      // Sorts the question's own option list rather than a copy, and the position lookups in
      // onItemSelected rely on this same order. Example: sequences 3, 1, 2 become 1, 2, 3.
      Collections.sort(options, new Comparator<DemographicsOption>() {
        @Override
        public int compare(DemographicsOption f1, DemographicsOption f2)
        {
          return f1.getSequence() - f2.getSequence();
        }
      });

      List<String> labels = new ArrayList<String>();
      // Falls back to the first option when the description is null or matches no value; if
      // several values match, the last one wins.
      int selected = 0;
      for (int i = 0; i < options.size(); i++) {
        if (item.getDescription() != null && item.getDescription().equals(options.get(i).getValue()))
          selected = i;
        labels.add(options.get(i).getName());
      }

      ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.mental_health_spinner, labels);
      spinner.setAdapter(adapter);
      spinner.setSelection(selected);

      // Consume all touches and open the dropdown only on release
      spinner.setOnTouchListener(new View.OnTouchListener() {
              @Override
              public boolean onTouch(View v, MotionEvent event) {
                  if( event.getAction() == MotionEvent.ACTION_UP ) {
                      v.performClick();
                  }
                  return true;
              }
          });

      // position is the adapter index, and it equals the index into options because labels were
      // built in the same sorted order.
      spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          String value = options.get(position).getValue();
          // The spinner also reports the selection that bind restores; passing that on again would
          // refresh and rebind the list without end.
          if (!value.equals(item.getDescription()))
            listener.onDropdownSelected(item.getQuestion().getFieldName(), value);
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
      });

      title.setText(item.getQuestion().getTitle());

      // Example: answer flag true, required question and empty description gives red; if any one
      // of these differs, the title is gray.
      if (item.getAnswer() && ((item.getDescription() == null) || (item.getDescription().equals(""))) && item.getQuestion().getRequired()) {
        title.setTextColor(context.getResources().getColor(R.color.renvelin_red));
      } else {
        title.setTextColor(context.getResources().getColor(R.color.renvelin_gray));
      }
    }
  }
}
