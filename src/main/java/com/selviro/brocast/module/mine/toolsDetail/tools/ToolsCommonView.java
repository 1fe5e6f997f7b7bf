/*
 * Single view callback through which fetched share details reach the tool page screen.
 */
package com.selviro.brocast.module.mine.toolsDetail.tools;

import com.selviro.brocast.api.bean.ToolsDetailShareInfo;
import com.selviro.brocast.module.base.BaseView;

public interface ToolsCommonView extends BaseView {
    void showShareInfo(ToolsDetailShareInfo shareInfo);
}
