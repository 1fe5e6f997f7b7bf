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
 * A short text over the player while a gesture changes something; it hides a moment after the gesture ends.
 */
class PolyvPlayerHintView extends FrameLayout {

    private final TextView mText;
    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    PolyvPlayerHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setBackgroundColor(0x99000000);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    void show(String text, boolean end) {
        removeCallbacks(mHide);
        mText.setText(text);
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
}
