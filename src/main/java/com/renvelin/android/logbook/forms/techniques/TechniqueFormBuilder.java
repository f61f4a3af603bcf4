/*
 * Builds the ordered list of FormQuestions for a technique form. The list holds location, date,
 * category, technique and localization lists, quantity, independency level and a remark field,
 * separated by dividers, with a save row added when the FormStateProvider reports isEditable().
 * Each call opens its own Realm instance to look up the FormDescription by remote id and closes it
 * before returning. The provider's isValid() decides which required fields are flagged as missing.
 * As a side effect, the selected technique and localization codes are written back into the
 * technique's field code groups.
 */
package com.renvelin.android.logbook.forms.techniques;

import android.content.Context;
import android.text.TextUtils;

import com.renvelin.android.R;
import com.renvelin.android.models.FormDescription;
import com.renvelin.android.models.FormField;
import com.renvelin.android.models.Technique;
import com.renvelin.android.models.TechniqueCategory;
import com.renvelin.android.models.TechniqueDiscipline;
import com.renvelin.android.models.TechniqueType;
import com.renvelin.android.models.realm.RealmInt;
import com.renvelin.android.models.realm.RealmMapRealmIntList;
import com.renvelin.android.ui.form.callbacks.FormStateProvider;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.FormQuestion;
import com.renvelin.android.ui.form.model.QuestionType;
import com.renvelin.android.util.FormFieldFactory;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class TechniqueFormBuilder {
    private final Context context;
    private String countryId;
    /**
     * Queried during each build: isValid() for error marking and isEditable() for the save row.
     */
    private FormStateProvider listener;
    private final String remoteId;
    private final Technique technique;

    public TechniqueFormBuilder(Context context, String formRemoteId, Technique technique, String countryId, FormStateProvider formStateProvider) {
        this.context = context;
        this.remoteId = formRemoteId;
        this.technique = technique;
        this.countryId = countryId;
        this.listener = formStateProvider;
    }

    /**
     * Stores the selected codes on the technique under the given group key. A null list is
     * skipped, which leaves any existing group unchanged.
     */
    private void saveFieldCodes(String key, RealmList<RealmInt> fieldCodes) {
        if (fieldCodes != null) {
            technique.insertOrUpdateFormFieldCodesByGroup(key, fieldCodes);
        }
    }

    public ArrayList<FormQuestion> buildFormItems() {
        String formTechniqueLabel;
        String formLocalizationLabel;
        String formLocalizationKey;
        String categoryName;
        ArrayList<String> selectedCategoryKeys;
        String techniqueKey;
        RealmList<RealmInt> selectedTechniqueOptions;
        FormQuestion questionTechnique;
        RealmList<RealmInt> selectedLocalizationOptions;
        FormQuestion questionLocalization;
        int techniqueQty;
        ArrayList<FormQuestion> formitems = new ArrayList<FormQuestion>();
        Realm initRealm = null;
        FormDescription formDescription;

        // With no technique the method returns an empty list and opens no Realm. The try starts
        // only after the instance exists, so the finally block always has an instance to close.
        if (technique != null) {
            initRealm = Realm.getDefaultInstance();
            try {
            formDescription = initRealm.where(FormDescription.class).equalTo("remoteId", remoteId).findFirst();

            // When no FormDescription matches, the list stays empty.
            if (formDescription != null) {
                // Add the mandatory fields first
                FormFieldFactory.addLocationField(context, technique, initRealm, countryId, formitems, (listener.isValid() && technique.getLocation() == null));
                formitems.add(new FormQuestion(QuestionType.DIVIDER));
                FormFieldFactory.addDateField(context, technique,  initRealm, formitems, (listener.isValid() && technique.getDate() == null));
                formitems.add(new FormQuestion(QuestionType.DIVIDER));

                TechniqueType.getLabelByKey(formDescription.getTechniqueType(), "item");
                String formCategoryLabel = TechniqueDiscipline.getLabelByKey(formDescription.getTechniqueDiscipline(), "category");
                FormQuestion question;
                formTechniqueLabel = context.getResources().getString(R.string.formfield_label_technique);
                formLocalizationLabel = context.getResources().getString(R.string.formfield_label_localization);
                // Maps logical names such as "technique" and "localization" to the field keys for
                // this technique type's code.
                Map<String, String> formFieldKeys = FormField.getFormFieldKeysForForm(formDescription.getTechniqueType().getCode());
                RealmList<RealmMapRealmIntList> fieldCodesByGroup = technique.getFormFieldCodesByGroup();

                // Category of technique, set back from previous selection
                int techniqueCategoryId2 = technique.getTechniqueCategory() != null ? technique.getTechniqueCategory().getId() : 0;
                if (techniqueCategoryId2 > 0) {
                    selectedCategoryKeys = new ArrayList<String>(Collections.singletonList(Integer.toString(techniqueCategoryId2)));
                } else {
                    selectedCategoryKeys = null;
                }
                // When there is no category, or its name is empty, the display text is an empty
                // string.
                categoryName = technique.getTechniqueCategory() != null && !TextUtils.isEmpty(technique.getTechniqueCategory().getName()) ? technique.getTechniqueCategory().getName() : "";
                ArrayList<FormOption2> categories = TechniqueCategory.getFormOptionsForDiscipline(formDescription.getTechniqueDiscipline().getId(), techniqueCategoryId2, false);
                question = new FormQuestion(QuestionType.LIST, "category", formCategoryLabel, categories, selectedCategoryKeys, categoryName, Boolean.FALSE, Boolean.TRUE);
                formitems.add(question);

                // Techniques
                techniqueKey = formFieldKeys.get("technique");
                // Reads the selected options for this key from the technique's "formfield" code
                // groups. They are written back through saveFieldCodes once the question is added.
                selectedTechniqueOptions = FormField.getSelectedOptionsForFormFieldsByCode("formfield", fieldCodesByGroup, techniqueKey);
                questionTechnique = FormQuestion.createListQuestion( formTechniqueLabel, "formfield",  techniqueKey, selectedTechniqueOptions, Boolean.FALSE);
                formitems.add(new FormQuestion(QuestionType.DIVIDER));
                formitems.add(questionTechnique);
                saveFieldCodes(techniqueKey, selectedTechniqueOptions);

                // Localization
                formLocalizationKey = formFieldKeys.get("localization");
                selectedLocalizationOptions = FormField.getSelectedOptionsForFormFieldsByCode("formfield", fieldCodesByGroup, formLocalizationKey);
                questionLocalization = FormQuestion.createListQuestion( formLocalizationLabel, "formfield",  formLocalizationKey, selectedLocalizationOptions, Boolean.FALSE);
                formitems.add(new FormQuestion(QuestionType.DIVIDER));
                formitems.add(questionLocalization);
                saveFieldCodes(formLocalizationKey, selectedLocalizationOptions);

                // Qty
                techniqueQty = technique.getQty() > 0 ? technique.getQty() : 1;
                formitems.add(new FormQuestion(QuestionType.DIVIDER));
                formitems.add(new FormQuestion(QuestionType.TEXTNUMBER, "number", context.getResources().getString(R.string.formfield_label_qty), null, Integer.toString(techniqueQty), Boolean.TRUE));
                formitems.add(new FormQuestion(QuestionType.DIVIDER));

                // Add the optional fields

                // Level of Independence
                FormFieldFactory.addIndependencyField(context, technique, initRealm, formitems, formDescription, (listener.isValid() && technique.getIndependencyLevel() == null));

                // Add the remark field
                formitems.add(new FormQuestion(QuestionType.DIVIDER));
                formitems.add(new FormQuestion(QuestionType.LABEL, "comment_label", context.getResources().getString(R.string.formfield_label_comment), -1));
                formitems.add(new FormQuestion(QuestionType.TEXTAREA, "remark", (ArrayList) null, technique.getComment()));

                // Add the save button
                if (listener.isEditable() == true) {formitems.add(new FormQuestion(QuestionType.BUTTON, "save", "", -1));}
            }
            } finally {
                // Closes the per-call instance. Managed objects read through it, such as
                // formDescription, become unusable after this.
                initRealm.close();
            }
        }

        return formitems;
    }
}
