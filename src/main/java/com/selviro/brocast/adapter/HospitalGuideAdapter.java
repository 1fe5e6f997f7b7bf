/*
 * Supplies HospitalGuideInfo rows with the follow-list layout; convert passes each item to
 * bindItem, which sets no view, so rows show the layout as inflated unless a subclass overrides
 * bindItem.
 */
package com.selviro.brocast.adapter;

import android.content.Context;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.HospitalGuideInfo;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

public class HospitalGuideAdapter extends BaseQuickAdapter<HospitalGuideInfo> {
    public HospitalGuideAdapter(Context context) {
        super(context);
    }

    public HospitalGuideAdapter(Context context, List<HospitalGuideInfo> data) {
        super(context, data);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_follow_list;
    }

    @Override
    protected void convert(BaseViewHolder holder, HospitalGuideInfo mItemWrapper) {
        bindItem(holder, mItemWrapper);
    }

    protected void bindItem(final BaseViewHolder holder, final HospitalGuideInfo info) {

    }
}
