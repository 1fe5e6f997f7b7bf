/*
 * Callbacks through which the exchange presenter returns the city list (state 1) and the result of
 * a submitted order (state 0).
 */
package com.selviro.brocast.module.mine.mall.exchange;

import com.selviro.brocast.api.bean.CityListInfo;
import com.selviro.brocast.api.bean.IntegrationExchangeInfo;
import com.selviro.brocast.module.base.BaseView;

public interface IntegrationExchangeView extends BaseView {
    void showCityList(CityListInfo cityList);
    void showExchangeInfo(IntegrationExchangeInfo data);
}
