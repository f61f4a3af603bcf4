/*
 * Builds the FormQuestion list for procedure forms with a fixed layout: a procedure picker, method
 * and localization code lists, an optional quantity, the independency level and comments.
 * buildFormItems opens the default Realm, finds the FormDescription for remoteId and, after the
 * location and date fields, chooses a picker from the specialisation. When its auto-complete flag
 * is 1, the picker is one search field per stored sub-procedure, plus an add button when
 * multi-procedure is 1. Otherwise it is a category list and, if that category has names, a
 * procedure name list, both built from the first sub-procedure. Non-null method and localization
 * codes are stored back on the procedure before the Realm is closed.
 */
package com.renvelin.android.logbook.forms.procedures;

import android.content.Context;
import android.text.TextUtils;

import com.renvelin.android.R;
import com.renvelin.android.models.FormDescription;
import com.renvelin.android.models.FormField;
import com.renvelin.android.models.Procedure;
import com.renvelin.android.models.ProcedureCategory;
import com.renvelin.android.models.ProcedureName;
import com.renvelin.android.models.ProcedureSub;
import com.renvelin.android.models.realm.RealmInt;
import com.renvelin.android.models.realm.RealmMapRealmIntList;
import com.renvelin.android.ui.form.callbacks.FormStateProvider;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.FormQuestion;
import com.renvelin.android.ui.form.model.QuestionType;
import com.renvelin.android.util.FormFieldFactory;
import com.renvelin.android.util.ProcedureFormHelper;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Form for procedures that have a standard form structure
 *
 * - auto-complete or category + name
 * - method + localization
 * - comments
 *
 */
public class MethodFormItems {

    private final Context context;

    /**
     * Looked up against FormDescription.remoteId; with no match, nothing is built.
     */
    private final String remoteId;

    /**
     * Provides sub-procedures, quantity, comment and stored codes, and receives the code
     * write-backs; when it is null, the result is an empty list.
     */
    private final Procedure procedure;

    /**
     * Matters only in the category branch: when true, the category list opens expanded as long as
     * no category is selected.
     */
    private boolean categoryRequired;

    /**
     * Forwarded to FormFieldFactory.addLocationField.
     */
    private String location = null;

    /**
     * isValid() feeds the factory flags together with per-field null checks, and isEditable()
     * controls the save button.
     */
    private FormStateProvider formState;


    /**
     * Stores its arguments only; they are not checked until buildFormItems uses them.
     */
    public MethodFormItems(Context context, String remoteId, Procedure procedure, boolean categoryRequired, String location, FormStateProvider formState) {
        this.context = context;
        this.remoteId = remoteId;
        this.procedure = procedure;
        this.categoryRequired = categoryRequired;
        this.location = location;
        this.formState = formState;
    }

