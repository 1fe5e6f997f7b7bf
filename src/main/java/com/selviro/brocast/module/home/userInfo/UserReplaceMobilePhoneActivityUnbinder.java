/*
 * Binds the views of a UserReplaceMobilePhoneActivity and later undoes that binding. The
 * constructor looks up each required view in source by id, stores it on the target and wires the
 * identifying-code and submit buttons to target.onClick through debouncing listeners. The two
 * button views are also kept in this object's fields so unbind can detach those listeners after it
 * has nulled every view field on the target. Construction must come before unbind, and unbind is
 * for a single call, since it nulls the kept button references it dereferences.
 */
package com.selviro.brocast.module.home.userInfo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.selviro.brocast.widget.EmptyLayout;

/**
 * Binds the mobile-change views; the code and submit buttons route to onClick(View).
 */
public class UserReplaceMobilePhoneActivityUnbinder<T extends UserReplaceMobilePhoneActivity> extends BaseUnbinder<T> {
    /**
     * Kept apart from the target's button field so the listener can still be removed after the
     * target's fields are cleared.
     */
    private View viewBtnReplaceIdentifyingCode;
    private View viewBtnUserinfoSubmit;

    public UserReplaceMobilePhoneActivityUnbinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

        // Reused for the two views that need both a typed field and a click listener.
        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRvReplaceMobilePhone = finder.findRequiredViewAsType(source, R.id.rv_replace_mobile_phone, "field 'mRvReplaceMobilePhone'", RelativeLayout.class);
        target.mTvReplaceMobilePhone = finder.findRequiredViewAsType(source, R.id.tv_replace_mobile_phone, "field 'mTvReplaceMobilePhone'", TextView.class);
        target.mEdtReplaceMobilePhone = finder.findRequiredViewAsType(source, R.id.edt_replace_mobile_phone, "field 'mEdtReplaceMobilePhone'", EditText.class);
        target.mRvReplaceNewMobilePhone = finder.findRequiredViewAsType(source, R.id.rv_replace_new_mobile_phone, "field 'mRvReplaceNewMobilePhone'", RelativeLayout.class);
        target.mEdtReplaceCode = finder.findRequiredViewAsType(source, R.id.edt_replace_code, "field 'mEdtReplaceCode'", EditText.class);
        // Found as a plain View first so one reference serves the Button field, the listener and
        // viewBtnReplaceIdentifyingCode; castView then checks that it is a Button.
        view = finder.findRequiredView(source, R.id.btn_replace_identifying_code, "field 'mBtnReplaceIdentifyingCode' and method 'onClick'");
        target.mBtnReplaceIdentifyingCode = finder.castView(view, R.id.btn_replace_identifying_code, "field 'mBtnReplaceIdentifyingCode'", Button.class);
        viewBtnReplaceIdentifyingCode = view;
        // The debouncing listener ignores clicks that follow too closely on one it has just
        // delivered, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons share target.onClick, which receives the clicked view as its
                // argument.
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
        target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local first so the target's fields can still be cleared after
        // super.unbind().
        T target = this.target;

        super.unbind();

        target.mToolbar = null;
        target.mRvReplaceMobilePhone = null;
        target.mTvReplaceMobilePhone = null;
        target.mEdtReplaceMobilePhone = null;
        target.mRvReplaceNewMobilePhone = null;
        target.mEdtReplaceCode = null;
        target.mBtnReplaceIdentifyingCode = null;
        target.mBtnUserinfoSubmit = null;
        target.mEmptyLayout = null;

        // The anonymous listeners capture target, so removing them from the kept views stops the
        // buttons holding the activity.
        viewBtnReplaceIdentifyingCode.setOnClickListener(null);
        viewBtnReplaceIdentifyingCode = null;
        viewBtnUserinfoSubmit.setOnClickListener(null);
        viewBtnUserinfoSubmit = null;
    }
}
