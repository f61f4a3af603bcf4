/*
 * Builds the ordered list of form questions for a pathology procedure record, reusing the
 * anesthesia field groups for storage. buildItems opens the default Realm and finds the form
 * description by remote id. It maps logical field names to storage keys through the form's
 * procedure type code. It then appends location, date, birthdate, sex, type, a pathology text
 * field, other techniques, airways, imaging, type of anaesthesia, independency and the comment,
 * separated by DIVIDER items, and adds a save button when formState is editable. All list fields
 * are read from and saved back into the procedure's grouped codes, and the sex default is written
 * back too, so building the form updates the procedure.
 */
package com.renvelin.android.logbook.forms.procedures;

import android.content.Context;
import android.text.TextUtils;

import com.renvelin.android.R;
import com.renvelin.android.models.FormDescription;
import com.renvelin.android.models.FormField;
import com.renvelin.android.models.Procedure;
import com.renvelin.android.models.ProcedureSpecialisation;
import com.renvelin.android.models.ProcedureSub;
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

public class PathologyFormBuilder {

    private final Context context;
    private final String formRemoteId;
    private final Procedure procedure;
    /**
     * locationText is only forwarded to addLocationField. formState is read on each buildItems
     * call for isValid and isEditable.
     */
    private String locationText;
    private FormStateProvider formState;

    public PathologyFormBuilder(Context context, String formRemoteId, Procedure procedure, String locationText, FormStateProvider formState) {
        this.context = context;
        this.formRemoteId = formRemoteId;
        this.procedure = procedure;
        this.locationText = locationText;
        this.formState = formState;
    }



    /**
     * Writes a list selection under the given field key into the procedure's grouped codes. A null
     * list skips the write.
     */
    private void saveFieldCodes(String fieldType, RealmList<RealmInt> codes) {
        if(codes != null) {
            procedure.insertOrUpdateFormFieldCodesByGroup(fieldType, codes);
        }
    }



