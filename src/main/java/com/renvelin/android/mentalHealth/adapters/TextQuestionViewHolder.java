/*
 * Binds a free-text questionnaire question: a numbered title, red when the question is required,
 * enabled and unanswered, and an EditText that shows the item's note and reports every edit to the
 * FormListener as remarks for the field.
 */
package com.renvelin.android.mentalHealth.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.mentalHealth.listeners.FormListener;
import com.renvelin.android.mentalHealth.items.FormItem;

public class TextQuestionViewHolder extends RecyclerView.ViewHolder {
  TextView title;
  EditText input;
  TextView titlePre;

  Context context;
  FormListener listener;
  TextWatcher watcher;

  public TextQuestionViewHolder(Context context, View view, FormListener listener) {
    super(view);
    this.context = context;
    
    this.listener = listener;
    
    title = (TextView) view.findViewById(R.id.title);
    titlePre = (TextView) view.findViewById(R.id.title_pre);
    input = (EditText) view.findViewById(R.id.editText);
  }

  public void bind(FormItem item, int position) {
    title.setText(item.getTitle().replaceAll("^\\d+. ", ""));
    titlePre.setText(new Integer(position).toString() + ".");

    if (item.getEnabled() && (item.getNote() == null) && item.getItem().getRequired()) {
      title.setTextColor(context.getResources().getColor(R.color.renvelin_red));
    } else {
      title.setTextColor(context.getResources().getColor(R.color.renvelin_gray));
    }

    // The old watcher is removed before setText, so restoring the note is not echoed back to the
    // listener as a user edit, or under a previous item's field.
    if (watcher != null) {
      input.removeTextChangedListener(watcher);
    }
    // A null note shows as empty. The text is replaced only when it differs, which keeps the
    // cursor in place when a rebind brings back the same text.
    String note = item.getNote() == null ? "" : item.getNote();
    if (!note.equals(input.getText().toString())) {
      input.setText(note);
    }

    watcher = new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence s, int start, int before,
              int count) {

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
              int after) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        listener.onRemarksChanged(item.getItem().getFieldName(), s.toString());
      }

      };
    input.addTextChangedListener(watcher);
  }
}
