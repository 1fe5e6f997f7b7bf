/*
 * Builds an RxJava Observable that counts down once per second from a start value to zero and then
 * completes, with values delivered on the Android main thread.
 */
package com.selviro.brocast.utils;

import rx.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 倒数计时
 */

public class CountdownUtil {
    private CountdownUtil() {
        throw new AssertionError();
    }

    public static Observable<Integer> countdownObservable(int countFrom) {
        // Negative input is clamped, so the stream then emits a single 0 right away and completes.
        if (countFrom < 0) {
            countFrom=0;
        }
        final int start = countFrom;
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(new rx.functions.Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long increasedNum) {
                        // interval emits 0, 1, 2, ... starting at once, so with countFrom 3 this
                        // maps them to 3, 2, 1, 0, and take(4) stops after the 0, about three
                        // seconds after subscription.
                        return start - increasedNum.intValue();
                    }
                }).take(countFrom + 1)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
