/*
 * Banner holder for drawable resource ids: createView keeps a centre-cropped ImageView, and
 * UpdateUI sets each page's id on it.
 */
package com.selviro.brocast.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

/**
 * Banner page showing a local image resource (guide pages).
 */
public class ResourceBannerHolder implements Holder<Integer> {
  private ImageView imageView;

  @Override
  public View createView(Context context) {
    imageView = new ImageView(context);
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    return imageView;
  }

  @Override
  public void UpdateUI(Context context, int position, Integer data) {
    // data must not be null, because unboxing it would throw.
    imageView.setImageResource(data);
  }
}
