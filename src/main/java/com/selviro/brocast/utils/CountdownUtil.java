package com.selviro.brocast.utils;

import d.h_2;

import java.util.concurrent.TimeUnit;

/**
 * 倒数计时
 */

public class CountdownUtil {
    private CountdownUtil() {
        throw new AssertionError();
    }

    public static h_2<Integer> countdownObservable(int countFrom) {
        // Negative counts are treated as 0.
        if (countFrom < 0) {
            countFrom=0;
        }
        // A final copy lets the anonymous class capture it, since countFrom is reassigned above. A
        // tick value of 2 from 5 gives 3.
        final int start = countFrom;
        return h_2.a(0, 1, TimeUnit.SECONDS)
                .r(new d.d.p<Long, Integer>() {
                    @Override
                    public Integer call(Long increasedNum) {
                        return start - increasedNum.intValue();
                    }
                }).j(countFrom + 1)
                .d(d.i.c_2.e())
                .g(d.i.c_2.e())
                .d(d.a.b.a_2.a())
                .a(d.a.b.a_2.a());
    }
}
