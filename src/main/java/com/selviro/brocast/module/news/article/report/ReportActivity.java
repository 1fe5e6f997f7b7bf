/*
 * Shows a report form about one article or user and submits it. The article id, title, data type
 * and nickname are read from the launching Intent, and then a RequestPresenter is injected through
 * ReportComponentImpl. The text of the selected radio button is copied into reason. On submit, the
 * shared params map is rebuilt and handed to presenter.request. When a non-null ReportInfo comes
 * back through showReport, the activity returns RESULT_OK to its caller and finishes.
 */
package com.selviro.brocast.module.news.article.report;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.ReportInfo;
import com.selviro.brocast.component.ReportComponentImpl;
import com.selviro.brocast.di.module.ReportModule;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.utils.KeyboardUtils;
import com.selviro.brocast.utils.ViewUtils;

/**
 * description: 新闻举报的activity
 * <p>
 */
public class ReportActivity extends BaseSwipeBackActivity<RequestPresenter> implements ReportView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btn_userinfo_submit)
    Button mBtnUserinfoSubmit;
    @BindView(R.id.tv_report_title)
    TextView mTvReportTitle;
    @BindView(R.id.tv_report_title_01)
    TextView mTvReportTitle01;
    @BindView(R.id.rv_release_article_insert_category)
    RelativeLayout mRvReleaseArticleInsertCategory;
    @BindView(R.id.rb_report_why_a)
    RadioButton mRbReportWhyA;
    @BindView(R.id.rb_report_why_b)
    RadioButton mRbReportWhyB;
    @BindView(R.id.rb_report_why_c)
    RadioButton mRbReportWhyC;
    @BindView(R.id.rb_report_why_d)
    RadioButton mRbReportWhyD;
    @BindView(R.id.rb_report_why_e)
    RadioButton mRbReportWhyE;
    @BindView(R.id.rg_sel_lesson)
    RadioGroup mRgSelLesson;
    @BindView(R.id.et_release_article_introduce)
    EditText mEtReleaseArticleIntroduce;
    private String articleId;
    private int dataType;
    private String title;
    private String nickname;
    private String abstractText;
    /**
     * This default is what gets sent if the user never changes the radio selection. initViews
     * checks button A before the listener is attached, so that first check does not overwrite it.
     */
    private String reason = "欺诈";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initInjector() {
        // Missing string extras leave these fields null, and a missing data_type falls back to 0.
        articleId = getIntent().getStringExtra("article_id");
        title = getIntent().getStringExtra("title");
        dataType = getIntent().getIntExtra("data_type", 0);
        nickname = getIntent().getStringExtra("nickname");
        // articleId is passed into ReportModule, so the Intent must be read before the component
        // is built.
        ReportComponentImpl.builder()
                .setDataModule(new ReportModule(this, articleId))
                .build()
                .inject(this);
    }

    /**
     * Nothing is fetched for this screen; it is filled entirely from the Intent extras.
     */
    @Override
    protected void loadData(boolean pullToRefresh) {

    }

    @Override
    protected void initViews() {
        hideEmptyLayout();
        ViewUtils.setupClickView(mBtnUserinfoSubmit);
        setupToolbarRes(mToolbar, true, R.string.tools_common_article_report);
        // When data_type is 2, the heading is switched to the name label and the nickname is
        // shown. Any other type shows the article title instead.
        if (2 == dataType) {
            mTvReportTitle01.setText(R.string.tv_release_article_report_name);
            mTvReportTitle.setText(nickname);
        } else {
            mTvReportTitle.setText(title);
        }

        mRbReportWhyA.setChecked(true);
        mRgSelLesson.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case copies the visible label of the checked button into reason. An unknown
                // id leaves the previous reason in place.
                switch (checkedId) {
                    case R.id.rb_report_why_a:
                        reason = mRbReportWhyA.getText().toString();
                        break;
                    case R.id.rb_report_why_b:
                        reason = mRbReportWhyB.getText().toString();
                        break;
                    case R.id.rb_report_why_c:
                        reason = mRbReportWhyC.getText().toString();
                        break;
                    case R.id.rb_report_why_d:
                        reason = mRbReportWhyD.getText().toString();
                        break;
                    case R.id.rb_report_why_e:
                        reason = mRbReportWhyE.getText().toString();
                        break;
                    default:
                        break;
                }
            }
        });
        KeyboardUtils.hideKeyboard(this, mEtReleaseArticleIntroduce);
    }

    @OnClick(R.id.btn_userinfo_submit)
    public void onClick() {
        // The params map is cleared first, so an abstract from an earlier submit is not sent again
        // when the field is now blank.
        clearParams();
        abstractText = mEtReleaseArticleIntroduce.getText().toString().trim();
        params.put("data_id", articleId);
        params.put("data_type", dataType);
        params.put("reason", reason);
        // The abstract is sent only when the trimmed text is non-empty; whitespace alone counts as
        // empty.
        if (!TextUtils.isEmpty(abstractText)) {
            params.put("abstract", abstractText);
        }
        presenter.request(0, params);
    }

    @Override
    public void showReport(ReportInfo reportInfo) {
        // A null reply keeps the form open. Otherwise the keyboard is hidden, RESULT_OK is set
        // with an empty Intent, and the activity finishes.
        if (reportInfo != null) {
            KeyboardUtils.hideKeyboard(this, mEtReleaseArticleIntroduce);
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
