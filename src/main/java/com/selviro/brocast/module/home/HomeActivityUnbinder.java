/*
 * Extends BaseUnbinder's bindings with HomeActivity's pager, bottom bar and content frame: the
 * base constructor runs first, then the three required views are looked up into their fields.
 */
package com.selviro.brocast.module.home;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

public class HomeActivityUnbinder<T extends HomeActivity> extends BaseUnbinder<T> {

    public HomeActivityUnbinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mVpContainer = finder.findRequiredViewAsType(source, R.id.vp_container, "field 'mVpContainer'", ViewPager.class);
        target.mBottomNav = finder.findRequiredViewAsType(source, R.id.bottom_nav, "field 'mBottomNav'", BottomBarLayout.class);
        target.mFrameContent = finder.findRequiredViewAsType(source, R.id.frame_content, "field 'mFrameContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), and the three fields are nulled
        // through that local afterwards.
        T target = this.target;
        super.unbind();
        target.mVpContainer = null;
        target.mBottomNav = null;
        target.mFrameContent = null;
    }
}
