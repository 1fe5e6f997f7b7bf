/*
 * Feeds a ViewPager with fragments and tab titles held in two index-aligned lists. Each mutator
 * changes both lists at the same index and then calls notifyDataSetChanged. Because
 * getItemPosition always returns POSITION_NONE, the pager then drops and recreates every page, so
 * the change shows at once.
 */
package com.selviro.brocast.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * setData replaces this list rather than copying into it, so a caller that keeps the passed
     * list shares it with the adapter.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void setData(List<Fragment> fragments, List<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    public void setData(List<Fragment> fragments, String[] titles) {
        this.fragments = fragments;
        // Arrays.asList gives a fixed-size list, so addPage and removePage throw
        // UnsupportedOperationException after this overload, while swapPages and setPageTitle
        // still work.
        this.titles = Arrays.asList(titles);
        notifyDataSetChanged();
    }

    public void addPage(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        notifyDataSetChanged();
    }

    public void removePage(int position) {
        titles.remove(position);
        fragments.remove(position);
        notifyDataSetChanged();
    }

    public int removePageByTitle(String title) {
        // Only the first matching title is removed, and -1 is returned unchanged when no title
        // matches.
        int position = titles.indexOf(title);
        if (position != -1) {
            removePage(position);
        }
        return position;
    }

    public void swapPages(int position1, int position2) {
        Collections.swap(titles, position1, position2);
        Collections.swap(fragments, position1, position2);
        notifyDataSetChanged();
    }

    public void setPageTitle(int position, String title) {
        titles.set(position, title);
        notifyDataSetChanged();
    }

}
