/*
 * Wraps Glide 3 calls for image views. The URL loaders that fill a view skip a finishing or
 * destroyed activity and cache both source and result on disk. loadImage takes its shape and
 * placeholder from an ImageOptions. Its size argument changes only animation and thumbnail
 * behaviour. loadBitmap blocks the calling thread and returns a bitmap instead of filling a view.
 */
package com.selviro.brocast.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.ddz.floatingactionbutton.FloatingActionButton;

/**
 * 图片加载（Glide 3）。size：0 小图标，1 大图，2 列表小图（先出半尺寸缩略图）
 */
public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView, ImageOptions options) {
        // Defaults to size 1, which adds neither dontAnimate nor a thumbnail.
        loadImage(context, url, imageView, options, 1);
    }

    public static void loadImage(Context context, String url, ImageView imageView, ImageOptions options, int size) {
        if (isGone(context)) {
            return;
        }
        // The same drawable fills the view while loading and after an error, so a failed load
        // looks like an empty slot.
        DrawableRequestBuilder<String> request = Glide.with(context).load(url)
                .placeholder(options.getPlaceholder())
                .error(options.getPlaceholder())
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The circle check comes first: avatars are circle-cropped, covers and splash images are
        // center-cropped, and every other type is fitted inside the view.
        if (options.isCircle()) {
            request = request.bitmapTransform(new ImageOptions.CircleTransform(context));
        } else if (options.isCenterCrop()) {
            request = request.centerCrop();
        } else {
            request = request.fitCenter();
        }
        if (size == 0) {
            // Size 0 turns off the fade-in, so small icons appear at once; size 2 first shows a
            // thumbnail loaded at half the target size.
            request = request.dontAnimate();
        } else if (size == 2) {
            request = request.thumbnail(0.5f);
        }
        request.into(imageView);
    }

    /** Glide不能为已销毁的页面加载 */
    private static boolean isGone(Context context) {
        // Only Activity contexts are checked; any other Context passes through.
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    /**
     * 显示已有的位图（如视频封面）
     */
    public static void loadImage(Context context, Bitmap bitmap, ImageView imageView, ImageOptions options) {
        // Bypasses Glide, so no placeholder, circle crop or cache applies; avatar options fall
        // back to FIT_CENTER here.
        imageView.setScaleType(options.isCenterCrop() ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
    }

    /**
     * 加载并回调（大图浏览）
     */
    public static void load(Context context, String url, ImageView imageView, RequestListener<String, GlideDrawable> listener) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(listener)
                .into(imageView);
    }

    /**
     * 悬浮按钮图标（点赞/收藏/分享）
     */
    public static void displayFabImage(Context context, String url, FloatingActionButton fab, ImageOptions options) {
        // Size 0 turns off the fade-in, so a toggled icon changes at once.
        loadImage(context, url, fab, options, 0);
    }

    /**
     * 地址为空时直接显示本地图，否则以本地图作占位
     */
    public static void displayWithPlaceholder(Context context, String url, ImageView imageView, int placeholderRes) {
        // An empty or null URL shows the local image without starting a request. This check comes
        // before isGone, so it works even for a finishing activity.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholderRes);
            return;
        }
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 同步取位图（不可在主线程调用），失败返回null
     */
    public static Bitmap loadBitmap(Context context, String url) {
        try {
            // get() blocks until Glide delivers the bitmap at its original size; any failure,
            // including interruption, is printed and returns null.
            return Glide.with(context).load(url).asBitmap()
                    .into(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL, com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
