// Stand-in for ConvenientBanner 2.0.x (com.bigkoo.convenientbanner), written from the app's callers: a ViewPager
// showing one page per item through the holders of a CBViewHolderCreator, with a page indicator and item clicks.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pages, one per item of the list given to setPages, each made by a holder from the
 * creator. With canLoop (the default) the pages go round; the indicator shows the current page
 * with the second of the two indicator images. Positions given out are item indexes.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    private static final int LOOP_TIMES = 300;

    private final BannerViewPager mViewPager;
    private final LinearLayout mIndicatorLayout;
    private final List<ImageView> mIndicators = new ArrayList<>();
    private final BannerAdapter mAdapter = new BannerAdapter();
    private CBViewHolderCreator mHolderCreator;
    private List<T> mDatas = new ArrayList<>();
    private int[] mPageIndicatorId;
    private boolean mCanLoop = true;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private OnItemClickListener mOnItemClickListener;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new BannerViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new LinearLayout(context);
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorLayout.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        int margin = (int) (8 * context.getResources().getDisplayMetrics().density);
        lp.bottomMargin = margin;
        addView(mIndicatorLayout, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicators();
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(realPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mHolderCreator = holderCreator;
        mDatas = datas != null ? datas : new ArrayList<T>();
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(firstPosition(0), false);
        buildIndicators();
        return this;
    }

    /** Redraws the pages after the list given to setPages changed. */
    public void notifyDataSetChanged() {
        int current = getCurrentItem();
        mAdapter.notifyDataSetChanged();
        buildIndicators();
        if (!mDatas.isEmpty()) {
            mViewPager.setCurrentItem(firstPosition(Math.min(current, mDatas.size() - 1)), false);
        }
    }

    /** The images of an unselected and of the selected indicator point. */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        mPageIndicatorId = pageIndicatorId;
        buildIndicators();
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        mIndicatorLayout.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public ConvenientBanner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    /** Whether the pages go round (after the last comes the first). */
    public void setCanLoop(boolean canLoop) {
        int current = getCurrentItem();
        mCanLoop = canLoop;
        mAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(firstPosition(current), false);
    }

    /** Whether the user may swipe between the pages. */
    public void setManualPageable(boolean manualPageable) {
        mViewPager.manualPageable = manualPageable;
    }

    /** Index of the item shown. */
    public int getCurrentItem() {
        return realPosition(mViewPager.getCurrentItem());
    }

    /** Shows the item at index. */
    public void setcurrentitem(int index) {
        if (index < 0 || index >= mDatas.size()) {
            return;
        }
        int position = mViewPager.getCurrentItem();
        mViewPager.setCurrentItem(position - realPosition(position) + index, false);
        updateIndicators();
    }

    private boolean looping() {
        return mCanLoop && mDatas.size() > 1;
    }

    private int realPosition(int position) {
        return mDatas.isEmpty() ? 0 : position % mDatas.size();
    }

    private int firstPosition(int index) {
        if (mDatas.isEmpty()) {
            return 0;
        }
        return looping() ? mDatas.size() * (LOOP_TIMES / 2) + index : index;
    }

    private void buildIndicators() {
        mIndicatorLayout.removeAllViews();
        mIndicators.clear();
        if (mPageIndicatorId == null || mPageIndicatorId.length < 2) {
            return;
        }
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(padding, 0, padding, 0);
            mIndicatorLayout.addView(point);
            mIndicators.add(point);
        }
        updateIndicators();
    }

    private void updateIndicators() {
        if (mPageIndicatorId == null || mPageIndicatorId.length < 2) {
            return;
        }
        int current = getCurrentItem();
        for (int i = 0; i < mIndicators.size(); i++) {
            mIndicators.get(i).setImageResource(i == current ? mPageIndicatorId[1] : mPageIndicatorId[0]);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return looping() ? mDatas.size() * LOOP_TIMES : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int index = realPosition(position);
            Holder<T> holder = (Holder<T>) mHolderCreator.createHolder();
            View view = holder.createView(container.getContext());
            holder.UpdateUI(container.getContext(), index, mDatas.get(index));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(index);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private static class BannerViewPager extends ViewPager {
        boolean manualPageable = true;

        BannerViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return manualPageable && super.onTouchEvent(ev);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return manualPageable && super.onInterceptTouchEvent(ev);
        }
    }
}
