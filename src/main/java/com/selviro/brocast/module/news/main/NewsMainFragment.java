/*
 * Shows a tabbed pager of list fragments, either news columns or lesson channels depending on the
 * fragmentType read from the arguments. initInjector reads that type and builds the Dagger
 * component that supplies the presenter and the pager adapter. initViews links the tabs to the
 * pager and subscribes to the matching bus event. loadData asks the presenter for the type list,
 * which comes back through showNewsTypes or showLessonsTypes to fill the adapter and cache the
 * list. Add, remove and move events edit the adapter and then send the joined page ids to the
 * presenter; onDestroy drops the event subscriptions.
 */
package com.selviro.brocast.module.news.main;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.HxyjwApplication;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.ViewPagerCirclesAdapter;
import com.selviro.brocast.api.bean.LessonsTypesInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.selviro.brocast.cache.TypeInfoCache;
import com.selviro.brocast.component.NewsMainFragmentComponentImpl;
import com.selviro.brocast.di.module.NewsMainModule;
import com.selviro.brocast.rxbus.event.ChannelEvent;
import com.selviro.brocast.rxbus.event.ColumnEvent;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.module.news.newslist.NewsListFragment;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.utils.image.ImageUtil;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 新闻
 */

public class NewsMainFragment extends BaseFragment<NewsMainPresenter>
        implements NewsMainView {

    public int selectedTab = -1;
    /**
     * Injected through NewsMainFragment_MembersInjector. It holds the parallel fragment, title and
     * id lists that the tabs show.
     */
    @Inject
    public ViewPagerCirclesAdapter adapter;
    @BindView(R.id.iv_news_add)
    ImageButton mIvNewsAdd;
    @BindView(R.id.iv_news_asearch)
    ImageButton mIvNewsAsearch;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.appbar_bar)
    AppBarLayout mAppbarBar;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    /**
     * 0 selects news columns (ColumnEvent, newInstance, request(0)). Any other value selects
     * lesson channels (ChannelEvent, newLessonInstance, request(1)).
     */
    public int fragmentType;

    @Override
    protected void initViews() {
        ViewUtils.applyTheme(mAppbarBar);
        // The adapter is set before setupWithViewPager, so the tabs are built from the adapter's
        // titles and follow its later changes.
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        if (fragmentType == 0) {
            presenter.bindEvent(ColumnEvent.class, new Action1<ColumnEvent>() {
                @Override
                public void call(ColumnEvent columnEvent) {
                    handleColumnEvent(columnEvent);
                }
            });
        } else {
            presenter.bindEvent(ChannelEvent.class, new Action1<ChannelEvent>() {
                @Override
                public void call(ChannelEvent channelEvent) {
                    handleChannelEvent(channelEvent);
                }
            });
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Only type 0 also calls presenter.getMoreData before requesting the types. Both branches pass
        // null params.
        if (fragmentType == 0) {
            presenter.getMoreData();
            presenter.request(0, null);
        } else {
            presenter.request(1, null);
        }
    }

    @Override
    protected void initInjector() {
        // Without arguments, fragmentType stays 0 and the fragment runs in news-column mode.
        if (getArguments() != null){
            fragmentType = getArguments().getInt("fragmentType");
        }
        // NewsMainModule receives fragmentType, so the type has to be read before the component is
        // built.
        NewsMainFragmentComponentImpl
                .builder()
                .setParentComponent(getAppComponent())
                .setDataModule(new NewsMainModule(this, fragmentType))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_main;
    }

    @Override
    public void onLoginSuccess(LoginInfo loginInfo) {
        // A null login reply is ignored, and any stored login info is kept.
        if (loginInfo != null) {
            PrefStore.saveLoginInfo(loginInfo);
        }
    }

    @Override
    public void showNewsTypes(List<NewsTypesInfo> typesInfos) {
        List<Fragment> lists = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        // The three lists are filled in the same order, so index i refers to the same type in
        // titles, ids and fragments. An empty input leaves the pager with no pages.
        for (NewsTypesInfo info : typesInfos) {
            titles.add(info.getTitle());
            ids.add(info.getId());
            lists.add(NewsListFragment.newInstance(info.getId(), info.getTitle(), fragmentType, info.getChildren()));
        }
        adapter.setData(lists, titles, ids);
        // The list is cached through the DaoSession only after the adapter has been updated.
        TypeInfoCache.saveNewsTypesInfos(HxyjwApplication.getDaoSession(), typesInfos);
    }

    @Override
    public void showLessonsTypes(List<LessonsTypesInfo> lessonsTypesInfos) {
        List<Fragment> lists = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (LessonsTypesInfo info : lessonsTypesInfos) {
            titles.add(info.getTitle());
            ids.add(info.getId());
            // Lesson pages are built with newLessonInstance, whereas showNewsTypes uses
            // newInstance.
            lists.add(NewsListFragment.newLessonInstance(info.getId(), info.getTitle(), fragmentType, info.getChildren()));
        }
        adapter.setData(lists, titles, ids);
        TypeInfoCache.saveLessonsTypes(HxyjwApplication.getDaoSession(), lessonsTypesInfos);
    }

    @OnClick({R.id.iv_news_add, R.id.iv_news_asearch})
    public void onClick(View view) {
        switch (view.getId()) {
            //增加item
            case R.id.iv_news_add:
                // fragmentType is passed on, so the channel and search screens open in the same
                // news or lesson mode.
                UIHelper.toChannelNews(this, fragmentType);
                break;
            case R.id.iv_news_asearch:
                UIHelper.toSearch(this, fragmentType);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unbinding here stops bus events subscribed in initViews from reaching the destroyed
        // fragment.
        super.onDestroy();
        presenter.unbindEvents();
    }

    private void saveFollowedColumns() {
        // The ids of the current pages are joined and sent to the presenter after every add,
        // remove or move.
        String join = ImageUtil.joinNonEmpty(adapter.getPageIds());
        presenter.setTypeFollow(join);
    }


    /**
     * 根据事件总线处理栏目的变化
     *
     * @param event
     */
    private void handleColumnEvent(ColumnEvent event) {
        // 301 adds a page, 302 removes by title, 303 moves a page and 304 selects an index.
        // Other codes are ignored. Only 304 skips the resync because the page set is unchanged.
        switch (event.code) {
            case 301:
                adapter.addPage(
                        NewsListFragment
                                .newInstance(event.info.getId(),
                                        event.info.getTitle(),
                                        fragmentType,
                                        event.info.getChildren()),
                        event.info.getTitle(),
                        event.info.getId());
                saveFollowedColumns();
                break;
            case 302:
                mViewPager.setCurrentItem(0);
                adapter.removePageByTitle(event.info.getTitle());
                saveFollowedColumns();
                break;
            case 303:
                adapter.swapPages(event.pageIndex, event.toIndex);
                saveFollowedColumns();
                break;
            case 304:
                // ViewPager clamps the index to the existing pages, so an out-of-range
                // selectedIndex lands on the first or last page.
                int pos = event.selectedIndex;
                mViewPager.setCurrentItem(pos);
                break;
        }
    }

    /**
     * 根据事件总线处理栏目的变化
     *
     * @param event
     */
    private void handleChannelEvent(ChannelEvent event) {
        // Uses the same codes 301 to 304 as the column handler, but adds lesson pages through
        // newLessonInstance. Other codes are ignored.
        switch (event.code) {
            case 301:
                adapter.addPage(
                        NewsListFragment
                                .newLessonInstance(event.info.getId(),
                                        event.info.getTitle(),
                                        fragmentType,
                                        event.info.getChildren()),
                        event.info.getTitle(),
                        event.info.getId());
                saveFollowedColumns();
                break;
            case 302:
                mViewPager.setCurrentItem(0);
                adapter.removePageByTitle(event.info.getTitle());
                saveFollowedColumns();
                break;
            case 303:
                adapter.swapPages(event.pageIndex, event.toIndex);
                saveFollowedColumns();
                break;
            case 304:
                int pos = event.selectedIndex;
                mViewPager.setCurrentItem(pos);
                break;
        }
    }
}
