/*
 * Shows redeemable goods in a grid, each cell a square half the screen wide holding a product
 * image a third of the screen wide. bindItem sizes both views, loads the picture, shows the name
 * and the price followed by the stored currency name, shows a cover when stock is "0", and opens
 * the goods detail on tap.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.IntegrationInfo;
import com.selviro.brocast.utils.ColorSpanBuilder;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.UIHelper;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

public class IntegrationAdapter extends BaseQuickAdapter<IntegrationInfo> {
    private int itemWidth;
    private int itemSize;

    public IntegrationAdapter(Context context) {
        super(context);

        final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        context.getResources()
                .getDimensionPixelOffset(R.dimen.photo_margin_width);
        // Both constructors set the sizes, e.g. a 1080 px screen gives a 360 px image width
        // and a 540 px square cell.
        itemWidth = screenWidth / 3;
        itemSize = screenWidth / 2;
    }

    public IntegrationAdapter(Context context, List<IntegrationInfo> data) {
        super(context, data);
        final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        itemWidth = screenWidth / 3;
        itemSize = screenWidth / 2;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_integation_list;
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegrationInfo mItemWrapper) {
        bindItem(holder, mItemWrapper);
    }

    protected void bindItem(final BaseViewHolder holder, final IntegrationInfo info) {
        View className = holder.getView(R.id.rv_integration_photo);
        ImageView classImage = (ImageView) holder.getView(R.id.iv_integration_photo);
        ImageView classCover = (ImageView) holder.getView(R.id.iv_integration_nodata);

        ViewGroup.LayoutParams gpImage = classImage.getLayoutParams();
        ViewGroup.LayoutParams gpSize = className.getLayoutParams();
        // Image height is three quarters of its width, e.g. 360 px wide gives 270 px.
        final int IVHeight = (int)(itemWidth * .75);
        gpImage.width = itemWidth;
        gpImage.height = IVHeight;
        classImage.setLayoutParams(gpImage);

        // The cell is square at half the screen width, wider than the image inside it, e.g. 540 px
        // around a 360 px image.
        gpSize.height = itemSize;
        gpSize.width = itemSize;
        className.setLayoutParams(gpSize);


        ImageLoader.loadImage(mContext,
                info.getPath(),
                classImage,
                ImageOptions.getOptions(1));
        holder.setText(R.id.tv_integration_name, info.getGoods_name());
        TextView price = (TextView) holder.getView(R.id.tv_integration_integration);
        // Two spaces separate the price from the currency name read from PrefStore, e.g. a price
        // of 200 gives "200", two spaces, then the name.
        String prices = info.getPrice() + "  " + PrefStore.getMoneyName();
        // ColorSpanBuilder gets the whole text, the price as the part to mark and the red color.
        price.setText(new ColorSpanBuilder(mContext,
                prices,
                info.getPrice(),
                R.color.common_red).build());
        String priceChange = info.getStock_balance();
        // A stock of "0" shows the sold-out cover and any other value, including an empty one,
        // hides it.
        if (!TextUtils.isEmpty(info.getStock_balance()) && info.getStock_balance().equals("0")) {
            classCover.setVisibility(View.VISIBLE);
        } else {
            classCover.setVisibility(View.GONE);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the goods id and the stock string as read from info when the tap happens.
                UIHelper.toIntegrationDetail(mContext, info.getGid(), info.getStock_balance());
            }
        });

    }

}
