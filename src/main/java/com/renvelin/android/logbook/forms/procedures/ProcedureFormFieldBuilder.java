/*
 * Builds the ordered list of form questions for a procedure record, prefilled from that record, in
 * the same way as the patient variant but without age, gender and independency fields. buildFields
 * looks up the FormDescription matching remoteId in the default Realm and appends location, date,
 * the procedure selection, an optional quantity, oncology, comment and, when editable, a save
 * button, separated by DIVIDER entries. The specialisation's autoComplete flag chooses between
 * per-sub-procedure search fields and a category list with a name list and/or free-text other
 * field. The constructor also reads the stored subscription_id preference and asks RealmRepository
 * for that subscription.
 */
package com.renvelin.android.logbook.forms.procedures;

import android.content.Context;
import android.text.TextUtils;

import com.renvelin.android.R;
import com.renvelin.android.database.RealmRepository;
import com.renvelin.android.models.FormDescription;
import com.renvelin.android.models.Procedure;
import com.renvelin.android.models.ProcedureCategory;
import com.renvelin.android.models.ProcedureName;
import com.renvelin.android.models.ProcedureSpecialisation;
import com.renvelin.android.models.ProcedureSub;
import com.renvelin.android.models.ProcedureType;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.ui.form.callbacks.FormStateProvider;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.FormQuestion;
import com.renvelin.android.ui.form.model.OptionType;
import com.renvelin.android.ui.form.model.QuestionType;
import com.renvelin.android.util.FormFieldFactory;
import com.renvelin.android.util.ProcedureFormHelper;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Each buildFields call reads Realm again and returns a new list; no state is carried between
 * calls.
 */
public class ProcedureFormFieldBuilder {

    private final Context context;
    /**
     * Selects the FormDescription by its remoteId; with no match the returned list is empty.
     */
    private final String remoteId;
    private final Procedure procedure;
    /**
     * Only consulted for the category list: true with no saved category makes that list start
     * expanded.
     */
    private boolean required;
    private String selectedValue;
    private FormStateProvider formSettings;

    public ProcedureFormFieldBuilder(Context context, String remoteId, Procedure procedure, boolean required, String selectedQuestionKey, FormStateProvider formStateProvider) {
        this.context = context;
        this.remoteId = remoteId;
        this.procedure = procedure;
        this.required = required;
        this.selectedValue = selectedQuestionKey;
        this.formSettings = formStateProvider;

        // A missing preference is read through AppPreferences, so the id passed on depends on that
        // class's default.
        AppPreferences settings = AppPreferences.getInstance(context);
        int subId = settings.getInt("subscription_id");
        RealmRepository.getInstance().getSubscription(subId);
    }

