package com.renvelin.android.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.renvelin.android.AppTest;
import com.renvelin.android.R;
import com.renvelin.android.evaluations.EvaluationsFragment;
import com.renvelin.android.evaluations.SupervisorInboxTest;
import com.renvelin.android.main.MainActivity;

import org.junit.Test;

public class AssessmentFormTest extends AppTest {

    /** The form's row views, laid out. */
    static RecyclerView form(EvaluationActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The row whose title view reads the text. */
    static View row(EvaluationActivity activity, String title) {
        RecyclerView list = form(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.title);
            if (t != null && t.getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Taps the option with this label in a radio or slider row. */
    static void choose(EvaluationActivity activity, String title, String label) {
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

    static void clickButton(EvaluationActivity activity) {
        RecyclerView list = form(activity);
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.button).performClick();
        idle();
    }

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
        assertFalse("refused with Mate van zelfstandigheid empty", form.isFinishing());

        choose(form, "Mate van zelfstandigheid", "4");
        clickButton(form);
        assertTrue(form.isFinishing());
        waitFor("the assessment done", () -> backend().stored("assessments").get(1).path("status").asText().equals("B"));
        JsonNode stored = backend().stored("assessments").get(1);
        assertEquals(3, value(stored, 201).asInt());
        assertEquals(4, value(stored, 202).asInt());
        waitFor("the inbox moved it", () -> SupervisorInboxTest.rows(inbox).size() == 1);
    }

    private static boolean shadowStarted(MainActivity main) {
        return org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null;
    }
}
