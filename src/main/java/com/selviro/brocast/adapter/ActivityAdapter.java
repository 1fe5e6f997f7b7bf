/*
 * Binds activity list entries to rows of one layout. Each row gets a cover image as wide as the
 * screen, the entry's title and a status label, and a row click opens a web page with the entry's
 * share data. The display width is read once at construction. convert casts every item to
 * ActivityListInfo and hands it to bindActivity, so the data list must hold only that type.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.ActivityListInfo;
import com.selviro.brocast.utils.ClickThrottle;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.UIHelper;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

public class ActivityAdapter extends BaseQuickAdapter {
    /**
     * Display width in pixels, set in either constructor and used to size every cover image.
     */
    private int screenWidth;

    public ActivityAdapter(Context context) {
        super(context);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
    }

    public ActivityAdapter(Context context, List<ActivityListInfo> data) {
        super(context, data);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_activity_list;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindActivity(helper, (ActivityListInfo) item);
    }

    protected void bindActivity(BaseViewHolder helper, final ActivityListInfo activity) {
        ImageView imageview = helper.getView(R.id.iv_activity_larger);
        TextView tv_activity_status = helper.getView(R.id.tv_activity_titles_status);
        ViewGroup.LayoutParams layoutParams = imageview.getLayoutParams();
        layoutParams.width = screenWidth;
        // The height is 0.625 of the width, so an image 1080 px wide is 675 px high.
        layoutParams.height = (int) (0.625F * screenWidth);
        imageview.setLayoutParams(layoutParams);
        ImageLoader.loadImage(mContext, activity.getM_cover_image(), imageview, ImageOptions.getOptions(1));
        TextView tv_activity_titles = helper.getView(R.id.tv_activity_titles);
        // Concatenating with an empty string yields a String, so a null title would show as the
        // text null.
        tv_activity_titles.setText("" + activity.getTitle());
        // The listener is replaced on every bind, so a recycled row always opens the entry it
        // currently shows.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The web page opens only when checkRepeat returns false for this view's id.
                if (!ClickThrottle.checkRepeat(view.getId())) {
                    UIHelper.toWebActivity(mContext,
                            activity.getShare_image(), activity.getActivity_url(), activity.getShare_url(), activity.getShare_title(), activity.getShare_content());
                }
            }
        });

        // Statuses 0, 1 and 2 map to the labels not started, in progress and ended; any other
        // value sets no text here.
        int activity_status = activity.getActivity_status();
        if (activity_status == 0) {
            tv_activity_status.setText("未开始");
        } else if (1 == activity_status) {
            tv_activity_status.setText("活动中");
        } else if (2 == activity_status) {
            tv_activity_status.setText("已结束");
        }
    }

}
