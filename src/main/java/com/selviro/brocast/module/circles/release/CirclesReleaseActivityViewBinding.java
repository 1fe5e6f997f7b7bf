/*
 * Binds the views of the circles release screen to the activity's fields and routes clicks on
 * three of them to the activity's onClick. The constructor looks up each required view by id and
 * casts it to the field's type. The back, next and tag-hint views are also kept in this binding's
 * own fields, so that unbind can detach their listeners after clearing every target field. unbind
 * must run at most once per binding, after which the activity's view fields are all null.
 */
package com.selviro.brocast.module.circles.release;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.LastInputEditText;
import com.liveBrocast.player.media.IjkPlayerView;

public class CirclesReleaseActivityViewBinding<T extends CirclesReleaseActivity> extends BaseUnbinder<T> {
    /**
     * The three clickable views are held here so that unbind can remove their listeners.
     */
    private View ivBackView;
    private View tvNextView;
    private View tagHintView;
    public CirclesReleaseActivityViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        // findRequiredView fails when the id is missing from the layout, and its description
        // string names the field and the method in that error; castView then checks that the view
        // is a TextView.
        target.mIvBack = finder.castView(this.ivBackView = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'"), R.id.iv_back, "field 'mIvBack'", TextView.class);
        // DebouncingOnClickListener forwards only the first of several quick taps to doClick, so a
        // double tap calls onClick once.
        this.ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The next button is bound as a TextView field and shares the single onClick handler with
        // the other clickable views, which tells them apart by id.
        target.mTvNext = finder.castView(this.tvNextView = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'"), R.id.tv_next, "field 'mTvNext'", TextView.class);
        this.tvNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
        target.mEtReleaseCirclesIntroduce = finder.findRequiredViewAsType(source, R.id.et_release_circles_introduce, "field 'mEtReleaseCirclesIntroduce'", LastInputEditText.class);
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The tag-hint row is bound as a RelativeLayout, and its click goes to the same onClick.
        target.mRvCirclesReleaseTagHint = finder.castView(this.tagHintView = finder.findRequiredView(source, R.id.rv_circles_release_tag_hint, "field 'mRvCirclesReleaseTagHint' and method 'onClick'"), R.id.rv_circles_release_tag_hint, "field 'mRvCirclesReleaseTagHint'", RelativeLayout.class);
        this.tagHintView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
        target.mDefaultBg = finder.findRequiredViewAsType(source, R.id.default_bg, "field 'mDefaultBg'", TextView.class);
        target.mVideoPlayer = finder.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", IjkPlayerView.class);
        target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        target.mTvCirclesReleaseTagHint = finder.findRequiredViewAsType(source, R.id.tv_circles_release_tag_hint, "field 'mTvCirclesReleaseTagHint'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local before super.unbind() runs, so the field clearing
        // below still has the activity whatever the base class does to this.target.
        CirclesReleaseActivity target = this.target;

        super.unbind();
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvNext = null;
        target.mTitleLayout = null;
        target.mEtReleaseCirclesIntroduce = null;
        target.mRecyclerView = null;
        target.mRvCirclesReleaseTagHint = null;
        target.mRvNewsList = null;
        target.mDefaultBg = null;
        target.mVideoPlayer = null;
        target.mEmptyLayout = null;
        target.mTvCirclesReleaseTagHint = null;
        // Each listener is removed before its view reference is dropped, so the anonymous
        // listeners stop holding the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        tagHintView.setOnClickListener(null);
        tagHintView = null;
    }
}
