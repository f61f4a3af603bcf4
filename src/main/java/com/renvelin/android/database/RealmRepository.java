/*
 * Stores server data in the default Realm database and reads it back through one shared instance
 * returned by getInstance. The bulk saves for evaluations, procedures and techniques first delete
 * every stored row that has no pending local flag. They then give each incoming object the
 * objectId of a matching stored row, found by remote id, id or objectId, before the upsert.
 * Category and name lists are saved in two passes: parents first, then their children linked back
 * to the parent. The edit methods change one stored procedure or evaluation and set its
 * flaggedForUpdate, so the next bulk save keeps that row instead of deleting it. Every method
 * opens its own Realm instance and closes it before returning.
 */
package com.renvelin.android.database;

import com.renvelin.android.models.Approach;
import com.renvelin.android.models.ApproachOption;
import com.renvelin.android.models.Country;
import com.renvelin.android.models.Evaluation;
import com.renvelin.android.models.EvaluationAssistant;
import com.renvelin.android.models.EvaluationAttachment;
import com.renvelin.android.models.EvaluationFormValue;
import com.renvelin.android.models.FormDescription;
import com.renvelin.android.models.FormField;
import com.renvelin.android.models.FormStructure;
import com.renvelin.android.models.Location;
import com.renvelin.android.models.OverviewItem;
import com.renvelin.android.models.Procedure;
import com.renvelin.android.models.ProcedureCategory;
import com.renvelin.android.models.ProcedureName;
import com.renvelin.android.models.ProcedureOtherResponse;
import com.renvelin.android.models.ProcedureSub;
import com.renvelin.android.models.Subscription;
import com.renvelin.android.models.Supervisor;
import com.renvelin.android.models.Technique;
import com.renvelin.android.models.TechniqueCategory;
import com.renvelin.android.models.TechniqueName;
import com.renvelin.android.models.User;
import com.renvelin.android.retrofit.models.FormStructureResponse;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Holds no fields besides the singleton, so each call works only on the default Realm and on its
 * arguments.
 */
public class RealmRepository {

    private static RealmRepository instance;

    /**
     * The first call creates the instance and later calls return that same object. The check is
     * not synchronized.
     */
    public static RealmRepository getInstance() {
        if (instance == null) {
            instance = new RealmRepository();
        }
        return instance;
    }

