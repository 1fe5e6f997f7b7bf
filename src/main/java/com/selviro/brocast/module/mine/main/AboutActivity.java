/*
 * Shows the about page. initInjector builds the component with a module wrapping this activity,
 * loadData hands the refresh flag to the presenter, and showAbout renders the about_us text as
 * rich text.
 */
package com.selviro.brocast.module.mine.main;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.AboutInfo;
import com.selviro.brocast.component.AboutComponentImpl;
import com.selviro.brocast.di.module.AboutModule;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.utils.RichTextHelper;
import com.selviro.brocast.utils.xrichtext.XRichText;

public class AboutActivity extends BaseSwipeBackActivity<RequestPresenter> implements AboutView {

    @BindView(R.id.tv_about_content)
    XRichText mTvAboutContent;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initInjector() {
        AboutComponentImpl
                .builder()
                .aboutModule(new AboutModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        setupToolbarRes(mToolbar, true, R.string.tv_mine_about);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        presenter.loadData(isRefresh);
    }

    @Override
    public void showAbout(AboutInfo aboutInfo) {
        // Null info or an empty about_us leaves the content view untouched, so a blank result
        // draws nothing rather than clearing earlier text.
        if(null != aboutInfo){
            String aboutUs=aboutInfo.getAbout_us();
            if(!TextUtils.isEmpty(aboutUs)){
                RichTextHelper.loadRichText(this,mTvAboutContent,aboutUs);
            }
        }
    }
}
