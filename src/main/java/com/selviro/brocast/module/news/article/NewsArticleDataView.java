/*
 * Callbacks a news article view implements to receive results: praise info, remark info, loaded
 * data typed only as Object, and the RelatedArticleItem list given to showComments.
 */
package com.selviro.brocast.module.news.article;

import com.selviro.brocast.adapter.entity.RelatedArticleItem;
import com.selviro.brocast.api.bean.PraiseInfo;
import com.selviro.brocast.api.bean.RemarkInfo;
import com.selviro.brocast.module.base.BaseView;

import java.util.List;

public interface NewsArticleDataView extends BaseView {
    void showPraise(PraiseInfo result);

    void showRemark(RemarkInfo result);

    void showData(Object o);

    void showComments(List<RelatedArticleItem> relatedArticleItems);

}
