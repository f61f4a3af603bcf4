/*
 * Runs one sync round between the local Realm store and the remote service through
 * RenvelinSyncRepository. sync selects the pending local records: unsent locations, procedures,
 * techniques and evaluations flagged for update, and procedures and techniques flagged for
 * deletion. It sends each one and counts the completions in postsReturned against postsExpected.
 * When the last push completes, one fetch follows; when nothing was pending, four fetches run at
 * once, tracked by getsReturned and getsExpected. Once every expected fetch has completed,
 * resetCounters clears the counts and the syncInProgress flag that stops a second round from
 * starting meanwhile.
 */
package com.renvelin.android.sync;

import android.content.Context;

import com.renvelin.android.database.RealmRepository;
import com.renvelin.android.models.Evaluation;
import com.renvelin.android.models.FormStructure;
import com.renvelin.android.models.Location;
import com.renvelin.android.models.Procedure;
import com.renvelin.android.models.Technique;
import com.renvelin.android.models.User;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.retrofit.RenvelinSyncRepository;
import com.renvelin.android.util.DateFormatter;
import com.novoda.merlin.MerlinsBeard;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * One shared instance is reached through getInstance, so every caller of sync shares the counters
 * below.
 */
public class SyncManager {

    /**
     * Created on the first getInstance call.
     */
    private static SyncManager instance = null;
    /**
     * Counts completed push and deletion requests; the completion that makes it equal
     * postsExpected starts the follow-up fetch.
     */
    public int postsReturned = 0;
    public int postsExpected = 0;
    /**
     * Not cleared at the start of sync, only by resetCounters, so each round relies on the
     * previous one having received all of its fetch completions.
     */
    public int getsReturned = 0;
    public int getsExpected = 0;
    /**
     * Set by sync before any request goes out and cleared only in resetCounters or after a failed
     * second connectivity check; while it is true, sync returns at once, so it stays set until
     * every expected fetch has reported back.
     */
    public boolean syncInProgress = false;

    /**
     * Called from the fetch callbacks once getsReturned equals getsExpected; clearing
     * syncInProgress here is what lets the next sync run.
     */
    private void resetCounters () {
        postsReturned = 0;
        postsExpected = 0;
        getsReturned = 0;
        getsExpected = 0;
        syncInProgress = false;
    }

