/*
 * Decorator that checks each day against a HashSet copied at construction. For each match it adds
 * a purple colour span and a bold style span to the day's label. It leaves the background alone,
 * so it can stack with the background decorators.
 */
package com.selviro.brocast.calendar;

import android.content.Context;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

/**
 * Fertile days: they are written in bold purple.
 */
public class HighlightColorDecorator implements DayViewDecorator {

    private final HashSet<CalendarDay> dates;

    public HighlightColorDecorator(Context context, Collection<CalendarDay> dates) {
        // Later edits to the passed collection are not seen.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(Color.parseColor("#9c27b0")));
        view.addSpan(new StyleSpan(android.graphics.Typeface.BOLD));
    }
}
