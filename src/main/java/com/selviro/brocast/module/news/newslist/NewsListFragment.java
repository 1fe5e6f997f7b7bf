/*
 * Shows a paged news list under optional header rows: a slider banner, a row of child-column tabs
 * and a row of tool tabs. One of the two factory methods stores the arguments, onCreate reads them
 * back, initInjector passes them into the injected module, and initViews uses them to pick which
 * rows show. loadData sets the refreshing flag and asks the presenter for data. Results come back
 * through the NewsListView callbacks. showSliders and showTools post messages to a Handler, which
 * rebuilds the banner or the tool tabs. The refreshing flag decides whether old items, banner data
 * and tool tabs are replaced or kept.
 */
package com.selviro.brocast.module.news.newslist;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.entity.NewsItem;
import com.selviro.brocast.api.bean.ChildrenBean;
import com.selviro.brocast.api.bean.ChildrenLessonBean;
import com.selviro.brocast.api.bean.SliderInfo;
import com.selviro.brocast.api.bean.ToolsDetailInfo;
import com.selviro.brocast.component.NewsListComponentImpl;
import com.selviro.brocast.di.module.NewsListModule;
import com.selviro.brocast.banner.UrlBannerHolder;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.SliderUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.SwipeRefreshLayoutCompat;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.helper.DisplayHelper;
import com.liveBrocast.recycler.helper.RecyclerHelper;
import com.liveBrocast.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

public class NewsListFragment extends BaseFragment<NewsListPresenter> implements AppBarLayout.OnOffsetChangedListener, OnItemClickListener, NewsListView {

