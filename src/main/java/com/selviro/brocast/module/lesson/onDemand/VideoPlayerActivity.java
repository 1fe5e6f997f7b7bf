/*
 * Hosts one IjkPlayerView that is configured once with a fixed stream address and danmaku
 * handling. The player's state follows the activity lifecycle: it resumes in onResume, pauses in
 * onPause and is released in onDestroy.
 */
package com.selviro.brocast.module.lesson.onDemand;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.DanmakuInfo;
import com.selviro.brocast.danmaku.custom.DanmakuConverter;
import com.selviro.brocast.danmaku.custom.DanmakuLoader;
import com.selviro.brocast.danmaku.custom.DanmakuParser;
import com.selviro.brocast.module.base.BaseActivity;
import com.liveBrocast.player.danmaku.OnDanmakuListener;
import com.liveBrocast.player.media.IjkPlayerView;

/**
 * Plays URL in an IjkPlayerView with danmaku support. All setup happens in initInjector, and
 * loadData and initViews do nothing.
 */
public class VideoPlayerActivity extends BaseActivity {


    private static final String URL = "rtmp://stream.example/live/STREAM_KEY";
    @BindView(R.id.video_player)
    IjkPlayerView mVideoPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void loadData(boolean isRefreshing) {
    }

    @Override
    protected void initInjector() {
        // The chained call passes URL as both the second and third source arguments and turns
        // danmaku on. It plugs in a new DanmakuParser together with the shared DanmakuLoader and
        // DanmakuConverter instances. The listener's isEnabled always returns true.
        mVideoPlayer.init().setTitle(";l").setVideoSource(null,URL,URL,null,null).enableDanmaku().setDanmakuCustomParser(new DanmakuParser(),DanmakuLoader.getInstance(),DanmakuConverter.getInstance())
                .setDanmakuListener(new OnDanmakuListener<DanmakuInfo>() {
                    @Override
                    public boolean isEnabled() {
                        return true;
                    }

                    @Override
                    public void onDanmaku(DanmakuInfo danmakuInfo) {

                    }
                });

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each player call comes after the super call, so the base activity's lifecycle work runs
        // before the player resumes, pauses or is destroyed.
        mVideoPlayer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoPlayer.destroy();
    }

}
