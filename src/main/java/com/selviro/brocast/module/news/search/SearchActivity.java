/*
 * Search screen: the user types a keyword and submits it with the right-hand button, Enter or the
 * search key, and the injected NewsListPresenter loads the matches into a paged RecyclerView.
 * search() validates the text, sets refreshing and calls loadList. The presenter answers through
 * showItems, which clears the old results once per search. Later pages come from the adapter's
 * load-more callback into getMoreData and return through appendItems.
 */
package com.selviro.brocast.module.news.search;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.entity.NewsItem;
import com.selviro.brocast.api.bean.SliderInfo;
import com.selviro.brocast.api.bean.ToolsDetailInfo;
import com.selviro.brocast.component.SearchComponentImpl;
import com.selviro.brocast.di.module.SearchModule;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.module.news.newslist.NewsListPresenter;
import com.selviro.brocast.module.news.newslist.NewsListView;
import com.selviro.brocast.utils.KeyboardUtils;
import com.selviro.brocast.utils.StringUtils;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.ViewUtils;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.listener.OnRequestDataListener;
import com.liveBrocast.recycler.helper.RecyclerHelper;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

/**
 * 查询活动
 */
public class SearchActivity extends BaseSwipeBackActivity<NewsListPresenter> implements NewsListView{

    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.etKey)
    EditText mEtKey;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.rv_seacher)
    LinearLayout mRvSeacher;
    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    /**
     * 刷新
     */
    private boolean refreshing;
    @Inject
    BaseQuickAdapter adapter;
    /**
     * Read from the "FragmentType" intent extra, default 0, and passed to SearchModule as its type
     * argument.
     */
    private int fragmentType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initInjector() {
        hideEmptyLayout();
        //获取分类页类型
        fragmentType = getIntent().getIntExtra("FragmentType", 0);
        SearchComponentImpl.builder()
                .setParentComponent(getAppComponent())
                .setDataModule(new SearchModule(this,"", fragmentType))
                .build()
                .inject(this);
        ViewUtils.applyTheme(mRvSeacher);
    }

    @Override
    protected void initViews() {
        // The injected adapter is wrapped twice for item animation, a bottom slide-in inside an
        // alpha fade-in, and stays the object that receives items and load-more state.
        SlideInBottomAnimationAdapter listAdapter=new SlideInBottomAnimationAdapter(adapter);
        AlphaInAnimationAdapter alphaInAnimationAdapter=new AlphaInAnimationAdapter(listAdapter);
        RecyclerHelper.initRecyclerView(this, mRvNewsList,true,alphaInAnimationAdapter);
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                presenter.getMoreData();
            }
        });
        mEtKey.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean b=false;
                // Only the key-up of Enter or the search key starts a search and consumes the
                // event; other keys return false so the EditText still handles them.
                if (event.getAction() == KeyEvent.ACTION_UP
                        && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH)) {
                    search();
                    b=true;
                }
                return b;
            }
        });


    }


    @Override
    protected void loadData(boolean refreshing) {
        this.refreshing=refreshing;
    }



    @Override
    public void showItems(List<NewsItem> result) {
        List<NewsItem> list=result;
        refreshItems(list);
    }


    /**
     * The presenter also calls showItems with an empty list for a search with no hits, and with
     * refreshing set the old rows are cleared before updateItems.
     */
    public void refreshItems(List<NewsItem> data) {
        if (refreshing) {
            refreshing = false;
            adapter.cleanItems();
        }
        adapter.updateItems(data);
    }



    /**
     * loadComplete ends the adapter's load-more state before the new page is added.
     */
    public void appendItems(List<NewsItem> data) {
        adapter.loadComplete();
        adapter.addItems(data);

    }

    @Override
    public void showTools(List<ToolsDetailInfo> data) {

    }

    @Override
    public void showLoadAbnormal() {
        adapter.loadAbnormal();
    }

    @Override
    public void showNoMoreData() {
        adapter.noMoreData();
    }

    @Override
    public void showSliders(List<SliderInfo> data) {

    }

    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                search();
                break;
        }
    }

    /**
     * 查找
     */
    private void search() {
        // The keyboard closes only after the keyword passes validation; an empty entry only shows
        // a toast.
        if (validateKeyword()) {
            KeyboardUtils.hideKeyboard(this, mEtKey);
            // Every keyword starts as a refresh, so paging restarts at offset 0 and the old
            // results are cleared.
            refreshing = true;
            presenter.loadList(refreshing,mEtKey.getText().toString().trim());
        }
    }

    /**
     * 验证关键词
     */
    private boolean validateKeyword() {
        // The text is trimmed before the check, so a keyword of only spaces is rejected.
        boolean bln = true;
        if (StringUtils.isEmpty(mEtKey.getText().toString().trim())) {
            ToastUtils.showResId(R.string.tips_search_keywords_cannot_be_empty);
            bln = false;
        }
        return bln;
    }


}
