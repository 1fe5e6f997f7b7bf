/*
 * Payload for lesson channel changes. Each constructor sets only its own fields, and the rest keep
 * Java defaults: info is null and the indexes are 0. The code says which fields to read.
 */
package com.selviro.brocast.rxbus.event;

import com.selviro.brocast.api.bean.LessonsTypesInfo;

/**
 * description: 频道（课程）变化的事件
 * <p>
 * code：301 添加（info）、302 删除（info），303 移动（pageIndex → toIndex），304 选中（selectedIndex）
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
