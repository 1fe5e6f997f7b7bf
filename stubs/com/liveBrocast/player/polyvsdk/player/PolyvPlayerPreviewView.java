// Stand-in for the player library com.liveBrocast.player (video views and Polyv player widgets), written from
// the app's callers. Decoding needs native players on a device: these views accept the calls and keep state.
package com.liveBrocast.player.polyvsdk.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Cover shown over the player before the first start of a video, with a start button; tapping it
 * hides the cover and tells the callback.
 */
public class PolyvPlayerPreviewView extends FrameLayout {

    public interface Callback {
        void onClickStart();
    }

    private Callback mCallback;
    private String mVid;

    public PolyvPlayerPreviewView(Context context) {
        this(context, null);
    }

    public PolyvPlayerPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextView start = new TextView(context);
        start.setText("开始播放");
        start.setTextColor(Color.WHITE);
        start.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (mCallback != null) {
                    mCallback.onClickStart();
                }
            }
        });
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /** Shows the cover of the video vid. */
    public void show(String vid) {
        mVid = vid;
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
