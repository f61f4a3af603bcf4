package com.renvelin.android.logbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvelin.android.AppTest;
import com.renvelin.android.R;
import com.renvelin.android.logbook.adapters.LogbookListAdapter;
import com.renvelin.android.logbook.models.LogbookListItem;
import com.renvelin.android.main.MainActivity;
import com.renvelin.android.models.FormDescription;
import com.renvelin.android.ui.form.FormOptionChooserActivity;
import com.renvelin.android.ui.form.adapter.FormQuestionAdapter;
import com.renvelin.android.ui.form.model.FormQuestion;

import io.realm.Realm;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Drives the legacy entry forms as a user would: the form's list rows, the option chooser, the date picker, save. */
public abstract class LegacyFormTest extends AppTest {

    /** Starts the form for a new entry as the form picker does: the form's id, no object id. */
    static <T extends Activity> T open(Class<T> formClass) {
        Realm realm = Realm.getDefaultInstance();
        String formId = null;
        for (FormDescription d : realm.where(FormDescription.class).equalTo("subscriptionId", 11).findAll()) {
            if (formClass.equals(d.getLegacyFormClassByFormRef(d))) formId = d.getRemoteId();
        }
        realm.close();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), formClass);
        intent.putExtra("formInfo_id", formId);
        intent.putExtra("object_id", (String) null);
        return Robolectric.buildActivity(formClass, intent).setup().get();
    }

    static FormQuestion question(Activity form, String key) {
        for (FormQuestion q : ((FormQuestionAdapter) ((RecyclerView) form.findViewById(R.id.formList)).getAdapter()).getQuestions()) {
            if (key.equals(q.getKey())) return q;
        }
        throw new AssertionError("no question " + key);
    }

    /** The row of the question with this key, scrolled into view. */
    static View row(Activity form, String key) {
        RecyclerView list = form.findViewById(R.id.formList);
        int i = ((FormQuestionAdapter) list.getAdapter()).getQuestions().indexOf(question(form, key));
        list.scrollToPosition(i);
        idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** What the row of this question shows. */
    static String shown(Activity form, String key) {
        View row = row(form, key);
        for (int id : new int[] {R.id.selectedOptionLabel, R.id.dateLabel, R.id.textInput, R.id.textarea}) {
            if (row.findViewById(id) != null) return ((TextView) row.findViewById(id)).getText().toString();
        }
        throw new AssertionError("no value shown for " + key);
    }

    /** Opens a list question's chooser, taps the options with these names and returns to the form. */
    static void choose(Activity form, String key, String... names) {
        row(form, key).findViewById(R.id.listQuestionView).performClick();
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        FormOptionChooserActivity chooser = Robolectric.buildActivity(FormOptionChooserActivity.class, started.intent).setup().get();
        for (String name : names) {
            RecyclerView options = chooser.findViewById(R.id.optionsList);
            idle();
            boolean found = false;
            for (int i = 0; i < options.getChildCount() && !found; i++) {
                TextView label = options.getChildAt(i).findViewById(R.id.optionName);
                found = label != null && name.contentEquals(label.getText());
                if (found) options.getChildAt(i).findViewById(R.id.optionsView).performClick();
            }
            assertTrue("no option " + name + " for " + key, found);
        }
        if (!chooser.isFinishing()) chooser.onBackPressed();
        shadowOf(form).receiveResult(started.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        idle();
    }

    /** Sets a date question through the date picker the form shows. */
    static void date(Activity form, String key, int year, int month, int day) {
        row(form, key).findViewById(R.id.dateView).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps the toggle option with this label. */
    static void toggle(Activity form, String key, String label) {
        ViewGroup toggles = row(form, key).findViewById(R.id.toggleInput);
        for (int i = 0; i < toggles.getChildCount(); i++) {
            if (label.contentEquals(((TextView) toggles.getChildAt(i).findViewById(R.id.item)).getText())) toggles.getChildAt(i).performClick();
        }
        idle();
    }

    /** Types into a text, number or comment question. */
    static void type(Activity form, String key, String text) {
        View row = row(form, key);
        ((TextView) row.findViewById(row.findViewById(R.id.textarea) != null ? R.id.textarea : R.id.textInput)).setText(text);
        idle();
    }

    /** Taps save (the button below the list, or the list's last row when the list scrolls). */
    static void save(Activity form) {
        View button = form.findViewById(R.id.save_button);
        if (button.getVisibility() == View.VISIBLE) {
            button.performClick();
        } else {
            row(form, "save").findViewById(R.id.buttonQuestionView).performClick();
        }
        idle();
    }

    /** A save with a required field empty: the form stays open, marks the field, and nothing is stored or sent. */
    static void refused(Activity form, String missing, Class<? extends io.realm.RealmModel> model) {
        int requests = backend().requests().size();
        save(form);
        assertFalse(form.isFinishing());
        assertTrue(question(form, missing).isExpanded());
        Realm realm = Realm.getDefaultInstance();
        assertEquals(0, realm.where(model).findAll().size());
        realm.close();
        String collection = " /api/" + model.getSimpleName().toLowerCase() + "s";
        assertTrue(backend().requests().stream().skip(requests).noneMatch(r -> r.contains(collection)));
    }

    /** Saves, waits until the entry reached the server with this method (POST new, PUT edit) and returns the server's record. */
    static JsonNode saved(Activity form, Class<? extends io.realm.RealmModel> model, String method) {
        String collection = model.getSimpleName().toLowerCase() + "s";
        save(form);
        assertTrue(form.isFinishing());
        waitFor(method + " " + collection, () -> backend().requests().stream().anyMatch(r -> r.startsWith(method + " /api/" + collection)));
        List<?> stored = backend().stored(collection);
        JsonNode entry = json(stored.get(stored.size() - 1));
        Realm realm = Realm.getDefaultInstance(); // the local store holds the same entry
        assertEquals(1, realm.where(model).equalTo("objectId", entry.path("objectId").asText()).findAll().size());
        realm.close();
        return entry;
    }

    /** The values at these JSON pointers of a stored record, space-separated (dates as days, lists as JSON). */
    static String values(JsonNode record, String... pointers) {
        StringBuilder s = new StringBuilder();
        for (String pointer : pointers) {
            JsonNode v = record.at(pointer);
            s.append(s.length() > 0 ? " " : "").append(v.isTextual() ? v.asText().replaceAll("T00:00:00.*", "") : v.toString());
        }
        return s.toString();
    }

    /** A record of the stand-in back end (loaded outside the sandbox) as this side's JSON. */
    static JsonNode json(Object record) {
        try {
            return new ObjectMapper().readTree(record.toString());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the logbook lists the entry (after the save's sync), taps it and returns the form it opens. */
    static <T extends Activity> T reopen(MainActivity main, JsonNode entry, Class<T> formClass) {
        RecyclerView list = main.findViewById(R.id.logbookList);
        String module = entry.has("refkey") ? "procedures" : "techniques";
        String key = entry.has("refkey") ? entry.path("refkey").asText() : entry.path("id").asText();
        int[] at = {-1};
        waitFor("logbook row", () -> {
            LogbookListAdapter adapter = (LogbookListAdapter) list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                LogbookListItem item = adapter.getItem(i);
                if (module.equals(item.getModule()) && (key.equals(item.getRefKey()) || key.equals(String.valueOf(item.getRemoteId())))) at[0] = i;
            }
            return at[0] >= 0;
        });
        list.scrollToPosition(at[0]);
        idle();
        while (shadowOf(main).getNextStartedActivity() != null); // drops the choosers the forms started
        list.findViewHolderForAdapterPosition(at[0]).itemView.findViewById(R.id.itemView).performClick();
        waitFor("form opened", () -> shadowOf(main).peekNextStartedActivity() != null);
        return started(main, formClass);
    }
}