    /**
     * Bundle keys shared by the factories and onCreate. NEWS_TYPE_LIST holds a ChildrenBean list
     * or a ChildrenLessonBean list, depending on the fragmentType stored with it.
     */
    private static final String NEWS_TYPE_KEY = "NewsTypeKey";
    private static final String FRAGMENT_TYPE = "FragmentType";
    private static final String NEWS_TYPE_LIST = "NewsTypeList";
    private static final String COLUMN_TITLE = "column_title";
    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutCompat mSwipeRefresh;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.tab_layout2)
    TabLayout mTabLayout2;
    /**
     * Injected by the MembersInjector during initInjector, so it is null before that call. The
     * animation adapters in initViews wrap it, but items are still added and removed through this
     * reference.
     */
    @Inject
    BaseQuickAdapter adapter;
    private String newsTypeKey;
    /**
     * A value of 0 reads the argument list as childrenBeans, and any other value reads it as
     * childrenLessonBeans. Types 1 and -1 also hide the toolbar that holds the banner.
     */
    private int fragmentType;
    /**
     * Only one of these two lists is filled, chosen by fragmentType in onCreate. The other stays
     * null.
     */
    private ArrayList<ChildrenBean> childrenBeans = null;
    private ArrayList<ChildrenLessonBean> childrenLessonBeans = null;
    private String columnTitle;
    private ArrayList<ToolsDetailInfo> toolsList = new ArrayList<>();
    private List<SliderInfo> sliderList = new ArrayList<>();
    /**
     * Set on every loadData call and read later by updateItems and the handler. A result is
     * therefore judged by the most recent loadData, and onLazyLoad leaves the flag unchanged.
     */
    private boolean refreshing;
    /**
     * On the first slider message this field is replaced by the list passed to setPages. On a
     * refresh that same list is cleared and refilled in place, so notifyDataSetChanged shows the
     * new URLs.
     */
    private List<String> bannerImages = new ArrayList<>();

    /**
     * The cast to ArrayList is needed because Bundle.putSerializable takes a Serializable. Passing
     * another List type throws ClassCastException, while null passes through. Pair this factory
     * with fragmentType 0 so onCreate reads the list back as ChildrenBean.
     */
    public static NewsListFragment newInstance(String newsTypeKey, String columnTitle, int fragmentType, List<ChildrenBean> childrenBeans) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(NEWS_TYPE_KEY, newsTypeKey);
        bundle.putString(COLUMN_TITLE, columnTitle);
        bundle.putInt(FRAGMENT_TYPE, fragmentType);
        bundle.putSerializable(NEWS_TYPE_LIST, (ArrayList<ChildrenBean>) childrenBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @param columnTitle         栏目标题
     * @param childrenLessonBeans tabLayout对应的标签
     */
    public static NewsListFragment newLessonInstance(String newsTypeKey, String columnTitle, int fragmentType, List<ChildrenLessonBean> childrenLessonBeans) {
        // Uses the same bundle layout as newInstance. Pair it with a non-zero fragmentType so
        // onCreate reads the list back as ChildrenLessonBean.
        NewsListFragment fragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(NEWS_TYPE_KEY, newsTypeKey);
        bundle.putString(COLUMN_TITLE, columnTitle);
        bundle.putInt(FRAGMENT_TYPE, fragmentType);
        bundle.putSerializable(NEWS_TYPE_LIST, (ArrayList<ChildrenLessonBean>) childrenLessonBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: fragmentType 0, a null key and null
        // lists. initViews then hides the child tab row.
        if (getArguments() != null) {
            newsTypeKey = getArguments().getString(NEWS_TYPE_KEY);
            columnTitle = getArguments().getString(COLUMN_TITLE);
            fragmentType = getArguments().getInt(FRAGMENT_TYPE);
            // The cast is unchecked because of generic erasure. A list stored under the other
            // element type fails only later, when an element is used as the wrong class.
            if (fragmentType == 0) {
                childrenBeans = (ArrayList<ChildrenBean>) getArguments().getSerializable(NEWS_TYPE_LIST);
            } else {
                childrenLessonBeans = (ArrayList<ChildrenLessonBean>) getArguments().getSerializable(NEWS_TYPE_LIST);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets onOffsetChanged turn pull-to-refresh on and off as the app bar moves.
        mAppbar.addOnOffsetChangedListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_list;
    }

    @Override
    protected void initInjector() {
        // presenter and adapter are injected here, so they can be used only after initInjector. The
        // module gets the argument values read in onCreate.
        NewsListComponentImpl.builder()
                .setParentComponent(getAppComponent())
                .setDataModule(new NewsListModule(this, newsTypeKey, columnTitle, fragmentType))
                .build()
                .inject(this);

    }

    @Override
    protected void initViews() {


        // The adapter is wrapped twice, with the slide-in-bottom animation inside the alpha-in
        // one. The RecyclerView sees only the outer wrapper.
        SlideInBottomAnimationAdapter animatorAdapter = new SlideInBottomAnimationAdapter(adapter);

        //初始化recycleView
        RecyclerHelper.setupRecyclerView(context, mRvNewsList, true,
                new AlphaInAnimationAdapter(animatorAdapter));
        // Reaching the end asks the presenter for the next page. Results return through
        // appendItems, showLoadAbnormal or showNoMoreData.
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                presenter.getMoreData();
            }

        });


        // For types 1 and -1 the toolbar, which hosts the banner, is hidden here. The slider
        // handler can make it visible again.
        if (1 == fragmentType || -1 == fragmentType) {
            mToolbar.setVisibility(View.GONE);
        } else {
            resizeView(mToolbar, true);
        }

        // An empty key hides the child tab row first. For type 0 or 1 the branches below set the
        // row visible again when their list has entries, even if the key is empty.
        if (TextUtils.isEmpty(newsTypeKey)) {
            mTabLayout.setVisibility(View.GONE);
        }

        // The tool row stays hidden until handler case 1 fills it.
        mTabLayout2.setVisibility(View.GONE);//默认不显示
        //子栏目Tab
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        if (0 == fragmentType) {
            if (null == childrenBeans || 0 == childrenBeans.size()) {
                mTabLayout.setVisibility(View.GONE);
            } else {
                mTabLayout.setVisibility(View.VISIBLE);
                if (0 == fragmentType) {
                    // Each tab's holder view is tagged with its list index, so childClickListener
                    // can map a click back to childrenBeans.
                    for (int i = 0; i < childrenBeans.size(); i++) {
                        TabLayout.Tab tab = mTabLayout.newTab();
                        View view = inflater.inflate(R.layout.tab_custom, null);
                        tab.setCustomView(view);
                        if (tab.getCustomView() != null) {
                            View tabView = (View) tab.getCustomView().getParent();
                            tabView.setTag(i);
                            tabView.setOnClickListener(childClickListener);
                        }
                        TextView tv = (TextView) view.findViewById(R.id.tv);
                        tv.setText(childrenBeans.get(i).getTitle());
                        ImageView iv = (ImageView) view.findViewById(R.id.iv);
                        ImageLoader.loadImage(context, childrenBeans.get(i).getIcon(), iv, ImageOptions.getOptions(1), 0);
                        mTabLayout.addTab(tab);
                        // This runs on every pass, but only the last pass matters. For example, 5
                        // children make the row scrollable and 4 keep it fixed.
                        if (childrenBeans.size() > 4) {
                            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                        } else {
                            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                        }
                    }
                }

            }
        }else if (1 == fragmentType){
                if (TextUtils.isEmpty(newsTypeKey)){
                    mTabLayout.setVisibility(View.GONE);
                }
            if (null == childrenLessonBeans || 0 == childrenLessonBeans.size()) {
                mTabLayout.setVisibility(View.GONE);
            }else {
                mTabLayout.setVisibility(View.VISIBLE);
                // Same tab building as the type-0 branch, indexed into childrenLessonBeans.
                for (int i = 0; i < childrenLessonBeans.size(); i++) {
                    TabLayout.Tab tab = mTabLayout.newTab();
                    View view = inflater.inflate(R.layout.tab_custom, null);
                    tab.setCustomView(view);
                    if (tab.getCustomView() != null) {
                        View tabView = (View) tab.getCustomView().getParent();
                        tabView.setTag(i);
                        tabView.setOnClickListener(childClickListener);
                    }
                    TextView tv = (TextView) view.findViewById(R.id.tv);
                    tv.setText(childrenLessonBeans.get(i).getTitle());
                    ImageView iv = (ImageView) view.findViewById(R.id.iv);
                    ImageLoader.loadImage(context, childrenLessonBeans.get(i).getIcon(), iv, ImageOptions.getOptions(3), 0);
                    mTabLayout.addTab(tab);
                    if (childrenLessonBeans.size() > 4) {//如果大于4，可滚动
                        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    } else {
                        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                    }
                }
            }
        }

    }

    @Override
    public void loadData(boolean refresh) {
        this.refreshing = refresh;
        presenter.loadList(refresh,"");
        if (0 == fragmentType) {
            if (TextUtils.isEmpty(newsTypeKey)) {
                presenter.loadBanner();
                presenter.loadTools();
            }
        }
    }

    @Override
    public void onLazyLoad() {
        if (1 == fragmentType) {
                presenter.loadList(true,"");
        }
    }

    @Override
    public void showItems(List<NewsItem> data) {
        updateItems(data);
    }

    /**
     * When refreshing, old items are cleared first so the new list replaces them. Otherwise the
     * list goes straight to adapter.updateItems.
     */
    public void updateItems(List<NewsItem> list) {
        if (refreshing) {
            adapter.cleanItems();
        }

        adapter.updateItems(list);
    }

    @Override
    public void appendItems(List<NewsItem> list) {
        // loadComplete ends the adapter's load-more state before the next page is added.
        adapter.loadComplete();
        adapter.addItems(list);
    }

    @Override
    public void showLoadAbnormal() {
        adapter.loadAbnormal();
    }

    @Override
    public void showNoMoreData() {
        adapter.noMoreData();
    }


    /**
     * The tag is an Integer set in initViews and unboxed by the cast.
     */
    private View.OnClickListener childClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the tab index set in initViews. fragmentType picks which list it
            // indexes.
            int pos = (int) v.getTag();
            // Type 0 indexes childrenBeans, and every other type indexes childrenLessonBeans. This
            // matches the list that onCreate filled.
            if (0 == fragmentType) {
                UIHelper.toNewsMain(NewsListFragment.this, childrenBeans.get(pos).getId(), childrenBeans.get(pos).getTitle(), fragmentType);
            }else {
                UIHelper.toNewsMain(NewsListFragment.this, childrenLessonBeans.get(pos).getId(), childrenLessonBeans.get(pos).getTitle(), fragmentType);
            }
        }
    };

    @Override
    public void onItemClick(int position) {
        // position indexes sliderList, which the handler fills when sliders arrive.
        UIHelper.toNewsArticle(getActivity(), sliderList.get(position).getData_id(), columnTitle, "0");
    }

    @Override
    public void showSliders(List<SliderInfo> sliderss) {
        // Message.obtain reuses a pooled Message. A what of 0 routes to the slider case in the
        // handler, and 1 routes to the tools case.
        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = sliderss;
        handler.sendMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all pending messages stops the handler from touching views after destroy.
        mAppbar.removeOnOffsetChangedListener(this);
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 means the app bar is fully expanded. Any collapse, for example an offset
        // of -1, disables the swipe refresh.
        if (verticalOffset == 0) {
            mSwipeRefresh.setEnabled(true);
        } else {
            mSwipeRefresh.setEnabled(false);
        }
    }

    /**
     * 工具及更多按钮点击event
     */
    private View.OnClickListener toolClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the loop index set in handler case 1.
            int pos = (int) v.getTag();

            // The last tab opens the full tool list. Other indexes open the tool at that index, and
            // its Tools_id must parse as an int.
            if (mTabLayout2.getTabCount() - 1 == pos) {
                UIHelper.toToolsDetail(NewsListFragment.this);
            } else {
                int id = Integer.parseInt(toolsList.get(pos).getTools_id());
                String name = toolsList.get(pos).getTools_name();
                String url = toolsList.get(pos).getUrl();
                UIHelper.toTools(NewsListFragment.this, id, name, url);
            }
        }
    };
    /**
     * Created with the no-argument constructor, so messages run on the looper of the thread that
     * builds the fragment. Case 0 handles sliders and case 1 handles tools.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    List<SliderInfo> sliders = (ArrayList<SliderInfo>) msg.obj;
                    // A null or empty slider list hides the toolbar that holds the banner.
                    if (null != sliders && 0 != sliders.size()) {
                        // On a refresh the banner's pages and holder are kept and only the data
                        // lists are replaced. If the sliders yield no image URLs, the banner is
                        // left as it was.
                        if (refreshing) {
                            //刷新时只更新轮播图数据
                            if (0 != sliders.size()) {
                                List<String> images = SliderUtils.getImageUrls(sliders);
                                if (0 != images.size()) {
                                    if (0 != bannerImages.size()) {
                                        bannerImages.clear();
                                    }
                                    bannerImages.addAll(images);
                                    sliderList.clear();
                                    sliderList.addAll(sliders);
                                    mConvenientBanner.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // The first load sizes the toolbar to the screen width and half that
                            // height. For example, a screen 1080 wide gives 1080 by 540. The
                            // LayoutParams class matches the toolbar's parent.
                            ViewGroup.LayoutParams toolbarParams = null;
                            if (mToolbar.getParent() instanceof AppBarLayout) {
                                toolbarParams = new AppBarLayout.LayoutParams(DisplayHelper.getScreenWidth(getActivity()), DisplayHelper.getScreenWidth(getActivity()) / 2);
                            } else if (mToolbar.getParent() instanceof RelativeLayout) {
                                toolbarParams = new RelativeLayout.LayoutParams(DisplayHelper.getScreenWidth(getActivity()), DisplayHelper.getScreenWidth(getActivity()) / 2);
                            }
                            mToolbar.setLayoutParams(toolbarParams);
                            mConvenientBanner.setCanLoop(false);
                            if (0 != sliderList.size()) {
                                sliderList.clear();
                            }
                            sliderList.addAll(sliders);
                            // This replaces the field with a new list, and setPages keeps that
                            // list for later refreshes.
                            bannerImages = SliderUtils.getImageUrls(sliderList);

                            mConvenientBanner.setPages(new CBViewHolderCreator<UrlBannerHolder>() {
                                @Override
                                public UrlBannerHolder createHolder() {
                                    return new UrlBannerHolder();
                                }
                            }, bannerImages)
                                    .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                                    .setOnItemClickListener(NewsListFragment.this);
                        }
                        // Reached for any non-empty slider list, on either the refresh or the
                        // first-load path.
                        mToolbar.setVisibility(View.VISIBLE);
                    } else {
                        mToolbar.setVisibility(View.GONE);
                    }
                    break;
                }
                case 1: {
                    // toolsList is always refilled, but the old tabs are removed only when
                    // refreshing.
                    List<ToolsDetailInfo> toolss = (ArrayList<ToolsDetailInfo>) msg.obj;
                    if (0 != toolsList.size()) {
                        toolsList.clear();
                    }
                    if (refreshing) {
                        mTabLayout2.removeAllTabs();
                    }
                    toolsList.addAll(toolss);
                    //动态展示tab
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    mTabLayout2.setVisibility(View.VISIBLE);
                    //最多4个，最后一个为“更多工具”
                    int size = toolsList.size() >= 4 ? 4 : toolsList.size();
                    for (int i = 0; i < size; i++) {
                        TabLayout.Tab tab = mTabLayout2.newTab();
                        View view = inflater.inflate(R.layout.tab_custom_01, null);
                        tab.setCustomView(view);
                        if (tab.getCustomView() != null) {
                            View tabView = (View) tab.getCustomView().getParent();
                            tabView.setTag(i);
                            tabView.setOnClickListener(toolClickListener);
                        }
                        TextView tv = (TextView) view.findViewById(R.id.tv);
                        ImageView iv = (ImageView) view.findViewById(R.id.iv);
                        // The last index matches the check in toolClickListener, which treats the
                        // final tab as the full tool list.
                        if (i == size - 1) {
                            tv.setText("更多工具");
                            ImageLoader.displayWithPlaceholder(context, "", iv, R.mipmap.ic_tools_more);
                        } else {
                            tv.setText(toolsList.get(i).getTools_name());
                            ImageLoader.loadImage(context, toolsList.get(i).getTools_icon(), iv, ImageOptions.getOptions(3), 0);
                        }
                        mTabLayout2.addTab(tab);
                        mTabLayout2.setTabMode(TabLayout.MODE_FIXED);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void showTools(List<ToolsDetailInfo> tools) {
        // A what of 1 routes the list to the tools case of the handler.
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = tools;
        handler.sendMessage(msg);
    }
}
