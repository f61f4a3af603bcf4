/*
 * Covers the logbook list on the main screen and how it handles its entries. Entries arrive from
 * the server and are grouped under date rows; they can be opened, refreshed, deleted by swipe with
 * undo, added through the form picker, and saved online or offline. Entries are created either on
 * the server through the app's REST client, as another device would, or locally through the sync
 * repository's push, as a form would. rows() and texts() read back what each row shows after
 * forcing a tall layout, and swipe() fires the list's ItemTouchHelper callback directly. Row
 * counts include one header per date, so an entry on a new day adds two rows.
 */
package com.renvelin.android.logbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvelin.android.AppTest;
import com.renvelin.android.R;
import com.renvelin.android.evaluation.EvaluationActivity;
import com.renvelin.android.formpicker.FormPickerSheet;
import com.renvelin.android.logbook.forms.procedures.ProcedureFormActivity;
import com.renvelin.android.main.MainActivity;
import com.renvelin.android.models.Location;
import com.renvelin.android.models.OverviewItem;
import com.renvelin.android.models.Procedure;
import com.renvelin.android.models.ProcedureCategory;
import com.renvelin.android.models.ProcedureName;
import com.renvelin.android.models.ProcedureSub;
import com.renvelin.android.models.User;
import com.renvelin.android.retrofit.RenvelinRestClient;
import com.renvelin.android.retrofit.RenvelinSyncRepository;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Credentials;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class LogbookTest extends AppTest {

    /** Saves a procedure of the trainee on the server through the app's own REST client, as another device would. */
    private static String serverProcedure(String date, String comment) {
        // The repository instance is requested only for its effect; its return value is dropped
        // before the static getRetrofit is used.
        RenvelinSyncRepository.getInstance(RuntimeEnvironment.getApplication());
        try {
            // The returned value is the response's id header. Later tests compare it with the
            // local entry's remote id and with an overview item's refKey.
            return RenvelinSyncRepository.getRetrofit().create(RenvelinRestClient.class)
                    .postProcedure("Bearer " + Credentials.basic("trainee", "trainee-pw"), procedure(date, comment)).execute().headers().get("id");
        } catch (IOException e) {
            // A network failure is rethrown as an AssertionError so the test fails at this point.
            throw new AssertionError(e);
        }
    }

    /** Saves a new procedure the way its form does: into the local store, then pushed with the saved notice. */
    private static void savedProcedure(String date, String comment) {
        Procedure p = procedure(date, comment);
        // The entry is written to the local store first, because the push below is given only its
        // objectId.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.copyToRealmOrUpdate(p));
        RenvelinSyncRepository.getInstance(RuntimeEnvironment.getApplication())
                .pushProcedure(User.getCredentials(RuntimeEnvironment.getApplication()), p.getObjectId(), Boolean.TRUE, true, null);
    }

    /**
     * Subscription 11, location 301, category 11 and name 111 make the list show "Abdominale
     * heelkunde - Appendectomie | UZ Gent - Heelkunde".
     */
    private static Procedure procedure(String date, String comment) {
        Procedure p = new Procedure();
        p.setSubscriptionId(11);
        p.setProcedureType("ingreep");
        p.setProcedureSpecialisationId(1);
        // A time of 10:00 UTC keeps the given calendar day in every zone from UTC-10 to UTC+13.
        p.setDate(Date.from(Instant.parse(date + "T10:00:00Z")));
        p.setComment(comment);
        Location location = new Location();
        location.setRemoteId("301");
        p.setLocation(location);
        ProcedureSub sub = new ProcedureSub();
        ProcedureCategory category = new ProcedureCategory();
        category.setId(11);
        category.setName("Abdominale heelkunde");
        sub.setProcedureCategory(category);
        ProcedureName name = new ProcedureName();
        name.setId(111);
        name.setName("Appendectomie");
        sub.setProcedureName(name);
        RealmList<ProcedureSub> subs = new RealmList<>();
        subs.add(sub);
        p.setProcedures(subs);
        return p;
    }

    /** The texts the list shows, row by row (titles and location of an entry joined by " | "). */
    private static List<String> rows(RecyclerView list) {
        // An exact height of 20000 pixels lays out every row of these small lists at once, so
        // findViewHolderForAdapterPosition finds a holder for each position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Entry rows are read from their itemView; date header rows have none and are read
            // whole.
            rows.add(texts(row.findViewById(R.id.itemView) != null ? row.findViewById(R.id.itemView) : row));
        }
        return rows;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            // Hidden TextViews count as empty, and empty texts are skipped below, so no stray
            // separators appear.
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String t = texts(group.getChildAt(i));
                if (!t.isEmpty()) {
                    out.append(out.length() > 0 ? " | " : "").append(t);
                }
            }
        }
        return out.toString();
    }

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.logbookList);
    }

    /** Swipes a row to the left through the list's ItemTouchHelper, as when the finger lets go. */
    private static void swipe(RecyclerView list, int position) {
        // Laying out the list first makes sure the view holder at position exists before it is
        // swiped.
        rows(list);
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                // The callback is read by reflection and its onSwiped is called directly, which
                // skips the touch gesture and acts as if the finger had just let go.
                ReflectionHelpers.<ItemTouchHelper.Callback>getField(list.getItemDecorationAt(i), "mCallback")
                        .onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
            }
        }
        idle();
    }

    private static MainActivity loginWithEntries(int rows) {
        MainActivity main = login("trainee", "trainee-pw");
        // Rows include date headers; for example, the seed assessment alone gives 2 rows.
        waitFor("entries", () -> list(main).getAdapter().getItemCount() == rows);
        return main;
    }

    @Test
    public void listShowsServerEntriesUnderTheirDates() {
        serverProcedure("2024-03-10", "first");
        serverProcedure("2024-03-11", "second");
        // The two server procedures and the seed assessment of 4 March fall on three days, so
        // there are 6 rows, newest date first.
        MainActivity main = loginWithEntries(6);
        assertEquals(List.of("Monday, 11 March 2024", "Abdominale heelkunde - Appendectomie | UZ Gent - Heelkunde",
                "Sunday, 10 March 2024", "Abdominale heelkunde - Appendectomie | UZ Gent - Heelkunde",
                "Monday, 4 March 2024", "Korte Praktijk Evaluatie - Dr. Jan Jansen | Geëvalueerd | UZ Gent - Heelkunde"), rows(list(main)));
        assertTrue(((TextView) main.findViewById(R.id.welcome)).getText().toString().endsWith(" Eva"));
    }

    @Test
    public void emptyLogbookShowsTheSpinnerThenTheEmptyState() {
        MainActivity main = login("trainee2", "trainee2-pw");
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyStateViewSpinner).getVisibility());
        // Three seconds of main-looper time pass before the spinner is expected to give way to the
        // empty state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyStateView).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.emptyStateViewSpinner).getVisibility());
    }

    @Test
    public void pullToRefreshShowsEntryAddedOnServer() {
        MainActivity main = loginWithEntries(2);
        serverProcedure("2024-03-10", "new");
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeContainer);
        // The refresh listener is invoked through reflection, as a pull gesture would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        waitFor("new entry", () -> list(main).getAdapter().getItemCount() == 4);
        // The new 10 March entry sits just under its header, above the 4 March rows, giving 4 rows
        // in all.
        assertEquals("Abdominale heelkunde - Appendectomie | UZ Gent - Heelkunde", rows(list(main)).get(1));
    }

    @Test
    public void tappingProcedureOpensItsFormWithItsValues() {
        String refKey = serverProcedure("2024-03-10", "Vlot verlopen");
        MainActivity main = loginWithEntries(4);
        rows(list(main));
        list(main).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemView).performClick();
        waitFor("form", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).peekNextStartedActivity();
        // The form id joins the subscription id 11 with the procedure type, and object_id is the
        // local objectId of the entry whose remote id matches the server's.
        assertEquals("11-ingreep", intent.getStringExtra("formInfo_id"));
        assertEquals(refKey, Realm.getDefaultInstance().where(Procedure.class).equalTo("objectId", intent.getStringExtra("object_id")).findFirst().getRemoteId());
        ProcedureFormActivity form = started(main, ProcedureFormActivity.class);
        idle();
        assertTrue(texts(form.getWindow().getDecorView()).contains("Date | 10 Mar 2024 | Procedure | Appendectomie | Abdominale heelkunde"));

        // entries opened just before the screen is left open nothing once their answers arrive
        rows(list(main));
        // Row 1 is the procedure and row 3 the assessment; both are tapped just before the app
        // closes.
        list(main).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemView).performClick();
        list(main).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.itemView).performClick();
        closeApp();
        long answered = System.currentTimeMillis() + 1000;
        // The wait needs three such fetches in total, counting the first tap's, plus a further
        // second of wall-clock time, so that late answers have had time to act.
        waitFor("both answers", () -> backend().requests().stream().filter(r -> r.matches("GET /api/(procedures|assessments)/.* 200")).count() == 3 && System.currentTimeMillis() > answered);
        assertEquals(null, shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void swipeDeletesOnServerWhenSnackbarClosesAndUndoKeeps() {
        serverProcedure("2024-03-10", "kept");
        String deleted = serverProcedure("2024-03-11", "deleted");
        MainActivity main = loginWithEntries(6);
        RecyclerView list = list(main);
        // Position 3 is the 10 March entry. It and its now-lonely date header leave the list, so 6
        // rows drop to 4.
        swipe(list, 3);
        assertEquals(4, list.getAdapter().getItemCount());
        // The snackbar's undo action puts both rows back.
        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idle();
        assertEquals(6, list.getAdapter().getItemCount());
        swipe(list, 1);
        // Four seconds of looper time let the snackbar close, which is when the 11 March entry's
        // deletion is sent to the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor("deletion", () -> backend().stored("procedures").size() == 1);
        assertTrue(backend().stored("procedures").toString().contains("\"comment\":\"kept\""));
        waitFor("list", () -> list.getAdapter().getItemCount() == 4);
        // The deleted entry's overview item is gone from the local store as well.
        assertEquals(0, Realm.getDefaultInstance().where(OverviewItem.class).equalTo("refKey", deleted).count());
    }

    @Test
    public void addButtonOffersSubscriptionFormsAndOpensTheChosenOne() {
        MainActivity main = loginWithEntries(2);
        FormPickerSheet sheet = picker(main);
        ListView forms = sheet.getDialog().findViewById(R.id.listAvailableForms);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < forms.getAdapter().getCount(); i++) {
            names.add(texts(forms.getAdapter().getView(i, null, forms)));
        }
        // The picker lists 12 forms; the first, the eleventh and the last are checked by their
        // texts.
        assertEquals(12, names.size());
        assertEquals(List.of("Ingreep | Heelkunde", "Korte Praktijk Evaluatie", "Mental health"), List.of(names.get(0), names.get(10), names.get(11)));
        // Tapping position 0 starts the Ingreep form for a new entry, so it has a form id but no
        // object_id, and the sheet's dialog is dismissed.
        forms.performItemClick(null, 0, 0);
        idle();
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals("11-ingreep", intent.getStringExtra("formInfo_id"));
        assertEquals(null, intent.getStringExtra("object_id"));
        assertEquals(null, sheet.getDialog());
        assertTrue(texts(started(main, ProcedureFormActivity.class).getWindow().getDecorView()).startsWith("Nieuwe ingreep"));
    }

    @Test
    public void entrySavedOnlineShowsSavedSnackbar() {
        MainActivity main = loginWithEntries(2);
        savedProcedure("2024-03-10", "online");
        waitFor("saved notice", () -> main.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Ingreep opgeslagen", ((TextView) main.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        waitFor("stored", () -> backend().stored("procedures").size() == 1);
    }

    @Test
    public void entrySavedOfflineShowsUnsyncedAndCannotBeOpenedOrSwiped() {
        MainActivity main = loginWithEntries(2);
        // Removing the active network makes the save below stay local.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        savedProcedure("2024-03-10", "offline");
        waitFor("unsynced entry", () -> list(main).getAdapter().getItemCount() == 4);
        rows(list(main));
        RecyclerView.ViewHolder row = list(main).findViewHolderForAdapterPosition(1);
        TextView title = row.itemView.findViewById(R.id.lblTitle);
        assertEquals("Abdominale heelkunde - Appendectomie", title.getText().toString());
        // The gray title marks an entry that has not reached the server yet.
        assertEquals(main.getColor(R.color.renvelin_gray), title.getCurrentTextColor());
        row.itemView.findViewById(R.id.itemView).performClick();
        swipe(list(main), 1);
        // Neither the tap nor the swipe has any effect on an unsynced row: no form opens, the row
        // count stays at 4 and the server has no procedures.
        assertEquals(null, shadowOf(main).peekNextStartedActivity());
        assertEquals(4, list(main).getAdapter().getItemCount());
        assertEquals(0, backend().stored("procedures").size());
    }

    @Test
    public void tappingAssessmentOpensItsEvaluation() {
        MainActivity main = loginWithEntries(2);
        rows(list(main));
        // Position 1 is the seed assessment, listed under its 4 March header.
        list(main).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemView).performClick();
        waitFor("evaluation", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("5f0c9e2a8b7d4c1e9a3b6d2f4e8a1c7b", shadowOf(main).peekNextStartedActivity().getStringExtra("evaluation_id"));
        EvaluationActivity evaluation = started(main, EvaluationActivity.class);
        assertTrue(texts(evaluation.getWindow().getDecorView()).contains("Datum | 4 March 2024"));
    }
}
