/*
 * Robolectric tests that drive the procedure entry forms through shared helpers and check what
 * reaches the fake backend and the local Realm. The saving tests fill fields by key, save, then
 * read the pushed entry as JSON and compare its ids and values. Where a form opens a child screen
 * (location chooser, location form, search, add-procedure), the test builds that activity from the
 * intent the parent started, then hands results back from child to parent. Other tests recreate
 * activities to check that fields and the target row survive, or save with a required value
 * missing and check that nothing is stored or posted.
 */
package com.renvelin.android.logbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.fasterxml.jackson.databind.JsonNode;
import com.renvelin.android.R;
import com.renvelin.android.location.LocationFormActivity;
import com.renvelin.android.logbook.forms.procedures.AnaesthesiaCaseFormActivity;
import com.renvelin.android.logbook.forms.procedures.AnaesthesiaEmergencyFormActivity;
import com.renvelin.android.logbook.forms.procedures.AnaesthesiaICUFormActivity;
import com.renvelin.android.logbook.forms.procedures.AnaesthesiaPainClinicFormActivity;
import com.renvelin.android.logbook.forms.procedures.OrthopaedicsFormActivity;
import com.renvelin.android.logbook.forms.procedures.ProcedureFormActivity;
import com.renvelin.android.logbook.forms.procedures.StomatologyFormActivity;
import com.renvelin.android.logbook.forms.procedures.ZwischFormActivity;
import com.renvelin.android.logbook.forms.techniques.OrthopaedicsTechniqueFormActivity;
import com.renvelin.android.logbook.forms.techniques.TechniqueFormActivity;
import com.renvelin.android.models.Procedure;
import com.renvelin.android.search.AddProcedureActivity;
import com.renvelin.android.search.SearchActivity;
import com.renvelin.android.ui.form.FormOptionChooserActivity;

