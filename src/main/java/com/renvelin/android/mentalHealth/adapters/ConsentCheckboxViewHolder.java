/*
 * Renders one consent question as a row with a label and a checkbox that mirrors the item's
 * boolean answer. Taps on the row do not change the checkbox directly; bind sends the field name
 * and the inverted answer to the ConsentListener, and the checkbox changes only when the row is
 * bound again with the updated item.
 */
package com.renvelin.android.mentalHealth.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.mentalHealth.MentalHealthConsentActivity;
import com.renvelin.android.mentalHealth.listeners.ConsentListener;
import com.renvelin.android.mentalHealth.items.ConsentItem;

public class ConsentCheckboxViewHolder extends RecyclerView.ViewHolder {
  CheckBox checkBox;
  TextView label;
  LinearLayout container;
  ConsentListener listener;

  public ConsentCheckboxViewHolder(MentalHealthConsentActivity activity, Context context, View view, ConsentListener listener) {
    super(view);
    this.listener = listener;

    container = (LinearLayout)view.findViewById(R.id.itemView);
    checkBox = (CheckBox) view.findViewById(R.id.checkbox);
    label = (TextView) view.findViewById(R.id.text);
  }

  public void bind(ConsentItem item, int position) {
    label.setText(item.getQuestion().getTitle());
    checkBox.setChecked(item.getAnswer());
    // The whole row toggles the answer, not the checkbox itself
    checkBox.setClickable(false);

    container.setOnClickListener(new View.OnClickListener() {
     @Override
      public void onClick(View v) {
        // Example: an item answered true sends false. Each bind attaches a new handler for its own
        // item, so a recycled row reports for the item it was last bound to.
        listener.onAnswerChanged(item.getQuestion().getFieldName(), !item.getAnswer());
      }
    });
  }
}
