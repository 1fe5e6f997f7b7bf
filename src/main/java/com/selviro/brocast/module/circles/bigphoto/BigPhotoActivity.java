/*
 * Shows a swipeable pager of CirclesInfo photos passed in through the intent, starting at a given
 * index, with an index/count label and a save button. The intent list goes into BigPhotoModule
 * during injection, the presenter's loadData later hands the items back through showItems, and the
 * adapter then fills the pager. Page changes update currentIndex, which the save click reads once
 * storage permissions are granted; a finished save marks the photo downloaded and passes it to the
 * presenter to persist.
 */
package com.selviro.brocast.module.circles.bigphoto;

import android.Manifest;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dl7.drag.DragSlopLayout;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.PhotoPagerAdapter;
import com.selviro.brocast.api.bean.CirclesInfo;
import com.selviro.brocast.component.BigPhotoComponentImpl;
import com.selviro.brocast.di.module.BigPhotoModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.base.ItemPresenter;
import com.selviro.brocast.module.base.LoadMoreView;
import com.selviro.brocast.utils.ImageSaver;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.widget.BigPhotoViewPager;

import java.util.List;

import javax.inject.Inject;

public class BigPhotoActivity extends BaseActivity<ItemPresenter> implements LoadMoreView<List<CirclesInfo>> {
    @Inject
    PhotoPagerAdapter adapter;
    private List<CirclesInfo> photos;
    private int startIndex;

    private RxPermissions permissions;
    private boolean isSaved = false;
    private int currentIndex;

    @BindView(R.id.vp_photo)
    BigPhotoViewPager mVpPhoto;
    @BindView(R.id.tv_save_pic)
    TextView mTvSavePic;
    @BindView(R.id.tv_index)
    TextView mTvIndex;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.ll_layout)
    RelativeLayout mLlLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.drag_layout)
    DragSlopLayout mDragLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_set;
    }

    @Override
    protected void initInjector() {
        // The photo list must be read before the component is built, because BigPhotoModule
        // receives it; a missing index extra falls back to 0.
        photos = getIntent().getParcelableArrayListExtra("BigPhotoKey");
        startIndex = getIntent().getIntExtra("PhotoIndexKey", 0);
        BigPhotoComponentImpl.builder().applicationComponent(getAppComponent()).bigPhotoModule(new BigPhotoModule(this, photos)).build().inject(this);
    }

    @Override
    protected void initViews() {
        setupToolbarTitle(mToolbar, true, "");
        // The label is one-based: startIndex 2 shows "3".
        mTvIndex.setText(startIndex + 1 + "");
        if (photos != null) {
            // With five photos the counter reads "/5"; with no list only "/" is shown.
            mTvCount.setText("/" + photos.size());
        } else {
            mTvCount.setText("/");
        }
        mVpPhoto.setAdapter(adapter);
        if (photos != null) {
            // A limit equal to the list size keeps every page of the list alive off screen.
            mVpPhoto.setOffscreenPageLimit(photos.size());
        } else {
            mVpPhoto.setOffscreenPageLimit(0);
        }
        mVpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // currentIndex is the page the save button acts on, and the label follows the
                // downloaded flag of that page.
                currentIndex = position;
                mTvIndex.setText((currentIndex + 1) + "");
                if (adapter.isDownloaded(position)) {
                    mTvSavePic.setText("已保存");
                } else {
                    mTvSavePic.setText("保存");
                }
            }
        });
        permissions = new RxPermissions(this);
        // The storage permissions are requested on each click; ensure emits true only when both
        // are granted, otherwise a toast reports the failure.
        RxView.clicks(mTvSavePic).compose(permissions.ensure(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            ImageSaver.saveImage(BigPhotoActivity.this, adapter.getPhoto(currentIndex).getImgsrc(), new ImageSaver.OnSaveListener() {

                                @Override
                                public void onSaved(final String path) {
                                    // The saved photo is looked up by the path ImageSaver reports,
                                    // flagged as downloaded in the adapter, then persisted through
                                    // the presenter.
                                    adapter.findPhoto(path).setDownload(true);
                                    mTvSavePic.setText("已保存");
                                    presenter.saveItem(adapter.findPhoto(path));
                                }
                            });
                        } else {
                            ToastUtils.show("权限授权失败");
                        }
                    }
                });
    }

    @Override
    protected void loadData(boolean value) {
        presenter.loadData(value);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the activity leaves with its slide-out exit animation.
        overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
    }

    @Override
    public void showItems(List<CirclesInfo> items) {
        adapter.updateData(items);
        // With startIndex 0 the pager is already on page 0, so no page change fires and the save
        // label has to be set here instead of in onPageSelected.
        mVpPhoto.setCurrentItem(startIndex);
        if (startIndex == 0) {
            if (adapter.isDownloaded(0)) {
                mTvSavePic.setText("已保存");
            } else {
                mTvSavePic.setText("保存");
            }
        }
    }

    @Override
    public void appendItems(List<CirclesInfo> items) {

    }

    @Override
    public void showLoadAbnormal() {

    }

    @Override
    public void showNoMoreData() {

    }
}
