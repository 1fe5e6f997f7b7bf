/*
 * Single view callback through which the loaded tools list reaches the grid screen.
 */
package com.selviro.brocast.module.mine.toolsDetail.tools;

import com.selviro.brocast.api.bean.ToolsDetailInfo;
import com.selviro.brocast.module.base.BaseView;

import java.util.List;

public interface ToolsDetailView extends BaseView {
    void showToolsList(List<ToolsDetailInfo> list);
}
