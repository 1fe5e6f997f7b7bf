/*
 * Wraps either a viewpoint entry or an audio-video entry as a multi-type list row, using the same
 * four row types, 1 to 4, as NewsItem. The constructor chosen decides which of the two fields is
 * filled, and the other stays null until its setter is called.
 */
package com.selviro.brocast.adapter.entity;

import android.support.annotation.IntDef;

import com.selviro.brocast.api.bean.VideoListInfo;
import com.selviro.brocast.api.bean.ViewPointInfo;
import com.liveBrocast.recycler.entity.MultiTypeItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VideoListItem extends MultiTypeItem {
    @IntDef({ITEM_TYPE_NORMAL, ITEM_TYPE_LESSON, ITEM_TYPE_PIC_NORMAL, ITEM_TYPE_MULTI_PIC_NORMAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {

    }

    public static final int ITEM_TYPE_NORMAL = 1;
    public static final int ITEM_TYPE_LESSON = 2;
    public static final int ITEM_TYPE_PIC_NORMAL = 3; // 单张图片
    public static final int ITEM_TYPE_MULTI_PIC_NORMAL = 4; // 多张图片

    private ViewPointInfo mViewPointInfo;

    /**
     * This field is held separately from mViewPointInfo. An item built from a VideoListInfo
     * returns null from getViewPointInfo, and an item built from a ViewPointInfo returns null from
     * getVideoListInfo.
     */
    private VideoListInfo mVideoListInfo;

    /**
     * 视点
     */
    public VideoListItem(int itemType, ViewPointInfo info) {
        super(itemType);
        this.mViewPointInfo = info;
    }

    /**
     * 音视
     */
    public VideoListItem(int itemType, VideoListInfo info2) {
        super(itemType);
        this.mVideoListInfo = info2;
    }

    public ViewPointInfo getViewPointInfo() {
        return mViewPointInfo;
    }

    public void setViewPointInfo(ViewPointInfo info) {
        mViewPointInfo = info;
    }

    public VideoListInfo getVideoListInfo() {
        return mVideoListInfo;
    }

    public void setVideoListInfo(VideoListInfo videoListInfo) {
        mVideoListInfo = videoListInfo;
    }

    /**
     * Only this setter is lint-checked against 1 to 4, because both constructors take a plain int.
     */
    @Override
    public void setItemType(@ItemType int type) {
        super.setItemType(type);
    }
}
