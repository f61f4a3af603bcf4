/*
 * Seeds a trainee's request for one procedure evaluation and one assessment by pushing them
 * through the app's sync repository, then checks the supervisor's inbox: the to-do tab lists both
 * with a badge of 2, the done tab lists one assessment, and the badge survives the fragment's view
 * being rebuilt. Its public helpers traineeAsksForEvaluations, inbox, rows and open are shared
 * with the audio and assessment form tests. Rows are read as strings of their titles and
 * assistant, from a RecyclerView measured and laid out by hand, and are opened by matching part of
 * that text.
 */
package com.renvelin.android.evaluations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renvelin.android.AppTest;
import com.renvelin.android.R;
import com.renvelin.android.main.MainActivity;

import android.content.Context;

import com.renvelin.android.models.Evaluation;
import com.renvelin.android.models.EvaluationFormValue;
import com.renvelin.android.models.Hospital;
import com.renvelin.android.models.HospitalDivision;
import com.renvelin.android.models.Location;
import com.renvelin.android.models.Procedure;
import com.renvelin.android.models.ProcedureCategory;
import com.renvelin.android.models.ProcedureName;
import com.renvelin.android.models.ProcedureSub;
import com.renvelin.android.models.Supervisor;
import com.renvelin.android.retrofit.RenvelinSyncRepository;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Credentials;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;

import q.rorbin.badgeview.QBadgeView;

public class SupervisorInboxTest extends AppTest {

    /**
     * The seed trainee asks the seed supervisor (501) to evaluate a Zwisch procedure and a kpe
     * assessment, pushed as the app pushes them (pushProcedure / pushEvaluation with the trainee's
     * credentials) before anyone logs in here; the first start then wipes this local store.
     */
    public static void traineeAsksForEvaluations() {
        Location location = new Location();
        location.setRemoteId("301");
        location.setSubscriptionId(11);
        Hospital hospital = new Hospital();
        hospital.setId(101);
        hospital.setName("UZ Gent");
        // Hospital UZ Gent and division Heelkunde are what the audio screen later shows as UZ
        // Gent\nHeelkunde.
        location.setHospital(hospital);
        HospitalDivision division = new HospitalDivision();
        division.setId(201);
        division.setName("Heelkunde");
        location.setHospitalDivision(division);
        location.setHospitalDivisionId(201);
        ProcedureSub sub = new ProcedureSub();
        ProcedureCategory category = new ProcedureCategory();
        category.setId(21);
        category.setName("Algemene heelkunde");
        sub.setProcedureCategory(category);
        ProcedureName name = new ProcedureName();
        name.setId(211);
        name.setName("Liesbreukherstel");
        sub.setProcedureName(name);
        Procedure procedure = new Procedure();
        procedure.setSubscriptionId(11);
        procedure.setProcedureType("zwisch-procedure");
        procedure.setProcedureSpecialisationId(2);
        // The procedure is dated one day, 86400000 ms, before now and asks supervisor 501 to
        // evaluate it.
        procedure.setDate(new Date(System.currentTimeMillis() - 86400000L));
        procedure.setLocation(location);
        procedure.setProcedures(new RealmList<>());
        procedure.getProcedures().add(sub);
        procedure.setEvaluate(true);
        procedure.setSupervisorId("501");

        Supervisor supervisor = new Supervisor();
        supervisor.setRemoteId("501");
        Evaluation assessment = new Evaluation();
        assessment.setModule("assessments");
        assessment.setType("kpe");
        assessment.setVersion("1.0");
        assessment.setStatus("I");
        assessment.setSubscriptionId(11);
        assessment.setFlaggedForUpdate(true);
        assessment.setFormValues(new RealmList<>());
        // The setters below fill these values by list index, so this order (date, location,
        // supervisor, text, text for items 102 to 108) must stay in step with them.
        assessment.getFormValues().addAll(List.of(value(102, "date"), value(103, "location"), value(104, "supervisor"), value(105, "text"), value(108, "text")));
        assessment.getFormValues().get(0).setDateValue(new Date());
        assessment.getFormValues().get(1).setLocationValue(location);
        assessment.getFormValues().get(2).setSupervisorValue(supervisor);
        assessment.getFormValues().get(3).setStringValue("Appendectomie");
        assessment.getFormValues().get(4).setStringValue("Hoe sluit ik de buikwand?");

        Realm realm = Realm.getDefaultInstance();
        // Both objects are stored in one transaction before the pushes, which are given only their
        // object ids.
        realm.executeTransaction(r -> {
            r.insertOrUpdate(procedure);
            r.insertOrUpdate(assessment);
        });
        realm.close();
        Context app = RuntimeEnvironment.getApplication();
        String auth = "Bearer " + Credentials.basic("trainee", "trainee-pw");
        RenvelinSyncRepository.getInstance(app).pushProcedure(auth, procedure.getObjectId(), false, true, null);
        RenvelinSyncRepository.getInstance(app).pushEvaluation(auth, assessment.getObjectId(), 11, 1, true, null);
        // The wait ends once the back end holds one procedure and two assessments, this request
        // besides the one it already had.
        waitFor("the trainee's requests", () -> backend().stored("procedures").size() == 1 && backend().stored("assessments").size() == 2);
    }

