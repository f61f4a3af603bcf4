/*
 * Binds the consent screen's continue button: the label's background shows whether the item is
 * enabled (blue drawable when it is, grey when not), and a tap calls onContinue on the
 * ConsentListener.
 */
package com.renvelin.android.mentalHealth.adapters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.mentalHealth.MentalHealthConsentActivity;
import com.renvelin.android.mentalHealth.listeners.ConsentListener;
import com.renvelin.android.mentalHealth.items.ConsentItem;

public class ConsentOptionViewHolder extends RecyclerView.ViewHolder {
  TextView label;

  ConsentListener listener;

  public ConsentOptionViewHolder(MentalHealthConsentActivity activity, Context context, View view, ConsentListener listener) {
    super(view);
    this.listener = listener;

    LinearLayout container = (LinearLayout)view.findViewById(R.id.itemView);
    label = (TextView) view.findViewById(R.id.text);
  }

  public void bind(ConsentItem item, int position) {
    if (item.getEnabled())
      label.setBackgroundResource(R.drawable.blue_button_new);
    else
      label.setBackgroundResource(R.drawable.grey_button_new);

    // The handler is attached in both states, so a tap reaches onContinue even while the grey
    // background is shown, and the listener decides what happens then.
    label.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onContinue();
      }
    });

  }
}
