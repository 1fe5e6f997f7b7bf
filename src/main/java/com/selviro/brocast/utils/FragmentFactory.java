package com.selviro.brocast.utils;

import android.support.v4.app.Fragment;

/**
 * 用无参构造创建Fragment
 */
public class FragmentFactory {

    /**
     * Creates the fragment through its public no-argument constructor and turns any reflection
     * failure into an IllegalStateException that keeps the cause.
     */
    public static <T extends Fragment> T create(Class<T> cls) {
        try {
            return cls.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + cls.getName(), e);
        }
    }
}
