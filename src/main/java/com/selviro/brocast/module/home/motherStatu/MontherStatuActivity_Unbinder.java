/*
 * Connects the activity's layout views to its fields and click handling, and undoes that on
 * unbind. The constructor looks up seventeen required views by resource id and stores them in the
 * target's fields. Seven of them also get a debounced listener that forwards each click to
 * target.onClick(View), and those seven are kept in private fields. unbind nulls all seventeen
 * target fields, then removes the listeners from the kept views, so it relies on the constructor
 * having finished.
 */
package com.selviro.brocast.module.home.motherStatu;

import android.support.design.widget.TabLayout;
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

public class MontherStatuActivity_Unbinder<T extends MontherStatuActivity> extends BaseUnbinder<T> {

  /**
   * Untyped references to the seven clickable views, held only so unbind can detach their
   * listeners; the typed references live in the target's fields.
   */
  private View tvTitleView;

  private View tvNextView;

  private View btnInputPreProductionView;

  private View tvBabyBirthView;

  private View btnCalculatePreProductionView;

  private View tvPreProductionBabyBirthView;

  private View tvBackView;

  /**
   * Views are bound in the order of the statements below. If a required id is missing or has the
   * wrong type, the lookup throws, and fields assigned before that point stay set on the target.
   */
  public MontherStatuActivity_Unbinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Reused for each clickable view: the untyped lookup result is what gets the listener and what
    // is cached for unbind.
    View view;
    // The description string names the field and handler for the lookup's error message. castView
    // then checks that the same view is a TextView before it is stored.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onClick'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    tvTitleView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before its posted
    // re-enable step runs after an accepted click. All seven listeners call the same
    // target.onClick, which must tell the views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a handler use findRequiredViewAsType, which does the lookup and type check in
    // one call. No local reference is kept because unbind has no listener to remove from them.
    target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mLvMontherStatuBg = finder.findRequiredViewAsType(source, R.id.lv_monther_statu_bg, "field 'mLvMontherStatuBg'", RelativeLayout.class);
    // Cast to Button rather than TextView; binding fails if the layout's view is not a Button.
    view = finder.findRequiredView(source, R.id.btn_monther_statu_input_pre_production, "field 'mBtnMontherStatuInputPreProduction' and method 'onClick'");
    target.mBtnMontherStatuInputPreProduction = finder.castView(view, R.id.btn_monther_statu_input_pre_production, "field 'mBtnMontherStatuInputPreProduction'", Button.class);
    btnInputPreProductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_monther_statu_calculate_pre_production, "field 'mBtnMontherStatuCalculatePreProduction' and method 'onClick'");
    target.mBtnMontherStatuCalculatePreProduction = finder.castView(view, R.id.btn_monther_statu_calculate_pre_production, "field 'mBtnMontherStatuCalculatePreProduction'", Button.class);
    btnCalculatePreProductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvMontherStatuCalculatePreProduction = finder.findRequiredViewAsType(source, R.id.tv_monther_statu_calculate_pre_production, "field 'mTvMontherStatuCalculatePreProduction'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_monther_statu_baby_birth, "field 'mTvMontherStatuBabyBirth' and method 'onClick'");
    target.mTvMontherStatuBabyBirth = finder.castView(view, R.id.tv_monther_statu_baby_birth, "field 'mTvMontherStatuBabyBirth'", TextView.class);
    tvBabyBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_monther_statu_pre_production_baby_birth, "field 'mTvMontherStatuPreProductionBabyBirth' and method 'onClick'");
    target.mTvMontherStatuPreProductionBabyBirth = finder.castView(view, R.id.tv_monther_statu_pre_production_baby_birth, "field 'mTvMontherStatuPreProductionBabyBirth'", TextView.class);
    tvPreProductionBabyBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvMontherStatuLastTimeMenstruation = finder.findRequiredViewAsType(source, R.id.tv_monther_statu_last_time_menstruation, "field 'mTvMontherStatuLastTimeMenstruation'", TextView.class);
    target.mLvMontherStatuPrePregnant = finder.findRequiredViewAsType(source, R.id.lv_monther_statu_pre_pregnant, "field 'mLvMontherStatuPrePregnant'", LinearLayout.class);
    target.mLvMontherStatuType = finder.findRequiredViewAsType(source, R.id.lv_monther_statu_Type, "field 'mLvMontherStatuType'", RelativeLayout.class);
    target.mPreProductionTypeUnselected = finder.findRequiredViewAsType(source, R.id.pre_productionTypeUnselected, "field 'mPreProductionTypeUnselected'", TextView.class);
    target.mPreProductionTypeSelected = finder.findRequiredViewAsType(source, R.id.pre_productionTypeSelected, "field 'mPreProductionTypeSelected'", TextView.class);
    // The back control is cast to ImageButton but routes to the same onClick as the text and
    // button targets.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'", ImageButton.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last binding; once it returns, all seventeen target fields hold views.
    target.mRvMontherStatuType = finder.findRequiredViewAsType(source, R.id.rv_monther_statu_Type, "field 'mRvMontherStatuType'", LinearLayout.class);
  }

  /**
   * Meant to run once per binding: the cached views are dereferenced before they are set to null.
   */
  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the nulling below reaches the
    // activity whatever the base class does with its own field.
    MontherStatuActivity target = this.target;
    super.unbind();
    // After this, code in the activity that reads these fields sees null.
    target.mTvTitle = null;
    target.mTvNext = null;
    target.mTitleLayout = null;
    target.mTabLayout = null;
    target.mLvMontherStatuBg = null;
    target.mBtnMontherStatuInputPreProduction = null;
    target.mBtnMontherStatuCalculatePreProduction = null;
    target.mTvMontherStatuCalculatePreProduction = null;
    target.mTvMontherStatuBabyBirth = null;
    target.mTvMontherStatuPreProductionBabyBirth = null;
    target.mTvMontherStatuLastTimeMenstruation = null;
    target.mLvMontherStatuPrePregnant = null;
    target.mLvMontherStatuType = null;
    target.mPreProductionTypeUnselected = null;
    target.mPreProductionTypeSelected = null;
    target.mTvBack = null;
    target.mRvMontherStatuType = null;

    // Listeners come off the cached untyped views because the target's typed fields were nulled
    // just above.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    btnInputPreProductionView.setOnClickListener(null);
    btnInputPreProductionView = null;
    btnCalculatePreProductionView.setOnClickListener(null);
    btnCalculatePreProductionView = null;
    tvBabyBirthView.setOnClickListener(null);
    tvBabyBirthView = null;
    tvPreProductionBabyBirthView.setOnClickListener(null);
    tvPreProductionBabyBirthView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
