/*
 * Renders a feedback chat where item type 0 is the user's own message and type 1 is a reply. Own
 * messages show the stored avatar, send time, text and an optional picture drawn in a chat-bubble
 * shape. Tapping that picture opens ImageViewActivity with the whole shared image list and the
 * index looked up for that row. Replies show text only. The image list and index map are set from
 * outside and must stay in step with the rows.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.entity.FeedBackMultiItem;
import com.selviro.brocast.api.bean.FeedBackFaqInfo;
import com.selviro.brocast.module.lesson.live.ImageViewActivity;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.widget.BubbleImageView;
import com.selviro.brocast.widget.ChatBubbleTransformation;
import com.liveBrocast.recycler.adapter.BaseMultiItemQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedBackMultiListAdapter extends BaseMultiItemQuickAdapter<FeedBackMultiItem> {
    public FeedBackMultiListAdapter(Context context) {
        super(context);
    }

    public FeedBackMultiListAdapter(Context context, List<FeedBackMultiItem> data) {
        super(context, data);
    }


    @Override
    protected void attachItemType() {
        addItemType(0, R.layout.layout_feedto_list_item);
        addItemType(1, R.layout.layout_feedfrom_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, FeedBackMultiItem mItemWrapper) {
        convertByType(holder, mItemWrapper);
    }

    protected void convertByType(BaseViewHolder holder, FeedBackMultiItem itemWrapper) {
        switch (itemWrapper.getItemType()) {
            case 0:
                FeedBackFaqInfo faqMessageinfo = itemWrapper.getFeedBackFaqInfo();
                bindMyMessage(holder, faqMessageinfo);
                break;
            case 1:
                FeedBackFaqInfo faqInfo = itemWrapper.getFeedBackFaqInfo();
                bindOtherMessage(holder, faqInfo);
                break;
            default:
                break;
        }
    }

    /**
     * Every picture URL of the conversation, sent whole to the viewer on each tap.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Maps a row's layout position to that row's index in images, e.g. row 4 holding the third
     * picture maps 4 to 2.
     */
    private HashMap<Integer, Integer> clickedIndexMap = new HashMap<>();


    /**
     * Stores the caller's list itself, so its later edits are what the next tap sends.
     */
    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setClickedIndexMap(HashMap<Integer, Integer> clickedIndexMap) {
        this.clickedIndexMap = clickedIndexMap;
    }

    //我的消息
    private void bindMyMessage(final BaseViewHolder holder, final FeedBackFaqInfo faqInfo) {
        ImageView imageView=(ImageView)holder.getView(R.id.tb_my_user_icon);
        // The avatar comes from PrefStore, not from the message, so every own-message row shows
        // the same picture.
        ImageLoader.loadImage(mContext, PrefStore.getAvatarUrl(), imageView, ImageOptions.getOptions(0));

        BubbleImageView iv= (BubbleImageView) holder.getView(R.id.image_message);

        // An empty or null images string hides the picture; the click listener is attached either
        // way, but a gone view cannot be tapped.
        if (TextUtils.isEmpty(faqInfo.getImages())) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
            //加载气泡形状的图片
            Glide.with(mContext).load(faqInfo.getImages())
                    .transform(new ChatBubbleTransformation(mContext,R.drawable.chatto_bg))
                    .into(iv);
        }
        ((TextView) holder.getView(R.id.chat_time)).setText(faqInfo.getAdd_time());
        ((TextView) holder.getView(R.id.content)).setText(faqInfo.getContent());
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ImageViewActivity.class);
                intent.putStringArrayListExtra("images", images);
                // The layout position is read at tap time, so the index follows the row's current
                // place; a position missing from the map puts null under clickedIndex.
                intent.putExtra("clickedIndex", clickedIndexMap.get(holder.getLayoutPosition()));
                mContext.startActivity(intent);
            }
        });
    }

    //回复
    private void bindOtherMessage(BaseViewHolder holder, FeedBackFaqInfo faqInfo) {
        ((TextView) holder.getView(R.id.content)).setText(faqInfo.getContent());
    }

}
