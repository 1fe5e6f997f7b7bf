/*
 * Binds related-article rows in a recycler list: the base adapter inflates
 * adapter_news_article_list for each row and calls convert, which casts the item to
 * RelatedArticleInfo and fills the title and view-count text views through bindArticle.
 */
package com.selviro.brocast.adapter;

import android.content.Context;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.RelatedArticleInfo;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

public class RelatedArticleAdapter extends BaseQuickAdapter {
    public RelatedArticleAdapter(Context mContext) {
        super(mContext);
    }

    public RelatedArticleAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_news_article_list;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a RelatedArticleInfo; any other type throws ClassCastException here.
        bindArticle(helper, (RelatedArticleInfo) item);
    }

    protected void bindArticle(BaseViewHolder helper, RelatedArticleInfo item) {
        bindTitleAndView(helper, item);
    }

    private void bindTitleAndView(BaseViewHolder helper, RelatedArticleInfo item) {
        String title = item.getTitle();
        String view = item.getView();
        // setText returns the holder, so the two calls chain; the view count is shown as its plain
        // string with no suffix.
        helper.setText(R.id.tv_news_title_list, title)
                .setText(R.id.tv_news_view, view);
    }
}
