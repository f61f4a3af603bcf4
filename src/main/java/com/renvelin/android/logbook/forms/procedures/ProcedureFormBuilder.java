/*
 * Builds the ordered list of questions shown on a procedure logbook form, filling each answer from
 * the given Procedure. The constructor only stores settings; buildFormFields does all the work in
 * one pass inside a Realm instance that it closes afterwards. It looks up the form description by
 * remote id and appends location, date, supervisor, procedure search fields, approach, oncology,
 * supervision level, comment, confirmation checkbox and save button, with dividers between groups.
 * The host's validity flag decides which questions open expanded, and a resolved approach code is
 * written back into the procedure.
 */
package com.renvelin.android.logbook.forms.procedures;

import android.content.Context;
import android.text.TextUtils;

import com.renvelin.android.R;
import com.renvelin.android.database.RealmRepository;
import com.renvelin.android.models.ApproachOption;
import com.renvelin.android.models.FormDescription;
import com.renvelin.android.models.FormField;
import com.renvelin.android.models.Procedure;
import com.renvelin.android.models.ProcedureSpecialisation;
import com.renvelin.android.models.Supervisor;
import com.renvelin.android.models.realm.RealmInt;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.ui.form.callbacks.FormStateProvider;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.FormQuestion;
import com.renvelin.android.ui.form.model.OptionType;
import com.renvelin.android.ui.form.model.QuestionType;
import com.renvelin.android.util.FormFieldFactory;
import com.renvelin.android.util.ProcedureFormHelper;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProcedureFormBuilder {
    private final Context context;
    private final String formRemoteId;
    private final Procedure procedure;
    /**
     * Its isValid() result decides which questions open expanded, and its isEditable() result
     * decides whether a save button is added.
     */
    private final FormStateProvider formHost;
    private boolean readOnly;
    /**
     * When true, the location question is flagged whenever the procedure has no location, even if
     * the host is not valid.
     */
    private boolean requireLocation;
    private String locationRemoteId;

    public ProcedureFormBuilder(Context context, String formRemoteId,
                                Procedure procedure,
                                FormStateProvider formHost,
                                boolean editMode,
                                boolean readOnly,
                                boolean requireLocation,
                                String locationRemoteId) {
        this.context = context;
        this.formRemoteId = formRemoteId;
        this.procedure = procedure;
        this.formHost = formHost;
        this.readOnly = readOnly;
        this.requireLocation = requireLocation;
        this.locationRemoteId = locationRemoteId;

        int subscriptionId = AppPreferences.getInstance(context).getInt("subscription_id");
        RealmRepository.getInstance().getSubscription(subscriptionId);
    }


    /**
     * Stores codes under a group name in the procedure's form field codes; a null list is ignored,
     * so callers can pass a lookup result without checking it.
     */
    private void saveFieldCodes(String name, RealmList<RealmInt> realmList) {
        if (realmList != null) {
            procedure.insertOrUpdateFormFieldCodesByGroup(name, realmList);
        }
    }

    /**
     * Returns an empty list when the procedure is null or no FormDescription matches formRemoteId;
     * otherwise the question order here is the order shown on the form.
     */
    public ArrayList<FormQuestion> buildFormFields() {
        ArrayList<FormQuestion> formFields = new ArrayList<>();
        if (procedure != null) {
            // The Realm opened here is closed in the finally block, so every path out of the
            // lookup releases it.
            Realm realm = Realm.getDefaultInstance();
            try {
            FormDescription formDescription = realm.where(FormDescription.class)
                    .equalTo("remoteId", formRemoteId)
                    .findFirst();

            if (formDescription != null) {


                ArrayList<FormOption2> options;
                String selectedItem;

                // True only when the location is missing and either the host is valid or a
                // location is required; for example, requireLocation true with no location gives
                // true even if the host is not valid.
                boolean updateRequired = (formHost.isValid() && procedure.getLocation() == null) || (requireLocation && procedure.getLocation() == null);


                // The returned location string keys the supervisor lookup below; when it is null
                // the supervisor question gets no options.
                String location = FormFieldFactory.addLocationField(context, procedure, realm, locationRemoteId, formFields, updateRequired);

                formFields.add(new FormQuestion(QuestionType.DIVIDER));

                // The date question is flagged only when the host is valid and the procedure has
                // no date.
                FormFieldFactory.addDateField(context, procedure, realm, formFields, formHost.isValid() && procedure.getDate() == null);

                formFields.add(new FormQuestion(QuestionType.DIVIDER));

                Supervisor supervisor = Supervisor.getSupervisorFromRemoteId(location, procedure.getSupervisorId());
                // The name and id are filled only when a location, a supervisor id and a matching
                // Supervisor all exist; otherwise the name is "" and the id is null.
                selectedItem = (location != null && procedure.getSupervisorId() != null && supervisor != null ? supervisor.getName() : "");
                String supervisorId = (location != null && procedure.getSupervisorId() != null && supervisor != null ? new Integer(procedure.getSupervisorId()).toString() : null);

                // The current supervisor's remote id is passed so the option list can mark it;
                // with no location the list is empty.
                options = location == null ? new ArrayList() : Supervisor.getFormOptionsForLocation(location, procedure.getSupervisorId() != null && supervisor != null ? supervisor.getRemoteId() : null);

                // When supervisorId is null, the selected list holds one null element rather than
                // being empty.
                FormQuestion supervisorField = new FormQuestion(QuestionType.SUPERVISOR, "supervisor", context.getResources().getString(R.string.formfield_label_supervisor), options, new ArrayList<String>(Collections.singletonList(supervisorId)), selectedItem, false, true);
                formFields.add(supervisorField);
                // Opens expanded only when the host is valid, evaluation is requested and no
                // supervisor has been chosen yet.
                supervisorField.setExpanded(formHost.isValid() && procedure.getEvaluate() && procedure.getSupervisorId() == null);

                formFields.add(new FormQuestion(QuestionType.DIVIDER));

                if (procedure.getProcedures() != null && procedure.getProcedures().size() > 0) {
                    // One search field per stored subprocedure, with the loop index passed as the
                    // field's position.
                    for (int i = 0; i < procedure.getProcedures().size(); i++) {
                        FormQuestion procedureBaseField = ProcedureFormHelper.createProcedureSearchField(context, formFields, procedure.getProcedures().get(i).getProcedureName(), procedure.getProcedures().get(i).getProcedureCategory(), procedure.getProcedures().get(i).getProcedureOther(), i, true);
                        // Inside this branch the list is non-empty, so the condition is false and
                        // these fields start collapsed.
                        procedureBaseField.setExpanded(formHost.isValid() && (procedure.getProcedures() == null || procedure.getProcedures().size() <= 0));
                    }

                } else {

                    // With no subprocedures a single blank search field is added with index -1,
                    // and it opens expanded when the host is valid.
                    FormQuestion procedureBaseField = ProcedureFormHelper.createProcedureSearchField(context, formFields, null, null, null, -1, true);
                    procedureBaseField.setExpanded(formHost.isValid() && (procedure.getProcedures() == null || procedure.getProcedures().size() <= 0));

                }


                // The add-subprocedure button appears only when the form's specialisation has
                // multiProcedure equal to 1.
                if (formDescription.getProcedureSpecialisation().getMultiProcedure() == 1) {
                    formFields.add(new FormQuestion(QuestionType.ADD, "add_subprocedure", context.getResources().getString(R.string.formfield_label_add_subprocedure), -1));
                }


                // The approach question is built only when the procedure's specialisation exists
                // and offers an approach marked available.
                ProcedureSpecialisation spec = realm.where(ProcedureSpecialisation.class).equalTo("id", procedure.getProcedureSpecialisationId()).findFirst();
                if (spec != null && spec.getApproach() != null && spec.getApproach().isAvailable()) {
                    RealmList<RealmInt> selectedApproach = FormField.getSelectedOptionsForFormFieldsByCode("approach", procedure.getFormFieldCodesByGroup(), "approach");
                    ArrayList<FormOption2> formApproachOptions = new ArrayList<FormOption2>();
                    int defaultOptionVal = -1;
                    // If several options are flagged default, the last one wins because each match
                    // overwrites the value.
                    for (int i = 0; i < spec.getApproach().getOptions().size(); i++) {
                        ApproachOption o = spec.getApproach().getOptions().get(i);
                        if (o.isDefault())
                            defaultOptionVal = o.getCode();
                    }
                    // A stored approach overrides the default; for example, options 10 (default)
                    // and 20 with stored 20 select 20, and with nothing stored they select 10.
                    if (selectedApproach != null && !selectedApproach.isEmpty()) {
                        defaultOptionVal = selectedApproach.get(0).getVal();
                    } else if (defaultOptionVal < 0) {
                        defaultOptionVal = -1;
                    }

                    for (int i = 0; i < spec.getApproach().getOptions().size(); i++) {
                        ApproachOption o = spec.getApproach().getOptions().get(i);
                        // Each option is marked selected when its code equals the resolved value;
                        // with value -1 no option is marked.
                        FormOption2 formOption = new FormOption2(OptionType.DEFAULT, Integer.toString(o.getCode()), o.getName(), false, true, defaultOptionVal == o.getCode());
                        formApproachOptions.add(formOption);
                    }

                    ArrayList<String> selectedOptionCodes = new ArrayList<>();
                    // When no code was resolved, the selected list stays empty and the answer
                    // value passed below is null.
                    if (defaultOptionVal >= 0) {
                        selectedOptionCodes.add(Integer.toString(defaultOptionVal));
                    }
                    FormQuestion field2 = new FormQuestion(QuestionType.TOGGLE, "approach", context.getResources().getString(R.string.formfield_label_approach)
                            , formApproachOptions
                            , selectedOptionCodes
                            , defaultOptionVal >= 0 ? Integer.toString(defaultOptionVal) : null, true);
                    formFields.add(field2);
                    // Writes the resolved code back into the procedure, so a default shown on the
                    // form is also stored as the answer.
                    if (defaultOptionVal >= 0) {
                        RealmList<RealmInt> vals = new RealmList<RealmInt>();
                        vals.add(new RealmInt(defaultOptionVal));
                        saveFieldCodes("approach", vals);
                        System.out.println("updated in descr to " + Integer.toString(defaultOptionVal));
                    }

                    formFields.add(new FormQuestion(QuestionType.DIVIDER));
                }

                // Maps the nullable hasCancer flag to "1" for true, "0" for false and "-1" for
                // unknown, matching the three option codes below.
                String radioval = procedure.getHasCancer() != null
                        ? procedure.getHasCancer() ? "1" : "0"
                        : "-1";

                ArrayList radioGroupOptions = new ArrayList(Collections.singletonList(radioval));
                ArrayList<FormOption2> options5 = new ArrayList<>();
                options5.add(new FormOption2(OptionType.DEFAULT, "1", context.getResources().getString(R.string.formoption_yes), false, true, radioval.equals("1")));
                options5.add(new FormOption2(OptionType.DEFAULT, "0", context.getResources().getString(R.string.formoption_no), false, true, radioval.equals("0")));
                options5.add(new FormOption2(OptionType.DEFAULT, "-1", context.getResources().getString(R.string.formoption_unknown), false, true, radioval.equals("-1")));

                formFields.add(new FormQuestion(QuestionType.TOGGLE, "oncology", context.getResources().getString(R.string.formfield_label_oncology), options5, radioGroupOptions, radioval, true));
                formFields.add(new FormQuestion(QuestionType.DIVIDER));

                String independencyVal = procedure.getIndependencyLevel();

                // With no stored level the selected list is null, not empty.
                ArrayList<String> selectedValues2 = independencyVal == null ? null : new ArrayList(Collections.singletonList(independencyVal));
                ArrayList<FormOption2> options2 = new ArrayList<>();
                // Options come from the specialisation's comma-separated level list; an empty or
                // null list leaves the question with no options.
                if (!TextUtils.isEmpty(formDescription.getProcedureSpecialisation().getIndependencyLevels())) {
                    List<String> values = Arrays.asList(formDescription.getProcedureSpecialisation().getIndependencyLevels().split(","));

                    // With no stored level the first listed value is highlighted, though the
                    // question's selected list and value stay null; for example, "1,2,3,4" marks
                    // option "1".
                    String selected = procedure.getIndependencyLevel() != null
                            ? procedure.getIndependencyLevel()
                            : values.get(0);

                    for (String v : values) {
                        options2.add(new FormOption2(OptionType.DEFAULT, v, v, false, true, v.equals(selected)));
                    }
                }

                FormQuestion field = new FormQuestion(QuestionType.TOGGLE, "independencylevel", context.getResources().getString(R.string.formfield_label_level_supervision), options2, selectedValues2, independencyVal, true);
                // Opens expanded only when the host is valid and no level has been stored.
                field.setExpanded(formHost.isValid() && procedure.getIndependencyLevel() == null);
                formFields.add(field);


                // Codes "1" to "4" map to scores 0 to 3; a null or any other code leaves -1, so no
                // description row is added.
                String code = procedure.getIndependencyLevel();
                int score = -1;
                if (code != null) {
                    switch (code) {
                        case "1":
                            score = 0;
                            break;
                        case "2":
                            score = 1;
                            break;
                        case "3":
                            score = 2;
                            break;
                        case "4":
                            score = 3;
                            break;
                    }
                }

                // Adds a row with the title and short subtitle for the stored level, placed
                // directly after the level question.
                switch (score) {
                    case 0:
                        formFields.add(new FormQuestion(QuestionType.DESCRIPTION, "level_supervision_description", context.getResources().getString(R.string.score_1), context.getResources().getString(R.string.score_1_sub_short)));
                        break;
                    case 1:
                        formFields.add(new FormQuestion(QuestionType.DESCRIPTION, "level_supervision_description", context.getResources().getString(R.string.score_2), context.getResources().getString(R.string.score_2_sub_short)));
                        break;
                    case 2:
                        formFields.add(new FormQuestion(QuestionType.DESCRIPTION, "level_supervision_description", context.getResources().getString(R.string.score_3), context.getResources().getString(R.string.score_3_sub_short)));
                        break;
                    case 3:
                        formFields.add(new FormQuestion(QuestionType.DESCRIPTION, "level_supervision_description", context.getResources().getString(R.string.score_4), context.getResources().getString(R.string.score_4_sub_short)));
                        break;
                }

                formFields.add(new FormQuestion(QuestionType.DIVIDER));
                formFields.add(new FormQuestion(QuestionType.LABEL, "comment_label", context.getResources().getString(R.string.formfield_label_comment), -1));
                // The free-text remark is pre-filled with the procedure's stored comment.
                formFields.add(new FormQuestion(QuestionType.TEXTAREA, "remark", (ArrayList) null, procedure.getComment()));

                formFields.add(new FormQuestion(QuestionType.DIVIDER));
                // The confirmation box is ticked from the procedure's evaluate flag and is enabled
                // unless the form is read-only.
                formFields.add(new FormQuestion(QuestionType.CHECKBOX, "checkbox_supervisor", context.getResources().getString(R.string.supervisor_confirm), -1, procedure.getEvaluate(), !readOnly));
                // The save button is added only when the host reports the form as editable.
                if (formHost.isEditable()) {
                    formFields.add(new FormQuestion(QuestionType.BUTTON, "save", "", -1));
                }

            }
            } finally {
                // Runs whether or not a FormDescription was found, and also when an exception is
                // thrown while building.
                realm.close();
            }
        }


        // The caller receives the list even if it is empty, so it must handle a form with no
        // questions.
        return formFields;
    }
}
