// Stand-in for the recycler-adapter helper library com.liveBrocast.recycler, written from the app's callers.
package com.liveBrocast.recycler.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.liveBrocast.recycler.entity.MultiItemEntity;

import java.util.List;

/**
 * BaseQuickAdapter whose rows have several layouts: attachItemType registers one layout per item
 * type (addItemType), and each item's getItemType picks its row layout.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity> extends BaseQuickAdapter<T> {

    private SparseIntArray mLayouts;

    public BaseMultiItemQuickAdapter(Context context) {
        super(context);
    }

    public BaseMultiItemQuickAdapter(Context context, List<T> data) {
        super(context, data);
    }

    /** Registers the layouts by addItemType. */
    protected abstract void attachItemType();

    /** Fills a row from its item (whose type picked the row's layout). */
    @Override
    protected abstract void convert(BaseViewHolder holder, T item);

    protected void addItemType(int type, int layoutResId) {
        if (mLayouts == null) {
            mLayouts = new SparseIntArray();
        }
        mLayouts.put(type, layoutResId);
    }

    @Override
    protected int attachLayoutRes() {
        return 0;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (mLayouts == null) {
            mLayouts = new SparseIntArray();
            attachItemType();
        }
        int layoutResId = mLayouts.get(viewType);
        if (layoutResId == 0) {
            // a type with no layout shows an empty row
            return new BaseViewHolder(new android.widget.Space(parent.getContext()));
        }
        return new BaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }
}
