/*
 * Binds lesson type items into the shared manage layout. The first row is bold and its button is
 * always hidden. The other rows are normal weight and show their button only while editMode is on.
 * Each title is shown as is, and its trimmed length sets the text size: exactly five characters
 * give 12sp, six or more give 10sp.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.LessonsTypesInfo;
import com.selviro.brocast.utils.ViewUtils;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

public class ManageLessonsAdapter extends BaseQuickAdapter<LessonsTypesInfo> {

    /**
     * Not used by any method in this class.
     */
    private String channelTitle;

    // 是否为编辑状态
    protected boolean editMode = false;

    public ManageLessonsAdapter(Context context) {
        super(context);
    }

    public ManageLessonsAdapter(Context context, List<LessonsTypesInfo> data) {
        super(context, data);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_manage;
    }

    @Override
    protected void convert(BaseViewHolder holder, LessonsTypesInfo item) {
        bindItem(holder, item);
    }

    protected void bindItem(BaseViewHolder holder, final LessonsTypesInfo item) {
        RelativeLayout itemLayout = (RelativeLayout) holder.getView(R.id.rv_channel_name);

        TextView textView = (TextView) holder.getView(R.id.tv_channel_name);
        Button button = (Button) holder.getView(R.id.btn_channel_name);
        // This is the layout position when the row is bound; it is not refreshed later.
        int position = holder.getLayoutPosition();

        if (position == 0) {
            ViewUtils.setBold(textView);
        } else {
            ViewUtils.setNormal(textView);
        }

        // Both branches set visibility, so a recycled first row never keeps a button shown for
        // another item.
        if (editMode && position != 0) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);

        }

        textView.setText(item.getTitle());
        // A null title throws here because trim is called on it. Titles under five characters keep
        // whatever size the view already has, from the layout or an earlier bind.
        if (item.getTitle().trim().length() == 5) {
            float dimension = mContext.getResources().getDimension(R.dimen.text_size_13);
            textView.setTextSize(12.0f);
        } else if (item.getTitle().trim().length() >= 6) {
            float dimension = mContext.getResources().getDimension(R.dimen.text_size_11);
            textView.setTextSize(10.0f);
        }

    }

    /**
     * Stores the flag only; the caller must cause a rebind for rows to change.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean getEditMode() {
        return this.editMode;
    }
}
