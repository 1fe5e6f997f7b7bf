/*
 * Shows the list of tools as a grid. initInjector injects the presenter and adapter through
 * ToolsDetailModule, and loadData hands off to the presenter. The presenter's result comes back in
 * showToolsList, which appends a placeholder item and adds everything to the adapter. The back
 * button finishes the activity.
 */
package com.selviro.brocast.module.mine.toolsDetail.tools;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import com.selviro.brocast.api.bean.ToolsDetailInfo;
import com.selviro.brocast.component.ToolsDetailComponent;
import com.selviro.brocast.di.module.ToolsDetailModule;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.module.base.Presenter;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.listener.OnItemClickListener;
import com.liveBrocast.recycler.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ToolsDetailActivity extends BaseSwipeBackActivity<Presenter>implements ToolsDetailView {
    @BindView(R.id.iv_back)
    ImageButton mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;

    @Inject
    BaseQuickAdapter adapter;

    List<ToolsDetailInfo> toolsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tools;
    }

    @Override
    protected void initInjector() {
        ToolsDetailComponent
        .builder()
        .toolsDetailModule(new ToolsDetailModule(this))
        .build()
        .inject(this);
    }

    @Override
    protected void initViews() {
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.tv_mine_tools_detail);
        // The animation wrapper goes to the RecyclerView, but items and the click listener are set
        // on the inner adapter.
        SlideInBottomAnimationAdapter slideInBottomAdapter = new SlideInBottomAnimationAdapter(adapter);
        // Three columns. Items go through SlideInBottomAnimationAdapter, which wraps the injected adapter.
        RecyclerHelper.initGridRecyclerView(this, mRvNewsList, slideInBottomAdapter, 3);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    @Override
    protected void loadData(boolean forceReload) {
        // forceReload is passed through unchanged to the injected presenter.
        presenter.loadData(forceReload);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back closes the activity directly with finish rather than through onBackPressed.
                finish();
                break;
        }
    }

    @Override
    public void showToolsList(List<ToolsDetailInfo> list) {
        // 列表末尾的占位项
        ToolsDetailInfo info=new ToolsDetailInfo();
        // The placeholder is appended to the caller's own list, so an unmodifiable list would
        // throw UnsupportedOperationException. For example, five tools from the server become six
        // items added here, the last with an empty id and icon.
        info.setTools_id("");
        info.setTools_name("敬请期待");
        info.setTools_icon("");
        list.add(info);
        adapter.loadComplete();
        adapter.addItems(list);
    }
}
