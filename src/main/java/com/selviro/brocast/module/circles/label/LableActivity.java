/*
 * Screen where the user ticks and unticks labels, and each tap stores or deletes that label
 * through the presenter. Loading starts with presenter.getMoreData, whose result returns through
 * onLabelsSaved and is cached, and then loadData delivers the stored and unstored labels to
 * showLabels. The back button deletes every listed label and clears the label cache before
 * closing, and the done button only closes.
 */
package com.selviro.brocast.module.circles.label;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.HxyjwApplication;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.ManageSelectAdapter;
import com.selviro.brocast.api.bean.LablesTypeInfo;
import com.selviro.brocast.cache.TypeInfoCache;
import com.selviro.brocast.component.LableActivityComponent;
import com.selviro.brocast.di.module.LabelModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.base.ItemPresenter;
import com.liveBrocast.recycler.helper.RecyclerHelper;
import com.liveBrocast.recycler.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 将标签添加或删除
 */
public class LableActivity extends BaseActivity<ItemPresenter> implements LableView {

    /**
     * Filled by the injection in initInjector; null until that runs.
     */
    @Inject
    ManageSelectAdapter mAdapter;
    @BindView(R.id.iv_back)
    TextView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.rv_select_list)
    RecyclerView mRvSelectList;

    /**
     * Backing list handed to the adapter; each showLabels call rebuilds it in place.
     */
    private List<LablesTypeInfo> mLabels = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lable;
    }

    @Override
    protected void initInjector() {
        LableActivityComponent.newBuilder()
                .appModule(getAppComponent())
                .module(new LabelModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        mTvNext.setVisibility(View.VISIBLE);
        mTvNext.setText("完成");
        mTvTitle.setText("标签管理");
        // Uses mAdapter, so the injection in initInjector must already have run.
        RecyclerHelper.setup(this, mRvSelectList, mAdapter, 4);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tap flips is_select and then deletes or saves the label to match, so the
                // stored rows follow the ticked state; both calls return before the database work
                // finishes.
                LablesTypeInfo bean = mAdapter.getItem(position);
                if (bean.is_select()) {
                    bean.setIs_select(false);
                    presenter.deleteItem(bean);
                    // Redraws right away from the flipped flag, without waiting for the write.
                    mAdapter.notifyDataSetChanged();
                } else {
                    bean.setIs_select(true);
                    presenter.saveItem(bean);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void loadData(boolean isInitialized) {
        // Starts the chain getMoreData, onLabelsSaved, loadData, showLabels.
        presenter.getMoreData();
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Sends a delete for every label now in the adapter, stored or not, then clears
                // the cached label types and closes; the deletes run on the io scheduler and may
                // finish after finish() returns.
                int itemCount = mAdapter.getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    LablesTypeInfo bean = mAdapter.getItem(i);
                    presenter.deleteItem(bean);
                }
                TypeInfoCache.clearLabelTypes(HxyjwApplication.getDaoSession());
                finish();
                break;
            case R.id.tv_next:
                finish();
                break;
        }
    }

    @Override
    public void showLabels(List<LablesTypeInfo> labels, List<LablesTypeInfo> filteredLabels) {
        // Clearing first keeps repeated calls from appending the same labels again; stored labels
        // come first, then the rest.
        if (mLabels != null && mLabels.size() != 0) {
            mLabels.clear();
        }
        mLabels.addAll(labels);
        mLabels.addAll(filteredLabels);
        mAdapter.updateItems(mLabels);
    }

    @Override
    public void onLabelsSaved(List<LablesTypeInfo> labels) {
        // The cache must be set before loadData, since loadData builds its unstored list from
        // TypeInfoCache.
        TypeInfoCache.setLabelTypes(labels);
        //直接加在本地
        presenter.loadData(true);
    }

    @Override
    public void finish() {
        super.finish();
        // Both close paths in onClick end here, so every exit uses the same animation pair.
        overridePendingTransition(R.anim.hold, R.anim.fade_exit);
    }
}
