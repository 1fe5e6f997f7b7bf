/*
 * Styles views with the app theme color, read from PrefStore on every call, so a changed stored
 * color shows up the next time a view is styled. Each method ignores a null view and builds a
 * fresh GradientDrawable per view, so no drawable state is shared between views. setupClickView
 * and applyDisabledStyle switch the same view between an enabled theme button and a disabled grey
 * one.
 */
package com.selviro.brocast.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * 按应用主题色（PrefStore.getColor()）设置控件外观
 */
public class ViewUtils {
    private static final int GREY = Color.parseColor("#999999");
    private static final int TEXT_NORMAL = Color.parseColor("#333333");

    /**
     * Any parse failure, such as a malformed or missing stored string, falls back to the built-in
     * default color.
     */
    public static int getThemeColor() {
        try {
            return Color.parseColor(PrefStore.getColor());
        } catch (Exception e) {
            return Color.parseColor("#e52f7c");
        }
    }

    /** 背景为主题色（标题栏、AppBar、头部背景） */
    public static void applyTheme(View view) {
        if (view != null) {
            view.setBackgroundColor(getThemeColor());
        }
    }

    /** 文字为主题色 */
    public static void applyThemeColor(TextView textView) {
        if (textView != null) {
            textView.setTextColor(getThemeColor());
        }
    }

    /** 标签栏：指示条与选中文字为主题色 */
    public static void initTabLayout(SlidingTabLayout tabLayout) {
        if (tabLayout != null) {
            tabLayout.setIndicatorColor(getThemeColor());
            tabLayout.setTextSelectColor(getThemeColor());
            tabLayout.setTextUnselectColor(TEXT_NORMAL);
        }
    }

    /** 关注等按钮：可用时主题色描边文字，否则灰色 */
    public static void setEnabledStyle(TextView textView, boolean enabled) {
        if (textView == null) {
            return;
        }
        int color = enabled ? getThemeColor() : GREY;
        textView.setTextColor(color);
        GradientDrawable bg = new GradientDrawable();
        // The corner radius is 12dp and the stroke is one dp but never below one pixel; at density
        // 3 that is a 36px radius and a 3px stroke.
        bg.setCornerRadius(textView.getResources().getDisplayMetrics().density * 12);
        bg.setStroke((int) Math.max(1, textView.getResources().getDisplayMetrics().density), color);
        textView.setBackground(bg);
    }

    /** 可点击按钮：主题色圆角背景，按下变暗，禁用变灰 */
    public static void setupClickView(View view) {
        if (view == null) {
            return;
        }
        float radius = view.getResources().getDisplayMetrics().density * 4;
        GradientDrawable normal = new GradientDrawable();
        normal.setCornerRadius(radius);
        // Order matters because the first matching state set wins. A disabled view stays grey even
        // when pressed, and the empty set at the end supplies the default theme color.
        normal.setColor(new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {}},
                new int[]{GREY, darker(getThemeColor()), getThemeColor()}));
        view.setBackground(normal);
        // Re-enables the view, undoing applyDisabledStyle on the same view.
        view.setEnabled(true);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(Color.WHITE);
        }
    }

    /** 不可用按钮：灰色背景且不可点 */
    public static void applyDisabledStyle(View view) {
        if (view == null) {
            return;
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(view.getResources().getDisplayMetrics().density * 4);
        bg.setColor(GREY);
        view.setBackground(bg);
        // A disabled view takes no clicks; setupClickView turns it back on.
        view.setEnabled(false);
    }

    public static void setBold(TextView textView) {
        if (textView != null) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /** Undoes setBold on a reused row. */
    public static void setNormal(TextView textView) {
        if (textView != null) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /** 下拉刷新圈为主题色 */
    public static void setSwipeRefreshStyle(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(getThemeColor());
        }
    }

    /**
     * Scales each channel to 80% with integer division and returns an opaque color; for example,
     * (200, 100, 50) becomes (160, 80, 40).
     */
    private static int darker(int color) {
        return Color.rgb(Color.red(color) * 4 / 5, Color.green(color) * 4 / 5, Color.blue(color) * 4 / 5);
    }
}
