// Stand-in for the NetEase live-streaming SDK (LSMediaCapture / vcloud), written from the app's callers. Capture
// and RTMP push need a camera, a microphone and the network: these classes accept the calls and send the
// messages a successful push would send.
package com.netease.LSMediaCapture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.vcloud.video.render.NeteaseView;

/**
 * Live capture and push. initLiveStream accepts a non-empty push address; startLiveStreaming
 * reports MSG_START_LIVESTREAMING_FINISHED; stopLiveStreaming reports MSG_STOP_LIVESTREAMING_FINISHED,
 * then the capture-stopped messages (video, when video is pushed, and audio). Nothing is captured
 * or sent.
 */
public class lsMediaCapture {

    public static final int MSG_START_LIVESTREAMING_FINISHED = 24;
    public static final int MSG_STOP_LIVESTREAMING_FINISHED = 25;
    public static final int MSG_STOP_VIDEO_CAPTURE_FINISHED = 26;
    public static final int MSG_STOP_AUDIO_CAPTURE_FINISHED = 28;

    public enum StreamType {
        AUDIO, VIDEO, AV
    }

    public enum FormatType {
        RTMP, MP4, RTMP_AND_MP4
    }

    public enum VideoQuality {
        LOW, MEDIUM, HIGH, SUPER, SUPER_HIGH
    }

    /** Settings of the capture. */
    public static class LsMediaCapturePara {
        private Context context;
        private lsMessageHandler messageHandler;
        private lsLogUtil.LogLevel logLevel = lsLogUtil.LogLevel.INFO;
        private boolean uploadLog;

        public void setContext(Context context) {
            this.context = context;
        }

        public void setMessageHandler(lsMessageHandler messageHandler) {
            this.messageHandler = messageHandler;
        }

        public void setLogLevel(lsLogUtil.LogLevel logLevel) {
            this.logLevel = logLevel;
        }

        public void setUploadLog(boolean uploadLog) {
            this.uploadLog = uploadLog;
        }
    }

    /** Settings of a push. */
    public static class LiveStreamingPara {
        private StreamType streamType = StreamType.AV;
        private FormatType formatType = FormatType.RTMP;
        private String recordPath;

        public void setStreamType(StreamType streamType) {
            this.streamType = streamType;
        }

        public StreamType getStreamType() {
            return streamType;
        }

        public void setFormatType(FormatType formatType) {
            this.formatType = formatType;
        }

        public FormatType getFormatType() {
            return formatType;
        }

        public void setRecordPath(String recordPath) {
            this.recordPath = recordPath;
        }

        public String getRecordPath() {
            return recordPath;
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private lsMessageHandler mMessageHandler;
    private LiveStreamingPara mLiveStreamingPara;
    private String mUrl;
    private boolean mStreaming;

    public lsMediaCapture(LsMediaCapturePara para) {
        mMessageHandler = para.messageHandler;
    }

    private void send(final int what, final Object extra) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                lsMessageHandler handler = mMessageHandler;
                if (handler != null) {
                    handler.handleMessage(what, extra);
                }
            }
        });
    }

    /** Prepares a push to url; false when there is no address. */
    public boolean initLiveStream(LiveStreamingPara para, String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        mLiveStreamingPara = para;
        mUrl = url;
        return true;
    }

    public void startLiveStreaming() {
        if (mUrl == null || mStreaming) {
            return;
        }
        mStreaming = true;
        send(MSG_START_LIVESTREAMING_FINISHED, null);
    }

    public void stopLiveStreaming() {
        if (!mStreaming) {
            return;
        }
        mStreaming = false;
        send(MSG_STOP_LIVESTREAMING_FINISHED, null);
        if (mLiveStreamingPara == null || mLiveStreamingPara.getStreamType() != StreamType.AUDIO) {
            send(MSG_STOP_VIDEO_CAPTURE_FINISHED, null);
        }
        send(MSG_STOP_AUDIO_CAPTURE_FINISHED, null);
    }

    public void pauseVideoLiveStream() {
    }

    public void pauseAudioLiveStream() {
    }

    public void resumeVideoEncode() {
    }

    public void resumeAudioEncode() {
    }

    /** Shows the camera on videoView; there is no camera here, so nothing is drawn. */
    public void startVideoPreview(NeteaseView videoView, boolean frontCamera, boolean useFilter, VideoQuality videoQuality, boolean scale16x9) {
    }

    public void stopVideoPreview() {
    }

    public void destroyVideoPreview() {
    }

    /** Ends the capture; no more messages are sent. */
    public void uninitLsMediaCapture(boolean uninitNow) {
        mStreaming = false;
        mMessageHandler = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    public void onConfigurationChanged() {
    }
}
