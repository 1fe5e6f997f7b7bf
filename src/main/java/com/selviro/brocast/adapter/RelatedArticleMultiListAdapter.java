/*
 * Binds a mixed list of related content in which each RelatedArticleItem picks one of two row
 * layouts by its item type: 1 uses the article row and 2 the video row. attachItemType registers
 * the type-to-layout pairs. convert routes each item through bindItem to the matching binder,
 * because each binder looks up view IDs that exist only in its own layout.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.entity.RelatedArticleItem;
import com.selviro.brocast.api.bean.RelatedArticleInfo;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;
import com.liveBrocast.recycler.adapter.BaseMultiItemQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;
import com.liveBrocast.recycler.entity.MultiItemEntity;

import java.util.List;

public class RelatedArticleMultiListAdapter extends BaseMultiItemQuickAdapter {

    public RelatedArticleMultiListAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    public RelatedArticleMultiListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void attachItemType() {
        // These type numbers must stay equal to the case labels in bindItem, or a row would be
        // bound with view IDs from the other layout.
        addItemType(1, R.layout.adapter_news_article_list);
        addItemType(2, R.layout.adapter_news_video_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        bindItem(helper, (RelatedArticleItem) item);
    }

    protected void bindItem(BaseViewHolder helper, RelatedArticleItem item) {
        // A type other than 1 or 2 matches no case, so that row is left unbound.
        switch (item.getItemType()) {
            case 1:
                bindArticle(helper, item.getRelatedArticleInfo());
                break;
            case 2:
                bindVideo(helper, item.getRelatedArticleInfo());
                break;
        }
    }

    private void bindArticle(BaseViewHolder helper, RelatedArticleInfo item) {
        String title = item.getTitle();
        String view = item.getView();
        helper.setText(R.id.tv_news_title_list, title)
                .setText(R.id.tv_news_view, view);
    }

    private void bindVideo(BaseViewHolder helper, RelatedArticleInfo item) {
        helper.setText(R.id.tv_news_video_title, item.getTitle()) // 标题
                .setText(R.id.tv_news_video_author, item.getNickname()); // 昵称
        TextView tv_news_video_view = (TextView) helper.getView(R.id.tv_news_video_view); // 播放热度
        ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon_4); // 图片
        TextView tv_news_file_type = (TextView) helper.getView(R.id.tv_news_file_type); // 类型：视频/语音
        ImageLoader.loadImage(mContext, item.getCover(), iv_icon, ImageOptions.getOptions(1), 2); // 图片
        tv_news_file_type.setText(Integer.valueOf(item.getFile_type()) == 1 ? R.string.tv_common_audio : R.string.tv_common_video); // 视频/语音
        // Example: file type 1 shows the audio label, visible, with "N次播放"; type 2 shows the video
        // label with the same suffix; type 0 hides the label and uses the reading suffix "次阅读".
        if (Integer.valueOf(item.getFile_type()) > 0) { // file_type为0是文章；file_type为1.2是音频和视频
            tv_news_file_type.setVisibility(View.VISIBLE);
            tv_news_file_type.setText(Integer.valueOf(item.getFile_type()) == 1 ? R.string.tv_common_audio : R.string.tv_common_video); // 视频/语音
            tv_news_video_view.setText(item.getView() + "次播放");
        } else {
            tv_news_file_type.setVisibility(View.GONE);
            tv_news_video_view.setText(item.getView() + "次阅读");
        }
    }

}
