/*
 * View contract that receives the loaded AboutInfo for display.
 */
package com.selviro.brocast.module.mine.main;

import com.selviro.brocast.api.bean.AboutInfo;
import com.selviro.brocast.module.base.BaseView;

/**
 * 简介:关于我们
 */
public interface AboutView extends BaseView {
    void showAbout(AboutInfo data);
}
