/*
 * Builds the ordered list of form questions used to edit one technique record, after looking up
 * the form description by remote id in the default Realm. Questions follow a fixed order:
 * location, date, category list, an optional name list, an optional free-text "other", quantity,
 * independency level, a comment label with its text area, and a save button, with DIVIDER entries
 * between groups. Location, date and independency are marked required only when host.isValid() is
 * true and the technique's value is still null. The Realm opened here is passed to the
 * FormFieldFactory helpers and is closed both on the early return and at the end.
 */
package com.renvelin.android.logbook.forms.techniques;

import android.content.Context;
import android.text.TextUtils;

import com.renvelin.android.R;
import com.renvelin.android.models.FormDescription;
import com.renvelin.android.models.Technique;
import com.renvelin.android.models.TechniqueCategory;
import com.renvelin.android.models.TechniqueDiscipline;
import com.renvelin.android.models.TechniqueName;
import com.renvelin.android.models.TechniqueType;
import com.renvelin.android.ui.form.callbacks.FormStateProvider;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.FormQuestion;
import com.renvelin.android.ui.form.model.QuestionType;
import com.renvelin.android.util.FormFieldFactory;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;

public class TechniqueFormBuilder2
{
    private final Context context;
    private final String formRemoteId;
    private final Technique technique;
    /**
     * Passed through to the location field as an added label.
     */
    private String extraLabel;
    /**
     * Queried for isValid(), which sets several required flags, and for isEditable(), which
     * decides whether the save button is added.
     */
    private FormStateProvider host;

    public TechniqueFormBuilder2(Context context, String formRemoteId, Technique technique, String extraLabel, FormStateProvider host)
    {
        this.context = context;
        this.formRemoteId = formRemoteId;
        this.technique = technique;
        this.extraLabel = extraLabel;
        this.host = host;
    }

