/*
 * Shows the questionnaire banner with a title, logo and background taken from resources, plus a
 * remind-me-later link. Tapping the link replaces the current activity with
 * MentalHealthChooseReminderActivity: it starts that screen, turns off the transition animation
 * and finishes the host, so going back does not return to the banner.
 */
package com.renvelin.android.mentalHealth.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.mentalHealth.MentalHealthChooseReminderActivity;
import com.renvelin.android.mentalHealth.items.FormItem;

public class QuestionnaireBannerViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    TextView notNow;
    ImageView logo;
    LinearLayout container;
    Context context;
    Activity activity;

    public QuestionnaireBannerViewHolder(Activity activity, Context context, View view) {
      super(view);
      this.context = context;
      this.activity = activity;
      title = (TextView) view.findViewById(R.id.mh_title);

      notNow = (TextView) view.findViewById(R.id.mh_not_now);

      logo = (ImageView) view.findViewById(R.id.logo);

      container = (LinearLayout)view.findViewById(R.id.title_container);
    }

    /**
     * The item and position are not used; every banner binds to the same content.
     */
    public void bind(FormItem item, int position) {
      title.setText(context.getResources().getString(R.string.mental_health_questionnaire));

      logo.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_mentalhealthlogo));

      container.setBackgroundColor(context.getResources().getColor(R.color.renvelin_very_light_gray));

      notNow.setText(context.getResources().getString(R.string.remind_me_later));
      notNow.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent chooseReminderIntent = new Intent(activity, MentalHealthChooseReminderActivity.class);
            activity.startActivity(chooseReminderIntent);
            // Has to come right after startActivity to suppress the animation for this switch;
            // zero means no animation resource.
            activity.overridePendingTransition(0, 0);
            activity.finish();
        }
      });
    }
}
