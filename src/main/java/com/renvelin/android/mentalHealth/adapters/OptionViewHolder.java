/*
 * Binds one answer choice on the question screen. It shows the option label and a smiley drawable
 * chosen from the option's value and the current answer, and a row tap sends that option's value
 * to the QuestionListener.
 */
package com.renvelin.android.mentalHealth.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.mentalHealth.listeners.QuestionListener;
import com.renvelin.android.mentalHealth.items.FormOptionItem;
import com.renvelin.android.util.MentalHealthNavigator;

public class OptionViewHolder extends RecyclerView.ViewHolder {
  TextView label;
  ImageView image;
  QuestionListener listener;
  Context context;
  LinearLayout container;

  public OptionViewHolder(Context context, View view, QuestionListener listener) {
    super(view);
    this.context = context;
    label = (TextView) view.findViewById(R.id.title);
    image = (ImageView) view.findViewById(R.id.image);
    // The row's root view is itself the LinearLayout that receives taps.
    container = (LinearLayout)view;
    this.listener = listener;
  }

  public void bind(FormOptionItem item, int position) {
    label.setText(item.getOption().getLabel());
    // The drawable depends on both this option's value and the item's answer, so the smiley
    // changes only after a rebind with the new answer.
    image.setImageDrawable(MentalHealthNavigator.getSmileyDrawable(context, item.getOption().getValue(), item.getAnswer()));

    container.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onAnswerChanged(item.getOption().getValue());
      }
    });
  }
}
