/*
 * Hosts the points-mall screen: a header with the stored points count and points name, and three
 * tabbed pages for gift exchange, my points and exchange records in a ViewPager. loadData asks the
 * presenter for user info, and showUserInfo saves the result to PrefStore and redraws the header
 * from it. The rules button opens a dialog from cached rules text, or requests the text first;
 * showMoneyRules then caches it and opens the dialog. When a screen started with
 * REQUEST_CODE_INTEGRATION returns RESULT_OK, the activity waits half a second, moves to the
 * record tab and reloads the last two pages. The list callbacks of IntegrationView do nothing
 * here, because the goods list lives in IntegrationFragment.
 */
package com.selviro.brocast.module.mine.mall.main;

import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.ViewPagerImgAdapter;
import com.selviro.brocast.api.bean.IntegrationInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.MoneyRulesInfo;
import com.selviro.brocast.component.IntegrationActivityComponent;
import com.selviro.brocast.di.module.IntegrationModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.mine.mall.record.IntegrationRecordActivity;
import com.selviro.brocast.module.mine.mall.rule.IntegrationRuleActivity;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.PrefUtils;
import com.selviro.brocast.utils.RichTextHelper;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.utils.activity.ActivityStack;
import com.selviro.brocast.utils.xrichtext.XRichText;
import com.selviro.brocast.view.dialog.DialogBuilderHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 积分兑换主activity类
 * 礼品兑换，我的积分，兑换记录
 */
public class IntegrationActivity extends BaseActivity<RequestPresenter> implements View.OnClickListener, IntegrationView {

    @BindView(R.id.tv_integration)
    TextView mTvIntegration;
    /**
     * 积分数量
     */
    @BindView(R.id.tv_integration_integration)
    TextView mTvIntegrationIntegration;
    /**
     * 积分名称
     */
    @BindView(R.id.tv_integration_dp)
    TextView mTvIntegrationDp;
    @BindView(R.id.rv_integration)
    RelativeLayout mRvIntegration;
    /**
     * 工具栏
     */
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    /**
     * tab栏：礼品兑换，我的积分，兑换记录
     */
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    /**
     * Appbar栏布局
     */
    @BindView(R.id.appbar_bar)
    AppBarLayout mAppbarBar;
    /**
     * The app bar that ViewUtils.applyTheme styles in initViews, separate from mAppbarBar.
     */
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    /**
     * 页面切换的ViewPager
     */
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * 返回键
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * next按钮
     */
    @BindView(R.id.tv_next)
    TextView mTvNext;
    /**
     * 标题栏layout
     */
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;

    /**
     * Stays null until showMoneyRules gets a non-null result. While it is empty, each tap on
     * tv_next sends a new rules request instead of opening the dialog.
     */
    private String moneyRulesText;

    /**
     * tab栏的名称
     */
    private String[] tabTitles = new String[]{"礼品兑换",
            "我的积分", "兑换记录"};
    /**
     * tab栏的图标
     */
    private Integer[] tabIcons = new Integer[]{R.mipmap.ic_integration_gift_exchange,
            R.mipmap.ic_integration_detail,
            R.mipmap.ic_integration_exchange_record};

    /**
     * 这是dagger注入的加载ViewPager的adapter
     */
    @Inject
    ViewPagerImgAdapter pagerAdapter;
    /**
     * 第二个tab的页面
     */
    private IntegrationRuleActivity ruleFragment;
    /**
     * 第三个tab（兑换记录）的页面
     */
    private IntegrationRecordActivity recordFragment;
    /**
     * 初始化TABview的type
     * 0：礼品兑换，1：我的积分，2：兑换记录
     */
    private int initialTab;

