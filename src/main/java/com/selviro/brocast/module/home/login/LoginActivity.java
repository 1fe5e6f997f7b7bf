package com.selviro.brocast.module.home.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.UserDateInfo;
import com.selviro.brocast.component.LoginActivityComponent;
import com.selviro.brocast.di.module.LoginModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.PhoneUtils;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.PrefUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.InputMethodLayout;

import java.util.concurrent.atomic.AtomicBoolean;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.iv_login_logo)
    ImageView mIvLoginLogo;
    @BindView(R.id.et_login_phone)
    EditText mEtLoginPhone;
    @BindView(R.id.et_login_identifying_code)
    EditText mEtLoginIdentifyingCode;
    @BindView(R.id.btn_login_identifying_code)
    Button mBtnLoginIdentifyingCode;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.btn_login_protocol)
    ToggleButton mBtnLoginProtocol;
    @BindView(R.id.tv_login_protocol)
    TextView mTvLoginProtocol;
    @BindView(R.id.btn_login_next)
    Button mBtnLoginNext;
    @BindView(R.id.tv_login_anonymous)
    TextView mTvLoginAnonymous;
    @BindView(R.id.rv_login_logo)
    InputMethodLayout mRvLoginLogo;

    private String phone;
    private CodeCountDownTimer codeTimer;
    private String identifyingCode;

    //协议按钮标志
    private boolean protocolAgreed = true;
    private AtomicBoolean pendingFlag;
    private boolean loading;
    private String finishState;
    private int mustComplete;
    private boolean toHome = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onUserDateResult(UserDateInfo userDate) {
        PrefUtils.putString("type_date",userDate.getType_date());
        PrefUtils.putString("type_name",userDate.getType_name());
        PrefUtils.putString("type_code",userDate.getType_code());
        UIHelper.toHome(this, PrefStore.getToken());
        finish();
    }

    @Override
    protected void initInjector() {
        hideEmptyLayout();
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.get("isToHome") != null) {
            toHome = extras.getBoolean("isToHome", false);
        }

        LoginActivityComponent.newBuilder()
                .module(new LoginModule(this, ""))
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        if (!TextUtils.isEmpty(PrefStore.getLogo())) {
            ImageLoader.loadImage(this, PrefStore.getLogo(), mIvLoginLogo, ImageOptions.getOptions(1));
        } else {
            mIvLoginLogo.setImageResource(R.mipmap.ic_launcher);
        }
        codeTimer = new CodeCountDownTimer(60000, 1000);
        mBtnLoginNext.setSelected(false);
        mBtnLoginNext.setClickable(false);
        ViewUtils.setupClickView(mBtnLoginIdentifyingCode);
        mBtnLoginProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                protocolAgreed = isChecked;
                checkInput();
            }
        });
        mEtLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInput();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                checkInput();
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });
        mEtLoginIdentifyingCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInput();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                checkInput();
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });
        setLoading(true);
    }

    @Override
    protected void loadData(boolean isRefreshData) {

    }

    // Enables the next button only when phone and code are filled in and the protocol is agreed
    private void checkInput() {
        phone = mEtLoginPhone.getText().toString().trim();
        identifyingCode = mEtLoginIdentifyingCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(identifyingCode) || !protocolAgreed) {
            mBtnLoginNext.setSelected(false);
            mBtnLoginNext.setClickable(false);
        } else {
            mBtnLoginNext.setSelected(true);
            mBtnLoginNext.setClickable(true);
        }
    }

    @Override
    public void onLoginResult(LoginInfo loginInfo) {
        if (loginInfo != null) {
            PrefStore.saveLoginInfo(loginInfo);
            finishState = loginInfo.getIsfinish();
            mustComplete = loginInfo.getMust_to_complete();
            String is_anonymous = loginInfo.getIs_anonymous();
            String token = PrefStore.getToken();
            PrefUtils.putString("token", token);
            PrefUtils.putInt("must_to_complete", mustComplete);
            PrefUtils.putString("is_anonymous", is_anonymous);
            if( loginInfo.getUser_date() == null || TextUtils.isEmpty(loginInfo.getUser_date().getType_date())
                    || TextUtils.isEmpty(loginInfo.getUser_date().getType_code())
                    || TextUtils.isEmpty(loginInfo.getUser_date().getType_name())){
            }else{
                PrefUtils.putString("type_date",loginInfo.getUser_date().getType_date());
                PrefUtils.putString("type_name",loginInfo.getUser_date().getType_name());
                PrefUtils.putString("type_code",loginInfo.getUser_date().getType_code());
            }
            if (toHome) {
                String type_date = PrefUtils.getString("type_date");
                String type_name = PrefUtils.getString("type_name");
                String type_code = PrefUtils.getString("type_code");
                Log.e("pregnanting3",type_date+"-"+type_name+"-"+type_code);
                if( TextUtils.isEmpty(type_date) || TextUtils.isEmpty(type_name) || TextUtils.isEmpty(type_code)){
                    UIHelper.toHome(this, PrefStore.getToken());
                    finish();
                }else{
                    clearParams();
                    params.put("type_date",type_date);
                    params.put("type_code",type_code);
                    params.put("type_name",type_name);
                    presenter.request(0,params);
                }

            } else {
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }

        }
    }

    @Override
    public void onCommonResult(CommonInfo commonInfo) {
        codeTimer.start();
    }

    @OnClick({R.id.iv_login_logo, R.id.et_login_phone, R.id.et_login_identifying_code,
            R.id.btn_login_identifying_code, R.id.btn_login_protocol, R.id.btn_login_next,
            R.id.tv_login_anonymous})
    public void onClick(View view) {
        switch (view.getId()) {
            // 获取验证码
            case R.id.btn_login_identifying_code:
                if (PhoneUtils.isValidPhone(phone)) {
                    presenter.requestCode(phone);
                }
                break;
            // 登录
            case R.id.btn_login_next:
                if (PhoneUtils.isValidPhone(phone)) {
                    presenter.login(phone, identifyingCode);
                }
                break;
            // 匿名登录
            case R.id.tv_login_anonymous:
                presenter.loginAnonymously();
                break;
            default:
                break;
        }

    }

    protected void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    protected void onDestroy() {
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 计时器
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mBtnLoginIdentifyingCode.setText(R.string.tv_btn_login_identifying_code);
            mBtnLoginIdentifyingCode.setClickable(true);
            mBtnLoginIdentifyingCode.setSelected(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mBtnLoginIdentifyingCode.setSelected(false);
            mBtnLoginIdentifyingCode.setClickable(false);
            mBtnLoginIdentifyingCode.setText((millisUntilFinished / 1000) + "S");
        }
    }
}
