/*
 * Shows lesson slide images in rows, each with a delete button. Each image is sized from
 * imageSize, computed once in either constructor as half the screen width minus a 20dp dimension,
 * with a 4:3 width-to-height ratio. A delete tap is reported through OnDeleteListener with the row
 * position and the slide id. The first row is never reported and shows a toast instead.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.LessonLivewInfo;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.ToastUtils;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

public class LessonLiveAdapter extends BaseQuickAdapter<LessonLivewInfo.LessonPptBean> {

    /**
     * Image width in pixels, fixed at construction. For example, a 1080px wide screen with a 60px
     * dimension gives 1080 / 2 - 60 = 480.
     */
    private int imageSize;
    /**
     * Only the first constructor sets this. When it is null, delete taps do nothing.
     */
    private OnDeleteListener listener;

    public interface OnDeleteListener {
        void onDelete(int postion, String id);
    }

    public LessonLiveAdapter(Context context, OnDeleteListener listener) {
        super(context);
        this.listener = listener;
        int WidthPixels = context.getResources().getDisplayMetrics().widthPixels;
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.dimen_20_dp);
        // 图片尺寸
        this.imageSize = (WidthPixels / 2 - padding);
    }

    public LessonLiveAdapter(Context context, List<LessonLivewInfo.LessonPptBean> data) {
        super(context, data);
        // 图片尺寸
        this.imageSize = context.getResources().getDisplayMetrics().widthPixels / 2
                - context.getResources().getDimensionPixelOffset(R.dimen.dimen_20_dp);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_lesson_live_list;
    }

    @Override
    protected void convert(BaseViewHolder holder, LessonLivewInfo.LessonPptBean item) {
        bindPpt(holder, item);
    }

    protected void bindPpt(final BaseViewHolder holder, final LessonLivewInfo.LessonPptBean pptBean) {

        ImageView mImage = (ImageView) holder.getView(R.id.iv_integration_photo);

        ViewGroup.LayoutParams layoutParams = mImage.getLayoutParams();
        layoutParams.width = this.imageSize;
        // Height is three quarters of the width, truncated to int, so 480 gives 360.
        layoutParams.height = (int) ((double) this.imageSize * 0.75);
        mImage.setLayoutParams(layoutParams);

        ImageLoader.loadImage(mContext, pptBean.getUrl(), mImage, ImageOptions.getOptions(1));

        //删除
        ImageView mDelete = (ImageView) holder.getView(R.id.btn_lesson_delete);
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // reflects inserts or removals above the row since then.
                    int pos = holder.getLayoutPosition();
                    // Position 0 is never passed to the listener; the user sees the toast instead.
                    if (pos == 0) {
                        ToastUtils.showResId(R.string.toast_common_lesson_live_ppt);
                        return;
                    }
                    listener.onDelete(pos, pptBean.getId());
                }
            }
        });

    }
}
