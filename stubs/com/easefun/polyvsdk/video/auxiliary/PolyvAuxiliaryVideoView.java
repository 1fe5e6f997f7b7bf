// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), written from the app's callers. Playing and uploading
// need the Polyv service and a device decoder: these classes accept the calls, keep state and call the listeners.
package com.easefun.polyvsdk.video.auxiliary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * View of the teaser / advertisement video that plays before the main video.
 */
public class PolyvAuxiliaryVideoView extends FrameLayout {

    private View mBufferingIndicator;

    public PolyvAuxiliaryVideoView(Context context) {
        super(context);
    }

    public PolyvAuxiliaryVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerBufferingIndicator(View view) {
        mBufferingIndicator = view;
    }

    public void hide() {
        setVisibility(GONE);
        if (mBufferingIndicator != null) {
            mBufferingIndicator.setVisibility(GONE);
        }
    }
}
