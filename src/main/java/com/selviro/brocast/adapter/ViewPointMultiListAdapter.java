/*
 * Multi-type adapter that maps item types 1 to 4 to four layouts and binds each item from a
 * VideoListItem. convert casts each item and dispatches it by type. Types 1 and 4 go through
 * bindNewsInfo and type 3 through bindOneImageInfo, both using the item's ViewPointInfo. Type 2
 * goes through bindVideoInfo using the VideoListInfo. itemWidth is computed once in the
 * constructor and sizes the large cover images, which get their heights from fixed ratios of that
 * width.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.entity.VideoListItem;
import com.selviro.brocast.api.bean.VideoListInfo;
import com.selviro.brocast.api.bean.ViewPointInfo;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.ImageLoader;
import com.liveBrocast.recycler.adapter.BaseMultiItemQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;
import com.liveBrocast.recycler.entity.MultiItemEntity;

import java.util.List;

public class ViewPointMultiListAdapter extends BaseMultiItemQuickAdapter {
    /**大图的宽度*/
    private int itemWidth;
    public ViewPointMultiListAdapter(Context context, List data) {
        super(context, data);
        // Screen width minus the dimen_20_dp offset. For example, a 1080 px wide screen with a 60
        // px offset gives 1020.
        itemWidth = context.getResources().getDisplayMetrics().widthPixels 
                - context.getResources().getDimensionPixelOffset(R.dimen.dimen_20_dp);
    }

    /**
     * Same width computation as the other constructor, for an adapter created without initial
     * data.
     */
    public ViewPointMultiListAdapter(Context context) {
        super(context);
        itemWidth = context.getResources().getDisplayMetrics().widthPixels 
                - context.getResources().getDimensionPixelOffset(R.dimen.dimen_20_dp);
    }

    @Override
    protected void attachItemType() {
        // These codes must match what VideoListItem.getItemType returns. Types 1 and 4 use
        // different layouts but the same binder.
        addItemType(1, R.layout.adapter_news_list);
        addItemType(3, R.layout.adapter_news_one_image_list);
        addItemType(4, R.layout.adapter_news_image_list);
        addItemType(2, R.layout.adapter_lesson_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Every item must be a VideoListItem, or the cast throws ClassCastException.
        dispatchItem(holder, (VideoListItem) item);
    }

    /**
     * 不同类型来显示不同的样子
     */
    protected void dispatchItem(BaseViewHolder holder,VideoListItem item) {
        // A type with no case here binds nothing.
        switch (item.getItemType()){
            case 4:
                bindNewsInfo(holder, item.getViewPointInfo());
                break;
            case 1:
                bindNewsInfo(holder, item.getViewPointInfo());
                break;
            case 3:
                bindOneImageInfo(holder, item.getViewPointInfo());
                break;
            case 2:
                bindVideoInfo(holder, item.getVideoListInfo());
                break;
        }
    }

    private void bindNewsInfo(BaseViewHolder holder, ViewPointInfo item) {
        // On every bind, the author row is hidden and the share row is shown.
        holder.getView(R.id.rv_news_author).setVisibility(View.GONE);
        holder.getView(R.id.rv_news_share).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_news_title, item.getTitle())
                .setText(R.id.tv_news_view, item.getView())
                .setText(R.id.tv_news_praise, item.getZan_times())
                .setText(R.id.tv_news_share, item.getShare_times())
                .setText(R.id.tv_news_collect, item.getMark_times());
        // Without a cover type, only the text fields are set.
        if (TextUtils.isEmpty(item.getCover_type())){
            return;
        }
        // The avatar is loaded instead of covers when there are none or the cover type is zero or
        // less. A non-numeric cover type makes Integer.valueOf throw.
        if (item.getCover().isEmpty() || item.getCover().size() <= 0 
                || Integer.valueOf(item.getCover_type()) <= 0 ){
            ImageView ivAvater = holder.getView(R.id.iv_news_avater);
            ImageLoader.loadImage(mContext, item.getAvatar_url(), ivAvater, ImageOptions.getOptions(0));
        } else {
            ImageView ivCover = holder.getView(R.id.iv_news_list_larger);
            View lvIcons = holder.getView(R.id.lv_news_icons);
            View rvListLarget = holder.getView(R.id.rv_news_list_larger);
            TextView tvFileType = holder.getView(R.id.tv_news_file_type);
            ImageView ivFileType = holder.getView(R.id.iv_news_file_type);
            // A positive file type selects the single large image. A value of 1 gets the audio
            // label and icon, and any other positive value gets the video ones.
            if (Integer.valueOf(item.getFile_type()) > 0){
                // 显示较大的图片
                lvIcons.setVisibility(View.GONE);
                rvListLarget.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lp = rvListLarget.getLayoutParams();
                lp.width = itemWidth;
                // Height is 0.625 of the width and is truncated to an int. For example, a width of
                // 1020 gives 637.
                lp.height = (int)(0.625f * itemWidth);
                rvListLarget.setLayoutParams(lp);
                // Only the first cover is shown in large mode.
                ImageLoader.loadImage(mContext, item.getCover().get(0).getPath(), 
                        ivCover, ImageOptions.getOptions(1), 1);
                tvFileType.setText(Integer.valueOf(item.getFile_type()) == 1
                        ? R.string.tv_common_audio : R.string.tv_common_video);
                ivFileType.setImageResource(Integer.valueOf(item.getFile_type()) == 1
                        ? R.mipmap.ic_news_item_audio : R.mipmap.ic_news_item_video);
            } else {
                // 显示三张固定大小的小图片
                lvIcons.setVisibility(View.VISIBLE);
                rvListLarget.setVisibility(View.GONE);
                ImageView [] ivIcons = new ImageView[]{
                        (ImageView)holder.getView(R.id.iv_icon_1),
                        (ImageView)holder.getView(R.id.iv_icon_2),
                        (ImageView)holder.getView(R.id.iv_icon_3)
                };
                // Icons beyond the number of covers are hidden.
                for (int i =0; i < ivIcons.length; i++){
                    // INVISIBLE rather than GONE keeps the slot's space, so the shown icons keep
                    // their places. For example, two covers fill slots one and two and leave slot
                    // three blank. Covers beyond the third are ignored.
                    if (i >= item.getCover().size()) {
                        ivIcons[i].setVisibility(View.INVISIBLE);
                        continue;
                    }
                    ivIcons[i].setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(mContext, item.getCover().get(i).getPath(),
                            ivIcons[i], ImageOptions.getOptions(1), 2);
                }
            }
        }
    }


    private void bindOneImageInfo(BaseViewHolder holder, ViewPointInfo item) {
        holder.getView(R.id.rv_news_author).setVisibility(View.GONE);
        holder.getView(R.id.rv_news_share).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_news_title, item.getTitle())
                .setText(R.id.tv_news_view, item.getView())
                .setText(R.id.tv_news_praise, item.getZan_times())
                .setText(R.id.tv_news_share, item.getShare_times())
                .setText(R.id.tv_news_collect, item.getMark_times());
        // The single small image is loaded only when there is exactly one cover and the file type
        // parses to less than 1; otherwise only the texts are set.
        if (!item.getCover().isEmpty() && item.getCover().size() > 0
                && item.getCover().size() == 1 && Integer.valueOf(item.getFile_type()) < 1){
            // 显示单张小图片
            ImageView ivIcon = (ImageView)holder.getView(R.id.iv_icon_4);
            ImageLoader.loadImage(mContext, item.getCover().get(0).getPath(),
                    ivIcon, ImageOptions.getOptions(1), 2);
        }
    }

    private void bindVideoInfo(BaseViewHolder holder, VideoListInfo item) {
        holder.getView(R.id.rv_news_author).setVisibility(View.GONE);
        holder.getView(R.id.rv_news_share).setVisibility(View.VISIBLE);
        ImageView ivAvater = (ImageView)holder.getView(R.id.iv_lesson_list_avater);
        ImageView ivCover = (ImageView)holder.getView(R.id.iv_lesson_list_larger);
        // The cover height is 0.4375 of itemWidth, truncated. For example, a width of 1020 gives
        // 446.
        ViewGroup.LayoutParams lp = ivCover.getLayoutParams();
        lp.width = itemWidth;
        lp.height = (int)(0.4375f * itemWidth);
        ivCover.setLayoutParams(lp);
        ImageLoader.loadImage(mContext, item.getAvatar(), ivAvater, ImageOptions.getOptions(0));
        ImageLoader.loadImage(mContext, item.getCover(), ivCover, ImageOptions.getOptions(1), 1);
        // Lesson rows set the title and the praise, share and collect counts, but no view count.
        holder.setText(R.id.tv_lesson_list_title, item.getTitle())
                .setText(R.id.tv_news_praise, item.getZan_times())
                .setText(R.id.tv_news_share, item.getShare_times())
                .setText(R.id.tv_news_collect, item.getMark_times());
    }

}
