/*
 * Applies one shared selection drawable to every day: shouldDecorate always returns true, and
 * decorate sets a StateListDrawable that the constructor builds once.
 */
package com.selviro.brocast.calendar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Gives every day the same selection look: a green circle while checked, nothing otherwise.
 */
public class SelectorDecorator implements DayViewDecorator {

    private final StateListDrawable drawable;

    public SelectorDecorator(Activity context) {
        ShapeDrawable checked = new ShapeDrawable(new OvalShape());
        checked.getPaint().setColor(Color.parseColor("#b1d74a"));
        drawable = new StateListDrawable();
        // StateListDrawable picks the first state set that matches, so the empty set must come
        // last; placed first, it would match every state and hide the circle.
        drawable.addState(new int[]{android.R.attr.state_checked}, checked);
        // Pressed days show the same green circle as checked ones.
        drawable.addState(new int[]{android.R.attr.state_pressed}, checked);
        drawable.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(drawable);
    }
}
