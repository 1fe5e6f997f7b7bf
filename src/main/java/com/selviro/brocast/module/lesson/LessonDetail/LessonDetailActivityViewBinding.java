/*
 * View binding for LessonDetailActivity in the same pattern. The constructor resolves each
 * required view from source into the activity's fields and wires five debouncing click listeners,
 * all calling the activity's onClick. unbind clears the fields and then those listeners. One of
 * the five, the follow control, is bound for its click alone and has no activity field, so the
 * binder's private reference is its only handle. Construction and unbinding both defer to
 * BaseUnbinder first.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.selviro.brocast.widget.CircleImageView;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.RecyViewScrollView;

public class LessonDetailActivityViewBinding<T extends LessonDetailActivity>
        extends BaseUnbinder<T> {
    /**
     * Kept so unbind can detach listeners after the activity fields are nulled. authorFollowView
     * has no matching activity field at all.
     */
    private View lvLessonLargerView;
    private View authorIntroductionView;
    private View videoDetailView;
    private View bottomNavView;
    private View authorFollowView;

    /**
     * target is final because the five listeners capture it. Each lookup must succeed, or Butter
     * Knife's Finder throws IllegalStateException quoting the field description.
     */
    public LessonDetailActivityViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mIvLessonLarger = finder.findRequiredViewAsType(source, R.id.iv_lesson_larger, "field 'mIvLessonLarger'", ImageView.class);
        target.mIvLessonView = finder.findRequiredViewAsType(source, R.id.iv_lesson_view, "field 'mIvLessonView'", TextView.class);
        // Each clickable view is fetched once, cast into the typed field, and then given the
        // listener, so the field and the click target are always the same instance.
        View view = finder.findRequiredView(source, R.id.lv_lesson_larger, "field 'mLvLessonLarger' and method 'onClick'");
        target.mLvLessonLarger = finder.castView(view, R.id.lv_lesson_larger, "field 'mLvLessonLarger'", RelativeLayout.class);
        lvLessonLargerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five clickable views share onClick, which receives the view itself and must
                // branch on it.
                target.onClick(v);
            }
        });
        target.mIvLessonAvater = finder.findRequiredViewAsType(source, R.id.iv_lesson_avater, "field 'mIvLessonAvater'", CircleImageView.class);
        target.mTvLessonTitle = finder.findRequiredViewAsType(source, R.id.tv_lesson_title, "field 'mTvLessonTitle'", TextView.class);
        target.mTvLessonNameAuthor = finder.findRequiredViewAsType(source, R.id.tv_lesson_name_author, "field 'mTvLessonNameAuthor'", TextView.class);
        target.mTvLessonAuthor = finder.findRequiredViewAsType(source, R.id.tv_lesson_author, "field 'mTvLessonAuthor'", TextView.class);
        target.mTvLessonRelease = finder.findRequiredViewAsType(source, R.id.tv_lesson_release, "field 'mTvLessonRelease'", TextView.class);
        view = finder.findRequiredView(source, R.id.rv_lesson_author_introduction, "field 'mRvLessonAuthorIntroduction' and method 'onClick'");
        target.mRvLessonAuthorIntroduction = finder.castView(view, R.id.rv_lesson_author_introduction, "field 'mRvLessonAuthorIntroduction'", RelativeLayout.class);
        authorIntroductionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The video detail row is a click target here, while LessonDetail1ActivityViewBinding
        // binds no such view.
        view = finder.findRequiredView(source, R.id.rv_lesson_video_detail, "field 'mRvLessonVideoDetail' and method 'onClick'");
        target.mRvLessonVideoDetail = finder.castView(view, R.id.rv_lesson_video_detail, "field 'mRvLessonVideoDetail'", RelativeLayout.class);
        videoDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each label and its row container are bound as a pair of fields, a TextView then a
        // RelativeLayout, with no listener on either.
        target.mTvLessonReceiveer = finder.findRequiredViewAsType(source, R.id.tv_lesson_receiveer, "field 'mTvLessonReceiveer'", TextView.class);
        target.mRvLessonReceiveer = finder.findRequiredViewAsType(source, R.id.rv_lesson_receiveer, "field 'mRvLessonReceiveer'", RelativeLayout.class);
        target.mTvLessonVideoTotalTime = finder.findRequiredViewAsType(source, R.id.tv_lesson_video_total_time, "field 'mTvLessonVideoTotalTime'", TextView.class);
        target.mRvLessonVideoTotalTime = finder.findRequiredViewAsType(source, R.id.rv_lesson_video_total_time, "field 'mRvLessonVideoTotalTime'", RelativeLayout.class);
        target.mTvLessonVideoStartTime = finder.findRequiredViewAsType(source, R.id.tv_lesson_video_start_time, "field 'mTvLessonVideoStartTime'", TextView.class);
        target.mRvLessonVideoStartTime = finder.findRequiredViewAsType(source, R.id.rv_lesson_video_start_time, "field 'mRvLessonVideoStartTime'", RelativeLayout.class);
        target.mTvLessonTotalParticipation = finder.findRequiredViewAsType(source, R.id.tv_lesson_total_participation, "field 'mTvLessonTotalParticipation'", TextView.class);
        target.mRvLessonTotalParticipation = finder.findRequiredViewAsType(source, R.id.rv_lesson_total_participation, "field 'mRvLessonTotalParticipation'", RelativeLayout.class);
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
        target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        // mSlview is typed here as RecyViewScrollView, so the lookup checks the found view against
        // that class and the activity field must accept it.
        target.mSlview = finder.findRequiredViewAsType(source, R.id.slview, "field 'mSlview'", RecyViewScrollView.class);
        // The description names only method 'onClick' because this view is bound for its click and
        // is stored nowhere on the activity.
        view = finder.findRequiredView(source, R.id.tv_news_article_author_follow, "method 'onClick'");
        authorFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Call at most once: afterward the private view fields are null, so a second call fails at
     * setOnClickListener.
     */
    @Override
    public void unbind() {
        // Read before super.unbind() so the activity's fields stay reachable even if the base
        // class clears its target.
        T target = this.target;
        super.unbind();
        target.mToolbar = null;
        target.mIvLessonLarger = null;
        target.mIvLessonView = null;
        target.mLvLessonLarger = null;
        target.mIvLessonAvater = null;
        target.mTvLessonTitle = null;
        target.mTvLessonNameAuthor = null;
        target.mTvLessonAuthor = null;
        target.mTvLessonRelease = null;
        target.mRvLessonAuthorIntroduction = null;
        target.mRvLessonVideoDetail = null;
        target.mTvLessonReceiveer = null;
        target.mRvLessonReceiveer = null;
        target.mTvLessonVideoTotalTime = null;
        target.mRvLessonVideoTotalTime = null;
        target.mTvLessonVideoStartTime = null;
        target.mRvLessonVideoStartTime = null;
        target.mTvLessonTotalParticipation = null;
        target.mRvLessonTotalParticipation = null;
        target.mTvLessonCollect = null;
        target.mBottomNav = null;
        target.mEmptyLayout = null;
        target.mSlview = null;
        // Listeners are cleared last, through the private copies, because each anonymous listener
        // captures target. Left attached, they would keep the activity reachable from any view
        // that outlives it.
        lvLessonLargerView.setOnClickListener(null);
        lvLessonLargerView = null;
        authorIntroductionView.setOnClickListener(null);
        authorIntroductionView = null;
        videoDetailView.setOnClickListener(null);
        videoDetailView = null;
        bottomNavView.setOnClickListener(null);
        bottomNavView = null;
        // authorFollowView can only be detached here, since no activity field ever pointed at it.
        authorFollowView.setOnClickListener(null);
        authorFollowView = null;
    }
}
