/*
 * Butter Knife binding for FetalMovementRuleActivity. The constructor looks up each required view
 * in source through the Finder and stores it in the activity's matching field. It also attaches
 * debounced click listeners to the back and right views, and both forward to the activity's
 * onClick. unbind reverses this by clearing every field and detaching both listeners.
 */
package com.selviro.brocast.module.mine.toolsDetail.FetalMovementRule;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

public class FetalMovementRuleActivityUnbinder<T extends FetalMovementRuleActivity>
    extends BaseUnbinder<T> {
  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View backView;
  private View rightView;

  @SuppressWarnings({"UnusedDeclaration", "deprecation"})
  public FetalMovementRuleActivityUnbinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout; the
    // text names both the field and the onClick method bound to it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // Fields are assigned directly from this class, so they must stay non-private in the activity.
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageButton.class);
    backView = view;
    // The debouncing listener forwards the click to target.onClick, where the view id selects the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLvToolsCommonStartTime = finder.findRequiredViewAsType(source, R.id.lv_tools_common_start_time, "field 'mLvToolsCommonStartTime'", LinearLayout.class);
    target.mExpandablelistview = finder.findRequiredViewAsType(source, R.id.expandablelistview, "field 'mExpandablelistview'", ExpandableListView.class);
    target.mTvToolsCommonEndTime = finder.findRequiredViewAsType(source, R.id.tv_tools_common_end_time, "field 'mTvToolsCommonEndTime'", TextView.class);
    target.mTvToolsCommonIntervalTime = finder.findRequiredViewAsType(source, R.id.tv_tools_common_interval_time, "field 'mTvToolsCommonIntervalTime'", TextView.class);
    target.mDefaultBg = finder.findRequiredViewAsType(source, R.id.default_bg, "field 'mDefaultBg'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first, so the fields below are cleared on the same activity
    // whatever super.unbind does to this.target.
    T target = this.target;
    super.unbind();
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mLvToolsCommonStartTime = null;
    target.mExpandablelistview = null;
    target.mTvToolsCommonEndTime = null;
    target.mTvToolsCommonIntervalTime = null;
    target.mDefaultBg = null;

    // Detaching the listeners means the views no longer hold a reference back to the activity
    // through them.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
