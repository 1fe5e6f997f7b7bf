package com.selviro.brocast.module.base;

/**
 * description: 事件接收
 */
public interface EventPresenter extends RequestPresenter {

    /**
     * Drops the subscriptions made through bindEvent, which subscribes a handler per event class.
     */
    void unbindEvents();

     <T> void bindEvent(Class<T> eventType, rx.functions.Action1<T> onEvent);

}
