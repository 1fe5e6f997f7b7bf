/*
 * Forwards listener, enabled and refreshing settings to a SwipeRefreshLayout and does nothing when
 * the layout is null.
 */
package com.selviro.brocast.utils;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout的空安全操作（布局里可能没有下拉刷新控件）
 */
public class SwipeRefreshUtils {

    public static void setRefreshListener(SwipeRefreshLayout layout, SwipeRefreshLayout.OnRefreshListener listener) {
        if (layout != null) {
            layout.setOnRefreshListener(listener);
        }
    }

    public static void setEnabled(SwipeRefreshLayout layout, boolean enabled) {
        if (layout != null) {
            // A disabled layout ignores the pull gesture, so pulling does not trigger the
            // listener.
            layout.setEnabled(enabled);
        }
    }

    public static void setRefreshing(SwipeRefreshLayout layout, boolean refreshing) {
        if (layout != null) {
            layout.setRefreshing(refreshing);
        }
    }
}
