package com.renvelin.android.logbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.renvelin.android.AppTest;
import com.renvelin.android.R;
import com.renvelin.android.logbook.adapters.LogbookListAdapter;
import com.renvelin.android.logbook.models.LogbookListItem;
import com.renvelin.android.main.MainActivity;
import com.renvelin.android.models.FormDescription;
import com.renvelin.android.search.SearchActivity;
import com.renvelin.android.ui.form.FormOptionChooserActivity;
import com.renvelin.android.ui.form.adapter.FormQuestionAdapter;
import com.renvelin.android.ui.form.model.FormQuestion;

import io.realm.Realm;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Drives the logbook's legacy entry forms the way a user does: rows clicked, options picked in the chooser, results fed back. */
public abstract class LogbookForms extends AppTest {

    protected MainActivity main;

    /** Logs in as the seed trainee (once) and starts the form for a new entry as the form picker does: the form's id, no object id. */
    protected <T extends Activity> T open(Class<T> form) {
        if (main == null) {
            main = login("trainee", "trainee-pw");
        }
        String formId = null;
        for (FormDescription d : Realm.getDefaultInstance().where(FormDescription.class).equalTo("subscriptionId", 11).findAll()) {
            if (form.equals(d.getLegacyFormClassByFormRef(d))) formId = d.getRemoteId();
        }
        Intent intent = new Intent(main, form).putExtra("formInfo_id", formId).putExtra("object_id", (String) null);
        T activity = Robolectric.buildActivity(form, intent).setup().get();
        idle();
        return activity;
    }

    protected static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    private static List<FormQuestion> questions(Activity form) {
        return ((FormQuestionAdapter) ((RecyclerView) form.findViewById(R.id.formList)).getAdapter()).getQuestions();
    }

    /** The row of the question with this key, scrolled into view. */
    protected static View row(Activity form, String key) {
        return row(form, key, 0);
    }

