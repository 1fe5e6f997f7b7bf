/*
 * Binds related-lesson rows into the same video-row layout that the mixed article list uses for
 * type 2, filling title, nickname and cover from each RelatedLessonInfo. Unlike that list, every
 * row is treated as video: the type label is always visible and reads the video string.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.RelatedLessonInfo;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.ImageLoader;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

public class RelatedLessonAdapter extends BaseQuickAdapter {
    public RelatedLessonAdapter(Context mContext) {
        super(mContext);
    }

    public RelatedLessonAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_news_video_list;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each item must be a RelatedLessonInfo, or the cast throws ClassCastException.
        bindLesson(helper, (RelatedLessonInfo) item);
    }

    protected void bindLesson(BaseViewHolder helper, RelatedLessonInfo item) {
        bindVideoLesson(helper, item);
    }

    private void bindVideoLesson(BaseViewHolder helper, RelatedLessonInfo item) {
        helper.setText(R.id.tv_news_video_title, item.getTitle()) // 标题
                .setText(R.id.tv_news_video_author, item.getNickname()); // 昵称
        TextView tv_news_video_view = (TextView) helper.getView(R.id.tv_news_video_view); // 播放热度
        ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon_4); // 图片
        TextView tv_news_file_type = (TextView) helper.getView(R.id.tv_news_file_type); // 类型：视频/语音
        ImageLoader.loadImage(mContext, item.getCover(), iv_icon, ImageOptions.getOptions(1), 2); // 图片
        tv_news_file_type.setVisibility(View.VISIBLE);
        tv_news_file_type.setText(R.string.tv_common_video);
        // The number shown is the sign-up count with the play suffix, so a count of 12 shows as
        // "12次播放".
        tv_news_video_view.setText(item.getSign_up_count() + "次播放");
    }
}
