// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), written from the app's callers. Playing and uploading
// need the Polyv service and a device decoder: these classes accept the calls, keep state and call the listeners.
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.vo.PolyvADMatterVO;

/** An advertisement is shown / tapped. */
public interface IPolyvOnAdvertisementEventListener2 {
    void onShow(PolyvADMatterVO adMatter);

    void onClick(PolyvADMatterVO adMatter);
}
