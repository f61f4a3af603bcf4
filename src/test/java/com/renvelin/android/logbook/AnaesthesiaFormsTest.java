/*
 * Exercises four anaesthesia entry forms end to end through the LogbookForms helpers. Each test
 * first checks that saving without a location is refused and nothing is stored or sent. It then
 * fills the form, saves it as a POST, reopens the stored entry from the logbook, changes one
 * answer and saves again as a PUT. The server record is read with values(), which joins
 * JSON-pointer lookups with spaces, trims text dates to the day and prints lists as JSON. In the
 * seed data, AZ Sint-Jan Brugge maps to location 302 and UZ Gent to 301.
 */
package com.renvelin.android.logbook;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.fasterxml.jackson.databind.JsonNode;
import com.renvelin.android.logbook.forms.procedures.AnaesthesiaCaseFormActivity;
import com.renvelin.android.logbook.forms.procedures.AnaesthesiaEmergencyFormActivity;
import com.renvelin.android.logbook.forms.procedures.AnaesthesiaICUFormActivity;
import com.renvelin.android.logbook.forms.procedures.AnaesthesiaPainClinicFormActivity;
import com.renvelin.android.models.Procedure;

import org.junit.Test;

/** The anaesthesia entries (case, intensive care, emergency medicine, pain clinic), new and edited. */
public class AnaesthesiaFormsTest extends LogbookForms {

    @Test
    public void anaesthesiaCaseIsSavedAndEdited() {
        Activity form = open(AnaesthesiaCaseFormActivity.class);
        refused(form, "location", Procedure.class);
        choose(form, "location", "AZ Sint-Jan Brugge");
        // date() takes months counted from 1, so 2 sets February and the record's dte reads
        // 2024-02-14.
        date(form, "date", 2024, 2, 14);
        toggle(form, "asa_classificatie-anesthesie", "3");
        choose(form, "beeldvorming", "Echografie");
        type(form, "remark", "Vlot verlopen");
        JsonNode p = saved(form, Procedure.class, "POST");
        // The ASA toggle label 3 is stored as a plain value, while Echografie is stored as the
        // code list [10].
        assertEquals("anesthesie 302 2024-02-14 3 [10] Vlot verlopen", values(p, "/proceduretype", "/location/id", "/dte", "/formFieldValuesByGroup/asa_classificatie-anesthesie", "/formFieldCodesByGroup/beeldvorming", "/comment"));

        form = reopen(p, AnaesthesiaCaseFormActivity.class);
        // On reopening, the location row shows the site name followed by its department.
        assertEquals("AZ Sint-Jan Brugge - Anesthesie", shown(form, "location"));
        assertEquals("14 Feb 2024", shown(form, "date"));
        assertEquals("Echografie", shown(form, "beeldvorming"));
        toggle(form, "asa_classificatie-anesthesie", "2");
        // Reopening edits the same entry, so this save goes out as a PUT with only the ASA value
        // changed from 3 to 2.
        p = saved(form, Procedure.class, "PUT");
        assertEquals("anesthesie 302 2024-02-14 2 [10] Vlot verlopen", values(p, "/proceduretype", "/location/id", "/dte", "/formFieldValuesByGroup/asa_classificatie-anesthesie", "/formFieldCodesByGroup/beeldvorming", "/comment"));
    }

