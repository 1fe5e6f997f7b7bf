/*
 * Exchange form for one points-mall item. The intent supplies the id, name, unit price and getWay,
 * the quantity view recomputes the total, and a province-city picker plus contact fields complete
 * the request. Submitting sends code 0 with the form values to the presenter; tapping the place
 * row sends code 1 when no provinces are loaded, and showCityList then builds two parallel picker
 * lists and opens the picker. showExchangeInfo stores the new balance and returns RESULT_OK. When
 * getWay is "0", the place and contact rows are hidden and the province and city ids stay empty.
 */
package com.selviro.brocast.module.mine.mall.exchange;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.CityListInfo;
import com.selviro.brocast.api.bean.CommonCityListKeyIonfo;
import com.selviro.brocast.api.bean.IntegrationExchangeInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.component.IntegrationExchangeActivityComponent;
import com.selviro.brocast.di.module.IntegrationExchangeModule;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.utils.ColorSpanBuilder;
import com.selviro.brocast.utils.KeyboardUtils;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.utils.wheelView.OptionsPicker;
import com.selviro.brocast.widget.ClearEditText;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.QuantityView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntegrationExchangeActivity extends BaseSwipeBackActivity<RequestPresenter> implements
        IntegrationExchangeView, OptionsPicker.OnOptionsSelectListener, QuantityView.OnQuantityChangeListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_integration_account_money)
    TextView mTvIntegrationAccountMoney;
    @BindView(R.id.tv_integration_exchange_product)
    TextView mTvIntegrationExchangeProduct;
    @BindView(R.id.tv_integration_exchange_money)
    TextView mTvIntegrationExchangeMoney;
    @BindView(R.id.quantityView_default)
    QuantityView mQuantityViewDefault;
    @BindView(R.id.tv_userinfo_place)
    TextView mTvUserinfoPlace;
    @BindView(R.id.rv_userinfo_place)
    RelativeLayout mRvUserinfoPlace;
    @BindView(R.id.edt_integration_recipients)
    ClearEditText mEdtIntegrationRecipients;
    @BindView(R.id.rv_integration_recipients)
    RelativeLayout mRvIntegrationRecipients;
    @BindView(R.id.edt_integration_phone)
    ClearEditText mEdtIntegrationPhone;
    @BindView(R.id.rv_integration_phone)
    RelativeLayout mRvIntegrationPhone;
    @BindView(R.id.edt_integration_detail_address)
    ClearEditText mEdtIntegrationDetailAddress;
    @BindView(R.id.rv_integration_address)
    RelativeLayout mRvIntegrationAddress;
    @BindView(R.id.edtintegration_message)
    ClearEditText mEdtintegrationMessage;
    @BindView(R.id.bottom_nav)
    LinearLayout mBottomNav;
    @BindView(R.id.btn_integration_exchange_now)
    Button mBtnIntegrationExchangeNow;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    /**
     * Every form string defaults to empty, so a field that is never set is sent as "" rather than
     * null.
     */
    private String gid = "";
    private String goodsName = "";
    /**
     * Replaced on each quantity change; it stays at 1 if the quantity view never reports one.
     */
    private int exchangeCount = 1;
    private String money = "";
    private String price = "";
    private String provinceId = "";
    private String cityId = "";
    private String province = "";
    private String city = "";
    private String address = "";
    private String message = "";
    private String phone = "";
    private String recipients = "";
    private String getWay = "";
    // 省列表集合
    private ArrayList<Object> provinceItems = new ArrayList<>();
    // 市列表集合
    private ArrayList<ArrayList<Object>> cityItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integration_exchange;
    }

    @Override
    protected void initInjector() {
        gid = getIntent().getStringExtra("gid");
        goodsName = getIntent().getStringExtra("goods_name");
        // money and price both start as the price extra: price stays the unit price, while money
        // becomes the running total in onQuantityChanged.
        money = getIntent().getStringExtra("price");
        price = getIntent().getStringExtra("price");
        getWay = getIntent().getStringExtra("get_way");
        IntegrationExchangeActivityComponent.newBuilder().module(new IntegrationExchangeModule(this)).
                build().inject(this);
    }

    @Override
    protected void initViews() {
        hideEmptyLayout();
        ViewUtils.setupClickView(mBtnIntegrationExchangeNow);
        setupToolbarRes(mToolbar, true, R.string.tools_common_exchange);
        //商品名字
        mTvIntegrationExchangeProduct.setText(goodsName);
        //账户余额
        String MoneyName = PrefStore.getMoneyCount() + PrefStore.getMoneyName();
        mTvIntegrationAccountMoney.setText(MoneyName);
        mQuantityViewDefault.setOnQuantityChangeListener(this);
        //需要兑换
        mTvIntegrationExchangeMoney.setText(money + PrefStore.getMoneyName());
        //设置字体变色
        ColorSpanBuilder builder = new ColorSpanBuilder(this, MoneyName, PrefStore.getMoneyCount(), R.color.common_red).build();
        // Replaces the plain balance text set above with a spannable whose balance part is
        // common_red.
        mTvIntegrationAccountMoney.setText(builder.getSpannable());
        // getWay comes from the intent, so the intent must carry get_way or equals throws. Any
        // value other than "0" prefills place, phone and recipient from the login info and
        // PrefStore.
        if (getWay.equals("0")) {
            mRvIntegrationRecipients.setVisibility(View.GONE);
            mRvIntegrationPhone.setVisibility(View.GONE);
            mRvIntegrationAddress.setVisibility(View.GONE);
            mRvUserinfoPlace.setVisibility(View.GONE);
        } else {
            LoginInfo loginInfo = PrefStore.getLoginInfo();
            // toString is called on each login field, so all four must be non-null.
            province = loginInfo.getProvince().toString();
            provinceId = loginInfo.getProvince_id().toString();
            city = loginInfo.getCity().toString();
            cityId = loginInfo.getCity_id().toString();
            mTvUserinfoPlace.setText(province + "-" + city);
            phone = PrefStore.getMobile();
            recipients = PrefStore.getNickname();
            mEdtIntegrationRecipients.setText(recipients);
            mEdtIntegrationPhone.setText(phone);
        }
    }

    /**
     * Nothing is fetched up front; the city list is requested only when the place row is tapped.
     */
    @Override
    protected void loadData(boolean lazy) {

    }

    /**
     * The new balance goes back to PrefStore, where IntegrationDetailActivity reads it for its own
     * check, and RESULT_OK with an empty intent lets that screen close as well.
     */
    @Override
    public void showExchangeInfo(IntegrationExchangeInfo exchangeInfo) {
        PrefStore.setMoneyCount(exchangeInfo.getMoney_count() + "");
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showCityList(CityListInfo cityListInfo) {
        JSONArray jsonArray = null;
        JSONObject jsonObject = null;
        // The lists are built only once: the first non-null call fills provinceItems, and later
        // calls do nothing. city_list is converted by Gson into a JSONObject keyed by province
        // region_id, with each value an array of objects holding region_name and region_id.
        // cityItems.get(i) holds the cities of provinceItems.get(i). A province whose key is
        // missing or malformed gets an empty or partial list, because the JSONException is caught
        // inside the loop.
        if (cityListInfo != null && provinceItems.isEmpty()) {
            String cityList = new com.google.gson.Gson().toJson(cityListInfo.getCity_list());
            try {
                jsonObject = new JSONObject(cityList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            for (int i = 0; i < cityListInfo.getProvince_list().size(); i++) {
                provinceItems.add(cityListInfo.getProvince_list().get(i));
                String provinceList = cityListInfo.getProvince_list().get(i).getRegion_id();
                //第二级
                ArrayList<Object> cityList2 = new ArrayList<Object>();
                try {
                    jsonArray = jsonObject.getJSONArray(provinceList);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject inSideObject = jsonArray.getJSONObject(j);
                        String cityString = inSideObject.getString("region_name");
                        String cityKey = inSideObject.getString("region_id");
                        StringBuffer cityBuffet = new StringBuffer(cityString);
                        StringBuffer cityKeyBuffet = new StringBuffer(cityKey);
                        CommonCityListKeyIonfo commonCityListIonfo = new CommonCityListKeyIonfo();
                        commonCityListIonfo.setRegion_id(cityKeyBuffet.toString());
                        commonCityListIonfo.setRegion_name(cityBuffet.toString());
                        cityList2.add(commonCityListIonfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Added even after a caught exception, which keeps the city list index matched to
                // its province index.
                cityItems.add(cityList2);
            }
            // Opens the picker here, because the tap that requested the list returned without
            // showing one.
            showAddressPicker();
        }
    }

    @OnClick({R.id.rv_userinfo_place, R.id.btn_integration_exchange_now})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_integration_exchange_now:
                clearParams();
                address = "" + mEdtIntegrationDetailAddress.getText().toString().trim();
                message = "" + mEdtintegrationMessage.getText().toString().trim();
                phone = "" + mEdtIntegrationPhone.getText().toString().trim();
                recipients = "" + mEdtIntegrationRecipients.getText().toString().trim();
                // province and city carry the region ids, not the names shown on the label.
                params.put("gid", gid);
                params.put("exchange_count", exchangeCount);
                params.put("province", provinceId);
                params.put("city", cityId);
                params.put("address", address);
                params.put("contacts_mobile", phone);
                params.put("contacts_user", recipients);
                params.put("msg", message);
                // Request code 0 submits the exchange; code 1 below asks for the city list.
                presenter.request(0, params);
                break;
            case R.id.rv_userinfo_place:
                // Hides the keyboard for both free-text fields before the picker anchored at the
                // bottom appears.
                KeyboardUtils.hideKeyboard(this, mEdtIntegrationDetailAddress);
                KeyboardUtils.hideKeyboard(this, mEdtintegrationMessage);
                // With no provinces loaded, it requests the list and returns; showCityList opens
                // the picker once the list arrives.
                if (provinceItems == null || provinceItems.size() == 0) {
                    presenter.request(1, null);
                    return;
                }
                showAddressPicker();
                break;
        }

    }

    public void showAddressPicker() {
        // Shown at the bottom over the place label, then given the two parallel lists, this
        // activity as listener and non-cyclic wheels.
        OptionsPicker optionsPicker = new OptionsPicker(this);
        optionsPicker.showAtLocation(mTvUserinfoPlace, Gravity.BOTTOM, 0, 0);
        optionsPicker.setPicker(provinceItems, cityItems, true);
        optionsPicker.setOnoptionsSelectListener(this);
        optionsPicker.setCyclic(false);
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3) {
        if (provinceItems.get(option1) != null && provinceItems.get(option1) instanceof CityListInfo.ProvinceListBean) {
            CityListInfo.ProvinceListBean provinceIonfo = (CityListInfo.ProvinceListBean) provinceItems.get(option1);
            provinceId = provinceIonfo.getRegion_id();
            province = provinceIonfo.getRegion_name();
            cityId = "";
            city = "";
            if (!cityItems.get(option1).isEmpty()) {
                CommonCityListKeyIonfo cityListIonfo = (CommonCityListKeyIonfo) cityItems.get(option1).get(option2);
                cityId = cityListIonfo.getRegion_id();
                city = cityListIonfo.getRegion_name();
            }
            // The choice is also saved to the CityAnyInfo preferences, names and ids both.
            net.nashlegend.anypref.AnyPref.getPrefs("CityAnyInfo")
                    .putString("province", province)
                    .putString("provinceId", provinceId)
                    .putString("city", city)
                    .putString("cityId", cityId)
                    .commit();
        }
        // Runs even when the item is not a ProvinceListBean, in which case the label shows the
        // previous province and city.
        mTvUserinfoPlace.setText(province + "-" + city);
    }

    @Override
    public void onQuantityChanged(int oldQuantity, int newQuantity, boolean programmatically) {
        exchangeCount = newQuantity;
        // price must be an integer string for Integer.parseInt. Example: a price of "30" and a
        // quantity of 3 give money "90"; with a stored balance of "50" the compare is negative and
        // a toast warns, but exchangeCount is still 3 and the submit button stays active.
        int unitPrice = Integer.parseInt(price);
        int count = unitPrice * newQuantity;
        money = String.valueOf(count);
        mTvIntegrationExchangeMoney.setText(money + PrefStore.getMoneyName());
        double balance = Double.parseDouble(PrefStore.getMoneyCount());
        double cost = Double.parseDouble(money);
        int compareResult = Double.compare(balance, cost);
        if (compareResult < 0) {
            ToastUtils.showResId(R.string.toast_integration_price);
        }
    }

    public void hideLoading3() {

    }
}
