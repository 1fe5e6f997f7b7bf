/*
 * Shows one image per CirclesInfo item by loading its imgsrc into the iv_img view with image
 * option set 1.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.CirclesInfo;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

/**
 * 圈子适配器
 */
public class CirclesPhotoAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CirclesInfo) item);
    }

    public CirclesPhotoAdapter(Context context) {
        super(context);
    }

    public CirclesPhotoAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    protected int attachLayoutRes() {
        // This is the same layout resource the comment list adapter uses; bindItem looks up iv_img
        // inside it.
        return R.layout.adapter_circles_detail_list;
    }

    protected void bindItem(BaseViewHolder holder, CirclesInfo info) {
        ImageView imageView = holder.getView(R.id.iv_img);
        ImageLoader.loadImage(mContext, info.getImgsrc(), imageView, ImageOptions.getOptions(1));        //图片
    }


}
