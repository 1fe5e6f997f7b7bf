/*
 * Hosts a three-tab pager of collected items and drives a shared edit mode for deleting them.
 * loadData builds one CollectListFragment per tab, each with its own data_type argument. It also
 * wires tab and page listeners that keep currentTab in step with what is shown. Each fragment
 * reports back through OnItemListener: whether the edit button should show, how many items are
 * checked, and when to leave edit mode. The title-bar button enters edit mode on the current tab's
 * fragment, locks swiping and shows the delete bar; back, the same button again, or a fragment's
 * cancel all end in exitEditMode, which undoes each step.
 */
package com.selviro.brocast.module.mine.collect;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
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
import com.selviro.brocast.utils.PrefUtils;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.PhotoViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

public class CollectActivity extends BaseActivity {

	@BindView(R.id.view_pager)
	PhotoViewPager mViewPager;
	@BindView(R.id.bottom_nav)
	LinearLayout mBottomNav;
	@BindView(R.id.btn_collect_delete)
	Button mBtnCollectDelete;
	@BindView(R.id.empty_layout)
	EmptyLayout mEmptyLayout;
	@BindView(R.id.iv_back)
	ImageView mIvBack;
	@BindView(R.id.tv_title)
	TextView mTvTitle;
	@BindView(R.id.tv_next)
	TextView mTvNext;
	@BindView(R.id.tab_layout)
	SlidingTabLayout mTabLayout;
	@BindView(R.id.appbar_layout)
	AppBarLayout mAppbarLayout;
	@BindView(R.id.tv_tab_layout)
	Button mTvTabLayout;
	@BindView(R.id.title_layout)
	RelativeLayout mTitleLayout;

