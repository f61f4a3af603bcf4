/*
 * Shows the fixed header that asks the user to complete their data. The constructor finds the
 * title, description and container views, and bind fills them only from string and color
 * resources, so the item and position passed in do not change what appears.
 */
package com.renvelin.android.mentalHealth.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.mentalHealth.items.DemographicsItem;

public class CompleteDataHeaderViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    TextView description;
    LinearLayout container;
    /**
     * Used only for resource lookups in bind.
     */
    Context context;

    public CompleteDataHeaderViewHolder(Activity activity, Context context, View view) {
      super(view);
      this.context = context;
      title = (TextView) view.findViewById(R.id.mh_title);

      description = (TextView) view.findViewById(R.id.mh_descr);

      container = (LinearLayout)view.findViewById(R.id.title_container);
    }

    public void bind(DemographicsItem item, int position) {
      title.setText(context.getResources().getString(R.string.complete_your_data));

      description.setText(context.getResources().getString(R.string.complete_your_data_descr));

      container.setBackgroundColor(context.getResources().getColor(R.color.renvelin_very_light_gray));
    }
}
