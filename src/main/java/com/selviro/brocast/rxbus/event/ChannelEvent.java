package com.selviro.brocast.rxbus.event;

import com.selviro.brocast.api.bean.LessonsTypesInfo;

/**
 * description: 频道（课程）变化的事件
 * <p>
 * code 301 added (info), 302 removed (info), 303 moved (pageIndex to toIndex), 304 selected
 * (selectedIndex).
 */
public class ChannelEvent {
    public int code;
    public LessonsTypesInfo info;
    public int pageIndex;
    public int toIndex;
    public int selectedIndex;

    public ChannelEvent(int code, LessonsTypesInfo info) {
        this.code = code;
        this.info = info;
    }

    public ChannelEvent(int code, int fromPosition, int toPosition) {
        this.code = code;
        this.pageIndex = fromPosition;
        this.toIndex = toPosition;
    }

    public ChannelEvent(int code, int position) {
        this.code = code;
        this.selectedIndex = position;
    }
}
