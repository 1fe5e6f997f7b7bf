/*
 * Shows a category list of up to three levels, level 0 built from NewsTypesInfo and levels 1 and 2
 * from ChildrenBean, each row showing only a title. The wrapper's item type picks both the layout
 * registered in attachItemType and the binder in convertByType, so the two must agree.
 */
package com.selviro.brocast.adapter;

import android.content.Context;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.entity.ExpandMultiItem;
import com.selviro.brocast.api.bean.ChildrenBean;
import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.liveBrocast.recycler.adapter.BaseMultiItemQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

public class ExpandMultiListAdapter extends BaseMultiItemQuickAdapter<ExpandMultiItem> {

    /**
     * Item type values the ExpandMultiItem wrapper must report; convertByType leaves any other
     * value unbound.
     */
    public static final int TYPE_LEVEL0 = 0;
    public static final int TYPE_LEVEL1 = 1;
    public static final int TYPE_LEVEL2 = 2;

    public ExpandMultiListAdapter(Context context, List<ExpandMultiItem> data) {
        super(context, data);
    }

    public ExpandMultiListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void attachItemType() {
        addItemType(TYPE_LEVEL0, R.layout.item_expandable_lv0);
        addItemType(TYPE_LEVEL1, R.layout.item_expandable_lv1);
        // Level 2 shares the level-1 layout and is bound the same way in convertByType.
        addItemType(TYPE_LEVEL2, R.layout.item_expandable_lv1);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExpandMultiItem mItemWrapper) {
        convertByType(holder, mItemWrapper);
    }

    protected void convertByType(BaseViewHolder holder, ExpandMultiItem itemWrapper) {
        switch (itemWrapper.getItemType()) {
            case TYPE_LEVEL0:
                // Level 0 reads only the NewsTypesInfo, and levels 1 and 2 only the ChildrenBean,
                // so each wrapper must carry the object matching its type.
                NewsTypesInfo typesInfo = itemWrapper.getNewsTypesInfo();
                bindLevel0(holder, typesInfo);
                break;
            case TYPE_LEVEL1:
            case TYPE_LEVEL2:
                ChildrenBean childrenBean = itemWrapper.getChildrenBean();
                bindLevel1(holder, childrenBean);
                break;
            default:
                break;
        }
    }

    private void bindLevel0(final BaseViewHolder holder,  NewsTypesInfo typesInfo) {
        holder.setText(R.id.tv_expands_title0, typesInfo.getTitle());
    }


    private void bindLevel1(final BaseViewHolder holder, ChildrenBean childrenBean) {
        holder.setText(R.id.tv_expands_title1, childrenBean.getTitle());

    }

}
