/*
 * Decorator with a colour chosen by the caller. The days are copied into a set when it is built,
 * shouldDecorate checks membership, and decorate sets a new oval drawable of that colour as the
 * background.
 */
package com.selviro.brocast.calendar;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

/**
 * Ovulation day: a filled circle in the given colour behind each of the given days.
 */
public class OvulationDecorator implements DayViewDecorator {

    private final HashSet<CalendarDay> dates;
    private final int color;

    public OvulationDecorator(Context context, int color, Collection<CalendarDay> dates) {
        // color is a packed ARGB int, such as one from Color.parseColor, not a resource id.
        this.color = color;
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(color);
        view.setBackgroundDrawable(circle);
    }
}
