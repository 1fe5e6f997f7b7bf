// Stand-in for the floating-action-button library com.ddz.floatingactionbutton, written from the app's callers.
package com.ddz.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * A round action button of a FloatingActionMenu; its image is set like an ImageView's.
 */
public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
