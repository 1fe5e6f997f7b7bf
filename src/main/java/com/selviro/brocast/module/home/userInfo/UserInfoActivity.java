/*
 * Profile-editing screen: it seeds nickname, sex, intro, region, phone and avatar from the stored
 * LoginInfo, lets the user change them, and submits them all as one parameter map. The region list
 * is fetched on first use, split into parallel province and city lists, and fed to a wheel picker
 * whose selection writes the ids back. An avatar pick arrives in onActivityResult and is posted to
 * a handler that base64-encodes and uploads it; the returned image id becomes the avatar sent on
 * submit. Phone changes go through a separate screen whose result replaces the mobile field. When
 * opened with must_to_complete set to 1, back asks for confirmation and a successful submit goes
 * to the home screen instead of returning.
 */
package com.selviro.brocast.module.home.userInfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.CityListInfo;
import com.selviro.brocast.api.bean.CommonCityListKeyIonfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.PerfectInfo;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.api.bean.UserExtendFieldsInfo;
import com.selviro.brocast.component.UserInfoComponent;
import com.selviro.brocast.di.module.UserInfoModule;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.DialogUtils;
import com.selviro.brocast.utils.KeyboardUtils;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.PrefUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.utils.image.ImageUtil;
import com.selviro.brocast.utils.wheelView.OptionsPicker;
import com.selviro.brocast.widget.CircleImageView;
import com.selviro.brocast.widget.EmptyLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完善用户资料
 */
