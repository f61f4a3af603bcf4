/*
 * Binds one questionnaire question as a summary row. The row shows a number taken from the list
 * position, the title without its own leading number, and either the smiley and label of the
 * chosen answer or a select-answer prompt. Tapping the row opens MentalHealthQuestionActivity for
 * a result, passing the options sorted by sequence along with the title, current value and field
 * name. The answer then returns to the hosting MentalHealthFormActivity through
 * startActivityForResult.
 */
package com.renvelin.android.mentalHealth.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.mentalHealth.MentalHealthFormActivity;
import com.renvelin.android.mentalHealth.MentalHealthQuestionActivity;
import com.renvelin.android.mentalHealth.listeners.FormListener;
import com.renvelin.android.mentalHealth.items.FormItem;
import com.renvelin.android.models.mentalhealth.MHFormOption;
import com.renvelin.android.util.MentalHealthNavigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FormQuestionViewHolder extends RecyclerView.ViewHolder {
  TextView title;
  TextView titlePre;
  TextView text;
  LinearLayout container;
  ImageView image;
  Context context;
  /**
   * Needed because startActivityForResult has to be called on the activity that should receive the
   * result.
   */
  MentalHealthFormActivity activity;

  public FormQuestionViewHolder(MentalHealthFormActivity activity, Context context, View view, FormListener listener) {
    super(view);
    this.context = context;
    this.activity = activity;
    title = (TextView) view.findViewById(R.id.title);
    titlePre = (TextView) view.findViewById(R.id.title_pre);
    text = (TextView) view.findViewById(R.id.text);
    image = (ImageView) view.findViewById(R.id.image);
    container = (LinearLayout)view.findViewById(R.id.itemView);
  }

  public void bind(FormItem item, int position) {
    // Drop the leading number from the title; the position is shown separately
    title.setText(item.getTitle().replaceAll("^\\d+. ", ""));
    // Example: a title "3. Sleep" at position 3 shows "3." and "Sleep". The regex dot matches any
    // character, so "3) Sleep" is stripped the same way.
    titlePre.setText(new Integer(position).toString() + ".");

    // Red marks a required, enabled question with no answer yet; the note holds the chosen option
    // value.
    if (item.getEnabled() && (item.getNote() == null) && item.getItem().getRequired()) {
      title.setTextColor(context.getResources().getColor(R.color.renvelin_red));
    } else {
      title.setTextColor(context.getResources().getColor(R.color.renvelin_gray));
    }
    if (item.getNote() != null ) {
      image.setVisibility(View.VISIBLE);

      image.setImageDrawable(MentalHealthNavigator.getSmileyDrawable(context, item.getNote(), item.getNote()));
      text.setTextColor(context.getResources().getColor(android.R.color.black));

      // Stays empty if no option value equals the note, so the row then shows the smiley with no
      // text.
      String label = "";
      for(MHFormOption o : item.getItem().getOptions()) {
        if (o.getValue().equals(item.getNote())) {
          label = o.getLabel();
          break;
        }
      }

      text.setText(label);
    } else {
      image.setVisibility(View.GONE);

      text.setTextColor(context.getResources().getColor(R.color.renvelin_medium_gray));
      text.setText(context.getResources().getString(R.string.select_answer));
    }

    container.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent questionActivityIntent = new Intent(context, MentalHealthQuestionActivity.class);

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

        // The raw ArrayList cast selects the Serializable putExtra overload for the sorted copy.
        questionActivityIntent.putExtra("formOptions", (ArrayList)options);
        questionActivityIntent.putExtra("title", item.getTitle());
        questionActivityIntent.putExtra("value", item.getNote());
        questionActivityIntent.putExtra("fieldName", item.getItem().getFieldName());

        // 77 is the request code that the returning result is matched against.
        activity.startActivityForResult(questionActivityIntent, 77);
      }
    });
  }
}
