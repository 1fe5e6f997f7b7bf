/*
 * Maps each recording input choice to its MediaRecorder audio source constant, with MIC doubling
 * as the default branch.
 */
package com.selviro.brocast.module.mine.audiorecord.source;

import android.media.MediaRecorder;

public enum AudioSource {
    MIC,
    CAMCORDER;

    public int getSource() {
        switch (this) {
            case MIC:
            default:
                return MediaRecorder.AudioSource.MIC;
            case CAMCORDER:
                return MediaRecorder.AudioSource.CAMCORDER;
        }
    }
}
