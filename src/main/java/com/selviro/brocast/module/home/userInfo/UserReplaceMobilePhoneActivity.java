/*
 * Phone-number change screen with two modes chosen by the "isrefresh" extra. In confirm mode it
 * shows the current number, sends a code to that number and checks the typed code with verifyCode;
 * showVerifyError then opens a second instance in refresh mode. In refresh mode the user types a
 * new number, gets a code for it and submits both with replaceMobile; onMobileChanged stores the
 * number and returns it under "mobile". The confirm instance forwards that result to its own
 * caller and closes. A 60-second countdown locks the send-code button after each code is sent.
 */
package com.selviro.brocast.module.home.userInfo;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.component.UserReplacePhoneComponent;
import com.selviro.brocast.di.module.UserReplaceMobilePhoneModule;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.utils.KeyboardUtils;
import com.selviro.brocast.utils.PhoneUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.widget.EmptyLayout;

/**
 * 重置手机号码
 */
public class UserReplaceMobilePhoneActivity extends BaseSwipeBackActivity<ReplaceMobilePresenter> implements ReplaceMobileView {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_replace_mobile_phone)
    RelativeLayout mRvReplaceMobilePhone;
    @BindView(R.id.tv_replace_mobile_phone)
    TextView mTvReplaceMobilePhone;
    @BindView(R.id.edt_replace_mobile_phone)
    EditText mEdtReplaceMobilePhone;
    @BindView(R.id.rv_replace_new_mobile_phone)
    RelativeLayout mRvReplaceNewMobilePhone;
    @BindView(R.id.edt_replace_code)
    EditText mEdtReplaceCode;
    @BindView(R.id.btn_replace_identifying_code)
    Button mBtnReplaceIdentifyingCode;
    @BindView(R.id.btn_userinfo_submit)
    Button mBtnUserinfoSubmit;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;

    /**
     * True shows the new-number input instead of the current number.
     */
    private boolean isRefreshMode = false;
    /**
     * Number the code is sent to and submitted with; in refresh mode it is overwritten from the
     * input on each click.
     */
    private String mobile;
    private String mobileCode;
    /**
     * Created in initViews, so onCodeSent must not arrive before that; set to null in finish().
     */
    private ButtonCountDownTimer countDownTimer;


    @Override
    public void onCodeSent(CommonInfo commonInfo) {
        // Starts the 60-second lock on the send-code button.
        countDownTimer.start();
    }

    @Override
    public void showVerifyError(CommonInfo commonInfo) {
        // Opens the new-number step with no number or code; its RESULT_OK comes back to
        // onActivityResult below.
        UIHelper.toReplaceMobilePhone(this, true, "", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refresh-mode screen returns the new number; it is handed on to this screen's caller.
        if (resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onMobileChanged(CommonInfo commonInfo) {
        // The stored number is updated only when a login profile exists.
        LoginInfo loginInfo = net.nashlegend.anypref.AnyPref.get(LoginInfo.class, "LoginInfo");
        if (loginInfo != null) {
            net.nashlegend.anypref.AnyPref.getPrefs(LoginInfo.class).putString("mobile", mobile);
        }
        Intent mIntent = new Intent();
        // UserInfoActivity reads this extra to update its phone row.
        mIntent.putExtra("mobile", mobile);
        setResult(RESULT_OK, mIntent);
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_replace_mobile_phone;
    }

    @Override
    protected void initInjector() {
        this.isRefreshMode = getIntent().getBooleanExtra("isrefresh", false);
        this.mobile = getIntent().getStringExtra("mobile");
        this.mobileCode = getIntent().getStringExtra("mobile_code");
        // The module receives the number and code taken from the intent.
        UserReplacePhoneComponent.builder().userReplaceMobilePhoneModule(new UserReplaceMobilePhoneModule(this,this.mobile,this.mobileCode)).build().inject(this);
    }

    @Override
    protected void initViews() {
        hideEmptyLayout();
        ViewUtils.setupClickView(mBtnReplaceIdentifyingCode);
        ViewUtils.setupClickView(mBtnUserinfoSubmit);
        mEmptyLayout.setVisibility(View.GONE);
        setupToolbarRes(mToolbar, true, isRefreshMode?R.string.tools_common_user_rmp:R.string.tools_common_user_confirmation_mobile);
        // Counts down 60000 ms in 1000 ms steps.
        countDownTimer = new ButtonCountDownTimer(60000, 1000);
        mTvReplaceMobilePhone.setText(this.mobile);
        // Only one of the two rows is shown, matching the mode.
        if (isRefreshMode) {
            mRvReplaceMobilePhone.setVisibility(View.GONE);
            mRvReplaceNewMobilePhone.setVisibility(View.VISIBLE);
        } else {
            mRvReplaceMobilePhone.setVisibility(View.VISIBLE);
            mRvReplaceNewMobilePhone.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData(boolean pullToRefresh) {

    }

    @OnClick({2131689942, 2131689941, 2131689944, 2131689943, 2131689945, 2131689946, 2131689947, 2131690247})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_replace_identifying_code:
                // In refresh mode an invalid typed number makes the tap do nothing; confirm mode
                // sends to the number from the intent.
                if (isRefreshMode) {
                    mobile = mEdtReplaceMobilePhone.getText().toString().trim();
                    if (!PhoneUtils.isValidPhone(this.mobile)) {
                        return;
                    }
                }
                presenter.sendCode(mobile);
                break;
            case R.id.btn_userinfo_submit:
                if (isRefreshMode) {
                    mobile = mEdtReplaceMobilePhone.getText().toString().trim();
                    if (!PhoneUtils.isValidPhone(this.mobile)) {
                        return;
                    }
                }
                // Refresh mode submits the number and code together; confirm mode only checks the
                // code against the current number.
                mobileCode = mEdtReplaceCode.getText().toString().trim();
                if (isRefreshMode) {
                    presenter.replaceMobile(mobile, mobileCode);
                } else {
                    presenter.verifyCode(mobile, mobileCode);
                }
                break;
        }
    }


    class ButtonCountDownTimer extends CountDownTimer {

        public ButtonCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables the button once the countdown ends or finish()
            // forces the reset.
            mBtnReplaceIdentifyingCode.setText(R.string.tv_btn_login_identifying_code);
            mBtnReplaceIdentifyingCode.setClickable(true);
            mBtnReplaceIdentifyingCode.setSelected(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mBtnReplaceIdentifyingCode.setSelected(false);
            mBtnReplaceIdentifyingCode.setClickable(false);
            // Shows whole seconds left, so 59400 ms remaining gives "59S".
            mBtnReplaceIdentifyingCode.setText((millisUntilFinished / 1000) + "S");
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Cancels the timer and calls onFinish directly so the button is reset; setting it to null
        // makes onDestroy skip it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
        KeyboardUtils.hideKeyboard(this, mEdtReplaceMobilePhone);
        // Called right after finish() so it replaces the default exit animation.
        this.overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            // Stops the ticks if the activity is destroyed without going through finish().
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
