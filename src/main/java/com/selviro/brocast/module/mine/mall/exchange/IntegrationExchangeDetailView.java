/*
 * Callback through which the detail presenter delivers one fetched exchange record to the screen.
 */
package com.selviro.brocast.module.mine.mall.exchange;

import com.selviro.brocast.api.bean.IntegrationExchangeOneInfo;
import com.selviro.brocast.module.base.BaseView;

public interface IntegrationExchangeDetailView extends BaseView {
    void showExchangeDetail(IntegrationExchangeOneInfo info);
}
