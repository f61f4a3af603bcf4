/*
 * Shows one procedure loaded from Realm by its "procedure_refkey" and lets the user pick a score
 * from 1 to 4 and record, play and delete audio notes; editing is offered only when the
 * procedure's status is "I". onCreate fills the header, builds the recycler rows from stored
 * attachments and starts downloads for missing audio files. Two Runnables on their own threads
 * poll every 300 ms and post Timestamp or AmplitudeSample events on EventBus, and the main-thread
 * subscribers push those values into the row list and the record label. New recordings and
 * deletions are only collected in two lists; the validate click writes them to the local store and
 * starts a sync, while going back discards them. The worker threads and the UI thread share
 * playingIndex, isRecording, recordingElapsedMillis and mediaPlayer.
 */
package com.renvelin.android.audioEvaluation;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvelin.android.R;
import com.renvelin.android.audioEvaluation.adapter.AudioEvaluationAdapter;
import com.renvelin.android.audioEvaluation.listener.AudioEvaluationListener;
import com.renvelin.android.audioEvaluation.model.AmplitudeSample;
import com.renvelin.android.audioEvaluation.model.Recording;
import com.renvelin.android.audioEvaluation.model.Timestamp;
import com.renvelin.android.dialog.BottomDialog;
import com.renvelin.android.database.RealmRepository;
import com.renvelin.android.drawable.TextDrawable;
import com.renvelin.android.models.EvaluationAttachment;
import com.renvelin.android.models.Procedure;
import com.renvelin.android.models.ProcedureSub;
import com.renvelin.android.models.User;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.retrofit.RenvelinSyncRepository;
import com.renvelin.android.sync.SyncManager;
import com.renvelin.android.util.DateFormatter;
import com.renvelin.android.util.DimensionUtils;
import com.novoda.merlin.MerlinsBeard;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AudioEvaluationListener so the adapter, which gets this activity as its listener, can
 * call back into onPlay, onMore and onStopPlaying when a row is used.
 */
public class AudioEvaluationActivity extends AppCompatActivity implements AudioEvaluationListener {

    /**
     * Default Realm instance opened in onCreate and closed in onDestroy; procedure is a managed
     * object read through it, so it is only usable while this instance is open.
     */
    private Realm realm;
    /**
     * Bottom dialog last shown by onMore; the trash click dismisses it before removing the row.
     */
    private BottomDialog chooserDialog;

