/*
 * Hosts the feedback conversation and the way into the compose screen. Injection supplies
 * viewPagerAdapter. loadData then builds a one-page pager around a new FeedBackListFragment and
 * keeps that fragment in listFragment. The write button hands off to UIHelper.toFeedBackFAQ, and
 * onActivityResult uses the kept fragment to reload the list.
 */
package com.selviro.brocast.module.mine.feedback;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.component.FeedBackComponentImpl;
import com.selviro.brocast.di.module.FeedBackModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.utils.UIHelper;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Feedback: the conversation with the service side on one page, and a button that opens the
 * compose screen. A message sent there (request 106, RESULT_OK) reloads the conversation.
 */
public class FeedBackActivity extends BaseActivity<Presenter> {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.btn_feedback_write)
    Button mBtnFeedbackWrite;

    /**
     * Stays null until the FeedBackComponentImpl injection in initInjector has run, and loadData
     * uses it without a check.
     */
    @Inject
    ViewPagerAdapter viewPagerAdapter;

    /**
     * Set only in loadData and read only by onActivityResult, so it is null until loadData has
     * run.
     */
    private FeedBackListFragment listFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initInjector() {
        FeedBackComponentImpl.builder()
                .feedBackModule(new FeedBackModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        setupToolbarRes(mToolbar, true, R.string.tv_mine_feedback);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        listFragment = new FeedBackListFragment();
        fragments.add(listFragment);
        // The titles array has one entry, matching the single fragment in the list.
        viewPagerAdapter.setData(fragments, new String[]{"我的反馈"});
        mViewPager.setAdapter(viewPagerAdapter);
    }

    @OnClick(R.id.btn_feedback_write)
    public void onClick(View view) {
        UIHelper.toFeedBackFAQ(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold. A different request code, a cancelled result, or a
        // result that arrives before loadData has built the page leaves the list as it is.
        if (requestCode == UIHelper.REQUEST_CODE_FEEDBACK_FAQ && resultCode == Activity.RESULT_OK
                && listFragment != null) {
            // true asks for a refresh load, which FeedBackListPresenterImpl runs without showing
            // the loading view.
            listFragment.loadData(true);
        }
    }
}
