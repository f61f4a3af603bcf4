/*
 * Helpers shared by procedure forms. One builds the procedure search question with a combined
 * category label. The other applies a picker's result Intent to a Procedure, either replacing all
 * its sub-procedures or updating one of them.
 */
package com.renvelin.android.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renvelin.android.R;
import com.renvelin.android.models.Procedure;
import com.renvelin.android.models.ProcedureCategory;
import com.renvelin.android.models.ProcedureName;
import com.renvelin.android.models.ProcedureSub;
import com.renvelin.android.ui.form.model.FormQuestion;
import com.renvelin.android.ui.form.model.QuestionType;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;

public class ProcedureFormHelper {
    /**
     * Builds the procedure search question, adds it to items with an optional divider after it,
     * and returns it.
     */
    public static FormQuestion createProcedureSearchField(
            Context context, ArrayList<FormQuestion> items, ProcedureName procedureName,
            ProcedureCategory procedureCategory, String procedureOther, int sequence, boolean divider
    ) {


        int categoryId = (procedureCategory != null) ? procedureCategory.getId() : 0;
        ArrayList<String> categoryIds = categoryId > 0 ? new ArrayList<>(Collections.singletonList(Integer.toString(categoryId))) : null;
        String categoryName = procedureCategory != null && !TextUtils.isEmpty(procedureCategory.getName()) ? procedureCategory.getName() : "";

        // With a name chosen, the label becomes "Parent - Category" plus " – nameParent" when
        // ProcedureName.getParent yields one. For example, parent "Cardiac", category "Valve" and
        // name parent "Mitral" give "Cardiac - Valve – Mitral".
        if (procedureName != null) {
            String nameParent = ProcedureName.getParent(categoryId, procedureName.getId(), true);
            String parentName = procedureCategory != null && procedureCategory.getParent() != null && procedureCategory.getParent().getName() != null ? procedureCategory.getParent().getName() + " - " : "";
            categoryName = parentName + categoryName;

            if (nameParent != null) {
                categoryName += " – " + nameParent;
            }
        }
        int nameId = procedureName != null ? procedureName.getId() : 0;
        ArrayList<String> nameIds = nameId > 0 ? new ArrayList<>(Collections.singletonList(Integer.toString(nameId))) : null;
        String nameName = procedureName != null && !TextUtils.isEmpty(procedureName.getName()) ? procedureName.getName() : "";
        Boolean nameOther = procedureName != null ? procedureName.getOther() : false;
        String other = !TextUtils.isEmpty(procedureOther) ? procedureOther : "";


        // Names flagged as other show the user's free text, and all other names show their own
        // name.
        FormQuestion procedureFormQuestion = new FormQuestion(QuestionType.SEARCH, "procedure_search", context.getResources().getString(R.string.formfield_label_procedure), nameOther ? other : nameName, categoryName, sequence);
        items.add(procedureFormQuestion);
        if (divider) items.add(new FormQuestion(QuestionType.DIVIDER));
        return procedureFormQuestion;
    }

    /**
     * Applies a picker result to procedure and returns the same object. A subprocedure_index below
     * 0, or absent, replaces all sub-procedures with one new entry, while an index of 0 or more
     * edits that entry in place.
     */
    public static Procedure applyProcedureIntent(Intent intent, Procedure procedure) {
        Realm mRealm = Realm.getDefaultInstance();
        // A "procedure_name_to_add" extra marks a free-text entry. Without it, the result names an
        // existing ProcedureName by id.
        if (intent.getExtras().containsKey("procedure_name_to_add")) {
            int subIndex = intent.getIntExtra("subprocedure_index", -1);
            String procedureOther = intent.getStringExtra("procedure_name_to_add");
            int procedureCategoryId = intent.getIntExtra("procedure_category_id_to_add", 0);
            String externalRef = intent.getStringExtra("procedure_external_ref_to_add");

            ProcedureCategory procedureCategory = mRealm.where(ProcedureCategory.class)
                    .equalTo("id", procedureCategoryId)
                    .findFirst();

            if (subIndex < 0) {
                if (procedure.getProcedures() != null) {
                    // Replace mode clears the existing sub-procedures before the add calls build
                    // the new entry.
                    procedure.getProcedures().clear();
                }
                procedure.addProcedureCategoryToProcedureSub(procedureCategory);
                procedure.addProcedureOtherToProcedureSub(procedureOther);

            } else {
                procedure.getProcedures().get(subIndex).setProcedureCategory(procedureCategory);
                procedure.getProcedures().get(subIndex).setProcedureOther(procedureOther);
            }

            // An external reference is only stored when it is non-empty.
            if (externalRef != null && !externalRef.equals("")) {
                if (subIndex < 0) {
                    procedure.addExternalRefToProcedureSub(externalRef);
                } else {
                    procedure.getProcedures().get(subIndex).setExternalRef(externalRef);
                }
            }


            // Picks the category's "other" name: the first top-level name with getOther set, in
            // descending seq order. It stays null when the category has none.
            RealmResults<ProcedureName> procedureNameRealmResults = mRealm.where(ProcedureName.class)
                    .equalTo("procedureCategoryId", procedureCategoryId)
                    .isNull("parent")
                    .sort("seq", Sort.DESCENDING)
                    .findAll();
            ProcedureName procedureName = null;
            for (ProcedureName n : procedureNameRealmResults) {
                if (n.getOther()) {
                    procedureName = n;
                    break;
                }
            }
            if (subIndex < 0) {
                procedure.addProcedureNameToProcedureSub(procedureName);
            } else {
                procedure.getProcedures().get(subIndex).setProcedureName(procedureName);
            }
            mRealm.close();
            return procedure;
        } else {
            int subIndex = intent.getIntExtra("subprocedure_index", -1);
            int procedureNameId = intent.getIntExtra("procedure_id_to_add", 0);
            int procedureCategoryId = intent.getIntExtra("procedure_category_id_to_add", 0);

            ProcedureCategory procedureCategory = mRealm.where(ProcedureCategory.class)
                    .equalTo("id", procedureCategoryId)
                    .findFirst();

            if (subIndex < 0) {
                if (procedure.getProcedures() != null) {
                    procedure.getProcedures().clear();
                }
                procedure.addProcedureCategoryToProcedureSub(procedureCategory);
            } else {
                procedure.getProcedures().get(subIndex).setProcedureCategory(procedureCategory);
            }

            ProcedureName procedureName = mRealm.where(ProcedureName.class)
                    .equalTo("id", procedureNameId)
                    .findFirst();
            // The free text is cleared only when the chosen name is not itself an "other" name.
            // For an "other" name, any earlier free text is kept.
            if (procedureName != null && !procedureName.getOther()) {
                if (subIndex < 0) {
                    procedure.addProcedureOtherToProcedureSub(null);
                } else {
                    procedure.getProcedures().get(subIndex).setProcedureOther(null);
                }

            }
            if (subIndex < 0) {
                procedure.addProcedureNameToProcedureSub(procedureName);
            } else {
                procedure.getProcedures().get(subIndex).setProcedureName(procedureName);
            }
            // Closes the Realm instance opened at the start of this method before returning.
            mRealm.close();
            return procedure;
        }
    }
}
