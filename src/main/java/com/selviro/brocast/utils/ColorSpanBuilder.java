/*
 * Holds a whole text and colours the first occurrence of part in it with a colour resource. The
 * constructor only stores the text, so build must run before getSpannable.
 */
package com.selviro.brocast.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 整段文字中的一部分着色（如积分数、"全部"标签）
 */
public class ColorSpanBuilder extends SpannableStringBuilder {
    private final Context context;
    private final String part;
    private final int colorRes;

    public ColorSpanBuilder(Context context, String whole, String part, int colorRes) {
        // A null whole becomes empty text, so build then finds no match.
        super(whole == null ? "" : whole);
        this.context = context;
        this.part = part;
        this.colorRes = colorRes;
    }

    /** 给第一次出现的part着色 */
    public ColorSpanBuilder build() {
        String whole = toString();
        // A null or empty part counts as not found; without this check, indexOf("") would return 0
        // and add a zero-length span.
        int start = part == null || part.isEmpty() ? -1 : whole.indexOf(part);
        if (start >= 0) {
            // Example: whole "积分 120" and part "120" give start 3 and a span over 3 to 6.
            // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge uncoloured.
            setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, start + part.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public CharSequence getSpannable() {
        return this;
    }
}
