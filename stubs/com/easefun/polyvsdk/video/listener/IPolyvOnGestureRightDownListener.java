// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), written from the app's callers. Playing and uploading
// need the Polyv service and a device decoder: these classes accept the calls, keep state and call the listeners.
package com.easefun.polyvsdk.video.listener;

/** Gesture on the video view; start / end tell whether the gesture begins or ends. */
public interface IPolyvOnGestureRightDownListener {
    void callback(boolean start, boolean end);
}
