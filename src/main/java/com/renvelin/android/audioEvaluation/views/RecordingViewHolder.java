/*
 * Fills one recording row and sends its button taps to an AudioEvaluationListener. bind() must run
 * for each position a holder shows: it sets the waveform, progress, duration text, play or stop
 * icon and click handlers from that Recording, replacing the handlers of whatever was bound
 * before.
 */
package com.renvelin.android.audioEvaluation.views;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.audioEvaluation.listener.AudioEvaluationListener;
import com.renvelin.android.audioEvaluation.model.Recording;

/**
 * Defines a view holder item to be displayed in the AudioEvaluationAdapter.
 */
public class RecordingViewHolder extends RecyclerView.ViewHolder {

    ProgressBar loadingBar;
    AppCompatImageView playButton;
    AppCompatImageView moreButton;
    TextView lengthText;
    PlayerVisualizerView playerView;
    AudioEvaluationListener listener;

    public RecordingViewHolder(Context context, View itemView, AudioEvaluationListener listener) {
        super(itemView);
        this.listener = listener;
        this.playButton = itemView.findViewById(R.id.play);
        this.playerView = itemView.findViewById(R.id.player);
        this.lengthText = itemView.findViewById(R.id.length);
        this.moreButton = itemView.findViewById(R.id.more);
        this.loadingBar = itemView.findViewById(R.id.loading);
    }

    public void bind(Recording recording) {
        if(recording.getFile() != null && recording.getFile().canRead()) {
            playerView.setWaveform(recording.getData());
            System.out.println(new Float(recording.getProgress()).toString());
            // Progress is a fraction of the view width: with a 300 px wide view, 0.25 marks the
            // first 75 px as played; the view clamps to 0..width, and before layout its width is
            // 0, so nothing is marked.
            playerView.setProgress(recording.getProgress());
        }

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the playing flag at tap time, so a tap stops playback if the recording is
                // marked playing, else asks to play it by name and file.
                if(recording.isPlaying()) {
                    System.out.println("STOP PLAYING");
                    listener.onStopPlaying();
                } else {
                    System.out.println("START PLAYING 0");
                    listener.onPlay(recording.getName(), recording.getFile());
                }
            }
        });

        // The icon follows the playing flag only when bound, so after the flag changes the row
        // must be bound again to switch between stop and play.
        if(recording.isPlaying()) {
            playButton.setImageResource(R.drawable.ic_001_stop);
        } else {
            playButton.setImageResource(R.drawable.ic_play_circle_filled);
        }

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMore(recording.getName());
            }
        });

        lengthText.setText(recording.getDurationText());

        // A recording whose file failed to load shows the loading bar instead of the waveform.
        if(recording.hasError()) {
            loadingBar.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
        } else {
            loadingBar.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
        }
    }
}
