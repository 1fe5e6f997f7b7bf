/*
 * Payload for article column changes. Each constructor sets only its own fields, and the rest keep
 * Java defaults: info is null and the indexes are 0. The code says which fields to read.
 */
package com.selviro.brocast.rxbus.event;

import com.selviro.brocast.api.bean.NewsTypesInfo;

/**
 * description: 栏目（文章）变化的事件
 * <p>
 * code：301 添加（info）、302 删除（info），303 移动（pageIndex → toIndex），304 选中（selectedIndex）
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
