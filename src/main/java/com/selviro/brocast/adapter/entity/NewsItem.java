/*
 * Wraps a news, lesson or collected entry as a multi-type list row, with row types 1 to 4 for
 * normal, lesson, single-picture and multi-picture layouts. Each constructor fills only the field
 * for its own payload class, so the other two beans stay null until set.
 */
package com.selviro.brocast.adapter.entity;

import android.support.annotation.IntDef;

import com.selviro.brocast.api.bean.LessonInfo;
import com.selviro.brocast.api.bean.MineCollectsInfo;
import com.selviro.brocast.api.bean.NewsInfo;
import com.liveBrocast.recycler.entity.MultiTypeItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NewsItem extends MultiTypeItem {
    @IntDef({ITEM_TYPE_NORMAL, ITEM_TYPE_LESSON, ITEM_TYPE_PIC_NORMAL, ITEM_TYPE_MULTI_PIC_NORMAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
    }

    public static final int ITEM_TYPE_NORMAL = 1;
    public static final int ITEM_TYPE_LESSON = 2;
    public static final int ITEM_TYPE_PIC_NORMAL = 3; // 单张图片
    public static final int ITEM_TYPE_MULTI_PIC_NORMAL = 4; // 多张图片

    /**
     * Getters for the beans a constructor did not set return null, so code reading an item must
     * use the getter that matches the constructor that made it.
     */
    private NewsInfo mNewsBean;
    private LessonInfo mLessonBean;
    private MineCollectsInfo mMineCollectsInfo;

    public NewsItem(int itemType, NewsInfo goodsBean) {
        super(itemType);
        this.mNewsBean = goodsBean;
    }

    /**
     * Nothing ties the type to the payload, so a lesson bean can be paired with any of the four
     * types.
     */
    public NewsItem(int itemType, LessonInfo bean) {
        super(itemType);
        this.mLessonBean = bean;
    }

    /**
     * 我的收藏
     */
    public NewsItem(int itemType, MineCollectsInfo bean) {
        super(itemType);
        this.mMineCollectsInfo = bean;
    }

    public NewsInfo getNewsBean() {
        return mNewsBean;
    }

    public void setNewsBean(NewsInfo newsBean) {
        this.mNewsBean = newsBean;
    }

    public LessonInfo getLessonBean() {
        return mLessonBean;
    }

    public void setLessonBean(LessonInfo bean) {
        mLessonBean = bean;
    }

    public MineCollectsInfo getMineCollectsInfo() {
        return mMineCollectsInfo;
    }

    public void setMineCollectsInfo(MineCollectsInfo mineCollectsInfo) {
        this.mMineCollectsInfo = mineCollectsInfo;
    }

    @Override
    public void setItemType(@ItemType int type) {
        super.setItemType(type);
    }
}
