/*
 * Full-screen pager over image URLs passed in the launching Intent under "images", opening at the
 * "clickedIndex" page. onCreate reads the extras, then sets the layout, and only after that calls
 * bindViews and setupPager. setupPager builds one ImageViewFragment per URL, serves them through
 * ImagePagerAdapter and keeps a "current" and "/total" counter in two TextViews. The same
 * fragments list is read by the adapter, by the page-change listener and by onDestroy.
 */
package com.selviro.brocast.module.lesson.live;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.TextView;

import com.selviro.brocast.R;
import com.selviro.brocast.widget.BigPhotoViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageViewActivity extends FragmentActivity {
    private BigPhotoViewPager photoViewPager;
    private TextView totalCountView;
    private TextView currentIndexView;
    /**
     * The index is zero-based and defaults to 0 when the extra is absent. The counter text shows
     * it plus one.
     */
    private int currentIndex;
    private ArrayList<String> imageUrls;
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // With no extras, or no "images" key, imageUrls stays null and setupPager throws
        // NullPointerException on imageUrls.size().
        if (bundle != null) {
            if (bundle.containsKey("images")) {
                imageUrls = bundle.getStringArrayList("images");

            }if (bundle.containsKey("clickedIndex")) {
                currentIndex = bundle.getInt("clickedIndex");
                Log.e("getLayoutPosition2",currentIndex+"");
            }
        }

        // The layout must be set before bindViews, which looks up views in it, and bindViews must
        // run before setupPager, which uses those views.
        setContentView(R.layout.activity_images_view);
        bindViews();
        setupPager();
    }

    private void setupPager() {
        // The total is shown with a leading slash, for example "/5" for five URLs, beside the
        // current-index text.
        totalCountView.setText("/" + imageUrls.size());

        fragments = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageViewFragment imageViewFragment = new ImageViewFragment();
            imageViewFragment.setImageUrl(imageUrls.get(i));
            fragments.add(imageViewFragment);
        }

        // The offscreen limit equals the image count, so the pager keeps every page's fragment and
        // view alive: with 5 images, all 5 stay loaded.
        photoViewPager.setOffscreenPageLimit(imageUrls.size());

        photoViewPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager()));
        photoViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // The counter is one-based, so selecting position 2 shows "3".
                currentIndexView.setText((position + 1) + "");
                fragments.get(currentIndex).onPause();
                if (fragments.get(position).isAdded()) {
                    fragments.get(position).onResume();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The counter is also set directly here, so clickedIndex 3 shows "4" whether or not this
        // jump triggers onPageSelected.
        photoViewPager.setCurrentItem(currentIndex);
        currentIndexView.setText((currentIndex + 1) + "");
    }

    protected void bindViews() {
        photoViewPager = ((BigPhotoViewPager) findViewById(R.id.images_vp));
        currentIndexView = ((TextView) findViewById(R.id.imageView_current_tv));
        totalCountView = ((TextView) findViewById(R.id.imageView_total_tv));
    }

    @Override
    protected void onDestroy() {
        // Calls onDestroy directly on every page fragment before the activity's own teardown.
        if (fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                fragment.onDestroy();
            }
        }
        super.onDestroy();
    }

    /**
     * A non-static inner class so getItem and getCount can read the activity's fragments list.
     * FragmentPagerAdapter keeps fragments it has added in the FragmentManager and calls getItem
     * only for positions not yet added.
     */
    class ImagePagerAdapter extends FragmentPagerAdapter {
        protected FragmentManager fragmentManager;

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