    public ArrayList<FormQuestion> buildFields() {

        // Stays empty for a null procedure or unmatched remoteId, so the caller never receives
        // null.
        ArrayList<FormQuestion> formFields = new ArrayList<>();

        if (procedure != null) {

            // Opened per call and closed once all fields are built; helpers that take realm must
            // run before that close.
            Realm realm = Realm.getDefaultInstance();
            FormDescription formDescription = realm.where(FormDescription.class).equalTo("remoteId", remoteId).findFirst();

            if (formDescription != null) {

                // every procedure form has a location field and a date field
                FormFieldFactory.addLocationField(context, procedure, realm, selectedValue, formFields, formSettings.isValid() && procedure.getLocation() == null);

                formFields.add(new FormQuestion(QuestionType.DIVIDER));

                // The flag is true only when the provider reports isValid and the record has no
                // date; the location flag is built the same way from getLocation().
                FormFieldFactory.addDateField(context, procedure, realm, formFields, formSettings.isValid() && procedure.getDate() == null);

                // Fetched for every layout but only used in the list layout, where an empty label
                // is replaced by the generic category string.
                String labelCategoryField = ProcedureSpecialisation.getLabelByKey(formDescription.getProcedureSpecialisation(), "category");

                formFields.add(new FormQuestion(QuestionType.DIVIDER));

                // autoComplete 1 gives search fields; any other value uses category and name
                // lists.
                if (formDescription.getProcedureSpecialisation().getAutoComplete() == 1) {

                    if (procedure.getProcedures() != null && procedure.getProcedures().size() > 0) {

                        // Each saved sub-procedure gets its own search field tagged with its
                        // position; an empty list instead yields one blank field tagged -1.
                        for (int i = 0; i < procedure.getProcedures().size(); i++) {
                            ProcedureSub subProcedure = procedure.getProcedures().get(i);
                            ProcedureFormHelper.createProcedureSearchField(context, formFields, subProcedure.getProcedureName(), subProcedure.getProcedureCategory(), subProcedure.getProcedureOther(), i, false);
                        }

                    } else {
                        ProcedureFormHelper.createProcedureSearchField(context, formFields, null, null, null, -1, false);
                    }
                    // The ADD row exists only in the search layout and only when multiProcedure is
                    // 1.
                    if (formDescription.getProcedureSpecialisation().getMultiProcedure() == 1) {
                        formFields.add(new FormQuestion(QuestionType.ADD, "add_subprocedure", context.getResources().getString(R.string.formfield_label_add_subprocedure), -1));
                    }

                } else {

                    // check for saved values
                    ProcedureCategory procedureCategory = null;
                    ProcedureName procedureName = null;
                    String otherName = null;

                    // Only the first saved sub-procedure prefills the lists; later entries are not
                    // shown in this layout.
                    if (procedure.getProcedures() != null && procedure.getProcedures().size() >= 1) {
                        procedureCategory = procedure.getProcedures().get(0).getProcedureCategory();
                        procedureName = procedure.getProcedures().get(0).getProcedureName();
                        otherName = procedure.getProcedures().get(0).getProcedureOther();
                    }
                    // category
                    int categoryId = procedureCategory != null ? procedureCategory.getId() : 0;

                    Boolean hasNames = ProcedureCategory.hasProcedureNames(categoryId, false);

                    // Left null when no category is selected, which together with required expands
                    // the category list.
                    ArrayList<String> categories = null;
                    if (categoryId > 0) {
                        categories = new ArrayList<>(Collections.singletonList(Integer.toString(categoryId)));
                    }
                    String categoryValue = "";
                    if (procedureCategory != null && !TextUtils.isEmpty(procedureCategory.getName())) {
                        categoryValue = procedureCategory.getName();
                    }
                    ArrayList<FormOption2> categoryOptions = ProcedureCategory.getFormOptionsForSpecialisation(formDescription.getProcedureSpecialisation().getId(), categoryId, false);

                    if (TextUtils.isEmpty(labelCategoryField)) {
                        labelCategoryField = context.getResources().getString(R.string.formfield_label_category);
                    }
                    FormQuestion categoryFormField = new FormQuestion(QuestionType.LIST, "category", labelCategoryField, categoryOptions, categories, categoryValue, false, true);

                    categoryFormField.setExpanded(required && categories == null);

                    formFields.add(categoryFormField);

                    // procedure name
                    int procedureId = procedureName != null ? procedureName.getId() : 0;
                    ArrayList<String> procedures = null;
                    if (procedureId > 0) {
                        procedures = new ArrayList<>(Collections.singletonList(Integer.toString(procedureId)));
                    }
                    String procedureValue = "";
                    if (procedureName != null && !TextUtils.isEmpty(procedureName.getName())) {
                        procedureValue = procedureName.getName();
                    }
                    // e.g. a saved category with id 12 enables the name list; id 0 shows it
                    // disabled.
                    Boolean procedureEnabled = (categoryId > 0);
                    if (hasNames) {
                        ArrayList<FormOption2> procedureOptions = ProcedureName.getFormOptionsForCategory(categoryId, procedureId, false);

                        formFields.add(new FormQuestion(QuestionType.DIVIDER));
                        formFields.add(new FormQuestion(QuestionType.LIST, "procedure", context.getResources().getString(R.string.formfield_label_procedure), procedureOptions, procedures, procedureValue, false, procedureEnabled));
                    }

                    // 'other'
                    Boolean hasOtherField = (!hasNames) || ((procedureName != null) && procedureName.getOther());

                    if (hasOtherField) {
                        String otherValue = "";
                        if (!TextUtils.isEmpty(otherName)) {
                            otherValue = otherName;
                        }
                        // The other field's label comes from the procedure type, not the
                        // specialisation.
                        String labelOtherField = ProcedureType.getLabelByKey(formDescription.getProcedureType(), "categoryOther");

                        formFields.add(new FormQuestion(QuestionType.DIVIDER));
                        formFields.add(new FormQuestion(QuestionType.TEXT, "other", labelOtherField, null, otherValue, true));
                    }
                }

                // aantal
                if (formDescription.getProcedureSpecialisation().getHasAantalField()) {

                    int qty = 1;
                    // Zero or negative stored quantities are shown as 1.
                    if (procedure.getQty() > 0) qty = procedure.getQty();

                    formFields.add(new FormQuestion(QuestionType.DIVIDER));
                    formFields.add(new FormQuestion(QuestionType.TEXTNUMBER, "number", context.getResources().getString(R.string.formfield_label_qty), null, Integer.toString(qty), true));
                }

                formFields.add(new FormQuestion(QuestionType.DIVIDER));


                // oncologie
                String onckValue = "-1";

                // null hasCancer keeps "-1", otherwise true gives "1" and false gives "0",
                // matching exactly one of the option keys below.
                if (procedure.getHasCancer() != null) {
                    onckValue = (procedure.getHasCancer() ? "1" : "0");
                }
                ArrayList<String> onckValues = new ArrayList<>(Collections.singletonList(onckValue));

                ArrayList<FormOption2> oncologyOptions = new ArrayList<>();
                oncologyOptions.add(new FormOption2(OptionType.DEFAULT, "1", context.getResources().getString(R.string.formoption_yes), false, true, (onckValue.equals("1") ? true : false)));
                oncologyOptions.add(new FormOption2(OptionType.DEFAULT, "0", context.getResources().getString(R.string.formoption_no), false, true, (onckValue.equals("0") ? true : false)));
                oncologyOptions.add(new FormOption2(OptionType.DEFAULT, "-1", context.getResources().getString(R.string.formoption_unknown), false, true, (onckValue.equals("-1") ? true : false)));

                formFields.add(new FormQuestion(QuestionType.TOGGLE, "oncology", context.getResources().getString(R.string.formfield_label_oncology), oncologyOptions, onckValues, onckValue, true));


                formFields.add(new FormQuestion(QuestionType.DIVIDER));

                // comment
                formFields.add(new FormQuestion(QuestionType.LABEL, "comment_label", context.getResources().getString(R.string.formfield_label_comment), -1));
                // The cast disambiguates the null list argument so the overload taking a list is
                // chosen; the stored comment becomes the value.
                formFields.add(new FormQuestion(QuestionType.TEXTAREA, "remark", (ArrayList<String>) null, procedure.getComment()));

                // buttons
                if (formSettings.isEditable()) {
                    // Only editable forms get the save button, placed last in the list.
                    formFields.add(new FormQuestion(QuestionType.BUTTON, "save", "", -1));
                }
            }
            // Runs even when no description matched, after every Realm-backed lookup has finished.
            realm.close();
        }
        return formFields;
    }
}