    /** The n-th (from 0) row of the questions with this key. */
    protected static View row(Activity form, String key, int n) {
        RecyclerView list = form.findViewById(R.id.formList);
        for (int i = 0; i < questions(form).size(); i++) {
            if (key.equals(questions(form).get(i).getKey()) && n-- == 0) {
                list.scrollToPosition(i);
                layout(list);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no question " + key);
    }

    /** What the row of this question shows. */
    protected static String shown(Activity form, String key) {
        View row = row(form, key);
        for (int id : new int[] {R.id.selectedOptionLabel, R.id.dateLabel, R.id.textInput, R.id.textarea}) {
            if (row.findViewById(id) != null) return ((TextView) row.findViewById(id)).getText().toString();
        }
        throw new AssertionError("no value shown for " + key);
    }

    /** Whether the question's label is marked (red) as missing. */
    protected static boolean marked(Activity form, String key) {
        TextView label = row(form, key).findViewById(R.id.formLabel);
        return label.getCurrentTextColor() == form.getResources().getColor(R.color.renvelin_red);
    }

    /** Types into a text, number or comment question. */
    protected static void type(Activity form, String key, String text) {
        View row = row(form, key);
        ((TextView) row.findViewById(row.findViewById(R.id.textarea) != null ? R.id.textarea : R.id.textInput)).setText(text);
        idle();
    }

    /** Taps the toggle option with this label. */
    protected static void toggle(Activity form, String key, String label) {
        ViewGroup toggles = row(form, key).findViewById(R.id.toggleInput);
        for (int i = 0; i < toggles.getChildCount(); i++) {
            if (label.contentEquals(((TextView) toggles.getChildAt(i).findViewById(R.id.item)).getText())) {
                toggles.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no toggle " + label);
    }

    /** Clicks the list question and builds the chooser it starts. */
    protected static FormOptionChooserActivity chooser(Activity form, String key) {
        row(form, key).findViewById(R.id.listQuestionView).performClick();
        Intent intent = shadowOf(form).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(FormOptionChooserActivity.class, intent).setup().get();
    }

    /** Feeds the result of the activity that form started last back to it. */
    protected static void returnTo(Activity form, Activity child) {
        Intent started = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Opens a list question's chooser, taps the options with these names and returns to the form. */
    protected static void choose(Activity form, String key, String... names) {
        FormOptionChooserActivity chooser = chooser(form, key);
        RecyclerView options = chooser.findViewById(R.id.optionsList);
        for (String name : names) {
            layout(options);
            boolean found = false;
            for (int i = 0; i < options.getChildCount() && !found; i++) {
                TextView label = options.getChildAt(i).findViewById(R.id.optionName);
                found = label != null && name.contentEquals(label.getText());
                if (found) options.getChildAt(i).findViewById(R.id.optionsView).performClick();
            }
            assertTrue("no option " + name + " for " + key, found);
        }
        if (!chooser.isFinishing()) chooser.onBackPressed();
        returnTo(form, chooser);
    }

    /** Opens the sub-procedure search (request 14) from the search row. */
    protected static SearchActivity searchFrom(Activity form, View row) {
        row.findViewById(R.id.searchQuestionView).performClick();
        assertEquals(14, shadowOf(form).peekNextStartedActivityForResult().requestCode);
        return Robolectric.buildActivity(SearchActivity.class, shadowOf(form).peekNextStartedActivityForResult().intent).setup().get();
    }

    /** Searches the query and picks the result with this title; the result goes back to the form. */
    protected static void search(Activity form, String key, String query, String title) {
        search(form, row(form, key), query, title);
    }

    protected static void search(Activity form, View row, String query, String title) {
        search(form, searchFrom(form, row), query, title);
    }

    protected static void search(Activity form, SearchActivity search, String query, String title) {
        ((SearchView) search.findViewById(R.id.search)).setQuery(query, true);
        RecyclerView list = search.findViewById(R.id.recyclerview);
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.title);
            // matches are highlighted in the title's own case
            if (t != null && title.equals(t.getText().toString())) {
                list.getChildAt(i).findViewById(R.id.cardview).performClick();
            }
        }
        assertTrue("no search result " + title, search.isFinishing());
        returnTo(form, search);
    }

    /** Sets a date question through the date picker the form shows. */
    protected static void date(Activity form, String key, int year, int month, int day) {
        row(form, key).findViewById(R.id.dateView).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps save (the list's last row when the list scrolls, else the button below the list). */
    protected static void save(Activity form) {
        if (questions(form).stream().anyMatch(q -> "save".equals(q.getKey()))) {
            row(form, "save").findViewById(R.id.buttonQuestionView).performClick();
        } else {
            form.findViewById(R.id.save_button).performClick();
        }
        idle();
    }

    /** A save with a required field empty: the form stays open, marks the field, and nothing is stored or sent. */
    protected static void refused(Activity form, String missing, Class<? extends io.realm.RealmModel> model) {
        int requests = backend().requests().size();
        save(form);
        assertFalse(form.isFinishing());
        assertTrue(questions(form).stream().filter(q -> missing.equals(q.getKey())).findFirst().get().isExpanded());
        assertEquals(0, Realm.getDefaultInstance().where(model).findAll().size());
        String collection = " /api/" + model.getSimpleName().toLowerCase() + "s";
        assertTrue(backend().requests().stream().skip(requests).noneMatch(r -> r.contains(collection)));
    }

    /** Saves, waits until the entry reached the server with this method (POST new, PUT edit) and returns the server's record. */
    protected static JsonNode saved(Activity form, Class<? extends io.realm.RealmModel> model, String method) {
        String collection = model.getSimpleName().toLowerCase() + "s";
        save(form);
        assertTrue(form.isFinishing());
        waitFor(method + " " + collection, () -> backend().requests().stream().anyMatch(r -> r.startsWith(method + " /api/" + collection)));
        List<JsonNode> stored = backend().stored(collection);
        JsonNode entry = stored.get(stored.size() - 1);
        // the local store holds the same entry
        assertEquals(1, Realm.getDefaultInstance().where(model).equalTo("objectId", entry.path("objectId").asText()).findAll().size());
        return entry;
    }

    /** Waits for the saved entry to reach the server and returns the one stored procedure. */
    protected static JsonNode pushed() {
        waitFor("procedure on the server", () -> backend().stored("procedures").size() == 1);
        return backend().stored("procedures").get(0);
    }

    /** The values at these JSON pointers of a stored record, space-separated (dates as days, lists as JSON). */
    protected static String values(JsonNode record, String... pointers) {
        StringBuilder s = new StringBuilder();
        for (String pointer : pointers) {
            JsonNode v = record.at(pointer);
            s.append(s.length() > 0 ? " " : "").append(v.isTextual() ? v.asText().replaceAll("T00:00:00.*", "") : v.toString());
        }
        return s.toString();
    }

    /** The logbook's list row with this text, once the logbook shows one. */
    protected View logbookRow(String text) {
        RecyclerView list = main.findViewById(R.id.logbookList);
        View[] found = new View[1];
        waitFor("logbook row " + text, () -> {
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    protected static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** Waits until the logbook lists the entry (after the save's sync), taps it and returns the form it opens. */
    protected <T extends Activity> T reopen(JsonNode entry, Class<T> formClass) {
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
