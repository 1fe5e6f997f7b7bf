/*
 * Lets the user write one feedback message and submit it through the injected RequestPresenter. A
 * send tap trims the text and rejects empty input with a toast. Otherwise it calls
 * presenter.request with action 0 and a map that holds the text under "content". The presenter
 * answers through onFeedBackSent, which shows a toast, sets RESULT_OK and finishes, so the caller
 * can reload its list.
 */
package com.selviro.brocast.module.mine.feedback;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.FeedBackFaqInfo;
import com.selviro.brocast.component.FeedBackFAQComponentImpl;
import com.selviro.brocast.di.module.FeedBackFAQModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Write feedback: writes one message and sends it; on success the screen closes with RESULT_OK so the
 * conversation reloads.
 */
public class FeedBackFAQActivity extends BaseActivity<RequestPresenter> implements FeedBackFAQView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edt_feedback_content)
    EditText mEdtFeedbackContent;
    @BindView(R.id.btn_feedback_send)
    Button mBtnFeedbackSend;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_faq;
    }

    @Override
    protected void initInjector() {
        FeedBackFAQComponentImpl.builder()
                .feedBackFAQModule(new FeedBackFAQModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        // The base empty layout is hidden because this screen only shows the input form.
        hideEmptyLayout();
        setupToolbarRes(mToolbar, true, R.string.tv_mine_feedback);
    }

    /**
     * Nothing is fetched when the screen opens. The only request is the one the send button
     * starts.
     */
    @Override
    protected void loadData(boolean isRefresh) {

    }

    @OnClick(R.id.btn_feedback_send)
    public void onClick(View view) {
        String content = mEdtFeedbackContent.getText().toString().trim();
        // Input made only of spaces is empty after trim, so it is rejected here and no request is
        // sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入反馈内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        // 0 is the only action FeedBackFAQPresenter handles. Any other value does nothing there.
        presenter.request(0, map);
    }

    @Override
    public void onFeedBackSent(FeedBackFaqInfo info) {
        ToastUtils.show("反馈成功，感谢您的意见");
        // The result must be set before finish() for the caller's onActivityResult to see
        // RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
