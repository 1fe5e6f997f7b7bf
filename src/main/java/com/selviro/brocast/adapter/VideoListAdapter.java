/*
 * Binds video entries into adapter_lesson_list rows: convert casts each item to VideoListInfo and
 * sets only its title text, and any other item type throws ClassCastException.
 */
package com.selviro.brocast.adapter;

import android.content.Context;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.VideoListInfo;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter {
    public VideoListAdapter(Context mContext) {
        super(mContext);
    }

    public VideoListAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_lesson_list;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindVideo(helper, (VideoListInfo) item);
    }

    /**
     * This method is protected, so a subclass can override it to bind more fields of the item.
     */
    protected void bindVideo(BaseViewHolder helper, VideoListInfo item) {
        helper.setText(R.id.tv_lesson_list_title, item.getTitle());
    }
}
