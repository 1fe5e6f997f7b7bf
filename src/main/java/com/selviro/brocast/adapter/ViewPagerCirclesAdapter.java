/*
 * Feeds a ViewPager with fragments, tab titles and page ids kept as three parallel lists, so tabs
 * can be added, removed, swapped or reordered while each page keeps its id. Every mutator ends
 * with notifyDataSetChanged. Because getItemPosition always returns POSITION_NONE, the pager
 * recreates all pages after each change. getPageIds lets callers read the current page order back.
 */
package com.selviro.brocast.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fragments, titles and pageIds lists are kept index-aligned by addPage, removePage,
 * swapPages and movePage. setPageTitle changes the tab title only.
 */
public class ViewPagerCirclesAdapter extends FragmentStatePagerAdapter {
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    List<String> pageIds = new ArrayList<>();

    public ViewPagerCirclesAdapter(FragmentManager fragmentManager) {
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

    /**
     * The three lists are stored by reference and must have equal lengths, since getItem,
     * getPageTitle and every mutator use the same index in each.
     */
    public void setData(List<Fragment> fragments, List<String> titles, List<String> pageIds) {
        this.fragments = fragments;
        this.titles = titles;
        this.pageIds = pageIds;
        notifyDataSetChanged();
    }

    /**
     * Both arrays become fixed-size lists, so addPage and removePage throw
     * UnsupportedOperationException after this overload.
     */
    public void setData(List<Fragment> fragments, String[] titles, String[] pageIds) {
        this.fragments = fragments;
        this.titles = Arrays.asList(titles);
        this.pageIds = Arrays.asList(pageIds);
        notifyDataSetChanged();
    }

    public void addPage(Fragment fragment, String title, String pageId) {
        fragments.add(fragment);
        titles.add(title);
        pageIds.add(pageId);
        notifyDataSetChanged();
    }

    public void removePage(int position) {
        titles.remove(position);
        fragments.remove(position);
        pageIds.remove(position);
        notifyDataSetChanged();
    }

    public int removePageByTitle(String title) {
        // Titles need not be unique; only the first match is removed, and -1 is returned as is
        // when none matches.
        int position = titles.indexOf(title);
        if (position != -1) {
            removePage(position);
        }
        return position;
    }

    public List<String> getPageIds() {
        // This returns the live list, not a copy, so later moves and removals show through it, and
        // a caller's changes reach the adapter.
        return pageIds;
    }

    public void swapPages(int position1, int position2) {
        Collections.swap(titles, position1, position2);
        Collections.swap(fragments, position1, position2);
        Collections.swap(pageIds, position1, position2);
        notifyDataSetChanged();
    }

    /**
     * Moves one page from one index to another, shifting those between, as a drag in the label
     * grid does.
     */
    public void movePage(int from, int to) {
        // Example: with [A, B, C, D], moving 0 to 2 first removes A to give [B, C, D], then
        // inserts it at 2 to give [B, C, A, D]; the same steps on each list keep the three
        // aligned.
        titles.add(to, titles.remove(from));
        fragments.add(to, fragments.remove(from));
        pageIds.add(to, pageIds.remove(from));
        notifyDataSetChanged();
    }

    public void setPageTitle(int position, String title) {
        titles.set(position, title);
        notifyDataSetChanged();
    }

}
