package com.selviro.brocast.module.base;

/**
 * description: 事件接收
 */
public interface EventHost extends MapView {

    /**
     * Views are set up here; bindEvent subscribes a handler per event class.
     */
    void initView();

     <T> void bindEvent(Class<T> eventType, rx.functions.Action1<T> onEvent);

}
