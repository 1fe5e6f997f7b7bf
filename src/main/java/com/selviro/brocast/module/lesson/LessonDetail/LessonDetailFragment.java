/*
 * Shows a lesson's introduction in an expandable text view, taken from the "lessonintro" argument
 * and starting collapsed; initInjector and loadData do nothing.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.widget.TextViewExpandableAnimation;

public class LessonDetailFragment extends BaseFragment {
    @BindView(R.id.tv_expand)
    TextViewExpandableAnimation mTvExpand;
    private String lessonIntro;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lesson_detail;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            lessonIntro = getArguments().getString("lessonintro");
        }
        // With no arguments lessonIntro stays null, and null is what setText receives.
        mTvExpand.setText(lessonIntro);
        mTvExpand.setExpand(false);
    }

    @Override
    public void loadData(boolean isRefresh) {

    }
}
