/*
 * Shows a calendar widget and mirrors what happens on it. Each date-selection event writes the
 * selected date, or "No Selection", into the text view. Each month change puts that month's date
 * into the action bar title. Both use the default-locale medium date format.
 */
package com.selviro.brocast.module.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviro.brocast.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class BasicActivity extends AppCompatActivity implements OnDateSelectedListener, OnMonthChangedListener {

    @BindView(R.id.calendarView)
    MaterialCalendarView widget;

    @BindView(R.id.textView)
    TextView textView;

    private static final DateFormat DATE_FORMAT = SimpleDateFormat.getDateInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic);

        // Binding must follow setContentView; before it the views are not in the hierarchy, and
        // widget would still be null for the listener calls below.
        ButterKnife.bind(this);

        widget.setOnDateChangedListener(this);
        widget.setOnMonthChangedListener(this);
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date, boolean selected) {
        // Reads the widget's current selection instead of the date argument, so a deselect shows
        // "No Selection".
        textView.setText(getSelectedDateText());
    }


    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        getSupportActionBar().setTitle(DATE_FORMAT.format(date.getDate()));
    }

    private String getSelectedDateText() {
        CalendarDay date = widget.getSelectedDate();
        return date == null ? "No Selection" : DATE_FORMAT.format(date.getDate());
    }


}
