// Stand-in for the floating-action-button library com.ddz.floatingactionbutton, written from the app's callers.
package com.ddz.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A column of FloatingActionButtons (its children in the layout).
 */
public class FloatingActionMenu extends LinearLayout {

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the menu and its buttons. */
    public void showMenu(boolean animate) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.VISIBLE);
        }
        setVisibility(View.VISIBLE);
    }
}
