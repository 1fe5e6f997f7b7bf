/*
 * Callbacks through which the label presenter hands the screen the fetched labels and the split
 * stored and unstored lists.
 */
package com.selviro.brocast.module.circles.label;

import com.selviro.brocast.api.bean.LablesTypeInfo;

import java.util.List;

/**
 * 标签管理页面视图
 */
public interface LableView {
    void showLabels(List<LablesTypeInfo> labels, List<LablesTypeInfo> filteredLabels);
    void onLabelsSaved(List<LablesTypeInfo> labels);
}
