/*
 * Binds the fetal movement screen's views onto the activity's fields and sends clicks on five of
 * them to the activity's onClick. The constructor looks up each required view by id through the
 * Finder, casts it to the field's type and assigns it to the target. For each clickable view, it
 * also keeps the view in a private field and attaches a debouncing listener. unbind reverses this:
 * it nulls every bound field on the target and removes each stored listener. unbind must run once,
 * after construction; the stored views are null after the first call.
 */
package com.selviro.brocast.module.mine.toolsDetail.fetalMovement;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.selviro.brocast.widget.RippleZoomView;

public class FetalMovementBinder<T extends FetalMovementActivity> extends BaseUnbinder<T> {

  /**
   * Clickable views are held here only so unbind can remove their listeners; views bound without a
   * click handler need no such field.
   */
  private View backView;
  private View rightView;
  private View indicatorView;
  private View cancelView;
  private View helpView;

  public FetalMovementBinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in the error; the view is then cast to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageButton.class);
    backView = view;
    // Each debounced listener passes the view it got to target.onClick, so the activity tells the
    // five click sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvFetalMovementTimes = finder.findRequiredViewAsType(source, R.id.tv_fetal_movement_times, "field 'mTvFetalMovementTimes'", TextView.class);
    target.mTvFetalMovementClick = finder.findRequiredViewAsType(source, R.id.tv_fetal_movement_click, "field 'mTvFetalMovementClick'", TextView.class);
    // The indicator id is bound as an ImageView and is also made clickable.
    view = finder.findRequiredView(source, R.id.rv_fetal_movement_indicator, "field 'mRvFetalMovementIndicator' and method 'onClick'");
    target.mRvFetalMovementIndicator = finder.castView(view, R.id.rv_fetal_movement_indicator, "field 'mRvFetalMovementIndicator'", ImageView.class);
    indicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvFetalMovementTest = finder.findRequiredViewAsType(source, R.id.tv_fetal_movement_test, "field 'mTvFetalMovementTest'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_movement_indicator_cacle, "field 'mTvMovementIndicatorCacle' and method 'onClick'");
    target.mTvMovementIndicatorCacle = finder.castView(view, R.id.tv_movement_indicator_cacle, "field 'mTvMovementIndicatorCacle'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvFetalMovementDes = finder.findRequiredViewAsType(source, R.id.tv_fetal_movement_des, "field 'mTvFetalMovementDes'", TextView.class);
    target.mTvFetalMovementEndTimes = finder.findRequiredViewAsType(source, R.id.tv_fetal_movement_end_times, "field 'mTvFetalMovementEndTimes'", TextView.class);
    target.mTvFetalMovementActualClicks = finder.findRequiredViewAsType(source, R.id.tv_fetal_movement_actual_clicks, "field 'mTvFetalMovementActualClicks'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_tools_ovulation_tools_help, "field 'mTvToolsOvulationToolsHelp' and method 'onClick'");
    target.mTvToolsOvulationToolsHelp = finder.castView(view, R.id.tv_tools_ovulation_tools_help, "field 'mTvToolsOvulationToolsHelp'", TextView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ripple view is bound as a field only; no listener is attached, so unbind has nothing to
    // remove for it.
    target.mRbFetalMovementIndicator = finder.findRequiredViewAsType(source, R.id.rb_fetal_movement_indicator, "field 'mRbFetalMovementIndicator'", RippleZoomView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind runs, so the field clearing below works
    // on the same object whatever the base class does with its own reference.
    T target = this.target;

    super.unbind();

    // Nulling the target's fields drops its references to the bound views.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvFetalMovementTimes = null;
    target.mTvFetalMovementClick = null;
    target.mRvFetalMovementIndicator = null;
    target.mTvFetalMovementTest = null;
    target.mTvMovementIndicatorCacle = null;
    target.mTvFetalMovementDes = null;
    target.mTvFetalMovementEndTimes = null;
    target.mTvFetalMovementActualClicks = null;
    target.mTvToolsOvulationToolsHelp = null;
    target.mRbFetalMovementIndicator = null;

    // Listeners are removed before each stored view is dropped, so the views no longer hold
    // anonymous listeners that capture the target; a second unbind would reach these nulled
    // fields.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    indicatorView.setOnClickListener(null);
    indicatorView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }

}
