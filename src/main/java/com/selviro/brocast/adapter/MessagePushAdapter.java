/*
 * Adapter for message list items that inflates the news article list layout. convert passes each
 * item through bindItem to renderMessage. renderMessage sets nothing on the row's views, so each
 * row shows the layout as inflated.
 */
package com.selviro.brocast.adapter;

import android.content.Context;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.MessageListInfo;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

/**
 * <p>消息推送</p>
 */

public class MessagePushAdapter extends BaseQuickAdapter<MessageListInfo> {

    public MessagePushAdapter(Context context){
        super(context);
    }

    public MessagePushAdapter(Context context, List<MessageListInfo> data){
        super(context, data);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_news_article_list;
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageListInfo item) {
        bindItem(holder, item);
    }

    protected void bindItem(BaseViewHolder holder, final MessageListInfo item) {
        renderMessage(holder,item);
    }

    /**
     * Private, so subclasses can change row content only by overriding bindItem.
     */
    private void renderMessage(BaseViewHolder holder, MessageListInfo item) {
    }

}
