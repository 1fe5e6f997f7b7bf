/*
 * Bundles the settings handed to the lsMediaCapture push library: stream and container type,
 * camera side, aspect, quality and filter. The class declares only getters, so unless something
 * outside the class sets the fields, each instance carries the initial values written here.
 */
package com.selviro.brocast.api.bean;

import com.netease.LSMediaCapture.lsMediaCapture;
import com.netease.vcloud.video.effect.VideoEffect;

/**
 * 直播推流参数（音视频推流、RTMP、前置摄像头、16:9）
 */
public class PublishParam {

    private boolean uploadLog = true;
    private lsMediaCapture.StreamType streamType = lsMediaCapture.StreamType.AV;
    private lsMediaCapture.FormatType formatType = lsMediaCapture.FormatType.RTMP;
    /**
     * Has no initial value, so it is null until assigned; readers must handle null.
     */
    private String recordPath;
    private boolean frontCamera = true;
    private boolean scale_16x9 = true;
    private lsMediaCapture.VideoQuality videoQuality = lsMediaCapture.VideoQuality.HIGH;
    /**
     * Also null by default, unlike the other enum fields, which all start with a value.
     */
    private VideoEffect.FilterType filterType;

    public boolean isUploadLog() {
        return uploadLog;
    }

    public lsMediaCapture.StreamType getStreamType() {
        return streamType;
    }

    public lsMediaCapture.FormatType getFormatType() {
        return formatType;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public boolean isScale_16x9() {
        return scale_16x9;
    }

    public lsMediaCapture.VideoQuality getVideoQuality() {
        return videoQuality;
    }

    public VideoEffect.FilterType getFilterType() {
        return filterType;
    }
}
