// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), written from the app's callers. Playing and uploading
// need the Polyv service and a device decoder: these classes accept the calls, keep state and call the listeners.
package com.easefun.polyvsdk.vo;

/**
 * An advertisement of a video.
 */
public class PolyvADMatterVO {

    private String addrUrl;

    public String getAddrUrl() {
        return addrUrl;
    }
}
