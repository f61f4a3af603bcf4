/*
 * Holds one evaluation row's display data and loads the list of them from the local Realm store.
 * loadEvaluations reads the overview items for the subscription id kept in preferences. It keeps
 * the items whose status matches the requested filled or unfilled state and copies each one into
 * an Evaluation2. The result is sorted newest first by EvaluationDateComparator.
 */
package com.renvelin.android.evaluations.model;

import android.content.Context;

import com.renvelin.android.database.RealmRepository;
import com.renvelin.android.models.EvaluationAssistant;
import com.renvelin.android.models.OverviewItem;
import com.renvelin.android.preferences.AppPreferences;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class Evaluation2 {
    int remoteId;
    ArrayList<String> titles;
    String refKey;
    String module;
    Date date;
    EvaluationAssistant assistant;

    public Evaluation2(
            String objectId,
            int remoteId,
            String refKey,
            Date date,
            boolean isSubmitted,
            String module,
            ArrayList<String> titles,
            EvaluationAssistant assistant) {

        this.remoteId = remoteId;
        this.refKey = refKey;
        this.date = date;
        this.module = module;
        this.titles = titles;
        this.assistant = assistant;

    }

    private static void addEvaluation(OverviewItem e , ArrayList<Evaluation2> evaluations){
        // The titles go into a fresh ArrayList, so the evaluation's list is separate from the
        // item's own title collection.
        ArrayList<String>titles= new ArrayList<>();
        for(String title: e.getTitles()){
            titles.add(title);
        }
        Evaluation2 eval = new Evaluation2(
                e.getObjectId(),
                e.getRemoteId(),
                e.getRefKey(),
                e.getDate(),
                e.getStatus().equals("B"),
                e.getModule(),
                titles,
                e.getAssistant()
        );
        evaluations.add(eval);
    }

    /**
     * With filled true only items with status "B" are kept; with false only "I". Items with any
     * other status are left out in both cases.
     */
    public static ArrayList<Evaluation2> loadEvaluations(Context context, boolean filled) {
        // A Realm instance stays open while the items are read and is closed just before
        // returning.
        Realm realm = Realm.getDefaultInstance();
        ArrayList<Evaluation2> evaluations = new ArrayList<>();

        RealmRepository realmRepository = RealmRepository.getInstance();
        AppPreferences prefs = AppPreferences.getInstance(context);
        int subscriptionId = prefs.getInt("subscription_id");
        RealmResults<OverviewItem> saved = realmRepository.getOverviewItems(subscriptionId);
        // With no saved items the method still returns an empty, sorted list.
        if(!saved.isEmpty()) {
            for (OverviewItem item : saved){
                if (filled) {
                    if(item.getStatus().equals("B")) {
                        addEvaluation(item, evaluations);
                    }
                } else {
                    if(item.getStatus().equals("I")) {
                        addEvaluation(item, evaluations);
                    }
                }
            }
        }

        // Newest first; evaluations without a date go to the end.
        Collections.sort(evaluations, new EvaluationDateComparator());
        realm.close();
        return evaluations;
    }

    public EvaluationAssistant getAssistant() {
        return assistant;
    }

    public Date getDate() {
        return date;
    }

    public String getModule() {
        return module;
    }

    public String getRefKey() {
        return refKey;
    }

    public int getRemoteId() {
        return remoteId;
    }

    public ArrayList<String> getTitles() {
        return titles;
    }
}
