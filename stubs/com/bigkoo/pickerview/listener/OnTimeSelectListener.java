// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's callers: date and option
// pickers shown in a dialog that call the listener with the chosen value.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** The date the user confirmed; v is the confirm button. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
