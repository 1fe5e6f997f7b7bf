/*
 * View contract for the personal data screen; it receives a CommonInfo and a UserDataInfo to
 * display, on top of BaseView.
 */
package com.selviro.brocast.module.mine.main;

import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.UserDataInfo;
import com.selviro.brocast.module.base.BaseView;

/**
 * 简介: 我的数据
 */
public interface MineDataView extends BaseView {
    void showCommonInfo(CommonInfo info);

    void showUserData(UserDataInfo info);
}
