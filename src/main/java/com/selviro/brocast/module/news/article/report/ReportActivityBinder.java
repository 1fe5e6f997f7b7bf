package com.selviro.brocast.module.news.article.report;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

/**
 * 描述：ReportActivity
 */
public class ReportActivityBinder<T extends ReportActivity> extends BaseUnbinder<T> {

  /**
   * Kept only so unbind can remove the submit button's listener.
   */
  private View submitView;

  /**
   * Every view is required. The submit button also goes to target.onClick().
   */
  public ReportActivityBinder(final T target, Finder finder, Object source) {
    super(target, finder, source);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view = finder.findRequiredView(source, R.id.btn_userinfo_submit, "field 'mBtnUserinfoSubmit' and method 'onClick'");
    target.mBtnUserinfoSubmit = finder.castView(view, R.id.btn_userinfo_submit, "field 'mBtnUserinfoSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTvReportTitle = finder.findRequiredViewAsType(source, R.id.tv_report_title, "field 'mTvReportTitle'", TextView.class);
    target.mTvReportTitle01 = finder.findRequiredViewAsType(source, R.id.tv_report_title_01, "field 'mTvReportTitle01'", TextView.class);
    target.mRvReleaseArticleInsertCategory = finder.findRequiredViewAsType(source, R.id.rv_release_article_insert_category, "field 'mRvReleaseArticleInsertCategory'", RelativeLayout.class);
    target.mRbReportWhyA = finder.findRequiredViewAsType(source, R.id.rb_report_why_a, "field 'mRbReportWhyA'", RadioButton.class);
    target.mRbReportWhyB = finder.findRequiredViewAsType(source, R.id.rb_report_why_b, "field 'mRbReportWhyB'", RadioButton.class);
    target.mRbReportWhyC = finder.findRequiredViewAsType(source, R.id.rb_report_why_c, "field 'mRbReportWhyC'", RadioButton.class);
    target.mRbReportWhyD = finder.findRequiredViewAsType(source, R.id.rb_report_why_d, "field 'mRbReportWhyD'", RadioButton.class);
    target.mRbReportWhyE = finder.findRequiredViewAsType(source, R.id.rb_report_why_e, "field 'mRbReportWhyE'", RadioButton.class);
    target.mRgSelLesson = finder.findRequiredViewAsType(source, R.id.rg_sel_lesson, "field 'mRgSelLesson'", RadioGroup.class);
    target.mEtReleaseArticleIntroduce = finder.findRequiredViewAsType(source, R.id.et_release_article_introduce, "field 'mEtReleaseArticleIntroduce'", EditText.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind(), which clears this.target.
    T target = this.target;
    super.unbind();
    target.mToolbar = null;
    target.mBtnUserinfoSubmit = null;
    target.mTvReportTitle = null;
    target.mTvReportTitle01 = null;
    target.mRvReleaseArticleInsertCategory = null;
    target.mRbReportWhyA = null;
    target.mRbReportWhyB = null;
    target.mRbReportWhyC = null;
    target.mRbReportWhyD = null;
    target.mRbReportWhyE = null;
    target.mRgSelLesson = null;
    target.mEtReleaseArticleIntroduce = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
