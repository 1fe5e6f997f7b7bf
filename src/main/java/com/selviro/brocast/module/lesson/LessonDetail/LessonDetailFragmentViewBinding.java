/*
 * Binds the fragment's one view, mTvExpand, a TextViewExpandableAnimation, through
 * BaseFragmentBinder. The lookup fails if the layout lacks that view, and unbind nulls the field
 * after the base unbind.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseFragmentBinder;
import com.selviro.brocast.widget.TextViewExpandableAnimation;

public class LessonDetailFragmentViewBinding<T extends LessonDetailFragment>
        extends BaseFragmentBinder<T> {
    public LessonDetailFragmentViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mTvExpand = finder.findRequiredViewAsType(source, R.id.tv_expand, "field 'mTvExpand'", TextViewExpandableAnimation.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.mTvExpand = null;
    }
}
