/*
 * Lists users on a follow or fans screen, showing each avatar and nickname and opening that user's
 * introduction page on tap.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.FollowAndFansInfo;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.UIHelper;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

public class FollowAndFansAdapter extends BaseQuickAdapter<FollowAndFansInfo> {
    public FollowAndFansAdapter(Context context) {
        super(context);
    }

    public FollowAndFansAdapter(Context context, List<FollowAndFansInfo> data) {
        super(context, data);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_follow_list;
    }

    @Override
    protected void convert(BaseViewHolder holder, FollowAndFansInfo mItemWrapper) {
        bindItem(holder, mItemWrapper);
    }

    protected void bindItem(final BaseViewHolder holder, final FollowAndFansInfo info) {
        ImageView head = (ImageView) holder.getView(R.id.iv_news_avater);
        ImageLoader.loadImage(mContext, info.getAvatar(), head, ImageOptions.getOptions(0));
        holder.setText(R.id.tv_news_title, info.getNickname());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses fan_uid when it is non-empty and idol_uid otherwise, so the same row works
                // for lists whose items carry either id.
                UIHelper.toMineIntroductionForResult(mContext, false, TextUtils.isEmpty(info.getFan_uid()) ? info.getIdol_uid() : info.getFan_uid());
            }
        });
    }
}
