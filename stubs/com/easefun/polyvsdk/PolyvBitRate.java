// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), written from the app's callers. Playing and uploading
// need the Polyv service and a device decoder: these classes accept the calls, keep state and call the listeners.
package com.easefun.polyvsdk;

/**
 * Bit rates of a video: ziDong (automatic), liuChang (smooth), gaoQing (high), chaoQing (super).
 */
public enum PolyvBitRate {
    ziDong(0), liuChang(1), gaoQing(2), chaoQing(3);

    private final int num;

    PolyvBitRate(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
