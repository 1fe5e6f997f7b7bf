/*
 * Delegates the conversion to ExceptionEngine.handleException, so an ApiException raised upstream
 * arrives unchanged; subclasses still implement onNext and onCompleted.
 */
package com.selviro.brocast.api.common;

import rx.Subscriber;

/**
 * 统一的订阅者：出错时都转成 ApiException 交给 onError(ApiException)
 */
public abstract class CommonObserver<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        onError(ExceptionEngine.handleException(e));
    }

    /**
     * 错误回调，ex.getDisplayMessage() 为提示文字
     */
    protected abstract void onError(ApiException ex);
}
