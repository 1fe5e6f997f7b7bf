/*
 * Wraps one RelatedArticleInfo as a list row typed as article (1) or video (2), so the list can
 * choose a layout for each entry.
 */
package com.selviro.brocast.adapter.entity;

import android.support.annotation.IntDef;

import com.selviro.brocast.api.bean.RelatedArticleInfo;
import com.liveBrocast.recycler.entity.MultiTypeItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RelatedArticleItem extends MultiTypeItem {
    @IntDef({ITEM_TYPE_ARTICLE, ITEM_TYPE_VIDEO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
    }

    public static final int ITEM_TYPE_ARTICLE = 1; // 文章
    public static final int ITEM_TYPE_VIDEO = 2; // 视频

    private RelatedArticleInfo mRelatedArticleInfo;

    public RelatedArticleInfo getRelatedArticleInfo() {
        return mRelatedArticleInfo;
    }

    public void setRelatedArticleInfo(RelatedArticleInfo relatedArticleInfo) {
        mRelatedArticleInfo = relatedArticleInfo;
    }

    public RelatedArticleItem(int type, RelatedArticleInfo info) {
        super(type);
        this.mRelatedArticleInfo = info;
    }

    /**
     * Adds nothing to the inherited getter and returns the type exactly as stored by the
     * constructor or setItemType.
     */
    @Override
    public int getItemType() {
        return super.getItemType();
    }

    /**
     * The source-retained annotation makes lint reject any value other than 1 and 2 here.
     */
    @Override
    public void setItemType(@ItemType int type) {
        super.setItemType(type);
    }
}