    @Test
    public void intensiveCareCaseIsSavedAndEdited() {
        Activity form = open(AnaesthesiaICUFormActivity.class);
        refused(form, "location", Procedure.class);
        choose(form, "location", "UZ Gent");
        date(form, "date", 2024, 3, 1);
        choose(form, "pathologie-intensieve-zorgen", "Sepsis");
        // Both options are picked in one chooser visit and are stored together as [23,24].
        choose(form, "anderetechnieken-intensieve-zorgen", "Thoraxdrain", "Bronchoscopie");
        JsonNode p = saved(form, Procedure.class, "POST");
        // No independence level was set here, yet the record holds 1.
        assertEquals("intensieve-zorgen 301 2024-03-01 [21] [23,24] 1", values(p, "/proceduretype", "/location/id", "/dte", "/formFieldCodesByGroup/pathologie-intensieve-zorgen", "/formFieldCodesByGroup/anderetechnieken-intensieve-zorgen", "/opt_independency_level"));

        form = reopen(p, AnaesthesiaICUFormActivity.class);
        assertEquals("UZ Gent - Heelkunde", shown(form, "location"));
        // The unit type is shown although this test never set it.
        assertEquals("Chirurgische IZ", shown(form, "typeeenheid-intensieve-zorgen"));
        toggle(form, "independencylevel", "3");
        p = saved(form, Procedure.class, "PUT");
        // Tapping toggle 3 changes opt_independency_level from 1 to 3, and every other field stays
        // as first saved.
        assertEquals("intensieve-zorgen 301 2024-03-01 [21] [23,24] 3", values(p, "/proceduretype", "/location/id", "/dte", "/formFieldCodesByGroup/pathologie-intensieve-zorgen", "/formFieldCodesByGroup/anderetechnieken-intensieve-zorgen", "/opt_independency_level"));
    }

    @Test
    public void emergencyCaseIsSavedAndEdited() {
        Activity form = open(AnaesthesiaEmergencyFormActivity.class);
        refused(form, "location", Procedure.class);
        choose(form, "location", "UZ Gent");
        // This form is saved without a date. The typed pathology is stored as the description of
        // the first sub-procedure, at /procedures/0/description.
        type(form, "pathology", "Polytrauma");
        choose(form, "anderetechnieken-urgentiegeneeskunde", "Repositie");
        JsonNode p = saved(form, Procedure.class, "POST");
        assertEquals("urgentiegeneeskunde 301 Polytrauma [28]", values(p, "/proceduretype", "/location/id", "/procedures/0/description", "/formFieldCodesByGroup/anderetechnieken-urgentiegeneeskunde"));

        form = reopen(p, AnaesthesiaEmergencyFormActivity.class);
        assertEquals("Polytrauma", shown(form, "pathology"));
        type(form, "remark", "Schouderluxatie");
        p = saved(form, Procedure.class, "PUT");
        // A remark typed after reopening lands in comment, while the pathology and technique code
        // are kept.
        assertEquals("Polytrauma [28] Schouderluxatie", values(p, "/procedures/0/description", "/formFieldCodesByGroup/anderetechnieken-urgentiegeneeskunde", "/comment"));
    }

    @Test
    public void painClinicConsultationIsSavedAndEdited() {
        Activity form = open(AnaesthesiaPainClinicFormActivity.class);
        refused(form, "location", Procedure.class);
        choose(form, "location", "AZ Sint-Jan Brugge");
        // This form asks for the patient's birthdate instead of an entry date; month 5 gives
        // 1960-05-20.
        date(form, "birthdate", 1960, 5, 20);
        choose(form, "technischeprestatie-pijnkliniek", "Facetdenervatie");
        JsonNode p = saved(form, Procedure.class, "POST");
        assertEquals("pijnkliniek 302 1960-05-20 [32]", values(p, "/proceduretype", "/location/id", "/patientbirthdate", "/formFieldCodesByGroup/technischeprestatie-pijnkliniek"));

        form = reopen(p, AnaesthesiaPainClinicFormActivity.class);
        assertEquals("20 May 1960", shown(form, "birthdate"));
        // Choosing a second option keeps the first one chosen, so the stored codes grow from [32]
        // to [31,32].
        choose(form, "technischeprestatie-pijnkliniek", "Epidurale infiltratie");
        p = saved(form, Procedure.class, "PUT");
        assertEquals("pijnkliniek 302 1960-05-20 [31,32]", values(p, "/proceduretype", "/location/id", "/patientbirthdate", "/formFieldCodesByGroup/technischeprestatie-pijnkliniek"));
    }
}
