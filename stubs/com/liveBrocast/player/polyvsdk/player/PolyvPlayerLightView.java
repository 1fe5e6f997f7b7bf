// Stand-in for the player library com.liveBrocast.player (video views and Polyv player widgets), written from
// the app's callers. Decoding needs native players on a device: these views accept the calls and keep state.
package com.liveBrocast.player.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Hint over the player while a gesture changes the brightness (0-100).
 */
public class PolyvPlayerLightView extends PolyvPlayerHintView {

    public PolyvPlayerLightView(Context context) {
        this(context, null);
    }

    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showBrightness(int brightness, boolean end) {
        show("亮度 " + brightness + "%", end);
    }

}
