/*
 * Shows each image of a post as a grid cell whose width is a third of the screen width and whose
 * height is 0.8 of that. Each cell loads its image from the item's imgsrc, and items without an
 * imgsrc collapse to zero size.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.CirclesInfo;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

public class CiclesListImgAdapter extends BaseQuickAdapter<CirclesInfo> {

    /**
     * Cell width in pixels, fixed at construction from the screen width.
     */
    private int imageSize;

    @Override
    protected void convert(BaseViewHolder viewHolder, CirclesInfo item) {
        bindImage(viewHolder, item);
    }

    public CiclesListImgAdapter(Context context) {
        super(context);

        int w_screen = context.getResources().getDisplayMetrics().widthPixels;
        int padding = 0;
        // padding is 0, so the width is a plain third: 1080 px gives 360 px.
        imageSize = (w_screen / 3) - padding;
    }

    /**
     * This constructor sets imageSize the same way as the context-only one.
     */
    public CiclesListImgAdapter(Context context, List data) {
        super(context, data);
        imageSize = context.getResources().getDisplayMetrics().widthPixels / 3;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.layout_circles_list_img;
    }

    /**
     * Sets the size on every bind because holders are reused. A cell reused for an empty entry is
     * hidden and shrunk to 0 by 0, and one reused for an image gets the full size back.
     */
    protected void bindImage(BaseViewHolder viewHolder, CirclesInfo info) {
        RelativeLayout rv_integration_photo = viewHolder.getView(R.id.rv_integration_photo);
        ImageView iv_cicles_icon_ = viewHolder.getView(R.id.iv_cicles_icon_);

        if (!TextUtils.isEmpty(info.getImgsrc())) {
            rv_integration_photo.setVisibility(View.VISIBLE);
            iv_cicles_icon_.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) iv_cicles_icon_.getLayoutParams();
            params.width = imageSize;
            // The cast truncates: a width of 360 gives a height of 288, and 359 gives 287.2,
            // stored as 287.
            params.height = (int) (imageSize * 0.8);
            iv_cicles_icon_.setLayoutParams(params);
            ImageLoader.loadImage(mContext, info.getImgsrc(), iv_cicles_icon_, ImageOptions.getOptions(1));
        } else {
            rv_integration_photo.setVisibility(View.GONE);
            iv_cicles_icon_.setVisibility(View.GONE);

            ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) iv_cicles_icon_.getLayoutParams();
            params.width = 0;
            params.height = (int) (0);
            iv_cicles_icon_.setLayoutParams(params);
        }
    }
}
