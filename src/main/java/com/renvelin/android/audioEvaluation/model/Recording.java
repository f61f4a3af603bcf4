package com.renvelin.android.audioEvaluation.model;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.renvelin.android.util.DateFormatter;
import com.renvelin.android.util.FileUtils;

import java.io.File;

/**
 * An audio recording kept in the app's files directory, with its raw bytes and duration.
 */
public class Recording {

    private int position;
    private boolean playing = false;
    private String name;
    private File file;
    private byte[] data;

    private boolean uploaded = false;
    private boolean error = false;
    private float progress;

    private long durationMillis;
    private String durationText;


    /**
     * Initiates this model class and loads the recording's bytes and duration.
     * If the file cannot be loaded, the error flag is set.
     *
     * @param position Position of the recording.
     * @param name     Name of the recording, part of its file name.
     * @param progress Playback progress.
     * @param uploaded Whether the recording was uploaded.
     */
    public Recording(Context context, int position, String name, String durationText, String timestamp, float progress, boolean uploaded) {
        this.position = position;
        this.name = name;
        this.progress = progress;
        this.uploaded = uploaded;
        // The file name is built from the recording name. For example, name "x1" gives audiox1.aac
        // in the app's files directory.
        this.file = new File(context.getFilesDir(), "audio" + getName() + ".aac");

        try {
            // A missing file, an unreadable file, or MediaPlayer.create returning null (which
            // makes getDuration throw) all end in the catch below.
            this.data = FileUtils.readBytes(file);

            MediaPlayer mp = MediaPlayer.create(context, Uri.fromFile(file));
            long duration = mp.getDuration();
            mp.release();

            this.durationMillis = duration;
            this.durationText = DateFormatter.formatDuration(duration);

            error = false;
        } catch (Exception e) {
            // After a failure, data is empty, duration is zero and error is set. The row then
            // shows the loading bar instead of the waveform.
            this.data = new byte[0];
            this.durationMillis = 0;
            this.durationText = "00:00:00";

            error = true;
        }
    }

    public byte[] getData() {
        return data;
    }

    public String getDurationText() { return durationText; }

    public File getFile() { return file; }

    public String getName() { return name; }

    public float getProgress() { return progress; }

    public int getPosition() { return position; }

    public boolean hasError() { return error; }

    public boolean isUploaded() { return uploaded; }

    public boolean isPlaying() { return playing; }
    public void setPlaying(boolean playing) { this.playing = playing; }
    public void setProgress(float progress) { this.progress = progress; }

    /**
     * Re-reads the file and recomputes data, duration and the error flag. position, progress,
     * playing and uploaded keep their values.
     */
    public void reload(Context context) {
        this.file = new File(context.getFilesDir(), "audio" + getName() + ".aac");

        try {
            this.data = FileUtils.readBytes(file);

            MediaPlayer mp = MediaPlayer.create(context, Uri.fromFile(file));
            long duration = mp.getDuration();
            mp.release();

            this.durationMillis = duration;
            this.durationText = DateFormatter.formatDuration(duration);

            error = false;
        } catch (Exception e) {
            this.data = new byte[0];
            this.durationMillis = 0;
            this.durationText = "00:00:00";

            error = true;
        }
    }

}
