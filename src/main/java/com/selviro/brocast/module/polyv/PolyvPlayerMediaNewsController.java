/*
 * Adds calls made by the host screen on top of the base bar. setViewLayout and onVideoPrepared
 * forward to the base setup, pause and resume drive the player through the shared playing flag,
 * and disable turns the bar off for good, since nothing clears the flag. onActivityPause and
 * onActivityResume work as a pair: playback restarts only if the activity pause stopped it.
 */
package com.selviro.brocast.module.polyv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * 资讯和课程点播页的播放控制栏。在基础控制栏之上加了：跟随页面生命周期的调用、由外部调用的暂停与继续
 * （pause/resume）、直播模式（不能拖动进度）以及课程结束后停用。
 */
public class PolyvPlayerMediaNewsController extends PolyvPlayerMediaController {
    private boolean live;
    private boolean disabled;
    private boolean pausedByActivity;

    public PolyvPlayerMediaNewsController(Context context) {
        super(context);
    }

    public PolyvPlayerMediaNewsController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewLayout(ViewGroup viewLayout) {
        setParentLayout(viewLayout);
    }

    public void onVideoPrepared() {
        preparedView();
    }

    /**
     * 隐藏或显示整个控制栏
     */
    public void setVideoControlsVisibility(int visibility) {
        setVisibility(visibility);
    }

    /**
     * 直播时不显示进度控制
     */
    public void setLive(boolean live) {
        this.live = live;
        seekBar.setVisibility(live ? GONE : VISIBLE);
    }

    public void pause() {
        if (videoView != null && playing) {
            videoView.pause();
            playing = false;
            updatePlayView();
        }
    }

    public void resume() {
        // A disabled controller never restarts playback, even from onActivityResume, which still
        // clears pausedByActivity.
        if (videoView != null && !playing && !disabled) {
            videoView.start();
            playing = true;
            updatePlayView();
        }
    }

    /**
     * 课程结束后控制栏不再响应
     */
    public void disable() {
        disabled = true;
        hide();
        setEnabled(false);
    }

    @Override
    public void show() {
        if (!disabled) {
            super.show();
        }
    }

    public void onActivityResume() {
        if (pausedByActivity) {
            pausedByActivity = false;
            resume();
        }
    }

    public void onActivityPause() {
        // A video that is not playing here, for example one the user paused, leaves
        // pausedByActivity false, so returning to the screen does not start it.
        if (playing) {
            pausedByActivity = true;
            pause();
        }
    }

    public void onActivityDestroy() {
        destroy();
    }
}
