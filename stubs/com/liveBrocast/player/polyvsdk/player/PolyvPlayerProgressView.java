// Stand-in for the player library com.liveBrocast.player (video views and Polyv player widgets), written from
// the app's callers. Decoding needs native players on a device: these views accept the calls and keep state.
package com.liveBrocast.player.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Hint over the player while a swipe seeks: target position / duration (milliseconds).
 */
public class PolyvPlayerProgressView extends PolyvPlayerHintView {

    public PolyvPlayerProgressView(Context context) {
        this(context, null);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showProgress(int position, int duration, boolean end, boolean isRightSwipe) {
        show((isRightSwipe ? "快进 " : "快退 ") + time(position) + "/" + time(duration), end);
    }

    static String time(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(java.util.Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
