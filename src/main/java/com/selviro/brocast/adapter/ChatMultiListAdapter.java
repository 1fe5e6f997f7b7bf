/*
 * Renders a chat list with four row kinds: incoming text, outgoing text, incoming image and
 * outgoing image. bindMessage dispatches on the item type to a binder, and each binder first calls
 * bindSenderInfo for the name, avatar and timestamp. The caller supplies three collections through
 * the setters. messageList is read by position to decide whether a timestamp shows. imageUrls and
 * imageIndexes let a tap on an image open the image viewer at a chosen picture. All three are
 * indexed by the holder's layout position, so they must stay aligned with the adapter's items.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.entity.ChatMessageItem;
import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.module.lesson.live.ImageViewActivity;
import com.selviro.brocast.utils.DateUtils;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.widget.BubbleImageView;
import com.selviro.brocast.widget.ChatBubbleTransformation;
import com.selviro.brocast.widget.GifTextView;
import com.liveBrocast.recycler.adapter.BaseMultiItemQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;
import com.liveBrocast.recycler.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ChatMultiListAdapter extends BaseMultiItemQuickAdapter<ChatMessageItem> {

    /**
     * Passed to setGifText for every text row; nothing in this class changes it from false.
     */
    private boolean gifEnabled = false;
    /**
     * Read by layout position in bindSenderInfo, so entry i must be the message shown at row i.
     */
    private List<NewMsgInfo> messageList = new ArrayList<>();
    /**
     * Holds the most recently loaded spinner animation. Each sending row loads a fresh instance,
     * so the field only refers to the last one.
     */
    private Animation loadingAnimation;
    /**
     * Handed whole to the image viewer on every image tap.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Maps a row's layout position to the clickedIndex sent to the image viewer. For example, with
     * entries [0, 0, 0, 1], a tap on row 3 sends clickedIndex 1.
     */
    public ArrayList<Integer> imageIndexes = new ArrayList<>();

    /**
     * Created on the constructing thread's Looper and passed to each GifTextView when its text is
     * set.
     */
    public Handler handler;

    public ChatMultiListAdapter(Context context) {
        super(context);
        handler = new Handler();
    }

    public ChatMultiListAdapter(Context context, List<ChatMessageItem> data) {
        super(context, data);
    }

    @Override
    protected void attachItemType() {
        // These codes must match ChatMessageItem.getItemType: 0 and 1 are text from and to, 2 and
        // 3 are images from and to.
        addItemType(0, R.layout.layout_msgfrom_list_item);
        addItemType(1, R.layout.layout_msgto_list_item);
        addItemType(2, R.layout.layout_imagefrom_list_item);
        addItemType(3, R.layout.layout_imageto_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMessageItem item) {
        bindMessage(helper, (ChatMessageItem) item);
    }

    protected void bindMessage(BaseViewHolder helper, final ChatMessageItem item) {
        switch (item.getItemType()) {
            case 0:
                bindTextFrom(helper, item.getSocketMessage());
                break;
            case 1:
                bindTextTo(helper, item.getSocketMessage());
                break;
            case 2:
                bindImageFrom(helper, item.getSocketMessage());
                break;
            case 3:
                bindImageTo(helper, item.getSocketMessage());
                break;
            // Unknown types bind nothing and leave the inflated layout as it is.
            default:
                break;
        }
    }

    // Set the image urls.
    public void setImageUrls(ArrayList<String> imageUrls) {
        // The list is stored by reference, so changes the caller makes later are seen on the next
        // tap.
        this.imageUrls = imageUrls;
    }

    public void setMessageList(ArrayList<NewMsgInfo> messageList) {
        this.messageList = messageList;
    }

    public void setImageIndexes(ArrayList<Integer> imageIndexes) {
        this.imageIndexes = imageIndexes;
    }


    /**
     * Incoming text goes into the content view and outgoing text into mycontent; both are rendered
     * through GifTextView with the shared handler.
     */
    private void bindTextFrom(BaseViewHolder holder, NewMsgInfo message) {
        bindSenderInfo(holder, message);
        GifTextView mMessageView = (GifTextView) holder.getView(R.id.content);
        mMessageView.setVisibility(View.VISIBLE);
        mMessageView.setGifText(handler, message.getMsg(), gifEnabled);
    }

    private void bindTextTo(BaseViewHolder holder, NewMsgInfo message) {
        bindSenderInfo(holder, message);
        GifTextView mMessageView = (GifTextView) holder.getView(R.id.mycontent);
        mMessageView.setVisibility(View.VISIBLE);
        mMessageView.setGifText(handler, message.getMsg(), gifEnabled);
    }

    private void bindImageFrom(final BaseViewHolder holder, NewMsgInfo message) {
        bindSenderInfo(holder, message);
        final BubbleImageView imageView = (BubbleImageView) holder.getView(R.id.image_message);
        // Glide clips the picture into the incoming bubble shape given by the chatfrom background.
        Glide
                .with(mContext)
                .load(message.getMsg())
                .transform(
                        new ChatBubbleTransformation(mContext, R.drawable.chatfrom_bg_focused)).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(mContext, ImageViewActivity.class);
                    intent.putStringArrayListExtra("images", imageUrls);
                    // If imageIndexes has no entry for this position, get throws and the catch
                    // only prints the trace, so the tap does nothing.
                    intent.putExtra("clickedIndex", imageIndexes.get(holder.getLayoutPosition()));
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void bindImageTo(final BaseViewHolder holder, final NewMsgInfo message) {
        bindSenderInfo(holder, message);
        ImageView failImg = (ImageView) holder.getView(R.id.mysend_fail_img);
        // sendState 0 shows a spinning loading icon, 1 hides the status icon and 2 shows the
        // resend icon; any other value leaves the icon untouched.
        Integer sendState = Integer.valueOf(message.getSendState());
        switch (sendState) {
            case 0:
                loadingAnimation = AnimationUtils.loadAnimation(mContext, R.anim.update_loading_progressbar_anim);
                // 使用ImageView显示动画
                LinearInterpolator lir = new LinearInterpolator();
                loadingAnimation.setInterpolator(lir);
                // A linear interpolator with infinite repeats gives a steady rotation until a
                // later bind calls clearAnimation.
                loadingAnimation.setRepeatCount(Animation.INFINITE);
                failImg.setBackgroundResource(R.mipmap.xsearch_loading);
                failImg.startAnimation(loadingAnimation);
                loadingAnimation.startNow();
                failImg.setVisibility(View.VISIBLE);
                break;
            case 1:
                // clearAnimation stops a spinner left over from when this view showed a row that
                // was still sending.
                failImg.clearAnimation();
                failImg.setVisibility(View.GONE);
                break;
            case 2:
                failImg.clearAnimation();
                failImg.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
                failImg.setVisibility(View.VISIBLE);
                failImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
        }
    /*
     * 渲染图片信息
     */
        BubbleImageView mergedImageImageView = (BubbleImageView) holder.getView(R.id.image_message);
        // Drawn like incoming images, but with the outgoing bubble shape.
        Glide
                .with(mContext)
                .load(message.getMsg())
                .transform(
                        new ChatBubbleTransformation(mContext, R.drawable.chatto_bg_focused)).into(mergedImageImageView);
        mergedImageImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(mContext, ImageViewActivity.class);
                    intent.putStringArrayListExtra("images", imageUrls);
                    intent.putExtra("clickedIndex", imageIndexes.get(holder.getLayoutPosition()));
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void bindSenderInfo(BaseViewHolder holder, NewMsgInfo message) {
        // The layout position selects this row and, minus one, the previous message in
        // messageList.
        int position = holder.getLayoutPosition();
        TextView nickName = (TextView) holder.getView(R.id.tv_userid);
        String messageusername = message.getExt().getData().getFrom_username();
        nickName.setText(messageusername);
        ImageView userIcon = (ImageView) holder.getView(R.id.tb_my_user_icon);
        String messageuserimage = message.getExt().getData().getFrom_userimg();
        ImageLoader.loadImage(mContext, messageuserimage, userIcon, ImageOptions.getOptions(0));
        TextView messageTime = (TextView) holder.getView(R.id.chat_time);
        String delayTime = message.getDelay();
        String delay = "";
        // A delay that is already formatted is used as is; otherwise formatDate converts it. The
        // previous message's delay gets the same treatment, so getChatTime compares values in one
        // form.
        if (DateUtils.isFormattedDate(delayTime)) {
            delay = delayTime;
        } else {
            delay = DateUtils.formatDate(delayTime);
        }
        if (position != 0) {
            String lastMessageDelay = messageList.get(position - 1).getDelay();
            String delayDelay = "";
            if (DateUtils.isFormattedDate(lastMessageDelay)) {
                delayDelay = lastMessageDelay;
            } else {
                delayDelay = DateUtils.formatDate(lastMessageDelay);
            }
            // getChatTime works from this message's time and the previous one's; an empty result
            // hides the time view, and any other result is shown.
            String TimeText = DateUtils.getChatTime(delay, delayDelay);
            if (!TextUtils.isEmpty(TimeText)) {
                messageTime.setVisibility(View.VISIBLE);
                messageTime.setText(TimeText);
            } else {
                messageTime.setVisibility(View.GONE);
            }
        } else {
            // The first row has no previous message, so null is passed as the previous time.
            String TimeText = DateUtils.getChatTime(delay, null);
            if (!TextUtils.isEmpty(TimeText)) {
                messageTime.setVisibility(View.VISIBLE);
                messageTime.setText(TimeText);
            } else {
                messageTime.setVisibility(View.GONE);
            }
        }
    }
}
