package com.selviro.brocast.module.home.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.InputMethodLayout;

public class LoginActivityUnbinder<T extends LoginActivity> extends BaseUnbinder<T> {
    private View viewIvLoginLogo;
    private View viewEtLoginIdentifyingCode;
    private View viewBtnLoginIdentifyingCode;
    private View viewBtnLoginProtocol;
    private View viewBtnLoginNext;
    private View viewEtLoginPhone;
    private View viewTvLoginAnonymous;

    public LoginActivityUnbinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        view = finder.findRequiredView(source, R.id.iv_login_logo, "field 'mIvLoginLogo' and method 'onClick'");
        target.mIvLoginLogo = finder.castView(view, R.id.iv_login_logo, "field 'mIvLoginLogo'", ImageView.class);
        viewIvLoginLogo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_login_phone, "field 'mEtLoginPhone' and method 'onClick'");
        target.mEtLoginPhone = finder.castView(view, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
        viewEtLoginPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_login_identifying_code, "field 'mEtLoginIdentifyingCode' and method 'onClick'");
        target.mEtLoginIdentifyingCode = finder.castView(view, R.id.et_login_identifying_code, "field 'mEtLoginIdentifyingCode'", EditText.class);
        viewEtLoginIdentifyingCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_login_identifying_code, "field 'mBtnLoginIdentifyingCode' and method 'onClick'");
        target.mBtnLoginIdentifyingCode = finder.castView(view, R.id.btn_login_identifying_code, "field 'mBtnLoginIdentifyingCode'", Button.class);
        viewBtnLoginIdentifyingCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        view = finder.findRequiredView(source, R.id.btn_login_protocol, "field 'mBtnLoginProtocol' and method 'onClick'");
        target.mBtnLoginProtocol = finder.castView(view, R.id.btn_login_protocol, "field 'mBtnLoginProtocol'", ToggleButton.class);
        viewBtnLoginProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvLoginProtocol = finder.findRequiredViewAsType(source, R.id.tv_login_protocol, "field 'mTvLoginProtocol'", TextView.class);
        view = finder.findRequiredView(source, R.id.btn_login_next, "field 'mBtnLoginNext' and method 'onClick'");
        target.mBtnLoginNext = finder.castView(view, R.id.btn_login_next, "field 'mBtnLoginNext'", Button.class);
        viewBtnLoginNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_login_anonymous, "field 'mTvLoginAnonymous' and method 'onClick'");
        target.mTvLoginAnonymous = finder.castView(view, R.id.tv_login_anonymous, "field 'mTvLoginAnonymous'", TextView.class);
        viewTvLoginAnonymous = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRvLoginLogo = finder.findRequiredViewAsType(source, R.id.rv_login_logo, "field 'mRvLoginLogo'", InputMethodLayout.class);
    }

    @Override
    public void unbind() {
        T target = (T) this.target;

        super.unbind();

        target.mIvLoginLogo = null;
        target.mEtLoginPhone = null;
        target.mEtLoginIdentifyingCode = null;
        target.mBtnLoginIdentifyingCode = null;
        target.mEmptyLayout = null;
        target.mBtnLoginProtocol = null;
        target.mTvLoginProtocol = null;
        target.mBtnLoginNext = null;
        target.mTvLoginAnonymous = null;
        target.mRvLoginLogo = null;

        viewIvLoginLogo.setOnClickListener(null);
        viewIvLoginLogo = null;
        viewEtLoginIdentifyingCode.setOnClickListener(null);
        viewEtLoginIdentifyingCode = null;
        viewBtnLoginIdentifyingCode.setOnClickListener(null);
        viewBtnLoginIdentifyingCode = null;
        viewBtnLoginProtocol.setOnClickListener(null);
        viewBtnLoginProtocol = null;
        viewBtnLoginNext.setOnClickListener(null);
        viewBtnLoginNext = null;
        viewEtLoginPhone.setOnClickListener(null);
        viewEtLoginPhone = null;
        viewTvLoginAnonymous.setOnClickListener(null);
        viewTvLoginAnonymous = null;
    }
}
