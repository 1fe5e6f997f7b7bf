/*
 * Callbacks the presenters deliver results to; showLoading, hideLoading and bindLifecycle, which
 * they also call, come from BaseView.
 */
package com.selviro.brocast.module.home.motherStatu;

import com.selviro.brocast.api.bean.UserDateInfo;
import com.selviro.brocast.api.bean.UserTypeListInfo;
import com.selviro.brocast.module.base.BaseView;

import java.util.List;

public interface MotherStatuView extends BaseView {

    /**
     * 显示用户信息
     */
    void showUserDate(UserDateInfo info);
    /**
     * 显示用户类型列表
     */
    void showUserTypes(List<UserTypeListInfo> infos);

}
