/*
 * Shows one pushed message whose id and text arrive as intent extras. initInjector reads both
 * extras before building the component, because MessagePushModule takes the message id. initViews
 * shows the text at once when it is present, while loadData asks the presenter for the detail,
 * whose showDetail callback leaves the screen unchanged. Leaving through the toolbar arrow or the
 * back key finishes the activity and opens the home screen when no HomeActivity is on
 * ActivityStack.
 */
package com.selviro.brocast.module.mine.messagePush;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.MessagePushDetailInfo;
import com.selviro.brocast.component.MessagePushDetailComponentImpl;
import com.selviro.brocast.di.module.MessagePushModule;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.utils.PrefUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.activity.ActivityStack;

public class MessagePushDetailActivity extends BaseSwipeBackActivity<Presenter> implements
        MessagePushDetailView {
    @BindView(R.id.tv_about_content)
    TextView mTvAboutContent;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Both are null when the launching intent lacks the extra.
     */
    private String messageId, messageContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_push_detail;
    }

    @Override
    protected void initInjector() {
        // 依赖注入
        messageId = getIntent().getStringExtra("message_id");
        messageContent = getIntent().getStringExtra("message_content");
        // The module receives messageId, so the extras must be read before the component is built.
        MessagePushDetailComponentImpl.builder()
                .setDataModule(new MessagePushModule(this, messageId))
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        setupToolbarRes(mToolbar, true, R.string.tv_mine_message_push);
        // Null or empty content leaves the layout's default text in place.
        if (!TextUtils.isEmpty(messageContent)) {
            mTvAboutContent.setText(messageContent);
        }
    }


    @Override
    protected void loadData(boolean refreshing) {
        presenter.loadData(refreshing);
    }


    /**
     * 显示详情
     */
    @Override
    public void showDetail(MessagePushDetailInfo messagePushDetailInfo) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow runs the same back logic as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        finish();
        // Checked after finish; when HomeActivity is absent from the stack, the home screen is
        // opened with the token saved in PrefUtils.
        if (!ActivityStack.getInstance().hasActivityOfClass(HomeActivity.class)) {
            UIHelper.backToHome(this, PrefUtils.getString("token"));
        }
        super.onBackPressed();
    }
}
