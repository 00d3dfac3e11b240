/*
 * Listener for a movie generation job. Subclasses must handle begin, progress, failure by error
 * id, and finish with the output file and duration, while the audio and video specific hooks
 * default to doing nothing.
 */
package com.calvirix.editor.api;

import com.calvirix.editor.bean.AudioComposeConfig;

import java.io.File;

public abstract class MovieGeneratorProgressCallback {
    public void onAudioProgress(long audioSeek, long audioDuration) {

    }

    public abstract void onBegin();

    public abstract void onFinish(File outputFile, float duration);

    public abstract void onFail(int errorId);

    public abstract void onProgress(float progress);

    public void onFinishVideo(File outputFile, float duration,AudioComposeConfig configInfo) {

    }

    public void onProgressVideo(float progress) {

    }
}
