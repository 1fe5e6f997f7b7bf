// Stand-in for the NetEase live-streaming SDK (LSMediaCapture / vcloud), written from the app's callers. Capture
// and RTMP push need a camera, a microphone and the network: these classes accept the calls and send the
// messages a successful push would send.
package com.netease.vcloud.video.effect;

/**
 * Video filters.
 */
public class VideoEffect {

    public enum FilterType {
        none, clean, fairytale, nature, healthy, tender, whiten
    }
}
