/*
 * Binds the channel screen's views to fields of a ChannelNewsActivity and routes clicks on the
 * edit, back and next views to its onClick method. The constructor looks up the views, fills the
 * fields and attaches the listeners. unbind reverses both steps, after which the target's view
 * fields are null and the three clickable views no longer carry listeners.
 */
package com.selviro.brocast.module.news.newsChannel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

/**
 * 描述：ChannelNewsActivity
 */
public class ChannelNewsActivityBinding<T extends ChannelNewsActivity> extends BaseUnbinder<T> {

    /**
     * The target is read into a local before super.unbind() runs, so the field clears below use it
     * regardless of what the base class does to this.target.
     */
    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.mRvCheckedList = null;
        target.mRvUncheckedList = null;
        target.mTvCheckedEdit = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvNext = null;
        target.mTitleLayout = null;
        // Each listener captures the target, so detaching it keeps the views from holding on to
        // the activity.
        checkedEditView.setOnClickListener(null);
        checkedEditView = null;
        backView.setOnClickListener(null);
        backView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }

    /**
     * Kept only so unbind can detach the listeners attached in the constructor.
     */
    private View checkedEditView;
    private View backView;
    private View nextView;

    /**
     * Each lookup is required, so a layout missing any of these ids fails here; the quoted string
     * names the field in that error.
     */
    public ChannelNewsActivityBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mRvCheckedList = finder.findRequiredViewAsType(source, R.id.rv_checked_list, "field 'mRvCheckedList'", RecyclerView.class);
        target.mRvUncheckedList = finder.findRequiredViewAsType(source, R.id.rv_unchecked_list, "field 'mRvUncheckedList'", RecyclerView.class);
        View tvCheckedEdit = finder.findRequiredView(source, R.id.tv_checked_edit, "field 'mTvCheckedEdit' and method 'onClick'");
        target.mTvCheckedEdit = finder.castView(tvCheckedEdit, R.id.tv_checked_edit, "field 'mTvCheckedEdit'", TextView.class);
        checkedEditView = tvCheckedEdit;
        // The debouncing listener suppresses repeated clicks fired in quick succession and hands
        // the clicked view to onClick, which can tell the three views apart by id.
        tvCheckedEdit.setOnClickListener(new DebouncingOnClickListener() {
                                             @Override
                                             public void doClick(View view) {
                                                 target.onClick(view);
                                             }
                                         }
        );
        View ivBack = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(ivBack, R.id.iv_back, "field 'mIvBack'", TextView.class);
        backView = ivBack;
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
                                      @Override
                                      public void doClick(View view) {
                                          target.onClick(view);
                                      }
                                  }
        );
        target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View tvNext = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
        target.mTvNext = finder.castView(tvNext, R.id.tv_next, "field 'mTvNext'", TextView.class);
        nextView = tvNext;
        tvNext.setOnClickListener(new DebouncingOnClickListener() {
                                      @Override
                                      public void doClick(View view) {
                                          target.onClick(view);
                                      }
                                  }
        );
        // The title layout has no listener, so unbind only has to null its field.
        target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    }
}
