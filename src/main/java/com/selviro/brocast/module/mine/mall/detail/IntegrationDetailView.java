/*
 * Detail-screen contract: IntegrationDetailPresenter passes the fetched record to showDetail,
 * alongside BaseView's loading calls.
 */
package com.selviro.brocast.module.mine.mall.detail;

import com.selviro.brocast.api.bean.IntegrationDetailInfo;
import com.selviro.brocast.module.base.BaseView;

public interface IntegrationDetailView extends BaseView {
    void showDetail(IntegrationDetailInfo integrationDetailInfo);
}