    /**
     * Save selected codes to realm
     * @param group Key of code group
     * @param codes Selected codes
     */
    private void saveFieldCodes(String group, RealmList<RealmInt> codes) {

        // Null codes skip the write, so a group the lookup could not resolve keeps its stored
        // value.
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

        // Returned empty when the procedure is null or the FormDescription is missing.
        ArrayList<FormQuestion> formItems = new ArrayList<>();

        if (procedure != null) {

            // Opened per call and closed on both branches below; the same instance goes to the
            // FormFieldFactory helpers.
            Realm realm = Realm.getDefaultInstance();

            // Find selected procedure
            FormDescription formDescription = realm.where(FormDescription.class)
                    .equalTo("remoteId", remoteId)
                    .findFirst();

            // Build form items
            if (formDescription != null) {
                // Only assigned in the category branch, where it holds the procedure's
                // sub-procedures.
                RealmList<ProcedureSub> procedures;

                // Get labels
                final String labelMethod = context.getResources().getString(R.string.formfield_label_method);
                final String labelLocalization = context.getResources().getString(R.string.formfield_label_localization);


                // Get form field keys
                Map<String, String> categories = FormField.getFormFieldKeysForForm(formDescription.getProcedureType().getCode());

                // Get saved formfield codes from procedure (realm -> RealmMapRealmIntList -> RealmList<RealmInt>)
                RealmList<RealmMapRealmIntList> selectedFieldOptions = procedure.getFormFieldCodesByGroup();

                // Reused for the method and localization lists, each value being saved before it
                // is overwritten.
                RealmList<RealmInt> selectedCodes;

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
                 * Auto complete
                 */
                if (formDescription.getProcedureSpecialisation().getAutoComplete() == 1) {

                    // Both a null and an empty sub-procedure list fall through to the single empty
                    // search field in the else branch.
                    if (procedure.getProcedures() != null && procedure.getProcedures().size() > 0) {
                        ProcedureSub curProcedure;
                        // Each stored sub-procedure gets a search field carrying its index; for
                        // example, two sub-procedures give fields 0 and 1, while the empty field
                        // in the else branch uses -1 and null name, category and other values.
                        for (int i = 0; i < procedure.getProcedures().size(); i++) {
                            // Get procedure
                            curProcedure = procedure.getProcedures().get(i);

                            // Set form fields by procedure
                            ProcedureFormHelper.createProcedureSearchField(context, formItems, curProcedure.getProcedureName(),
                                    curProcedure.getProcedureCategory(), curProcedure.getProcedureOther(), i, false);
                        }
                    } else {
                        // Set empty search field
                        ProcedureFormHelper.createProcedureSearchField(context, formItems, null, null, null, -1, false);
                    }

                    // Add procedure search field
                    if (formDescription.getProcedureSpecialisation().getMultiProcedure() == 1) {

                        // Add field to add new search field
                        formItems.add(new FormQuestion(QuestionType.ADD, "add_subprocedure", context.getResources().getString(R.string.formfield_label_add_subprocedure), -1));
                    }


                    /**
                     * Set procedure category + procedure name
                     */
                } else {
                    // Set category
                    ProcedureCategory category = null;
                    // Both stay null when there are no sub-procedures, which turns the ids below
                    // into 0.
                    ProcedureName procedureName = null;

                    // Fetch procedures of procedure (local scope)
                    procedures = procedure.getProcedures();

                    // Should just have one of category (we have no multi-procedure support here)
                    if (procedures != null && procedures.size() >= 1) {
                        // Fetch the procedure
                        category = procedures.get(0).getProcedureCategory();
                        // Only the first sub-procedure is read; further entries are not shown in
                        // this branch.
                        procedureName = procedures.get(0).getProcedureName();
                    }

                    // Set category/procedure
                    int currentProcedureCategoryId = (category != null ? category.getId() : 0);
                    // 0 means no selection; for example, a procedure without sub-procedures yields
                    // category id 0 and procedure id 0.
                    int currentProcedureId = (procedureName != null ? procedureName.getId() : 0);
                    // Queried even when the category id is 0; this result alone decides whether
                    // the procedure name list is added.
                    Boolean procedureNamesFound = ProcedureCategory.hasProcedureNames(currentProcedureCategoryId, false);

                    // Create selected category option
                    ArrayList<String> selectedCategoryOptions = null;

                    // The selection stays null rather than empty when no category is set, which
                    // the expanded check below relies on.
                    if (currentProcedureCategoryId > 0) {
                        selectedCategoryOptions = new ArrayList<>(Collections.singletonList(Integer.toString(currentProcedureCategoryId)));
                    }

                    // Create selected procedure name option
                    ArrayList<String> selectedProcedureNameOptions = null;

                    // Null when no procedure name was found, so the name list starts with nothing
                    // selected.
                    if (currentProcedureId > 0) {
                        selectedProcedureNameOptions = new ArrayList<>(Collections.singletonList(Integer.toString(currentProcedureId)));
                    }

                    // Build field
                    // Set label depending on specialization
                    String categoryLabel = "";

                    // The list's display value is the category name, or "" when there is no
                    // category or its name is empty.
                    if (category != null && !TextUtils.isEmpty(category.getName())) {
                        categoryLabel = category.getName();
                    }

                    // Options come from the form's specialisation id, with the current category id
                    // passed along.
                    ArrayList<FormOption2> categoryOptions = ProcedureCategory.getFormOptionsForSpecialisation(formDescription.getProcedureSpecialisation().getId(), currentProcedureCategoryId, false);

                    // Labelled with the pathology string; the last argument is true, marked in the
                    // code as has goto.
                    FormQuestion categoryList = new FormQuestion(
                            QuestionType.LIST,
                            "category",
                            context.getResources().getString(R.string.formfield_label_pathology),
                            categoryOptions,
                            selectedCategoryOptions, // Selected category options
                            categoryLabel, // Label
                            false,
                            true // has goto
                    );
                    // Expanded only when categoryRequired is true and no category is selected; for
                    // example, true with category id 0 opens it, while false always leaves it
                    // closed.
                    categoryList.setExpanded(categoryRequired ? (selectedCategoryOptions == null) : false);

                    // Add category list
                    formItems.add(categoryList);

                    // Check if user set categories before
                    Boolean categorySet = currentProcedureCategoryId > 0 ? true : false;

                    String procedureNameLabel = "";
                    // Same fallback as the category label: "" when there is no name or the name is
                    // empty.
                    if (procedureName != null && !TextUtils.isEmpty(procedureName.getName())) {
                        procedureNameLabel = procedureName.getName();
                    }

                    // Add procedure name list, if there are procedure names
                    if (procedureNamesFound) {
                        // Options are listed for the current category id, with the current
                        // procedure id passed along.
                        ArrayList<FormOption2> procedureNameOptions = ProcedureName.getFormOptionsForCategory(currentProcedureCategoryId, currentProcedureId, false);
                        // The last argument is categorySet, which is true exactly when the
                        // category id is above 0.
                        FormQuestion procedureNameList = new FormQuestion(
                                QuestionType.LIST,
                                "procedure",
                                context.getResources().getString(R.string.formfield_label_procedure),
                                procedureNameOptions,
                                selectedProcedureNameOptions, // Selected procedure name options
                                procedureNameLabel, // Label
                                false,
                                categorySet // Enable this field when category has been set before
                        );

                        // Add divider
                        formItems.add(new FormQuestion(QuestionType.DIVIDER));

                        // Add procedure name list
                        formItems.add(procedureNameList);

                    }

                }

                /*
                 * Method list
                 */
                String methodKey = categories.get("method");

                // Get selected options from realm
                selectedCodes = FormField.getSelectedOptionsForFormFieldsByCode("formfield", selectedFieldOptions, methodKey);

                // Method and localization lists use the "formfield" type string and follow the
                // picker in both branches.
                FormQuestion methodList = FormQuestion.createListQuestion(labelMethod, "formfield",
                        methodKey, selectedCodes, false);

                // Add divider
                formItems.add(new FormQuestion(QuestionType.DIVIDER));

                // Add list
                formItems.add(methodList);

                // Saves the method codes back under the method key when the lookup returned a
                // non-null list.
                saveFieldCodes(methodKey, selectedCodes);

                /*
                 * Localization list
                 */
                String localizationKey = categories.get("localization");

                // Get selected options from realm
                selectedCodes = FormField.getSelectedOptionsForFormFieldsByCode("formfield", selectedFieldOptions, localizationKey);

                // Built the same way as the method list, with false as the last argument.
                FormQuestion localizationList = FormQuestion.createListQuestion(labelLocalization, "formfield",
                        localizationKey, selectedCodes, false);

                // Add divider
                formItems.add(new FormQuestion(QuestionType.DIVIDER));

                // Add list
                formItems.add(localizationList);

                // Write-back for the localization key, following the same null rule.
                saveFieldCodes(localizationKey, selectedCodes);


                /**
                 * Process other formfields
                 */

                // Determine if we have Qty field
                if (formDescription.getProcedureSpecialisation().getHasAantalField()) {
                    // Shows the stored quantity when it is positive and 1 otherwise; for example,
                    // 0 shows "1" and 3 shows "3".
                    int asaClassification = procedure.getQty() > 0 ? procedure.getQty() : 1;

                    // Add divider
                    formItems.add(new FormQuestion(QuestionType.DIVIDER));

                    // Added only when the specialisation reports a quantity field, after its own
                    // divider; the value is passed as a string.
                    formItems.add(new FormQuestion(
                            QuestionType.TEXTNUMBER,
                            "number",
                            context.getResources().getString(R.string.formfield_label_qty),
                            null,
                            Integer.toString(asaClassification),
                            true
                    ));
                }

                /**
                 * Add divider
                 */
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
                // The comment area starts from the procedure's comment; the raw ArrayList cast
                // selects the overload for a null options argument.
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
                    // Present only on editable forms; read-only forms end with the comment area.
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

        // Items come back in insertion order, with dividers between groups.
        return formItems;
    }

}
