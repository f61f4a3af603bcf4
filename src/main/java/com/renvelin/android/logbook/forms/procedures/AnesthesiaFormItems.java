/*
 * Builds the ordered list of FormQuestion items shown on an anesthesia procedure form. Each item
 * is filled from a Procedure and from the FormDescription that the default Realm holds for
 * remoteId. The constructor only stores its inputs, and all the work happens in buildFormItems.
 * That method opens a Realm and adds, with dividers between them, location and date fields, birth
 * date and gender fields, five code lists keyed by the form type's field keys, the independency
 * field, a comment area and, when the form is editable, a save button. It then closes the Realm.
 * Building also writes to the procedure: a missing sex is stored as "m", and each list's non-null
 * codes are stored back under that list's group key.
 */
package com.renvelin.android.logbook.forms.procedures;

import android.content.Context;
import android.text.TextUtils;

import com.renvelin.android.R;
import com.renvelin.android.models.FormDescription;
import com.renvelin.android.models.FormField;
import com.renvelin.android.models.Procedure;
import com.renvelin.android.models.ProcedureSpecialisation;
import com.renvelin.android.models.realm.RealmInt;
import com.renvelin.android.models.realm.RealmMapRealmIntList;
import com.renvelin.android.ui.form.callbacks.FormStateProvider;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.FormQuestion;
import com.renvelin.android.ui.form.model.OptionType;
import com.renvelin.android.ui.form.model.QuestionType;
import com.renvelin.android.util.DateFormatter;
import com.renvelin.android.util.FormFieldFactory;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

public class AnesthesiaFormItems {

    private final Context context;

    /**
     * Matched against FormDescription.remoteId; when no description has this value, the form comes
     * out empty.
     */
    private final String remoteId;

    /**
     * Supplies every field value and is also written to during building (patient sex and code
     * groups); when it is null, buildFormItems returns an empty list without opening a Realm.
     */
    private final Procedure procedure;

    /**
     * Handed unchanged to FormFieldFactory.addLocationField together with the procedure and the
     * open Realm.
     */
    private String location = null;

    /**
     * Read only at build time: isValid() is combined with a per-field null check to form the flag
     * passed to each factory method, and isEditable() decides whether a save button is appended.
     */
    private FormStateProvider formState;


    /**
     * Only stores its arguments; nothing is checked or read until buildFormItems runs.
     */
    public AnesthesiaFormItems(Context context, String remoteId, Procedure procedure, String location, FormStateProvider formState) {
        this.context = context;
        this.remoteId = remoteId;
        this.procedure = procedure;
        this.location = location;
        this.formState = formState;
    }

    /**
     * Save selected codes to realm
     * @param group Key of code group
     * @param codes Selected codes
     */
    private void saveFieldCodes(String group, RealmList<RealmInt> codes) {

        // A null list leaves whatever the procedure already holds for this group untouched, while
        // an empty non-null list is still passed on.
        if (codes != null) {
            // Update local data
            procedure.insertOrUpdateFormFieldCodesByGroup(group, codes);
        }
    }

