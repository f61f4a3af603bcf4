/*
 * Builds the ordered list of form questions for an anesthesia procedure record, filling each
 * question from the answers already stored on the Procedure or from a default. buildItems opens
 * the default Realm and finds the form description by remote id. It uses the description's
 * procedure type code to map logical field names to storage keys. It then appends questions
 * separated by DIVIDER items in a fixed display order, from location and date down to the comment
 * and an optional save button. While building, it writes the resolved answers, defaults included,
 * back into the procedure through setPatientSex, saveFieldValue and saveFieldCodes, so building
 * the form also updates the procedure. formState is read for validity, which feeds the flag on the
 * location, date and independency fields, and for editability, which decides whether the save
 * button is added.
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
import com.renvelin.android.models.realm.RealmMapString;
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

public class AnesthesiaFormBuilder {

    private final Context context;
    private final String formRemoteId;
    private final Procedure procedure;
    /**
     * locationText is handed unchanged to addLocationField. formState is queried anew on every
     * buildItems call, so a change in its validity or editability shows up on the next rebuild.
     */
    private String locationText;
    private FormStateProvider formState;

    public AnesthesiaFormBuilder(Context context, String formRemoteId, Procedure procedure, String locationText, FormStateProvider formState) {
        this.context = context;
        this.formRemoteId = formRemoteId;
        this.procedure = procedure;
        this.locationText = locationText;
        this.formState = formState;
    }



    /**
     * Stores a multi-option selection under the given field key in the procedure's grouped codes.
     * A null list makes this method skip the write entirely.
     */
    private void saveFieldCodes(String fieldType, RealmList<RealmInt> codes) {
        if(codes != null) {
            procedure.insertOrUpdateFormFieldCodesByGroup(fieldType, codes);
        }
    }

    /**
     * Stores a single string answer under the given field key. Only null is skipped, so an empty
     * string such as the extramuros default is still written.
     */
    private void saveFieldValue(String fieldType, String value) {
        if(value != null) {
            procedure.insertOrUpdateFormFieldValuesByGroup(fieldType, value);
        }
    }



    /**
     * Returns a new list on each call. The list is empty when procedure is null or no
     * FormDescription has the given remoteId. The order of the add calls below is the order in
     * which the questions appear.
     */
    public ArrayList<FormQuestion> buildItems() {
        ArrayList<FormQuestion> items = new ArrayList<>();

        if(procedure != null) {
            // This Realm instance is passed to the factory helpers, and the FormDescription found
            // through it stays bound to it. That is why the instance is closed only after the last
            // helper that uses realm or form has run.
            Realm realm = Realm.getDefaultInstance();

            FormDescription form = realm.where(FormDescription.class)
                    .equalTo("remoteId", formRemoteId)
                    .findFirst();

            if(form != null) {
                // category
                ProcedureSpecialisation.getLabelByKey(form.getProcedureSpecialisation(), "category");

                // formfield labels
                String asa = context.getResources().getString(R.string.formfield_label_asa_classification);
                String urgency = context.getResources().getString(R.string.formfield_label_emergency);
                String extramuros = context.getResources().getString(R.string.formfield_label_extramuros);
                String specialisation = context.getResources().getString(R.string.formfield_label_specialisation);
                String title = context.getResources().getString(R.string.formfield_label_procedure);
                String typeAnesthesia = context.getResources().getString(R.string.formfield_label_typeanaesthesia);
                String airways = context.getResources().getString(R.string.formfield_label_airways);
                String otherAnesthesia = context.getResources().getString(R.string.formfield_label_othertechniques);
                String imaging = context.getResources().getString(R.string.formfield_label_imaging);


                // Maps logical names such as "asa" or "imaging" to the keys this procedure type
                // stores its answers under. Each question below uses the same key both to read its
                // stored answer and to save it back.
                Map<String, String> fieldKeys =  FormField.getFormFieldKeysForForm(form.getProcedureType().getCode());

                // ANESTHESIA
                RealmList<RealmMapRealmIntList> selectedFormFieldCodes = procedure.getFormFieldCodesByGroup();
                RealmList<RealmMapString> selectedFormFieldValues = procedure.getFormFieldValuesByGroup();

                // LOCATION LABEL
                FormFieldFactory.addLocationField(context, procedure, realm, locationText, items, formState.isValid() && procedure.getLocation() == null);

                items.add(new FormQuestion(QuestionType.DIVIDER));

                // DATE
                FormFieldFactory.addDateField(context, procedure, realm, items, formState.isValid() && procedure.getDate() == null);

                items.add(new FormQuestion(QuestionType.DIVIDER));

                // BIRTHDATE PATIENT
                Date dateOfBirth = procedure.getPatientBirthDate();
                // The birthdate is only displayed here, formatted as day-month-year, and is not
                // written back by this builder.
                items.add(new FormQuestion(QuestionType.DATE, "birthdate", context.getResources().getString(R.string.formfield_label_dateofbirth), null, DateFormatter.formatDayMonthYear(dateOfBirth), true));

                // Sex PATIENT
                String patientSex = !TextUtils.isEmpty(procedure.getPatientSex()) ? procedure.getPatientSex() : "m";
                ArrayList<String> defSex = new ArrayList<String>(Collections.singletonList(patientSex));
                ArrayList<FormOption2> sexOptions = new ArrayList<>();
                sexOptions.add(new FormOption2(OptionType.DEFAULT, "m", context.getResources().getString(R.string.formoption_gender_male), false, true, patientSex.equals("m")));
                sexOptions.add(new FormOption2(OptionType.DEFAULT, "v", context.getResources().getString(R.string.formoption_gender_female), false, true, patientSex.equals("v")));

                items.add(new FormQuestion(QuestionType.DIVIDER));

                items.add(new FormQuestion(QuestionType.TOGGLE, "gender", context.getResources().getString(R.string.formfield_label_gender),  sexOptions, defSex, patientSex, true));
                // Writing the value back means a procedure with no stored sex gets "m" as soon as
                // the form is built, even if the user never touches the toggle.
                procedure.setPatientSex(patientSex);



                // asa
                // default 1
                String selectedFormFieldForm = fieldKeys.get("asa");
                // The ASA answer comes from the value group with default "1". For example, a
                // stored "3" yields "3", and nothing stored yields "1".
                String asaValue = FormField.getSelectedOptionsForFormFieldsByValue("anesthesia", selectedFormFieldValues, selectedFormFieldForm, "1");
                ArrayList<String> defAsa = new ArrayList<String>(Collections.singletonList(asaValue));
                ArrayList<FormOption2> asaOptions = new ArrayList<>();
                // Builds the options "1" through "6", each labelled with its own number and
                // flagged selected when it equals asaValue.
                for(int i=1; i <= 6; i++) {
                    String val = Integer.toString(i);
                    asaOptions.add(new FormOption2(OptionType.DEFAULT, val, val, false, true, asaValue.equals(val)));
                }

                items.add(new FormQuestion(QuestionType.DIVIDER));
                FormQuestion asaQuestion = new FormQuestion(QuestionType.TOGGLE, selectedFormFieldForm, asa, asaOptions, defAsa, asaValue, true);

                items.add(asaQuestion);
                // Saving right after building persists the default "1" on a procedure that had no
                // ASA answer yet.
                saveFieldValue(selectedFormFieldForm, asaValue);

                items.add(new FormQuestion(QuestionType.DIVIDER));



                // Urgence
                // default 0
                selectedFormFieldForm = fieldKeys.get("urgence");
                // With nothing stored, the default "0" preselects the No option.
                String urgencyValue = FormField.getSelectedOptionsForFormFieldsByValue("anesthesia", selectedFormFieldValues, selectedFormFieldForm, "0");
                ArrayList<String> defUrgency = new ArrayList<String>(Collections.singletonList(urgencyValue));
                ArrayList<FormOption2> urgencyOptions = new ArrayList<>();
                urgencyOptions.add(new FormOption2(OptionType.DEFAULT, "1", context.getResources().getString(R.string.formoption_yes), false, true, urgencyValue.equals("1")));
                urgencyOptions.add(new FormOption2(OptionType.DEFAULT, "0", context.getResources().getString(R.string.formoption_no), false, true, urgencyValue.equals("0")));

                FormQuestion urgencyQuestion = new FormQuestion(QuestionType.TOGGLE, selectedFormFieldForm, urgency, urgencyOptions, defUrgency, urgencyValue, true);


                items.add(urgencyQuestion);
                saveFieldValue(selectedFormFieldForm, urgencyValue);



                // Extramuros
                // default nothing
                selectedFormFieldForm = fieldKeys.get("extramuros");
                // The empty default matches neither "1" nor "0", so no option starts selected.
                // Because it is not null, it is still stored by saveFieldValue below.
                String extramurosValue = FormField.getSelectedOptionsForFormFieldsByValue("anesthesia", selectedFormFieldValues, selectedFormFieldForm, "");
                ArrayList<String> defExtramurosOptions = new ArrayList<String>(Collections.singletonList(extramurosValue));
                ArrayList<FormOption2> extramurosOptions = new ArrayList<>();
                extramurosOptions.add(new FormOption2(OptionType.DEFAULT, "1", context.getResources().getString(R.string.formoption_yes), false, true, extramurosValue.equals("1")));
                extramurosOptions.add(new FormOption2(OptionType.DEFAULT, "0", context.getResources().getString(R.string.formoption_no), false, true, extramurosValue.equals("0")));

                items.add(new FormQuestion(QuestionType.DIVIDER));
                FormQuestion extramurosQuestion = new FormQuestion(QuestionType.TOGGLE, selectedFormFieldForm, extramuros, extramurosOptions, defExtramurosOptions, extramurosValue, true);

                items.add(extramurosQuestion);
                saveFieldValue(selectedFormFieldForm, extramurosValue);



                // Specialisation
                selectedFormFieldForm = fieldKeys.get("specialisation");
                // The stored code list for this key becomes the preselection of the list question,
                // and the same list object is then saved back unchanged.
                RealmList<RealmInt> specialisationOptions = FormField.getSelectedOptionsForFormFieldsByCode("anesthesia", selectedFormFieldCodes, selectedFormFieldForm);
                FormQuestion specialisationQuestion = FormQuestion.createListQuestion(specialisation, "anesthesia", selectedFormFieldForm, specialisationOptions, false);


                items.add(new FormQuestion(QuestionType.DIVIDER));
                items.add(specialisationQuestion);
                saveFieldCodes(selectedFormFieldForm, specialisationOptions);



                // TITLE LABEL
                String procedureSubTitle = (procedure.getProcedures() != null && procedure.getProcedures().size() >= 1) ? ((ProcedureSub) procedure.getProcedures().get(0)).getProcedureOther() : null;
                procedureSubTitle = TextUtils.isEmpty(procedureSubTitle) ? "" : procedureSubTitle;

                items.add(new FormQuestion(QuestionType.DIVIDER));
                items.add(new FormQuestion(QuestionType.TEXT, "procedure", title, null, procedureSubTitle, true));



                // type of Anesthesia
                selectedFormFieldForm = fieldKeys.get("typeanaesthesia");
                // This field and the three after it repeat the same steps: look up the key, read
                // codes from the "anesthesia" group, add a list question, and save the codes. Only
                // the label and the boolean passed to createListQuestion differ between them.
                RealmList<RealmInt> typeAnesthesiaValue = FormField.getSelectedOptionsForFormFieldsByCode("anesthesia", selectedFormFieldCodes, selectedFormFieldForm);
                FormQuestion typeAnesthesiaQuestion = FormQuestion.createListQuestion(typeAnesthesia, "anesthesia", selectedFormFieldForm, typeAnesthesiaValue, true);

                items.add(new FormQuestion(QuestionType.DIVIDER));
                items.add(typeAnesthesiaQuestion);
                saveFieldCodes(selectedFormFieldForm, typeAnesthesiaValue);



                // A/W
                selectedFormFieldForm = fieldKeys.get("airways");
                RealmList<RealmInt> airwaysSelected = FormField.getSelectedOptionsForFormFieldsByCode("anesthesia", selectedFormFieldCodes, selectedFormFieldForm);
                FormQuestion airwaQuestion = FormQuestion.createListQuestion(airways, "anesthesia", selectedFormFieldForm, airwaysSelected, false);

                items.add(new FormQuestion(QuestionType.DIVIDER));
                items.add(airwaQuestion);
                saveFieldCodes(selectedFormFieldForm, airwaysSelected);


                // Other anesthsia techniques
                selectedFormFieldForm = fieldKeys.get("othertechniques");
                RealmList<RealmInt> otherAnesthesiaValue = FormField.getSelectedOptionsForFormFieldsByCode("anesthesia", selectedFormFieldCodes, selectedFormFieldForm);
                FormQuestion otherTechniqueQuestion = FormQuestion.createListQuestion(otherAnesthesia, "anesthesia", selectedFormFieldForm, otherAnesthesiaValue, true);

                items.add(new FormQuestion(QuestionType.DIVIDER));
                items.add(otherTechniqueQuestion);
                saveFieldCodes(selectedFormFieldForm, otherAnesthesiaValue);



                // Imaging
                selectedFormFieldForm = fieldKeys.get("imaging");
                RealmList<RealmInt> imagingValue = FormField.getSelectedOptionsForFormFieldsByCode("anesthesia", selectedFormFieldCodes, selectedFormFieldForm);
                FormQuestion imagingQuestion = FormQuestion.createListQuestion(imaging, "anesthesia", selectedFormFieldForm, imagingValue, true);

                items.add(new FormQuestion(QuestionType.DIVIDER));
                items.add(imagingQuestion);
                saveFieldCodes(selectedFormFieldForm, imagingValue);




                // INDEPENDENCY
                items.add(new FormQuestion(QuestionType.DIVIDER));
                // The independency helper also receives the form description, which is still
                // attached to the open realm at this point.
                FormFieldFactory.addIndependencyField(context, procedure, realm, items, form, formState.isValid() && procedure.getIndependencyLevel() == null);

                // COMMENTAIRE
                items.add(new FormQuestion(QuestionType.DIVIDER));
                items.add(new FormQuestion(QuestionType.LABEL, "comment_label", context.getResources().getString(R.string.formfield_label_comment), -1));
                // The comment is added as two items, a LABEL keyed "comment_label" and a TEXTAREA
                // keyed "remark" prefilled with procedure.getComment().
                items.add(new FormQuestion(QuestionType.TEXTAREA, "remark", (ArrayList) null, procedure.getComment()));

                // When the form is not editable, the list ends with the comment area.
                if(formState.isEditable()) {
                    // save button
                    items.add(new FormQuestion(QuestionType.BUTTON, "save", "", -1));
                }
            }

            // Reached whether or not a FormDescription was found, so the instance opened above is
            // closed on both paths.
            realm.close();
        }

        return items;
    }
}
