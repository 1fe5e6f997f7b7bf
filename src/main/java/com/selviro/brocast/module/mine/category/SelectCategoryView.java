/*
 * Contract the category presenter uses to hand fetched category groups to the screen.
 */
package com.selviro.brocast.module.mine.category;

import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.selviro.brocast.module.base.BaseView;

import java.util.List;

public interface SelectCategoryView extends BaseView {

    void showCategories( List<NewsTypesInfo> typesInfos);
}
