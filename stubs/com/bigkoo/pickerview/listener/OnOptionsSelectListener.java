// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's callers: date and option
// pickers shown in a dialog that call the listener with the chosen value.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** The positions the user confirmed in the (up to three) columns; v is the confirm button. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
