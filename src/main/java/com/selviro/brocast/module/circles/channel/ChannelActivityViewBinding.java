/*
 * Binds ChannelActivity's views with Butter Knife. The constructor looks up each view by id and
 * stores it in the matching activity field. It also attaches click listeners to tv_checked_edit,
 * iv_back and tv_next that forward to the activity's onClick. A required view that is absent or of
 * the wrong type makes the finder throw during binding. unbind reverses all of this, clearing the
 * fields and detaching the three listeners.
 */
package com.selviro.brocast.module.circles.channel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

public class ChannelActivityViewBinding<T extends ChannelActivity> extends BaseUnbinder<T> {
    /**
     * Kept so unbind can detach the click listeners after the activity's own fields have been
     * cleared.
     */
    private View checkedEditView;
    private View backView;
    private View nextView;

    public ChannelActivityViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mRvCheckedList = finder.findRequiredViewAsType(source, R.id.rv_checked_list, "field 'mRvCheckedList'", RecyclerView.class);
        target.mRvUncheckedList = finder.findRequiredViewAsType(source, R.id.rv_unchecked_list, "field 'mRvUncheckedList'", RecyclerView.class);
        // A single lookup serves both the field and the click handler; the description names both
        // so a missing view produces a clear error message.
        View view = finder.findRequiredView(source, R.id.tv_checked_edit, "field 'mTvCheckedEdit' and method 'onClick'");
        target.mTvCheckedEdit = finder.castView(view, R.id.tv_checked_edit, "field 'mTvCheckedEdit'", TextView.class);
        this.checkedEditView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        // castView checks that the found view is a TextView and throws with the field description
        // if it is not.
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", TextView.class);
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
        target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
        this.nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local first, so the field clearing below works regardless of
        // what super.unbind() does with the inherited field.
        ChannelActivity target = (ChannelActivity) this.target;
        super.unbind();
        target.mRvCheckedList = null;
        target.mRvUncheckedList = null;
        target.mTvCheckedEdit = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvNext = null;
        target.mTitleLayout = null;
        // Detaching the listeners drops the references from these views back to the activity
        // through the anonymous listeners.
        this.checkedEditView.setOnClickListener(null);
        this.checkedEditView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.nextView.setOnClickListener(null);
        this.nextView = null;
    }
}
