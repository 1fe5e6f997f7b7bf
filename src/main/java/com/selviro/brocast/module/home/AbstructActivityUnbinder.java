/*
 * Adds the guide banner, start background and start text to the base activity bindings. The
 * constructor binds them after super. In unbind, the target is read before super.unbind clears it;
 * the fields are then nulled and the click listener is detached.
 */
package com.selviro.brocast.module.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

/**
 * Binds the guide banner and the start background; the start text routes to onClick().
 */
public class AbstructActivityUnbinder<T extends AbstructActivity> extends BaseUnbinder<T> {
    /**
     * Kept only so unbind can remove the listener from the start text.
     */
    private View viewStartTv;

    public AbstructActivityUnbinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        target.mConvenientBanner = finder.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
        target.startBg = finder.findRequiredViewAsType(source, R.id.start_bg, "field 'startBg'", ImageView.class);
        // A required lookup throws when startTv is missing, so every layout for this screen must
        // contain it.
        view = finder.findRequiredView(source, R.id.startTv, "method 'onClick'");
        viewStartTv = view;
        // The debouncing listener drops repeat taps that arrive before the previous click has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Captured first because super.unbind sets this.target to null; on a second unbind, super
        // throws before any field here is touched.
        T target = this.target;

        super.unbind();

        target.mConvenientBanner = null;
        target.startBg = null;

        viewStartTv.setOnClickListener(null);
        viewStartTv = null;
    }
}
