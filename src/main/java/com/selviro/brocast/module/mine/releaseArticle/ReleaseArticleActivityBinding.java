/*
 * Binds the release-article screen. Seven views are looked up in source and stored on the
 * activity, and the category row, the cover image and the release button each get a debouncing
 * listener. Each listener passes the tapped view to target.onClick(View), which tells the three
 * apart by id. The three clickable views are kept in fields so unbind() can remove their listeners
 * after nulling the activity's fields, which also releases the captured target.
 */
package com.selviro.brocast.module.mine.releaseArticle;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

public class ReleaseArticleActivityBinding<T extends ReleaseArticleActivity> extends BaseUnbinder<T> {
    /**
     * These three fields hold the clickable views so unbind() can clear their listeners. unbind()
     * also nulls them, so it is meant to run once per binding.
     */
    private View categoryView;
    private View coverView;
    private View releaseView;

    public ReleaseArticleActivityBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // The view is fetched untyped so one instance both fills the typed field through castView
        // and gets the listener. A missing id throws with a message that names the field and the
        // method.
        View view = finder.findRequiredView(source, R.id.rv_release_category, "field 'mRvReleaseCategory' and method 'onClick'");
        target.mRvReleaseCategory = finder.castView(view, R.id.rv_release_category, "field 'mRvReleaseCategory'", RelativeLayout.class);
        categoryView = view;
        categoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on because onClick switches on its id to pick the
                // action.
                target.onClick(p0);
            }
        });
        target.mTvReleaseCategory = finder.findRequiredViewAsType(source, R.id.tv_release_category, "field 'mTvReleaseCategory'", TextView.class);
        target.mEdtReleaseTitle = finder.findRequiredViewAsType(source, R.id.edt_release_title, "field 'mEdtReleaseTitle'", EditText.class);
        target.mEdtReleaseContent = finder.findRequiredViewAsType(source, R.id.edt_release_content, "field 'mEdtReleaseContent'", EditText.class);
        view = finder.findRequiredView(source, R.id.iv_release_cover, "field 'mIvReleaseCover' and method 'onClick'");
        target.mIvReleaseCover = finder.castView(view, R.id.iv_release_cover, "field 'mIvReleaseCover'", ImageView.class);
        coverView = view;
        coverView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_release, "field 'mBtnRelease' and method 'onClick'");
        target.mBtnRelease = finder.castView(view, R.id.btn_release, "field 'mBtnRelease'", Button.class);
        releaseView = view;
        releaseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the activity's fields can
        // still be cleared afterwards.
        T target = this.target;
        super.unbind();
        target.mToolbar = null;
        target.mRvReleaseCategory = null;
        target.mTvReleaseCategory = null;
        target.mEdtReleaseTitle = null;
        target.mEdtReleaseContent = null;
        target.mIvReleaseCover = null;
        target.mBtnRelease = null;
        // Removing each listener drops the anonymous class's reference to target.
        categoryView.setOnClickListener(null);
        categoryView = null;
        coverView.setOnClickListener(null);
        coverView = null;
        releaseView.setOnClickListener(null);
        releaseView = null;
    }
}
