/*
 * Binds the two required views of LessonDetailVideoActivity, a support Toolbar and the XRichText
 * content view, into its fields on construction, and nulls them after the base unbind.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.selviro.brocast.utils.xrichtext.XRichText;

public class LessonDetailVideoActivityViewBinding<T extends LessonDetailVideoActivity>
        extends BaseUnbinder<T> {

    public LessonDetailVideoActivityViewBinding(T activity, Finder finder, Object source) {
        super(activity, finder, source);
        activity.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mTvLessonVideoContent = finder.findRequiredViewAsType(source, R.id.tv_lesson_video_content, "field 'mTvLessonVideoContent'", XRichText.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind() so the fields can still be cleared if the base class drops
        // its target.
        T target = this.target;
        super.unbind();
        target.mToolbar = null;
        target.mTvLessonVideoContent = null;
    }
}
