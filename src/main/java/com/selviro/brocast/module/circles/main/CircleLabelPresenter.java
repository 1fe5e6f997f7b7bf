package com.selviro.brocast.module.circles.main;

import com.selviro.brocast.module.base.EventHost;

/**
 * Event binding comes from EventHost; this adds following a label by its id.
 */
public interface CircleLabelPresenter extends EventHost {
    void setLabelFollow(String label_id);
}
