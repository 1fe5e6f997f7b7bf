// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's callers: date and option
// pickers shown in a dialog that call the listener with the chosen value.
package com.bigkoo.pickerview.listener;

/** The positions in the columns changed while scrolling (not yet confirmed). */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
