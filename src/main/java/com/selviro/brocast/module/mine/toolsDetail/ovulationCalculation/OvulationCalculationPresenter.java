package com.selviro.brocast.module.mine.toolsDetail.ovulationCalculation;

import com.selviro.brocast.module.base.Presenter;

/**
 * Presenter with no behaviour: its methods do nothing, and host is only stored.
 */
public class OvulationCalculationPresenter implements Presenter {
    private final OvulationCalculationView host;

    public OvulationCalculationPresenter(OvulationCalculationView host) {
        this.host = host;
    }

    @Override
    public void loadData(boolean isRefreshing) {

    }

    @Override
    public void getMoreData() {

    }

}
