/*
 * Shows the fans list and the followed list as two tabs, each a FollowAndFansFragment built for
 * its type, and puts the counts in the tab titles. initViews wires the pager to the tab layout.
 * loadData hands off to the injected presenter, which answers through showFollowCount. The back
 * button calls finish, and the finish override adds a slide-out exit animation.
 */
package com.selviro.brocast.module.mine.follow;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.api.bean.FollowInfo;
import com.selviro.brocast.component.FollowComponentImpl;
import com.selviro.brocast.di.module.FollowModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.base.Presenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 关注和粉丝：两个 FollowAndFansFragment 标签页（0 粉丝，1 关注）
 */
public class FollowActivity extends BaseActivity<Presenter> implements FollowCountView {

    /**
     * Comes from FollowActivity_MembersInjector, and initViews uses it without a null check.
     */
    @Inject
    ViewPagerAdapter viewPagerAdapter;
    @BindView(R.id.iv_back)
    TextView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    protected void initInjector() {
        // presenter and viewPagerAdapter stay null until this injection runs.
        FollowComponentImpl.builder()
                .followModule(new FollowModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(R.string.tv_mine_follow);
        List<Fragment> fragments = new ArrayList<>();
        // Type 0 goes at index 0 and type 1 at index 1. This matches the title order below and the
        // tab indices used in showFollowCount.
        fragments.add(FollowAndFansFragment.newInstance(0));
        fragments.add(FollowAndFansFragment.newInstance(1));
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.tv_mine_fans));
        titles.add(getString(R.string.tv_mine_idol));
        viewPagerAdapter.setData(fragments, titles);
        mViewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager creates one tab for each pager page, so both tabs exist once this
        // returns. showFollowCount relies on that.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void loadData(boolean refresh) {
        // The counts come back through showFollowCount, while each tab's fragment loads its own
        // list.
        presenter.loadData(refresh);
    }

    @Override
    public void showFollowCount(FollowInfo info) {
        // The count is appended to the plain label through the tv_common_d format. Index 0 is fans
        // and index 1 is followed, as set up in initViews.
        mTabLayout.getTabAt(0).setText(getString(R.string.tv_mine_fans) + getString(R.string.tv_common_d, info.getFans_count()));
        mTabLayout.getTabAt(1).setText(getString(R.string.tv_mine_idol) + getString(R.string.tv_common_d, info.getIdol_count()));
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish(), so the exit animation applies to this closing. It runs for
        // the back button too, because onClick calls finish.
        overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
    }
}
