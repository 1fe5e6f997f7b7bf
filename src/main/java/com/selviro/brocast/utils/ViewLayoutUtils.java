/*
 * Measures views at their unconstrained size and moves a view by writing its margins into new
 * RelativeLayout.LayoutParams.
 */
package com.selviro.brocast.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * View帮助类 测量，设置边距等
 */
public class ViewLayoutUtils {
    //测量宽
    public static int measureWidth(View child) {
        // UNSPECIFIED with size 0 lets the view report its own desired size.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        child.measure(widthMeasureSpec, heightMeasureSpec);
        return child.getMeasuredWidth();
    }
    //测量高
    public static int measureHeight(View child) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        child.measure(widthMeasureSpec, heightMeasureSpec);
        return child.getMeasuredHeight();
    }
    public static void setLeftMargin(View child, int left) {
        // Copying through the ViewGroup.LayoutParams constructor keeps only width and height, so
        // the margins read back from newLp are 0. For example, left 20 with width 100 gives
        // margins 20, 0, 120, 0.
        ViewGroup.MarginLayoutParams newLp = new ViewGroup.MarginLayoutParams(child.getLayoutParams());
        newLp.setMargins(left, newLp.topMargin, left + newLp.width, newLp.bottomMargin);
        // Replaces the view's params with RelativeLayout.LayoutParams built from newLp, so rules
        // set on the old params are not kept.
        child.setLayoutParams(new RelativeLayout.LayoutParams(newLp));
    }

    public static void setLeftTopMargin(View child, int left, int top) {
        ViewGroup.MarginLayoutParams newLp = new ViewGroup.MarginLayoutParams(child.getLayoutParams());
        newLp.setMargins(left, top, newLp.rightMargin, top + newLp.height);
        child.setLayoutParams(new RelativeLayout.LayoutParams(newLp));
    }
    public static void setTopMarginPosition(View child, int left, int top) {
        ViewGroup.MarginLayoutParams newLp = new ViewGroup.MarginLayoutParams(child.getLayoutParams());
        newLp.setMargins(left, top, left + newLp.width, top + newLp.height);
        // This second call keeps the left and right margins from the first and resets only top and
        // bottom. For example, left 10, top 30, width 50 and height 40 give margins 10, 30, 60,
        // 70.
        newLp.setMargins(newLp.leftMargin, top, newLp.rightMargin, top + newLp.height);
        child.setLayoutParams(new RelativeLayout.LayoutParams(newLp));
    }
}
