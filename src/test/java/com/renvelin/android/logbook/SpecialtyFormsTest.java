/*
 * Robolectric tests for the Zwisch, orthopaedics and stomatology entry forms. Each test fills
 * fields through shared helpers and saves. The test then checks either the entry pushed to the
 * fake backend (ids, flags and codes grouped by form field) or that a save with a required value
 * missing marks the field and posts nothing. The Zwisch test also reads the supervisor's overview
 * straight from the backend over HTTP, to show that an entry sent for evaluation shows up on that
 * side.
 */
package com.renvelin.android.logbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvelin.android.R;
import com.renvelin.android.logbook.forms.procedures.OrthopaedicsFormActivity;
import com.renvelin.android.logbook.forms.procedures.StomatologyFormActivity;
import com.renvelin.android.logbook.forms.procedures.ZwischFormActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;

import org.junit.Test;

public class SpecialtyFormsTest extends LogbookForms {

    @Test
    public void zwischEntryWithEvaluationRequestReachesTheSupervisorsToDo() {
        ZwischFormActivity form = open(ZwischFormActivity.class);
        choose(form, "location", "UZ Gent");
        search(form, "procedure_search", "liesbreuk", "Liesbreukherstel");
        toggle(form, "independencylevel", "3");
        toggle(form, "approach", "Laparoscopisch");
        // Ticking the supervisor checkbox asks for an evaluation, which is why the push must carry
        // evaluate true and a supervisor id.
        row(form, "checkbox_supervisor").findViewById(R.id.checkboxView).performClick();
        choose(form, "supervisor", "Jan Jansen");
        save(form);

        JsonNode p = pushed();
        assertTrue(p.path("evaluate").asBoolean());
        assertEquals("501", p.path("supervisorid").asText());
        assertEquals("3", p.path("opt_independency_level").asText());
        assertEquals(211, p.path("procedures").path(0).path("procedurename").path("id").asInt());
        // A toggled choice is pushed as a list of codes under its field's key in
        // formFieldCodesByGroup; the one choice made here is read at index 0.
        assertEquals(2, p.path("formFieldCodesByGroup").path("approach").path(0).asInt());
        logbookRow("Liesbreukherstel");

        // the supervisor's to-do: the overview the server gives the seed supervisor
        JsonNode todo = supervisorOverview().get(0);
        assertEquals("I", todo.path("status").asText());
        assertEquals(p.path("refkey").asText(), todo.path("refkey").asText());
        assertEquals("Peeters", todo.path("assistant").path("lastname").asText());
    }

    @Test
    public void orthopaedicsEntryIsSavedAndOpensWithItsValues() {
        OrthopaedicsFormActivity form = open(OrthopaedicsFormActivity.class);
        choose(form, "location", "UZ Gent");
        choose(form, "category", "Knie");
        choose(form, "procedure", "Artroscopie knie");
        choose(form, "orthopedie-ingreep-methode", "Artroscopisch");
        choose(form, "orthopedie-lokalisatie", "Links");
        save(form);

        JsonNode p = pushed();
        assertEquals(312, p.path("procedures").path(0).path("procedurename").path("id").asInt());
        assertEquals(102, p.path("formFieldCodesByGroup").path("orthopedie-ingreep-methode").path(0).asInt());
        assertEquals(103, p.path("formFieldCodesByGroup").path("orthopedie-lokalisatie").path(0).asInt());

        // Reopening from the pushed JSON must show each chosen value again.
        OrthopaedicsFormActivity edit = reopen(p, OrthopaedicsFormActivity.class);
        assertEquals("Artroscopie knie", shown(edit, "procedure"));
        assertEquals("Artroscopisch", shown(edit, "orthopedie-ingreep-methode"));
        assertEquals("Links", shown(edit, "orthopedie-lokalisatie"));
    }

    @Test
    public void stomatologyEntryIsSaved() {
        StomatologyFormActivity form = open(StomatologyFormActivity.class);
        choose(form, "location", "UZ Gent");
        type(form, "age", "42");
        toggle(form, "gender", "Female");
        choose(form, "category", "Dento-alveolaire heelkunde");
        choose(form, "procedure", "Extractie");
        type(form, "number", "3");
        toggle(form, "oncology", "Yes");
        save(form);

        JsonNode p = pushed();
        assertEquals("42", p.path("patientage").asText());
        // The gender toggle "Female" is expected in the push as "v", and "Yes" for oncology as
        // opt_cancer true.
        assertEquals("v", p.path("patientsexe").asText());
        assertEquals(3, p.path("qty").asInt());
        assertTrue(p.path("opt_cancer").asBoolean());
        assertEquals(411, p.path("procedures").path(0).path("procedurename").path("id").asInt());
        logbookRow("Extractie");
    }

    @Test
    public void zwischSaveIsRefusedWithoutSubProcedureOrWithoutTheSupervisorToEvaluate() {
        ZwischFormActivity form = open(ZwischFormActivity.class);
        choose(form, "location", "UZ Gent");
        // The first save, without a sub-procedure, must mark the procedure search.
        save(form);
        assertTrue(marked(form, "procedure_search"));
        search(form, "procedure_search", "liesbreuk", "Liesbreukherstel");
        row(form, "checkbox_supervisor").findViewById(R.id.checkboxView).performClick();
        // With the box ticked but no supervisor chosen, the second save must mark the supervisor
        // field.
        save(form);
        assertTrue(marked(form, "supervisor"));
        assertFalse(form.isFinishing());
        // Idling first lets queued work run, so the missing POST is not just a matter of timing.
        idle();
        assertTrue(backend().requests().stream().noneMatch(r -> r.startsWith("POST /api/procedures")));
    }

    /**
     * Calls the fake backend's overview endpoint on its local port, sending the supervisor's seed
     * credentials Base64-encoded after "Bearer Basic " together with the app key header, and
     * parses the reply body as a JSON tree. Any IOException becomes an AssertionError, so the
     * calling test fails without declaring a checked exception.
     */
    private static JsonNode supervisorOverview() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend().port() + "/api/overview?subscriptionid=31").openConnection();
            c.setRequestProperty("Authorization", "Bearer Basic " + Base64.getEncoder().encodeToString("supervisor:supervisor-pw".getBytes()));
            c.setRequestProperty("apikey", "renvelin-app-key");
            return new ObjectMapper().readTree(c.getInputStream());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
