/*
 * Connects IntegrationActivity's fields to the views in its layout and routes clicks on the back
 * and next views to the activity's onClick. The constructor looks up each id in source through
 * Finder. Every lookup is required, so a layout lacking any of these ids fails at bind time.
 * unbind reverses the work: it clears every field and removes both click listeners. The two
 * clickable views are kept in fields only so their listeners can be detached later.
 */
package com.selviro.brocast.module.mine.mall.main;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

public class IntegrationActivity_ViewBinding<T extends IntegrationActivity> extends BaseUnbinder<T> {
    private View backView;
    private View nextView;

    public IntegrationActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        // The description string names the field and method that Finder's error reports if the
        // view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        // After a click, DebouncingOnClickListener ignores further clicks on any debounced view
        // until the main thread handles its re-enable post. This guards against double taps on
        // back or next.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
        target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
        target.mAppbarLayout = finder.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
        target.mTvIntegration = finder.findRequiredViewAsType(source, R.id.tv_integration, "field 'mTvIntegration'", TextView.class);
        target.mTvIntegrationIntegration = finder.findRequiredViewAsType(source, R.id.tv_integration_integration, "field 'mTvIntegrationIntegration'", TextView.class);
        target.mTvIntegrationDp = finder.findRequiredViewAsType(source, R.id.tv_integration_dp, "field 'mTvIntegrationDp'", TextView.class);
        target.mRvIntegration = finder.findRequiredViewAsType(source, R.id.rv_integration, "field 'mRvIntegration'", RelativeLayout.class);
        target.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mAppbarBar = finder.findRequiredViewAsType(source, R.id.appbar_bar, "field 'mAppbarBar'", AppBarLayout.class);
        target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // A local copy of target is kept because the fields are cleared after super.unbind runs.
        T target = this.target;

        super.unbind();

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvNext = null;
        target.mTitleLayout = null;
        target.mAppbarLayout = null;
        target.mTvIntegration = null;
        target.mTvIntegrationIntegration = null;
        target.mTvIntegrationDp = null;
        target.mRvIntegration = null;
        target.mToolBar = null;
        target.mTabLayout = null;
        target.mAppbarBar = null;
        target.mViewPager = null;

        // unbind is meant to run once: afterwards backView and nextView are null.
        backView.setOnClickListener(null);
        backView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
