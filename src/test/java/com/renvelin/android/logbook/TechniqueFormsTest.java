/*
 * Robolectric tests for the technique and orthopaedics technique forms: each test first checks
 * that saving without a location is refused, then fills the form, saves it and compares the posted
 * record. It then reopens the record, changes one value and checks the PUT. The values helper
 * reads the given JSON pointers and joins them with spaces, so each expected string lists those
 * fields in pointer order.
 */
package com.renvelin.android.logbook;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.fasterxml.jackson.databind.JsonNode;
import com.renvelin.android.logbook.forms.techniques.OrthopaedicsTechniqueFormActivity;
import com.renvelin.android.logbook.forms.techniques.TechniqueFormActivity;
import com.renvelin.android.models.Technique;

import org.junit.Test;

/** The technique entry and the orthopaedics technique entry, new and edited; the last location is kept. */
public class TechniqueFormsTest extends LogbookForms {

    @Test
    public void techniqueIsSavedEditedAndTheNextOneStartsAtItsLocation() {
        Activity form = open(TechniqueFormActivity.class);
        // Before any location is chosen, a save must be refused and no Technique stored.
        refused(form, "location", Technique.class);
        choose(form, "location", "AZ Sint-Jan Brugge");
        date(form, "date", 2024, 4, 2);
        choose(form, "category", "Luchtwegbeheer");
        choose(form, "technique", "Videolaryngoscopische intubatie");
        type(form, "number", "2");
        JsonNode t = saved(form, Technique.class, "POST");
        // Six pointers give six tokens: type, location id, date, category id, technique id and a
        // qty of 2.
        assertEquals("technischeprestatie 302 2024-04-02 62 622 2", values(t, "/techniquetype", "/location/id", "/dte", "/techniquecategory/id", "/techniquename/id", "/qty"));
        // the next technique entry starts at the location last chosen
        assertEquals("AZ Sint-Jan Brugge - Anesthesie", shown(open(TechniqueFormActivity.class), "location"));

        // After the edit only the last token changes, from 2 to 3, and the record goes up as a
        // PUT.
        form = reopen(t, TechniqueFormActivity.class);
        assertEquals("Videolaryngoscopische intubatie", shown(form, "technique"));
        type(form, "number", "3");
        t = saved(form, Technique.class, "PUT");
        assertEquals("technischeprestatie 302 2024-04-02 62 622 3", values(t, "/techniquetype", "/location/id", "/dte", "/techniquecategory/id", "/techniquename/id", "/qty"));
    }

    @Test
    public void orthopaedicsTechniqueIsSavedAndEdited() {
        Activity form = open(OrthopaedicsTechniqueFormActivity.class);
        refused(form, "location", Technique.class);
        choose(form, "location", "UZ Gent");
        choose(form, "category", "Immobilisatie");
        choose(form, "orthopedie-tp-techniek", "Spalk");
        choose(form, "orthopedie-lokalisatie", "Links");
        JsonNode t = saved(form, Technique.class, "POST");
        // Grouped form codes print as JSON arrays, so one chosen code per group shows as "[106]"
        // and "[103]".
        assertEquals("orthopedie-tp 301 71 [106] [103]", values(t, "/techniquetype", "/location/id", "/techniquecategory/id", "/formFieldCodesByGroup/orthopedie-tp-techniek", "/formFieldCodesByGroup/orthopedie-lokalisatie"));

        form = reopen(t, OrthopaedicsTechniqueFormActivity.class);
        assertEquals("Spalk", shown(form, "orthopedie-tp-techniek"));
        choose(form, "orthopedie-lokalisatie", "Rechts");
        t = saved(form, Technique.class, "PUT");
        // Choosing "Rechts" instead of "Links" changes only the lokalisatie code, from [103] to
        // [104].
        assertEquals("orthopedie-tp 301 71 [106] [104]", values(t, "/techniquetype", "/location/id", "/techniquecategory/id", "/formFieldCodesByGroup/orthopedie-tp-techniek", "/formFieldCodesByGroup/orthopedie-lokalisatie"));
    }
}
