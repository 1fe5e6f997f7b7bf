/*
 * Draws the bubble drawable, stretched to the source size, onto a new or pooled bitmap. It then
 * draws the source over it in SRC_IN mode, so only pixels inside the bubble's opaque area remain.
 * The output keeps the source size; the requested outWidth and outHeight are not used.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 3 transformation that cuts a chat image to the shape of a bubble drawable (9-patch).
 */
public class ChatBubbleTransformation extends BitmapTransformation {
  private final Context context;
  private final int bubbleRes;

  public ChatBubbleTransformation(Context context, int bubbleRes) {
    super(context);
    // Keeps the application context, so the transformation holds no Activity.
    this.context = context.getApplicationContext();
    this.bubbleRes = bubbleRes;
  }

  @Override
  protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    int width = toTransform.getWidth();
    int height = toTransform.getHeight();
    Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
    if (result == null) {
      result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }
    Canvas canvas = new Canvas(result);
    Drawable bubble = ContextCompat.getDrawable(context, bubbleRes);
    // Without a drawable, the source is copied unmasked.
    if (bubble == null) {
      canvas.drawBitmap(toTransform, 0, 0, null);
      return result;
    }
    bubble.setBounds(0, 0, width, height);
    bubble.draw(canvas);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(toTransform, 0, 0, paint);
    return result;
  }

  @Override
  public String getId() {
    // The cache key includes the resource id, so images masked with different bubbles are cached
    // separately.
    return "com.selviro.brocast.widget.ChatBubbleTransformation" + bubbleRes;
  }
}
