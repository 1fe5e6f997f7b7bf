package com.selviro.brocast.module.mine.mall.main;

import com.selviro.brocast.api.bean.IntegrationInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.MoneyRulesInfo;
import com.selviro.brocast.module.base.LoadMoreView;

import java.util.List;

/**
 * 积分兑换的view接口
 */
public interface IntegrationView extends LoadMoreView<List<IntegrationInfo>> {
    /**
     * 显示获取的用户信息数据
     *
     * @param result
     */
    void showUserInfo(LoginInfo result);

    /**
     * 显示积分规则
     *
     * @param domain
     */
    void showMoneyRules(MoneyRulesInfo domain);
}
