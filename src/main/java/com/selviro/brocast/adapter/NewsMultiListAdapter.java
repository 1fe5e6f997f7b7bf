/*
 * Binds a mixed list of news and lesson rows, with one layout and one binder per item type, and
 * sets a row tap that opens an article or lesson screen. News rows show a 16:10 audio or video
 * cover, up to three cover thumbnails, or the author avatar, chosen from cover_type, file_type and
 * the cover list. Lesson rows stretch their cover to the item width at 7:16. The item width is
 * computed once in the constructor and shared by every binder, and the column title passed in is
 * forwarded when a row opens.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.entity.NewsItem;
import com.selviro.brocast.api.bean.LessonInfo;
import com.selviro.brocast.api.bean.NewsInfo;
import com.selviro.brocast.utils.ClickThrottle;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.UIHelper;
import com.liveBrocast.recycler.adapter.BaseMultiItemQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

/**
 * News and lesson rows of a column list or a search. A tap on a row opens the article (with its
 * file type) or the lesson; the column title goes along to the opened screen.
 */
public class NewsMultiListAdapter extends BaseMultiItemQuickAdapter<NewsItem> {

    /**
     * 栏目分类
     */
    private String category;
    /**
     * 栏目标题
     */
    private String columnTitle;
    /**
     * Pixel width for the large cover boxes; set once at construction, so a later change in screen
     * width is not picked up.
     */
    private int itemWidth;

    public NewsMultiListAdapter(Fragment fragment, String category, String columnTitle) {
        // The fragment's context must be non-null here, since the other constructor reads
        // resources from it straight away.
        this(fragment.getContext(), category, columnTitle);
    }

    public NewsMultiListAdapter(Context context, String category, String columnTitle) {
        super(context);
        this.category = category;
        this.columnTitle = columnTitle;
        // Item width is the screen width less the 20dp dimension, as in the collect list.
        itemWidth = context.getResources().getDisplayMetrics().widthPixels
                - context.getResources().getDimensionPixelOffset(R.dimen.dimen_20_dp);
    }

