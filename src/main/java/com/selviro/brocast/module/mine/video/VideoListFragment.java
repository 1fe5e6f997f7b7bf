/*
 * Shows one user's video lessons in a RecyclerView with pull-to-refresh, and acts as the
 * ViewPointListView for an injected presenter. getLayoutId reads the user id first. initInjector
 * then builds the component with that id, and initViews wires the adapter's paging, tap and
 * long-press callbacks. The presenter calls back into showItems, appendItems, showNoMoreData,
 * showLoadAbnormal and removeDeletedItem. The isLoaded flag links loadData to showItems, so a new
 * load replaces the old rows once. Long-press deletion is offered only when the list belongs to
 * the current user, and mClickedPosition carries the pressed row to removeDeletedItem.
 */
package com.selviro.brocast.module.mine.video;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.entity.VideoListItem;
import com.selviro.brocast.component.VideoListComponent;
import com.selviro.brocast.di.module.VideoListModule;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.module.lesson.onDemand.LessonOnDemandActivity;
import com.selviro.brocast.module.mine.article.ViewPointListPresenter;
import com.selviro.brocast.module.mine.article.ViewPointListView;
import com.selviro.brocast.utils.ClickThrottle;
import com.selviro.brocast.utils.DialogUtils;
import com.selviro.brocast.utils.PermissionHelper;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserManager;
import com.selviro.brocast.utils.activity.ActivityStack;
import com.selviro.brocast.widget.SwipeRefreshLayoutCompat;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.listener.OnItemClickListener;
import com.liveBrocast.recycler.listener.OnItemLongClickListener;
import com.liveBrocast.recycler.listener.OnRequestDataListener;
import com.liveBrocast.recycler.helper.RecyclerHelper;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

public class VideoListFragment extends BaseFragment<ViewPointListPresenter> implements ViewPointListView {
    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    @Inject
    BaseQuickAdapter mAdapter;
    @BindView(R.id.default_bg)
    TextView mDefaultBg;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutCompat mSwipeRefresh;
    public String mUserId;
    private String mCachedString;
    /**
     * Row that was last long-pressed. removeDeletedItem removes this position after the presenter
     * reports that a delete succeeded.
     */
    public int mClickedPosition;
    /**
     * True when the user_id argument matches the current user. initViews reads it once to decide
     * whether to install long-press deletion, so changing it afterwards has no effect.
     */
    public boolean mIsSelf = false;

    /**
     * Reads the "user_id" argument and returns the layout. initInjector passes mUserId to
     * VideoListModule, so it must already be set when injection runs. With no arguments, mUserId
     * stays null and mIsSelf stays false.
     */
    @Override
    protected int getLayoutId() {
        if (getArguments() != null) {
            mUserId = getArguments().getString("user_id");
            mIsSelf = PrefStore.isCurrentUser(mUserId);
        }
        return R.layout.fragment_release_list;
    }