	@Inject
	ViewPagerAdapter viewPagerAdapter;
	/**
	 * One list per tab; in every dispatch below, currentTab 0 picks allFragment, 1 picks
	 * articleFragment and any other value picks videoFragment.
	 */
	private CollectListFragment allFragment;
	private CollectListFragment articleFragment;
	private CollectListFragment videoFragment;
	private int currentTab;
	/**
	 * Per-tab flags last reported through onCheckAllChanged; switching tabs feeds the new tab's
	 * flag to updateEditButton.
	 */
	private boolean allChecked;
	private boolean articleChecked;
	private boolean videoChecked;
	/**
	 * True from entering edit mode via tv_next until exitEditMode; it blocks the back icon and
	 * makes back leave edit mode instead of closing.
	 */
	private boolean editing;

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
		viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
		mTvTitle.setText(R.string.tv_mine_collect);
		// Stays hidden until a fragment reports data through onCheckAllChanged(true), which calls
		// updateEditButton.
		mTvNext.setVisibility(View.INVISIBLE);
		ViewUtils.applyTheme(mAppbarLayout);
		ViewUtils.applyTheme(mTitleLayout);
		ViewUtils.initTabLayout(mTabLayout);
	}

	@Override
	protected void loadData(boolean isRefresh) {
		ArrayList<Fragment> fragmentList = new ArrayList<>();
		allFragment = new CollectListFragment();
		articleFragment = new CollectListFragment();
		videoFragment = new CollectListFragment();
		// Each fragment reads data_type in its initInjector and passes it into its CollectModule.
		Bundle b0 = new Bundle();
		b0.putString("data_type", "");
		Bundle b1 = new Bundle();
		b1.putString("data_type", "1");
		Bundle b2 = new Bundle();
		b2.putString("data_type", "2");
		allFragment.setArguments(b0);
		articleFragment.setArguments(b1);
		videoFragment.setArguments(b2);
		fragmentList.add(allFragment);
		fragmentList.add(articleFragment);
		fragmentList.add(videoFragment);

		// Titles for the second and third tabs come from preferences and the first is a fixed
		// literal; their order must match fragmentList.
		String shareArticle = PrefUtils.getString("shareArticle");
		String shareVideo = PrefUtils.getString("shareVideo");
		viewPagerAdapter.setData(fragmentList, new String[] {"全部", shareArticle, shareVideo});
		mViewPager.setAdapter(viewPagerAdapter);
		mTabLayout.setViewPager(mViewPager);
		// Swiping stays enabled until entering edit mode sets setNoScroll(true).
		mViewPager.setNoScroll(false);
		// Tab taps and page swipes both update currentTab and re-evaluate the edit button from
		// that tab's flag, so the two stay consistent whichever way the user switches.
		mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				currentTab = position;
				if(currentTab == 0) {
					updateEditButton(allChecked);
				} else if(1 == currentTab) {
					updateEditButton(articleChecked);
				} else {
					updateEditButton(videoChecked);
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
				if(currentTab == 0) {
					updateEditButton(allChecked);
				} else if(1 == currentTab) {
					updateEditButton(articleChecked);
				} else {
					updateEditButton(videoChecked);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// The three listeners differ only in which checked flag they store. onEditCancel is
		// ignored when not editing, so a fragment that empties itself outside edit mode leaves the
		// bar alone.
		allFragment.setOnItemListener(new CollectListFragment.OnItemListener() {
			@Override
			public void onEditCancel() {
				if(editing) {
					exitEditMode();
				}
			}

			@Override
			public void onDeleteCountChanged(int count) {
				updateDeleteCount(count);
			}

			@Override
			public void onCheckAllChanged(boolean checked) {
				allChecked = checked;
				updateEditButton(allChecked);
			}
		});
		articleFragment.setOnItemListener(new CollectListFragment.OnItemListener() {
			@Override
			public void onEditCancel() {
				if(editing) {
					exitEditMode();
				}
			}

			@Override
			public void onDeleteCountChanged(int count) {
				updateDeleteCount(count);
			}

			@Override
			public void onCheckAllChanged(boolean checked) {
				articleChecked = checked;
				updateEditButton(articleChecked);
			}
		});
		videoFragment.setOnItemListener(new CollectListFragment.OnItemListener() {
			@Override
			public void onEditCancel() {
				if(editing) {
					exitEditMode();
				}
			}

			@Override
			public void onDeleteCountChanged(int count) {
				updateDeleteCount(count);
			}

			@Override
			public void onCheckAllChanged(boolean checked) {
				videoChecked = checked;
				updateEditButton(videoChecked);
			}
		});
	}

	@OnClick({R.id.iv_back, R.id.tv_next, R.id.btn_collect_delete})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				// The back icon does nothing during edit mode; the user leaves it through tv_next
				// or the system back key.
				if(!editing) {
					onBackPressed();
				}
				break;
			// tv_next toggles. The first press turns on edit mode for the current tab only, and
			// the second press goes through onBackPressed, which calls exitEditMode.
			case R.id.tv_next:
				if(!editing) {
					if(currentTab == 0) {
						allFragment.enterEditMode();
					} else if(1 == currentTab) {
						articleFragment.enterEditMode();
					} else {
						videoFragment.enterEditMode();
					}
					editing = true;
					mTvNext.setText(R.string.tv_collect_finish);
					mViewPager.setNoScroll(true);
					mTvTabLayout.setVisibility(View.VISIBLE);
					mBottomNav.setVisibility(View.VISIBLE);
					// Leaves room at the bottom for the bottom nav; exitEditMode sets the margin back
					// to 0. The cast needs the pager's parent to be a CoordinatorLayout.
					CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)mViewPager.getLayoutParams();
					layoutParams.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.bottom_bar_height));
					mViewPager.setLayoutParams(layoutParams);
				} else {
					onBackPressed();
				}
				break;
			// Deletion goes to the current tab's fragment, which queues the request; its result
			// later arrives through that fragment's listener callbacks.
			case R.id.btn_collect_delete:
				if(currentTab == 0) {
					allFragment.deleteCheckedItems();
				} else if(1 == currentTab) {
					articleFragment.deleteCheckedItems();
				} else {
					videoFragment.deleteCheckedItems();
				}
				break;
		}
	}

	@Override
	public void onBackPressed() {
		if(editing) {
			exitEditMode();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Reverses every step of entering edit mode: the button text, the swipe lock, the two bars and
	 * the bottom margin. It also resets selection in the fragment of currentTab.
	 */
	public void exitEditMode() {
		editing = false;
		mTvNext.setText(R.string.tv_collect_edit);
		mViewPager.setNoScroll(false);
		mTvTabLayout.setVisibility(View.GONE);
		mBottomNav.setVisibility(View.GONE);
		if(currentTab == 0) {
			allFragment.resetEditMode();
		} else if(1 == currentTab) {
			articleFragment.resetEditMode();
		} else {
			videoFragment.resetEditMode();
		}
		// Same CoordinatorLayout cast as on entry; a zero bottom margin lets the pager take back
		// the space the hidden bottom nav used.
		CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)mViewPager.getLayoutParams();
		layoutParams.setMargins(0, 0, 0, 0);
		mViewPager.setLayoutParams(layoutParams);
	}

	public void updateDeleteCount(int count) {
		// The label is rebuilt on each call as the delete text followed by tv_common_d formatted
		// with count, so it always shows the latest count a fragment reported.
		String formatter = getResources().getString(R.string.tv_common_d);
		String str = getString(R.string.tv_collect_delete) + String.format(formatter, count);
		mBtnCollectDelete.setText(str);
	}

	public void updateEditButton(boolean isChecked) {
		// true shows the button with the edit label; false removes it from the layout with GONE
		// rather than INVISIBLE.
		if(isChecked) {
			mTvNext.setVisibility(View.VISIBLE);
			mTvNext.setText(R.string.tv_collect_edit);
		} else {
			mTvNext.setVisibility(View.GONE);
		}
	}
}
