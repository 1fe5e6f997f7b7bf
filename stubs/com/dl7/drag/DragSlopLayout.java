// Stand-in for DragSlopLayout (com.dl7.drag), written from the app's callers: the layout that holds the photo
// viewer and its drag-out panel; the app only places views in it.
package com.dl7.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DragSlopLayout extends FrameLayout {

    public DragSlopLayout(Context context) {
        super(context);
    }

    public DragSlopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
