/*
 * Binds a smiley-scale question: a numbered title, one tappable smiley per option in sequence
 * order, and labels at both ends of the scale. Each bind clears and rebuilds the smiley views. A
 * tap sends the field name and the tapped option's value to the FormListener as remarks, and the
 * highlighted smiley follows the item's note on the next bind.
 */
package com.renvelin.android.mentalHealth.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.mentalHealth.listeners.FormListener;
import com.renvelin.android.mentalHealth.items.FormItem;
import com.renvelin.android.models.mentalhealth.MHFormOption;
import com.renvelin.android.util.MentalHealthNavigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SmileyScaleViewHolder extends RecyclerView.ViewHolder {
  TextView title;
  TextView titlePre;
  LinearLayout smilies;
  TextView leftText;
  TextView rightText;
  FormListener listener;
  Context context;

  public SmileyScaleViewHolder(Context context, View view, FormListener listener) {
    super(view);
    this.context = context;
    this.listener = listener;
    title = (TextView) view.findViewById(R.id.title);
    titlePre = (TextView) view.findViewById(R.id.title_pre);
    smilies = (LinearLayout) view.findViewById(R.id.smilies);

    leftText = (TextView) view.findViewById(R.id.left_text);
    rightText = (TextView) view.findViewById(R.id.right_text);
  }

  public void bind(FormItem item, int position) {

    // Strips a leading number such as "2. " from the title; the position is shown in titlePre
    // instead.
    title.setText(item.getTitle().replaceAll("^\\d+. ", ""));
    titlePre.setText(new Integer(position).toString() + ".");

    if (item.getEnabled() && (item.getNote() == null) && item.getItem().getRequired()) {
      title.setTextColor(context.getResources().getColor(R.color.renvelin_red));
    } else {
      title.setTextColor(context.getResources().getColor(R.color.renvelin_gray));
    }

    if (item != null && item.getItem() != null && item.getItem().getOptions() != null) {
      // Cleared first because a recycled row still holds the smileys of the question it showed
      // before.
      smilies.removeAllViews();

      // Copies the options so that sorting by sequence leaves the question's own list order alone.
      // Example: options with sequences 2, 0, 1 are added in the order 0, 1, 2.
      final List<MHFormOption> options = new ArrayList<MHFormOption>();
      for(MHFormOption o : item.getItem().getOptions()) {
        options.add(o);
      }

      Collections.sort(options, new Comparator<MHFormOption>() {
        @Override
        public int compare(MHFormOption f1, MHFormOption f2)
        {
          return f1.getSequence() - f2.getSequence();
        }
      });

      for(int i = 0; i < options.size(); i++) {
          final MHFormOption smiley = options.get(i);

          // Inflated with attachToRoot false so the layout params come from the container; the
          // view is then added explicitly by addView below.
          View smiliesView = LayoutInflater.from(context).inflate(R.layout.mental_health_smilie, smilies, false);
          ImageView image = (ImageView) smiliesView.findViewById(R.id.image);

          smiliesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRemarksChanged(item.getItem().getFieldName(), smiley.getValue());
            }
          });

          image.setImageDrawable(MentalHealthNavigator.getSmileyDrawable(context, smiley.getValue(), item.getNote()));
          smilies.addView(smiliesView);

          // Scale ends are labelled with the first and last option
          leftText.setText(options.get(0).getLabel());
          // Set again on every pass with the same values; when there are no options, neither end
          // label is changed.
          rightText.setText(options.get(options.size()-1).getLabel());
      }
    }
  }
}
