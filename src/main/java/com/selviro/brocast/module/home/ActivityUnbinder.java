/*
 * Binds a BasicActivity's required calendar view and text view into its widget and textView fields
 * at construction, and unbind() nulls both fields and drops the target.
 */
package com.selviro.brocast.module.home;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class ActivityUnbinder<T extends BasicActivity> implements Unbinder {
  protected T target;

  public ActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.widget = finder.findRequiredViewAsType(source, R.id.calendarView, "field 'widget'", MaterialCalendarView.class);
    target.textView = finder.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws, so each binding is cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.widget = null;
    target.textView = null;

    this.target = null;
  }
}
