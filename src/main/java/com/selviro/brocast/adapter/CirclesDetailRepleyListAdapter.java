/*
 * Binds the replies under one circle comment, showing the first three and then a line with the
 * total reply count. bindItem picks what to show from the row's layout position. A tap on the
 * content opens the parent comment's detail unless the reply type is "0".
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.CirclesDetailListInfo;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.widget.GifTextView;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

public class CirclesDetailRepleyListAdapter extends BaseQuickAdapter {
    public Handler handler;
    private String replyType;
    private boolean isOwner;
    /**
     * Total number of replies, shown on the fourth row. It can be larger than the list actually
     * bound.
     */
    private int replyCount;
    private CirclesDetailListInfo parentInfo;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CirclesDetailListInfo.ChildrenListBean.ListBean) item);
    }

    public CirclesDetailRepleyListAdapter(Context context, String replyType, boolean isOwner) {
        super(context);
        handler = new Handler();
        this.replyType = replyType;
        this.isOwner = isOwner;
    }

    public CirclesDetailRepleyListAdapter(Context context, List<CirclesDetailListInfo.ChildrenListBean.ListBean> dataList, int replyCount, CirclesDetailListInfo info, String replyType, boolean isOwner) {
        super(context, dataList);
        this.replyCount = replyCount;
        this.replyType = replyType;
        this.isOwner = isOwner;
        this.parentInfo = info;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_circles_detail_reply_list;
    }

    protected void bindItem(BaseViewHolder holder, final CirclesDetailListInfo.ChildrenListBean.ListBean item) {
        final TextView childName = holder.getView(R.id.tv_cicles_detail_reply_name);
        // The first bind stores the name view's original text colors in a tag. Rows 0 to 2 can
        // then restore them after a recycled view was colored blue as the count row.
        if (childName.getTag(R.id.tv_cicles_detail_reply_name) == null) {
            childName.setTag(R.id.tv_cicles_detail_reply_name, childName.getTextColors());
        }

        final GifTextView childTitle = holder.getView(R.id.tv_cicles_detail_reply_content);

        final int position = holder.getLayoutPosition();
        // Positions 0 to 2 show "nickname: content", and position 3 shows the formatted
        // reply-count string (with replyCount 12, the format fills in 12). Position 4 and later
        // are hidden, so a list of 6 replies shows 3 replies and one count line.
        if (position < 3) {
            childName.setVisibility(View.VISIBLE);
            childName.setTextColor((ColorStateList) childName.getTag(R.id.tv_cicles_detail_reply_name));
            childTitle.setVisibility(View.VISIBLE);/*回复*/
            childName.setText(item.getNickname() + ": ");
            String message = item.getNickname() + ": " + item.getComment_content();
            // The "nickname: " prefix is passed separately, along with the full message that
            // starts with it.
            childTitle.setGifText(handler, message, item.getNickname() + ": ", true);
        } else if (position == 3) {
            childName.setVisibility(View.VISIBLE);
            childTitle.setVisibility(View.VISIBLE);/*回复*/
            childName.setText(String.format(mContext.getResources().getString(R.string.tv_circles_reply_num), replyCount));
            childName.setTextColor(mContext.getResources().getColor(R.color.common_seekbar_blue_light));
        } else {
            childName.setVisibility(View.GONE);
            childTitle.setVisibility(View.GONE);
        }

        childTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!replyType.equals("0")) {
                    UIHelper.toCirclesDetail(mContext, parentInfo, isOwner);
                }
            }
        });

    }

}
