/*
 * View contract that adds to BaseView one callback for showing a fetched hospital guide.
 */
package com.selviro.brocast.module.mine.hospitalGuide;

import com.selviro.brocast.api.bean.HospitalGuideInfo;
import com.selviro.brocast.module.base.BaseView;

public interface HospitalGuideView extends BaseView {
    void showHospitalGuide(HospitalGuideInfo info);
}