    /**
     * Build items for the form
     *
     * @return the form items
     */
    public ArrayList<FormQuestion> buildFormItems() {

        // Returned as is, so callers get an empty list when the procedure is null or no
        // FormDescription matches remoteId.
        ArrayList<FormQuestion> formItems = new ArrayList<>();

        if (procedure != null) {

            // A Realm is opened on every call and closed on both the found and not-found branches
            // below; the FormFieldFactory helpers receive this same instance.
            Realm realm = Realm.getDefaultInstance();

            // Find selected procedure
            FormDescription formDescription = realm.where(FormDescription.class)
                    .equalTo("remoteId", remoteId)
                    .findFirst();

            // Build form items
            if (formDescription != null) {

                // Get procedure category label
                ProcedureSpecialisation.getLabelByKey(formDescription.getProcedureSpecialisation(), "category");

                // Get labels
                final String labelAnesthesiaType = context.getResources().getString(R.string.formfield_label_type_unit);
                final String labelPathology = context.getResources().getString(R.string.formfield_label_pathology);
                final String labelOtherTechniques = context.getResources().getString(R.string.formfield_label_othertechniques);
                final String labelAirways = context.getResources().getString(R.string.formfield_label_airways);
                final String labelImaging = context.getResources().getString(R.string.formfield_label_imaging_techniques);

                // Get form field keys
                Map<String, String> categories = FormField.getFormFieldKeysForForm(formDescription.getProcedureType().getCode());

                // Get saved formfield codes from procedure (realm -> RealmMapRealmIntList -> RealmList<RealmInt>)
                RealmList<RealmMapRealmIntList> selectedFieldOptions = procedure.getFormFieldCodesByGroup();

                // Reused for all five code lists; each value is passed to createListQuestion and
                // to saveFieldCodes before the next lookup overwrites it.
                RealmList<RealmInt>  selectedCodes;

                /**
                 * Set location field
                 */
                FormFieldFactory.addLocationField(context, procedure, realm, location, formItems, formState.isValid() && procedure.getLocation() == null);

                /**
                 * Add divider
                 */
                formItems.add(new FormQuestion(QuestionType.DIVIDER));

                /**
                 * Set date field
                 */
                FormFieldFactory.addDateField(context, procedure, realm, formItems, formState.isValid() && procedure.getDate() == null);

                /**
                 * Add divider
                 */
                formItems.add(new FormQuestion(QuestionType.DIVIDER));

                /**
                 * Set date of birth
                 */
                Date dateOfBirth = procedure.getPatientBirthDate();
                // Unlike location and date, the birth date is built inline rather than through
                // FormFieldFactory, and no validity flag is passed with it.
                formItems.add(new FormQuestion(
                        QuestionType.DATE,
                        "birthdate",
                        context.getResources().getString(R.string.formfield_label_dateofbirth),
                        null,
                        DateFormatter.formatDayMonthYear(dateOfBirth),
                        true));


                /**
                 * Set gender field
                 */
                String patientSex = null;
                // An empty or null stored sex falls back to "m", so the toggle always has one
                // selected value; for example, "" becomes "m", while a stored "v" is kept.
                if (!TextUtils.isEmpty(procedure.getPatientSex())) {
                    patientSex = procedure.getPatientSex();
                }
                else {
                    // Set default option
                    patientSex = "m";
                }
                // Holds exactly one entry, the resolved sex, and is handed to the toggle as its
                // selection.
                ArrayList<String> selectedOptions = new ArrayList<>(Collections.singletonList(patientSex) );

                ArrayList<FormOption2> options = new ArrayList<>();
                // Only the option whose key equals patientSex gets true as its last argument; a
                // stored value other than "m" or "v" stays in selectedOptions but marks neither
                // option.
                options.add(new FormOption2(
                        OptionType.DEFAULT,
                        "m",
                        context.getResources().getString(R.string.formoption_gender_male),
                        false,
                        true,
                        patientSex.equals("m")));
                options.add(new FormOption2(
                        OptionType.DEFAULT,
                        "v",
                        context.getResources().getString(R.string.formoption_gender_female),
                        false,
                        true,
                        patientSex.equals("v")));

                // Add divider
                formItems.add(new FormQuestion(QuestionType.DIVIDER));

                // The divider is added after the options are built but before this toggle, so the
                // item order is birth date, divider, gender.
                formItems.add(new FormQuestion(
                    QuestionType.TOGGLE,
                    "gender",
                    context.getResources().getString(R.string.formfield_label_gender),
                    options, selectedOptions,
                    patientSex,
                    true));

                // Writes the resolved sex back, so building the form alone stores "m" on a
                // procedure that had no sex set.
                procedure.setPatientSex(patientSex);


                // Anesthesia category
                formItems.add(new FormQuestion(QuestionType.DIVIDER));

                // Anesthesia type unit
                String anesthesiaTypeUnitkey = categories.get("typeunit");

                // Get selected options from realm
                selectedCodes = FormField.getSelectedOptionsForFormFieldsByCode("anesthesia", selectedFieldOptions, anesthesiaTypeUnitkey);

                // Add list
                formItems.add(FormQuestion.createListQuestion(labelAnesthesiaType, "anesthesia",
                        anesthesiaTypeUnitkey, selectedCodes, false));

                // Stores the type unit codes that were just shown back under the type unit key;
                // this only happens when the lookup returned a non-null list.
                saveFieldCodes(anesthesiaTypeUnitkey, selectedCodes);

                // Pathology
                String pathologyKey = categories.get("pathology");

                // Get selected options from realm
                selectedCodes = FormField.getSelectedOptionsForFormFieldsByCode("anesthesia", selectedFieldOptions, pathologyKey);

                // Built before its divider is added, so the divider still comes first in the
                // output.
                FormQuestion pathologyList = FormQuestion.createListQuestion(labelPathology, "anesthesia",
                        pathologyKey, selectedCodes, false);

                // Divider
                formItems.add(new FormQuestion(QuestionType.DIVIDER));

                // Add list
                formItems.add(pathologyList);

                // The same write-back as for the type unit list, here under the pathology key.
                saveFieldCodes(pathologyKey, selectedCodes);

                // Other techniques
                String otherTechniquesKey = categories.get("othertechniques");

                // Get selected options from realm
                selectedCodes = FormField.getSelectedOptionsForFormFieldsByCode("anesthesia", selectedFieldOptions, otherTechniquesKey);

                // Passes true as the last argument, like the imaging list and unlike the type
                // unit, pathology and airways lists.
                FormQuestion otherTechniquesList = FormQuestion.createListQuestion(labelOtherTechniques, "anesthesia",
                        otherTechniquesKey, selectedCodes, true);

                // Divider
                formItems.add(new FormQuestion(QuestionType.DIVIDER));

                // Add list
                formItems.add(otherTechniquesList);

                // Write-back for the other techniques key; a null lookup result skips it.
                saveFieldCodes(otherTechniquesKey, selectedCodes);

                // Airways
                String airwaysKey = categories.get("airways");

                // Get selected options from realm
                selectedCodes = FormField.getSelectedOptionsForFormFieldsByCode("anesthesia", selectedFieldOptions, airwaysKey);

                FormQuestion airwaysList = FormQuestion.createListQuestion(labelAirways, "anesthesia",
                        airwaysKey, selectedCodes, false);

                // Divider
                formItems.add(new FormQuestion(QuestionType.DIVIDER));

                // Add list
                formItems.add(airwaysList);

                // Write-back for the airways key, following the same null rule as the other lists.
                saveFieldCodes(airwaysKey, selectedCodes);

                // Imaging techniques
                // Anesthesia imaging techniques
                String anesthesiaImagingTechniquesKey = categories.get("imaging");

                // Get selected options from realm
                selectedCodes = FormField.getSelectedOptionsForFormFieldsByCode("anesthesia", selectedFieldOptions, anesthesiaImagingTechniquesKey);

                FormQuestion imagingTechniquesList = FormQuestion.createListQuestion(labelImaging, "anesthesia",
                        anesthesiaImagingTechniquesKey, selectedCodes, true);

                // Divider
                formItems.add(new FormQuestion(QuestionType.DIVIDER));

                // Add list
                formItems.add(imagingTechniquesList);

                // Last code list; all five lists use the "anesthesia" type string and the
                // selectedFieldOptions reference that was read once, before the first write-back.
                saveFieldCodes(anesthesiaImagingTechniquesKey, selectedCodes);

                // Divider
                formItems.add(new FormQuestion(QuestionType.DIVIDER));

                /**
                 * Add independency level (depending on formDescription)
                 */
                FormFieldFactory.addIndependencyField(context, procedure, realm, formItems, formDescription, formState.isValid() && procedure.getIndependencyLevel() == null);

                // Divider
                formItems.add(new FormQuestion(QuestionType.DIVIDER));

                /**
                 * Comments
                 */
                formItems.add(new FormQuestion(
                        QuestionType.LABEL,
                        "comment_label",
                        context.getResources().getString(R.string.formfield_label_comment),
                        -1
                ));
                // The comment area starts from procedure.getComment() and has no options; the raw
                // ArrayList cast picks the constructor overload for a null options argument.
                formItems.add(new FormQuestion(
                        QuestionType.TEXTAREA,
                        "remark",
                        (ArrayList) null,
                        procedure.getComment()
                ));


                /**
                 * Add save button
                 */
                if (formState.isEditable()) {
                    // Appended only for editable forms, so a read-only form ends with the comment
                    // area.
                    formItems.add(new FormQuestion(QuestionType.BUTTON, "save", "", -1));
                }

                // Close realm
                realm.close();
            }
            else {
                // Form does not exist, release realm
                realm.close();
            }

        }

        return formItems;
    }

}
