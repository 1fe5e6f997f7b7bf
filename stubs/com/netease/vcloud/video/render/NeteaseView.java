// Stand-in for the NetEase live-streaming SDK (LSMediaCapture / vcloud), written from the app's callers. Capture
// and RTMP push need a camera, a microphone and the network: these classes accept the calls and send the
// messages a successful push would send.
package com.netease.vcloud.video.render;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * View that shows the camera preview of the capture.
 */
public class NeteaseView extends FrameLayout {

    public NeteaseView(Context context) {
        super(context);
    }

    public NeteaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
