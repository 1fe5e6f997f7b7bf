/*
 * Shows one user's view-point articles in a paged, pull-to-refresh list and passes user actions to
 * the injected presenter. getLayoutId reads the user id from the arguments, initInjector hands it
 * to the presenter module, and initViews then wires the injected adapter to the RecyclerView. Taps
 * open an article, and long presses on the viewer's own list offer edit and delete. The presenter
 * calls back through the ViewPointListView methods to show, append or remove rows.
 */
package com.selviro.brocast.module.mine.article;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.entity.VideoListItem;
import com.selviro.brocast.component.ViewPointListComponent;
import com.selviro.brocast.di.module.ViewPointListModule;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.module.news.article.NewsArticleActivity;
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

public class ViewPointListFragment extends BaseFragment<ViewPointListPresenter> implements  ViewPointListView {


    /**
     * Injected before initViews runs. The RecyclerView gets this adapter wrapped in a
     * SlideInBottomAnimationAdapter, while listeners and item changes still go to this inner
     * adapter.
     */
    @Inject
    BaseQuickAdapter adapter;

    @BindView(R.id.default_bg)
    TextView mDefaultBg;
    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutCompat mSwipeRefresh;

    public String userId;
    /**
     * Set from PrefStore for userId; when true, initViews adds the long-press edit and delete
     * menu.
     */
    public boolean isCurrentUser = false;
    /**
     * Adapter position of the last long-pressed row; removeDeletedItem removes this position once
     * the server confirms the delete.
     */
    public int longClickPosition;

    @Override
    protected int getLayoutId() {

        // Arguments must be read before initInjector builds the component, because the presenter is
        // constructed with userId. Without arguments, userId stays null and isCurrentUser stays
        // false.
        if (getArguments() != null) {
            userId = getArguments().getString("user_id");
            isCurrentUser = PrefStore.isCurrentUser(userId);
        }
        return R.layout.fragment_release_list;
    }

    @Override
    protected void initInjector() {
        // The adapter field is null until this injection runs, so initViews must not run before
        // initInjector.
        ViewPointListComponent.builder().appComponent(getAppComponent()).viewPointListModule(new ViewPointListModule(this, userId)).build().inject(this);
    }

    @Override
    protected void initViews() {

        RecyclerHelper.initRecyclerView(context,mRvNewsList, true, new SlideInBottomAnimationAdapter(adapter));

        // Called when the list asks for the next page. getMoreData reuses the offset left by the last
        // full page.
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                presenter.getMoreData();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

                // A repeated tap on the same view id, as judged by ClickThrottle, is dropped.
                if (ClickThrottle.checkRepeat(view.getId())) {
                    return;
                }

                // The article opens only when the account is enabled and the phone-state and
                // storage permission check returns true; each failure shows its own toast instead.
                if (UserManager.getInstance().isAccountEnabled()) {

                    if (PermissionHelper.getInstance().requestPhoneStateAndStorage(getAttachedActivity())) {
                        VideoListItem item = (VideoListItem) adapter.getItem(position);
                        String article_id = item.getViewPointInfo().getArticle_id();
                        String typename = item.getViewPointInfo().getTypename();
                        String file_type = item.getViewPointInfo().getFile_type();
                        // Finishes the first NewsArticleActivity found on the activity stack, then
                        // opens the tapped article by id, type name and file type.
                        ActivityStack.getInstance().finishFirstOfClass(NewsArticleActivity.class);
                        UIHelper.toNewsArticle(context, article_id, typename, file_type);
                    } else {
                        ToastUtils.showResId(R.string.toast_permissions_liveing);
                    }

                } else {
                    ToastUtils.showResId(R.string.toast_permissions_unenable);
                }
            }
        });


        // Only the owner's list gets a long-press handler, so other users' lists offer no edit or
        // delete.
        if (isCurrentUser) {
            adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(View view, final int position) {

                    if (ClickThrottle.checkRepeat(view.getId())) {
                        // A throttled long press still returns true, so it counts as handled but
                        // shows no dialog.
                        return true;
                    }

                    // Stored before the dialog opens, because the delete finishes asynchronously
                    // and removeDeletedItem needs this row later.
                    longClickPosition = position;
                    // The first listener handles edit and only shows a toast; the second deletes
                    // the pressed row's article through the presenter.
                    DialogUtils.showEditDeleteDialog(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // TODO: 编辑课程
                            ToastUtils.showResId(R.string.toast_common_edit_lesson);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            VideoListItem item = (VideoListItem) adapter.getItem(position);
                            String article_id = item.getViewPointInfo().getArticle_id();
                            presenter.deleteArticle(article_id);

                        }
                    });

                    return true;
                }
            });
        }

        mRvNewsList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Swipe refresh is enabled only while the first visible child's top is at or below
                // the list top. A child at top -40 disables it, a child at top 0 enables it, and
                // an empty list leaves the value at 0 and keeps it enabled. This makes a downward
                // drag in mid-list scroll the list instead of refreshing it.
                int firstVisibleItemTop = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    firstVisibleItemTop = recyclerView.getChildAt(0).getTop();
                }
                mSwipeRefresh.setEnabled(firstVisibleItemTop >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void showEmptyView() {
        // Only shows the empty background; showItems hides it again when rows arrive.
        mDefaultBg.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadData(boolean isPullRefresh) {
        presenter.loadData(isPullRefresh);
    }


    @Override
    public void removeDeletedItem() {
        // With exactly two adapter items the list is cleared and the empty background shown;
        // otherwise only the row at longClickPosition is removed.
        if (adapter.getItemCount() == 2) {
            adapter.cleanItems();
            showEmptyView();
        } else {
            adapter.removeItem(longClickPosition);
        }
    }

    @Override
    public void showItems(List<VideoListItem> item) {
        // The whole page goes to updateItems, while appendItems adds rows through addItems.
        if (mDefaultBg.getVisibility() == View.VISIBLE) {
            mDefaultBg.setVisibility(View.GONE);
        }
        adapter.updateItems(item);
    }

    @Override
    public void appendItems(List<VideoListItem> item) {
        // loadComplete ends the adapter's load-more state before the next page is added.
        adapter.loadComplete();
        adapter.addItems(item);
    }

    @Override
    public void showLoadAbnormal() {
        adapter.loadAbnormal();
    }

    @Override
    public void showNoMoreData() {
        adapter.noMoreData();
    }
}
