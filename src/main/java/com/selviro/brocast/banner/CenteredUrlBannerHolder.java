/*
 * Each banner page gets one holder: createView makes the ImageView and keeps it, and UpdateUI
 * later loads the page's URL into that same view, so createView must run first.
 */
package com.selviro.brocast.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;

/**
 * Banner page showing an image by URL, whole and centred (lesson slides).
 */
public class CenteredUrlBannerHolder implements Holder<String> {
  private ImageView imageView;

  @Override
  public View createView(Context context) {
    imageView = new ImageView(context);
    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    return imageView;
  }

  @Override
  public void UpdateUI(Context context, int position, String data) {
    // Uses option set 3, while UrlBannerHolder uses set 1.
    ImageLoader.loadImage(context, data, imageView, ImageOptions.getOptions(3));
  }
}
