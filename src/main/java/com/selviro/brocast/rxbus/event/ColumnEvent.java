package com.selviro.brocast.rxbus.event;

import com.selviro.brocast.api.bean.NewsTypesInfo;

/**
 * description: 栏目（文章）变化的事件
 * <p>
 * code 301 added (info), 302 removed (info), 303 moved (pageIndex to toIndex), 304 selected
 * (selectedIndex).
 */
public class ColumnEvent {
    public int code;
    public NewsTypesInfo info;
    public int pageIndex;
    public int toIndex;
    public int selectedIndex;

    public ColumnEvent(int code, NewsTypesInfo info) {
        this.code = code;
        this.info = info;
    }

    public ColumnEvent(int code, int fromPosition, int toPosition) {
        this.code = code;
        this.pageIndex = fromPosition;
        this.toIndex = toPosition;
    }

    public ColumnEvent(int code, int position) {
        this.code = code;
        this.selectedIndex = position;
    }
}
