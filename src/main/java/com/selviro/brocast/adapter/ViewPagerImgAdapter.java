/*
 * Feeds a ViewPager with fragments, tab titles and tab icons, and builds a custom tab view for
 * each page from tab_integration_custom. Only the array overload of setData fills the icons list;
 * addPage and the list overload leave it as it was, so getTabView needs an index that overload
 * supplied. Each mutator calls notifyDataSetChanged, and POSITION_NONE from getItemPosition makes
 * the pager rebuild every page afterwards.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selviro.brocast.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ViewPagerImgAdapter extends FragmentStatePagerAdapter {
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    List<Integer> icons = new ArrayList<>();

    public ViewPagerImgAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public View getTabView(Context context, int i) {
        // The layout is inflated with a null parent, so the tab view comes back unattached.
        View v = LayoutInflater.from(context).inflate(R.layout.tab_integration_custom, null);
        TextView tv = (TextView) v.findViewById(R.id.tv);
        View view_line = v.findViewById(R.id.view_line);
        tv.setText(titles.get(i));
        // Index 2 hides the divider line; INVISIBLE, unlike GONE, keeps the space the line takes
        // in the layout.
        if (i == 2) {
            view_line.setVisibility(View.INVISIBLE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
        Drawable drawable = context.getResources().getDrawable(icons.get(i));// 通过getResources()方法获取资源
        // setCompoundDrawables draws with the drawable's own bounds, which start empty, so without
        // this call the icon would not show; here the bounds are set to the icon's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);// 设置图片位置
        return v;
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

    public void setData(List<Fragment> fragments, String[] titles, Integer[] icons) {
        this.fragments = fragments;
        // Arrays.asList lists are fixed-size, so addPage and removePage throw
        // UnsupportedOperationException after this overload.
        this.titles = Arrays.asList(titles);
        this.icons = Arrays.asList(icons);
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