    @BindView(R.id.evaluation_score_text)
    AppCompatTextView evaluationScoreText;
    @BindView(R.id.evaluation_score_text_sub)
    AppCompatTextView evaluationScoreTextSub;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.record)
    AppCompatImageView record;
    @BindView(R.id.recordFrame)
    FrameLayout recordFrame;
    @BindView(R.id.recordText)
    AppCompatTextView recordText;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.date)
    AppCompatTextView date;

    /**
     * The four segments of the score selector. updateScoreButtons paints them, and onCreate wires
     * their clicks only for status "I".
     */
    @BindView(R.id.score1)
    AppCompatTextView score1;
    @BindView(R.id.score2)
    AppCompatTextView score2;
    @BindView(R.id.score3)
    AppCompatTextView score3;
    @BindView(R.id.score4)
    AppCompatTextView score4;

    //Az aktualisan lejatszott elem indexe a listaban (-1, ha nincs lejatszas)
    private int playingIndex;
    /**
     * Poller for the current playback. A new one is created for each play, and stopPlayback sets
     * its stop flag.
     */
    private PlaybackProgressTask playbackProgressTask = null;
    /**
     * Poller for the recording clock, started by startRecording and told to stop by stopRecording.
     */
    private RecordingTimerTask recordingTimerTask = null;
    /**
     * Null whenever nothing plays. stopPlayback stops, releases and nulls it, and the playback
     * poller reads it from its own thread.
     */
    private MediaPlayer mediaPlayer;

    /**
     * A new recorder is built for each take in startRecording. releaseRecorder touches it only
     * while isRecording is true.
     */
    private MediaRecorder mediaRecorder;
    private File tempFile;

    /**
     * The default bus. It is registered at the end of onCreate and unregistered in onDestroy. The
     * post helpers call EventBus.getDefault() directly, which returns this same instance.
     */
    private EventBus eventBus = EventBus.getDefault();
    /**
     * Live attachment list of the procedure, fetched in onStart. attachmentsListener redraws the
     * adapter when it changes and is detached in onStop.
     */
    private RealmList<EvaluationAttachment> attachments;
    private RealmChangeListener<RealmList<EvaluationAttachment>> attachmentsListener;

    /**
     * Looked up by remote id in onCreate; if it is not found the activity finishes before any view
     * is set up.
     */
    private Procedure procedure;

    /**
     * Set to true before the recording timer starts and to false by stopRecording or
     * releaseRecorder. The timer thread polls it and ends itself once it reads false.
     */
    private boolean isRecording = false;
    //Utolso rogziteshez kepesti eltelt ido. Ha ez <= 0 akkor nem indult meg a rogzites
    private long recordingElapsedMillis = 0;
    //Ebben taroljuk a reciklereben szereplo megjegyzesek objektumait
    private AudioEvaluationAdapter recordingAdapter;
    //Az uj megjegyzes fajljanak helye, neve
    private File audioFile;
    /**
     * Fresh UUID for each take. It names the output file "audio<uuid>.aac" and is the first
     * argument of the EvaluationAttachment built when the take stops.
     */
    private UUID recordingId;

    //Az uj megjegyzeseket taroljuk itt, es a mentes gombra kuldjuk vissza oket
    private ArrayList<EvaluationAttachment> newAttachments = new ArrayList<>();
    //Az ebben a listaban szereplo objektumokat a mentes gombra torli a rendszer
    private ArrayList<String> deletedRecordings = new ArrayList<>();
    //Engedelyt kerunk a tarhelyhez
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 17;

    /**
     * Holds "1" to "4", or null when nothing is chosen. It starts from
     * procedure.getIndependencyLevel(), and the validate click refuses to save while it is null.
     */
    private String selectedScore;

    @BindView(R.id.profile_pic_initials)
    ImageView profilePicInitials;
    @BindView(R.id.profile_pic)
    CircleImageView profilePic;

    @BindView(R.id.name)
    AppCompatTextView name;
    @BindView(R.id.hospital)
    AppCompatTextView hospital;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;

    /**
     * Not bound by ButterKnife; onCreate looks it up inside toolbarBlock.
     */
    Button validateButton;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_block_graybg)
    View toolbarBlock;
    @BindView(R.id.toolbar_title)
    AppCompatTextView toolbarTitle;

    /**
     * Only saves when a score is chosen. New attachments and the score are written to the local
     * store first, and deletions are marked next. A sync is started only when
     * connectivityMonitor.isConnected() is true, so offline saves are kept locally.
     */
    private final View.OnClickListener validateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (selectedScore != null) {
                // Disabled first so further taps before the activity closes cannot write the same
                // attachments again.
                validateButton.setEnabled(false);
                RealmRepository.getInstance().addProcedureAttachments(procedure.getObjectId(), newAttachments, selectedScore);
                RealmRepository.getInstance().markAttachmentsForDeletion(procedure.getObjectId(), deletedRecordings);
                if (connectivityMonitor.isConnected()) {
                    // Subscription id read from AppPreferences under "subscription_id" and passed
                    // on to the sync call.
                    int subscriptionId = AppPreferences.getInstance(getBaseContext()).getInt("subscription_id");
                    RenvelinSyncRepository.getInstance(getApplicationContext()).syncProcedure(getApplicationContext(),
                            User.getCredentials(getApplicationContext()),
                            procedure.getObjectId(),
                            subscriptionId,
                            new RenvelinSyncRepository.SyncCallback() {
                                // Nothing happens on failure. closeActivity runs right after the
                                // sync call is issued, without waiting for either callback.
                                @Override
                                public void onFailure() {
                                }

                                @Override
                                public void onSuccess() {
                                    // On success a second, full SyncManager sync runs, using the
                                    // subscription id read again from preferences.
                                    int subscriptionId = AppPreferences.getInstance(getBaseContext()).getInt("subscription_id");
                                    //Utana meg egyszer frissitsunk
                                    SyncManager.getInstance().sync(getBaseContext(), subscriptionId);
                                }
                            });
                }
                // Reached both online and offline, so the activity closes whether or not a sync
                // was started.
                closeActivity();
            } else {
                Toast.makeText(getBaseContext(), getBaseContext().getResources().getString(R.string.please_select_score), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Created in onCreate from the application context; only isConnected() is asked, at the moment
     * validate is tapped.
     */
    private MerlinsBeard connectivityMonitor;

    /**
     * Ends playback and any running take before finish, so the media objects are released and both
     * poller threads receive their stop conditions.
     */
    private void closeActivity() {
        stopPlayback();
        releaseRecorder();
        finish();
    }

    /**
     * Only acts while a take is running. MediaRecorder.stop throws RuntimeException when no valid
     * audio was captured, for example when it is stopped right after start. The exception is
     * caught so that release and nulling still happen.
     */
    private void releaseRecorder() {
        if (isRecording && mediaRecorder != null) {
            isRecording = false;
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * Ellenorzi, hogy a szukseges jogosultsagok meg vannak-e adva
     *
     * @param context    alkalmazas kontext
     * @param permissions permissions
     * @return true, ha a felhasznalo engedelyezte az osszes jogosultsagot
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // A null context or null array counts as granted, and an empty array also returns true
        // because the loop never runs. The first permission not granted ends the check with false.
        if (context == null || permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * Runs on its own thread. About every 300 ms it posts the playing row's position as a fraction
     * of the duration. When the player reports that it is no longer playing, it posts a reset (-1,
     * -1) and stops itself. An exception thrown inside one tick is printed and the loop goes on
     * until a stop is requested.
     */
    private class PlaybackProgressTask implements Runnable {
        /**
         * AtomicBoolean so that a stop set on the UI thread is seen by the polling thread.
         */
        private AtomicBoolean stopRequested = new AtomicBoolean(false);

        public void stop() {
            stopRequested.set(true);
        }

        @Override
        public void run() {
            while (!stopRequested.get()) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        // Both values are converted to float before dividing, so the result is a
                        // 0–1 fraction rather than an integer quotient. Example: position 1500 ms
                        // of a 6000 ms clip gives 1500f / 6000f = 0.25.
                        postPlaybackProgress(playingIndex, new Float(new Long(mediaPlayer.getCurrentPosition()).floatValue() / new Long(mediaPlayer.getDuration()).floatValue()));
                    } else {
                        // Playback ended by itself: the reset event clears every row, and the task
                        // flags its own stop.
                        postPlaybackProgress(-1, -1f);
                        stop();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // This sleep sets the 300 ms poll period, and so the rate of progress events.
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // One more reset after the loop, so rows are cleared even when stopPlayback ended the
            // task from outside.
            postPlaybackProgress(-1, -1f);
        }
    }

    /**
     * Counts recording time by adding 300 ms per tick instead of reading a clock, so the shown
     * time is ticks × 300 ms. After 10 ticks recordingElapsedMillis is 3000. stopRecording resets
     * the shared counter to 0.
     */
    private class RecordingTimerTask implements Runnable {
        private AtomicBoolean stopRequested = new AtomicBoolean(false);

        public void stop() {
            stopRequested.set(true);
        }

        @Override
        public void run() {
            while (!stopRequested.get()) {
                try {
                    if (isRecording) {
                        recordingElapsedMillis = recordingElapsedMillis + 300L;
                        postRecordingProgress(recordingElapsedMillis);
                    } else {
                        // Once isRecording is false it posts -1 and flags its own stop. The
                        // Timestamp subscriber ignores the value, and updateRecordText then shows
                        // the idle prompt because isRecording is false.
                        postRecordingProgress(-1);
                        stop();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            postRecordingProgress(-1);
        }
    }

    /**
     * Elkuldi az eventbuszra a lejatszas kozbeni pozicio adasokat
     *
     * @param position elem indexe a listaban
     * @param progress 0-1 keguti ertek
     */
    private void postPlaybackProgress(int position, float progress) {
        // The subscriber reads these back through getIndex() and getAmplitude(). An index of -1
        // means reset all rows, and an index past the list end is ignored.
        AmplitudeSample ampl = new AmplitudeSample(position, progress);
        EventBus.getDefault().post(ampl);
    }

    /**
     * Elkuldi az eventbuszra a hang rogzitese kozbeni pozicio adasokat
     *
     * @param millis eltelt ido (ms)
     */
    private void postRecordingProgress(long millis) {
        // Works only as a trigger: the subscriber redraws from the activity's fields and not from
        // the event's value.
        Timestamp ts = new Timestamp(millis);
        EventBus.getDefault().post(ts);
    }

    /**
     * playingIndex is reset first so that no later event targets a row. With no task and no
     * player, this is all that happens.
     */
    private void stopPlayback() {
        playingIndex = -1;
        if (playbackProgressTask != null) {
            playbackProgressTask.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Called by the adapter; shares the same teardown as closing or replacing playback.
     */
    @Override
    public void onStopPlaying() {
        stopPlayback();
    }

    /**
     * Color status bar depending on API version
     *
     * @param colorId
     */
    public void applyStatusBarColor(int colorId) {
        // The status bar colour can be set only from API 21 on. Older devices keep their default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(colorId));
        }
    }


    /**
     * EvaluationAttachmentbol Recording objektumot keszit, amit a reciklerek meg tudnak jeleniteni
     *
     * @param attachment EvaluationAttachment
     * @return Listaban kezelheto megjegyzes
     */
    public Recording createRecordingItem(EvaluationAttachment attachment) {
        // Every new row starts with progress 0f. The context, the attachment's remote id, object
        // id, file name, type and local flag are passed to Recording as they are.
        return new Recording(getBaseContext(), attachment.getRemoteId(), attachment.getObjectId(), attachment.getFileName(), attachment.getType(), 0f, attachment.isLocal());
    }


    /**
     * Letolti a reciklerben szereplo, hianyzo megjegyzeseket
     */
    public void downloadMissingRecordings() {
        // For each row, the expected file is "audio<name>.aac" in the app's files directory. A
        // download starts only when the row reports isUploaded() as false and that file is
        // missing. Every other row is just redrawn.
        for (int i = 0; i < recordingAdapter.items.size(); i++) {
            File file = new File(getBaseContext().getFilesDir(), "audio" + recordingAdapter.items.get(i).getName().toString() + ".aac");
            //Helyi felvetelt nem kell letoltenunk, nem letezo fajlt viszont igen
            if (!recordingAdapter.items.get(i).isUploaded() && !file.exists()) {
                // Copy of i for the anonymous callback, which cannot capture the changing loop
                // variable.
                int position = i;
                RenvelinSyncRepository.getInstance(getApplicationContext()).downloadAudioAttachment(User.getCredentials(getApplicationContext()),
                        procedure.getRemoteId(),
                        recordingAdapter.items.get(i).getPosition(),
                        file,
                        new RenvelinSyncRepository.SyncCallback() {
                            @Override
                            public void onFailure() {
                                // On failure the row is still redrawn, so it leaves whatever
                                // waiting state the adapter shows.
                                recordingAdapter.notifyItemChanged(position);
                            }

                            @Override
                            public void onSuccess() {
                                try {
                                    // The item reloads itself from the now-present file before its
                                    // row is redrawn. Exceptions here are printed and the row is
                                    // left as it was.
                                    recordingAdapter.items.get(position).reload(getBaseContext());
                                    recordingAdapter.notifyItemChanged(position);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            } else {
                recordingAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Inicializalja a reciklert a meglevo megjegyzesekkel
     *
     * @return A Reciklerba ertheto Recording lista
     */
    public ArrayList<Recording> buildRecordingItems() {
        // Attachments flagged isNeedsToBeDeleted are left out. A null attachment list gives an
        // empty list, so the recycler starts empty.
        ArrayList<Recording> externRecordings = new ArrayList<>();

        if (procedure.getAttachments() != null) {
            for (int i = 0; i < procedure.getAttachments().size(); i++) {
                if (!procedure.getAttachments().get(i).isNeedsToBeDeleted()) {
                    externRecordings.add(createRecordingItem(procedure.getAttachments().get(i)));
                }
            }
        }
        return externRecordings;
    }

    /**
     * Megjegyzes eltavolitasi lehetosegnek dialog reszet hozza letre
     *
     * @param recordingId eltavolitani kivant megjegyzes azonositoja
     * @return megjelenitheto view
     */
    public View createChooserPopup(final String recordingId) {
        // The popup offers only a trash action. recordingId is final so the click listener can
        // capture it.
        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.chooser_popup, null);
        LinearLayout trashLayout = view.findViewById(R.id.trash);
        trashLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooserDialog != null) {
                    chooserDialog.dismiss();
                }
                removeRecording(recordingId);
            }
        });

        return view;
    }

    /**
     * Megjegyzest eltavolitja a listabol, es beteszi a torlendo megjegyzesek koze
     *
     * @param id eltavolitani kivant megjegezes azonositoja
     */
    public void removeRecording(String id) {
        // The id is queued for deletion even when no row matches, and calling this twice with one
        // id queues it twice. A row recorded in this session also stays in newAttachments, so both
        // lists still hold it when validate hands them to the repository.
        deletedRecordings.add(id);

        int index = -1;
        for (int i = 0; i < recordingAdapter.items.size(); i++) {
            if (recordingAdapter.items.get(i).getName().equals(id)) {
                index = i;
                break;
            }
        }
        // playingIndex is kept pointing at the same clip. Removing the playing row stops playback,
        // and removing an earlier row shifts the index down. Example: clip 3 playing, row 1
        // removed, so it becomes 2 and progress events still reach the right row.
        if (index >= 0) {
            if (index == playingIndex) {
                stopPlayback();
            } else if (index < playingIndex) {
                playingIndex--;
            }
            recordingAdapter.items.remove(index);
        }
        // Full refresh, because indexes after the removed row have moved; it also runs when
        // nothing matched.
        recordingAdapter.notifyDataSetChanged();
    }


    /**
     * Megjegyzes lejatszasa
     *
     * @param position elem indexe a reciklerben
     * @param audiofile elejatszando hangltfajl
     */
    public void playAudio(int position, File audiofile) {
        // A null file is ignored. Any current playback and its poller are stopped first, so only
        // one clip plays at a time.
        if (audiofile != null) {
            System.out.println("START PLAYING 3");
            stopPlayback();

            // Set before the player starts, so the first progress event already targets the new
            // row.
            playingIndex = position;

            // MediaPlayer.create returns an already prepared player, or null on failure. The
            // poller starts only when a player exists.
            mediaPlayer = MediaPlayer.create(getBaseContext(), Uri.fromFile(audiofile));
            if (mediaPlayer != null) {
                System.out.println("START PLAYING 4");
                mediaPlayer.start();
                startPlaybackProgress();
            }
        }
    }


    /**
     * Esemenybusz ertesitesek inditasa
     */
    public void startPlaybackProgress() {
        // Each call starts a new thread. The previous task should already have been flagged by
        // stopPlayback in playAudio.
        playbackProgressTask = new PlaybackProgressTask();
        new Thread(playbackProgressTask).start();
    }

    /**
     * Esemenybusz ertesitesek inditasa
     */
    public void startRecordingTimer() {
        recordingTimerTask = new RecordingTimerTask();
        new Thread(recordingTimerTask).start();
    }


    /**
     * Felveteli folyamat inditasa
     */
    public void startRecording() {
        // When a permission is missing the request is made and nothing is recorded;
        // onRequestPermissionsResult only shows a toast, so the user has to tap record again.
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        if (!hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        } else if (getFilesDir().canRead()) {
            try {
                stopPlayback();

                // Must be true before the timer thread starts, or its first tick would read false
                // and end the task straight away.
                isRecording = true;

                record.setImageResource(R.drawable.record_stop);
                record.setBackgroundResource(R.drawable.record_red_round);
                recordFrame.setBackgroundResource(R.color.renvelin_red_verylight);

                applyStatusBarColor(R.color.renvelin_red);

                // A new UUID per take keeps file names apart within the files directory.
                recordingId = UUID.randomUUID();
                audioFile = new File(getBaseContext().getFilesDir(), "audio" + recordingId.toString() + ".aac");

                //A felvetel idejenek szamlalasa
                startRecordingTimer();

                // The calls keep the order MediaRecorder's state machine requires: audio source,
                // then output format, then encoder and output file, then prepare and start.
                mediaRecorder = new MediaRecorder();
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (IOException e) {
                // If prepare fails, only the stack trace is printed. The UI has already switched
                // to its recording look and isRecording stays true.
                e.printStackTrace();
            }
        }
    }

    /**
     * Requires the recorder created by startRecording. Clearing isRecording first makes the timer
     * thread post its reset and end on its next tick.
     */
    public void stopRecording() {
        isRecording = false;
        record.setImageResource(R.drawable.record_start);
        record.setBackgroundResource(R.drawable.record_green_round);
        recordFrame.setBackgroundResource(R.color.supervisor_very_light);

        applyStatusBarColor(R.color.supervisor_dark);

        mediaRecorder.stop();
        mediaRecorder.release();

        // Reset so the next take's clock starts from zero.
        recordingElapsedMillis = 0;

        if (recordingTimerTask != null) {
            recordingTimerTask.stop();
        }

        // The take is only queued in newAttachments and added as a row. Nothing reaches the local
        // store until validate.
        EvaluationAttachment attachment = new EvaluationAttachment(recordingId.toString(), 0, audioFile.getName(), "audio", true, false);
        newAttachments.add(attachment);

        recordingAdapter.items.add(createRecordingItem(attachment));
        recordingAdapter.notifyDataSetChanged();

        final Handler handler = new Handler();
        // The 300 ms delay gives the recycler time to lay out the new row before scrolling toward
        // the bottom.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, scrollView.getHeight());
            }
        }, 300);
    }

    /**
     * While recording, it shows the tick-based elapsed time in red. Otherwise the prompt depends
     * on the list: an empty list shows start_recording, a non-empty one shows add_new_recording.
     */
    public void updateRecordText() {
        if (isRecording) {
            recordText.setTextColor(getBaseContext().getResources().getColor(R.color.renvelin_red));
            recordText.setText(DateFormatter.formatDuration(recordingElapsedMillis));
        } else {
            recordText.setTextColor(getBaseContext().getResources().getColor(R.color.supervisor));
            if (recordingAdapter.items.size() <= 0) {
                recordText.setText(getBaseContext().getResources().getString(R.string.start_recording));
            } else {
                recordText.setText(getBaseContext().getResources().getString(R.string.add_new_recording));
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that views inflated in this activity pass
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Every segment is first reset to grey, then only the selected one is painted green with white
     * text, and the two description texts are set. The end segments use left- and right-rounded
     * drawables. A null or unknown value leaves all four grey and the texts unchanged.
     */
    public void updateScoreButtons() {
        score1.setBackground(getBaseContext().getResources().getDrawable(R.drawable.grey_rounded_left));
        score2.setBackground(getBaseContext().getResources().getDrawable(R.drawable.grey_rounded));
        score3.setBackground(getBaseContext().getResources().getDrawable(R.drawable.grey_rounded));
        score4.setBackground(getBaseContext().getResources().getDrawable(R.drawable.grey_rounded_right));

        score1.setTextColor(getBaseContext().getResources().getColor(R.color.renvelin_gray));
        score2.setTextColor(getBaseContext().getResources().getColor(R.color.renvelin_gray));
        score3.setTextColor(getBaseContext().getResources().getColor(R.color.renvelin_gray));
        score4.setTextColor(getBaseContext().getResources().getColor(R.color.renvelin_gray));

        if (selectedScore != null) {
            switch (selectedScore) {
                case "1":
                    score1.setBackground(getBaseContext().getResources().getDrawable(R.drawable.green_rounded_left));
                    score1.setTextColor(getBaseContext().getResources().getColor(android.R.color.white));

                    evaluationScoreText.setText(getBaseContext().getResources().getString(R.string.score_1));
                    evaluationScoreTextSub.setText(Html.fromHtml(getBaseContext().getResources().getString(R.string.score_1_sub)));
                    break;
                case "2":
                    score2.setBackground(getBaseContext().getResources().getDrawable(R.drawable.green_rounded));
                    score2.setTextColor(getBaseContext().getResources().getColor(android.R.color.white));

                    evaluationScoreText.setText(getBaseContext().getResources().getString(R.string.score_2));
                    evaluationScoreTextSub.setText(Html.fromHtml(getBaseContext().getResources().getString(R.string.score_2_sub)));
                    break;
                case "3":
                    score3.setBackground(getBaseContext().getResources().getDrawable(R.drawable.green_rounded));
                    score3.setTextColor(getBaseContext().getResources().getColor(android.R.color.white));

                    evaluationScoreText.setText(getBaseContext().getResources().getString(R.string.score_3));
                    evaluationScoreTextSub.setText(Html.fromHtml(getBaseContext().getResources().getString(R.string.score_3_sub)));
                    break;
                case "4":
                    score4.setBackground(getBaseContext().getResources().getDrawable(R.drawable.green_rounded_right));
                    score4.setTextColor(getBaseContext().getResources().getColor(android.R.color.white));

                    evaluationScoreText.setText(getBaseContext().getResources().getString(R.string.score_4));
                    evaluationScoreTextSub.setText(Html.fromHtml(getBaseContext().getResources().getString(R.string.score_4_sub)));
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        realm = Realm.getDefaultInstance();

        connectivityMonitor = MerlinsBeard.from(getApplicationContext());

        int subscriptionId = AppPreferences.getInstance(this).getInt("subscription_id");

        RealmRepository.getInstance().getSubscription(subscriptionId);

        String procedureRefId = null;
        //Ha nem volt mentes korabban, akkor extrakbol lekerjuk, hogy mi is a feladat
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                finish();
                return;
            } else {
                procedureRefId = extras.getString("procedure_refkey");
            }
        } else {
            procedureRefId = savedInstanceState.getString("procedure_refkey");
        }

        procedure = realm.where(Procedure.class).equalTo("remoteId", procedureRefId).findFirst();

        if (procedure == null) {
            finish();
            return;
        }

        // The layout must be set before ButterKnife.bind, and the bound fields stay null until the
        // bind.
        setContentView(R.layout.activity_assessment);

        ButterKnife.bind(this);

        record.setImageResource(R.drawable.record_start);
        record.setBackgroundResource(R.drawable.record_green_round);
        recordFrame.setBackgroundResource(R.color.supervisor_very_light);

        applyStatusBarColor(R.color.supervisor_dark);

        if (toolbar != null) {
            toolbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.supervisor)));
            toolbar.getBackground().setAlpha(255);
        }

        //Az asszisztens adatait toltjuk ki
        if (procedure.getAssistant() != null && procedure.getAssistant().getAvatar() != null && !procedure.getAssistant().getAvatar().equals("")) {
            byte[] img2byte = android.util.Base64.decode(procedure.getAssistant().getAvatar(), android.util.Base64.DEFAULT);
            Bitmap user_image = BitmapFactory.decodeByteArray(img2byte, 0, img2byte.length);
            profilePic.setImageBitmap(user_image);

            profilePicInitials.setVisibility(View.GONE);
            profilePic.setVisibility(View.VISIBLE);
        } else if (procedure.getAssistant() != null && procedure.getAssistant().getAvatar() == null && procedure.getAssistant().getInitials() != null && !procedure.getAssistant().getInitials().equals("")) {
            TextDrawable.ConfigStage builder = TextDrawable.builder().configure();
            builder.setTextColor(getBaseContext().getResources().getColor(R.color.supervisor));
            builder.setTypeface(Typeface.DEFAULT);
            // The 25 dp font and the 3 dp border are converted to pixels for the round initials
            // drawable.
            builder.setFontSize(DimensionUtils.dpToPx(25));
            builder.enableUpperCase();
            builder.withBorder(DimensionUtils.dpToPx(3), getBaseContext().getResources().getColor(R.color.supervisor));

            TextDrawable drawable = builder.textStage().buildRound(procedure.getAssistant().getInitials(), getBaseContext().getResources().getColor(android.R.color.white));
            profilePicInitials.setImageDrawable(drawable);

            profilePicInitials.setVisibility(View.VISIBLE);
            profilePic.setVisibility(View.GONE);
        }

        if (procedure.getAssistant() != null) {
            name.setText(procedure.getAssistant().getFirstName() + " " + procedure.getAssistant().getLastName());
        }

        if (procedure.getLocation() != null) {
            // Both names on two lines when hospital and division exist; otherwise whichever of the
            // two is present. With neither, the text is not set.
            if (procedure.getLocation().getHospital() != null && procedure.getLocation().getHospitalDivision() != null) {
                hospital.setText(procedure.getLocation().getHospital().getName() + "\n" + procedure.getLocation().getHospitalDivision().getName());
            } else if (procedure.getLocation().getHospital() != null) {
                hospital.setText(procedure.getLocation().getHospital().getName());
            } else if (procedure.getLocation().getHospitalDivision() != null) {
                hospital.setText(procedure.getLocation().getHospitalDivision().getName());
            }
        }

        if (procedure.getProcedures() != null) {
            LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);

            // Cleared before one title row is added per sub-procedure, showing its name and
            // category.
            titleContainer.removeAllViews();
            for (ProcedureSub procedureSub : procedure.getProcedures()) {
                LinearLayout titleDescriptionItem = (LinearLayout) inflater.inflate(R.layout.activity_assessment_title_item, null);

                ((AppCompatTextView) titleDescriptionItem.findViewById(R.id.actual_description)).setText(procedureSub.getProcedureName().getName());
                ((AppCompatTextView) titleDescriptionItem.findViewById(R.id.actual_description_cat)).setText(procedureSub.getProcedureCategory().getName());

                titleContainer.addView(titleDescriptionItem);
            }
        }


        date.setText(DateFormatter.formatDayMonthYear(procedure.getDate()));

        // A null level leaves every score segment grey.
        selectedScore = procedure.getIndependencyLevel();
        updateScoreButtons();

        // Scores can only be changed for status "I". Otherwise the segments only show the stored
        // level.
        if (procedure.getStatus().equals("I")) {
            score1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedScore = "1";
                    updateScoreButtons();
                }
            });

            score2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedScore = "2";
                    updateScoreButtons();
                }
            });

            score3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedScore = "3";
                    updateScoreButtons();
                }
            });

            score4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedScore = "4";
                    updateScoreButtons();
                }
            });
        }

        // A single button toggles between the two actions, based on isRecording.
        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRecording) {
                    startRecording();
                } else {
                    stopRecording();
                }
            }
        });

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (procedure.getStatus().equals("I")) {
            String toolbarTitleText = getBaseContext().getResources().getString(R.string.new_audio_evaluation);
            toolbarTitle.setText(toolbarTitleText);
        } else {
            String toolbarTitleText = getBaseContext().getResources().getString(R.string.evaluation_detail);
            toolbarTitle.setText(toolbarTitleText);
        }

        if (procedure.getStatus().equals("I")) {
            record.setVisibility(View.VISIBLE);
            recordFrame.setVisibility(View.VISIBLE);
        } else {
            record.setVisibility(View.GONE);
            recordFrame.setVisibility(View.GONE);
        }

        // The activity is passed both as context and as the AudioEvaluationListener. Change
        // animations are switched off next, so the frequent progress redraws do not flicker.
        recordingAdapter = new AudioEvaluationAdapter(this, buildRecordingItems(), this);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager1);
        recyclerView.setAdapter(recordingAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The validate button is part of the included toolbar block, not of the main layout.
        validateButton = (Button) toolbarBlock.findViewById(R.id.toolbarAction);
        validateButton.setText(getBaseContext().getResources().getString(R.string.validate));

        if (procedure.getStatus().equals("I")) {
            LinearLayout.LayoutParams paramsTitle = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A 10 dp left margin converted to pixels, and weight 3, so the title shares the
            // toolbar row with the visible validate button.
            paramsTitle.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getBaseContext().getResources().getDisplayMetrics()), 0, 0, 0);
            paramsTitle.weight = 3f;
            paramsTitle.gravity = Gravity.CENTER;
            toolbarTitle.setLayoutParams(paramsTitle);

            validateButton.setVisibility(View.VISIBLE);
        } else {
            validateButton.setVisibility(View.GONE);
        }
        // The listener is attached even when the button is hidden.
        validateButton.setOnClickListener(validateClickListener);

        // Both this call and the downloads read recordingAdapter.items, so they must run after the
        // adapter is created.
        updateRecordText();

        downloadMissingRecordings();

        // Registered last, because both subscribers dereference recordingAdapter.
        eventBus.register(this);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the key from the original intent, which onCreate reads back from
        // savedInstanceState after recreation.
        outState.putString("procedure_refkey", getIntent().getStringExtra("procedure_refkey"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the recorder only if a take is still running, and closes Realm, after which
        // procedure can no longer be read.
        releaseRecorder();
        realm.close();

        eventBus.unregister(this);
    }


    /**
     * Delivered on the main thread. The label is redrawn from the fields, and any stored sticky
     * copy is dropped.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Timestamp timestamp) {
        updateRecordText();

        EventBus.getDefault().removeStickyEvent(timestamp);
    }


    /**
     * Three cases by index: an index at or beyond the list size is ignored, an index of 0 or more
     * updates one row's progress and playing flag, and a negative index clears every row. Example:
     * index 2 with amplitude 0.5 marks row 2 as playing at half way.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AmplitudeSample amplitudeSample) {
        System.out.println("START PLAYING EVENT X");
        if (amplitudeSample.getIndex() >= recordingAdapter.items.size()) {
            // A position past the end of the list belongs to a row that has since been removed.
        } else if (amplitudeSample.getIndex() >= 0) {
            System.out.println("START PLAYING EVENT Y");
            recordingAdapter.items.get(amplitudeSample.getIndex()).setProgress(amplitudeSample.getAmplitude());
            recordingAdapter.items.get(amplitudeSample.getIndex()).setPlaying(true);

            recordingAdapter.notifyItemChanged(amplitudeSample.getIndex());
        } else {
            System.out.println("START PLAYING EVENT Z");
            for (int i = 0; i < recordingAdapter.items.size(); i++) {
                recordingAdapter.items.get(i).setProgress(0);
                recordingAdapter.items.get(i).setPlaying(false);
            }
            recordingAdapter.notifyDataSetChanged();
        }

        EventBus.getDefault().removeStickyEvent(amplitudeSample);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item goes through onBackPressed, so unsaved changes get the same
        // confirmation.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPlay(String recordingId, File audioFile) {
        System.out.println("START PLAYING 1");

        // The row is found by reference comparison (==) of its name with recordingId. -1 means no
        // row matched and nothing plays.
        int toPlayIndex = -1;
        for (int i = 0; i < recordingAdapter.items.size(); i++) {
            if (recordingAdapter.items.get(i).getName() == recordingId) {
                toPlayIndex = i;
                break;
            }
        }

        if (toPlayIndex >= 0) {
            System.out.println("START PLAYING 2");
            playAudio(toPlayIndex, audioFile);
        }
    }

    @Override
    public void onMore(String recordingId) {
        // The deletion popup is offered only for status "I", matching the other editing controls.
        if (procedure.getStatus().equals("I")) {
            View popupView = createChooserPopup(recordingId);
            BottomDialog.Builder builder = new BottomDialog.Builder(this);
            builder.setCustomView(popupView);

            chooserDialog = builder.buildAndShow();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation uses the same unsaved-changes check as the back key.
        onBackPressed();
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            //Ha letezik a fajl, akkor torolje
            if (tempFile != null && tempFile.exists()) {
                tempFile.delete();
                tempFile = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving is blocked while a take runs, so the user has to stop it first.
        if (isRecording) {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.stop_recording_first), Toast.LENGTH_SHORT).show();
            return;
        }

        // Unsaved work means any new take or queued deletion. OK closes without saving, which
        // discards both lists because only validate persists them. Cancel keeps the screen open.
        if (newAttachments.size() > 0 || deletedRecordings.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getBaseContext().getResources().getString(R.string.go_back_expl))
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            closeActivity();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

            final AlertDialog dialog = builder.create();

            // Colours are applied in onShow because AlertDialog.getButton returns null until the
            // dialog is shown.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getBaseContext().getResources().getColor(R.color.supervisor));
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getBaseContext().getResources().getColor(R.color.supervisor));
                }
            });

            dialog.show();
        } else {
            closeActivity();
        }
    }

    /**
     * Engedely bekeres
     *
     * @param requestCode  engedely kerelme kod
     * @param permissions  engedelyek listaja
     * @param grantResults enegedelyek elfogadasa
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, which for startRecording's request is the storage
        // permission. Recording is not started automatically after a grant.
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getBaseContext(), getBaseContext().getResources().getString(R.string.write_granted), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getBaseContext(), getBaseContext().getResources().getString(R.string.write_denied), Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            //Ha letezik a fajl, akkor torolje
            if (tempFile != null && tempFile.exists()) {
                tempFile.delete();
                tempFile = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        //Hogy erzekelje, ha valtoznak a csatolmanyok
        attachments = RealmRepository.getInstance().getProcedureAttachments(procedure.getObjectId());
        attachmentsListener = realmResults -> {
            if (recordingAdapter != null) {
                recordingAdapter.notifyDataSetChanged();
            }
        };
        attachments.addChangeListener(attachmentsListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches the listener added in onStart, so changes arriving while the activity is
        // stopped do not redraw it.
        attachments.removeChangeListener(attachmentsListener);
    }
}
