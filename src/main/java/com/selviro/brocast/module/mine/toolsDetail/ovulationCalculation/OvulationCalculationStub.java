package com.selviro.brocast.module.mine.toolsDetail.ovulationCalculation;

import com.selviro.brocast.module.base.Presenter;

/**
 * Presenter with no behaviour: requestData and start do nothing, and host is only stored.
 */
public class OvulationCalculationStub implements Presenter {
    private final OvulationCalculationView host;

    public OvulationCalculationStub(OvulationCalculationView host) {
        this.host = host;
    }

    @Override
    public void loadData(boolean isRefreshing) {

    }

    @Override
    public void start2() {

    }

}