import io.realm.Realm;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ProcedureFormTest extends LogbookForms {

    @Test
    public void newProcedureWithNewLocationAndSearchedSubProcedureIsSaved() {
        ProcedureFormActivity form = open(ProcedureFormActivity.class);
        // a new work location, added from the location chooser
        FormOptionChooserActivity chooser = chooser(form, "location");
        // The add button starts the location form for a result, and the test builds that form from
        // the very intent it peeked, so the form gets the extras the app passed.
        chooser.findViewById(R.id.btnAddItem).performClick();
        LocationFormActivity location = Robolectric.buildActivity(LocationFormActivity.class,
                shadowOf(chooser).peekNextStartedActivityForResult().intent).setup().get();
        choose(location, "hospital", "AZ Sint-Jan Brugge");
        choose(location, "hospitaldivision", "Orthopedie");
        save(location);
        // Results go back innermost first, location form to chooser and then chooser to entry
        // form, so the chooser holds the new location before it answers the form.
        returnTo(chooser, location);
        returnTo(form, chooser);
        // The form shows a location as hospital and division joined by " - ".
        assertEquals("AZ Sint-Jan Brugge - Orthopedie", shown(form, "location"));
        // The date picked here is expected in the pushed entry as midnight UTC,
        // "2024-05-17T00:00:00Z".
        date(form, "date", 2024, 5, 17);
        search(form, "procedure_search", "append", "Appendectomie");
        // a second sub-procedure added, the first removed
        row(form, "add_subprocedure").findViewById(R.id.add_container).performClick();
        search(form, row(form, "procedure_search", 1), "lap chol", "Laparoscopische cholecystectomie");
        // Deleting row 0 drops Appendectomie, so the push holds one sub-procedure, and its
        // procedurename id is the one expected for the second search.
        row(form, "procedure_search", 0).findViewById(R.id.delete_subprocedure).performClick();
        save(form);
        assertTrue(form.isFinishing());

        JsonNode p = pushed();
        assertEquals("2024-05-17T00:00:00Z", p.path("dte").asText());
        assertEquals(1, p.path("procedures").size());
        assertEquals(113, p.path("procedures").path(0).path("procedurename").path("id").asInt());
        // The seed holds three locations (a refused save elsewhere still finds 3), so index 3 is
        // the one added here; the entry must reference its id.
        JsonNode newLocation = backend().stored("locations").get(3);
        assertEquals(102, newLocation.path("hospital").path("id").asInt());
        assertEquals(203, newLocation.path("hospitaldivisionid").asInt());
        assertEquals(newLocation.path("id").asText(), p.path("location").path("id").asText());
        logbookRow("Laparoscopische cholecystectomie");
        // the next entry starts at the last location
        assertEquals("AZ Sint-Jan Brugge - Orthopedie", shown(open(ProcedureFormActivity.class), "location"));
    }

    @Test
    public void everyEntryFormStaysOpenWithItsFieldsWhenItIsRecreated() {
        // The loop covers ten entry forms, and the assertion message carries each class's simple
        // name, so a failure names the form.
        for (Class<? extends Activity> form : Arrays.asList(ProcedureFormActivity.class, ZwischFormActivity.class,
                OrthopaedicsFormActivity.class, StomatologyFormActivity.class, AnaesthesiaCaseFormActivity.class,
                AnaesthesiaEmergencyFormActivity.class, AnaesthesiaICUFormActivity.class, AnaesthesiaPainClinicFormActivity.class,
                TechniqueFormActivity.class, OrthopaedicsTechniqueFormActivity.class)) {
            // Building from the intent of a freshly opened form and recreating it mimics a
            // configuration change; the form must not finish, and its date row must still be
            // found.
            Activity recreated = Robolectric.buildActivity(form, open(form).getIntent()).setup().recreate().get();
            assertFalse(form.getSimpleName(), recreated.isFinishing());
            row(recreated, "date");
        }
    }

    @Test
    public void aRecreatedSearchFillsTheRowItWasOpenedFor() {
        ProcedureFormActivity form = open(ProcedureFormActivity.class);
        search(form, "procedure_search", "append", "Appendectomie");
        row(form, "add_subprocedure").findViewById(R.id.add_container).performClick();
        // A second row opens its own SearchActivity, which the test recreates before picking, so
        // the pick must still reach the row it was opened for.
        SearchActivity search = searchFrom(form, row(form, "procedure_search", 1));
        search(form, Robolectric.buildActivity(SearchActivity.class, search.getIntent()).setup().recreate().get(), "lap chol", "Laparoscopische cholecystectomie");
        // Row 0 must keep its earlier pick while row 1 gets the new one.
        assertTrue(texts(row(form, "procedure_search", 0)).contains("Appendectomie"));
        assertTrue(texts(row(form, "procedure_search", 1)).contains("Laparoscopische cholecystectomie"));
    }

    @Test
    public void existingProcedureOpensFromTheLogbookWithItsValuesAndAnEditIsPut() {
        ProcedureFormActivity form = open(ProcedureFormActivity.class);
        choose(form, "location", "UZ Gent");
        search(form, "procedure_search", "append", "Appendectomie");
        save(form);
        JsonNode p = pushed();
        // The refkey is kept to show later that the edit changed this same record.
        String refkey = p.path("refkey").asText();

        // Reopening from the pushed JSON opens the form in edit mode with the saved values.
        ProcedureFormActivity edit = reopen(p, ProcedureFormActivity.class);
        assertEquals("UZ Gent - Heelkunde", shown(edit, "location"));
        assertEquals("Appendectomie", shown(edit, "procedure_search"));
        type(edit, "remark", "Vlot verlopen");
        save(edit);
        // The update reaches the server after save returns, so the test polls until the stored
        // comment changes.
        waitFor("the edit on the server", () -> "Vlot verlopen".equals(backend().stored("procedures").get(0).path("comment").asText()));
        assertTrue(backend().requests().stream().anyMatch(r -> r.startsWith("PUT /api/procedures")));
        // A single stored procedure, with the first refkey, shows the edit was sent as a PUT that
        // replaced the record rather than adding one.
        assertEquals(1, backend().stored("procedures").size());
        assertEquals(refkey, backend().stored("procedures").get(0).path("refkey").asText());
    }

    @Test
    public void saveWithoutLocationMarksItAndSavesNothing() {
        ProcedureFormActivity form = open(ProcedureFormActivity.class);
        // The location starts unmarked, so the mark checked after save comes from validation.
        assertFalse(marked(form, "location"));
        save(form);
        assertTrue(marked(form, "location"));
        assertFalse(form.isFinishing());
        assertEquals(0, Realm.getDefaultInstance().where(Procedure.class).count());
        // Letting queued work run first means the missing POST is not just a matter of timing.
        idle();
        assertTrue(backend().requests().stream().noneMatch(r -> r.startsWith("POST /api/procedures")));
    }

    @Test
    public void locationWithoutHospitalIsRefused() {
        ProcedureFormActivity form = open(ProcedureFormActivity.class);
        FormOptionChooserActivity chooser = chooser(form, "location");
        chooser.findViewById(R.id.btnAddItem).performClick();
        LocationFormActivity location = Robolectric.buildActivity(LocationFormActivity.class,
                shadowOf(chooser).peekNextStartedActivityForResult().intent).setup().get();
        choose(location, "hospitaldivision", "Orthopedie");
        save(location);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(location.getString(R.string.modal_alert_content_save_location_failed), message.getText().toString());
        assertFalse(location.isFinishing());
        // The seed count of 3 is unchanged, so the refused location was never stored on the
        // server.
        assertEquals(3, backend().stored("locations").size());
    }

    @Test
    public void procedureDefinedInAddProcedureCanBeChosen() {
        ProcedureFormActivity form = open(ProcedureFormActivity.class);
        choose(form, "location", "UZ Gent");
        // a first sub-procedure from the search; the custom one fills the second row
        search(form, "procedure_search", "append", "Appendectomie");
        row(form, "add_subprocedure").findViewById(R.id.add_container).performClick();
        SearchActivity search = searchFrom(form, row(form, "procedure_search", 1));
        ((SearchView) search.findViewById(R.id.search)).setQuery("Patchplastiek", true);
        search.findViewById(R.id.add_procedure).performClick();
        AddProcedureActivity add = Robolectric.buildActivity(AddProcedureActivity.class,
                shadowOf(search).peekNextStartedActivityForResult().intent).setup().get();
        choose(add, "category", "Vaatheelkunde");
        type(add, "procedure_external_ref", "EXT-9");
        save(add);
        // Results go back add screen to search, then search to form, before the entry is saved.
        returnTo(search, add);
        returnTo(form, search);
        save(form);

        JsonNode subs = pushed().path("procedures");
        // The searched procedure stays at index 0 and the custom one fills index 1.
        assertEquals(2, subs.size());
        assertEquals(111, subs.path(0).path("procedurename").path("id").asInt());
        JsonNode sub = subs.path(1);
        assertEquals("Patchplastiek", sub.path("description").asText());
        assertEquals("EXT-9", sub.path("external_ref").asText());
        // The custom sub-procedure is expected with its own procedurename id and the category
        // chosen in the add screen.
        assertEquals(122, sub.path("procedurename").path("id").asInt());
        assertEquals(12, sub.path("procedurecategory").path("id").asInt());
    }
}
