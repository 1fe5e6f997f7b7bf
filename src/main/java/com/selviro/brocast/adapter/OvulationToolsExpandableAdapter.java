/*
 * Expandable list adapter in which each RecordListInfo is a group row showing its date, and each
 * entry of its getList() is a child row. For every child row, the entry's record_data JSON is
 * parsed with Gson into a RecordDataInfo. A non-empty continue time makes the row show duration
 * and interval; otherwise it shows fetal movement and click counts. For such rows, only the last
 * child also shows an expected count computed over every entry of its group. Both kinds of row tag
 * themselves with their group and child positions, using the two layout ids as tag keys.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.RecordDataInfo;
import com.selviro.brocast.api.bean.RecordListInfo;
import com.selviro.brocast.utils.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

public class OvulationToolsExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Each element is one group, and its getList() holds that group's children; the constructor
     * replaces this list with the caller's, so a null argument makes every method that reads it
     * throw.
     */
    private List<RecordListInfo> records = new ArrayList<>();
    private Context context;
    /**
     * 是否显示曲线和开关
     */
    private boolean showIndicator;
    private boolean stateFlag = false;

    /**
     * Reset to zero and summed again each time the last child of a group is bound, and read only
     * inside getChildView.
     */
    private int totalFetalMovements = 0;//总共的胎动次数
    /**
     * Holds the last formatted expectation text and is overwritten on every last-child bind.
     */
    private String expectTimesText;

    public OvulationToolsExpandableAdapter(Context context, List<RecordListInfo> records, boolean showIndicator) {
        super();
        this.records = records;
        this.context = context;
        this.showIndicator = showIndicator;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Child entries come straight from the group's list, so out-of-range positions throw from
        // List.get.
        return records.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public int getGroupCount() {
        // An empty list gives 0 groups; otherwise there is one group per record.
        if (records.isEmpty() && records.size() == 0) {
            return 0;
        }
        return records.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose list is empty reports 0 children, so its last-child branch in getChildView
        // is never reached.
        if (records.get(groupPosition).getList().isEmpty() && records.get(groupPosition).getList().size() == 0) {
            return 0;
        }
        return records.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return records.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and child ids repeat across groups; hasStableIds returning
        // false keeps the list from relying on them after data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only a missing one is inflated, with no parent attached.
        if (convertView == null) {
            convertView = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.adapter_ovula_tools_list_parent, null);
        }
        // A child tag of -1 marks this view as a group row, so code that reads the two tags can
        // tell headers from child rows.
        convertView.setTag(R.layout.adapter_ovula_tools_list_parent, groupPosition);
        convertView.setTag(R.layout.adapter_ovula_tools_list_children, -1);

        TextView currentTimeDateText = (TextView) convertView.findViewById(R.id.tv_tools_current_time);
        TextView commonCurveLine = (TextView) convertView.findViewById(R.id.common_item_curve_line);
        ImageView commonGroupIcon = (ImageView) convertView.findViewById(R.id.iv_group);
        // 显示或隐藏曲线和开关
        if (showIndicator) {
            commonCurveLine.setVisibility(View.VISIBLE);
            commonGroupIcon.setVisibility(View.VISIBLE);
        } else {
            commonCurveLine.setVisibility(View.GONE);
            // INVISIBLE keeps the icon's space, so the date keeps its position even though the
            // curve line is removed.
            commonGroupIcon.setVisibility(View.INVISIBLE);
        }
        // The icon is set on every bind because a recycled view may still show the other expansion
        // state.
        if (isExpanded) {
            commonGroupIcon.setImageResource(R.mipmap.ic_tools_open);
        } else {
            commonGroupIcon.setImageResource(R.mipmap.ic_tools_close);
        }
        // 设置当前item 日期
        currentTimeDateText.setText(records.get(groupPosition).getDate());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.adapter_ovula_tools_list_children, null);
        }
        // 定位哪一项
        convertView.setTag(R.layout.adapter_ovula_tools_list_parent, groupPosition);
        // Child rows store their real child position where group rows store -1.
        convertView.setTag(R.layout.adapter_ovula_tools_list_children, childPosition);
        TextView toolsCommonStartTime = (TextView) convertView
                .findViewById(R.id.tv_tools_common_start_time);
        TextView toolsCommonEndTime = (TextView) convertView
                .findViewById(R.id.tv_tools_common_end_time);
        TextView toolsCommonIntervalTime = (TextView) convertView
                .findViewById(R.id.tv_tools_common_interval_time);
        // 胎动次数
        LinearLayout toolsFetalMovementLayout = (LinearLayout) convertView
                .findViewById(R.id.lv_tools_fetalmovement_times);
        TextView toolsFetalMovementTimes = (TextView) convertView
                .findViewById(R.id.tv_tools_fetalmovement_times);

        // 显示开始时间
        toolsCommonStartTime.setText(records.get(groupPosition).getList()
                .get(childPosition).getStart_time());
        // A new Gson instance parses this entry's JSON on each bind; the parsed fields decide
        // which kind of row this is.
        String json = records.get(groupPosition).getList().get(childPosition)
                .getRecord_data();
        // 转换json对象为RecordData类
        RecordDataInfo recordData = new Gson().fromJson(json,
                RecordDataInfo.class);
        String endTime = recordData.getContinueTime();
        String intervalTime = recordData.getIntervalTime();
        String fetalMovementTimes = recordData.getFetalMovementTimes();
        String clickTimes = recordData.getClickTimes();
        /**
         * 显示持续时间和间隔时间
         */
        if (!TextUtils.isEmpty(endTime)) {
            toolsCommonEndTime.setText(endTime);
            // Duration rows always hide the expectation footer, since a recycled view may still
            // show it from a count row.
            toolsFetalMovementLayout.setVisibility(View.GONE);
            // The part before the first colon must parse as an integer, or parseInt throws. An
            // interval with no colon at all is shown as "--:--".
            if(intervalTime.contains(":")){
                String[] split = intervalTime.split(":");
                // A minutes part of 60 or more, for example "60:05" or "75:10", is shown as "60:00+".
                if (!TextUtils.isEmpty(split[0]) && Integer.parseInt(split[0]) >= 60) {
                    toolsCommonIntervalTime.setText("60:00+");
                } else {
                    toolsCommonIntervalTime.setText(intervalTime);
                }
            }else{
                toolsCommonIntervalTime.setText("--:--");
            }

        } else {
            /**
             * 显示胎动次数和点击次数
             */
            int listSize = records.get(groupPosition).getList()
                    .size();
            // 最后一项显示预计胎动次数
            if (childPosition == listSize - 1) {
                // Every entry in the group is parsed again here, and each fetal movement value
                // must be an integer string. Example: three entries with 4, 5 and 6 give a total
                // of 15.
                totalFetalMovements = 0;
                for (int i = 0; i < listSize; i++) {
                    String recordJson = records.get(groupPosition).getList()
                            .get(i).getRecord_data();
                    RecordDataInfo recordData1 = new Gson().fromJson(recordJson,
                            RecordDataInfo.class);
                    String fetalMovementTimes1 = recordData1.getFetalMovementTimes();
                    totalFetalMovements += Integer.parseInt(fetalMovementTimes1);
                }

                //获取平均胎动次数
                double allFetalTimes0 = DecimalUtils.divide(Double.parseDouble(totalFetalMovements+""), Double.parseDouble(listSize+""));
                //获取最终结果后*12
                double allFetalTimes1 = DecimalUtils.mul(allFetalTimes0, Double.parseDouble("12"));
                // These intermediate values are written to the log at error level each time a last
                // child is bound.
                Log.e("allFetalTimes0", allFetalTimes0+"");
                Log.e("allFetalTimes1", allFetalTimes1+"");
                //取整
                int allFetalTimes3 = DecimalUtils.getInt(allFetalTimes1);
                Log.e("allFetalTimes3", allFetalTimes3+"");
                // The string resource is used as a format pattern, and the rounded int is its
                // single argument.
                expectTimesText = String.format(context.getResources().getString(R.string.tv_tools_ovulation_expect_times), allFetalTimes3);
                toolsFetalMovementLayout.setVisibility(View.VISIBLE);
                toolsFetalMovementTimes.setText(expectTimesText);
            } else {
                // Non-last rows hide the footer so a recycled view does not keep another row's
                // expectation.
                toolsFetalMovementLayout.setVisibility(View.GONE);
            }
            // For count rows, the end and interval text views are reused to show the movement
            // count and the click count.
            toolsCommonEndTime.setText(fetalMovementTimes);
            toolsCommonIntervalTime.setText(clickTimes);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list report clicks on child rows.
        return true;
    }
}
