/*
 * Shows help text passed in the intent under a fixed title, and closes on the back button or the
 * back key. When the tools_status extra is true, closing first opens the fetal movement screen.
 * Nothing is loaded; all setup happens in initInjector, which uses the bound views.
 */
package com.selviro.brocast.module.mine.toolsDetail.ovulation;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.utils.UIHelper;

/**
 * 排卵工具帮助界面
 */
public class OvulationToolsHelpActivity extends BaseSwipeBackActivity {
    @BindView(R.id.iv_back)
    ImageButton mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_help_content)
    TextView mTvHelpContent;

    private boolean toolsStatus;
    private String messageContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ovulation_tool_help;
    }

    @Override
    protected void initInjector() {
        messageContent = getIntent().getStringExtra("message_content");
        // tools_status defaults to false, so closing only finishes unless the caller sets it.
        toolsStatus = getIntent().getBooleanExtra("tools_status", false);
        mTvTitle.setText(R.string.tv_tools_fetalmovement_title_help);
        // A missing extra displays the text "null" because of the string concatenation.
        mTvHelpContent.setText(messageContent + "");
    }

    @Override
    protected void initViews() {


    }

    @Override
    protected void loadData(boolean b) {
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        // tv_right is listed in @OnClick but has no case, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                closePage();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage();
            return true;
        } else
            return super.onKeyDown(keyCode, event);

    }

    /**
     * 返回按钮按下调用的函数
     */
    public void closePage() {
        if (toolsStatus) {
            // The fetal movement screen is opened with empty arguments before this page finishes.
            UIHelper.toFetalMovement(this, "", "", "");
        }
        finish();
    }
}
