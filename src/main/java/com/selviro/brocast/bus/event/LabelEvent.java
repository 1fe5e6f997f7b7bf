/*
 * Bus event carrying a type code and the topic it concerns; both fields are public and mutable.
 */
package com.selviro.brocast.bus.event;

import com.selviro.brocast.api.bean.LablesTypeInfo;

/**
 * 发布页话题事件：301 选中话题，302 取消话题
 */
public class LabelEvent {

    public int type;
    public LablesTypeInfo label;

    public LabelEvent(int type, LablesTypeInfo label) {
        this.type = type;
        this.label = label;
    }
}
