package com.selviro.brocast.module.home;

import com.selviro.brocast.api.bean.HomeInfo;
import com.selviro.brocast.api.bean.MessageUnReadCountInfo;
import com.selviro.brocast.api.bean.OneActivityInfo;
import com.selviro.brocast.module.base.BaseView;

import java.util.List;

public interface HomeView extends BaseView {

    void showNavList(List<HomeInfo> data);

    void showDefaultTabs();

    void showOneActivity(OneActivityInfo info);

    void showUnreadCount(MessageUnReadCountInfo info);
}