    public ArrayList<FormQuestion> buildFields() {
        ArrayList<FormQuestion> fields = new ArrayList<>();

        // A null technique returns an empty list before any Realm is opened, so nothing needs
        // closing.
        if (technique == null)
            return fields;

        final Realm realm = Realm.getDefaultInstance();
        final FormDescription formDesc = realm.where(FormDescription.class).equalTo("remoteId", formRemoteId).findFirst();

        // Without a stored description for this remote id there is no discipline to label fields
        // with, so the Realm is closed and an empty list is returned.
        if (formDesc == null) {
            realm.close();
            return fields;
        }

        // // LOCATION
        Boolean requiredLocation = (host.isValid() && technique.getLocation() == null);
        FormFieldFactory.addLocationField(context, technique, realm, extraLabel, fields, requiredLocation);

        fields.add(new FormQuestion(QuestionType.DIVIDER));

        // // DATE
        Boolean requiredDate = (host.isValid() && technique.getDate() == null);
        FormFieldFactory.addDateField(context, technique, realm, fields, requiredDate);

        fields.add(new FormQuestion(QuestionType.DIVIDER));

        // // CATEGORY
        final TechniqueDiscipline selectedDiscipline = formDesc.getTechniqueDiscipline();
        final String categoryLabel = TechniqueDiscipline.getLabelByKey(selectedDiscipline, "category");
        final Boolean requiredCategory = true;
        // 0 stands for "no category" and drives the checks below: no default selection, and the
        // name question is not required.
        int categoryId = (technique.getTechniqueCategory() != null) ? technique.getTechniqueCategory().getId() : 0;
        Boolean hasNameOptions = TechniqueCategory.hasTechniqueNames(categoryId, false);
        // The default selection is a one-element list holding the id as text; for example,
        // category 12 gives ["12"], and no category gives null.
        ArrayList<String> defaultCategories = (categoryId > 0) ? new ArrayList<>(Collections.singletonList(Integer.toString(categoryId))) : null;

        String categorySpinnerLabel = (technique.getTechniqueCategory() != null && ! TextUtils.isEmpty(technique.getTechniqueCategory().getName())) ? technique.getTechniqueCategory().getName() : "";
        ArrayList<FormOption2> categoryOptions = TechniqueCategory.getFormOptionsForDiscipline(formDesc.getTechniqueDiscipline().getId(), categoryId, false);
        FormQuestion formField = new FormQuestion(
                QuestionType.LIST, "category", categoryLabel, categoryOptions, defaultCategories, categorySpinnerLabel, false, requiredCategory
        );
        fields.add(formField);

        // // TECHNIQUE OR NAME
        final String nameLabel = TechniqueDiscipline.getLabelByKey(selectedDiscipline, "name");
        // The name question needs both a non-empty label from the discipline and names for the
        // current category (hasNameOptions above); if either is missing, it is left out.
        if (!TextUtils.isEmpty(nameLabel)) {
            int nameId = (technique.getTechniqueName() != null) ? technique.getTechniqueName().getId() : 0;
            ArrayList<String> defaultTechnique = (nameId > 0) ? new ArrayList<>(Collections.singletonList(Integer.toString(nameId))) : null;
            String techniqueSpinnerLabel = (technique.getTechniqueName() != null && ! TextUtils.isEmpty(technique.getTechniqueName().getName())) ? technique.getTechniqueName().getName() : "";
            // A name is required only after a category is chosen; with categoryId 0 it is
            // optional.
            final Boolean requiredName = (categoryId > 0);
            if (hasNameOptions) {
                ArrayList<FormOption2> techniqueOptions = TechniqueName.getFormOptionsForCategory(categoryId, nameId, false);
                fields.add(new FormQuestion(QuestionType.DIVIDER));
                formField = new FormQuestion(
                        QuestionType.LIST, "technique", nameLabel, techniqueOptions, defaultTechnique, techniqueSpinnerLabel, false, requiredName
                );
                fields.add(formField);
            }
        }

        // The free-text field appears when either the chosen category or the chosen name is
        // flagged as "other".
        Boolean otherVisible = (technique.getTechniqueCategory() != null && technique.getTechniqueCategory().getOther()) || ((technique.getTechniqueName() != null && technique.getTechniqueName().getOther()));
        if (otherVisible) {
            final String otherValue = (!TextUtils.isEmpty(technique.getTechniqueOther())) ? technique.getTechniqueOther() : "";
            // This label comes from the form's TechniqueType, not from the discipline that labels
            // category and name.
            final String otherLabel = TechniqueType.getLabelByKey(formDesc.getTechniqueType(), "categoryOther");
            fields.add(new FormQuestion(QuestionType.DIVIDER));
            formField = new FormQuestion(QuestionType.TEXT, "other", otherLabel, null, otherValue, true);
            fields.add(formField);
        }

        // Quantity shows 1 when the stored value is 0 or negative; a stored 3 shows "3".
        int numValue = (technique.getQty() > 0) ? technique.getQty() : 1;
        fields.add(new FormQuestion(QuestionType.DIVIDER));
        formField = new FormQuestion(QuestionType.TEXTNUMBER, "number",
                context.getResources().getString(R.string.formfield_label_qty), null,
                Integer.toString(numValue), true);
        fields.add(formField);

        // // INDEPENDENCY
        fields.add(new FormQuestion(QuestionType.DIVIDER));
        Boolean requiredIndependency = (host.isValid() && technique.getIndependencyLevel() == null);
        FormFieldFactory.addIndependencyField(context, technique, realm, fields, formDesc, requiredIndependency);

        fields.add(new FormQuestion(QuestionType.DIVIDER));

        // // COMMENT
        formField = new FormQuestion(QuestionType.LABEL, "comment_label", context.getResources().getString(R.string.formfield_label_comment), -1);
        fields.add(formField);
        // Casting null to ArrayList picks which FormQuestion constructor overload is called; the
        // text area is prefilled with the stored comment.
        formField = new FormQuestion(QuestionType.TEXTAREA, "remark", (ArrayList) null, technique.getComment());
        fields.add(formField);

        // SAVE BUTTON
        if (host.isEditable()) {
            formField = new FormQuestion(QuestionType.BUTTON, "save", "", -1);
            fields.add(formField);
        }

        // Closed only after every FormFieldFactory call that received this instance has returned.
        realm.close();

        return fields;
    }

}
