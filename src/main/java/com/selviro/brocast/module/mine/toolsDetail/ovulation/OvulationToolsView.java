/*
 * Callbacks the presenter uses to hand loaded record lists and newly added records to the screen,
 * alongside the loading, error and lifecycle methods inherited from BaseView.
 */
package com.selviro.brocast.module.mine.toolsDetail.ovulation;

import com.selviro.brocast.api.bean.AddRecordInfo;
import com.selviro.brocast.api.bean.RecordListInfo;
import com.selviro.brocast.module.base.BaseView;

import java.util.List;

public interface OvulationToolsView extends BaseView {
  void onRecordListLoaded(List<RecordListInfo> recordListInfoList);

  void onRecordAdded(AddRecordInfo addRecordInfo);

}
