// Stand-in for the player library com.liveBrocast.player (video views and Polyv player widgets), written from
// the app's callers. Decoding needs native players on a device: these views accept the calls and keep state.
package com.liveBrocast.player.media;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.liveBrocast.player.danmaku.OnDanmakuListener;

/**
 * Video player view (ijkplayer based, with danmaku). Shows the thumbnail / cover image and the
 * title; the playing state follows start / pause / stop. Nothing is decoded.
 */
public class IjkPlayerView extends FrameLayout {

    /** Cover drawn over the video (for example a frame of a local video). */
    public ImageView coverView;
    /** Thumbnail shown before playing. */
    public ImageView thumbView;

    private final TextView mTitleView;
    private String[] mVideoSources = new String[0];
    private String mVideoPath;
    private boolean mIsPrepared;
    private boolean mIsPlaying;
    private boolean mDanmakuEnabled;
    private Object mDanmakuParser;
    private Object mDanmakuLoader;
    private Object mDanmakuConverter;
    private OnDanmakuListener mDanmakuListener;

    public IjkPlayerView(Context context) {
        this(context, null);
    }

    public IjkPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbView = new ImageView(context);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** Resets the player; the setters chain on it. */
    public IjkPlayerView init() {
        mIsPrepared = false;
        mIsPlaying = false;
        return this;
    }

    public IjkPlayerView setTitle(String title) {
        mTitleView.setText(title);
        return this;
    }

    /** Sources of the five qualities (smooth, medium, high, super, blu-ray); null for a missing one. */
    public IjkPlayerView setVideoSource(String mediaSmooth, String mediaMedium, String mediaHigh,
                                        String mediaSuper, String mediaBd) {
        mVideoSources = new String[]{mediaSmooth, mediaMedium, mediaHigh, mediaSuper, mediaBd};
        for (String source : mVideoSources) {
            if (source != null) {
                mVideoPath = source;
                break;
            }
        }
        return this;
    }

    public IjkPlayerView setVideoPath(String url) {
        mVideoPath = url;
        mIsPrepared = false;
        return this;
    }

    public IjkPlayerView enableDanmaku() {
        mDanmakuEnabled = true;
        return this;
    }

    /** The app's own danmaku parser, loader and converter. */
    public IjkPlayerView setDanmakuCustomParser(Object parser, Object loader, Object converter) {
        mDanmakuParser = parser;
        mDanmakuLoader = loader;
        mDanmakuConverter = converter;
        return this;
    }

    public IjkPlayerView setDanmakuListener(OnDanmakuListener listener) {
        mDanmakuListener = listener;
        return this;
    }

    public void prepare() {
        mIsPrepared = mVideoPath != null;
    }

    public void start() {
        if (!mIsPrepared) {
            prepare();
        }
        mIsPlaying = true;
        thumbView.setVisibility(GONE);
    }

    public void pause() {
        mIsPlaying = false;
    }

    public void resume() {
    }

    public void stop() {
        mIsPlaying = false;
        mIsPrepared = false;
    }

    public void release() {
        stop();
    }

    public void destroy() {
        stop();
        mDanmakuListener = null;
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    public void onActivityPause() {
        pause();
    }

    /** Back leaves full screen first: true when the press was used that way. */
    public boolean onBackPressed() {
        Context context = getContext();
        if (context instanceof Activity && getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return false;
    }

    /** Follows the screen turning (the view fills the screen in landscape). */
    public void configurationChanged(Configuration newConfig) {
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        mTitleView.setVisibility(landscape ? VISIBLE : GONE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        configurationChanged(newConfig);
    }
}
