package com.selviro.brocast.utils.xrichtext;

import android.graphics.Bitmap;

/**
 * Loads the bitmap of an image in rich text (called off the main thread).
 */
public interface ImageGetter {
    Bitmap getBitmap(String url);
}
