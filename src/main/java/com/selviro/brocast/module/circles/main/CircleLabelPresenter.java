package com.selviro.brocast.module.circles.main;

import com.selviro.brocast.module.base.EventPresenter;

/**
 * Event binding comes from EventPresenter; this adds following a label by its id.
 */
public interface CircleLabelPresenter extends EventPresenter {
    void setLabelFollow(String label_id);
}
