/*
 * A Presenter with no behavior: the constructor ignores its activity, and getMoreData and loadData
 * do nothing.
 */
package com.selviro.brocast.module.mine.hospitalGuide;

import com.selviro.brocast.module.base.Presenter;

public class HospitalGuidePresenter implements Presenter {
    public HospitalGuidePresenter(HospitalGuideActivity activity) {
    }

    @Override
    public void getMoreData() {

    }

    @Override
    public void loadData(boolean isFirstFlag) {

    }
}
