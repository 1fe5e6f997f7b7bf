/*
 * Shows a tab bar over a pager that holds one CiclesListFragment per label, plus a publish menu.
 * loadData asks the presenter for labels, and showLabels builds the pages and saves the labels to
 * TypeInfoCache. Bus events bound in initViews add, remove, move or select pages; after each add,
 * remove or move, the page ids are sent back as the follow list, and onDestroy releases the
 * binding. The done button opens a menu that starts video capture, the image picker or the release
 * page, and onActivityResult sends their results on to the release page or reloads the current
 * list.
 */
package com.selviro.brocast.module.circles.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.HxyjwApplication;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.ViewPagerCirclesAdapter;
import com.selviro.brocast.api.bean.NewsTypeInfo;
import com.selviro.brocast.bus.event.CircleEvent;
import com.selviro.brocast.cache.TypeInfoCache;
import com.selviro.brocast.component.CirclesMainComponent;
import com.selviro.brocast.di.module.CirclesMainModule;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.module.circles.circleslist.CiclesListFragment;
import com.selviro.brocast.module.mine.videorecord.CameraActivity;
import com.selviro.brocast.utils.PermissionHelper;
import com.selviro.brocast.utils.PopupMenuUtil;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.PrefUtils;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserManager;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.utils.image.ImageUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 广播圈的主页面
 */
public class CirclesMainFragment extends BaseFragment<CircleLabelPresenter> implements CircleLabelView {


