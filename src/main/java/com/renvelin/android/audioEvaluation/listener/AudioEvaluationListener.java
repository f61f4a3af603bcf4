/*
 * Callbacks for starting and stopping playback and for a recording's more action.
 */
package com.renvelin.android.audioEvaluation.listener;

import java.io.File;

public interface AudioEvaluationListener {
    void onPlay(final String name, final File file);
    void onStopPlaying();
    void onMore(String name);
}
