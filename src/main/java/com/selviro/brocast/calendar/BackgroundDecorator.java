/*
 * Calendar decorator: shouldDecorate tests each day against a set copied at construction, and
 * decorate gives matching days a rose oval background and white text.
 */
package com.selviro.brocast.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

/**
 * Period days: a rose circle with white text behind each of them.
 */
public class BackgroundDecorator implements DayViewDecorator {

    private final HashSet<CalendarDay> dates;

    public BackgroundDecorator(Context context, Collection<CalendarDay> dates) {
        // Because of the copy, later changes to the passed collection have no effect; a null
        // collection throws here.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // A new drawable is made on each call, so days never share one drawable's state.
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(Color.parseColor("#f06292"));
        view.setBackgroundDrawable(circle);
        view.addSpan(new ForegroundColorSpan(Color.WHITE));
    }
}
