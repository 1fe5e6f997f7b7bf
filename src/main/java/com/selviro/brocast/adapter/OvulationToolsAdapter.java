package com.selviro.brocast.adapter;

import android.content.Context;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.RecordListInfo;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

/**
 * One contraction record per row: its start time. The tool screen itself shows its records in an
 * expandable list (OvulationToolsExpandableAdapter); this adapter is only what the module injects.
 */
public class OvulationToolsAdapter extends BaseQuickAdapter {
    public OvulationToolsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_ovula_tools_list_children;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.tv_tools_common_start_time, ((RecordListInfo.ListBean) item).getStart_time());
    }
}
