/*
 * Maps an image type code to how ImageLoader draws it: circle-cropped, center-cropped or fitted,
 * and which colour fills the slot while loading or after a failure. getOptions makes a new
 * instance on each call, and the instance holds only the type. CircleTransform produces the round
 * avatar bitmap that Glide caches.
 */
package com.selviro.brocast.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 图片显示参数，按类型：0 头像（圆形），1 封面，2 按钮图标，3 标签/工具图标，4 全屏启动图
 */
public class ImageOptions {
    public static final int TYPE_AVATAR = 0;
    public static final int TYPE_COVER = 1;
    public static final int TYPE_BUTTON = 2;
    public static final int TYPE_ICON = 3;
    public static final int TYPE_SPLASH = 4;

    private final int type;

    private ImageOptions(int type) {
        this.type = type;
    }

    /**
     * Any int is accepted; an unknown type behaves like the button and icon types, fitted with a
     * transparent placeholder.
     */
    public static ImageOptions getOptions(int type) {
        return new ImageOptions(type);
    }

    public int getType() {
        return type;
    }

    /** 圆形头像 */
    public boolean isCircle() {
        return type == TYPE_AVATAR;
    }

    /** 封面与启动图铺满裁剪，图标完整显示 */
    public boolean isCenterCrop() {
        return type == TYPE_COVER || type == TYPE_SPLASH;
    }

    /** 加载中/失败时的占位：封面浅灰，其余透明 */
    public Drawable getPlaceholder() {
        // Covers and avatars get light grey, and button, icon and splash types get transparent; a
        // new drawable is built on each call.
        return new ColorDrawable(type == TYPE_COVER || type == TYPE_AVATAR ? Color.parseColor("#EEEEEE") : Color.TRANSPARENT);
    }

    /**
     * Glide 3 圆形裁剪
     */
    public static class CircleTransform extends BitmapTransformation {
        public CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Crops the centred square on the shorter side: a 200x100 source gives size 100, x 50
            // and y 0. outWidth and outHeight are not used, so the result is as wide as the
            // source's shorter side.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            // Reuses a pooled bitmap when one fits and creates a new one otherwise; ARGB_8888
            // keeps alpha, so the corners outside the circle stay transparent.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader maps the square onto a canvas of the same size, and the circle centred at
            // r with radius r touches all four edges.
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key, so it must stay constant and differ from other
            // transformations' ids, or cached results would be mixed up.
            return "com.selviro.brocast.utils.ImageOptions.CircleTransform";
        }
    }
}
