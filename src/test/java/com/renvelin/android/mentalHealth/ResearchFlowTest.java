/*
 * Robolectric tests of the research screens and their calls to the research API: the reminder
 * popup opened from a notification, consent, demographics, the reminder choice and the
 * questionnaire. A test either builds an activity directly or reaches it through started() from
 * the activity before it. Rows are driven through row(), which lays the RecyclerView out. Outcomes
 * are judged by the next started activity, AppPreferences, toasts and the records read back with
 * last(). The spinner system property is set before and cleared after each test.
 */
package com.renvelin.android.mentalHealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.AppTest;
import com.renvelin.android.R;
import com.renvelin.android.main.MainActivity;
import com.renvelin.android.preferences.AppPreferences;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ResearchFlowTest extends AppTest {

    /**
     * A spinner reports its selection after layout, as on a device (Robolectric's own shortcut calls
     * the listener inside setSelection, while the demographics list is laying out).
     */
    @Before
    public void realSpinnerSelection() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void defaultSpinnerSelection() {
        // Clearing the property, rather than setting it to false, restores Robolectric's default
        // for tests that run later in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Logs in and opens MainActivity as a research notification's tap does (its extras). */
    private static MainActivity fromNotification(String user, String pw, int subscriptionId, boolean openResearch) {
        // setup() takes the new activity through create, start and resume, so the notification
        // extras are acted on during this call.
        login(user, pw);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("subscription_to_open", subscriptionId).putExtra("open_mental_health", openResearch);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static MentalHealthPopupActivity popup() {
        MainActivity main = fromNotification("trainee2", "trainee2-pw", 21, true);
        // The wait ends once MainActivity has queued an activity start for subscription 21.
        // started is then given that activity and the popup class it should be.
        waitFor("the reminder popup", () -> shadowOf(main).peekNextStartedActivity() != null);
        return started(main, MentalHealthPopupActivity.class);
    }

    /** The row view at a position of a list, laid out tall enough to hold every row. */
    private static View row(RecyclerView list, int position) {
        // After idle(), the list is measured and laid out at exactly 1080 by 20000 pixels, tall
        // enough to bind every row of these short lists. findViewHolderForAdapterPosition
        // therefore finds a holder for any position. A position that was not laid out would give
        // null and fail with a NullPointerException here.
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The last record the stand-in back end stored in a collection. */
    private static JSONObject last(String collection) {
        // An empty collection fails with IndexOutOfBoundsException. Each record's toString is
        // reparsed as an org.json object so the tests can use optInt and optString.
        List<?> records = backend().stored(collection);
        try {
            return new JSONObject(records.get(records.size() - 1).toString());
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    private static int titleColor(View row) {
        // The title colour marks validation: the tests expect renvelin_red on a required row left
        // empty and renvelin_gray on an answered one.
        return ((TextView) row.findViewById(R.id.title)).getCurrentTextColor();
    }

    @Test
    public void notificationPopupGreetsByFirstNameAndLeadsNotAgreedUserToConsent() {
        MentalHealthPopupActivity popup = popup();
        assertEquals("Tom, Your wellbeing", ((TextView) popup.findViewById(R.id.title_2)).getText().toString());

        // For a user who has not agreed, the blue button is expected to open the consent screen,
        // finish the popup and leave the stored agreement flag at 0.
        popup.findViewById(R.id.blue_button).performClick();
        waitFor("the consent screen", () -> shadowOf(popup).peekNextStartedActivity() != null);
        MentalHealthConsentActivity consent = started(popup, MentalHealthConsentActivity.class);
        assertEquals("Permission to take part in the research", ((TextView) consent.findViewById(R.id.toolbarTitle)).getText().toString());
        assertTrue(popup.isFinishing());
        assertEquals(0, AppPreferences.getInstance(popup).getInt("mental_health_has_agreed"));
    }

    @Test
    public void agreedUserWithDemographicsGoesFromTheLogbooksPickerStraightToQuestionnaire() {
        // The test waits for the flag first, so the app already knows of the agreement when the
        // mental-health form is picked. The questionnaire is then expected to open straight away,
        // without consent or demographics.
        MainActivity main = login("trainee", "trainee-pw");
        waitFor("the agreement check", () -> AppPreferences.getInstance(main).getInt("mental_health_has_agreed") == 1);
        pickForm(main, main.getString(R.string.mental_health));
        waitFor("the questionnaire", () -> shadowOf(main).peekNextStartedActivity() != null);
        started(main, MentalHealthFormActivity.class);
    }

    @Test
    public void popupsChangeReminderPostsTheChosenOptionAndCloses() {
        MentalHealthPopupActivity popup = popup();
        popup.findViewById(R.id.title_5).performClick();
        MentalHealthChooseReminderActivity choose = started(popup, MentalHealthChooseReminderActivity.class);
        TextView third = choose.findViewById(R.id.title_3);
        // The option titles arrive after the screen opens, so the test waits for the third one's
        // text before clicking that option's button.
        waitFor("the reminder options", () -> third.getText().toString().equals("Morgen"));

        choose.findViewById(R.id.blue_button_3).performClick();
        waitFor("the choice to be saved", choose::isFinishing);
        // Clicking the third button must store option_id 3 for user 2, the id the test expects for
        // trainee2.
        assertEquals(3, last("remindMe").optInt("option_id"));
        assertEquals(2, last("remindMe").optInt("_user"));
    }

    @Test
    public void agreeingPostsConsentAndOpensDemographics() {
        login("trainee2", "trainee2-pw");
        MentalHealthConsentActivity consent = Robolectric.buildActivity(MentalHealthConsentActivity.class).setup().get();
        // Five consent rows: items 1 and 3 must start ticked, and row 4 holds the continue button
        // whose text view takes the click.
        waitFor("the consent questions", () -> consent.items.size() == 5);
        assertTrue(consent.items.get(1).getAnswer() && consent.items.get(3).getAnswer());

        row(consent.recyclerView, 4).findViewById(R.id.text).performClick();
        waitFor("demographics", () -> shadowOf(consent).peekNextStartedActivity() != null);
        started(consent, MentalHealthDemographicsActivity.class);
        assertEquals(2, last("consents").optInt("_user"));
        // The posted answers must include consent_participate set to true, and the app must store
        // the agreement flag as 1.
        assertTrue(last("consents").optJSONObject("answers").optBoolean("consent_participate"));
        assertEquals(1, AppPreferences.getInstance(consent).getInt("mental_health_has_agreed"));
    }

    @Test
    public void untickedRequiredConsentDisablesContinueAndOfflineAgreeOnlyToasts() {
        login("trainee2", "trainee2-pw");
        MentalHealthConsentActivity consent = Robolectric.buildActivity(MentalHealthConsentActivity.class).setup().get();
        waitFor("the consent questions", () -> consent.items.size() == 5);
        // Baseline of stored consents, so the end of the test can show that the offline click
        // posted nothing.
        int consents = backend().stored("consents").size();

        // Clicking row 2 unticks a required question, which must turn the button grey. The button
        // row is looked up again after each click because row() lays the list out anew and the
        // earlier view may have been rebound.
        row(consent.recyclerView, 2).performClick();
        View button = row(consent.recyclerView, 4).findViewById(R.id.text);
        assertEquals(R.drawable.grey_button_new, shadowOf(button.getBackground()).getCreatedFromResId());
        // A click on the grey button is expected to do nothing. idle() runs any pending work
        // before the question is ticked again.
        button.performClick();
        idle();

        // Ticking the question again restores the blue background. The ConnectivityManager shadow
        // then reports no active network, so the agree click should only show the offline toast:
        // the consent count stays the same and no activity starts.
        row(consent.recyclerView, 2).performClick();
        button = row(consent.recyclerView, 4).findViewById(R.id.text);
        assertEquals(R.drawable.blue_button_new, shadowOf(button.getBackground()).getCreatedFromResId());
        ConnectivityManager cm = (ConnectivityManager) consent.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        button.performClick();
        waitFor("the offline toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(consents, backend().stored("consents").size());
        assertNull(shadowOf(consent).peekNextStartedActivity());
    }

    @Test
    public void savingDemographicsPostsThemAndOpensQuestionnaire() {
        login("trainee2", "trainee2-pw");
        MentalHealthDemographicsActivity demographics = Robolectric.buildActivity(MentalHealthDemographicsActivity.class).setup().get();
        // Six demographics rows. Row 1 is the age field, set to 31, and row 3 is a spinner set to
        // position 2, which must arrive as gender female. Specialisation is left untouched and is
        // still expected in the answers.
        waitFor("the demographics questions", () -> demographics.items.size() == 6);
        ((EditText) row(demographics.recyclerView, 1).findViewById(R.id.editText)).setText("31");
        ((Spinner) row(demographics.recyclerView, 3).findViewById(R.id.spinner)).setSelection(2);

        demographics.findViewById(R.id.save).performClick();
        waitFor("the questionnaire", () -> shadowOf(demographics).peekNextStartedActivity() != null);
        started(demographics, MentalHealthFormActivity.class);
        JSONObject answers = last("demographics").optJSONObject("answers");
        assertEquals("31", answers.optString("age"));
        assertEquals("female", answers.optString("gender"));
        assertEquals("internal-medicine", answers.optString("specialisation"));
    }

    @Test
    public void demographicsWithoutRequiredAgeAreNotPostedAndRemindMeLaterStoresTheChoice() {
        login("trainee2", "trainee2-pw");
        MentalHealthDemographicsActivity demographics = Robolectric.buildActivity(MentalHealthDemographicsActivity.class).setup().get();
        waitFor("the demographics questions", () -> demographics.items.size() == 6);

        // Saving without the required age must turn the age row's title red, leave the
        // demographics collection at a single record, and start no activity.
        demographics.findViewById(R.id.save).performClick();
        idle();
        assertEquals(demographics.getColor(R.color.renvelin_red), titleColor(row(demographics.recyclerView, 1)));
        assertEquals(1, backend().stored("demographics").size());
        assertNull(shadowOf(demographics).peekNextStartedActivity());

        // Not now leads to the reminder choice. After the first option's title has loaded, its
        // button must store option_id 1.
        demographics.findViewById(R.id.mh_not_now).performClick();
        MentalHealthChooseReminderActivity choose = started(demographics, MentalHealthChooseReminderActivity.class);
        waitFor("the reminder options", () -> ((TextView) choose.findViewById(R.id.title_1)).getText().toString().equals("Over 1 uur"));
        choose.findViewById(R.id.blue_button_1).performClick();
        waitFor("the choice to be saved", choose::isFinishing);
        assertEquals(1, last("remindMe").optInt("option_id"));
    }

    @Test
    public void demographicsThatCantBeLoadedCloseWithANotice() {
        login("trainee2", "trainee2-pw");
        // The back end is made unavailable before the activity is built, so its first load fails.
        // The screen is then expected to finish and show the offline toast.
        backendDown();
        MentalHealthDemographicsActivity demographics = Robolectric.buildActivity(MentalHealthDemographicsActivity.class).setup().get();
        waitFor("the screen to close", demographics::isFinishing);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answeredQuestionnaireReachesTheServerAndCloses() {
        login("trainee", "trainee-pw");
        MentalHealthFormActivity form = Robolectric.buildActivity(MentalHealthFormActivity.class).setup().get();
        waitFor("the questions", () -> form.items.size() == 6);

        // Row 1 opens a separate question screen. Its row 3 sets the result, which receiveResult
        // hands back to the form because Robolectric does not deliver activity results by itself.
        row(form.recyclerView, 1).findViewById(R.id.itemView).performClick();
        MentalHealthQuestionActivity question = started(form, MentalHealthQuestionActivity.class);
        row(question.recyclerView, 3).performClick();
        shadowOf(form).receiveResult(question.getIntent(), shadowOf(question).getResultCode(), shadowOf(question).getResultIntent());
        ((ViewGroup) row(form.recyclerView, 2).findViewById(R.id.smilies)).getChildAt(1).performClick();
        ((ViewGroup) row(form.recyclerView, 3).findViewById(R.id.smilies)).getChildAt(4).performClick();
        ((EditText) row(form.recyclerView, 4).findViewById(R.id.editText)).setText("Druk");

        // A finishing form means the answers were accepted. All are stored as strings: row 3 of
        // the question screen gives question_1 = "4", and smiley child i gives i + 1, so children
        // 1 and 4 give "2" and "5".
        form.findViewById(R.id.toolbarAction).performClick();
        waitFor("the answers to be saved", form::isFinishing);
        JSONObject data = last("researchItems").optJSONObject("data");
        assertEquals("4", data.optString("question_1"));
        assertEquals("2", data.optString("question_2"));
        assertEquals("5", data.optString("question_3"));
        assertEquals("Druk", data.optString("remarks"));
    }

    @Test
    public void questionnaireWithRequiredQuestionUnansweredIsNotPosted() {
        login("trainee", "trainee-pw");
        MentalHealthFormActivity form = Robolectric.buildActivity(MentalHealthFormActivity.class).setup().get();
        waitFor("the questions", () -> form.items.size() == 6);
        ((ViewGroup) row(form.recyclerView, 2).findViewById(R.id.smilies)).getChildAt(0).performClick();

        // Only question 2 is answered, with smiley 0. The required question 1 is empty, so the
        // form must stay open, colour row 1 red and row 2 gray, and post no research item.
        form.findViewById(R.id.toolbarAction).performClick();
        idle();
        assertFalse(form.isFinishing());
        assertEquals(form.getColor(R.color.renvelin_red), titleColor(row(form.recyclerView, 1)));
        assertEquals(form.getColor(R.color.renvelin_gray), titleColor(row(form.recyclerView, 2)));
        assertTrue(backend().stored("researchItems").isEmpty());
    }
}
