/*
 * Lets the user pick one of four remind options for the first reminder of the current
 * subscription, and saves that pick. onCreate loads the subscription from MentalHealthNavigator
 * and fetches the reminders. It then labels the four title views with the names of the first four
 * options and wires each of the four buttons to saveReminderChoice with that option's id.
 * saveReminderChoice posts the choice and closes the screen once the post reports back. Until the
 * reminder list arrives, the buttons have no listeners, so taps do nothing.
 */
package com.renvelin.android.mentalHealth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvelin.android.R;
import com.renvelin.android.models.Subscription;
import com.renvelin.android.models.User;
import com.renvelin.android.models.mentalhealth.Reminder;
import com.renvelin.android.retrofit.RenvelinApiClient;
import com.renvelin.android.util.MentalHealthNavigator;
import com.novoda.merlin.MerlinsBeard;

import java.util.List;

public class MentalHealthChooseReminderActivity extends Activity {

    /**
     * Set in onCreate before the fetch, and read by saveReminderChoice for its id.
     */
    Subscription subscription;
    
    /**
     * reminderId is the reminder's numeric id as a string; optionId is the chosen option's own id,
     * not its position in the list.
     */
    private void saveReminderChoice(String reminderId, int optionId) {

        String credentials = User.getCredentials(
                getBaseContext(), false);

        RenvelinApiClient.getInstance(getBaseContext())
                .postRemindMe(credentials, reminderId, optionId, subscription.getId(), new RenvelinApiClient.RemindMeCallback() {
                    // The screen closes whether or not the choice was stored, so the user is not
                    // told about a failure.
                    @Override
                    public void onFailure() {

                        finish();
                    }

                    @Override
                    public void onSuccess() {

                        finish();
                    }
                });
    }

    @Override
    protected void attachBaseContext(Context newBase) {

        // The base context is wrapped with ViewPump before the activity uses it, so view inflation
        // goes through ViewPump.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        MerlinsBeard.from(getApplicationContext());

        subscription = MentalHealthNavigator.
                getMentalHealthSubscription(getBaseContext());
        
        setContentView(R.layout.activity_mental_health_choose_reminder);
        
        // Credentials are read once and used only for the reminders request below;
        // saveReminderChoice reads them again.
        final String credentials = User.getCredentials(getBaseContext(), 
                false);

        final LinearLayout blueButton1 = findViewById(R.id.blue_button_1);
        final LinearLayout blueButton2 = findViewById(R.id.blue_button_2);
        final LinearLayout blueButton3 = findViewById(R.id.blue_button_3);
        final LinearLayout blueButton4 = findViewById(R.id.blue_button_4);

        final TextView title1 = findViewById(R.id.title_1);
        final TextView title2 = findViewById(R.id.title_2);
        final TextView title3 = findViewById(R.id.title_3);
        final TextView title4 = findViewById(R.id.title_4);
        
        RenvelinApiClient.getInstance(getBaseContext())
                .reminders(credentials, "mental-health-umcg", "1.0", "research", subscription.getId(), new RenvelinApiClient.RemindersCallback() {
                    @Override
                    public void onData(List<Reminder> data) {

                        // Only the first reminder is used, and it needs at least four remind
                        // options: an empty list, or fewer options, throws here.
                        final Reminder reminder = data.get(0);

                        // Button n maps to option index n-1. For example, tapping blueButton3
                        // posts the id of getRemindOptions().get(2).
                        title1.setText(reminder.getRemindOptions().get(0).getName());
                        title2.setText(reminder.getRemindOptions().get(1).getName());
                        title3.setText(reminder.getRemindOptions().get(2).getName());
                        title4.setText(reminder.getRemindOptions().get(3).getName());

                        blueButton1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The ids are read at tap time from the captured reminder.
                                saveReminderChoice(String.valueOf(
                                        reminder.getId()), 
                                        reminder.getRemindOptions().get(0).getId());
                            }
                        });

                        blueButton2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                saveReminderChoice(String.valueOf(
                                        reminder.getId()),
                                        reminder.getRemindOptions().get(1).getId());
                            }
                        });

                        blueButton3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                saveReminderChoice(String.valueOf(
                                        reminder.getId()),
                                        reminder.getRemindOptions().get(2).getId());
                            }
                        });

                        blueButton4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                saveReminderChoice(String.valueOf(
                                        reminder.getId()),
                                        reminder.getRemindOptions().get(3).getId());
                            }
                        });
                    }

                    // On failure the titles keep their layout text and no button is wired.
                    @Override
                    public void onFailure() {
                        
                    }
                });
        
        // Binding happens after the request is sent; the views used above were found with
        // findViewById, not through binding.
        ButterKnife.bind(this);
    }
}
