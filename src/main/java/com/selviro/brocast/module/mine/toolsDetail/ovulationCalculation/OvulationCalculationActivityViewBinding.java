/*
 * ButterKnife binding for the activity. The constructor looks up each required view in source,
 * casts it to the field's type and stores it on the target. It wires the back button, the
 * calculate button and the cycle row to the activity's onClick through debounced listeners. unbind
 * clears every bound field and detaches those three listeners.
 */
package com.selviro.brocast.module.mine.toolsDetail.ovulationCalculation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class OvulationCalculationActivityViewBinding<T extends OvulationCalculationActivity> extends BaseUnbinder<T> {
  /**
   * These three are kept only so unbind can remove the listeners from the same View objects.
   */
  private View backView;
  private View calculationView;
  private View cycleView;

  public OvulationCalculationActivityViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView throws, naming the given field and method, when the id is missing, so a
    // layout without one of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageButton.class);
    backView = view;
    // The debounced listener ignores further clicks until the current one has been dispatched,
    // then passes the View to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without a click binding are found and cast in one call.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mCalendarView = finder.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", MaterialCalendarView.class);
    target.mTvToolsOvulationCalculationDsc = finder.findRequiredViewAsType(source, R.id.tv_tools_ovulationCalculation_dsc, "field 'mTvToolsOvulationCalculationDsc'", TextView.class);
    target.mLvToolsOvulationCalculationMenses = finder.findRequiredViewAsType(source, R.id.lv_tools_ovulationCalculation_menses, "field 'mLvToolsOvulationCalculationMenses'", LinearLayout.class);
    target.mTvToolsOvulationCalculationCycle = finder.findRequiredViewAsType(source, R.id.tv_tools_ovulationCalculation_cycle, "field 'mTvToolsOvulationCalculationCycle'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_calculation, "field 'mBtnCalculation' and method 'onClick'");
    target.mBtnCalculation = finder.castView(view, R.id.btn_calculation, "field 'mBtnCalculation'", Button.class);
    calculationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_tools_ovulationCalculation_cycle, "field 'mRvToolsOvulationCalculationCycle' and method 'onClick'");
    target.mRvToolsOvulationCalculationCycle = finder.castView(view, R.id.rv_tools_ovulationCalculation_cycle, "field 'mRvToolsOvulationCalculationCycle'", RelativeLayout.class);
    cycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind, so clearing the fields below does not
    // depend on what the base does with its reference.
    T target = this.target;

    super.unbind();

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mCalendarView = null;
    target.mTvToolsOvulationCalculationDsc = null;
    target.mLvToolsOvulationCalculationMenses = null;
    target.mTvToolsOvulationCalculationCycle = null;
    target.mBtnCalculation = null;
    target.mRvToolsOvulationCalculationCycle = null;

    // Listeners are detached so these views no longer reach the target after unbind.
    backView.setOnClickListener(null);
    backView = null;
    calculationView.setOnClickListener(null);
    calculationView = null;
    cycleView.setOnClickListener(null);
    cycleView = null;
  }
}
