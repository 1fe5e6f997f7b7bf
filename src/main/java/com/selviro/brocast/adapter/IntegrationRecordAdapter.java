/*
 * Binds each record item to one list row. The base adapter inflates the layout from
 * attachLayoutRes and calls convert, which hands off to bindRecord. bindRecord loads the item's
 * image, sets the name, and builds three lines. Each line pairs a label from a string resource
 * with a value wrapped in gray HTML font markup. A tap on the row opens the exchange detail screen
 * for that record's log id.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.IntegrationRecordInfo;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.UIHelper;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

public class IntegrationRecordAdapter extends BaseQuickAdapter<IntegrationRecordInfo> {
    public IntegrationRecordAdapter(Context context) {
        super(context);
    }

    public IntegrationRecordAdapter(Context context, List<IntegrationRecordInfo> data) {
        super(context, data);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_integation_record;
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegrationRecordInfo item) {
        bindRecord(holder, item);
    }

    /**
     * Runs on every bind, including recycled rows, so each view it touches is set again every
     * time. setOnClickListener keeps only one listener, so the old listener is replaced rather
     * than stacked.
     */
    protected void bindRecord(BaseViewHolder holder, final IntegrationRecordInfo item) {
        ImageView iv_pic = (ImageView) holder.getView(R.id.iv_integration_record_pic);
        ImageLoader.loadImage(mContext, item.getPath(), iv_pic, ImageOptions.getOptions(1));
        holder.setText(R.id.tv_integration_record_name, item.getGoods_name());
        TextView spend = (TextView) holder.getView(R.id.tv_integration_spend);
        TextView status = (TextView) holder.getView(R.id.tv_integration_status);
        TextView express = (TextView) holder.getView(R.id.tv_integration_express);
        // The money name from PrefStore is appended straight after the total price with no
        // separator. For example, a price of 120 and a money name M show "120M" in gray after the
        // label.
        spend.setText(Html.fromHtml(mContext.getString(R.string.tv_mine_integration_spend) + "<font color='#888888'>"
                + item.getTotal_price() + PrefStore.getMoneyName() + "</font>"));
        status.setText(Html.fromHtml(mContext.getString(R.string.tv_mine_integration_status) + "<font color='#888888'>" + item.getStatus_text() + "</font>"));
        // An empty or null express name hides the number entirely and shows the fixed placeholder
        // text instead. Otherwise the name and number are joined by a hyphen, as in "X-123".
        if (!TextUtils.isEmpty(item.getExpress_name())) {
            express.setText(Html.fromHtml(mContext.getString(R.string.tv_mine_integration_express) + "<font color='#888888'>" + item.getExpress_name() + "-" + item.getExpress_num() + "</font>"));
        } else {
            express.setText(Html.fromHtml(mContext.getString(R.string.tv_mine_integration_express) + "<font color='#888888'>暂无数据</font>"));
        }
        // item is final so the anonymous listener can capture it. A recycled row gets a new
        // listener holding the item from this bind, so it opens the record it currently shows.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.toIntegrationExchangeDetail(mContext, item.getLog_id());
            }
        });
    }
}
