// Stand-in for the player library com.liveBrocast.player (video views and Polyv player widgets), written from
// the app's callers. Decoding needs native players on a device: these views accept the calls and keep state.
package com.liveBrocast.player.polyvsdk.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Hint over the player while a swipe seeks: target position / duration (milliseconds).
 */
public class PolyvPlayerProgressView extends FrameLayout {

    private final TextView mText;
    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public PolyvPlayerProgressView(Context context) {
        this(context, null);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setBackgroundColor(0x99000000);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void showProgress(int position, int duration, boolean end, boolean isRightSwipe) {
        removeCallbacks(mHide);
        mText.setText((isRightSwipe ? "快进 " : "快退 ") + time(position) + "/" + time(duration));
        setVisibility(VISIBLE);
        if (end) {
            // the hint stays a moment after the gesture ends
            postDelayed(mHide, 300);
        }
    }

    public void hide() {
        removeCallbacks(mHide);
        setVisibility(GONE);
    }

    static String time(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(java.util.Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
