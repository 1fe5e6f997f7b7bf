/*
 * A single page of the image viewer. It shows one URL in a zoomable PhotoView, loading it through
 * ImageLoader with a Glide RequestListener. When the load finishes, the listener hides the
 * SpinKitView spinner and either places the image or shows a reload text. The URL is set with
 * setImageUrl before the view is created and is saved in the instance state, so a recreated
 * fragment can load it again. Tapping the photo finishes the host activity.
 */
package com.selviro.brocast.module.lesson.live;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.ybq.android.spinkit.SpinKitView;
import com.selviro.brocast.R;
import com.selviro.brocast.utils.ImageLoader;

import uk.co.senab.photoview.PhotoView;

public class ImageViewFragment extends Fragment {

    private String imageUrl;
    private PhotoView photoView;
    private SpinKitView loadingView;
    private TextView reloadView;

    private static final String KEY_IMAGE_URL = "image_url";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved value is used only when no URL was set on this instance. That is the case
        // after the system recreates the fragment through its no-argument constructor.
        if (imageUrl == null && savedInstanceState != null) {
            imageUrl = savedInstanceState.getString(KEY_IMAGE_URL);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_IMAGE_URL, imageUrl);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.adapter_photo_pager, container, false);
        initViews(view);
        // The load runs after initViews because the listener and ImageLoader use the views just
        // found.
        loadImage(imageUrl);
        return view;
    }

    private void initViews(View view) {
        photoView = (PhotoView) view.findViewById(R.id.iv_photo);
        loadingView = (SpinKitView) view.findViewById(R.id.loading_view);
        reloadView = (TextView) view.findViewById(R.id.tv_reload);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }


    public void loadImage(final String imageUrl) {

       // listener is effectively final so the reload click handler below can reuse the same
       // instance.
       RequestListener listener = new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                loadingView.setVisibility(View.GONE);
                reloadView.setVisibility(View.VISIBLE);
                // Returning false leaves the failure to Glide's own handling on the target as
                // well.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                loadingView.setVisibility(View.GONE);
                reloadView.setVisibility(View.GONE);
                photoView.setImageDrawable(resource);
                // Returning true tells Glide the listener has already set the drawable, so Glide
                // does not also apply it to the target.
                return true;
            }
        };
        ImageLoader.load(getActivity(), imageUrl, photoView, listener);
        // Each loadImage call replaces any earlier reload handler. The handler switches back to
        // the spinner and retries the same URL with the same listener.
        reloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                ImageLoader.load(getActivity(), imageUrl, photoView, listener);
            }
        });
    }



    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Must be called before the fragment's view is created, because onCreateView loads whatever
     * URL is held then. ImageViewActivity.setupPager calls it right after constructing each
     * fragment.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