    /**
     * Removes every stored Country and writes the given list in one transaction, so readers never
     * see a half-replaced table. An empty list leaves no countries at all.
     */
    public void replaceCountries(final List<Country> items) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            // The delete runs inside the same transaction as the inserts. If an insert throws,
            // Realm rolls back and the old countries survive.
            realm.where(Country.class).findAll().deleteAllFromRealm();
            for (Country item : items) {
                realm.copyToRealmOrUpdate(item);
            }
        });
        realm.close();
    }

    /**
     * Replaces the stored evaluations with the server list while keeping local edits and pending
     * uploads. The item's module must not be null, and getFormValues must not be null. Items
     * outside the assessments module also need a non-null remoteId, because each of these is
     * dereferenced without a check.
     */
    public void saveEvaluations(int userId, ArrayList<Evaluation> evaluations) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            // This deletes unflagged evaluations for every user, not just userId. Because it runs
            // before the loop, the local-copy lookups below can only find rows flagged for update.
            realm.where(Evaluation.class).equalTo("isFlaggedForUpdate", false).findAll().deleteAllFromRealm();
            for (Evaluation item : evaluations) {
                // Remote ids are lowercased so they match stored ids, which are written in
                // lowercase too. For example, "AB12-CD" is stored and searched as "ab12-cd".
                if (item.getRemoteId() != null && !item.getRemoteId().equals("")) {
                    item.setRemoteId(item.getRemoteId().toLowerCase());
                }
                Evaluation localSavedCopyReference = null;


                // Assessments are matched by id and userId, while every other module is matched by
                // the lowercased remoteId and userId.
                if (item.getModule().equals("assessments")) {
                    localSavedCopyReference = realm.where(Evaluation.class).equalTo("id", item.getId()).equalTo("userId", userId).findFirst();
                } else {
                    localSavedCopyReference = realm.where(Evaluation.class).equalTo("remoteId", item.getRemoteId().toLowerCase()).equalTo("userId", userId).findFirst();
                }
                if (localSavedCopyReference != null) {
                    // The stored row's objectId is copied onto the incoming item, so the
                    // insertOrUpdate below writes to that stored identity.
                    item.setObjectId(localSavedCopyReference.getObjectId());
                }

                // An assessment with no remote id takes the remote id of its local copy when there
                // is one. Otherwise it gets a fresh random UUID. Example: an incoming assessment
                // with remoteId "" whose local copy has "ABC-1" is saved with "abc-1".
                if (item.getModule().equals("assessments") && (item.getRemoteId() == null || item.getRemoteId().equals(""))) {
                    if (localSavedCopyReference != null && localSavedCopyReference.getRemoteId() != null && !localSavedCopyReference.getRemoteId().equals("")) {
                        // Reuse the remote id of the local copy
                        item.setRemoteId(localSavedCopyReference.getRemoteId().toLowerCase());
                    } else {
                        //Set remote Id
                        item.setRemoteId(UUID.randomUUID().toString());
                    }
                }

                // Nested Location, EvaluationAssistant and attachment objects get the objectId of
                // their stored counterparts the same way, matched by remoteId or subscriptionId.
                // This lets the upsert reuse the existing rows.
                if (item.getLocation() != null) {
                    Location locationObject = realm.where(Location.class).equalTo("remoteId", item.getLocation().getRemoteId()).findFirst();
                    if (locationObject != null) {
                        item.getLocation().setObjectId(locationObject.getObjectId());
                    }
                }

                if (item.getAssistant() != null) {
                    EvaluationAssistant assistant = realm.where(EvaluationAssistant.class).equalTo("subscriptionId", item.getAssistant().getSubscriptionId()).findFirst();
                    if (assistant != null) {
                        item.getAssistant().setObjectId(assistant.getObjectId());
                    }
                }

                if (item.getAttachments() != null) {
                    for (int j = 0; j < item.getAttachments().size(); j++) {
                        EvaluationAttachment newAttachment = item.getAttachments().get(j);
                        EvaluationAttachment oldAttachment = realm.where(EvaluationAttachment.class).equalTo("remoteId", newAttachment.getRemoteId()).findFirst();

                        if (oldAttachment != null) {
                            newAttachment.setObjectId(oldAttachment.getObjectId());

                        }
                    }
                }

                // Keep local attachments that have not been uploaded yet
                if (localSavedCopyReference != null && localSavedCopyReference.getAttachments() != null && item.getAttachments() != null) {
                    for (int i = 0; i < localSavedCopyReference.getAttachments().size(); i++) {
                        if (!localSavedCopyReference.getAttachments().get(i).isUploaded() && localSavedCopyReference.getAttachments().get(i).isLocal() && localSavedCopyReference.getAttachments().get(i).getRemoteId() <= 0 && !localSavedCopyReference.getAttachments().get(i).isNeedsToBeDeleted()) {
                            boolean isFound = false;
                            // This objectId scan stops a pending attachment from being added twice
                            // when the server list already contains it.
                            for (int j = 0; j < item.getAttachments().size(); j++) {
                                if (item.getAttachments().get(j).getObjectId().equals(localSavedCopyReference.getAttachments().get(i).getObjectId())) {
                                    isFound = true;
                                    break;
                                }
                            }
                            if (!isFound) {
                                System.out.println("XXX3 COPIED LOCAL BECAUSE failed to upload");
                                item.getAttachments().add(localSavedCopyReference.getAttachments().get(i));
                            }
                        }
                    }
                }


                // Locations and supervisors inside each form value are resolved to stored
                // objectIds by remoteId before the evaluation is written.
                for (int i = 0; i < item.getFormValues().size(); i++) {
                    Location location = item.getFormValues().get(i).getLocationValue();
                    if (location != null) {
                        Location locationObject = realm.where(Location.class).equalTo("remoteId", location.getRemoteId()).findFirst();
                        if (locationObject != null) {
                            location.setObjectId(locationObject.getObjectId());
                        }
                    }

                    Supervisor supervisor = item.getFormValues().get(i).getSupervisorValue();
                    if (supervisor != null) {
                        Supervisor supervisorObject = realm.where(Supervisor.class).equalTo("remoteId", supervisor.getRemoteId()).findFirst();
                        if (supervisorObject != null) {
                            supervisor.setObjectId(supervisorObject.getObjectId());
                        }
                    }
                }
                // insertOrUpdate writes the whole object graph of the evaluation, including any
                // attachments carried over from the local copy.
                realm.insertOrUpdate(item);
            }
        });
        realm.close();
    }

    /**
     * Saves top-level fields first, then one level of their children, each child's parent_id set
     * to the parent's code. Grandchildren are not collected. Each saveModels call runs its own
     * transaction.
     */
    public void saveFormFields(List<FormField> items) {
        Realm realm = Realm.getDefaultInstance();
        saveModels(items);
        ArrayList<FormField> subFields = new ArrayList<>();
        for (FormField parent : items) {
            if (parent.getItems() != null) {
                for (FormField child : parent.getItems()) {
                    child.setParent_id(parent.getCode());
                    subFields.add(child);
                }
            }
        }
        saveModels(subFields);
        realm.close();
    }

    /**
     * Every FormStructure in the response gets the given code and role before one insertOrUpdate
     * writes the whole list. If items is null, the transaction commits without writes.
     */
    public void saveFormStructures(final FormStructureResponse formStructureResponse, final String role, final String code) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            if (formStructureResponse.items != null) {
                for (FormStructure formStructure : formStructureResponse.items) {
                    formStructure.setCode(code);
                    formStructure.setRole(role);
                }
                realm.insertOrUpdate(formStructureResponse.items);
            }

        });
        realm.close();
    }

    /**
     * A null list is ignored. An empty list runs an empty transaction. Each call commits
     * separately, so two calls in a row are two commits.
     */
    public void saveModels(List<? extends RealmModel> items) {
        if (items != null) {
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(realm1 -> realm.insertOrUpdate(items));
            realm.close();
        }
    }

    /**
     * Looks up stored objectIds outside any transaction and then commits each location on its own.
     * A failure partway keeps the locations already written. getSupervisors must not be null.
     */
    public void saveLocations(ArrayList<Location> items) {
        Realm realm = Realm.getDefaultInstance();

        for (Location item : items) {

            Location oldRealmObject = realm.where(Location.class).equalTo("remoteId", item.getRemoteId()).findFirst();
            if (oldRealmObject != null) {
                //Existing in local Realm database
                item.setObjectId(oldRealmObject.getObjectId());

            }


            for (int i = 0; i < item.getSupervisors().size(); i++) {


                Supervisor supervisor = item.getSupervisors().get(i);
                // Null supervisor entries are skipped, and a supervisor with no stored match keeps
                // its own objectId.
                if (item.getSupervisors().get(i) != null) {

                    Supervisor oldSupervisorObject = realm.where(Supervisor.class).equalTo("remoteId", supervisor.getRemoteId()).findFirst();
                    if (oldSupervisorObject != null) {
                        supervisor.setObjectId(oldSupervisorObject.getObjectId());

                    }
                }

            }
            //Update Realm database
            realm.executeTransaction(realm1 -> realm.insertOrUpdate(item));
        }
        realm.close();
    }

    /**
     * Deletes only the overview items of this subscription and then copies in the new list. Items
     * of other subscriptions stay untouched.
     */
    public void replaceOverviewItems(ArrayList<OverviewItem> overviewItems, int subscriptionId) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            RealmResults<OverviewItem> allOverviewItems = realm.where(OverviewItem.class).equalTo("subscriptionId", subscriptionId).findAll();
            allOverviewItems.deleteAllFromRealm();
            for (OverviewItem overviewItem : overviewItems) {
                realm.copyToRealmOrUpdate(overviewItem);
            }
        });
        realm.close();
    }

    /**
     * Saves the parents, then every direct child with a reference to its parent, in a second
     * transaction. items must not be null, because the loop iterates it directly.
     */
    public void saveProcedureCategories(List<ProcedureCategory> items) {
        Realm realm = Realm.getDefaultInstance();
        saveModels(items);
        ArrayList<ProcedureCategory> subFields = new ArrayList<>();
        for (ProcedureCategory parent : items) {
            if (parent.getItems() != null) {
                for (ProcedureCategory child : parent.getItems()) {
                    child.setParent(parent);
                    subFields.add(child);
                }
            }
        }
        saveModels(subFields);
        realm.close();
    }

    /**
     * Children inherit the parent's procedure category id as well as a parent reference. For
     * example, a child of a name in category 7 is stored with category id 7.
     */
    public void saveProcedureNames(List<ProcedureName> items) {
        Realm realm = Realm.getDefaultInstance();
        saveModels(items);
        ArrayList<ProcedureName> subFields = new ArrayList<>();
        for (ProcedureName parent : items) {
            if (parent.getItems() != null) {
                for (ProcedureName child : parent.getItems()) {
                    child.setParent(parent);
                    child.setProcedureCategoryId(parent.getProcedureCategoryId());
                    subFields.add(child);
                }
            }
        }
        saveModels(subFields);
        realm.close();
    }

    /**
     * Saves the response items in one transaction. A null item list is skipped by saveModels.
     */
    public void saveProcedureOthers(ProcedureOtherResponse procedureOtherResponse) {
        Realm realm = Realm.getDefaultInstance();
        saveModels(procedureOtherResponse.getItems());
        realm.close();
    }

    /**
     * This is the unflagged form: every saved procedure gets flaggedForDeletion false.
     */
    public void saveProcedures(ArrayList<Procedure> items) {
        saveProceduresFlagged(items, false);
    }

    /**
     * Deletes stored procedures that are flagged neither for update nor for deletion, then upserts
     * the given list. isFlagged is written to flaggedForDeletion on every item. Rows that survived
     * the delete because of a flag can still be matched and overwritten here.
     */
    public void saveProceduresFlagged(ArrayList<Procedure> items, boolean isFlagged) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            RealmResults<Procedure> allProcedures = realm.where(Procedure.class).equalTo("isFlaggedForUpdate", false).equalTo("isFlaggedForDeletion", false).findAll();
            allProcedures.deleteAllFromRealm();
            for (Procedure item : items) {
                if (item.getRemoteId() != null && !item.getRemoteId().equals("")) {
                    item.setRemoteId(item.getRemoteId().toLowerCase());
                }

                // Each item must have a non-null remoteId, because it is lowercased without a
                // check. Only rows that survived the delete above can match.
                Procedure realmProcedure = realm.where(Procedure.class).equalTo("remoteId", item.getRemoteId().toLowerCase()).findFirst();
                System.out.println("DDDD " + item.getRemoteId().toLowerCase());
                if (realmProcedure != null) {
                    System.out.println("DDDD " + item.getRemoteId().toLowerCase() + " Added ");
                    item.setObjectId(realmProcedure.getObjectId());

                }

                if (item.getLocation() != null) {
                    Location locationObject = realm.where(Location.class).equalTo("remoteId", item.getLocation().getRemoteId()).findFirst();
                    if (locationObject != null) {
                        item.getLocation().setObjectId(locationObject.getObjectId());
                    }
                }

                // Each nested category and name is replaced by the stored row with the same id. If
                // no stored row has that id, findFirst returns null and the reference is cleared.
                // Categories and names should therefore be saved before procedures.
                if (item.getProcedures() != null) {
                    for (int i = 0; i < item.getProcedures().size(); i++) {
                        if (item.getProcedures().get(i).getProcedureCategory() != null) {
                            ProcedureCategory sub = realm.where(ProcedureCategory.class).equalTo("id", item.getProcedures().get(i).getProcedureCategory().getId()).findFirst();
                            item.getProcedures().get(i).setProcedureCategory(sub);
                        }
                    }
                    for (int i = 0; i < item.getProcedures().size(); i++) {
                        if (item.getProcedures().get(i).getProcedureName() != null) {
                            ProcedureName sub = realm.where(ProcedureName.class).equalTo("id", item.getProcedures().get(i).getProcedureName().getId()).findFirst();
                            item.getProcedures().get(i).setProcedureName(sub);
                        }
                    }
                }

                item.setFlaggedForDeletion(isFlagged);

                // copyToRealmOrUpdate writes the item and its nested objects, now linked to the
                // stored category and name rows.
                realm.copyToRealmOrUpdate(item);
            }
        });
        realm.close();
    }

    /**
     * Uses the same two-pass parent-then-children save as the procedure categories, with each
     * child pointing to its parent.
     */
    public void saveTechniqueCategories(List<TechniqueCategory> items) {
        Realm realm = Realm.getDefaultInstance();
        saveModels(items);
        ArrayList<TechniqueCategory> subFields = new ArrayList<>();
        for (TechniqueCategory parent : items) {
            if (parent.getItems() != null) {
                for (TechniqueCategory child : parent.getItems()) {
                    child.setParent(parent);
                    subFields.add(child);
                }
            }
        }
        saveModels(subFields);
        realm.close();
    }

    /**
     * Children get the parent's technique category id along with the parent reference, so a lookup
     * by category id finds both levels.
     */
    public void saveTechniqueNames(List<TechniqueName> items) {
        Realm realm = Realm.getDefaultInstance();
        saveModels(items);
        ArrayList<TechniqueName> subFields = new ArrayList<>();
        for (TechniqueName parent : items) {
            if (parent.getItems() != null) {
                for (TechniqueName child : parent.getItems()) {
                    child.setParent(parent);
                    child.setTechniqueCategoryId(parent.getTechniqueCategoryId());
                    subFields.add(child);
                }
            }
        }
        saveModels(subFields);
        realm.close();
    }

    /**
     * Delegates with isFlagged false, so every saved technique ends up with flaggedForDeletion
     * false.
     */
    public void saveTechniques(ArrayList<Technique> items) {
        saveTechniquesFlagged(items, false);
    }

    /**
     * Follows the same delete-then-upsert flow as saveProceduresFlagged, except that remoteId is
     * compared as given, with no lowercasing.
     */
    public void saveTechniquesFlagged(ArrayList<Technique> items, boolean isFlagged) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            RealmResults<Technique> filtered = realm.where(Technique.class).equalTo("isFlaggedForUpdate", false).equalTo("isFlaggedForDeletion", false).findAll();
            filtered.deleteAllFromRealm();
            for (Technique item : items) {
                Technique realmTechnique = realm.where(Technique.class).equalTo("remoteId", item.getRemoteId()).findFirst();
                if (realmTechnique != null) {
                    item.setObjectId(realmTechnique.getObjectId());
                }

                if (item.getLocation() != null) {
                    Location locationObject = realm.where(Location.class).equalTo("remoteId", item.getLocation().getRemoteId()).findFirst();
                    if (locationObject != null) {
                        item.getLocation().setObjectId(locationObject.getObjectId());
                    }
                }

                // The category and name are swapped for stored rows with the same id. A missing
                // stored row sets the field to null.
                if (item.getTechniqueCategory() != null) {
                    TechniqueCategory techniqueCategory = realm.where(TechniqueCategory.class).equalTo("id", item.getTechniqueCategory().getId()).findFirst();
                    item.setTechniqueCategory(techniqueCategory);
                }
                if (item.getTechniqueName() != null) {
                    TechniqueName techniqueName = realm.where(TechniqueName.class).equalTo("id", item.getTechniqueName().getId()).findFirst();
                    item.setTechniqueName(techniqueName);
                }

                item.setFlaggedForDeletion(isFlagged);

                realm.insertOrUpdate(item);
            }
        });
        realm.close();
    }

    /**
     * Before writing the user, it clears that user's subscriptions and all stored form
     * descriptions, approaches and approach options. The approach and form description tables are
     * not filtered by user.
     */
    public void saveUser(final User user) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            realm.where(Subscription.class).equalTo("userId", user.getId()).findAll().deleteAllFromRealm();
            realm.where(FormDescription.class).findAll().deleteAllFromRealm();
            realm.where(Approach.class).findAll().deleteAllFromRealm();
            realm.where(ApproachOption.class).findAll().deleteAllFromRealm();
            realm.insertOrUpdate(user);
        });
        realm.close();
    }

    /**
     * Overwrites the deletion flag on every attachment of the procedure: true if its objectId is
     * in the list, false otherwise. Example: attachments A, B, C with list [B] end as false, true,
     * false. A procedure with that objectId must exist.
     */
    public void markAttachmentsForDeletion(String procedureId, ArrayList<String> importedAttachmentObjectIds) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            Procedure procedure = realm.where(Procedure.class).equalTo("objectId", procedureId).findFirst();
            RealmList<EvaluationAttachment> procedureAttachments = procedure.getAttachments();
            for (int i = 0; i < procedureAttachments.size(); i++) {
                procedureAttachments.get(i).setNeedsToBeDeleted(importedAttachmentObjectIds.contains(procedureAttachments.get(i).getObjectId()));
            }

            // Setting flaggedForUpdate keeps this procedure through the next saveProceduresFlagged
            // delete.
            procedure.setFlaggedForUpdate(true);
            realm.insertOrUpdate(procedure);
        });
        realm.close();
    }

    /**
     * Appends the attachments, sets the independency level, sets the status to "B" and flags the
     * procedure for update, all in one transaction. The procedure must exist.
     */
    public void addProcedureAttachments(String procedureId, ArrayList<EvaluationAttachment> attachments, String independencyLevel) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            Procedure procedure = realm.where(Procedure.class).equalTo("objectId", procedureId).findFirst();
            procedure.getAttachments().addAll(attachments);
            procedure.setIndependencyLevel(independencyLevel);
            procedure.setStatus("B");
            procedure.setFlaggedForUpdate(true);
            realm.insertOrUpdate(procedure);
        });
        realm.close();
    }

    /**
     * Merges form values into the stored evaluation by compositeId. A match is overwritten in
     * place and flagged for update, while a value with no match is appended. The evaluation must
     * exist.
     */
    public void mergeEvaluationFormValues(String evaluationId, ArrayList<EvaluationFormValue> formValues) {
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(r -> {
            Evaluation evaluation = realm.where(Evaluation.class).equalTo("objectId", evaluationId).findFirst();

            RealmList<EvaluationFormValue> cleanRealmEvaluationFormValues = evaluation.getFormValues();

            ArrayList<EvaluationFormValue> arrayToAppend = new ArrayList<>();

            for (int i = 0; i < formValues.size(); i++) {
                boolean wasFound = false;
                for (int j = 0; j < cleanRealmEvaluationFormValues.size(); j++) {

                    // Only the first stored value with an equal compositeId is updated, because
                    // the loop breaks after it.
                    if (cleanRealmEvaluationFormValues.get(j).getCompositeId().equals(formValues.get(i).getCompositeId())) {
                        wasFound = true;
                        cleanRealmEvaluationFormValues.get(j).setValueType(formValues.get(i).getValueType());
                        cleanRealmEvaluationFormValues.get(j).setFlaggedForUpdate(true);
                        cleanRealmEvaluationFormValues.get(j).setStringValue(formValues.get(i).getStringValue());
                        cleanRealmEvaluationFormValues.get(j).setIntValue(formValues.get(i).getIntValue());
                        cleanRealmEvaluationFormValues.get(j).setLocationValue(formValues.get(i).getLocationValue());
                        cleanRealmEvaluationFormValues.get(j).setSupervisorValue(formValues.get(i).getSupervisorValue());
                        cleanRealmEvaluationFormValues.get(j).setDateValue(formValues.get(i).getDateValue());
                        cleanRealmEvaluationFormValues.get(j).setStringDictValue(formValues.get(i).getStringDictValue());
                        cleanRealmEvaluationFormValues.get(j).setIntDictValue(formValues.get(i).getIntDictValue());
                        cleanRealmEvaluationFormValues.get(j).setFieldName(formValues.get(i).getFieldName());


                        break;
                    }
                }

                // New values are collected here and appended only after the scan. Because of this,
                // two incoming values with the same new compositeId are both appended rather than
                // merged into each other.
                if (!wasFound) {
                    arrayToAppend.add(formValues.get(i));
                }

            }

            for (EvaluationFormValue item : arrayToAppend) {
                cleanRealmEvaluationFormValues.add(item);
            }

            // Flagging the evaluation for update protects it from the unflagged delete in
            // saveEvaluations.
            evaluation.setStatus("B");
            evaluation.setFlaggedForUpdate(true);
            realm.insertOrUpdate(evaluation);
        });
        realm.close();
    }

    /**
     * Inserts the item, or overwrites the stored one with the same primary key, in its own
     * transaction.
     */
    public void saveOverviewItem(OverviewItem item) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> realm.copyToRealmOrUpdate(item));
        realm.close();
    }

    /**
     * Removes every FormStructure regardless of code or role.
     */
    public void deleteFormStructures() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            RealmResults<FormStructure> formStructures = realm.where(FormStructure.class).findAll();
            formStructures.deleteAllFromRealm();
        });
        realm.close();
    }

    /**
     * Deletes every overview item with this remoteId. When none match, the transaction commits
     * without changes.
     */
    public void deleteOverviewItemByRemoteId(int remoteId) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            RealmResults<OverviewItem> overviewItems = realm.where(OverviewItem.class).equalTo("remoteId", remoteId).findAll();
            overviewItems.deleteAllFromRealm();
        });
        realm.close();
    }

    /**
     * Deletes every overview item with this refKey, across all subscriptions.
     */
    public void deleteOverviewItemsByRefKey(String refKey) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            RealmResults<OverviewItem> overviewItems = realm.where(OverviewItem.class).equalTo("refKey", refKey).findAll();
            overviewItems.deleteAllFromRealm();
        });
        realm.close();
    }

    /**
     * Returns the attachment list of the procedure with this objectId. A missing procedure makes
     * getAttachments throw.
     */
    public RealmList<EvaluationAttachment> getProcedureAttachments(String objectId) {
        RealmList<EvaluationAttachment> result = null;
        Realm realm = Realm.getDefaultInstance();
        Procedure procedure = realm.where(Procedure.class).equalTo("objectId", objectId).findFirst();
        result = procedure.getAttachments();
        realm.close();
        return result;
    }

    /**
     * Returns every stored evaluation for this user, with no filter on module or flags.
     */
    public RealmResults<Evaluation> getEvaluations(int userId) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Evaluation> items = realm.where(Evaluation.class).equalTo("userId", userId).findAll();
        realm.close();
        return items;
    }

    public RealmResults<OverviewItem> getOverviewItems(int subscriptionId) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<OverviewItem> items = realm.where(OverviewItem.class).equalTo("subscriptionId", subscriptionId).findAll();
        realm.close();
        return items;
    }

    /**
     * Procedures are filtered only by subscriptionId, so rows flagged for deletion are included.
     */
    public RealmResults<Procedure> getProcedures(int subscriptionId) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Procedure> items = realm.where(Procedure.class).equalTo("subscriptionId", subscriptionId).findAll();
        realm.close();
        return items;
    }

    /**
     * Among subscriptions with this id, rows with isDefault false come before true. Within each,
     * training true comes before false, and the first row is returned. No match gives null.
     */
    public Subscription getSubscription(int id) {
        Subscription result = null;
        String[] fields = {"isDefault", "training"};
        Sort[] sorts = {Sort.ASCENDING, Sort.DESCENDING};
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Subscription> subscriptions = realm.where(Subscription.class).equalTo("id", id).sort(fields, sorts).findAll();
        realm.close();
        if (subscriptions.size() > 0) {
            result = subscriptions.get(0);
        }
        return result;
    }

    /**
     * Returns the techniques of this subscription whose status equals 1.
     */
    public RealmResults<Technique> getActiveTechniques(int subscriptionId) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Technique> items = realm.where(Technique.class).equalTo("subscriptionId", subscriptionId).equalTo("status", 1).findAll();
        realm.close();
        return items;
    }

    /**
     * Returns the first user with this id, or null when none is stored.
     */
    public User getUser(int id) {
        Realm realm = Realm.getDefaultInstance();
        User user = realm.where(User.class).equalTo("id", id).findFirst();
        realm.close();
        return user;
    }
}