    private static EvaluationFormValue value(int itemId, String type) {
        EvaluationFormValue value = new EvaluationFormValue();
        value.setItemId(itemId);
        // For example, item 105 gets the composite id new_105.
        value.setCompositeId("new_" + itemId);
        value.setValueType(type);
        return value;
    }

    /** The supervisor's inbox in the MainActivity, once the overview has arrived. */
    public static EvaluationsFragment inbox(MainActivity main) {
        waitFor("the inbox", () -> main.getSupportFragmentManager().findFragmentById(R.id.framelayout) instanceof EvaluationsFragment);
        EvaluationsFragment f = (EvaluationsFragment) main.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        // f is final so that the lambda can capture it; the wait ends once loadEvaluations(true)
        // returns entries, and the refresh then puts them in the list.
        waitFor("the overview", () -> f.loadEvaluations(true).size() > 0);
        f.refreshEvaluations();
        return f;
    }

    static RecyclerView list(EvaluationsFragment f) {
        return f.getView().findViewById(R.id.evaluationsList);
    }

    /** Each row's titles and assistant, as shown. */
    public static List<String> rows(EvaluationsFragment f) {
        RecyclerView list = list(f);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // Without a window the list has no children until it is measured and laid out; 4000 px
        // keeps every row laid out at once.
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup titles = list.getChildAt(i).findViewById(R.id.title_container);
            StringBuilder row = new StringBuilder();
            for (int t = 0; t < titles.getChildCount(); t++) {
                // Every title is followed by " | " and the assistant ends the string, as in "Korte
                // Praktijk Evaluatie | Eva Peeters".
                row.append(((TextView) titles.getChildAt(t)).getText()).append(" | ");
            }
            rows.add(row + ((TextView) list.getChildAt(i).findViewById(R.id.assistant)).getText().toString());
        }
        return rows;
    }

    /** Clicks the row whose titles contain the text. */
    public static void open(EvaluationsFragment f, String title) {
        List<String> rows = rows(f);
        for (int i = 0; i < rows.size(); i++) {
            // The match uses contains, so "Liesbreukherstel" matches "Algemene heelkunde -
            // Liesbreukherstel | Eva Peeters"; the first matching row wins, and its index is also
            // the child index because rows reads the children in order.
            if (rows.get(i).contains(title)) {
                list(f).getChildAt(i).findViewById(R.id.itemView).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + title + " in " + rows);
    }

    @Test
    public void supervisorSeesToDoWithBadgeAndDoneInTheOtherTab() {
        traineeAsksForEvaluations();
        MainActivity main = login("supervisor", "supervisor-pw");
        EvaluationsFragment f = inbox(main);
        TabLayout tabs = f.getView().findViewById(R.id.tabLayout);
        assertEquals(List.of("Korte Praktijk Evaluatie | Eva Peeters", "Algemene heelkunde - Liesbreukherstel | Eva Peeters"), rows(f));
        QBadgeView badge = badge((ViewGroup) tabs.getTabAt(0).getCustomView());
        // The to-do badge counts both requests.
        assertEquals(2, badge.getBadgeNumber());

        tabs.getTabAt(1).select();
        idle();
        // The done tab holds only the assessment the back end already had.
        assertEquals(List.of("Korte Praktijk Evaluatie | Eva Peeters"), rows(f));

        // the inbox's view made again shows the badge on its own to-do tab
        main.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        // The attach builds a new view, so the tabs must be looked up again.
        tabs = f.getView().findViewById(R.id.tabLayout);
        assertEquals(2, badge((ViewGroup) tabs.getTabAt(0).getCustomView()).getBadgeNumber());

        // rows opened just before the screen is left open nothing once their answers arrive
        tabs.getTabAt(0).select();
        idle();
        open(f, "Korte Praktijk Evaluatie");
        open(f, "Liesbreukherstel");
        closeApp();
        // The wait also requires at least a second after closing the app, so that late answers
        // have time to arrive before the check that no activity was started.
        long answered = System.currentTimeMillis() + 1000;
        waitFor("both answers", () -> backend().requests().stream().filter(r -> r.matches("GET /api/(procedures|assessments)/.* 200")).count() == 2 && System.currentTimeMillis() > answered);
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    private static QBadgeView badge(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The search is depth first and returns the first QBadgeView it finds, or null when
            // the subtree has none.
            QBadgeView found = child instanceof QBadgeView ? (QBadgeView) child : child instanceof ViewGroup ? badge((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
