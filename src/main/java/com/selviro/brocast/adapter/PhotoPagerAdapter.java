/*
 * Feeds a ViewPager one zoomable photo page per entry, loading the page's image from its imgsrc
 * when the page is created and removing the view when the pager drops it. updateData replaces the
 * whole list and refreshes the pager; the lookup helpers read the same list, so they see new data
 * at once.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.selviro.brocast.api.bean.CirclesInfo;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Pages of the full-screen photo viewer, one zoomable PhotoView per CirclesInfo. The download
 * flag of each photo decides whether the viewer shows "已保存".
 */
public class PhotoPagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Starts empty so the pager shows no pages before updateData; updateData keeps the caller's
     * list by reference rather than copying it.
     */
    private List<CirclesInfo> photos = new ArrayList<>();

    public PhotoPagerAdapter(Context context) {
        this.context = context;
    }

    public void updateData(List<CirclesInfo> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    public boolean isDownloaded(int position) {
        // Out-of-range positions count as not downloaded, e.g. -1 or size() return false instead
        // of throwing.
        return position >= 0 && position < photos.size() && photos.get(position).isDownload();
    }

    public CirclesInfo getPhoto(int position) {
        // No bounds check here, unlike isDownloaded: a bad position throws
        // IndexOutOfBoundsException.
        return photos.get(position);
    }

    /**
     * 按图片地址查找，找不到返回null
     */
    public CirclesInfo findPhoto(String imgsrc) {
        // Linear scan that returns the first match; TextUtils.equals treats two nulls as equal, so
        // a null imgsrc matches a photo with no address.
        for (CirclesInfo photo : photos) {
            if (TextUtils.equals(photo.getImgsrc(), imgsrc)) {
                return photo;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        // A null list, which updateData can set, gives zero pages.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new PhotoView for each page with no caching, so a page that scrolls back into range
        // loads its image again.
        PhotoView photoView = new PhotoView(context);
        ImageLoader.loadImage(context, photos.get(position).getImgsrc(), photoView, ImageOptions.getOptions(ImageOptions.TYPE_ICON));
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
