/*
 * Builds one square image cell per emoji name for a grid, reusing the ImageView the grid hands
 * back when there is one. The name is looked up as a resource, first in mipmap and then in
 * drawable, except the delete key, which shows a platform icon.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * 表情网格的适配器：每项是一个表情名，图片按名字在 mipmap/drawable 中查找；"delete_expression"
 * 是删除键。getItem 返回表情名。
 */
public class ExpressionAdapter extends ArrayAdapter<String> {

    public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A recycled view is reused only if it is an ImageView; anything else gets a fresh cell.
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(getContext());
            // 32dp in pixels, e.g. density 2.0 gives a 64px square.
            int size = (int) (getContext().getResources().getDisplayMetrics().density * 32);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        String filename = getItem(position);
        if ("delete_expression".equals(filename)) {
            imageView.setImageResource(android.R.drawable.ic_input_delete);
        } else {
            String pkg = getContext().getPackageName();
            int resId = getContext().getResources().getIdentifier(filename, "mipmap", pkg);
            // getIdentifier returns 0 when no resource has that name, so the drawable folder is
            // tried next.
            if (resId == 0) {
                resId = getContext().getResources().getIdentifier(filename, "drawable", pkg);
            }
            if (resId != 0) {
                imageView.setImageResource(resId);
            }
        }
        return imageView;
    }
}
