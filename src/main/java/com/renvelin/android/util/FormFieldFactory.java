/*
 * Builds the location, date and independency-level rows of a procedure or technique form and
 * appends them to the caller's question list. addLocationField also resolves a location through
 * Realm, sets it on the product and returns the chosen id. getFirstMissingFieldIndex checks
 * location, date and level on the product, in that order. It then finds that row's position in the
 * adapter via indexOfField.
 */
package com.renvelin.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.renvelin.android.R;
import com.renvelin.android.models.FormDescription;
import com.renvelin.android.models.Location;
import com.renvelin.android.models.Procedure;
import com.renvelin.android.models.ProcedureOrTechnique;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.ui.form.adapter.FormQuestionAdapter;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.FormQuestion;
import com.renvelin.android.ui.form.model.OptionType;
import com.renvelin.android.ui.form.model.QuestionType;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FormFieldFactory {
    public static String addLocationField(Context context, ProcedureOrTechnique product, Realm realm, String locationId, ArrayList<FormQuestion> questions, boolean expanded) {
        String selectedLocationId = null;

        // The remembered location is stored per subscription, e.g. under "prev_location_id_12", and
        // for techniques under "prev_location_id_technique_12".
        String prevLocationId = AppPreferences.getInstance(context).getString("prev_location_id_" + (product instanceof Procedure ? "" : "technique_") + product.getSubscriptionId());
        Location prevLocation = null;
        // The remembered location is consulted only when the caller passes no locationId.
        if (prevLocationId != null && locationId == null) {
            prevLocation = realm
                    .where(Location.class)
                    .equalTo("objectId", prevLocationId)
                    .equalTo("subscriptionId", product.getSubscriptionId())
                    .findFirst();
        }
        // The displayed text prefers the product's own location, then the remembered one, then an
        // empty string.
        String locationValue = product.getLocation() != null ? product.getLocation().getLocationName() : (prevLocation != null ? prevLocation.getLocationName() : "");
        if (product.getLocation() != null) {
            selectedLocationId = product.getLocation().getObjectId();
        } else if (prevLocation != null) {
            selectedLocationId = prevLocation.getObjectId();
        }
        Location location = realm
                .where(Location.class)
                .equalTo("objectId", selectedLocationId)
                .findFirst();
        // When a match is found, the product is set to the Realm Location object with that id.
        if (location != null) {
            product.setLocation(location);
        }

        // The options are built for the product's subscription, and the selected id is passed
        // along with them.
        ArrayList<FormOption2> locationOptions = Location.getFormOptionsForSubscription(product.getSubscriptionId(), selectedLocationId);

        // When there is only one location, automatically select that location
        if (selectedLocationId == null && locationOptions.size() == 1) {
            Location singleLocation = realm
                    .where(Location.class)
                    .equalTo("objectId", locationOptions.get(0).getValue())
                    .equalTo("subscriptionId", product.getSubscriptionId())
                    .findFirst();

            // With exactly one option and nothing chosen yet, that option becomes the selected
            // location. The options are then rebuilt with its id.
            if (singleLocation != null) {
                locationValue = singleLocation.getLocationName();
                selectedLocationId = singleLocation.getObjectId();
                locationOptions = Location.getFormOptionsForSubscription(product.getSubscriptionId(), selectedLocationId);
                product.setLocation(singleLocation);
            }
        }

        // A divider row always goes in just before the location row.
        questions.add(new FormQuestion(QuestionType.DIVIDER));
        FormQuestion locationField = new FormQuestion(
                QuestionType.LOCATION,
                "location",
                context.getResources().getString(R.string.formfield_label_location),
                locationOptions,
                new ArrayList<String>(Collections.singletonList(selectedLocationId)),
                locationValue,
                false,
                true);
        locationField.setExpanded(expanded);
        questions.add(locationField);
        // The result is null when neither the product, the remembered preference nor a single
        // option supplied a location.
        return selectedLocationId;
    }


    public static void addDateField(Context context, ProcedureOrTechnique product, Realm realm, ArrayList<FormQuestion> questions, boolean expanded) {
        Date productDate;
        // When the product has no date, the field shows today's date. The product's date stays
        // null, so getFirstMissingFieldIndex still reports the date as missing.
        if (product.getDate() != null) {
            productDate = product.getDate();
        } else {
            productDate = new Date();
        }

        FormQuestion dateField = new FormQuestion(
                QuestionType.DATE,
                "date",
                context.getResources().getString(R.string.formfield_label_date),
                null,
                DateFormatter.formatDayMonthYear(productDate),
                true
        );
        dateField.setExpanded(expanded);

        questions.add(dateField);
    }


    public static void addIndependencyField(Context context, ProcedureOrTechnique product, Realm realm, ArrayList<FormQuestion> questions, FormDescription form, boolean expanded) {
        String selectedIndependency = product.getIndependencyLevel();
        // With no level chosen on the product, the selected list is null.
        ArrayList<String> selectedIndependencies = selectedIndependency != null ? new ArrayList<String>(Collections.singletonList(selectedIndependency)) : null;

        ArrayList<FormOption2> levelOptions = new ArrayList<>();
        // Levels come as one comma-separated string, from the specialisation for procedures and
        // from the discipline for techniques.
        String levelOptionsString = product instanceof Procedure ?
                form.getProcedureSpecialisation().getIndependencyLevels()
                : // else
                form.getTechniqueDiscipline().getIndependencyLevels();
        // A null or empty string leaves the toggle with no options.
        if (levelOptionsString != null && !TextUtils.isEmpty(levelOptionsString)) {
            List<String> options = Arrays.asList(levelOptionsString.split(","));
            // The product's level is marked as default; otherwise the first listed option is. For
            // example, "A,B,C" with no level gives three options with A as default. Parts are not
            // trimmed, so "A, B" yields " B".
            String defaultOption = product.getIndependencyLevel() != null ? product.getIndependencyLevel() : options.get(0);
            for (String option : options) {
                levelOptions.add(new FormOption2(OptionType.DEFAULT, option, option, false, true, defaultOption.equals(option)));
            }
        }

        FormQuestion independencyField = new FormQuestion(
                QuestionType.TOGGLE,
                "independencylevel",
                context.getResources().getString(R.string.formfield_label_independencylevel),
                levelOptions,
                selectedIndependencies,
                selectedIndependency,
                true
        );
        independencyField.setExpanded(expanded);
        questions.add(independencyField);
    }


    /**
     * Returns the index of the first field that has no value attached.
     *
     * @param product Procedure or technique
     * @param adapter FormQuestionAdapter
     * @return Index of the field
     */
    public static int getFirstMissingFieldIndex(ProcedureOrTechnique product, FormQuestionAdapter adapter) {
        // Checks run in the order location, date, level, and the first missing one wins. When
        // everything is set the result is 0, the same as a missing field found in the first row.
        if (product.getLocation() == null) {
            return indexOfField("location", adapter);
        }

        if (product.getDate() == null) {
            return indexOfField("date", adapter);
        }

        if (product.getIndependencyLevel() == null) {
            return indexOfField("independencylevel", adapter);
        }

        return 0;
    }

    /**
     * The position of the first row whose key equals the given key. Rows without a key, such as
     * dividers, are still counted. An absent key also gives 0.
     */
    public static int indexOfField(String key, FormQuestionAdapter adapter) {
        int index = 0;
        for (FormQuestion question : adapter.getQuestions()) {
            if (question.getKey() != null && question.getKey().equals(key)) {
                return index;
            }
            index++;
        }
        return 0;
    }
}
