/*
 * Holds an audio file path with its seek offset, source duration and target duration, set only by
 * the constructor and read through getters. The constructor's mixDuration argument is stored as
 * destDurationS.
 */
package com.calvirix.editor.bean;

public class AudioComposeConfig {
    private String audioPath;
    private float seekS;
    private float audioDurationS;
    private float destDurationS;

    public AudioComposeConfig(String path, float seek, float audioDuration, float mixDuration) {
        this.audioPath = path;
        seekS = seek;
        audioDurationS = audioDuration;
        destDurationS = mixDuration;
    }

    public float getAudioDurationS() {
        return audioDurationS;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public float getDestDurationS() {
        return destDurationS;
    }

    public float getSeekS() {
        return seekS;
    }
}
