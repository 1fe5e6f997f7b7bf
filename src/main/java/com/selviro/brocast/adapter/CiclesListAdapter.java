/*
 * Binds a feed of circle posts to three row layouts: a plain row, a row with an image grid and a
 * row with a video cover. When rows arrive through setItems or appendItems, it builds one
 * CircleState per row (like flag, like count and follow flag) from the bean's server values.
 * bindCircleInfo reads that state by position, so after a tap the row shows the cached state and
 * not the bean. Like and follow taps change the state and the views on a later main-thread
 * message, then notify the OnCircleActionListener. The mine and owner flags decide which share,
 * delete, status and follow controls are visible.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.entity.CiclesListItem;
import com.selviro.brocast.api.bean.CirclesInfo;
import com.selviro.brocast.api.bean.CirclesListInfo;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.utils.ClickThrottle;
import com.selviro.brocast.utils.ColorSpanBuilder;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.PermissionHelper;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserManager;
import com.selviro.brocast.utils.ViewUtils;
import com.liveBrocast.recycler.adapter.BaseMultiItemQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;
import com.liveBrocast.recycler.listener.OnItemClickListener;
import com.liveBrocast.recycler.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

public class CiclesListAdapter extends BaseMultiItemQuickAdapter<CiclesListItem> {


    /**
     * Callbacks to the host for actions on a row. Every call site checks the listener for null, so
     * with no listener, like and follow taps still change the row but share and delete do nothing.
     */
    public interface OnCircleActionListener {
        /**
         * Receives the holder's layout position read at the moment of the tap, together with the
         * post id.
         */
        void onDelete(int position, String cricle_id);

        /**
         * Receives the whole bean of the tapped row, not just its id.
         */
        void onShare(CirclesListInfo item);

        /**
         * Called with only the post id for both a like and an unlike, so the arguments alone do
         * not say which direction the tap took.
         */
        void onPraise(String cricle_id);

        /**
         * isFollow is the follow flag before the tap: 0 when the tap has just followed, 1 when it
         * has just unfollowed.
         */
        void onFollow(String userId, int isFollow);
    }

    private OnCircleActionListener listener;
    private boolean mine;  //当前是否是自己的圈子，否则是所有的圈子
    private boolean owner; //是否是自己圈子的所有者
    /**
     * Read by setItems. While true, the next setItems call empties every cache and the item list
     * before adding, then sets the flag back to false.
     */
    public boolean refreshing;

    private CircleState state;

    /**
     * File handed to the detail screen, shared by the row-tap and image-grid touch handlers. For
     * type "3" posts it holds the first entry of cricle_files; otherwise it is empty.
     */
    private String selectedFile = "";

    /**
     * Per-row state, indexed like items. bindCircleInfo looks it up with the holder's layout
     * position, so index i must describe the row shown at position i.
     */
    private List<CircleState> states = new ArrayList<>();
    /**
     * Per-position in-flight flag for likes. It is set when a like starts, so further like taps on
     * that position are ignored until an unlike clears it. Loading rows resets it to false.
     */
    private Map<Integer, Boolean> praiseStates = new HashMap<Integer, Boolean>();
    /**
     * Per-position in-flight flag for follows, with the same rules as praiseStates: set when a
     * follow starts, cleared by an unfollow, reset to false on load.
     */
    private Map<Integer, Boolean> followStates = new HashMap<Integer, Boolean>();
    private int imageSize;
    private final int pageSize = 100;
    /**
     * Twice pageSize, i.e. 200.
     */
    private final int maxSize = pageSize * 2;

    private BaseFragment fragment;
    /**
     * Adapter-local list of the loaded posts; the state caches are built from it by index.
     */
    private List<CiclesListItem> items = new ArrayList<>();

    public void setRefreshing(boolean refresh) {
        this.refreshing = refresh;
    }

    /**
     * Mutable per-row snapshot: praise and follow are 1 for liked or following and 0 otherwise,
     * and praiseCount is the shown like count. It is seeded from the bean when rows load and
     * changed in place by the tap handlers.
     */
    class CircleState {
        private int praise; //是否已点赞
        private int follow; //是否已关注

        private int praiseCount;

        public int getPraise() {
            return praise;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

    }

    /**
     * Leaves fragment and listener null and both flags false. Every listener call is guarded by a
     * null check, so those calls are skipped.
     */
    public CiclesListAdapter(Context context, List data) {
        super(context, data);
    }

    /**
     * Keeps the fragment so the row-tap handlers can request permissions from its activity. mine
     * selects the personal-circle layout of controls; owner additionally enables delete and the
     * status message.
     */
    public CiclesListAdapter(BaseFragment fragment, boolean owner, boolean mine, OnCircleActionListener listener) {
        super(fragment.getContext());
        this.fragment = fragment;
        this.listener = listener;
        this.mine = mine;
        this.owner = owner;

        int w_screen = fragment.getResources().getDisplayMetrics().widthPixels;
        int padding = fragment.getResources().getDimensionPixelOffset(R.dimen.dimen_20_dp);
        // A third of the screen width minus the 20dp dimension in pixels. For example, 1080 px
        // wide with a 60 px padding gives 360 - 60 = 300.
        imageSize = (w_screen / 3) - padding;
    }

    /**
     * Adds posts and builds one CircleState per row from the bean's is_praise, is_follow and
     * praise-count values. Both in-flight flags start as false for each row.
     */
    public void setItems(List<CiclesListItem> list) {
        // A refresh drops the old rows and every cache, so positions start again at 0.
        if (refreshing) {
            refreshing = false;

            if (states.size() != 0)
                states.clear();

            if (praiseStates.size() != 0)
                praiseStates.clear();

            if (followStates.size() != 0)
                followStates.clear();

            if (items.size() != 0)
                items.clear();
        }

        items.addAll(list);

        //圈子数据
        for (int i = 0; i < items.size(); i++) {
            //重置角标显示
            praiseStates.put(i, false);

            //关注
            followStates.put(i, false);

            //对状态初始化
            CircleState state = new CircleState();

            // The values are parsed from the bean. A non-numeric praise count makes
            // Integer.parseInt throw NumberFormatException, which stops the load part-way, after
            // earlier rows already have their state.
            CirclesListInfo info = items.get(i).getCiclesInfo();

            //点赞
            state.setPraise(Integer.valueOf(info.getIs_praise()));

            //是否关注
            state.setFollow(Integer.valueOf(info.getIs_follow()));

            //点赞数量
            state.setPraiseCount(Integer.parseInt(info.getCricle_praise_counts().toString()));

            //保存状态
            states.add(i, state);
        }
    }

    /**
     * Adds a page at the end. After addAll, the loop starts at the old size, so only the new rows
     * get fresh flags and states, and earlier rows keep what their taps changed. For example, 20
     * loaded plus 10 new builds states 20 to 29.
     */
    public void appendItems(List<CiclesListItem> list) {
        items.addAll(list);

        //圈子数据
        for (int i = items.size() - list.size(); i < items.size(); i++) {
            //重置角标显示
            praiseStates.put(i, false);

            //关注
            followStates.put(i, false);

            //对状态初始化
            CircleState state = new CircleState();

            CirclesListInfo info = items.get(i).getCiclesInfo();

            //点赞
            state.setPraise(Integer.valueOf(info.getIs_praise()));

            //是否关注
            state.setFollow(Integer.valueOf(info.getIs_follow()));

            //点赞数量
            state.setPraiseCount(Integer.parseInt(info.getCricle_praise_counts().toString()));

            //保存状态
            states.add(i, state);
        }
    }

    @Override
    protected void attachItemType() {
        addItemType(1, R.layout.adapter_circles_list);
        addItemType(2, R.layout.adapter_circles_img_list);
        addItemType(3, R.layout.adapter_circles_video_list);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CiclesListItem item) {
        //不同类型样式检测判断
        convertByType(viewHolder, item);
    }


    /**
     * Every type binds the shared header, counters and handlers. Type 2 adds the image grid and
     * type 3 the video cover; any other value binds nothing here.
     */
    protected void convertByType(BaseViewHolder viewHolder, CiclesListItem item) {
        switch (item.getItemType()) {
            case 1:
                bindCircleInfo(viewHolder, item.getCiclesInfo());
                break;
            case 2:
                bindCircleInfo(viewHolder, item.getCiclesInfo());
                bindImages(viewHolder, item.getCiclesInfo());
                break;
            case 3:
                bindCircleInfo(viewHolder, item.getCiclesInfo());
                bindVideo(viewHolder, item.getCiclesInfo());
                break;
            default:
                break;
        }
    }

    /**
     * Binds the parts common to all row types and wires the share, follow, delete, like and
     * row-tap handlers. position is taken at bind time for the state lookup, while the follow,
     * like and delete handlers read the layout position again when tapped.
     */
    private void bindCircleInfo(final BaseViewHolder holder, final CirclesListInfo info) {
        final int position = holder.getLayoutPosition();

        ImageView iv_cicles_list_avater = holder.getView(R.id.iv_cicles_list_avater);
        LinearLayout lv_cicles_title = holder.getView(R.id.lv_cicles_title);

        final TextView tv_cicles_author_follow = holder.getView(R.id.tv_cicles_author_follow);
        RelativeLayout rv_circles_detail_share = holder.getView(R.id.rv_circles_detail_share);   //加载实体分享布局
        RelativeLayout lv_circles_share_top = holder.getView(R.id.lv_circles_share);
        RelativeLayout lv_circles_view = holder.getView(R.id.lv_circles_view);
        // The detail-share block and the second title are always hidden in list rows.
        rv_circles_detail_share.setVisibility(View.GONE);

        TextView tv_cicles_title = holder.getView(R.id.tv_cicles_title);
        TextView tv_cicles_drtaol_title = holder.getView(R.id.tv_cicles_drtaol_title);
        tv_cicles_drtaol_title.setVisibility(View.GONE);

        TextView tv_cicles_list_name = holder.getView(R.id.tv_cicles_list_name);
        TextView tv_cicles_time = holder.getView(R.id.tv_cicles_time);

        final ImageButton iv_circles_delete = holder.getView(R.id.iv_circles_delete);

        final RelativeLayout rv_circles_praise = holder.getView(R.id.lv_circles_praise);
        final ImageButton iv_circles_praise = holder.getView(R.id.iv_circles_praise);
        final TextView tv_circles_praise = holder.getView(R.id.tv_circles_praise);
        TextView tv_circles_view = holder.getView(R.id.tv_circles_view);
        TextView tv_circles_comment = holder.getView(R.id.tv_circles_comment);
        TextView tv_circles_status = holder.getView(R.id.tv_circles_status);
        LinearLayout lv_circles_share_buttom = holder.getView(R.id.lv_circles_share_buttom);

        // Zero comments shows the generic comment label instead of the number 0.
        int count = Integer.valueOf(info.getCricle_comment_counts());
        if (count != 0)
            tv_circles_comment.setText(count + "");
        else
            tv_circles_comment.setText(mContext.getResources().getText(R.string.tv_common_comment));

        // For one's own circle, the view count is shown and the follow button and top share are
        // hidden. In the all-circles list, follow and top share are shown and delete is hidden.
        if (mine) {
            if (owner) {
                // For the owner, status 0 replaces the bottom share bar with the status message,
                // and any other status shows the share bar. The delete button is visible either
                // way.
                if (info.getCricle_status() == 0) {
                    tv_circles_status.setVisibility(View.VISIBLE);
                    lv_circles_share_buttom.setVisibility(View.GONE);
                    tv_circles_status.setText(mContext.getResources().getText(R.string.tv_circles_mine_status));
                } else {
                    lv_circles_share_buttom.setVisibility(View.VISIBLE);
                    tv_circles_status.setVisibility(View.GONE);
                }
                iv_circles_delete.setVisibility(View.VISIBLE);
            } else {
                iv_circles_delete.setVisibility(View.GONE);
            }

            lv_circles_view.setVisibility(View.VISIBLE);
            tv_cicles_author_follow.setVisibility(View.GONE);
            lv_circles_share_top.setVisibility(View.GONE);
            tv_circles_view.setText(info.getCricle_view());
        } else {
            tv_cicles_author_follow.setVisibility(View.VISIBLE);
            iv_circles_delete.setVisibility(View.GONE);
            lv_circles_share_top.setVisibility(View.VISIBLE);
        }

        //加载头像缩略图
        ImageLoader.loadImage(mContext, info.getAvatar(), iv_cicles_list_avater, ImageOptions.getOptions(0));

        //判断主标题是否存在
        if (!TextUtils.isEmpty(info.getCricle_content())) {
            lv_cicles_title.setVisibility(View.VISIBLE);
            //判断主标题后是否添加“全文”
            if (info.getCricle_content().length() > 90) {
                // Content longer than 90 characters is cut to its first 90 characters, then "..."
                // and the full-text label, which ColorSpanBuilder colors with colorPrimary. For
                // example, 120 characters shows characters 0 to 89 plus the label, while exactly
                // 90 is shown whole.
                String mStartTitle = info.getCricle_content().substring(0, 90);
                String mTitle = mStartTitle + "..." + mContext.getResources().getString(R.string.tv_circles_all);
                tv_cicles_title.setText(new ColorSpanBuilder(mContext, mTitle, mContext.getResources().getString(R.string.tv_circles_all), R.color.colorPrimary)
                        .build());
            } else {
                tv_cicles_title.setText(info.getCricle_content());
            }
        } else {
            lv_cicles_title.setVisibility(View.GONE);
        }

        tv_cicles_list_name.setText(info.getNickname());
        tv_cicles_time.setText(info.getSend_time());

        // Reads the cached state, not the bean, so a like or follow made by tapping survives the
        // row being rebound.
        final CircleState circleState = states.get(position);
        // The follow and like button styles are set in a Runnable posted to this thread's queue,
        // so they take effect after the current binding pass returns. The like count text below is
        // set at once.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                updateFollowButton(tv_cicles_author_follow, circleState.getFollow());
                updatePraiseButton(iv_circles_praise, circleState.getPraise());
            }
        });

        tv_circles_praise.setText(String.valueOf(circleState.getPraiseCount()));

        final String cricle_type = info.getCricle_type();

        lv_circles_share_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShare(info);
                }
            }
        });

        tv_cicles_author_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // clickPosition keys the in-flight flags, while circleState is the object captured
                // when the row was bound.
                final int clickPosition = holder.getLayoutPosition();
                if (circleState == null) {
                    return;
                }

                // Follow path. It runs only if no follow is in flight for this position, and it
                // sets the flag before the message round trip, so repeated taps before the message
                // arrives are dropped.
                if (circleState.getFollow() == 0) {
                    if (!followStates.get(clickPosition)) {
                        followStates.put(clickPosition, true);
                        // The Handler is created on the thread running onClick, so handleMessage
                        // runs there. The worker thread only sends message 1, so the state change
                        // happens on a later turn of that thread's loop.
                        final Handler handler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                switch (msg.what) {
                                    case 1:
                                        final TextView tv = (TextView) v;
                                        if (v.getId() == tv.getId()) {
                                            followStates.put(clickPosition, true);

                                            // Marks the row as following, restyles the button and
                                            // reports the previous value 0.
                                            circleState.setFollow(1);
                                            updateFollowButton(tv_cicles_author_follow, circleState.getFollow());
                                            if (listener != null)
                                                listener.onFollow(info.getUser_id(), 0);
                                        }
                                        break;
                                }
                            }
                        };

                        new Thread() {
                            @Override
                            public void run() {
                                Message message = new Message();
                                message.what = 1;
                                handler.sendMessage(message);
                            }
                        }.start();
                    }
                } else {
                    // Unfollow path, which has no in-flight check. It clears the follow flag so a
                    // later follow tap can proceed, sets the state to 0 and reports the previous
                    // value 1.
                    if (circleState != null) {
                        final Handler handler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                switch (msg.what) {
                                    case 1:
                                        final TextView tv = (TextView) v;
                                        if (v.getId() == tv.getId()) {
                                            followStates.put(clickPosition, false);

                                            circleState.setFollow(0);
                                            updateFollowButton(tv_cicles_author_follow, circleState.getFollow());
                                            if (listener != null)
                                                listener.onFollow(info.getUser_id(), 1);
                                        }
                                        break;
                                }
                            }
                        };

                        new Thread() {
                            @Override
                            public void run() {
                                Message message = new Message();
                                message.what = 1;
                                handler.sendMessage(message);
                            }
                        }.start();
                    }

                }

            }
        });

        // Delete passes the layout position at tap time, so the host gets the row's current index
        // even if rows moved since binding.
        iv_circles_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int pos = holder.getLayoutPosition();
                    //删除当前圈子
                    listener.onDelete(pos, info.getCricle_id());
                }
            }
        });

        rv_circles_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final int clickPosition = holder.getLayoutPosition();
                if (circleState == null) {
                    return;
                }

                // Like path, guarded by praiseStates in the same way that follow is guarded by
                // followStates.
                if (circleState.getPraise() == 0) {
                    if (!praiseStates.get(clickPosition)) {
                        praiseStates.put(clickPosition, true);
                        final Handler handler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                switch (msg.what) {
                                    case 1:
                                        final RelativeLayout rl = (RelativeLayout) v;
                                        if (v.getId() == rl.getId()) {
                                            praiseStates.put(clickPosition, true);

                                            // The count and flag change together. For example, 5
                                            // likes becomes 6 and the icon turns selected before
                                            // the host is told.
                                            circleState.setPraiseCount(circleState.getPraiseCount() + 1);
                                            circleState.setPraise(1);
                                            tv_circles_praise.setText(String.valueOf(circleState.getPraiseCount()));

                                            updatePraiseButton(iv_circles_praise, circleState.getPraise());
                                            if (listener != null) {
                                                listener.onPraise(info.getCricle_id());
                                            }
                                        }
                                        break;
                                }
                            }
                        };

                        new Thread() {
                            @Override
                            public void run() {
                                Message message = new Message();
                                message.what = 1;
                                handler.sendMessage(message);
                            }
                        }.start();
                    }
                } else {
                    // Unlike path. The count text and icon are found inside the tapped layout v,
                    // which holds both. For example, 6 becomes 5, and the in-flight flag is
                    // cleared so the post can be liked again.
                    if (circleState != null) {
                        final Handler handler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                switch (msg.what) {
                                    case 1:
                                        final RelativeLayout rl = (RelativeLayout) v;
                                        final TextView tv = (TextView) v.findViewById(R.id.tv_circles_praise);
                                        final ImageButton ib = (ImageButton) v.findViewById(R.id.iv_circles_praise);
                                        if (v.getId() == rl.getId()) {
                                            praiseStates.put(clickPosition, false);

                                            circleState.setPraiseCount(circleState.getPraiseCount() - 1);
                                            circleState.setPraise(0);
                                            tv.setText(String.valueOf(circleState.getPraiseCount()));

                                            updatePraiseButton(ib, circleState.getPraise());
                                            if (listener != null) {
                                                listener.onPraise(info.getCricle_id());
                                            }
                                        }
                                        break;
                                }
                            }
                        };

                        new Thread() {
                            @Override
                            public void run() {
                                Message message = new Message();
                                message.what = 1;
                                handler.sendMessage(message);
                            }
                        }.start();
                    }

                }
            }
        });

        // Opens the detail screen only after four gates: a repeat-click check on the view id,
        // login, an enabled account, and the phone-state and storage permission request. The last
        // two show a toast when they fail.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.checkRepeat(v.getId()))
                    return;

                if (UIHelper.checkLogin(mContext)) {
                    selectedFile = "";
                    // Only type "3" posts pass a file, the first entry of cricle_files; an empty
                    // or null list leaves selectedFile empty.
                    if (cricle_type.equals("3")) {
                        if (info.getCricle_files() != null && info.getCricle_files().size() != 0)
                            selectedFile = info.getCricle_files().get(0);
                    } else {
                        selectedFile = "";
                    }

                    if (UserManager.getInstance().isAccountEnabled()) {
                        if (PermissionHelper.getInstance().requestPhoneStateAndStorage(fragment.getAttachedActivity())) {
                            UIHelper.toCirclesDetail(mContext, info.getCricle_id(), selectedFile, info.getCricle_type());
                        } else {
                            ToastUtils.showResId(R.string.toast_permissions_liveing);
                        }
                    } else {
                        ToastUtils.showResId(R.string.toast_permissions_unenable);
                    }
                }
            }
        });
    }

    /**
     * Builds a new three-column image grid for the row on every bind, inside a Runnable posted to
     * the current thread's queue.
     */
    private void bindImages(final BaseViewHolder holder, final CirclesListInfo info) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                RecyclerView rv_image_list = holder.getView(R.id.rv_image_list);
                final CiclesListImgAdapter adapter = new CiclesListImgAdapter(mContext);

                // The inner adapter is wrapped in a slide-in-from-bottom animation adapter before
                // being attached to the grid.
                SlideInBottomAnimationAdapter slideInBottomAdapter = new SlideInBottomAnimationAdapter(adapter);
                RecyclerHelper.initGridRecyclerView(mContext, rv_image_list, slideInBottomAdapter, 3);

                // Each file string becomes a CirclesInfo whose imgsrc is that string, keeping the
                // file order; an empty or null list hides the grid.
                List<String> list = info.getCricle_files();
                final ArrayList<CirclesInfo> images = new ArrayList<CirclesInfo>();
                if (list != null && list.size() != 0) {
                    rv_image_list.setVisibility(View.VISIBLE);
                    for (int i = 0; i < list.size(); i++) {
                        CirclesInfo img = new CirclesInfo();
                        img.setImgsrc(list.get(i));
                        images.add(img);
                    }

                    adapter.updateItems(images);
                } else {
                    rv_image_list.setVisibility(View.GONE);
                }

                // Tapping an image opens the photo viewer on the whole list at the tapped index,
                // after the repeat-click and login checks.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (ClickThrottle.checkRepeat(view.getId()))
                            return;

                        if (UIHelper.checkLogin(mContext))
                            UIHelper.toBigPhoto(mContext, images, position);
                    }
                });

                final String cricle_type = info.getCricle_type();

                // A move gesture over the grid takes the same path to the detail screen as a row
                // tap. Every action returns true, so this listener reports each touch event it
                // sees as handled.
                rv_image_list.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View arg0, MotionEvent event) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_MOVE:
                                if (ClickThrottle.checkRepeat(arg0.getId()))
                                    return true;

                                if (UIHelper.checkLogin(mContext)) {
                                    if (cricle_type.equals("3")) {
                                        if (info.getCricle_files() != null && info.getCricle_files().size() != 0)
                                            selectedFile = info.getCricle_files().get(0);
                                    } else {
                                        selectedFile = "";
                                    }

                                    if (UserManager.getInstance().isAccountEnabled()) {
                                        if (PermissionHelper.getInstance().requestPhoneStateAndStorage(fragment.getAttachedActivity())) {
                                            UIHelper.toCirclesDetail(mContext, info.getCricle_id(), selectedFile, info.getCricle_type());
                                        } else {
                                            ToastUtils.showResId(R.string.toast_permissions_liveing);
                                        }
                                    } else {
                                        ToastUtils.showResId(R.string.toast_permissions_unenable);
                                    }
                                }
                                break;
                        }

                        return true;
                    }
                });

            }
        });

    }

    /**
     * Video rows only add the cover image, loaded with option set 1; the avatar uses option set 0.
     */
    private void bindVideo(BaseViewHolder holder, CirclesListInfo info) {
        ImageView iv_circles_video_list = holder.getView(R.id.iv_circles_video_list);
        ImageLoader.loadImage(mContext, info.getCover_image(), iv_circles_video_list, ImageOptions.getOptions(1));
    }

    /**
     * A value of 1 shows the disabled style, the unfollow label and the hint color. Any other
     * value shows the enabled follow label in the theme color.
     */
    private void updateFollowButton(TextView v, int follow) {
        if (1 == follow) {
            ViewUtils.setEnabledStyle(v, false);
            v.setText(R.string.tv_common_auther_unfollow);
            v.setTextColor(mContext.getResources().getColor(R.color.common_hintext_black));
        } else {
            v.setText(R.string.tv_common_auther_follow);
            ViewUtils.setEnabledStyle(v, true);
            ViewUtils.applyThemeColor(v);
        }
    }

    /**
     * The button is selected only when praise is exactly 1, so the icon reflects the like through
     * the view's selected state.
     */
    private void updatePraiseButton(ImageButton v, int praise) {
        v.setSelected(1 == praise);
    }
}