    @Override
    protected void attachItemType() {
        // The ids are the item types NewsListPresenterImpl gives: 1 no cover, 3 one cover, 4
        // several covers or audio/video, 2 lesson.
        addItemType(NewsItem.ITEM_TYPE_NORMAL, R.layout.adapter_news_list);
        addItemType(NewsItem.ITEM_TYPE_PIC_NORMAL, R.layout.adapter_news_one_image_list);
        addItemType(NewsItem.ITEM_TYPE_MULTI_PIC_NORMAL, R.layout.adapter_news_image_list);
        addItemType(NewsItem.ITEM_TYPE_LESSON, R.layout.adapter_lesson_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsItem item) {
        // NORMAL and MULTI_PIC_NORMAL share bindNews, which picks its own sub-layout from the
        // cover data; an item of any other type gets no binding and no click listener in this
        // pass.
        switch (item.getItemType()) {
            case NewsItem.ITEM_TYPE_NORMAL:
            case NewsItem.ITEM_TYPE_MULTI_PIC_NORMAL:
                bindNews(holder, item.getNewsBean());
                bindOpenNews(holder, item.getNewsBean());
                break;
            case NewsItem.ITEM_TYPE_PIC_NORMAL:
                bindOneImage(holder, item.getNewsBean());
                bindOpenNews(holder, item.getNewsBean());
                break;
            case NewsItem.ITEM_TYPE_LESSON:
                bindLesson(holder, item.getLessonBean());
                bindOpenLesson(holder, item.getLessonBean());
                break;
            default:
                break;
        }
    }

    //通用布局
    private void bindNews(BaseViewHolder holder, NewsInfo news) {
        holder.setText(R.id.tv_news_title, news.getTitle())
                .setText(R.id.tv_news_view, news.getView())
                .setText(R.id.tv_news_author_name, news.getNickname());
        ImageView piture = (ImageView) holder.getView(R.id.iv_news_list_larger);
        View pictureView = holder.getView(R.id.rv_news_list_larger);
        View pictureViews = holder.getView(R.id.lv_news_icons);
        TextView typeName = (TextView) holder.getView(R.id.tv_news_file_type);
        ImageView type = (ImageView) holder.getView(R.id.iv_news_file_type);
        // When the cover list is non-empty, a non-empty cover_type must parse as an integer, and
        // so must file_type when cover_type is 1, or Integer.valueOf throws NumberFormatException.
        // An empty cover_type, a null or empty cover list, or cover_type 0 or below all lead to
        // the avatar branch.
        if (!TextUtils.isEmpty(news.getCover_type()) && news.getCover() != null && !news.getCover().isEmpty()
                && Integer.valueOf(news.getCover_type()) > 0) {
            // cover_type为1且file_type大于0时显示视频或音频，否则显示图片
            if (Integer.valueOf(news.getCover_type()) == 1 && Integer.valueOf(news.getFile_type()) > 0) {
                // Single large cover: the thumbnail strip is hidden and the box is sized to the
                // item width at 10:16, e.g. 1000px wide gives 625px high.
                pictureViews.setVisibility(View.GONE);
                pictureView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = pictureView.getLayoutParams();
                params.width = itemWidth;
                params.height = (int) (itemWidth * 0.625f);
                pictureView.setLayoutParams(params);
                // Only the first cover path is loaded here, even when the list holds more.
                ImageLoader.loadImage(mContext, news.getCover().get(0).getPath(), piture, ImageOptions.getOptions(1), 1);
                //file_type == 1 是音频，其他是视频
                typeName.setText(Integer.valueOf(news.getFile_type()) == 1 ? R.string.tv_common_audio : R.string.tv_common_video);
                type.setImageResource(Integer.valueOf(news.getFile_type()) == 1 ? R.mipmap.ic_news_item_audio : R.mipmap.ic_news_item_video);
            } else {
                pictureViews.setVisibility(View.VISIBLE);
                pictureView.setVisibility(View.GONE);
                ImageView[] ivIcons = {(ImageView) holder.getView(R.id.iv_icon_1),
                        (ImageView) holder.getView(R.id.iv_icon_2), (ImageView) holder.getView(R.id.iv_icon_3)};
                // Up to three covers are shown; the other boxes stay hidden.
                for (int i = 0; i < 3; i++) {
                    if (i < news.getCover().size()) {
                        ivIcons[i].setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(mContext, news.getCover().get(i).getPath(), ivIcons[i], ImageOptions.getOptions(1), 2);
                    } else {
                        // INVISIBLE rather than GONE, so an unused box still takes its space in
                        // the row; e.g. two covers fill boxes 1 and 2 and leave box 3 blank.
                        ivIcons[i].setVisibility(View.INVISIBLE);
                    }
                }
            }
        } else {
            // Without a cover the author avatar is shown instead.
            pictureViews.setVisibility(View.GONE);
            // Both cover areas are hidden so that a recycled row which showed covers before does
            // not keep them.
            pictureView.setVisibility(View.GONE);
            ImageView head = (ImageView) holder.getView(R.id.iv_news_avater);
            ImageLoader.loadImage(mContext, news.getAvatar_url(), head, ImageOptions.getOptions(0));
        }
    }

    private void bindOneImage(BaseViewHolder holder, NewsInfo news) {
        // Same text fields as bindNews; this layout has one image box, filled from the first cover
        // only when the list is non-empty.
        holder.setText(R.id.tv_news_title, news.getTitle())
                .setText(R.id.tv_news_view, news.getView())
                .setText(R.id.tv_news_author_name, news.getNickname());
        if (news.getCover() != null && !news.getCover().isEmpty()) {
            ImageView iv = (ImageView) holder.getView(R.id.iv_icon_4);
            ImageLoader.loadImage(mContext, news.getCover().get(0).getPath(), iv, ImageOptions.getOptions(1), 2);
        }
    }

    //填充直播、精品课数据
    private static final float requireAspectRatio = 0.4375f;

    private void bindLesson(BaseViewHolder holder, LessonInfo lesson) {
        holder.setText(R.id.tv_lesson_list_title, lesson.getTitle())
                .setText(R.id.tv_news_author_name, lesson.getNickname());
        ImageView head = (ImageView) holder.getView(R.id.iv_lesson_list_avater);
        ImageView piture = (ImageView) holder.getView(R.id.iv_lesson_list_larger);
        // The params object is changed and set back so the new size applies to this possibly
        // recycled view.
        ViewGroup.LayoutParams params = piture.getLayoutParams();
        params.width = itemWidth;
        // Height is requireAspectRatio (7/16) of the width, e.g. 1000px gives 437.5, truncated to
        // 437 by the int cast.
        params.height = (int) (itemWidth * requireAspectRatio);
        piture.setLayoutParams(params);
        ImageLoader.loadImage(mContext, lesson.getAvatar(), head, ImageOptions.getOptions(0));
        ImageLoader.loadImage(mContext, lesson.getCover(), piture, ImageOptions.getOptions(1), 1);
    }

    /**
     * 打开文章：音频、视频与文章都进入文章详情，按file_type区分
     */
    private void bindOpenNews(BaseViewHolder holder, final NewsInfo news) {
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ClickThrottle.checkRepeat flags for this view's id is ignored.
                if (ClickThrottle.checkRepeat(v.getId())) {
                    return;
                }
                // The listener is set again on every bind, so a recycled row opens the item it
                // shows now, not one it showed before.
                UIHelper.toNewsArticle(mContext, news.getArticle_id(), columnTitle, news.getFile_type());
            }
        });
    }

    /**
     * 打开课程详情
     */
    private void bindOpenLesson(BaseViewHolder holder, final LessonInfo lesson) {
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.checkRepeat(v.getId())) {
                    return;
                }
                // Lessons go to their own detail screen with just the lesson id and the column
                // title.
                UIHelper.toLessonDetail(mContext, lesson.getLesson_id(), columnTitle);
            }
        });
    }
}
