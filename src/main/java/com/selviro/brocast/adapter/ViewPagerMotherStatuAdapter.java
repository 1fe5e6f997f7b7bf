/*
 * Feeds a ViewPager with fragments and tab titles, and builds custom tabs from
 * tab_mother_statu_custom that show the page title. The array overload of setData also stores
 * subtitles, which addPage and removePage leave untouched. Each mutator calls
 * notifyDataSetChanged, and POSITION_NONE from getItemPosition makes the pager recreate every
 * page.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selviro.brocast.R;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.widget.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ViewPagerMotherStatuAdapter extends FragmentStatePagerAdapter {
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    List<String> subtitles = new ArrayList<>();

    public ViewPagerMotherStatuAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Only the title is bound on the inflated tab. The tab has no parent, so its root layout
     * params are dropped before applyTheme runs on the inner layout.
     */
    public View getTabView(Context context, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.tab_mother_statu_custom, null);
        View lv_monther_statu = v.findViewById(R.id.lv_monther_statu);
        TextView tv_monther_statu = (TextView) v.findViewById(R.id.tv_monther_statu);
        ImageView iv_monther_statu = (ImageView) v.findViewById(R.id.iv_monther_statu);
        CircleImageView ci_monther_avater = (CircleImageView) v.findViewById(R.id.ci_monther_avater);
        tv_monther_statu.setText(titles.get(i));
        ViewUtils.applyTheme(lv_monther_statu);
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

    /**
     * Stores the caller's lists by reference; subtitles keep whatever an earlier array call set.
     */
    public void setData(List<Fragment> fragments, List<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    public void setData(List<Fragment> fragments, String[] titles, String[] subtitles) {
        this.fragments = fragments;
        // Arrays.asList lists are fixed-size, so addPage and removePage throw
        // UnsupportedOperationException after this overload.
        this.titles = Arrays.asList(titles);
        this.subtitles = Arrays.asList(subtitles);
        notifyDataSetChanged();
    }

    public void addPage(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        notifyDataSetChanged();
    }

    public void removePage(int position) {
        // The title and the fragment are removed at the same index, which keeps the lists aligned;
        // an out-of-range position throws from the titles list first, so the fragments list is
        // left as it was.
        titles.remove(position);
        fragments.remove(position);
        notifyDataSetChanged();
    }

}
