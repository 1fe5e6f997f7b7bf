/*
 * Shows the user's activities as two swipeable tabs, each an ActivityFragment that learns its tab
 * index from a "position" argument of 0 or 1. initViews builds both fragments and hands them, with
 * their titles, to a ViewPagerAdapter. It then links the pager to the sliding tab strip. The
 * second fragment is kept in a field so that a successful return from the web activity screen can
 * make it reload from the first page.
 */
package com.selviro.brocast.module.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.utils.UIHelper;

import java.util.ArrayList;

public class ActivityActivity extends BaseActivity {


    ViewPagerAdapter pagerAdapter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Both fields are assigned in initViews. onActivityResult dereferences
     * joinedActivitiesFragment, so it relies on initViews having already run.
     */
    ActivityFragment allActivitiesFragment;
    ActivityFragment joinedActivitiesFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity;
    }

    @Override
    protected void loadData(boolean isRefreshing) {

    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        setupToolbarRes(mToolbar, true, R.string.tv_mine_activity);
        ViewUtils.initTabLayout(mTabLayout);
        ArrayList<Fragment> fragments = new ArrayList<>();
        allActivitiesFragment = new ActivityFragment();
        joinedActivitiesFragment = new ActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("position", 1);
        // Arguments must be set before the fragments are handed to the adapter, because each
        // fragment reads its position in initInjector.
        allActivitiesFragment.setArguments(bundle);
        joinedActivitiesFragment.setArguments(bundle1);

        fragments.add(allActivitiesFragment);
        fragments.add(joinedActivitiesFragment);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Titles pair with fragments by index, so the array order must match the order of the
        // fragments.add calls above.
        pagerAdapter.setData(fragments, new String[]{"活动列表", "我参与的"});
        mViewPager.setAdapter(pagerAdapter);
        // The tab strip is linked only after the pager has its adapter, because it builds its tabs
        // from that pager.
        mTabLayout.setViewPager(mViewPager);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //请求码 112 成功返回时刷新“我参与的”列表
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case UIHelper.REQUEST_CODE_WEB_ACTIVITY:
                    // loadData(true) marks the fragment as refreshing. Its list is then cleared
                    // and replaced once a non-empty first page comes back.
                    joinedActivitiesFragment.loadData(true);
                    break;
            }
        }
    }
}
