/*
 * Binds circle comments to the rows of a list that has one header row, keeping a praise (like)
 * state for each row and a nested reply list under each comment. The items list, the praiseStates
 * list and the praiseChecked map share the same data index: refreshItems, appendItems and
 * setNewComment grow all three together. bindItem reads them using the row's layout position minus
 * one. setCircleParams must be called before any bind, since the circle type chooses between mode
 * "0" and the mode that shows nested replies and opens the detail screen. Praise taps update the
 * row in place and report the comment id through CommentListener.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.CirclesDetailListInfo;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.widget.FixedRecyclerView;
import com.selviro.brocast.widget.GifTextView;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;
import com.liveBrocast.recycler.listener.OnItemClickListener;
import com.liveBrocast.recycler.listener.OnRequestDataListener;
import com.liveBrocast.recycler.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

public class CirclesDetailListAdapter extends BaseQuickAdapter {

    /**
     * When true, the next refreshItems call first drops all rows and their praise data, then
     * resets this flag to false.
     */
    public boolean refreshing;
    private boolean noMore;
    /**
     * Praise status (0 or 1) and count for each data index. Each entry is copied from its item
     * when the item is added, then changed in place on taps so the row shows the new value without
     * a reload.
     */
    private List<PraiseState> praiseStates = new ArrayList<>();
    private Context context;

    /**
     * For each data index, whether a praise add is already under way in that row. It stops a quick
     * second tap from adding another praise.
     */
    private Map<Integer, Boolean> praiseChecked = new HashMap<Integer, Boolean>();
    private CommentListener commentListener;
    /**
     * When false, bindItem hides the content and reply areas and binds nothing else.
     */
    private boolean visible = true;

    private String circleType;
    private boolean isAdmin;
    private List<CirclesDetailListInfo> items = new ArrayList<>();

    public Handler handler;//处理gif

    CirclesDetailRepleyListAdapter replyAdapter;
    /**
     * Stored so that noMoreViewVisibility can give the same listener back to the base adapter
     * after removing it.
     */
    private OnRequestDataListener requestDataListener;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CirclesDetailListInfo) item);
    }

    /**
     * Only this constructor creates the GIF handler and stores the comment listener.
     */
    public CirclesDetailListAdapter(Context context, CommentListener commentListener) {
        super(context);
        this.context = context;
        handler = new Handler();
        this.commentListener = commentListener;
    }

    public CirclesDetailListAdapter(Context context, List dataList) {
        super(context, dataList);
        this.context = context;
    }

    public void setCircleParams(String circleType, boolean isAdmin) {
        this.circleType = circleType;
        this.isAdmin = isAdmin;
    }

    public void setNoMore() {
        noMore = true;
    }

    public void setRefreshing(boolean state) {
        refreshing = state;
    }

    /**
     * 刷新
     */
    public void refreshItems(List<CirclesDetailListInfo> data) {
        // On a refresh, the old rows, praise states and checks are cleared, so the new data starts
        // again at index 0.
        if (refreshing) {
            refreshing = false;

            if (praiseStates.size() != 0) {
                praiseStates.clear();
            }

            if (praiseChecked.size() != 0) {
                praiseChecked.clear();
            }

            if (items.size() != 0) {
                items.clear();
            }
        }

        items.addAll(data);

        // Each item gets an unchecked praise flag and a PraiseState parsed from its is_praise and
        // praise-count fields. Both fields must hold integer text, or the Integer parsing throws
        // NumberFormatException.
        for (int i = 0; i < items.size(); i++) {
            praiseChecked.put(i, false);
            PraiseState praiseState = new PraiseState();
            CirclesDetailListInfo info = items.get(i);
            praiseState.setPraiseState(Integer.valueOf(info.getIs_praise()));
            praiseState.setPraiseCount(Integer.parseInt(info.getComment_praise_counts().toString()));
            praiseStates.add(i, praiseState);
        }
    }


    /**
     * 新增评论
     */
    public void setNewComment(CirclesDetailListInfo info) {
        // The new comment goes on top, so every existing data index moves up by one.
        items.add(0, info);

        // praiseChecked is keyed by index, so its entries move down one place as well.
        for (int i = items.size() - 1; i > 0; i--) {
            praiseChecked.put(i, praiseChecked.get(i - 1));
        }
        // The top slot starts unchecked after the shift has copied its old value to index 1. For
        // example, checks {0:true, 1:false} become {0:false, 1:true, 2:false}.
        praiseChecked.put(0, false);
        PraiseState praiseState = new PraiseState();
        CirclesDetailListInfo temp = items.get(0);
        praiseState.setPraiseState(Integer.valueOf(temp.getIs_praise()));
        praiseState.setPraiseCount(Integer.parseInt(temp.getComment_praise_counts().toString()));
        // List.add at index 0 shifts the existing PraiseState entries itself, so no manual loop is
        // needed here.
        praiseStates.add(0, praiseState);

    }

    /**
     * 加载更多
     */
    public void appendItems(List<CirclesDetailListInfo> data) {
        items.addAll(data);

        // The loop starts at the old size, so only the appended items get new state. With 10
        // existing and 5 new items, i runs from 10 to 14.
        for (int i = (items.size() - data.size()); i < items.size(); i++) {
            praiseChecked.put(i, false);
            PraiseState praiseState = new PraiseState();
            CirclesDetailListInfo info = items.get(i);
            praiseState.setPraiseState(Integer.valueOf(info.getIs_praise()));
            praiseState.setPraiseCount(Integer.parseInt(info.getComment_praise_counts().toString()));
            praiseStates.add(i, praiseState);
        }
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_circles_detail_list;
    }

    /**
     * 替换一条评论（如新增子回复后），index 为数据下标，列表头占一行
     */
    public void _setItem(int index, CirclesDetailListInfo info) {
        // Both this adapter's items list and the base adapter's data list are updated. The
        // notified position adds the header count, so data index 2 with one header refreshes row
        // 3.
        items.set(index, info);
        getData().set(index, info);
        notifyItemChanged(index + getHeaderViewsCount());
    }

    @Override
    public void setRequestDataListener(OnRequestDataListener listener) {
        requestDataListener = listener;
        super.setRequestDataListener(listener);
    }

    /**
     * 显示或隐藏加载更多的底栏（横屏播放时隐藏）
     */
    public void noMoreViewVisibility(boolean visible) {
        // Passing null to the base adapter removes the load-more listener, and passing the stored
        // one puts it back.
        super.setRequestDataListener(visible ? requestDataListener : null);
    }


    /**
     * 隐藏子布局
     */
    public void setContentVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Fills one comment row: avatar, name, time, message text, praise button and count, and
     * (outside mode "0") the nested replies. It then sets the tap handlers, which read the row
     * position again when they fire.
     */
    protected void bindItem(BaseViewHolder holder, final CirclesDetailListInfo info) {
        View listview = holder.getView(R.id.lv_cicles_list);
        View recycleview = holder.getView(R.id.rv_cicles_relpy_main);

        if (visible) {
            listview.setVisibility(View.VISIBLE);
            recycleview.setVisibility(View.VISIBLE);
        } else {
            listview.setVisibility(View.GONE);
            recycleview.setVisibility(View.GONE);
            return;
        }

        // The layout position counts the header row, so subtracting one gives the data index. For
        // example, the row at position 3 reads praiseStates index 2.
        final int position = holder.getLayoutPosition() - 1;

        ImageView avater = holder.getView(R.id.iv_cicles_list_avater); //头像

        TextView circlesTags = holder.getView(R.id.tv_cicles_author_follow);//关注
        circlesTags.setVisibility(View.GONE);

        final RelativeLayout shareUI = holder.getView(R.id.rv_circles_detail_share);
        shareUI.setVisibility(View.VISIBLE);


        ImageButton commentBtn = holder.getView(R.id.iv_circles_detail_comment);

        final TextView tv_common_praise = holder.getView(R.id.tv_circles_common_praise);


        final LinearLayout layoutTitle = holder.getView(R.id.lv_cicles_title);//标题内容

        TextView postTime = holder.getView(R.id.tv_cicles_time);
        TextView title = holder.getView(R.id.tv_cicles_title);
        TextView name = holder.getView(R.id.tv_cicles_list_name);


        title.setVisibility(View.GONE);//不在显示

        final GifTextView message = holder.getView(R.id.tv_cicles_drtaol_title); //详情

        final LinearLayout shareTitle = holder.getView(R.id.lv_circles_detail_share);

        final ImageButton common_praise = holder.getView(R.id.ibtn_circles_common_praise);


        //主内容
        ImageLoader.loadImage(context, info.getAvatar(), avater, ImageOptions.getOptions(0));
        name.setText(info.getNickname()); //用户名

        postTime.setText(info.getSend_time());

        String sennick = info.getNickname();
        String sender_nickname = info.getComment_for_nickname();
        if (!TextUtils.isEmpty(info.getComment_content())) {
            if (!circleType.equals("0")) {
                layoutTitle.setVisibility(View.VISIBLE);
                message.setVisibility(View.VISIBLE);
                // Outside mode "0", content longer than 90 characters is cut to its first 90
                // characters plus "..." and the "all" label text. That label is also passed as a
                // separate argument. A 120-character comment therefore shows only 90 of its
                // characters.
                if (info.getComment_content().length() > 90) {
                    String temp = info.getComment_content().substring(0, 90) + "..." + context.getResources().getString(R.string.tv_circles_all);
                    message.setGifText(handler, temp, context.getResources().getString(R.string.tv_circles_all), false);
                } else {
                    message.setGifText(handler, info.getComment_content(), false);
                }

            } else {
                message.setVisibility(View.VISIBLE);
                // In mode "0", a reply to another user gets "@" and that user's nickname before
                // the content. When the nicknames match or either one is empty, the content shows
                // unchanged.
                if (!TextUtils.isEmpty(sennick) && !TextUtils.isEmpty(sender_nickname) && !sennick.equals(sender_nickname)) {
                    String message_content = "@" + sender_nickname + info.getComment_content();
                    message.setGifText(handler, message_content, false);
                } else {
                    message.setGifText(handler, info.getComment_content(), false);
                }
            }
        } else {
            layoutTitle.setVisibility(View.GONE);
            message.setVisibility(View.GONE);
        }


        // The row shows the locally kept praise state and count rather than the item's fields, so
        // earlier taps survive rebinding.
        final PraiseState praiseState = praiseStates.get(position);
        setPraiseState(common_praise, praiseState.getPraiseState());
        tv_common_praise.setText(String.valueOf(praiseState.getPraiseCount()));

        final FixedRecyclerView rv_cicles_list = holder.getView(R.id.rv_cicles_list);
        // Tagging the nested list with its item lets the posted runnable tell that a recycled view
        // was rebound to another comment, and skip it.
        rv_cicles_list.setTag(R.id.rv_cicles_list, info);

        if (!circleType.equals("0")) {
            if (info.getChildren_list() != null) {
                if (info.getChildren_list().getList() == null || info.getChildren_list().getList().size() == 0) {
                    rv_cicles_list.setVisibility(View.GONE);
                } else {

                    // The reply list is built in a runnable posted to the handler instead of
                    // during the bind. Each run creates a new reply adapter wrapped in a
                    // slide-in-from-bottom animation adapter.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (rv_cicles_list.getTag(R.id.rv_cicles_list) != info) {
                                return;
                            }
                            rv_cicles_list.setVisibility(View.VISIBLE);
                            CirclesDetailRepleyListAdapter replyAdapter = new CirclesDetailRepleyListAdapter(context, info.getChildren_list().getList(), info.getChildren_list().getCount(), info, circleType, isAdmin);

                            SlideInBottomAnimationAdapter slideInBottomAdapter = new SlideInBottomAnimationAdapter(replyAdapter);

                            RecyclerHelper.setupRecycler(context, rv_cicles_list, false, slideInBottomAdapter);
                            if (info.getChildren_list().getList() != null && info.getChildren_list().getList().size() != 0) {
                                replyAdapter.updateItems(info.getChildren_list().getList());
                            }

                            // Tapping any reply opens the detail screen of the parent comment.
                            replyAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    UIHelper.toCirclesDetail(context, info, isAdmin);
                                }
                            });
                        }

                    });

                }
            } else {
                rv_cicles_list.setVisibility(View.GONE);
            }
        } else {
            rv_cicles_list.setVisibility(View.GONE);
        }


        avater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.toMineIntroductionForResult(context, isAdmin, info.getUser_id());
            }
        });


        commentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentListener != null) {
                    // The position is read again at tap time because the row may have moved since
                    // it was bound. The listener gets -1 as the sub position.
                    int position = holder.getLayoutPosition() - 1;
                    commentListener.onCommentClick(position, -1, info);
                }
            }
        });

        shareTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final int position = holder.getLayoutPosition() - 1;

                // Praise state 0 adds a praise, and any other state removes it. In both cases the
                // change runs in a Handler created on the tapping thread, reached by a message
                // sent from a new worker thread. onPraised receives the same comment id in both
                // directions.
                if (praiseState != null && praiseState.getPraiseState() == 0) {
                    // The check flag is set before the message goes out, so a second tap that
                    // arrives before the handler runs adds nothing. The removal branch clears the
                    // flag again.
                    if (praiseChecked.get(position) == false) {
                        praiseChecked.put(position, true);

                        final android.os.Handler handler = new android.os.Handler() {
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                switch (msg.what) {
                                    case 1:
                                        LinearLayout ll = (LinearLayout) v;
                                        if (v.getId() == ll.getId()) {

                                            praiseChecked.put(position, true);
                                            // For example, a count of 4 becomes 5, the state
                                            // becomes 1 and the button is shown selected.
                                            praiseState.setPraiseCount(praiseState.getPraiseCount() + 1);
                                            praiseState.setPraiseState(1);
                                            tv_common_praise.setText(String.valueOf(praiseState.getPraiseCount()));

                                            setPraiseState(common_praise, 1);

                                            if (commentListener != null) {
                                                commentListener.onPraised(info.getComment_id());
                                            }
                                        }
                                        break;
                                }

                            }

                        };
                        new Thread() {
                            public void run() {
                                Message msg = new Message();
                                msg.what = 1;
                                handler.sendMessage(msg);
                            }

                        }.start();

                    }
                } else if (praiseState != null) {
                    final android.os.Handler handler = new android.os.Handler() {
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            switch (msg.what) {
                                case 1:
                                    LinearLayout ll = (LinearLayout) v;
                                    if (v.getId() == ll.getId()) {
                                        praiseChecked.put(position, false);
                                        // For example, a count of 5 becomes 4, the button is
                                        // deselected, and the flag is cleared so a later tap can
                                        // add again.
                                        praiseState.setPraiseCount(praiseState.getPraiseCount() - 1);
                                        praiseState.setPraiseState(0);
                                        tv_common_praise.setText(String.valueOf(praiseState.getPraiseCount()));

                                        setPraiseState(common_praise, 0);

                                        if (commentListener != null) {
                                            commentListener.onPraised(info.getComment_id());
                                        }
                                    }
                                    break;
                            }
                        }
                    };
                    new Thread() {
                        public void run() {
                            Message msg = new Message();
                            msg.what = 1;
                            handler.sendMessage(msg);
                        }

                    }.start();

                }


            }
        });


        // Taps on the row or on the message text open the detail screen only outside mode "0".
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!circleType.equals("0")) {
                    UIHelper.toCirclesDetail(context, info, isAdmin);
                }
            }
        });

        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!circleType.equals("0")) {
                    UIHelper.toCirclesDetail(context, info, isAdmin);
                }
            }
        });
    }

    /**
     * The button is selected only for state 1; any other value shows it unselected.
     */
    private void setPraiseState(ImageButton v, int state) {
        v.setSelected(1 == state);
    }

    /**
     * A mutable holder shared by the praiseStates list and the row's tap handlers, so a change
     * made on a tap is what the next bind shows.
     */
    class PraiseState {
        private int praiseState;
        private int praiseCount;

        public int getPraiseState() {
            return praiseState;
        }

        public void setPraiseState(int praiseState) {
            this.praiseState = praiseState;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }
    }

    /**
     * Callbacks to the owner of the list: a comment tap with its data index, and a praise toggle
     * with the comment id.
     */
    public interface CommentListener {
        /**
         * 评论
         */
        void onCommentClick(int position, int subPosition, CirclesDetailListInfo data);

        /**
         * 点赞
         */
        void onPraised(String objId);
    }
}
