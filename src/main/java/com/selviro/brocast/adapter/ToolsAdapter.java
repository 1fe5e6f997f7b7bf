/*
 * Shows tool entries in a recycler list using adapter_tools_detail, giving each row the tool name,
 * an icon and a click handler. A non-empty tools id marks a tool that opens through
 * UIHelper.toTools. An empty id gets a placeholder icon, and a click on it shows a toast instead
 * of navigating.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.ToolsDetailInfo;
import com.selviro.brocast.utils.ClickThrottle;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

public class ToolsAdapter extends BaseQuickAdapter {
    public ToolsAdapter(Context mContext) {
        super(mContext);
    }

    public ToolsAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_tools_detail;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTool(helper, (ToolsDetailInfo) item);
    }

    protected void bindTool(BaseViewHolder helper, final ToolsDetailInfo item) {
        helper.setText(R.id.tv, item.getTools_name());
        final ImageView imageView = (ImageView) helper.getView(R.id.iv);
        // This is the same test the click handler uses below, so the icon style and the click
        // outcome always agree for a row.
        if (!TextUtils.isEmpty(item.getTools_id())) {
            ImageLoader.loadImage(mContext, item.getTools_icon(), imageView, ImageOptions.getOptions(3), 0);
        } else {
            ImageLoader.displayWithPlaceholder(mContext, item.getTools_icon(), imageView, R.mipmap.ic_tools_except);
        }
        // The listener is set on every bind, and setOnClickListener replaces the one a recycled
        // row held, so a click always refers to the current item.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When ClickThrottle reports a repeat for this view id, the tap is dropped.
                if (ClickThrottle.checkRepeat(view.getId())) {
                    return;
                }
                if (!TextUtils.isEmpty(item.getTools_id())) {
                    // The id must be numeric text, so "12" gives 12; parseInt throws
                    // NumberFormatException for anything else.
                    int id = Integer.parseInt(item.getTools_id());
                    UIHelper.toTools(mContext, id, item.getTools_name(), item.getUrl(), item.getTools_illustrate());
                } else {
                    ToastUtils.show("敬请期待");
                }

            }
        });
    }
}
