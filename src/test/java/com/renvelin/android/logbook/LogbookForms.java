package com.renvelin.android.logbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvelin.android.AppTest;
import com.renvelin.android.R;
import com.renvelin.android.main.MainActivity;
import com.renvelin.android.models.FormDescription;
import com.renvelin.android.models.Location;
import com.renvelin.android.search.SearchActivity;
import com.renvelin.android.ui.form.FormOptionChooserActivity;
import com.renvelin.android.ui.form.adapter.FormQuestionAdapter;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Drives the logbook's entry forms the way a user does: rows clicked, options picked in the chooser, results fed back. */
public abstract class LogbookForms extends AppTest {

    protected MainActivity main;

    /** Logs in as the seed trainee and starts the form of this type as the logbook does (objectId null for a new entry). */
    protected <T extends Activity> T open(Class<T> form, String type, String objectId) {
        if (main == null) {
            main = login("trainee", "trainee-pw");
            waitFor("the trainee's locations", () -> Realm.getDefaultInstance().where(Location.class).equalTo("subscriptionId", 11).count() == 2);
        }
        FormDescription d = Realm.getDefaultInstance().where(FormDescription.class)
                .equalTo("subscriptionId", 11).equalTo("procedureType.code", type).findFirst();
        assertNotNull(type, d);
        Intent intent = new Intent(main, form).putExtra("formInfo_id", d.getRemoteId()).putExtra("object_id", objectId);
        T activity = Robolectric.buildActivity(form, intent).setup().get();
        idle();
        return activity;
    }

    protected static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    /** The row of the question with this key, scrolled into view. */
    protected static View row(Activity form, String key) {
        return row(form, key, 0);
    }

    /** The n-th (from 0) row of the questions with this key. */
    protected static View row(Activity form, String key, int n) {
        RecyclerView list = form.findViewById(R.id.formList);
        FormQuestionAdapter adapter = (FormQuestionAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (key.equals(adapter.getQuestions().get(i).getKey()) && n-- == 0) {
                list.scrollToPosition(i);
                layout(list);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no question " + key);
    }

    protected static boolean hasRow(Activity form, String key) {
        FormQuestionAdapter adapter = (FormQuestionAdapter) ((RecyclerView) form.findViewById(R.id.formList)).getAdapter();
        return adapter.getQuestions().stream().anyMatch(q -> key.equals(q.getKey()));
    }

    /** What the row of a list question shows as chosen. */
    protected static String shown(Activity form, String key) {
        return ((TextView) row(form, key).findViewById(R.id.selectedOptionLabel)).getText().toString();
    }

    /** Whether the question's label is marked (red) as missing. */
    protected static boolean marked(Activity form, String key) {
        TextView label = row(form, key).findViewById(R.id.formLabel);
        return label.getCurrentTextColor() == form.getResources().getColor(R.color.renvelin_red);
    }

    protected static void type(Activity form, String key, String text) {
        EditText input = row(form, key).findViewById(R.id.textInput);
        if (input == null) {
            input = row(form, key).findViewById(R.id.textarea);
        }
        input.setText(text);
    }

    /** Clicks a toggle option of the question. */
    protected static void toggle(Activity form, String key, String text) {
        android.view.ViewGroup toggles = row(form, key).findViewById(R.id.toggleInput);
        for (int i = 0; i < toggles.getChildCount(); i++) {
            if (text.equals(((TextView) toggles.getChildAt(i).findViewById(R.id.item)).getText().toString())) {
                toggles.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no toggle " + text);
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

    /** Picks the option shown as text in the chooser. */
    protected static void pick(Activity chooser, String text) {
        RecyclerView list = chooser.findViewById(R.id.optionsList);
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.optionName);
            if (name != null && text.equals(name.getText().toString())) {
                list.getChildAt(i).findViewById(R.id.optionsView).performClick();
                return;
            }
        }
        throw new AssertionError("no option " + text);
    }

    protected static void choose(Activity form, String key, String text) {
        FormOptionChooserActivity c = chooser(form, key);
        pick(c, text);
        if (!c.isFinishing()) {
            c.onBackPressed();
        }
        returnTo(form, c);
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
        SearchActivity search = searchFrom(form, row);
        ((SearchView) search.findViewById(R.id.search)).setQuery(query, true);
        RecyclerView list = search.findViewById(R.id.recyclerview);
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.title);
            // matches are highlighted in the typed word's case
            if (t != null && title.equalsIgnoreCase(t.getText().toString())) {
                list.getChildAt(i).findViewById(R.id.cardview).performClick();
            }
        }
        assertTrue("no search result " + title, search.isFinishing());
        returnTo(form, search);
    }

    /** Sets the date through the date question's picker dialog. */
    protected static void date(Activity form, int year, int month, int day) {
        row(form, "date").findViewById(R.id.dateView).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    protected static void save(Activity form) {
        form.findViewById(R.id.save_button).performClick();
        idle();
    }

    /** The back end's records, read again as this sandbox's JSON (the back end lives outside it). */
    protected static List<JsonNode> stored(String collection) {
        List<JsonNode> nodes = new ArrayList<>();
        for (Object o : (List<?>) backend().stored(collection)) {
            try {
                nodes.add(new ObjectMapper().readTree(o.toString()));
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        return nodes;
    }

    /** Waits for the saved entry to reach the server and returns the one stored procedure. */
    protected static JsonNode pushed() {
        waitFor("procedure on the server", () -> backend().stored("procedures").size() == 1);
        return stored("procedures").get(0);
    }

    /** The logbook's list rows' text, once the logbook shows one with this text. */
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

    /** Clicks the logbook row with this text and builds the form the logbook opens for it. */
    protected <T extends Activity> T openFromLogbook(String text, Class<T> form) {
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the activities started so far
        }
        logbookRow(text).findViewById(R.id.itemView).performClick();
        waitFor("the form opened", () -> shadowOf(main).peekNextStartedActivity() != null);
        return started(main, form);
    }

    protected static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }
}
