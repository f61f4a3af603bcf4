/*
 * Drives the supervisor's audio evaluation screen for a procedure. Each case first has the
 * trainee's request pushed to the back end, then the supervisor logs in and opens the procedure
 * from the inbox. In the first case the supervisor scores it, records clips whose bytes the test
 * writes into the recorder's output file, deletes one and validates; the procedures and
 * attachments the back end stores are then checked. The other cases open a procedure evaluated on
 * another device as read-only and download its clip, and show a confirm dialog when back is
 * pressed with an unsaved recording. Every clip the player loads reports 4000 ms.
 */
package com.renvelin.android.audioEvaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.tabs.TabLayout;
import com.renvelin.android.AppTest;
import com.renvelin.android.R;
import com.renvelin.android.audioEvaluation.adapter.AudioEvaluationAdapter;
import com.renvelin.android.evaluations.EvaluationsFragment;
import com.renvelin.android.evaluations.SupervisorInboxTest;
import com.renvelin.android.main.MainActivity;
import com.renvelin.android.models.EvaluationAttachment;
import com.renvelin.android.models.Procedure;
import com.renvelin.android.retrofit.RenvelinSyncRepository;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import okhttp3.Credentials;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class AudioEvaluationTest extends AppTest {

    @Before
    public void hostMedia() {
        // every clip the player is given plays for 4 s on this host
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
    }

    /**
     * Clicks the inbox row and waits until the main activity has a queued activity start, then
     * takes the started screen through the inherited started helper.
     */
    private static AudioEvaluationActivity open(MainActivity main, EvaluationsFragment inbox, String title) {
        SupervisorInboxTest.open(inbox, title);
        waitFor("the procedure", () -> shadowOf(main).peekNextStartedActivity() != null);
        return started(main, AudioEvaluationActivity.class);
    }

    private static RecyclerView clips(AudioEvaluationActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The list has no window on the host, so it is measured and laid out by hand at 1080 by
        // 4000 px; until then it has no child rows, and the tall height keeps every clip row laid
        // out at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Records a clip through the record button; the host's recorder leaves its bytes in the output file. */
    private static void record(AudioEvaluationActivity screen, String bytes) throws Exception {
        screen.findViewById(R.id.record).performClick();
        // The first click starts a recording; the recorder is read from the screen's private field
        // so that its output path can be found.
        MediaRecorder recorder = ReflectionHelpers.getField(screen, "mediaRecorder");
        // Writing known bytes between the two clicks makes the clip's content predictable, so the
        // upload can later be compared with it.
        Files.write(new File(shadowOf(recorder).getOutputPath()).toPath(), bytes.getBytes());
        screen.findViewById(R.id.record).performClick();
        idle();
    }

    @Test
    public void supervisorScoresRecordsDeletesAndValidatesAndTheProcedureMovesToDone() throws Exception {
        SupervisorInboxTest.traineeAsksForEvaluations();
        MainActivity main = login("supervisor", "supervisor-pw");
        EvaluationsFragment inbox = SupervisorInboxTest.inbox(main);
        AudioEvaluationActivity screen = open(main, inbox, "Liesbreukherstel");
        assertEquals("Eva Peeters", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        assertEquals("UZ Gent\nHeelkunde", ((TextView) screen.findViewById(R.id.hospital)).getText().toString());

        View validate = screen.findViewById(R.id.toolbarAction);
        validate.performClick();
        // Validating with no score picked shows the please-select-score toast and keeps the screen
        // open.
        assertEquals(screen.getString(R.string.please_select_score), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.score_3).performClick();
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        record(screen, "first clip");
        record(screen, "second clip");
        assertEquals(2, clips(screen).getChildCount());
        // Row 1 holds the second clip; it is playing when row 0 is deleted below, which moves it
        // to row 0.
        clips(screen).getChildAt(1).findViewById(R.id.play).performClick();

        // The first row's more button opens a dialog whose trash item deletes the first clip,
        // leaving one row.
        clips(screen).getChildAt(0).findViewById(R.id.more).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        more.findViewById(R.id.trash).performClick();
        idle();
        assertEquals(1, clips(screen).getChildCount());
        // the clip that plays moved up a row, and its progress follows it there
        waitFor("the progress", () -> ((AudioEvaluationAdapter) clips(screen).getAdapter()).items.get(0).isPlaying());

        // The same validate view is pressed again; now that score_3 is set, the screen must finish
        // and the back end must end up with two attachments and an independency level of 3.
        validate.performClick();
        assertTrue(screen.isFinishing());
        waitFor("the evaluation stored", () -> backend().stored("attachments").size() == 2
                && backend().stored("procedures").get(0).path("opt_independency_level").asText().equals("3"));
        // The discard case below leaves one stored attachment, so index 1 is the clip uploaded
        // here, and its bytes must be the second recording, the one that was not deleted.
        JsonNode clip = backend().stored("attachments").get(1);
        assertEquals("second clip", new String(backend().attachment(clip.path("id").asInt())));
        // After validation the procedure leaves the to-do list, so only the assessment row is
        // left.
        waitFor("the inbox moved it", () -> SupervisorInboxTest.rows(inbox).size() == 1);
    }

    /**
     * The supervisor evaluated the trainee's procedure on another device: score 2 and one clip,
     * pushed by the app's syncProcedure with the supervisor's credentials; the clip is not on this one.
     */
    private static void evaluatedElsewhere() throws Exception {
        SupervisorInboxTest.traineeAsksForEvaluations();
        Context app = RuntimeEnvironment.getApplication();
        // The clip's bytes are put at files/audio<objectId>.aac before the sync and deleted only
        // after the upload is seen, so this device must later download the clip rather than read a
        // local copy.
        EvaluationAttachment clip = new EvaluationAttachment(UUID.randomUUID().toString(), 0, "clip.aac", "audio", true, false);
        File file = new File(app.getFilesDir(), "audio" + clip.getObjectId() + ".aac");
        Files.write(file.toPath(), "evaluated clip".getBytes());
        Procedure procedure = new Procedure();
        // Using the refkey of the first stored procedure as the remote id makes the evaluation
        // land on the trainee's request, which the wait below checks through _evaluated.
        procedure.setRemoteId(backend().stored("procedures").get(0).path("refkey").asText());
        procedure.setIndependencyLevel("2");
        procedure.setFlaggedForUpdate(true);
        procedure.setAttachments(new RealmList<>());
        procedure.getAttachments().add(clip);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.insertOrUpdate(procedure));
        realm.close();
        RenvelinSyncRepository.getInstance(app).syncProcedure(app, "Bearer " + Credentials.basic("supervisor", "supervisor-pw"), procedure.getObjectId(), 31, null);
        waitFor("the evaluation", () -> backend().stored("attachments").size() == 2 && backend().stored("procedures").get(0).path("_evaluated").asBoolean());
        file.delete();
    }

    @Test
    public void doneProcedureOpensReadOnlyAndItsClipIsDownloadedAndPlays() throws Exception {
        evaluatedElsewhere();
        MainActivity main = login("supervisor", "supervisor-pw");
        EvaluationsFragment inbox = SupervisorInboxTest.inbox(main);
        ((TabLayout) inbox.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        idle();
        AudioEvaluationActivity screen = open(main, inbox, "Liesbreukherstel");
        // A done procedure hides both the recording frame and the validate action.
        assertEquals(View.GONE, screen.findViewById(R.id.record_frame).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.toolbarAction).getVisibility());
        // Tapping score 4 on the read-only screen must leave the shown score at score_2, the level
        // set in evaluatedElsewhere.
        screen.findViewById(R.id.score_4).performClick();
        assertEquals(screen.getString(R.string.score_2), ((TextView) screen.findViewById(R.id.evaluation_score_text)).getText().toString());

        // The wait ends when the first row's player view turns VISIBLE, which is taken here as the
        // sign that the download has finished.
        waitFor("the clip downloaded", () -> clips(screen).getChildAt(0).findViewById(R.id.player).getVisibility() == View.VISIBLE);
        Dialog before = ShadowDialog.getLatestDialog();
        clips(screen).getChildAt(0).findViewById(R.id.more).performClick();
        // Comparing the latest dialog before and after the tap proves that no options dialog
        // opened for a clip that cannot be deleted.
        assertEquals("no delete offered", before, ShadowDialog.getLatestDialog());
        File downloaded = ((AudioEvaluationAdapter) clips(screen).getAdapter()).items.get(0).getFile();
        // The file must hold the bytes written in evaluatedElsewhere, whose local copy was deleted
        // there.
        assertEquals("evaluated clip", new String(Files.readAllBytes(downloaded.toPath())));
        clips(screen).getChildAt(0).findViewById(R.id.play).performClick();
        MediaPlayer player = ReflectionHelpers.getField(screen, "mediaPlayer");
        assertTrue(player.isPlaying());
        // The 4000 ms comes from the media info provider that hostMedia installs.
        assertEquals(4000, player.getDuration());
    }

    @Test
    public void backWithAnUnsavedClipAsksBeforeDiscardingIt() throws Exception {
        SupervisorInboxTest.traineeAsksForEvaluations();
        MainActivity main = login("supervisor", "supervisor-pw");
        AudioEvaluationActivity screen = open(main, SupervisorInboxTest.inbox(main), "Liesbreukherstel");
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        record(screen, "unsaved clip");

        // Back with a recorded but unvalidated clip opens the go_back_expl dialog; the negative
        // button must keep the screen open.
        screen.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.go_back_expl), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
        // After the positive button the screen finishes and the back end still holds only its one
        // earlier attachment, so the discarded clip was never uploaded.
        assertEquals(1, backend().stored("attachments").size());
    }
}
