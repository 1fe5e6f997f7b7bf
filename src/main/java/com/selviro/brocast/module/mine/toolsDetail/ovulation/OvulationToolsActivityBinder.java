/*
 * Binds the ovulation tools screen's views to the fields of an OvulationToolsActivity and routes
 * clicks on four of them to its onClick method. The constructor looks up each view in the source
 * through the Finder, casts it to its declared widget type and stores it on the target. Each
 * clickable view is also kept in this binder's own fields. unbind() reverses the work: it nulls
 * every target field and detaches the four click listeners, so it must follow a successful
 * construction and run once per binding.
 */
package com.selviro.brocast.module.mine.toolsDetail.ovulation;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

public class OvulationToolsActivityBinder<T extends OvulationToolsActivity> extends BaseUnbinder<T> {
  /**
   * Clickable views are held here so unbind() can remove their listeners; they stay set from
   * construction until unbind().
   */
  private View ivBackView;
  private View tvRightView;
  private View rvClicksStartView;
  private View tvHelpView;

  public OvulationToolsActivityBinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails if iv_back is absent, and the description string names the field and
    // handler for that error. The debouncing listener filters rapid repeat clicks before
    // forwarding the view to target.onClick, which must tell the four clickable views apart by the
    // view it receives.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageButton.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    
    target.mTvToolsOvulationToolsClicksStart = finder.findRequiredViewAsType(source, R.id.tv_tools_ovulation_tools_clicks_start, "field 'mTvToolsOvulationToolsClicksStart'", TextView.class);
    
    target.mTvToolsOvulationToolsClicksEnd = finder.findRequiredViewAsType(source, R.id.tv_tools_ovulation_tools_clicks_end, "field 'mTvToolsOvulationToolsClicksEnd'", TextView.class);
    // The clicks_start row gets a listener, while the two clicks text fields above it are only
    // bound.
    view = finder.findRequiredView(source, R.id.rv_tools_ovulation_tools_clicks_start, "field 'mRvToolsOvulationToolsClicksStart' and method 'onClick'");
    target.mRvToolsOvulationToolsClicksStart = finder.castView(view, R.id.rv_tools_ovulation_tools_clicks_start, "field 'mRvToolsOvulationToolsClicksStart'", RelativeLayout.class);
    rvClicksStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    
    target.mLvToolsOvulationToolsDes = finder.findRequiredViewAsType(source, R.id.lv_tools_ovulation_tools_des, "field 'mLvToolsOvulationToolsDes'", LinearLayout.class);
    
    target.mDefaultBg = finder.findRequiredViewAsType(source, R.id.default_bg, "field 'mDefaultBg'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_tools_ovulation_tools_help, "field 'mTvToolsOvulationToolsHelp' and method 'onClick'");
    target.mTvToolsOvulationToolsHelp = finder.castView(view, R.id.tv_tools_ovulation_tools_help, "field 'mTvToolsOvulationToolsHelp'", TextView.class);
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    
    target.mTvToolsOvulationToolsDes = finder.findRequiredViewAsType(source, R.id.tv_tools_ovulation_tools_des, "field 'mTvToolsOvulationToolsDes'", TextView.class);
    
    target.mExpandablelistview = finder.findRequiredViewAsType(source, R.id.expandablelistview, "field 'mExpandablelistview'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the clearing below works on it
    // whatever the base class does with its own reference.
    T target = this.target;

    super.unbind();

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvToolsOvulationToolsClicksStart = null;
    target.mTvToolsOvulationToolsClicksEnd = null;
    target.mRvToolsOvulationToolsClicksStart = null;
    target.mLvToolsOvulationToolsDes = null;
    target.mDefaultBg = null;
    target.mTvToolsOvulationToolsHelp = null;
    target.mTvToolsOvulationToolsDes = null;
    target.mExpandablelistview = null;

    // Each listener is detached through the stored view before that reference is nulled, because
    // after nulling there is no handle left to reach it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rvClicksStartView.setOnClickListener(null);
    rvClicksStartView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
  }
}
