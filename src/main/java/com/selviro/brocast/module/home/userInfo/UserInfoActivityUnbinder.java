/*
 * Binds the profile screen's views onto a UserInfoActivity on top of the base bindings and clears
 * them on unbind. Each of the five clickable views is looked up once, cast into its field and
 * given a listener. The same view is also kept in a private field so unbind can detach that
 * listener. Every lookup here is required, so a layout missing any of these ids fails during
 * construction.
 */
package com.selviro.brocast.module.home.userInfo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.selviro.brocast.widget.CircleImageView;
import com.selviro.brocast.widget.EmptyLayout;

/**
 * Binds the profile views; avatar, nickname, place and phone rows and the submit button route to
 * onClick(View).
 */
public class UserInfoActivityUnbinder<T extends UserInfoActivity> extends BaseUnbinder<T> {
    /**
     * One reference per clicked view, set in the constructor and set back to null after its
     * listener is removed in unbind.
     */
    private View viewRvUserinfoUserhead;
    private View viewRvUserinfoName;
    private View viewRvUserinfoPlace;
    private View viewRvUserinfoPhone;
    private View viewBtnUserinfoSubmit;

    public UserInfoActivityUnbinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mIvUserhead = finder.findRequiredViewAsType(source, R.id.iv_userhead, "field 'mIvUserhead'", CircleImageView.class);
        // The same view serves both the field and the click binding; castView checks that it is a
        // RelativeLayout, and the message text names both uses in any lookup error.
        view = finder.findRequiredView(source, R.id.rv_userinfo_userhead, "field 'mRvUserinfoUserhead' and method 'onClick'");
        target.mRvUserinfoUserhead = finder.castView(view, R.id.rv_userinfo_userhead, "field 'mRvUserinfoUserhead'", RelativeLayout.class);
        viewRvUserinfoUserhead = view;
        // The listener captures target, so the view holds the activity until unbind removes the
        // listener; the debouncing base class collapses repeated fast taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five click bindings call the same onClick with the tapped view, so the
                // activity has to tell them apart by that view, for example by its id.
                target.onClick(p0);
            }
        });
        target.mEtUserinfoName = finder.findRequiredViewAsType(source, R.id.et_userinfo_name, "field 'mEtUserinfoName'", TextView.class);
        view = finder.findRequiredView(source, R.id.rv_userinfo_name, "field 'mRvUserinfoName' and method 'onClick'");
        target.mRvUserinfoName = finder.castView(view, R.id.rv_userinfo_name, "field 'mRvUserinfoName'", RelativeLayout.class);
        viewRvUserinfoName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRbMan = finder.findRequiredViewAsType(source, R.id.rb_man, "field 'mRbMan'", RadioButton.class);
        target.mRbWoman = finder.findRequiredViewAsType(source, R.id.rb_woman, "field 'mRbWoman'", RadioButton.class);
        // The two radio buttons and their group are plain field bindings with no listener attached
        // here.
        target.mSexRg = finder.findRequiredViewAsType(source, R.id.sex_rg, "field 'mSexRg'", RadioGroup.class);
        target.mTvUserinfoPlace = finder.findRequiredViewAsType(source, R.id.tv_userinfo_place, "field 'mTvUserinfoPlace'", TextView.class);
        view = finder.findRequiredView(source, R.id.rv_userinfo_place, "field 'mRvUserinfoPlace' and method 'onClick'");
        target.mRvUserinfoPlace = finder.castView(view, R.id.rv_userinfo_place, "field 'mRvUserinfoPlace'", RelativeLayout.class);
        viewRvUserinfoPlace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound without a listener; only the phone row after it is clickable.
        target.mEtReleaseContent = finder.findRequiredViewAsType(source, R.id.et_release_content, "field 'mEtReleaseContent'", EditText.class);
        target.mTvUserinfoPhone = finder.findRequiredViewAsType(source, R.id.tv_userinfo_phone, "field 'mTvUserinfoPhone'", TextView.class);
        view = finder.findRequiredView(source, R.id.rv_userinfo_phone, "field 'mRvUserinfoPhone' and method 'onClick'");
        target.mRvUserinfoPhone = finder.castView(view, R.id.rv_userinfo_phone, "field 'mRvUserinfoPhone'", RelativeLayout.class);
        viewRvUserinfoPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_userinfo_submit, "field 'mBtnUserinfoSubmit' and method 'onClick'");
        target.mBtnUserinfoSubmit = finder.castView(view, R.id.btn_userinfo_submit, "field 'mBtnUserinfoSubmit'", Button.class);
        viewBtnUserinfoSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Reassigns the field that the base constructor already set through the optional lookup;
        // this lookup is required, so this layout must contain empty_layout.
        target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind, which sets this.target to null and throws on a second call, so
        // a repeated unbind stops there without touching these fields.
        T target = this.target;

        super.unbind();

        target.mToolbar = null;
        target.mIvUserhead = null;
        target.mRvUserinfoUserhead = null;
        target.mEtUserinfoName = null;
        target.mRvUserinfoName = null;
        target.mRbMan = null;
        target.mRbWoman = null;
        target.mSexRg = null;
        target.mTvUserinfoPlace = null;
        target.mRvUserinfoPlace = null;
        target.mEtReleaseContent = null;
        target.mTvUserinfoPhone = null;
        target.mRvUserinfoPhone = null;
        target.mBtnUserinfoSubmit = null;
        target.mEmptyLayout = null;

        // Removing each listener drops the reference to the activity that the anonymous listener
        // holds, before the view references themselves are cleared.
        viewRvUserinfoUserhead.setOnClickListener(null);
        viewRvUserinfoUserhead = null;
        viewRvUserinfoName.setOnClickListener(null);
        viewRvUserinfoName = null;
        viewRvUserinfoPlace.setOnClickListener(null);
        viewRvUserinfoPlace = null;
        viewRvUserinfoPhone.setOnClickListener(null);
        viewRvUserinfoPhone = null;
        viewBtnUserinfoSubmit.setOnClickListener(null);
        viewBtnUserinfoSubmit = null;
    }
}