    /**
     * IntegrationActivity_ViewBinding forwards clicks on these two views through a debouncing
     * listener. Any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_next})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Example: on the first tap moneyRulesText is null, so TYPE_MONEY_RULES is sent. The
            // result reaches showMoneyRules, which caches the text and opens the dialog. Later
            // taps open the dialog straight from the cache.
            case R.id.tv_next:
                // 积分规则
                if (!TextUtils.isEmpty(moneyRulesText)) {
                    showRulesDialog(moneyRulesText);
                } else {
                    ((RequestPresenter) presenter).request(IntegrationFragmentPresenter.TYPE_MONEY_RULES, null);
                }
                break;
        }
    }

    /**
     * 显示积分规则弹窗
     *
     * @param domain 规则内容
     */
    private void showRulesDialog(String domain) {
        //积分规则dialog
        final DialogBuilderHolder.DialogBuilder dialog = new DialogBuilderHolder.DialogBuilder(this)
                .setContentView(R.layout.dialog_integration_rule1);
        //点击关闭弹窗
        dialog.setOnClickListener(R.id.tv_delete_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //显示弹窗
        dialog.create().show();
        // The rich-text view is looked up after show() and filled through RichTextHelper. An empty
        // domain leaves it as the layout defines it.
        XRichText richText = (XRichText) dialog.getView(R.id.tv_integration_rules_content);
        if (!TextUtils.isEmpty(domain)) {
            RichTextHelper.loadRichText(IntegrationActivity.this, richText, domain);
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id that IntegrationActivity_ViewBinding requires, such as
        // tv_next and view_pager, or binding fails.
        return R.layout.activity_integration;
    }

    @Override
    protected void initInjector() {
        // Fills presenter and pagerAdapter. Both stay null until this runs, and initViews and
        // onClick depend on them.
        IntegrationActivityComponent.newBuilder()
                .module(new IntegrationModule(this))
                .build()
                .inject(this);

    }

    /**
     * The activity shows no list of its own, so these list callbacks are empty.
     */
    @Override
    public void showItems(List<IntegrationInfo> datum) {

    }

    @Override
    public void appendItems(List<IntegrationInfo> datum) {

    }

    @Override
    public void showLoadAbnormal() {

    }

    @Override
    public void showNoMoreData() {

    }

    /**
     * A null result is ignored, so the cache stays empty and the next tap requests again. A
     * non-null result is cached even when its text is empty, and the dialog then opens without
     * loading any text.
     */
    @Override
    public void showMoneyRules(MoneyRulesInfo result) {
        if (result != null) {
            this.moneyRulesText = result.getMoney_rules_text();
            showRulesDialog(moneyRulesText);
        }
    }

    /**
     * The whole LoginInfo is saved first because the count and name shown are read back from
     * PrefStore, not from result. Appending "" passes a String to setText whatever type PrefStore
     * returns.
     */
    @Override
    public void showUserInfo(LoginInfo result) {
        //保存登录信息
        PrefStore.saveLoginInfo(result);
        //显示
        mTvIntegrationIntegration.setText(PrefStore.getMoneyCount() + "");
        mTvIntegrationDp.setText(PrefStore.getMoneyName() + "");
    }

    /**
     * ViewPager定义和其他操作
     */
    @Override
    protected void initViews() {
        // Only an intent carrying "type" tints the count view. The same extra also picks the
        // starting tab below: for example, type 2 opens the record page, and an intent without it
        // opens page 0.
        if (getIntent().hasExtra("type")) {
            ViewUtils.applyThemeColor(mTvIntegrationIntegration);
        }
        initialTab = getIntent().getIntExtra("type", 0);
        //显示用户积分
        mTvIntegrationIntegration.setText(PrefStore.getMoneyCount() + "");
        //积分名称
        mTvIntegrationDp.setText(PrefStore.getMoneyName() + "");
        ViewUtils.applyTheme(mAppbarLayout);
        //设置ViewPager的adapter
        mViewPager.setAdapter(pagerAdapter);
        //tab栏与ViewPager关联
        mTabLayout.setupWithViewPager(mViewPager);
        //预加载页面数
        mViewPager.setOffscreenPageLimit(3);
        //获取频道得fragmentlist
        List<Fragment> mFragmentList = new ArrayList<>();
        //新建礼品兑换fragment
        IntegrationFragment fragment = new IntegrationFragment();
        // The record and rule pages are kept in fields so switchToRecordTab can reload them. The
        // gift page is held only by the list.
        recordFragment = new IntegrationRecordActivity();
        ruleFragment = new IntegrationRuleActivity();

        // Add order sets each page's index and must match tabTitles and tabIcons: 0 is gift
        // exchange, 1 is my points, 2 is exchange records.
        mFragmentList.add(fragment);
        mFragmentList.add(ruleFragment);
        mFragmentList.add(recordFragment);
        //设置页面、标题和图标
        pagerAdapter.setData(mFragmentList, tabTitles, tabIcons);

        //为每个tab设置自定义布局
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            // Each tab's default view is replaced with the adapter's view for the same index. A
            // null tab from getTabAt is skipped.
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            //设置每个tab的布局
            if (tab != null) {
                tab.setCustomView(pagerAdapter.getTabView(this, i));
            }
        }
        // The starting tab is selected last, once the pages and tab views are in place.
        mViewPager.setCurrentItem(initialTab);
    }

    /**
     * 接口刷新数据
     *
     * @param isRefresh
     */
    @Override
    protected void loadData(boolean isRefresh) {
        // isRefresh only sets hasData. The user-info request is the same either way, and its
        // result comes back through showUserInfo.
        hasData = isRefresh;
        //加载用户信息
        ((RequestPresenter) presenter).request(IntegrationFragmentPresenter.TYPE_USER_INFO, null);

    }

    /**
     * 刷新积分显示
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Redraws only the count from PrefStore, so any count saved since the last draw shows when
        // the screen returns. The name is not redrawn here.
        mTvIntegrationIntegration.setText(PrefStore.getMoneyCount() + "");
    }

    /**
     * 点击返回事件
     */
    @Override
    public void onBackPressed() {
        // Finishes first. Home is then opened through UIHelper, with the stored token, only when
        // ActivityStack reports no HomeActivity; after that the default back handling runs.
        finish();
        if (!ActivityStack.getInstance().hasActivityOfClass(HomeActivity.class)) {
            UIHelper.backToHome(this, PrefUtils.getString("token"));
        }
        super.onBackPressed();
    }

    /**
     * title返回事件
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button takes the same path as the back key, including the possible
        // return to home.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 切换到兑换记录tab并刷新后两个页面
     */
    Runnable switchToRecordTab = new Runnable() {
        @Override
        public void run() {
            // Requires ruleFragment and recordFragment to be set, which happens in initViews.
            // Index 2 is the record page.
            IntegrationActivity.this.mViewPager.setCurrentItem(2);
            // Both pages are reloaded with true. The gift page is not reloaded.
            ruleFragment.loadData(true);
            recordFragment.loadData(true);
        }
    };

    /**
     * activity返回事件
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UIHelper.REQUEST_CODE_INTEGRATION:
                    // The Handler is created on the thread running this callback and runs
                    // switchToRecordTab 500 ms later. Any other request code or result does
                    // nothing beyond super.
                    new Handler().postDelayed(switchToRecordTab, 500);
                    break;
            }
        }
    }
}
