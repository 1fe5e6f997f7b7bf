/*
 * A FrameLayout overlay, built in code, that draws a bottom bar with play/pause, elapsed/total
 * time, a seek bar and a fullscreen toggle. setParentLayout has to run first: it records the
 * container and picks the PolyvVideoView child that the buttons and progress read, and before that
 * play clicks and progress updates do nothing. show makes the bar visible, starts a progress
 * refresh once per second on the main-thread handler and schedules hide; hide and destroy cancel
 * both. The playing flag is tracked here rather than read from the player.
 */
package com.selviro.brocast.module.polyv;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;

import java.util.Locale;

/**
 * 保利威视频的播放控制栏：播放/暂停、进度、时间和全屏切换。它盖在 setParentLayout 给出的父布局里的
 * PolyvVideoView 上，并在该布局里找到视频控件。
 */
public class PolyvPlayerMediaController extends FrameLayout {
    /**
     * Milliseconds the bar stays up after show; each show call restarts this countdown.
     */
    private static final int SHOW_TIME = 5000;
    protected ViewGroup parentLayout;
    protected PolyvVideoView videoView;
    private final LinearLayout controllerBar;
    private final ImageView playView;
    private final TextView timeView;
    protected final SeekBar seekBar;
    private final ImageView screenView;
    /**
     * Bound to the main looper, so both runnables touch views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean showing;
    /**
     * Set by the play button and preparedView and read by subclasses; it is never re-read from the
     * player, so it can drift if playback stops some other way.
     */
    protected boolean playing;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (showing) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public PolyvPlayerMediaController(Context context) {
        this(context, null);
    }

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        controllerBar = new LinearLayout(context);
        controllerBar.setOrientation(LinearLayout.HORIZONTAL);
        controllerBar.setGravity(Gravity.CENTER_VERTICAL);
        // Semi-transparent black behind the controls.
        controllerBar.setBackgroundColor(0x99000000);
        playView = new ImageView(context);
        playView.setImageResource(android.R.drawable.ic_media_play);
        timeView = new TextView(context);
        timeView.setTextColor(Color.WHITE);
        timeView.setText("00:00/00:00");
        seekBar = new SeekBar(context);
        screenView = new ImageView(context);
        screenView.setImageResource(android.R.drawable.ic_menu_crop);
        controllerBar.addView(playView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        controllerBar.addView(timeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 gives the seek bar all the width left after the other three views.
        controllerBar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        controllerBar.addView(screenView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(controllerBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Hidden until the first show call.
        controllerBar.setVisibility(View.GONE);

        playView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until setParentLayout has found a video view.
                if (videoView == null) return;
                if (playing) {
                    videoView.pause();
                    playing = false;
                } else {
                    videoView.start();
                    playing = true;
                }
                updatePlayView();
                // Restarts the auto-hide countdown so the bar stays up after a tap.
                show();
            }
        });
        screenView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses by the current configuration orientation, not by the orientation last
                // requested.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    changeToPortrait();
                } else {
                    changeToLandscape();
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Cancels auto-hide while the user drags; onStopTrackingTouch schedules it again
                // through show.
                handler.removeCallbacks(hideRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (videoView != null && videoView.getDuration() > 0) {
                    // Maps the bar position to milliseconds, with long math against overflow.
                    // Example: duration 600000, progress 25 of max 100 gives seekTo(150000). With
                    // int math, a 10-hour duration times 100 would overflow.
                    videoView.seekTo((int) ((long) videoView.getDuration() * bar.getProgress() / bar.getMax()));
                }
                show();
            }
        });
    }

    /**
     * 设置播放器所在的布局，控制栏在其中找到视频控件并跟随它切换横竖屏。
     */
    public void setParentLayout(ViewGroup parentLayout) {
        // Only direct children are searched, and the last PolyvVideoView child wins. If none is
        // found, videoView keeps its earlier value.
        this.parentLayout = parentLayout;
        for (int i = 0; i < parentLayout.getChildCount(); i++) {
            if (parentLayout.getChildAt(i) instanceof PolyvVideoView) {
                videoView = (PolyvVideoView) parentLayout.getChildAt(i);
            }
        }
    }

    /**
     * 视频准备完成：开始播放的状态。
     */
    public void preparedView() {
        // Marks the state as playing without calling start on the player.
        playing = true;
        updatePlayView();
        updateProgress();
    }

    /**
     * 切换到竖屏：退出全屏，播放区高度为宽度的 9/16。
     */
    public void changeToPortrait() {
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) getContext();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (parentLayout != null && parentLayout.getLayoutParams() != null) {
            ViewGroup.LayoutParams lp = parentLayout.getLayoutParams();
            int width = getResources().getDisplayMetrics().widthPixels;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // 16:9 height from the screen width; example: 1080 px wide gives 9720 / 16 = 607 px
            // after integer division.
            lp.height = width * 9 / 16;
            parentLayout.setLayoutParams(lp);
        }
    }

    /**
     * 切换到横屏全屏。
     */
    public void changeToLandscape() {
        Activity activity = (Activity) getContext();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (parentLayout != null && parentLayout.getLayoutParams() != null) {
            ViewGroup.LayoutParams lp = parentLayout.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            parentLayout.setLayoutParams(lp);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        showing = true;
        controllerBar.setVisibility(View.VISIBLE);
        // Removing before posting keeps repeated show calls from stacking several progress loops
        // or hide timers.
        handler.removeCallbacks(hideRunnable);
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
        handler.postDelayed(hideRunnable, SHOW_TIME);
    }

    public void hide() {
        showing = false;
        controllerBar.setVisibility(View.GONE);
        handler.removeCallbacks(hideRunnable);
        handler.removeCallbacks(progressRunnable);
    }

    public void destroy() {
        hide();
        // Also clears anything else still queued on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    protected void updatePlayView() {
        // The icon shows the next action: the pause icon while playing, the play icon otherwise.
        playView.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void updateProgress() {
        if (videoView == null) return;
        int position = videoView.getCurrentPosition();
        int duration = videoView.getDuration();
        timeView.setText(formatTime(position) + "/" + formatTime(duration));
        if (duration > 0) {
            // Scaled to the seek bar's max; example: 30000 of 120000 ms with max 100 gives 25. It
            // is skipped when duration is 0 or less, so there is no division by zero.
            seekBar.setProgress((int) ((long) seekBar.getMax() * position / duration));
        }
    }

    private static String formatTime(int millis) {
        // Negative values count as 0, and minutes do not roll into hours: 3725000 ms gives
        // "62:05".
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
