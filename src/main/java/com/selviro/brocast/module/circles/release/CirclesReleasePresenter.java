package com.selviro.brocast.module.circles.release;

import com.selviro.brocast.api.bean.LablesTypeInfo;
import com.selviro.brocast.module.base.HeaderView;

/**
 * Adds label deletion to the presenter methods inherited from HeaderView.
 */
public interface CirclesReleasePresenter extends HeaderView {
    void deleteLabel(LablesTypeInfo lablesTypeInfo);
}