    /**
     * Returns an empty list when procedure is null or no FormDescription matches formRemoteId.
     * Otherwise the add calls below fix the display order.
     */
    public ArrayList<FormQuestion> buildItems() {
        ArrayList<FormQuestion> items = new ArrayList<>();

        if(procedure != null) {
            // The FormDescription found here stays bound to this instance and is passed to
            // addIndependencyField, so the realm is closed only after that call.
            Realm realm = Realm.getDefaultInstance();

            FormDescription form = realm.where(FormDescription.class)
                    .equalTo("remoteId", formRemoteId)
                    .findFirst();

            if(form != null) {
                // category
                ProcedureSpecialisation.getLabelByKey(form.getProcedureSpecialisation(), "category");

                // formfield labels
                String type = context.getResources().getString(R.string.formfield_label_type);
                String pathology = context.getResources().getString(R.string.formfield_label_pathology);
                String otherTechniques = context.getResources().getString(R.string.formfield_label_othertechniques);
                String airways = context.getResources().getString(R.string.formfield_label_airways);
                String imaging = context.getResources().getString(R.string.formfield_label_imaging_techniques);
                String typeAnesthesia = context.getResources().getString(R.string.formfield_label_typeanaesthesia);


                // Each field below looks up its storage key here, reads its stored codes under the
                // "anesthesia" group with that key, and saves them back under the same key.
                Map<String, String> fieldKeys =  FormField.getFormFieldKeysForForm(form.getProcedureType().getCode());

                // ANESTHESIA
                RealmList<RealmMapRealmIntList> selectedFormFieldCodes = procedure.getFormFieldCodesByGroup();

                // LOCATION LABEL
                FormFieldFactory.addLocationField(context, procedure, realm, locationText, items, formState.isValid() && procedure.getLocation() == null);

                items.add(new FormQuestion(QuestionType.DIVIDER));

                // DATE
                FormFieldFactory.addDateField(context, procedure, realm, items, formState.isValid() && procedure.getDate() == null);

                items.add(new FormQuestion(QuestionType.DIVIDER));

                // BIRTHDATE PATIENT
                Date dateOfBirth = procedure.getPatientBirthDate();
                // The birthdate is only displayed here, formatted as day-month-year, and is not
                // saved back.
                items.add(new FormQuestion(QuestionType.DATE, "birthdate", context.getResources().getString(R.string.formfield_label_dateofbirth), null, DateFormatter.formatDayMonthYear(dateOfBirth), true));

                // Sex PATIENT
                String patientSex = !TextUtils.isEmpty(procedure.getPatientSex()) ? procedure.getPatientSex() : "m";
                ArrayList<String> defSex = new ArrayList<String>(Collections.singletonList(patientSex));
                ArrayList<FormOption2> sexOptions = new ArrayList<>();
                sexOptions.add(new FormOption2(OptionType.DEFAULT, "m", context.getResources().getString(R.string.formoption_gender_male), false, true, patientSex.equals("m")));
                sexOptions.add(new FormOption2(OptionType.DEFAULT, "v", context.getResources().getString(R.string.formoption_gender_female), false, true, patientSex.equals("v")));

                items.add(new FormQuestion(QuestionType.DIVIDER));

                items.add(new FormQuestion(QuestionType.TOGGLE, "gender", context.getResources().getString(R.string.formfield_label_gender),  sexOptions, defSex, patientSex, true));
                // The default is written back, so a procedure without a stored sex holds "m" once
                // the form has been built.
                procedure.setPatientSex(patientSex);



                items.add(new FormQuestion(QuestionType.DIVIDER));

                // type
                String selectedFormFieldForm = fieldKeys.get("type");
                // The stored codes under the "type" key become the preselection of the list
                // question and are saved back unchanged.
                RealmList<RealmInt> typeValue = FormField.getSelectedOptionsForFormFieldsByCode("anesthesia", selectedFormFieldCodes, selectedFormFieldForm);

                items.add(FormQuestion.createListQuestion(type, "anesthesia", selectedFormFieldForm, typeValue, false));
                saveFieldCodes(selectedFormFieldForm, typeValue);

                // TITLE LABEL
                String procedureSubTitle = (procedure.getProcedures() != null && procedure.getProcedures().size() >= 1) ? ((ProcedureSub) procedure.getProcedures().get(0)).getProcedureOther() : null;
                procedureSubTitle = TextUtils.isEmpty(procedureSubTitle) ? "" : procedureSubTitle;
                items.add(new FormQuestion(QuestionType.DIVIDER));
                items.add(new FormQuestion(QuestionType.TEXT, "pathology", pathology, null, procedureSubTitle, true));



                // Other anesthsia techniques
                selectedFormFieldForm = fieldKeys.get("othertechniques");
                // This list field and the three that follow repeat the same read, add and save
                // steps. Only the label and the boolean passed to createListQuestion differ.
                RealmList<RealmInt> otherAnesthesiaValue = FormField.getSelectedOptionsForFormFieldsByCode("anesthesia", selectedFormFieldCodes, selectedFormFieldForm);
                FormQuestion otherTechniqueQuestion = FormQuestion.createListQuestion(otherTechniques, "anesthesia", selectedFormFieldForm, otherAnesthesiaValue, true);

                items.add(new FormQuestion(QuestionType.DIVIDER));
                items.add(otherTechniqueQuestion);
                saveFieldCodes(selectedFormFieldForm, otherAnesthesiaValue);



                // A/W
                selectedFormFieldForm = fieldKeys.get("airways");
                RealmList<RealmInt> airwaysSelected = FormField.getSelectedOptionsForFormFieldsByCode("anesthesia", selectedFormFieldCodes, selectedFormFieldForm);
                FormQuestion airwaQuestion = FormQuestion.createListQuestion(airways, "anesthesia", selectedFormFieldForm, airwaysSelected, false);

                items.add(new FormQuestion(QuestionType.DIVIDER));
                items.add(airwaQuestion);
                saveFieldCodes(selectedFormFieldForm, airwaysSelected);



                // Imaging
                selectedFormFieldForm = fieldKeys.get("imaging");
                // The imaging field uses the imaging_techniques label but the same "imaging" key
                // used elsewhere.
                RealmList<RealmInt> imagingValue = FormField.getSelectedOptionsForFormFieldsByCode("anesthesia", selectedFormFieldCodes, selectedFormFieldForm);
                FormQuestion imagingQuestion = FormQuestion.createListQuestion(imaging, "anesthesia", selectedFormFieldForm, imagingValue, true);

                items.add(new FormQuestion(QuestionType.DIVIDER));
                items.add(imagingQuestion);
                saveFieldCodes(selectedFormFieldForm, imagingValue);



                // type of Anesthesia
                selectedFormFieldForm = fieldKeys.get("typeanaesthesia");
                RealmList<RealmInt> typeAnesthesiaValue = FormField.getSelectedOptionsForFormFieldsByCode("anesthesia", selectedFormFieldCodes, selectedFormFieldForm);
                FormQuestion typeAnesthesiaQuestion = FormQuestion.createListQuestion(typeAnesthesia, "anesthesia", selectedFormFieldForm, typeAnesthesiaValue, true);

                items.add(new FormQuestion(QuestionType.DIVIDER));
                items.add(typeAnesthesiaQuestion);
                saveFieldCodes(selectedFormFieldForm, typeAnesthesiaValue);



                // INDEPENDENCY
                items.add(new FormQuestion(QuestionType.DIVIDER));
                // The form description passed here must still be attached to the open realm, which
                // is why realm.close comes later.
                FormFieldFactory.addIndependencyField(context, procedure, realm, items, form, formState.isValid() && procedure.getIndependencyLevel() == null);

                // COMMENTAIRE
                items.add(new FormQuestion(QuestionType.DIVIDER));
                items.add(new FormQuestion(QuestionType.LABEL, "comment_label", context.getResources().getString(R.string.formfield_label_comment), -1));
                // The comment is split into a LABEL item and a TEXTAREA keyed "remark", prefilled
                // from procedure.getComment().
                items.add(new FormQuestion(QuestionType.TEXTAREA, "remark", (ArrayList) null, procedure.getComment()));

                // A non-editable form ends at the comment area, without a save button.
                if(formState.isEditable()) {
                    // save button
                    items.add(new FormQuestion(QuestionType.BUTTON, "save", "", -1));
                }
            }

            // Runs whether or not the form description was found, so the instance opened above is
            // closed on both paths.
            realm.close();
        }

        return items;
    }
}
