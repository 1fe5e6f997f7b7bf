/*
 * Adapts Glide to the image picker library's ImageLoader interface, loading local files by turning
 * each path into a file Uri.
 */
package com.selviro.brocast.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

/**
 * 图片选择器用的加载器（Glide 3，本地文件）
 */
public class ImagePickerLoader implements com.lzy.imagepicker.loader.ImageLoader {

    /**
     * Thumbnails are center-cropped to fill the ImageView, and Glide caches both the original and
     * the resized images on disk.
     */
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(Uri.fromFile(new File(path)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(imageView);
    }

    /**
     * The preview loads the same Uri without centerCrop, so the ImageView's own scale type decides
     * how the whole picture fits.
     */
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(Uri.fromFile(new File(path)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
