// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), written from the app's callers. Playing and uploading
// need the Polyv service and a device decoder: these classes accept the calls, keep state and call the listeners.
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;

/**
 * Polyv video view. setVid makes the video ready (onPrepared) and, unless preloading is on,
 * starts it; start / pause / end of playing reach the play-pause listener; a tap is reported as a
 * click gesture. Brightness sets the window's brightness; volume and positions are kept here.
 * Nothing is decoded: the duration stays 0.
 */
public class PolyvVideoView extends PolyvVideoViewListenerEvent {

    private View mMediaController;
    private PolyvAuxiliaryVideoView mAuxiliaryVideoView;
    private View mBufferingIndicator;
    private String mViewLogParam1;
    private String mViewLogParam2;
    private String mViewLogParam3;
    private boolean mOpenAd;
    private boolean mOpenTeaser;
    private boolean mOpenQuestion;
    private boolean mOpenSRT;
    private boolean mAutoContinue;
    private boolean mNeedGestureDetector = true;
    private boolean mOpenPreload;
    private int mPreloadSeconds;
    private String mVid;
    private int mBitRate;
    private boolean mPrepared;
    private boolean mPlaying;
    private boolean mCompleted;
    private int mPosition;
    private int mBrightness = 50;
    private int mVolume = 50;
    private float mDownX;
    private float mDownY;

    public PolyvVideoView(Context context) {
        super(context);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The app's controller view, shown over the video. */
    public void setMediaController(View mediaController) {
        mMediaController = mediaController;
    }

    public void setAuxiliaryVideoView(PolyvAuxiliaryVideoView view) {
        mAuxiliaryVideoView = view;
    }

    public void setPlayerBufferingIndicator(View view) {
        mBufferingIndicator = view;
    }

    public void setViewLogParam1(String param) {
        mViewLogParam1 = param;
    }

    public void setViewLogParam2(String param) {
        mViewLogParam2 = param;
    }

    public void setViewLogParam3(String param) {
        mViewLogParam3 = param;
    }

    public void setOpenAd(boolean open) {
        mOpenAd = open;
    }

    public void setOpenTeaser(boolean open) {
        mOpenTeaser = open;
    }

    public void setOpenQuestion(boolean open) {
        mOpenQuestion = open;
    }

    public void setOpenSRT(boolean open) {
        mOpenSRT = open;
    }

    public void setAutoContinue(boolean autoContinue) {
        mAutoContinue = autoContinue;
    }

    public void setNeedGestureDetector(boolean need) {
        mNeedGestureDetector = need;
    }

    /** With preloading on, a video set by setVid waits, ready, for start. */
    public void setOpenPreload(boolean open, int seconds) {
        mOpenPreload = open;
        mPreloadSeconds = seconds;
    }

    /** Loads the video vid at a bit rate (PolyvBitRate number). */
    public void setVid(String vid, int bitRate, boolean mustFromLocal) {
        mVid = vid;
        mBitRate = bitRate;
        mPrepared = false;
        mPlaying = false;
        mCompleted = false;
        mPosition = 0;
        post(new Runnable() {
            @Override
            public void run() {
                mPrepared = true;
                if (mBufferingIndicator != null) {
                    mBufferingIndicator.setVisibility(GONE);
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
                if (!mOpenPreload) {
                    start();
                }
            }
        });
    }

    public void start() {
        if (!mPrepared) {
            return;
        }
        if (mCompleted) {
            mCompleted = false;
            mPosition = 0;
        }
        mPlaying = true;
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onPlay();
        }
    }

    public void pause() {
        if (mPlaying) {
            mPlaying = false;
            if (onPlayPauseListener != null) {
                onPlayPauseListener.onPause();
            }
        }
    }

    public void resume() {
        start();
    }

    /** Stops and forgets the video. */
    public void release() {
        mPlaying = false;
        mPrepared = false;
        mCompleted = false;
        mPosition = 0;
    }

    public void destroy() {
        release();
        mVid = null;
    }

    public void seekTo(int position) {
        mPosition = Math.max(0, Math.min(position, getDuration()));
    }

    public int getCurrentPosition() {
        return mPosition;
    }

    public int getDuration() {
        return 0;
    }

    public boolean isCompletedState() {
        return mCompleted;
    }

    public boolean isInPlaybackState() {
        return mPrepared;
    }

    /** Brightness 0-100 of the window. */
    public int getBrightness() {
        return mBrightness;
    }

    public void setBrightness(int brightness) {
        mBrightness = Math.max(0, Math.min(100, brightness));
        Context context = getContext();
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.screenBrightness = mBrightness / 100f;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    /** Volume 0-100. */
    public int getVolume() {
        return mVolume;
    }

    public void setVolume(int volume) {
        mVolume = Math.max(0, Math.min(100, volume));
    }

    public void clearGestureInfo() {
        mDownX = 0;
        mDownY = 0;
    }

    /** The activity comes back: a video playing when it was stopped plays on. */
    public void onActivityResume() {
    }

    /** The activity stops: pauses, and returns whether the video was playing (so resume can go on). */
    public boolean onActivityStop() {
        boolean wasPlaying = mPlaying;
        pause();
        return wasPlaying;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mNeedGestureDetector) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float slop = 10 * getResources().getDisplayMetrics().density;
                if (Math.abs(event.getX() - mDownX) < slop && Math.abs(event.getY() - mDownY) < slop) {
                    if (onGestureClickListener != null) {
                        onGestureClickListener.callback(true, true);
                    }
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
