package com.selviro.brocast.module.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.selviro.brocast.widget.SimpleButton;

public class SplashActivityUnbinder<T extends SplashActivity> extends BaseUnbinder<T> {
    private View viewSbSkip;

    public SplashActivityUnbinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        view = finder.findRequiredView(source, R.id.sb_skip, "field 'mSbSkip' and method 'onClick'");
        target.mSbSkip = finder.castView(view, R.id.sb_skip, "field 'mSbSkip'", SimpleButton.class);
        viewSbSkip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mIvAd = finder.findRequiredViewAsType(source, R.id.iv_ad, "field 'mIvAd'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = (T) this.target;

        super.unbind();

        target.mSbSkip = null;
        target.mIvAd = null;

        viewSbSkip.setOnClickListener(null);
        viewSbSkip = null;
    }
}