public class UserInfoActivity extends BaseSwipeBackActivity<UserInfoPresenter> implements UserInfoView, OptionsPicker.OnOptionsSelectListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_userhead)
    CircleImageView mIvUserhead;
    @BindView(R.id.rv_userinfo_userhead)
    RelativeLayout mRvUserinfoUserhead;
    @BindView(R.id.et_userinfo_name)
    TextView mEtUserinfoName;
    @BindView(R.id.rv_userinfo_name)
    RelativeLayout mRvUserinfoName;
    @BindView(R.id.rb_man)
    RadioButton mRbMan;
    @BindView(R.id.rb_woman)
    RadioButton mRbWoman;
    @BindView(R.id.sex_rg)
    RadioGroup mSexRg;
    @BindView(R.id.tv_userinfo_place)
    TextView mTvUserinfoPlace;
    @BindView(R.id.rv_userinfo_place)
    RelativeLayout mRvUserinfoPlace;
    @BindView(R.id.et_release_content)
    EditText mEtReleaseContent;
    @BindView(R.id.tv_userinfo_phone)
    TextView mTvUserinfoPhone;
    @BindView(R.id.rv_userinfo_phone)
    RelativeLayout mRvUserinfoPhone;
    @BindView(R.id.btn_userinfo_submit)
    Button mBtnUserinfoSubmit;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;

    /**
     * Stored login profile read in initInjector; when it is null the fields below keep their
     * defaults.
     */
    private LoginInfo loginInfo;
    private String userId = "";
    private String avatar = "";
    private String nickname = "";
    /**
     * Sex code sent on submit: "0" for the man button, "1" for the woman button.
     */
    private String sex = "0";
    private String provinceId = "";
    private String cityId = "";
    private String province = "";
    private String city = "";
    private String intro = "";
    /**
     * Number shown in the phone row and sent on submit; replaced when the phone-change screen
     * returns a result.
     */
    private String mobile;
    /**
     * 1 marks a forced-completion visit; any other value, including the default 0, means an
     * ordinary edit.
     */
    private int mustComplete;
    /**
     * Images last returned by the picker, handed back to the picker when it is reopened.
     */
    private ArrayList<com.lzy.imagepicker.bean.ImageItem> selectedImages = null;
    protected String imagePath;
    /**
     * Parallel lists: cityList.get(i) holds the cities of provinceList.get(i), and onOptionsSelect
     * relies on this when it indexes both with the same province index.
     */
    private ArrayList<Object> provinceList = new ArrayList<Object>();
    private ArrayList<ArrayList<Object>> cityList = new ArrayList<ArrayList<Object>>();


    private boolean pendingSubmit;

    /**
     * The handler belongs to the thread that built the activity, so the encode and upload run in a
     * later pass of that thread's message loop rather than inside onActivityResult.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 0) {
                ArrayList<com.lzy.imagepicker.bean.ImageItem> imgItemList = (ArrayList<com.lzy.imagepicker.bean.ImageItem>) msg.obj;
                // msg.obj is the same list object as selectedImages, so encoding has to happen
                // before the clear below or it would read an empty list.
                imagePath = ImageUtil.encodeImagesToBase64(UserInfoActivity.this, imgItemList);
                if (!selectedImages.isEmpty() && selectedImages.size() != 0) {
                    selectedImages.clear();
                }
                clearParams();
                ((UserInfoPresenter) presenter).uploadImage(!TextUtils.isEmpty(loginInfo.getUser_id()) ? loginInfo.getUser_id() : "", imagePath);
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void initInjector() {
        Bundle extras = getIntent().getExtras();
        // The flag is read only when the extra exists; otherwise mustComplete stays 0.
        if (extras != null && extras.get("must_to_complete") != null) {
            this.mustComplete = extras.getInt("must_to_complete", 0);
        }
        loginInfo = net.nashlegend.anypref.AnyPref.get(LoginInfo.class, "LoginInfo");
        UserInfoComponent.builder().userInfoModule(new UserInfoModule(this)).build().inject(this);
    }

    @Override
    protected void initViews() {
        hideEmptyLayout();
        ViewUtils.setupClickView(mBtnUserinfoSubmit);
        setupToolbarRes(mToolbar, true, R.string.tools_common_user_info);
        configSquareImagePicker(page);
        // Without a stored profile every field keeps its default and the place row shows just "-".
        if (loginInfo != null) {
            userId = loginInfo.getUser_id();
            mobile = loginInfo.getMobile();
            avatar = loginInfo.getAvatar();
            mTvUserinfoPhone.setText(!TextUtils.isEmpty(loginInfo.getMobile()) ? loginInfo.getMobile() : "");
            ImageLoader.loadImage(this, loginInfo.getAvatar_url(), mIvUserhead, ImageOptions.getOptions(0));
            mEtUserinfoName.setText(!TextUtils.isEmpty(loginInfo.getNickname()) ? loginInfo.getNickname() : "");
            // An empty sex leaves both buttons unchecked and sex at "0"; "0" checks the man button
            // and any other value checks the woman button.
            if (!TextUtils.isEmpty(loginInfo.getUsersex())) {
                if (loginInfo.getUsersex().equals("0")) {
                    sex = "0";
                    mRbMan.setChecked(true);
                } else {
                    sex = "1";
                    mRbWoman.setChecked(true);
                }
            }
            // Attached after the initial setChecked calls, so those calls don't pass through it;
            // ids other than the two buttons leave sex unchanged.
            mSexRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (mRbMan.getId() == i) {
                        sex = "0";
                    }
                    if (mRbWoman.getId() == i) {
                        sex = "1";
                    }
                }
            });
            mEtReleaseContent.setText(loginInfo.getIntro());
            // The ids are what submit sends; the names only feed the place text.
            provinceId = loginInfo.getProvince_id();
            cityId = loginInfo.getCity_id();
            this.province = loginInfo.getProvince();
            this.city = loginInfo.getCity();
        }
        // Province and city names are joined with a dash, so "P" and "C" give "P-C".
        mTvUserinfoPlace.setText(this.province + "-" + this.city);

        KeyboardUtils.hideKeyboard(this, mEtReleaseContent);
    }

    @Override
    protected void loadData(boolean pullToRefresh) {

    }


    @Override
    public void onBackPressed() {
        // In forced-completion mode the screen closes only after the exit dialog's button is
        // clicked.
        if (1 == mustComplete) {
            DialogUtils.showExitDialog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    UserInfoActivity.this.finish();
                }
            });
        } else {
            finish();
        }
    }


    @OnClick({2131689925, 2131689969, 2131689971, 2131689974, 2131689780, 2131689976, 2131689947})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rv_userinfo_place:
                KeyboardUtils.hideKeyboard(this, mEtReleaseContent);
                // The region list is fetched only while the lists are empty; showCityList opens
                // the picker when it arrives, and later taps reuse the filled lists.
                if (provinceList == null || provinceList.size() == 0) {
                    presenter.loadCityList();
                } else {
                    showCityPicker();
                }
                break;
            case R.id.rv_userinfo_phone:
                // Opens the confirmation step with the current number; a new number comes back
                // through onActivityResult.
                UIHelper.toReplaceMobilePhone(this, false, this.mobile, "");
                break;
            case R.id.btn_userinfo_submit:
                clearParams();
                // The nickname is read from the text view here, so a value set in the name dialog
                // is what gets sent.
                nickname = mEtUserinfoName.getText().toString().trim();
                intro = mEtReleaseContent.getText().toString().trim();
                params.put("mobile", this.mobile);
                params.put("user_id", this.userId);
                params.put("avatar", this.avatar);
                params.put("intro", "" + intro);
                params.put("nickname", nickname);
                params.put("usersex", this.sex);
                // province and city carry region ids, not the displayed names.
                params.put("province", this.provinceId);
                params.put("city", this.cityId);
                ((UserInfoPresenter) this.presenter).submitPerfectInfo(params);
                break;
            case R.id.rv_userinfo_userhead:
                // The current selection is passed to the picker; the result returns through
                // onActivityResult.
                UIHelper.toImagePicker(UserInfoActivity.this, selectedImages);
                break;
            case R.id.rv_userinfo_name://用户昵称编辑
                // A fresh EditText is built for each dialog; it is final because the dialog's
                // click listener reads it.
                final EditText nameInput = new EditText(this);
                DialogUtils.showEditDialog(this, nameInput, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        UserInfoActivity.this.nickname = nameInput.getText().toString();
                        mEtUserinfoName.setText(nickname);
                    }
                });
                break;
        }
    }

    @Override
    public void showCityList(CityListInfo cityListInfo) {
        // Skips a null reply and any reply after the lists are filled, so a repeated load adds no
        // duplicate entries.
        if (cityListInfo != null && provinceList.isEmpty()) {
            Gson gson = new Gson();
            // city_list is turned back into JSON so its entries can be looked up by province
            // region id with org.json.
            String countriesJson = gson.toJson(cityListInfo.getCity_list());
            JSONObject countriesObj = null;
            //先做一下解析
            try {
                countriesObj = new JSONObject(countriesJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Provinces are appended, not replaced. The empty-list check above keeps this from
            // running on already filled lists.
            for (int j = 0; j < cityListInfo.getProvince_list().size(); j++) {
                provinceList.add(cityListInfo.getProvince_list().get(j));
                String code = cityListInfo.getProvince_list().get(j).getRegion_id();
                JSONArray countryJsonArray = null;
                ArrayList<Object> cityObj = new ArrayList<Object>();
                try {
                    // A province with no key in city_list throws here. The exception is printed
                    // and an empty city list is added for that province.
                    countryJsonArray = countriesObj.getJSONArray(code);
                    for (int jsonarayIndex = 0; jsonarayIndex < countryJsonArray.length(); jsonarayIndex++) {
                        JSONObject countryJsonObj = countryJsonArray.getJSONObject(jsonarayIndex);
                        StringBuffer cityName = new StringBuffer(countryJsonObj.getString("region_name"));
                        StringBuffer cityCode = new StringBuffer(countryJsonObj.getString("region_id"));
                        CommonCityListKeyIonfo c = new CommonCityListKeyIonfo();
                        c.setRegion_id(cityCode.toString());
                        c.setRegion_name(cityName.toString());
                        cityObj.add(c);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                cityList.add(cityObj);
            }
            // Opens the picker as soon as the lists are filled, completing the tap that triggered
            // the load.
            showCityPicker();
        }
    }

    @Override
    public void showPerfectInfo(PerfectInfo perfectInfo) {
        // A null reply does nothing and the screen stays open.
        if (perfectInfo != null) {
            if (1 == mustComplete) {
                // Clears the stored forced-completion flag before leaving for the home screen with
                // the saved token.
                PrefUtils.putInt("must_to_complete", 0);
                UIHelper.toHome(this, PrefStore.getToken());
                finish();
            } else {
                // An ordinary edit returns RESULT_OK to the caller with an empty intent and slides
                // out to the right.
                setResult(RESULT_OK, new Intent());
                finish();
                this.overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
            }
        }
    }

    @Override
    public void showUploadImage(UploadImage uploadImage) {
        if (uploadImage != null) {
            // The uploaded image's id, not its URL, becomes the avatar sent on submit; the URL is
            // only used to show the image.
            avatar = uploadImage.getId();
            ImageLoader.loadImage(this, uploadImage.getUrl(), mIvUserhead, ImageOptions.getOptions(0));
        }
    }

    @Override
    public void showExtendFields(UserExtendFieldsInfo userExtendFieldsInfo) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow goes through onBackPressed, so the forced-completion dialog
        // applies to it too.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showCityPicker() {
        // A new picker is built on each call and shown at the bottom of the window that holds the
        // place text view.
        OptionsPicker cityPicker = new OptionsPicker(this);
        cityPicker.showAtLocation(mTvUserinfoPlace, Gravity.BOTTOM, 0, 0);
        cityPicker.setPicker(provinceList, cityList, true);
        cityPicker.setOnoptionsSelectListener(this);
        cityPicker.setCyclic(false);
    }

    @Override
    public void onOptionsSelect(int provinceIndex, int cityIndex, int countyIndex) {
        // Items that are not ProvinceListBean leave the previous selection unchanged, though the
        // place text is still rewritten.
        if (provinceList.get(provinceIndex) != null && provinceList.get(provinceIndex) instanceof CityListInfo.ProvinceListBean) {
            CityListInfo.ProvinceListBean provinceListBean = (CityListInfo.ProvinceListBean) provinceList.get(provinceIndex);
            this.provinceId = provinceListBean.getRegion_id();
            this.province = provinceListBean.getRegion_name();
            // A province with no cities of its own leaves the city empty.
            this.cityId = "";
            this.city = "";
            if (!cityList.get(provinceIndex).isEmpty()) {
                // cityIndex is used only when the province has cities; choosing a province whose
                // city list is empty shows "Name-".
                CommonCityListKeyIonfo cityListKeyIonfo = (CommonCityListKeyIonfo) cityList.get(provinceIndex).get(cityIndex);
                this.cityId = cityListKeyIonfo.getRegion_id();
                this.city = cityListKeyIonfo.getRegion_name();
            }
        }
        mTvUserinfoPlace.setText(this.province + "-" + this.city);
    }

    /**
     * 重写返回结果方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 with RESULT_OK carries the new number under "mobile" from the
        // phone-change screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0 && data != null) {
                mobile = data.getStringExtra("mobile");
                mTvUserinfoPhone.setText(mobile);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == UIHelper.REQUEST_CODE_IMAGE_PICKER) {
                selectedImages = (ArrayList<com.lzy.imagepicker.bean.ImageItem>) data.getSerializableExtra("extra_result_items");
                // Posts the list to messageHandler, which encodes and uploads it.
                messageHandler.sendMessage(messageHandler.obtainMessage(0, selectedImages));
            } else {
                // Any other request code or missing data only shows a toast.
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    protected void onDestroy() {
        if (messageHandler != null) {
            // Drops any queued upload message so encoding and upload don't run after the activity
            // is gone.
            messageHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