    /**
     * Fills presenter and mAdapter using this fragment and mUserId. mAdapter stays null until this
     * runs, and initViews dereferences it.
     */
    @Override
    protected void initInjector() {
        VideoListComponent.builder()
                .appComponent(getAppComponent())
                .videoListModule(new VideoListModule(this, mUserId))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        // The RecyclerView shows the adapter through a slide-in animation wrapper, while listeners
        // and item changes still go through mAdapter itself.
        RecyclerHelper.initRecyclerView(context, mRvNewsList, true, new SlideInBottomAnimationAdapter(mAdapter));
        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // The adapter asks for the next page here. presenter.getMoreData() fetches from the
                // presenter's current offset.
                presenter.getMoreData();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A repeated tap on the same view id, as ClickThrottle judges it, is ignored.
                if (ClickThrottle.checkRepeat(v.getId())) {
                    return;
                }
                if (UserManager.getInstance().isAccountEnabled()) {
                    VideoListItem listItem = (VideoListItem) mAdapter.getItem(position);
                    String lessonId=listItem.getVideoListInfo().getLesson_id();
                    String title=listItem.getVideoListInfo().getTypename();
                    // The first open LessonOnDemandActivity is finished before the status check,
                    // so even a tap that is rejected below closes it.
                    if (ActivityStack.getInstance().hasActivityOfClass(LessonOnDemandActivity.class)){
                        ActivityStack.getInstance().finishFirstOfClass(LessonOnDemandActivity.class);
                    }
                    // Status arrives as a string, and a non-numeric value makes Integer.valueOf
                    // throw NumberFormatException. A value of -1 or less only shows a toast: for
                    // example, -1 is blocked and 0 goes on.
                    int status=Integer.valueOf(listItem.getVideoListInfo().getStatus());
                    String authorId =listItem.getVideoListInfo().getAuthor_id();
                    if (status<=-1){
                        ToastUtils.showResId(R.string.toast_liveing_check_liveing);
                    }else {
                        // The lesson opens only when the phone-state and storage permission
                        // request returns true; otherwise a toast is shown.
                        if (PermissionHelper.getInstance().requestPhoneStateAndStorage(getAttachedActivity())){
                            UIHelper.toLessonOnDemand(context,listItem.getVideoListInfo().getLesson_id(),listItem.getVideoListInfo().getIs_dianbo(),status);
                        }else {
                            ToastUtils.showResId(R.string.toast_permissions_liveing);
                        }
                    }
                } else {
                    ToastUtils.showResId(R.string.toast_permissions_unenable);
                }
            }
        });
        if (mIsSelf) {
            mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(View v, final int position) {
                    // The position is saved before the dialog opens so that removeDeletedItem
                    // knows which row to drop. The listener returns true in every case, consuming
                    // the long press even when it is throttled.
                    if (!ClickThrottle.checkRepeat(v.getId())) {
                        mClickedPosition = position;
                        DialogUtils.showConfirmDialog(context, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ToastUtils.showResId(R.string.toast_common_edit_lesson);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletes by the lesson id at the captured position; on success
                                // the presenter calls removeDeletedItem.
                                VideoListItem item = (VideoListItem) mAdapter.getItem(position);
                                String articleId = item.getVideoListInfo().getLesson_id();
                                presenter.deleteArticle(articleId);
                            }
                        });
                    }
                    return true;
                }
            });
        }

        mRvNewsList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is enabled only while the first attached child's top is at or
                // below the list's top edge. For example, a top of -12 after scrolling disables
                // it, while a null or empty list leaves it enabled.
                boolean topRowVerticalPositionOk = recyclerView != null && recyclerView.getChildCount() != 0
                        ? recyclerView.getChildAt(0).getTop() >= 0 : true;
                mSwipeRefresh.setEnabled(topRowVerticalPositionOk);
            }
        });

    }

    @Override
    public void loadData(boolean isLoad) {
        // isLoaded is set before the request so that showItems can tell the reply starts a new
        // load.
        this.isLoaded = isLoad;
        presenter.loadData(isLoaded);
    }

    @Override
    public void showEmptyView() {
        mDefaultBg.setVisibility(View.VISIBLE);
    }

    @Override
    public void showItems(List<VideoListItem> items) {
        // Old rows are cleared only on the first showItems after loadData(true). Resetting the
        // flag keeps the next showItems from clearing again.
        if (isLoaded) {
            isLoaded = false;
            mAdapter.cleanItems();
        }
        if (mDefaultBg.getVisibility() == View.VISIBLE) {
            mDefaultBg.setVisibility(View.GONE);
        }
        mAdapter.updateItems(items);
    }

    @Override
    public void appendItems(List<VideoListItem> items) {
        // The adapter's load-more state is ended before the new page is added.
        mAdapter.loadComplete();
        mAdapter.addItems(items);
    }

    @Override
    public void showLoadAbnormal() {
        mAdapter.loadAbnormal();
    }

    @Override
    public void showNoMoreData() {
        mAdapter.noMoreData();
    }

    @Override
    public void removeDeletedItem() {
        // An adapter count of exactly 2 is handled as the last entry: all rows are cleared and the
        // empty view is shown. Any other count removes the row at mClickedPosition.
        if (mAdapter.getItemCount() == 2) {
            mAdapter.cleanItems();
            showEmptyView();
        } else {
            mAdapter.removeItem(mClickedPosition);
        }
    }
}
