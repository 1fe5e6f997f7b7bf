/*
 * Butter Knife style view binding for LessonDetail1Activity. The constructor looks up every
 * required view in source, writes it into the activity's fields, and attaches debouncing click
 * listeners to six of them, all forwarding to the activity's onClick. unbind reverses this: it
 * nulls each activity field, then detaches the six listeners through the binder's own copies of
 * those views. The base class is constructed first, and its unbind runs before any field here is
 * cleared.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.flyco.tablayout.SlidingTabLayout;
import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.selviro.brocast.widget.CircleImageView;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.HorizontalInnerViewPager;

public class LessonDetail1ActivityViewBinding<T extends LessonDetail1Activity>
        extends BaseUnbinder<T> {
    /**
     * Private copies of the clickable views. unbind nulls the activity's fields before removing
     * listeners, so these are the only references left to detach the listeners from.
     */
    private View lvLessonLargerView;
    private View authorFollowView;
    private View authorIntroductionView;
    private View bottomNavView;
    private View backView;
    private View nextView;

    /**
     * target is final because each anonymous listener captures it. Every lookup is required, so a
     * view id missing from the layout, or a view of another type, stops binding with an
     * IllegalStateException whose text quotes the given field description.
     */
    public LessonDetail1ActivityViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mIvLessonLarger = finder.findRequiredViewAsType(source, R.id.iv_lesson_larger, "field 'mIvLessonLarger'", ImageView.class);
        target.mIvLessonView = finder.findRequiredViewAsType(source, R.id.iv_lesson_view, "field 'mIvLessonView'", TextView.class);
        // Clickable views are found untyped and then cast, so the same instance fills the typed
        // field and receives the listener. The description names both the field and onClick for
        // the error text.
        View view = finder.findRequiredView(source, R.id.lv_lesson_larger, "field 'mLvLessonLarger' and method 'onClick'");
        target.mLvLessonLarger = finder.castView(view, R.id.lv_lesson_larger, "field 'mLvLessonLarger'", RelativeLayout.class);
        lvLessonLargerView = view;
        // Butter Knife's DebouncingOnClickListener ignores clicks on every debouncing listener
        // until a runnable it posts to the view re-enables them, then calls doClick for the
        // accepted click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view in this binding calls the same onClick with the clicked
                // view, so the activity must branch on v to tell them apart.
                target.onClick(v);
            }
        });
        target.mIvNewsArticleAvater = finder.findRequiredViewAsType(source, R.id.iv_news_article_avater, "field 'mIvNewsArticleAvater'", CircleImageView.class);
        target.mTvNewsArticleAuthorIntroductionCenter = finder.findRequiredViewAsType(source, R.id.tv_news_article_author_introduction_center, "field 'mTvNewsArticleAuthorIntroductionCenter'", TextView.class);
        target.mTvNewsArticleAuthorIntroduction = finder.findRequiredViewAsType(source, R.id.tv_news_article_author_introduction, "field 'mTvNewsArticleAuthorIntroduction'", TextView.class);
        // Reusing the local view variable loses nothing, because the previous view is already
        // saved in lvLessonLargerView.
        view = finder.findRequiredView(source, R.id.tv_news_article_author_follow, "field 'mTvNewsArticleAuthorFollow' and method 'onClick'");
        target.mTvNewsArticleAuthorFollow = finder.castView(view, R.id.tv_news_article_author_follow, "field 'mTvNewsArticleAuthorFollow'", TextView.class);
        authorFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvNewsAddress = finder.findRequiredViewAsType(source, R.id.tv_news_address, "field 'mTvNewsAddress'", TextView.class);
        view = finder.findRequiredView(source, R.id.rv_news_article_author_introduction, "field 'mRvNewsArticleAuthorIntroduction' and method 'onClick'");
        target.mRvNewsArticleAuthorIntroduction = finder.castView(view, R.id.rv_news_article_author_introduction, "field 'mRvNewsArticleAuthorIntroduction'", RelativeLayout.class);
        authorIntroductionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvNewsView = finder.findRequiredViewAsType(source, R.id.tv_news_view, "field 'mTvNewsView'", TextView.class);
        target.mTvLessonRelease = finder.findRequiredViewAsType(source, R.id.tv_lesson_release, "field 'mTvLessonRelease'", TextView.class);
        target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
        target.mSlview = finder.findRequiredViewAsType(source, R.id.slview, "field 'mSlview'", ScrollView.class);
        target.mTvLessonCollect = finder.findRequiredViewAsType(source, R.id.tv_lesson_collect, "field 'mTvLessonCollect'", TextView.class);
        view = finder.findRequiredView(source, R.id.bottom_nav, "field 'mBottomNav' and method 'onClick'");
        target.mBottomNav = finder.castView(view, R.id.bottom_nav, "field 'mBottomNav'", LinearLayout.class);
        bottomNavView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLvLessonDetailList = finder.findRequiredViewAsType(source, R.id.lv_lesson_detail_list, "field 'mLvLessonDetailList'", LinearLayout.class);
        target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", HorizontalInnerViewPager.class);
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
        target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
        // Views bound only by findRequiredViewAsType, such as mEmptyLayout, mTvNewsAsk and
        // mAppbarLayout, get no listener, so their clicks are not routed to onClick by this
        // binding.
        target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        target.mTvNewsAsk = finder.findRequiredViewAsType(source, R.id.tv_news_ask, "field 'mTvNewsAsk'", ImageView.class);
        target.mRvLesson = finder.findRequiredViewAsType(source, R.id.rv_lesson, "field 'mRvLesson'", RelativeLayout.class);
        target.mAppbarLayout = finder.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
        target.mTvLessonTotalTime = finder.findRequiredViewAsType(source, R.id.tv_lesson_total_time, "field 'mTvLessonTotalTime'", TextView.class);
    }

    /**
     * Call at most once: afterward the private view fields are null, so a repeat call would fail
     * at setOnClickListener.
     */
    @Override
    public void unbind() {
        // Read before super.unbind() so the activity's fields can still be cleared if the base
        // class drops its own target reference.
        T target = this.target;
        super.unbind();
        // Clearing these fields means the activity no longer holds the views after unbinding.
        target.mIvLessonLarger = null;
        target.mIvLessonView = null;
        target.mLvLessonLarger = null;
        target.mIvNewsArticleAvater = null;
        target.mTvNewsArticleAuthorIntroductionCenter = null;
        target.mTvNewsArticleAuthorIntroduction = null;
        target.mTvNewsArticleAuthorFollow = null;
        target.mTvNewsAddress = null;
        target.mRvNewsArticleAuthorIntroduction = null;
        target.mTvNewsView = null;
        target.mTvLessonRelease = null;
        target.mRvNewsList = null;
        target.mSlview = null;
        target.mTvLessonCollect = null;
        target.mBottomNav = null;
        target.mLvLessonDetailList = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvNext = null;
        target.mTitleLayout = null;
        target.mEmptyLayout = null;
        target.mTvNewsAsk = null;
        target.mRvLesson = null;
        target.mAppbarLayout = null;
        target.mTvLessonTotalTime = null;
        // Listeners are removed because each one captures target. A view that outlives the binding
        // would otherwise keep the activity reachable.
        lvLessonLargerView.setOnClickListener(null);
        lvLessonLargerView = null;
        authorFollowView.setOnClickListener(null);
        authorFollowView = null;
        authorIntroductionView.setOnClickListener(null);
        authorIntroductionView = null;
        bottomNavView.setOnClickListener(null);
        bottomNavView = null;
        backView.setOnClickListener(null);
        backView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
