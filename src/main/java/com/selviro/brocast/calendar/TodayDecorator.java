package com.selviro.brocast.calendar;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Marks today with a filled circle in the given colour. Today is read when the decorator is
 * made, so an instance kept past midnight still marks the day it was made on.
 */
public class TodayDecorator implements DayViewDecorator {

    private final CalendarDay today;
    private final int color;

    public TodayDecorator(int color) {
        this.color = color;
        this.today = CalendarDay.today();
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return today.equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(color);
        view.setBackgroundDrawable(circle);
    }
}
