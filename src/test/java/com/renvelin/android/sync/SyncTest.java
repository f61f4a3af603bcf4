/*
 * Robolectric test that technique entries saved offline are kept locally, flagged for update and
 * shown as not synchronised, then reach the server on reconnect. saveTechnique drives the UI from
 * the logbook's add button through the form picker to the form's save button. flagged reads the
 * flags back from Realm, and shownAsNotSynced reads the logbook adapter. The test runs two rounds,
 * so a second offline save after an earlier upload is also checked.
 */
package com.renvelin.android.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.AppTest;
import com.renvelin.android.R;
import com.renvelin.android.logbook.adapters.LogbookListAdapter;
import com.renvelin.android.logbook.forms.techniques.TechniqueFormActivity;
import com.renvelin.android.logbook.models.LogbookListItem;
import com.renvelin.android.main.MainActivity;
import com.renvelin.android.models.FormDescription;
import com.renvelin.android.models.Technique;
import com.renvelin.android.ui.form.FormOptionChooserActivity;
import com.renvelin.android.ui.form.adapter.FormQuestionAdapter;
import com.renvelin.android.ui.form.model.FormQuestion;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;

public class SyncTest extends AppTest {

    /** Adds a technical performance through the logbook's add button, the form picker and the technique form. */
    private static void saveTechnique(MainActivity main) {
        main.findViewById(R.id.btnAddItem).performClick();
        idle();
        // The form picker is shown as a DialogFragment. get() fails the test if none is on the
        // fragment manager.
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();
        // The test relies on the picker listing subscription 11's forms in the order
        // getFormsForSubscription returns them, so the index of the technischeprestatie form is
        // the row to click. If that form is missing, the loop ends in IndexOutOfBoundsException.
        List<FormDescription> forms = FormDescription.getFormsForSubscription(main, 11);
        int position = 0;
        while (!forms.get(position).getFormCodeType().getCode().equals("technischeprestatie")) {
            position++;
        }
        ListView list = sheet.getDialog().findViewById(R.id.listAvailableForms);
        list.performItemClick(null, position, position);
        TechniqueFormActivity form = started(main, TechniqueFormActivity.class);

        // the location, picked in the chooser unless the last one is kept (date and independency level have defaults)
        RecyclerView questions = form.findViewById(R.id.formList);
        for (FormQuestion question : ((FormQuestionAdapter) questions.getAdapter()).getQuestions()) {
            // Only when no location is preselected is the chooser opened. Its first option is
            // clicked, and the chooser's result is handed back with receiveResult against the
            // original request intent, because Robolectric does not deliver activity results by
            // itself.
            if ("location".equals(question.getKey()) && question.getSelectedValues().isEmpty()) {
                form.onListQuestionClick(question);
                Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
                FormOptionChooserActivity chooser = started(form, FormOptionChooserActivity.class);
                ((RecyclerView) chooser.findViewById(R.id.optionsList)).getChildAt(0).performClick();
                shadowOf(form).receiveResult(request, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
            }
        }

        form.findViewById(R.id.save_button).performClick();
        // Saving is expected to finish the form at once, even while offline.
        assertTrue(form.isFinishing());
        idle();
    }

    private static List<Technique> flagged() {
        // copyFromRealm detaches the results, so they stay readable after the Realm instance is
        // closed below.
        Realm realm = Realm.getDefaultInstance();
        List<Technique> techniques = realm.copyFromRealm(realm.where(Technique.class).equalTo("isFlaggedForUpdate", true).findAll());
        realm.close();
        return techniques;
    }

    private static boolean shownAsNotSynced(MainActivity main) {
        LogbookListAdapter adapter = (LogbookListAdapter) ((RecyclerView) main.findViewById(R.id.logbookList)).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            LogbookListItem item = adapter.getItem(i);
            // Only rows of TYPE_ITEM count; rows of other view types carry no sync state here.
            if (item.getViewType() == LogbookListItem.TYPE_ITEM && !item.getSynchronized()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void entriesSavedOfflineReachTheServerOnEachReconnect() {
        MainActivity main = login("trainee", "trainee-pw");
        waitFor("first sync", () -> !SyncManager.getInstance().syncInProgress);

        // In round saved, the server must hold saved - 1 techniques before reconnecting and saved
        // after: 0 then 1 in the first round, 1 then 2 in the second. Exactly one flagged entry
        // while offline also shows that the first round's flag was cleared.
        for (int saved = 1; saved <= 2; saved++) {
            online(false);
            saveTechnique(main);
            assertEquals(1, flagged().size());
            assertTrue(shownAsNotSynced(main));
            assertEquals(saved - 1, backend().stored("techniques").size());

            online(true);
            // The lambda cannot capture the changing loop variable, so expected holds a fixed
            // copy.
            int expected = saved;
            waitFor("sync after reconnect", () -> backend().stored("techniques").size() == expected
                    && !SyncManager.getInstance().syncInProgress);
            assertEquals(0, flagged().size());
            assertFalse(shownAsNotSynced(main));
        }
    }
}
