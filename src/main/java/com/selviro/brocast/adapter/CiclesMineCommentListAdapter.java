/*
 * Lists circle comments, each as a text line with its send time. The line starts with a header
 * that depends on whether the commenter's nickname matches the stored one. Tapping the row or the
 * text opens the circle's detail screen when the account is enabled.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.CirclesDetailListInfo;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserManager;
import com.selviro.brocast.widget.GifTextView;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

public class CiclesMineCommentListAdapter extends BaseQuickAdapter<CirclesDetailListInfo> {

    /**
     * Kept for string lookups, navigation and toasts in the bind code.
     */
    private Context context;

    @Override
    protected void convert(BaseViewHolder viewHolder, CirclesDetailListInfo item) {
        bindComment(viewHolder, item);
    }

    public CiclesMineCommentListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public CiclesMineCommentListAdapter(Context context, List data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_circles_mine_comment_list;
    }

    /**
     * Builds the line as a header followed by the comment content. It hands the line to
     * GifTextView with a new Handler on the current thread and a second string as the third
     * argument.
     */
    protected void bindComment(BaseViewHolder viewHolder, final CirclesDetailListInfo info) {
        RelativeLayout rv_cicles_comment_title = viewHolder.getView(R.id.rv_cicles_comment_title);
        final GifTextView tv_cicles_comment_title = viewHolder.getView(R.id.tv_cicles_comment_title);
        TextView tv_cicles_comment_time = viewHolder.getView(R.id.tv_cicles_comment_time);

        tv_cicles_comment_time.setText(info.getSend_time());

        String user = info.getNickname();
        // A comment whose nickname equals the stored nickname uses the mine_comment_1 prefix and
        // passes mine_comment_2 as the third argument. A null nickname on the item takes the other
        // branch, since equals(null) is false.
        if (PrefStore.getNickname().equals(user)) {
            String mTitle = context.getResources().getString(R.string.tv_circles_mine_comment_1) + info.getComment_content();
            tv_cicles_comment_title.setGifText(new Handler(), mTitle, context.getResources().getString(R.string.tv_circles_mine_comment_2), false);
        } else {
            // The header comes from String.format on mine_comment_0 with the nickname inserted,
            // and that same header is both the text prefix and the third argument.
            String header = String.format(context.getResources().getString(R.string.tv_circles_mine_comment_0), user);
            String mTitle = header + info.getComment_content();
            tv_cicles_comment_title.setGifText(new Handler(), mTitle, header, false);
        }

        // With an enabled account, opens the detail for this comment's bean with the flag set to
        // true; otherwise shows the unenable toast.
        rv_cicles_comment_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance().isAccountEnabled()) {
                    //跳转到圈子的详情
                    UIHelper.toCirclesDetail(context, info, true);
                } else {
                    ToastUtils.showResId(R.string.toast_permissions_unenable);
                }
            }
        });

        // Same checks and target as the row listener above, set on the text view as well.
        tv_cicles_comment_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance().isAccountEnabled()) {
                    //跳转到圈子的详情
                    UIHelper.toCirclesDetail(context, info, true);
                } else {
                    ToastUtils.showResId(R.string.toast_permissions_unenable);
                }
            }
        });

    }
}
