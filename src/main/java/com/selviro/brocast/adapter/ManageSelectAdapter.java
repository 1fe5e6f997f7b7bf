/*
 * Binds label items into the shared manage layout, showing each title trimmed and sizing it by
 * length. Exactly five characters give 12sp, and six or more give 10sp. The row container and its
 * text view both get the item's is_select flag as their selected state.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.LablesTypeInfo;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

public class ManageSelectAdapter extends BaseQuickAdapter<LablesTypeInfo> {

    public ManageSelectAdapter(Context context) {
        super(context);
    }

    public ManageSelectAdapter(Context context, List<LablesTypeInfo> data) {
        super(context, data);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_manage;
    }

    @Override
    protected void convert(BaseViewHolder holder, LablesTypeInfo item) {
        bindItem(holder, item);
    }

    protected void bindItem(BaseViewHolder holder, final LablesTypeInfo item) {
        RelativeLayout itemLayout = (RelativeLayout) holder.getView(R.id.rv_channel_name);
        TextView tv = (TextView) holder.getView(R.id.tv_channel_name);
        // Unlike the sibling adapters, the displayed title is the trimmed one, so leading and
        // trailing spaces are not shown.
        tv.setText(item.getLabel_title().trim());
        if (item.getLabel_title().trim().length() == 5) {
            tv.setTextSize(12.0f);
        } else if (item.getLabel_title().trim().length() >= 6) {
            tv.setTextSize(10f);
        }
        // Selection is set on both views on every bind, so a recycled row is cleared when its new
        // item is not selected.
        itemLayout.setSelected(item.is_select());

        tv.setSelected(item.is_select() ? true : false);
    }

}
