/*
 * Builds the ordered list of form questions for entering or editing a procedure, in this order: a
 * warning, a name text field, a category list limited to one specialisation, an external reference
 * text field, and a save button that is added only when the supplied form state reports the form
 * as editable. The constructor stores the prefilled values, and buildFormFields copies them into
 * the questions so the form opens showing the procedure's current name, category and reference.
 */
package com.renvelin.android.search;

import android.content.Context;

import com.renvelin.android.R;
import com.renvelin.android.database.RealmRepository;
import com.renvelin.android.models.ProcedureCategory;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.ui.form.callbacks.FormStateProvider;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.FormQuestion;
import com.renvelin.android.ui.form.model.QuestionType;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;

public class ProcedureFormBuilder {
    private final Context context;
    private String procedureName;
    private int categoryId;
    private String categoryName;
    private int specialisationId;
    private String externalRef;
    /**
     * Only buildFormFields reads this, to decide whether the save button is added.
     */
    FormStateProvider form;

    public ProcedureFormBuilder(Context context, String procedureName, int categoryId,
                                String categoryName, int specialisationId, String externalRef, FormStateProvider form)
    {
        this.context = context;
        this.procedureName = procedureName;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.specialisationId = specialisationId;
        this.externalRef = externalRef;
        this.form = form;

        // Get settings
        int subscriptionId = AppPreferences.getInstance(context).getInt("subscription_id");

        // Get model
        RealmRepository.getInstance().getSubscription(subscriptionId);
    }

    /**
     * Builds a new list on each call, so a caller can rebuild the form after changing state
     * without sharing question objects between builds. Dividers separate the name, category and
     * reference sections.
     */
    public ArrayList<FormQuestion> buildFormFields()
    {
        ArrayList<FormQuestion> fields = new ArrayList<FormQuestion>();

        // Get realm instance
        Realm realm = Realm.getDefaultInstance();

        // Add warning
        fields.add(new FormQuestion(QuestionType.WARNING));

        FormQuestion procedureNameField = new FormQuestion(QuestionType.TEXT, "procedure_name", context.getResources().getString(R.string.formfield_label_procedure), null, procedureName, true);

        fields.add(procedureNameField);
        fields.add(new FormQuestion(QuestionType.DIVIDER));

        // Build category list
        ArrayList<FormOption2> categorySelectionOptions;

        // A category id of zero or below means nothing is chosen, and the list question then gets
        // null selections. A positive id such as 7 becomes the single selection "7", which is the
        // string form used for the list's values.
        ArrayList<String> currentCategorySelections = null;

        if (categoryId > 0) {
            currentCategorySelections = new ArrayList<String>(Collections.singletonList(Integer.toString(categoryId)));
        }

        // The current category id is passed along with the specialisation, so the option list is
        // built with that category in mind.
        categorySelectionOptions = ProcedureCategory.getFormOptionsForSpecialisation(specialisationId, categoryId, false);

        fields.add(new FormQuestion(QuestionType.LIST, "category", context.getResources().getString(R.string.formfield_label_category), categorySelectionOptions, currentCategorySelections, categoryName, false, true));
        fields.add(new FormQuestion(QuestionType.DIVIDER));

        fields.add(new FormQuestion(QuestionType.TEXT, "procedure_external_ref", context.getResources().getString(R.string.formfield_label_external_reference), null, externalRef, true));

        if (form.isEditable()) {
            fields.add(new FormQuestion(QuestionType.BUTTON, "save", "", -1));
        }

        realm.close();

        return fields;
    }
}