    /**
     * Filled by the injection in initInjector.
     */
    @Inject
    ViewPagerCirclesAdapter mPagerAdapter;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.iv_item_add)
    ImageButton mIvItemAdd;
    @BindView(R.id.appbar_bar)
    AppBarLayout mAppbarBar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;

    private String mTitle;
    private List<String> mTitles = new ArrayList<>();
    private boolean mHasLoaded = false;
    /**
     * TYPE_IMAGE and TYPE_VIDEO are compared with menu positions in mPickerCallback and passed to
     * the release page as the post type.
     */
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_TOPIC = 4;
    /**
     * Intent extra key read from the capture result to get the recorded video's path.
     */
    public static final String EXTRA_VIDEO_PATH = "intent_extra_video_path";
    private static final int REQUEST_CAPTURE = 1;
    /**
     * Path of the last recorded video; it is cleared when capture returns code 3 and passed to the
     * release page for menu positions other than image and video.
     */
    private String mVideoPath = "";
    private final int mMode = 0;
    /**
     * Images last returned by the picker, passed back to it as the starting selection; null until
     * the first picker result.
     */
    private ArrayList<ImageItem> mSelectedImages = null;

    @Override
    public void showLabels(List<NewsTypeInfo> labels) {
        // titles, sortIds and fragments are filled in one loop, so index i of each belongs to
        // labels[i]: for labels A (id 1) and B (id 2) the adapter gets two pages titled A and B
        // with ids 1 and 2, and an empty list gives it no pages.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<String> sortIds = new ArrayList<String>();
        for (NewsTypeInfo label : labels) {
            titles.add(label.getLabel_title());
            sortIds.add(label.getLabel_id());
            fragments.add(CiclesListFragment.newInstance(label.getLabel_id()));
        }
        mPagerAdapter.setData(fragments, titles, sortIds);
        // The labels are saved through the DAO session after the adapter has them.
        TypeInfoCache.saveNewsTypes(HxyjwApplication.getDaoSession(), labels);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circles_main;
    }

    @Override
    protected void initInjector() {
        CirclesMainComponent.builder()
                .appComponent(getAppComponent())
                .circlesMainModule(new CirclesMainModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        ViewUtils.applyTheme(mTitleLayout);
        mAppbarBar.setBackgroundColor(Color.parseColor("#f5f5f5"));
        // PrefStore.getColor() must return a string Color.parseColor accepts, or these calls throw
        // IllegalArgumentException; that one color marks both the selected tab's text and its
        // indicator.
        mTabLayout.setTabTextColors(Color.parseColor("#888888"), Color.parseColor(PrefStore.getColor()));
        mTabLayout.setSelectedTabIndicatorColor(Color.parseColor(PrefStore.getColor()));
        mViewPager.setAdapter(mPagerAdapter);
        // The adapter is set before setupWithViewPager, so the tabs are created from its pages.
        mTabLayout.setupWithViewPager(mViewPager);

        // Events arrive through the presenter's binding and go to handleEvent; onDestroy releases
        // the binding with unbindEvents.
        presenter.bindEvent(CircleEvent.class, new Action1<CircleEvent>() {
            @Override
            public void call(CircleEvent circleEvent) {
                handleEvent(circleEvent);
            }
        });
        configImagePicker(pageSize, false, true);
        mTvTitle.setText(PrefUtils.getString("shareCirclesName"));
    }

    /**
     * Handles a choice from the publish menu shown in onClick, taking the menu item's position as
     * the choice.
     */
    private PopupMenuUtil.MenuItemListener mPickerCallback = new PopupMenuUtil.MenuItemListener() {
        @Override
        public void onItemSelected(int position) {
            if (CirclesMainFragment.TYPE_VIDEO == position) {
                // Capture starts only when the record-permission request returns true and a camera
                // is available, and otherwise a toast is shown; the result comes back to
                // onActivityResult under REQUEST_CAPTURE.
                if (PermissionHelper.getInstance().requestRecordPermissions(getAttachedActivity())
                        && PermissionHelper.getInstance().isCameraAvailable()) {
                    CameraActivity.startFromFragment(CirclesMainFragment.this, 16000, REQUEST_CAPTURE);
                } else {
                    ToastUtils.showResId(R.string.toast_permissions_camera);
                }
            } else if (CirclesMainFragment.TYPE_IMAGE == position) {
                    // The picker limit is set to 9 before each opening, and the previous selection
                    // is passed in.
                    ImagePicker.getInstance().setSelectLimit(9);
                    UIHelper.toImagePicker(CirclesMainFragment.this, mSelectedImages);
            } else {
                // Any other position is passed through as the post type, together with the current
                // video path.
                UIHelper.toCirclesRelease(CirclesMainFragment.this, position, mVideoPath);
            }
        }
    };

    @Override
    public void loadData(boolean addMyLabel) {
        presenter.request(1, null);
    }

    @OnClick({R.id.iv_item_add, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_item_add:
                UIHelper.toChannel(this);
                break;
            case R.id.tv_next:
                //发布动态
                if (UIHelper.checkLogin(context)) {
                    // Nothing happens here when checkLogin returns false; a logged-in user whose
                    // account is disabled gets a toast instead of the menu, which is anchored to
                    // mIvItemAdd.
                    if (UserManager.getInstance().isAccountEnabled()) {
                        PopupMenuUtil.getInstance().showMenu(getAttachedActivity(), mIvItemAdd, mPickerCallback);
                    } else {
                        ToastUtils.showResId(R.string.toast_permissions_unenable);
                    }
                }
                break;
        }
    }

    private void handleEvent(CircleEvent event) {
        // 301 adds a page, 302 removes one and 303 moves one, and each then resends the follow
        // list. 304 only switches page.
        switch (event.type) {
            case 301:
                // Each added page is a CiclesListFragment, as in showLabels, which the release
                // branch of onActivityResult relies on when it casts the current page.
                mPagerAdapter.addPage(CiclesListFragment.newInstance(event.label.getLabel_id()), event.label.getLabel_title(), event.label.getLabel_id());
                saveFollowedLabels();
                break;
            case 302:
                // The pager moves to the first page before the removal, and the page to remove is
                // found by the label's title.
                mViewPager.setCurrentItem(0);
                mPagerAdapter.removePageByTitle(event.label.getLabel_title());
                saveFollowedLabels();
                break;
            case 303:
                mPagerAdapter.movePage(event.fromPosition, event.toPosition);
                saveFollowedLabels();
                break;
            case 304:
                mViewPager.setCurrentItem(event.index);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bus binding made in initViews.
        presenter.unbindEvents();
    }

    /**
     * label刷新事件
     */
    private void saveFollowedLabels() {
        // Sends whatever getPageIds returns, joined into one string, as the follow list.
        String ids = ImageUtil.joinNonEmpty(mPagerAdapter.getPageIds());
        presenter.setLabelFollow(ids);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the capture request, code 2 reads the video path and opens the release page only if
        // the path is non-empty, code 3 clears the path, and other codes are ignored.
        if (requestCode == REQUEST_CAPTURE) {
            if (resultCode == 2) {
                mVideoPath = data.getStringExtra(EXTRA_VIDEO_PATH);
                if (!TextUtils.isEmpty(mVideoPath)) {
                    UIHelper.toCirclesRelease(this, TYPE_VIDEO, mVideoPath);
                }
            } else if (resultCode == 3) {
                mVideoPath = "";
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == UIHelper.REQUEST_CODE_IMAGE_PICKER) {
            // Reached only for the picker's request and result codes with non-null data; the extra
            // is read as a serializable list of ImageItem.
            mSelectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (mSelectedImages != null) {
                UIHelper.toCirclesRelease(this, TYPE_IMAGE, mSelectedImages);
                // The list is emptied after it is handed over, so the next picker opening starts
                // with no preselected images.
                mSelectedImages.clear();
            }
        } else if (requestCode == UIHelper.REQUEST_CODE_CIRCLES_RELEASE && resultCode == Activity.RESULT_OK) {
            ((CiclesListFragment) mPagerAdapter.getItem(mViewPager.getCurrentItem())).loadData(true);
        }
    }

}
