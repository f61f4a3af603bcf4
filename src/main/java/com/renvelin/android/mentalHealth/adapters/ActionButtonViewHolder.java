/*
 * Holds one list row whose text label acts as a button: the constructor looks up the label once,
 * and each bind attaches a click handler that reports the press to the shared FormListener,
 * whatever item and position it is given.
 */
package com.renvelin.android.mentalHealth.adapters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.mentalHealth.listeners.FormListener;
import com.renvelin.android.mentalHealth.items.FormItem;

public class ActionButtonViewHolder extends RecyclerView.ViewHolder {
  TextView label;

  FormListener listener;

  public ActionButtonViewHolder(Context context, View view, FormListener listener) {
    super(view);
    this.listener = listener;

    LinearLayout container = (LinearLayout)view.findViewById(R.id.itemView);
    label = (TextView) view.findViewById(R.id.text);
  }

  public void bind(FormItem item, int position) {
    // Rebinding replaces the previous handler, since a view keeps only one click listener.
    label.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onButtonClicked();
      }
    });

  }
}
