// Stand-in for the player library com.liveBrocast.player (video views and Polyv player widgets), written from
// the app's callers. Decoding needs native players on a device: these views accept the calls and keep state.
package com.liveBrocast.player.danmaku;

/**
 * Asked whether danmaku may be sent, and told of a danmaku the user sends.
 */
public interface OnDanmakuListener<T> {
    boolean isEnabled();

    void onDanmaku(T data);
}
