/*
 * Exercises the evaluation form screen for the Korte Praktijk Evaluatie assessment, using helpers
 * that find rows by title in a hand-laid-out RecyclerView, tap radio or slider options, open the
 * option chooser and feed its result back, and press the button on the last row. The tests cover a
 * supervisor validating a trainee's request, a trainee starting a new assessment, a finished
 * assessment opened read-only with its attachment served through a FileProvider, and the
 * serializer writing a date as the picked day. Results are read from the back end's stored
 * assessment JSON, with value looking items up by their id.
 */
package com.renvelin.android.evaluation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.google.android.material.tabs.TabLayout;
import com.renvelin.android.AppTest;
import com.renvelin.android.R;
import com.renvelin.android.evaluations.EvaluationsFragment;
import com.renvelin.android.evaluations.SupervisorInboxTest;
import com.renvelin.android.main.MainActivity;
import com.renvelin.android.models.EvaluationFormValueToSend;
import com.renvelin.android.retrofit.serializers.EvaluationFormValueToSendSerializer;
import com.renvelin.android.ui.form.FormOptionChooserActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.TimeZone;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AssessmentFormTest extends AppTest {

    /** The form's row views, laid out. */
    static RecyclerView form(EvaluationActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // At a height of 20000 px every row is a laid-out child at once; row, choose and
        // clickButton search only the children, so a shorter list would hide the later rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The row whose title view reads the text. */
    static View row(EvaluationActivity activity, String title) {
        RecyclerView list = form(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.title);
            // Rows without a title view are skipped instead of failing the search.
            if (t != null && t.getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Taps the option with this label in a radio or slider row. */
    static void choose(EvaluationActivity activity, String title, String label) {
        // Radio and slider rows both keep their options in slider_container, and the first option
        // whose item text equals the label exactly is clicked.
        ViewGroup options = row(activity, title).findViewById(R.id.slider_container);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView item = options.getChildAt(i).findViewById(R.id.item);
            if (item.getText().toString().equals(label)) {
                item.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no option " + label + " in " + title);
    }

    /** Clicks the row's view that opens a chooser, picks the option shown as text and returns the result to the form. */
    static void pick(EvaluationActivity form, View opener, String text) {
        opener.performClick();
        // The chooser is built from the exact intent the form started, extras included, and that
        // recorded start is consumed.
        Intent started = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity chooser = Robolectric.buildActivity(FormOptionChooserActivity.class, started).setup().get();
        RecyclerView options = chooser.findViewById(R.id.optionsList);
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1080, 4000);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView name = options.getChildAt(i).findViewById(R.id.optionName);
            if (name != null && name.getText().toString().equals(text)) {
                // There is no break, so every row with this text is clicked; the assert below
                // requires that one click finished the chooser.
                options.getChildAt(i).findViewById(R.id.optionsView).performClick();
            }
        }
        assertTrue("no option " + text, chooser.isFinishing());
        // Passing the original intent lets the shadow find the request code, so the form receives
        // the chooser's result as if the chooser had returned.
        shadowOf(form).receiveResult(started, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        idle();
    }

    static void clickButton(EvaluationActivity activity) {
        RecyclerView list = form(activity);
        // The button sits in the last laid-out row; a read-only form has none there, which the
        // done-assessment case checks.
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.button).performClick();
        idle();
    }

    /**
     * Returns the value node of the formValues entry with this itemid, or null when the item was
     * not sent at all, as the trainee case expects for items 106 and 107.
     */
    static JsonNode value(JsonNode assessment, int itemId) {
        for (JsonNode v : assessment.path("formValues")) {
            if (v.path("itemid").asInt() == itemId) {
                return v.path("value");
            }
        }
        return null;
    }

    @Test
    public void supervisorValidatesAnAssessmentOnlyWithTheRequiredItemsAndItMovesToDone() {
        SupervisorInboxTest.traineeAsksForEvaluations();
        MainActivity main = login("supervisor", "supervisor-pw");
        EvaluationsFragment inbox = SupervisorInboxTest.inbox(main);
        SupervisorInboxTest.open(inbox, "Korte Praktijk Evaluatie");
        waitFor("the assessment", () -> shadowStarted(main));
        EvaluationActivity form = started(main, EvaluationActivity.class);
        assertEquals("Appendectomie", ((TextView) row(form, "Handeling").findViewById(R.id.editText)).getText().toString());

        choose(form, "Globale beoordeling", "Goed");
        clickButton(form);
        // With only Globale beoordeling chosen the form must refuse, so the screen stays open.
        assertFalse("refused with Mate van zelfstandigheid empty", form.isFinishing());

        choose(form, "Mate van zelfstandigheid", "4");
        ((EditText) row(form, "Feedback").findViewById(R.id.editText)).setText("Mooi gedaan");
        // scrolled down, up and down again on a short screen: the list binds its rows again, to other rows' views
        RecyclerView list = form.findViewById(R.id.recyclerview);
        // At 300 px only a few rows are bound; 40 steps of 100 px each way scroll 4000 px, far
        // enough to rebind views to other rows before clickButton lays the list out at full height
        // again.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        for (int dy : new int[] {100, -100, 100}) {
            for (int i = 0; i < 40; i++) {
                list.scrollBy(0, dy);
            }
        }
        clickButton(form);
        assertTrue(form.isFinishing());
        // Index 0 is the assessment the back end already held before the trainee's push, so index
        // 1 is the request, and status B is waited for as the sign that it is done.
        waitFor("the assessment done", () -> backend().stored("assessments").get(1).path("status").asText().equals("B"));
        JsonNode stored = backend().stored("assessments").get(1);
        // The three answers given above must be stored as 3, 4 and the feedback text at items 201,
        // 202 and 203, after the scrolling and rebinding.
        assertEquals(3, value(stored, 201).asInt());
        assertEquals(4, value(stored, 202).asInt());
        assertEquals("Mooi gedaan", value(stored, 203).asText());
        waitFor("the inbox moved it", () -> SupervisorInboxTest.rows(inbox).size() == 1);
    }

    @Test
    public void traineeStartsAnAssessmentFromThePickerAndSavesItWithTheRequiredItems() {
        MainActivity main = login("trainee", "trainee-pw");
        pickForm(main, "Korte Praktijk Evaluatie");
        EvaluationActivity form = started(main, EvaluationActivity.class);

        clickButton(form);
        assertFalse("refused with the required items empty", form.isFinishing());

        View location = null;
        for (int i = 0; i < form(form).getChildCount(); i++) {
            // The ternary keeps the first row that has a locationView and ignores any later match.
            location = location != null ? location : form(form).getChildAt(i).findViewById(R.id.locationView);
        }
        pick(form, location, "UZ Gent");
        // The picks must be stored as the ids 301 and 501 at items 103 and 104.
        pick(form, row(form, "Supervisor"), "Jan Jansen");
        ((EditText) row(form, "Handeling").findViewById(R.id.editText)).setText("Centrale lijn");
        idle();
        // a number cleared again is not sent, nor is one past the int range; the context chosen again is cleared
        for (String typed : new String[] {"5", "", "99999999999"}) {
            ((EditText) row(form, "Aantal keer eerder uitgevoerd").findViewById(R.id.editText)).setText(typed);
        }
        pick(form, row(form, "Context"), "Urgentie");
        // Choosing Urgentie a second time must clear the context, so that value is not sent.
        pick(form, row(form, "Context"), "Urgentie");
        clickButton(form);
        assertTrue(form.isFinishing());
        waitFor("the new assessment", () -> backend().stored("assessments").size() == 2);
        JsonNode stored = backend().stored("assessments").get(1);
        assertEquals("I", stored.path("status").asText());
        assertEquals(11, stored.path("subscriptionid").asInt());
        assertEquals("301", value(stored, 103).asText());
        assertEquals("501", value(stored, 104).asText());
        assertEquals("Centrale lijn", value(stored, 105).asText());
        assertEquals(null, value(stored, 106));
        assertEquals(null, value(stored, 107));
    }

    @Test
    public void doneAssessmentIsReadOnlyAndItsAttachmentOpensThroughTheFileProvider() throws Exception {
        MainActivity main = login("supervisor", "supervisor-pw");
        EvaluationsFragment inbox = SupervisorInboxTest.inbox(main);
        ((TabLayout) inbox.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        idle();
        SupervisorInboxTest.open(inbox, "Korte Praktijk Evaluatie");
        waitFor("the assessment", () -> shadowStarted(main));
        EvaluationActivity form = started(main, EvaluationActivity.class);
        // A done assessment's last row has no button to press.
        assertEquals(null, form(form).getChildAt(form(form).getChildCount() - 1).findViewById(R.id.button));
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        TextView attachment = form(form).getChildAt(form(form).getChildCount() - 1).findViewById(R.id.text);
        assertEquals("feedback.txt", attachment.getText().toString());
        attachment.performClick();
        waitFor("the viewer", () -> shadowStarted(form));
        Intent view = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The viewer intent must carry a content URI from the app's fileprovider authority, the
        // text/plain type and a read grant flag.
        assertEquals("com.renvelin.android.fileprovider", view.getData().getAuthority());
        assertEquals("text/plain", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (Cursor c = form.getContentResolver().query(view.getData(), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            // Querying the provider must report the cached file's name, temp_1_feedback.txt, and
            // the length of attachment 1's bytes on the back end.
            assertEquals("temp_1_feedback.txt", c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(backend().attachment(1).length, c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
        // The copy in the external cache must match the back end's bytes exactly.
        assertArrayEquals(backend().attachment(1), Files.readAllBytes(new File(form.getExternalCacheDir(), "temp_1_feedback.txt").toPath()));
    }

    @Test
    public void aDateIsSentAsTheDayPickedInASummerTimeZone() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // In Europe/Amsterdam 17 May is UTC+2, so toDate gives local midnight at
        // 2024-05-16T22:00Z; the serializer must still write the picked day at 00:00 UTC. The old
        // zone is restored in finally so that other tests keep it.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Amsterdam"));
        try {
            EvaluationFormValueToSend date = new EvaluationFormValueToSend();
            date.setValueType("date");
            date.setDateValue(new LocalDate(2024, 5, 17).toDate());
            // Only this serializer is registered on a plain mapper, so it alone decides how the
            // value is written.
            ObjectMapper mapper = new ObjectMapper().registerModule(new SimpleModule().addSerializer(EvaluationFormValueToSend.class, new EvaluationFormValueToSendSerializer()));
            assertEquals("2024-05-17T00:00:00Z", mapper.readTree(mapper.writeValueAsString(date)).path("value").asText());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private static boolean shadowStarted(Activity from) {
        return shadowOf(from).peekNextStartedActivity() != null;
    }
}
