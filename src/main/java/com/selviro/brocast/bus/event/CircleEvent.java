/*
 * Bus event for circle topics. Each constructor fills only the fields for its kind and leaves the
 * others 0 or null, so receivers must read fields according to type.
 */
package com.selviro.brocast.bus.event;

import com.selviro.brocast.api.bean.NewsTypeInfo;

/**
 * 广播圈话题事件：301 添加、302 删除（label），303 移动（fromPosition → toPosition），304 选中（index）
 */
public class CircleEvent {

    public int type;
    public NewsTypeInfo label;
    public int fromPosition;
    public int toPosition;
    public int index;

    public CircleEvent(int type, NewsTypeInfo label) {
        this.type = type;
        this.label = label;
    }

    public CircleEvent(int type, int fromPosition, int toPosition) {
        this.type = type;
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }

    /**
     * index stays 0 when the other constructors are used, and 0 is also a valid position, so check
     * type first.
     */
    public CircleEvent(int type, int index) {
        this.type = type;
        this.index = index;
    }
}
