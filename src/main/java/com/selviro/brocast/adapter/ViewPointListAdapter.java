/*
 * Recycler adapter for view-point rows: the base adapter inflates adapter_viewpoint_list, and
 * convert casts each item to ViewPointInfo and passes it to bindViewPoint, which is protected so a
 * subclass can override it.
 */
package com.selviro.brocast.adapter;

import android.content.Context;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.ViewPointInfo;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

public class ViewPointListAdapter extends BaseQuickAdapter {
    public ViewPointListAdapter(Context mContext) {
        super(mContext);
    }

    public ViewPointListAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_viewpoint_list;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any item that is not a ViewPointInfo throws ClassCastException here.
        bindViewPoint(helper, (ViewPointInfo) item);
    }

    protected void bindViewPoint(BaseViewHolder helper, ViewPointInfo item) {

    }
}
