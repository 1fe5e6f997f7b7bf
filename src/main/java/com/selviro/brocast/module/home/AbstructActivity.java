/*
 * Shows a two-page, non-looping guide pager whose page images are found by name among the mipmap
 * resources, and shows a start background only while the second page is selected. Tapping the
 * start view stores the first-launch flag as false. It then opens login when no token is stored,
 * or home with the stored token, and closes itself.
 */
package com.selviro.brocast.module.home;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.selviro.brocast.R;
import com.selviro.brocast.banner.ResourceBannerHolder;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.utils.PrefUtils;
import com.selviro.brocast.utils.ReflectUtil;
import com.selviro.brocast.utils.UIHelper;

import java.util.ArrayList;

public class AbstructActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.start_bg)
    ImageView startBg;
    /**
     * Drawable ids of the guide pages, in page order; loadGuideBackgrounds fills this list before
     * setPages reads it.
     */
    private ArrayList<Integer> guideBgIds = new ArrayList<>();

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        loadGuideBackgrounds();
        // With looping off, the pager stops at the last of the two pages instead of wrapping back
        // to the first.
        mConvenientBanner.setCanLoop(false);
        mConvenientBanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {

            @Override
            public ResourceBannerHolder createHolder() {
                return new ResourceBannerHolder();
            }
        }, guideBgIds)
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                //监听翻页事件
                .setOnPageChangeListener(this)
        ;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_abstruct;
    }

    private void loadGuideBackgrounds() {
        for (int i = 0; i < 2; i++) {
            // Builds the names guid_itembg_0 and guid_itembg_1 and reads each static int from
            // R.mipmap by reflection, so the drawables must keep exactly these names.
            int id = ReflectUtil.getStaticIntField("guid_itembg_" + i, R.mipmap.class);
            guideBgIds.add(id);
        }
    }

    @Override
    protected void loadData(boolean isLoadMore) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.d("Slider Demo", "Page Changed: " + position);
        // With two pages, position 1 is the last one, so the start background appears on the final
        // page and hides again when the user swipes back.
        if (position == 1) {
            startBg.setVisibility(View.VISIBLE);
        } else {
            startBg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @OnClick(R.id.startTv)
    public void onClick() {
        // Clears the isFirst preference before routing. An empty or missing token sends the user
        // to login; otherwise home receives the stored token.
        PrefUtils.putBoolean("isFirst", false);
        String token = PrefUtils.getString("token");
        if (TextUtils.isEmpty(token)) {
            UIHelper.toLogin(this, true);
        } else {
            UIHelper.toHome(this, token);
        }
        // Finishing takes the guide off the back stack, so pressing back from login or home does
        // not return here.
        finish();
    }
}
