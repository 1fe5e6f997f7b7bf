package com.selviro.brocast.umenglibrary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selviro.brocast.R;

/**
 * Grid of share targets for the share sheet: cell i shows icons[i] above titles[i]. Both arrays
 * must have the same length and order; ShareHelper maps the clicked position to the platform.
 */
public class ShareGridAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final String[] titles;
    private final Integer[] icons;

    public ShareGridAdapter(Context context, String[] titles, Integer[] icons) {
        this.inflater = LayoutInflater.from(context);
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_share_grid, parent, false);
        }
        ImageView icon = (ImageView) convertView.findViewById(R.id.iv_share_icon);
        TextView title = (TextView) convertView.findViewById(R.id.tv_share_title);
        icon.setImageResource(icons[position]);
        title.setText(titles[position]);
        return convertView;
    }
}
