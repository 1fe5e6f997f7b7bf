// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's callers: date and option
// pickers shown in a dialog that call the listener with the chosen value.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Date (and time) picker. type says which of year, month, day, hour, minute, second are picked;
 * the date stays within the range; 确定 gives the chosen date to the listener.
 */
public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar date;
    private final Calendar startDate;
    private final Calendar endDate;
    private DatePicker datePicker;
    private TimePicker timePicker;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar date,
                          Calendar startDate, Calendar endDate, int submitColor, int cancelColor) {
        super(context);
        this.listener = listener;
        this.type = type != null && type.length == 6 ? type : new boolean[]{true, true, true, false, false, false};
        this.date = date;
        this.startDate = startDate;
        this.endDate = endDate;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
    }

    @Override
    protected View createContentView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        Calendar initial = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        if (startDate != null && initial.before(startDate)) {
            initial = (Calendar) startDate.clone();
        }
        if (endDate != null && initial.after(endDate)) {
            initial = (Calendar) endDate.clone();
        }
        if (type[0] || type[1] || type[2]) {
            datePicker = new DatePicker(context);
            if (startDate != null) {
                datePicker.setMinDate(startDate.getTimeInMillis());
            }
            if (endDate != null) {
                datePicker.setMaxDate(endDate.getTimeInMillis());
            }
            datePicker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH),
                    initial.get(Calendar.DAY_OF_MONTH));
            layout.addView(datePicker);
        }
        if (type[3] || type[4]) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(initial.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(initial.get(Calendar.MINUTE));
            layout.addView(timePicker);
        }
        return layout;
    }

    @Override
    protected void onSubmit(View submitButton) {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        Calendar base = date != null ? date : Calendar.getInstance();
        chosen.set(base.get(Calendar.YEAR), base.get(Calendar.MONTH), base.get(Calendar.DAY_OF_MONTH));
        if (datePicker != null) {
            chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            chosen.set(Calendar.HOUR_OF_DAY, type[3] ? timePicker.getHour() : 0);
            chosen.set(Calendar.MINUTE, type[4] ? timePicker.getMinute() : 0);
        }
        if (listener != null) {
            listener.onTimeSelect(chosen.getTime(), submitButton);
        }
    }
}
