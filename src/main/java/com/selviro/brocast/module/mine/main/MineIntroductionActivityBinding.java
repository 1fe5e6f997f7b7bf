/*
 * Binds the views of a layout to fields of a MineIntroductionActivity and routes clicks on five of
 * those views to the activity's onClick. The constructor finds each view by resource id through
 * the Finder in the given source, casts it to the field's declared type and stores it on the
 * target. For the five clickable views it also keeps its own reference, so the listener can be
 * removed later. unbind reverses this work: it clears every target field and detaches those
 * listeners, so it relies on the constructor having run first.
 */
package com.selviro.brocast.module.mine.main;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.flyco.tablayout.SlidingTabLayout;
import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.selviro.brocast.widget.CircleImageView;

/**
 * T lets the same binding serve a subclass of the activity, because every field is reached through
 * the bound type.
 */
public class MineIntroductionActivityBinding<T extends MineIntroductionActivity> extends BaseUnbinder<T> {
    /**
     * These five fields exist so unbind can detach the click listeners; unbind clears the target's
     * own fields first, so those can no longer be used for that.
     */
    private View viewBtnBack1;
    private View viewMineAttention;
    private View viewMineIntroduce;
    private View viewBottomNav;
    private View viewReport;

    public MineIntroductionActivityBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        // Each required lookup throws if the id is absent from the source, and the quoted string
        // names the field in that error, so a layout missing any of these ids fails at bind time
        // rather than later.
        target.mIvMineBg = finder.findRequiredViewAsType(source, R.id.iv_mine_bg, "field 'mIvMineBg'", FrameLayout.class);
        View view;
        // A clickable view is first found untyped, so the same View can be cast into the field and
        // also kept for its listener; the description names both uses.
        view = finder.findRequiredView(source, R.id.iv_btn_back1, "field 'mIvBtnBack1' and method 'onClick'");
        target.mIvBtnBack1 = finder.castView(view, R.id.iv_btn_back1, "field 'mIvBtnBack1'", ImageView.class);
        viewBtnBack1 = view;
        // The debouncing listener suppresses rapid repeat clicks before it forwards to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views share onClick, which receives only the clicked View and
                // must tell them apart itself, for example by its id.
                target.onClick(p0);
            }
        });
        target.mIvMineAvater = finder.findRequiredViewAsType(source, R.id.iv_mine_avater, "field 'mIvMineAvater'", CircleImageView.class);
        target.mTvMineName = finder.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'mTvMineName'", TextView.class);
        target.mIvMineSex = finder.findRequiredViewAsType(source, R.id.iv_mine_sex, "field 'mIvMineSex'", ImageView.class);
        target.mTvMineAddress = finder.findRequiredViewAsType(source, R.id.tv_mine_address, "field 'mTvMineAddress'", TextView.class);
        view = finder.findRequiredView(source, R.id.tv_mine_attention, "field 'mTvMineAttention' and method 'onClick'");
        target.mTvMineAttention = finder.castView(view, R.id.tv_mine_attention, "field 'mTvMineAttention'", TextView.class);
        viewMineAttention = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_mine_introduce, "field 'mTvMineIntroduce' and method 'onClick'");
        target.mTvMineIntroduce = finder.castView(view, R.id.tv_mine_introduce, "field 'mTvMineIntroduce'", TextView.class);
        viewMineIntroduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRvMineIntroduce = finder.findRequiredViewAsType(source, R.id.rv_mine_introduce, "field 'mRvMineIntroduce'", LinearLayout.class);
        target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTvMineRelease = finder.findRequiredViewAsType(source, R.id.tv_mine_release, "field 'mTvMineRelease'", TextView.class);
        view = finder.findRequiredView(source, R.id.bottom_nav, "field 'mBottomNav' and method 'onClick'");
        target.mBottomNav = finder.castView(view, R.id.bottom_nav, "field 'mBottomNav'", LinearLayout.class);
        viewBottomNav = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mAppbarBar = finder.findRequiredViewAsType(source, R.id.appbar_bar, "field 'mAppbarBar'", AppBarLayout.class);
        view = finder.findRequiredView(source, R.id.iv_report, "field 'mIvReport' and method 'onClick'");
        target.mIvReport = finder.castView(view, R.id.iv_report, "field 'mIvReport'", TextView.class);
        viewReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mRvMineTop = finder.findRequiredViewAsType(source, R.id.rv_mine_top, "field 'mRvMineTop'", RelativeLayout.class);
        target.mTvMineBusiness = finder.findRequiredViewAsType(source, R.id.tv_mine_business, "field 'mTvMineBusiness'", TextView.class);
        target.mCoordinatorLayout = finder.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        // The target is captured locally before the base unbind runs, so the clearing below acts
        // on the instance that was bound in the constructor.
        T target = this.target;

        super.unbind();

        // Every field set in the constructor is nulled, so the activity stops holding the layout's
        // views once unbinding is done.
        target.mIvMineBg = null;
        target.mIvBtnBack1 = null;
        target.mIvMineAvater = null;
        target.mTvMineName = null;
        target.mIvMineSex = null;
        target.mTvMineAddress = null;
        target.mTvMineAttention = null;
        target.mTvMineIntroduce = null;
        target.mRvMineIntroduce = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mTvMineRelease = null;
        target.mBottomNav = null;
        target.mAppbarBar = null;
        target.mIvReport = null;
        target.mToolBar = null;
        target.mRvMineTop = null;
        target.mTvMineBusiness = null;
        target.mCoordinatorLayout = null;

        // The listeners are cleared through the held views because the target fields above are
        // already null; each held view is then dropped too.
        viewBtnBack1.setOnClickListener(null);
        viewBtnBack1 = null;
        viewMineAttention.setOnClickListener(null);
        viewMineAttention = null;
        viewMineIntroduce.setOnClickListener(null);
        viewMineIntroduce = null;
        viewBottomNav.setOnClickListener(null);
        viewBottomNav = null;
        viewReport.setOnClickListener(null);
        viewReport = null;
    }
}
