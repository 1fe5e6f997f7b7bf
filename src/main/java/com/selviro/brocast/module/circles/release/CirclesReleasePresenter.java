package com.selviro.brocast.module.circles.release;

import com.selviro.brocast.api.bean.LablesTypeInfo;
import com.selviro.brocast.module.base.MultipartPresenter;

/**
 * Adds label deletion to the presenter methods inherited from MultipartPresenter.
 */
public interface CirclesReleasePresenter extends MultipartPresenter {
    void deleteLabel(LablesTypeInfo lablesTypeInfo);
}
