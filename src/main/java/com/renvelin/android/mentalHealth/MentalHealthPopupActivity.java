/*
 * Shows a prompt that greets the stored user by first name and offers two actions: start the flow
 * for the stored subscription, or go to the reminder choice screen. The clicked flag is shared by
 * both listeners, so only the first tap on either one acts. Back navigation and the
 * change-reminder action both open the reminder screen with no animation and finish this one.
 */
package com.renvelin.android.mentalHealth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvelin.android.R;
import com.renvelin.android.database.RealmRepository;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.models.Subscription;
import com.renvelin.android.models.User;
import com.renvelin.android.util.MentalHealthNavigator;
import com.novoda.merlin.MerlinsBeard;

public class MentalHealthPopupActivity extends Activity {

    /**
     * Set by whichever button is tapped first, which blocks the other button and any repeated taps
     * from starting a second navigation.
     */
    private boolean clicked = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getBaseContext(), MentalHealthChooseReminderActivity.class);
        startActivity(intent);
        overridePendingTransition(0,0);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MerlinsBeard.from(getApplicationContext());
        Subscription subscription = MentalHealthNavigator.getMentalHealthSubscription(this.getBaseContext());

        setContentView(R.layout.activity_mental_health_popup);
        String reminderId = getIntent().getExtras().getString("reminderId");

        LinearLayout blueButton = (LinearLayout) findViewById(R.id.blue_button);
        TextView changeReminder = (TextView) findViewById(R.id.title_5);

        AppPreferences prefs = AppPreferences.getInstance(MentalHealthPopupActivity.this);
        // The user is read from the repository by the id stored in preferences. The greeting on
        // the next lines falls back to the plain title when there is no user or no first name.
        int userId = prefs.getInt("user_id");
        User user = RealmRepository.getInstance().getUser(userId);

        TextView title2 = (TextView) findViewById(R.id.title_2);
        if(user != null && user.getFirstName() != null) {
            title2.setText(user.getFirstName() + ", " + getResources().getText(R.string.mh_title_2));
        } else {
            title2.setText(getResources().getText(R.string.mh_title_2));
        }

        blueButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(clicked == false) {
                    clicked = true;
                    // The subscription loaded in onCreate is captured by this listener and passes
                    // its id to the flow.
                    MentalHealthNavigator.startMentalHealthFlow(
                        MentalHealthPopupActivity.this,
                        MentalHealthPopupActivity.this.getBaseContext(),
                        subscription.getId(),
                        true,
                        false,
                        false
                    );
                }
            }
        });

        changeReminder.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(clicked == false) {
                    clicked = true;

                    Intent intent = new Intent(getBaseContext(), MentalHealthChooseReminderActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0,0);
                    finish();
                }
            }
        });
        ButterKnife.bind(this);
    }
}
