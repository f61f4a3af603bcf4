/*
 * Binds a free-text or numeric demographics question. bind picks the keyboard from the question's
 * validation type and swaps in a fresh TextWatcher that sends every edit to the
 * DemographicsListener under the question's field name. It colors the title red for a required
 * question whose answer flag is set but whose description is empty.
 */
package com.renvelin.android.mentalHealth.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.mentalHealth.MentalHealthDemographicsActivity;
import com.renvelin.android.mentalHealth.listeners.DemographicsListener;
import com.renvelin.android.mentalHealth.items.DemographicsItem;

public class DemographicsTextViewHolder extends RecyclerView.ViewHolder {
  TextView label;
  EditText input;
  TextView title;
  DemographicsListener listener;
  Context context;
  /**
   * Kept so the next bind can detach it; otherwise a recycled EditText would report edits under
   * every field it was ever bound to.
   */
  TextWatcher watcher;

  public DemographicsTextViewHolder(MentalHealthDemographicsActivity activity, Context context, View view, DemographicsListener listener) {
    super(view);
    this.context = context;
    this.listener = listener;
    LinearLayout container = (LinearLayout)view.findViewById(R.id.itemView);
    label = (TextView) view.findViewById(R.id.text);
    title = (TextView) view.findViewById(R.id.title);
    input = (EditText) view.findViewById(R.id.editText);
  }

  public void bind(DemographicsItem item, int position) {

    // Only the exact string "number" selects the numeric keyboard; anything else gets plain text.
    if (item.getQuestion().getValidationType().equals("number")) {
      input.setInputType(InputType.TYPE_CLASS_NUMBER);
    } else {
      input.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    if (watcher != null) {
      input.removeTextChangedListener(watcher);
    }
    watcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs after each change, so every keystroke is reported, not only the final text.
        listener.onTextEntered(item.getQuestion().getFieldName(), s.toString());
      }

    };
    input.addTextChangedListener(watcher);

    title.setText(item.getQuestion().getTitle());

    if (item.getAnswer() && ((item.getDescription() == null) || (item.getDescription().equals(""))) && item.getQuestion().getRequired()) {
      title.setTextColor(context.getResources().getColor(R.color.renvelin_red));
    } else {
      title.setTextColor(context.getResources().getColor(R.color.renvelin_gray));
    }
  }
}
