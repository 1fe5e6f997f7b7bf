/*
 * Shows pushed messages in two tabs, each a MessagePushListFragment in a swipeable ViewPager, and
 * lets the user delete messages from the current tab in an edit mode. The title's tv_next button
 * enters edit mode on the current tab's fragment, which locks swiping and shows a bottom delete
 * bar. The button's second tap, the back key or a fragment's onEditCancelled callback leaves edit
 * mode. Each fragment reports back through OnItemListener: its selection count updates the delete
 * label, and its selection state decides whether tv_next is visible. currentTab and isEditing
 * decide which fragment every button acts on. The fragments are created in loadData, so the click
 * handlers depend on loadData having run.
 */
package com.selviro.brocast.module.mine.messagePush;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.PhotoViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

public class MessagePushActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    PhotoViewPager mViewPager;
    @Inject
    ViewPagerAdapter viewPagerAdapter;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.cab_stub)
    ViewStub mCabStub;
    @BindView(R.id.btn_collect_delete)
    Button mBtnCollectDelete;
    @BindView(R.id.bottom_nav)
    LinearLayout mBottomNav;
    @BindView(R.id.tv_tab_layout)
    Button mTvTabLayout;
    /**
     * Fragment for tab position 0; systemFragment below is for position 1. Both are replaced on
     * every loadData call.
     */
    private MessagePushListFragment allFragment;
    private MessagePushListFragment systemFragment;
    /**
     * Last state each fragment reported through onSelectionStateChanged, kept so the edit button
     * can be restored when that fragment's tab becomes current again.
     */
    private boolean allChecked;
    private boolean systemChecked;
    /**
     * Position of the visible tab; 0 routes edit, delete and clear calls to allFragment and any
     * other value routes them to systemFragment.
     */
    private int currentTab;
    /**
     * True between the edit tap and exitEditMode; guards back navigation and repeated
     * onEditCancelled callbacks.
     */
    private boolean isEditing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }


    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        hideEmptyLayout();
        // Built here because initInjector injects nothing, so the @Inject field would otherwise
        // stay unset when loadData hands it fragments.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mTvTitle.setText(R.string.tv_mine_message_push);
        // Kept out of sight until a fragment reports its state, after which showEditButton
        // switches it between VISIBLE and GONE.
        mTvNext.setVisibility(View.INVISIBLE);
        ViewUtils.applyTheme(mAppbarLayout);
        ViewUtils.applyTheme(mTitleLayout);
        ViewUtils.initTabLayout(mTabLayout);
    }

    @Override
    protected void loadData(boolean refreshing) {
        ArrayList<Fragment> framentLists = new ArrayList<>();

        allFragment = new MessagePushListFragment();
        systemFragment = new MessagePushListFragment();

        // The first tab gets data_type "2" and the second gets "1". The fragments read this key in
        // initInjector.
        Bundle b = new Bundle();
        b.putString("data_type", "2");
        Bundle b1 = new Bundle();
        b1.putString("data_type", "1");
        allFragment.setArguments(b);
        systemFragment.setArguments(b1);
        framentLists.add(allFragment);
        framentLists.add(systemFragment);


        viewPagerAdapter.setData(framentLists, new String[]{"活动", "系统"});

        mViewPager.setAdapter(viewPagerAdapter);
        mTabLayout.setViewPager(mViewPager);
        // Swiping is allowed outside edit mode; the edit tap sets it to true so the selection
        // stays on one tab.
        mViewPager.setNoScroll(false);

        // Tab taps and page swipes both set currentTab and re-show the edit button for the new
        // tab; for example moving to position 1 while systemChecked is false hides tv_next.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentTab = position;
                if (currentTab == 0) {
                    showEditButton(allChecked);
                } else {
                    showEditButton(systemChecked);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                if (currentTab == 0) {
                    showEditButton(allChecked);
                } else {
                    showEditButton(systemChecked);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        allFragment.setOnItemListener(new MessagePushListFragment.OnItemListener() {
            @Override
            public void onEditCancelled() {
                // Ignored outside edit mode, so a fragment clearing itself does not re-run
                // exitEditMode.
                if (isEditing) {
                    exitEditMode();
                }
            }

            @Override
            public void onSelectionCountChanged(int count) {
                updateDeleteButton(count);
            }

            // allChecked is always stored, but the button is only refreshed when the first tab is
            // showing; otherwise the stored value is applied on the next tab switch.
            @Override
            public void onSelectionStateChanged(boolean checked) {
                allChecked = checked;
                if (currentTab == 0) {
                    showEditButton(allChecked);
                }
            }
        });
        systemFragment.setOnItemListener(new MessagePushListFragment.OnItemListener() {
            @Override
            public void onEditCancelled() {
                if (isEditing) {
                    exitEditMode();
                }
            }

            @Override
            public void onSelectionCountChanged(int count) {
                updateDeleteButton(count);
            }

            @Override
            public void onSelectionStateChanged(boolean checked) {
                systemChecked = checked;
                // The mirror of the first listener: any tab other than position 0 belongs to
                // systemFragment.
                if (currentTab != 0) {
                    showEditButton(systemChecked);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_next, R.id.btn_collect_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // While editing, the back arrow is ignored; the back key and the finish button
                // still leave edit mode through onBackPressed.
                if (!isEditing) {
                    onBackPressed();
                }
                break;
            case R.id.tv_next:
                // First tap puts the current fragment into edit mode; once the label reads finish,
                // a tap goes through onBackPressed, which calls exitEditMode because isEditing is
                // true.
                if (!isEditing) {
                    if (currentTab == 0) {
                        allFragment.enterEditMode();
                    } else {
                        systemFragment.enterEditMode();
                    }
                    isEditing = true;
                    mTvNext.setText(R.string.tv_collect_finish);
                    mViewPager.setNoScroll(true);
                    mTvTabLayout.setVisibility(View.VISIBLE);
                    mBottomNav.setVisibility(View.VISIBLE);
                    // The bottom margin equals the bottom bar height, so the last rows are not
                    // hidden behind the delete bar. exitEditMode sets it back to 0.
                    CoordinatorLayout.LayoutParams params =
                            (CoordinatorLayout.LayoutParams) mViewPager.getLayoutParams();
                    params.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.bottom_bar_height));
                    mViewPager.setLayoutParams(params);
                } else {
                    onBackPressed();
                }
                break;
            // Sends the delete to the current tab's fragment, which posts the request with the
            // joined ids of its checked rows.
            case R.id.btn_collect_delete:
                if (currentTab == 0) {
                    allFragment.deleteSelected();
                } else {
                    systemFragment.deleteSelected();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Edit mode absorbs one back press; only a back press outside edit mode closes the
        // activity.
        if (isEditing) {
            exitEditMode();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Undoes each step of entering edit mode and clears the selection of the current tab's
     * fragment only. The locked ViewPager keeps currentTab on the tab that entered edit mode.
     */
    public void exitEditMode() {
        isEditing = false;
        // The label goes back to the edit text even if the fragment has no items; visibility is
        // handled separately by showEditButton.
        mTvNext.setText(R.string.tv_collect_edit);
        mViewPager.setNoScroll(false);
        mTvTabLayout.setVisibility(View.GONE);
        mBottomNav.setVisibility(View.GONE);

        if (currentTab == 0) {
            allFragment.clearSelection();
        } else {
            systemFragment.clearSelection();
        }

        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) mViewPager.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        mViewPager.setLayoutParams(params);
    }

    /**
     * Builds the delete bar label by appending the count, formatted through the tv_common_d format
     * string, to the delete text; a count of 0 is formatted the same way.
     */
    public void updateDeleteButton(int count) {
        String uptext = getResources().getString(R.string.tv_common_d);
        String stext = getString(R.string.tv_collect_delete) + String.format(uptext, count);
        mBtnCollectDelete.setText(stext);
    }

    /**
     * Hides the button with GONE rather than INVISIBLE when the current tab's fragment reports no
     * selectable items.
     */
    public void showEditButton(boolean enabled) {
        if (enabled) {
            mTvNext.setVisibility(View.VISIBLE);
            mTvNext.setText(R.string.tv_collect_edit);
        } else {
            mTvNext.setVisibility(View.GONE);
        }
    }
}
