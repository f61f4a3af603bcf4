/*
 * Builds the FormQuestion list for an imaging procedure form from a Procedure and the
 * FormDescription that the default Realm holds for remoteId. buildFormItems opens a Realm and
 * adds, with dividers between them, location and date fields via FormFieldFactory, birth date and
 * gender fields, and two code lists, for imaging techniques and technical performance, keyed by
 * the form type's field keys. It then adds the independency field, a comment area and, when the
 * form is editable, a save button, and closes the Realm. Building writes back to the procedure: a
 * missing sex becomes "m", and non-null list codes are stored under their group keys.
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

public class ImagingFormItems {

    private final Context context;

    /**
     * Used to find the FormDescription; when nothing matches, buildFormItems returns an empty
     * list.
     */
    private final String remoteId;

    /**
     * Source of every field value and the target of the sex and code-group writes; when it is
     * null, no Realm is opened and the result is empty.
     */
    private final Procedure procedure;

    /**
     * Passed through to FormFieldFactory.addLocationField.
     */
    private String location = null;

    /**
     * isValid() is combined with a per-field null check to build each factory flag, and
     * isEditable() gates the save button.
     */
    private FormStateProvider formState;


    /**
     * Stores its arguments without checking them; all reads happen in buildFormItems.
     */
    public ImagingFormItems(Context context, String remoteId, Procedure procedure, String location, FormStateProvider formState) {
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

        // A null codes list leaves the stored group as it was; any non-null list, even an empty
        // one, is written.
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

        // Stays empty when the procedure is null or no FormDescription is found.
        ArrayList<FormQuestion> formItems = new ArrayList<>();

        if (procedure != null) {

            // Opened per call and closed at the end of both branches; the same instance is handed
            // to every FormFieldFactory helper.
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
                final String labelImaging = context.getResources().getString(R.string.formfield_label_imaging_techniques);
                final String labelTechnicalPerformance = context.getResources().getString(R.string.formfield_label_technical_performance);

                // Get form field keys
                Map<String, String> categories = FormField.getFormFieldKeysForForm(formDescription.getProcedureType().getCode());

                // Get saved formfield codes from procedure (realm -> RealmMapRealmIntList -> RealmList<RealmInt>)
                RealmList<RealmMapRealmIntList> selectedFieldOptions = procedure.getFormFieldCodesByGroup();

                // Reused for the two code lists; when categories has no entry for a key, get
                // returns null and that null key is passed on unchanged.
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
                // Birth date is built inline from the procedure's stored date and, unlike location
                // and date, gets no validity flag.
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
                // A null or empty stored sex is replaced by "m"; for example, a procedure with sex
                // "" shows male as selected.
                if (!TextUtils.isEmpty(procedure.getPatientSex())) {
                    patientSex = procedure.getPatientSex();
                }
                else {
                    // Set default option
                    patientSex = "m";
                }
                // A single-entry selection holding the resolved sex.
                ArrayList<String> selectedOptions = new ArrayList<>(Collections.singletonList(patientSex) );

                ArrayList<FormOption2> options = new ArrayList<>();
                // Each option's last argument is true only when its key equals patientSex, so at
                // most one of "m" and "v" is marked.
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

                // Placed after its divider, giving the order birth date, divider, gender.
                formItems.add(new FormQuestion(
                        QuestionType.TOGGLE,
                        "gender",
                        context.getResources().getString(R.string.formfield_label_gender),
                        options, selectedOptions,
                        patientSex,
                        true));

                // Stores the resolved sex on the procedure, so a default of "m" is persisted just
                // by building the form.
                procedure.setPatientSex(patientSex);


                // Divider
                formItems.add(new FormQuestion(QuestionType.DIVIDER));

                // Imaging techniques
                String anesthesiaImagingTechniquesKey = categories.get("imaging");

                // Get selected options from realm
                selectedCodes = FormField.getSelectedOptionsForFormFieldsByCode("anesthesia", selectedFieldOptions, anesthesiaImagingTechniquesKey);

                // Add list
                formItems.add(FormQuestion.createListQuestion(labelImaging, "anesthesia",
                        anesthesiaImagingTechniquesKey, selectedCodes, true));

                // Stores the imaging codes back under their key when the lookup returned a
                // non-null list.
                saveFieldCodes(anesthesiaImagingTechniquesKey, selectedCodes);

                // Technical performance
                String technicalPerformanceKey = categories.get("technicalperformance");

                // Get selected options from realm
                selectedCodes = FormField.getSelectedOptionsForFormFieldsByCode("anesthesia", selectedFieldOptions, technicalPerformanceKey);

                // Both lists here pass true as the last argument and use the "anesthesia" type
                // string.
                FormQuestion technicalPerformanceList = FormQuestion.createListQuestion(labelTechnicalPerformance, "anesthesia",
                        technicalPerformanceKey, selectedCodes, true);

                // Divider
                formItems.add(new FormQuestion(QuestionType.DIVIDER));

                // Add list
                formItems.add(technicalPerformanceList);

                // Write-back for the technical performance key, following the same null rule as
                // the imaging list.
                saveFieldCodes(technicalPerformanceKey, selectedCodes);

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
                // The comment area starts from the stored comment; the raw ArrayList cast selects
                // the overload for a null options argument.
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
                    // Added only when the form is editable; otherwise the list ends with the
                    // comment area.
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