    /**
     * Sends one remote deletion per record, keyed by its remote id rather than the local object id
     * that pushes use. Each completion adds to the same postsReturned count as pushChanges, so the
     * completion that starts fetchEvaluations may be a deletion or a push, whichever lands last.
     * Only the procedures and techniques types have a case here.
     */
    private void sendDeletions(final Context context, String creds, RealmResults objects, String type, final int userId) {
        for(Object object : objects) {

            switch (type) {
                case "procedures":
                    Procedure procedure = (Procedure)object;
                    RenvelinSyncRepository.getInstance(context.getApplicationContext()).pushProcedureDeletion(creds, procedure.getRemoteId(), new RenvelinSyncRepository.CompletionCallback() {
                        @Override
                        public void onComplete() {
                            postsReturned = postsReturned + 1;
                            System.out.println("postsReturned++ " + postsReturned);
                            // Because the test is equality rather than at-least, the fetch starts
                            // exactly once per round, on the completion that lands on the total.
                            if (postsReturned == postsExpected) {
                                fetchEvaluations(context, userId);
                            }
                        }
                    });
                    break;
                case "techniques":
                    Technique technique = (Technique)object;
                    RenvelinSyncRepository.getInstance(context.getApplicationContext()).pushTechniqueDeletion(creds, technique.getRemoteId(), new RenvelinSyncRepository.CompletionCallback() {
                        @Override
                        public void onComplete() {
                            postsReturned = postsReturned + 1;
                            System.out.println("postsReturned++ " + postsReturned);
                            if (postsReturned == postsExpected) {
                                fetchEvaluations(context, userId);
                            }
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Calls the repository's fetchHospitalDivisions; it is reached only in the zero-pending path
     * of sync, as one of the four fetches counted toward getsExpected of 4.
     */
    private void fetchLocations (final Context context, final int userId) {
        String creds = User.getCredentials(context);
        RenvelinSyncRepository.getInstance(context.getApplicationContext()).fetchHospitalDivisions(context, creds, userId, new RenvelinSyncRepository.CompletionCallback() {
            @Override
            public void onComplete() {
                getsReturned = getsReturned + 1;
                System.out.println("getsReturned++ " + getsReturned);
                // Whichever of the four fetches completes last triggers resetCounters, in any
                // order.
                if (getsReturned == getsExpected) {
                    resetCounters();
                }
            }
        });
    }

    /**
     * Calls fetchHospitals; like the other fetch helpers, it reads credentials again from
     * User.getCredentials instead of taking them from sync.
     */
    private void fetchProcedures (final Context context, final int userId) {
        String creds = User.getCredentials(context);
        RenvelinSyncRepository.getInstance(context.getApplicationContext()).fetchHospitals(context, creds, userId, new RenvelinSyncRepository.CompletionCallback() {
            @Override
            public void onComplete() {
                getsReturned = getsReturned + 1;
                System.out.println("getsReturned++ " + getsReturned);
                if (getsReturned == getsExpected) {
                    resetCounters();
                }
            }
        });
    }

    public static SyncManager getInstance() {
        if (instance == null) {
            instance = new SyncManager();
        }
        return instance;
    }

    /**
     * Calls the repository's fetchLocations; like fetchLocations and fetchProcedures here, it is
     * reached only when nothing was pending.
     */
    private void fetchTechniques (final Context context, final int userId) {
        String creds = User.getCredentials(context);
        RenvelinSyncRepository.getInstance(context.getApplicationContext()).fetchLocations(context, creds, userId, new RenvelinSyncRepository.CompletionCallback() {
            @Override
            public void onComplete() {
                getsReturned = getsReturned + 1;
                System.out.println("getsReturned++ " + getsReturned);
                if (getsReturned == getsExpected) {
                    resetCounters();
                }
            }
        });
    }

    /**
     * Calls fetchOverview, the only fetch reached from both paths: after the last push or deletion
     * completion with getsExpected 1, or directly beside the three other fetches when nothing was
     * pending.
     */
    private void fetchEvaluations (final Context context, final int userId) {
        String creds = User.getCredentials(context);
        RenvelinSyncRepository.getInstance(context.getApplicationContext()).fetchOverview(context, creds, userId, new RenvelinSyncRepository.CompletionCallback() {
            @Override
            public void onComplete() {
                getsReturned = getsReturned + 1;
                System.out.println("getsReturned++ " + getsReturned);
                // Example: after three pushes getsExpected is 1, so this first completion makes
                // getsReturned 1 and ends the round.
                if (getsReturned == getsExpected) {
                    resetCounters();
                }
            }
        });
    }

    /**
     * Sends one request per record, keyed by its local object id. Each case casts the element, so
     * callers pass the type string that matches the element class of the results.
     */
    private void pushChanges(final Context context, String creds, RealmResults objects, String type, final int userId) {
        for(Object object : objects) {
            switch (type) {
                case "locations":
                    Location location = (Location)object;
                    RenvelinSyncRepository.getInstance(context.getApplicationContext()).pushLocation(creds, location.getObjectId(), new RenvelinSyncRepository.CompletionCallback() {
                        @Override
                        public void onComplete() {
                            postsReturned = postsReturned + 1;
                            System.out.println("postsReturned++ " + postsReturned);
                            if (postsReturned == postsExpected) {
                                fetchEvaluations(context, userId);
                            }
                        }
                    });
                break;
                case "procedures":
                    Procedure procedure = (Procedure)object;
                    RenvelinSyncRepository.getInstance(context.getApplicationContext()).pushProcedure(creds, procedure.getObjectId(), false, false, new RenvelinSyncRepository.CompletionCallback() {
                        @Override
                        public void onComplete() {
                            postsReturned = postsReturned + 1;
                            System.out.println("postsReturned++ " + postsReturned);
                            if (postsReturned == postsExpected) {
                                fetchEvaluations(context, userId);
                            }
                        }
                    });
                    break;
                case "techniques":
                    Technique technique = (Technique)object;
                    RenvelinSyncRepository.getInstance(context.getApplicationContext()).pushTechnique(creds, technique.getObjectId(), false, false, new RenvelinSyncRepository.CompletionCallback() {
                        @Override
                        public void onComplete() {
                            postsReturned = postsReturned + 1;
                            System.out.println("postsReturned++ " + postsReturned);
                            if (postsReturned == postsExpected) {
                                fetchEvaluations(context, userId);
                            }
                        }
                    });
                    break;
                case "evaluations":
                    Evaluation eval = (Evaluation)object;
                    // A separate Realm instance is opened just for the form lookup and closed at
                    // the end of this case, after the structure id has already been passed into
                    // the call.
                    Realm realm = Realm.getDefaultInstance();
                    // Finds the form structure matching the evaluation's version and type; when
                    // none matches, null is sent as the structure id.
                    FormStructure structure = realm.where(FormStructure.class).equalTo("version", eval.getVersion()).equalTo("type", eval.getType()).findFirst();
                    RenvelinSyncRepository.getInstance(context.getApplicationContext()).syncEvaluation(context, creds, eval.getObjectId(), userId, (structure == null ? null : structure.getId()), false, new RenvelinSyncRepository.SyncCallback() {
                        // Failure and success are counted alike, so a failed evaluation still
                        // moves postsReturned toward postsExpected and the follow-up fetch still
                        // runs.
                        @Override
                        public void onFailure() {
                            postsReturned = postsReturned + 1;
                            System.out.println("postsReturned++ " + postsReturned);
                            if (postsReturned == postsExpected) {
                                fetchEvaluations(context, userId);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            postsReturned = postsReturned + 1;
                            System.out.println("postsReturned++ " + postsReturned);
                            if (postsReturned == postsExpected) {
                                fetchEvaluations(context, userId);
                            }
                        }
                    });
                    realm.close();
                    break;

            }
        }
    }

    /**
     * Starts a round, or returns without doing anything when a round is running or the device
     * reports no connection. The userId argument goes to every push and fetch, while the user
     * whose sync timestamp is updated is looked up from the stored user_id preference.
     */
    public void sync (final Context context, Integer userId) {
        System.out.println("TRY SYNC");
        System.out.println("SYNC IN PROGRESS? " + syncInProgress);

        if (syncInProgress || !MerlinsBeard.from(context).isConnected()) {
            return;
        }

        // Set before any request is sent, so repeated calls see the round as running.
        syncInProgress = true;

        MerlinsBeard connectivityChecker = MerlinsBeard.from(context);

        // Only the push counters are cleared here; the fetch counters keep the values
        // resetCounters left.
        postsReturned = 0;
        postsExpected = 0;

        // Second connectivity check; if the connection dropped after the guard above, the else
        // branch clears syncInProgress so a later call can try again.
        if (connectivityChecker.isConnected()) {
            final Realm realm = Realm.getDefaultInstance();
            AppPreferences pref = AppPreferences.getInstance(context);
            final int previouslyLoggedInUserId = pref.getInt("user_id");
            final User user = RealmRepository.getInstance().getUser(previouslyLoggedInUserId);
            final String creds = User.getCredentials(context);

            // Locations are chosen by having no remote id, while the other kinds are chosen by
            // their flags.
            RealmResults locationsToInsert = realm.where(Location.class).isNull("remoteId").findAll();
            System.out.println("postprocedure yyyy");

            RealmResults proceduresToInsert = realm.where(Procedure.class).equalTo("isFlaggedForUpdate", true).findAll();
            // Techniques are considered only with status 1, both for updates and for deletions.
            RealmResults techniquesToInsert = realm.where(Technique.class).equalTo("status", 1).equalTo("isFlaggedForUpdate", true).findAll();

            RealmResults proceduresToDelete = realm.where(Procedure.class).equalTo("isFlaggedForDeletion", true).findAll();
            RealmResults techniquesToDelete = realm.where(Technique.class).equalTo("status", 1).equalTo("isFlaggedForDeletion", true).findAll();
            RealmResults evaluationsToInsert = realm.where(Evaluation.class).equalTo("isFlaggedForUpdate", true).findAll();

            // Example: 2 new locations, 1 flagged evaluation and 1 procedure deletion give
            // postsExpected 4, and the fourth completion, in any order, calls fetchEvaluations.
            postsExpected = (locationsToInsert.size() +
                             proceduresToInsert.size() +
                             techniquesToInsert.size() +
                             proceduresToDelete.size() +
                             techniquesToDelete.size() +
                             evaluationsToInsert.size());
            // When anything is pushed, the last completion starts the one fetch
            // (fetchEvaluations), whose completion ends the sync.
            getsExpected = 1;

            System.out.println("locationsToInsert " + locationsToInsert.size());
            System.out.println("proceduresToInsert " + proceduresToInsert.size());
            System.out.println("techniquesToInsert " + techniquesToInsert.size());

            System.out.println("proceduresToDelete " + proceduresToDelete.size());
            System.out.println("techniquesToDelete " + techniquesToDelete.size());
            System.out.println("evaluationsToInsert " + evaluationsToInsert.size());

            System.out.println("getsToBeReturned " + postsExpected);

            // All pushes are dispatched before the deletions, but every completion counts toward
            // the one shared total whatever order they finish in.
            pushChanges(context, creds, locationsToInsert, "locations", userId);
            pushChanges(context, creds, proceduresToInsert, "procedures", userId);
            pushChanges(context, creds, techniquesToInsert, "techniques", userId);

            pushChanges(context, creds, evaluationsToInsert, "evaluations", userId);

            sendDeletions(context, creds, proceduresToDelete, "procedures", userId);
            sendDeletions(context, creds, techniquesToDelete, "techniques", userId);

            // With nothing to send, no callback would ever start a fetch, so the four fetches
            // start here. getsExpected is raised to 4 before any of them is issued, so that any
            // completion compares against the right total.
            if (postsExpected == 0) { //go straight to get
                getsExpected = 4;
                System.out.println("postsToBeReturned is zero so straight to get");
                fetchEvaluations(context, userId);
                fetchLocations(context, userId);
                fetchProcedures(context, userId);
                fetchTechniques(context, userId);
            }

            // The user's sync timestamp is written as soon as this method has issued its requests,
            // without waiting for or checking any completion.
            realm.executeTransaction(r -> {
                user.setSyncTS(DateFormatter.todayAsDate());
            });

            realm.close();
        } else {
            // Reached only when the connection was lost between the two checks; clearing the flag
            // keeps later syncs from being blocked.
            syncInProgress = false;
        }
    }
}
