/*
 * Declares where the presenter delivers label lists for display.
 */
package com.selviro.brocast.module.circles.main;

import com.selviro.brocast.api.bean.NewsTypeInfo;
import com.selviro.brocast.module.base.BaseView;

import java.util.List;

public interface CircleLabelView extends BaseView {
    void showLabels(List<NewsTypeInfo> list);
}
