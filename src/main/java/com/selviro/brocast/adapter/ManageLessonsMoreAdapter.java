/*
 * Binds lesson type titles into the shared manage layout, changing only the text and its size.
 * Trimmed titles of exactly five characters get 12sp and those of six or more get 10sp. Shorter
 * titles keep the size the view already has.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.widget.TextView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.LessonsTypesInfo;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

public class ManageLessonsMoreAdapter extends BaseQuickAdapter<LessonsTypesInfo> {

    public ManageLessonsMoreAdapter(Context context) {
        super(context);
    }

    public ManageLessonsMoreAdapter(Context context, List<LessonsTypesInfo> data) {
        super(context, data);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_manage;
    }

    @Override
    protected void convert(BaseViewHolder holder, LessonsTypesInfo item) {
        bindItem(holder, item);
    }

    /**
     * For example, "Music" has five characters and gets 12sp, and "Sports" has six and gets 10sp.
     * getTitle must not return null because trim is called on it.
     */
    protected void bindItem(BaseViewHolder holder, LessonsTypesInfo item) {
        TextView tv = (TextView) holder.getView(R.id.tv_channel_name);
        tv.setText(item.getTitle());
        if (item.getTitle().trim().length() == 5) {
            tv.setTextSize(12.0f);
        } else if (item.getTitle().trim().length() >= 6) {
            tv.setTextSize(10.0f);
        }
    }
}
