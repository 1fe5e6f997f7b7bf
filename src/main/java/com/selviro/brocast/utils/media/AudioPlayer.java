/*
 * Plays one audio URL at a time through a MediaPlayer and mirrors its progress on a SeekBar.
 * Buffering callbacks set the bar's secondary progress, while a once-a-second timer posts a
 * message to a Handler that scales the play position into the bar's range. The timer starts at
 * construction and stops only in release, which also frees and nulls the player; both lock this
 * object, so a tick never reads a player mid-release.
 */
package com.selviro.brocast.utils.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.widget.SeekBar;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/***
 * 音频播放类
 */
public class AudioPlayer implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    public MediaPlayer mediaPlayer; //媒体播放器对象
    private Timer timer = new Timer();
    private SeekBar seekBar;

    public AudioPlayer(SeekBar seekBar) {
        this.seekBar = seekBar;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Zero delay, then a tick every 1000 ms until release cancels the timer.
        timer.schedule(progressTask, 0, 1000);
    }

    public void start() {
        mediaPlayer.start();
    }

    public void load(String url) {
        //重置多媒体
        try {
            // reset returns the player to idle so a new source can be set whatever it held before;
            // prepare blocks until ready, and any error is printed, leaving the player unprepared.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url); //装载流媒体地址
            mediaPlayer.prepare(); //缓冲
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        mediaPlayer.pause();
    }

    public void resume() {
        mediaPlayer.start();
    }

    public synchronized void release() {
        timer.cancel();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        seekBar.setSecondaryProgress(percent); //显示缓冲进度
        //计算当前播放进度
        int currentProgress = mp.getDuration() > 0 ? seekBar.getMax()
                * mp.getCurrentPosition() / mp.getDuration() : 0;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // 资源播放完成后执行

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        //当mediaplayer准备资源时自动调用
        mp.start();

    }

    /**
     * Built with no Looper argument, so it handles messages on the constructing thread, which must
     * have a Looper; SeekBar updates therefore run there, not on the timer thread.
     */
    Handler progressHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            //获取当前播放位置
            if (mediaPlayer == null) {
                return;
            }
            int position = mediaPlayer.getCurrentPosition(); //获取总时长
            int duration = mediaPlayer.getDuration();
            if (duration > 0) {
                // E.g. max 100, position 30000 ms and duration 120000 ms give 100 * 30000 / 120000
                // = 25.
                long pos = seekBar.getMax() * position / duration;
                seekBar.setProgress((int) pos); //设置当前拖动条位置
            }
        }

        ;
    };

    //计时器运行
    TimerTask progressTask = new TimerTask() {
        @Override
        public void run() {
            //判断如果播放器不为空 且播放器正在播放 而且当前拖动条未被拖动
            //则循环发送消息
            synchronized (AudioPlayer.this) {
                // Skips the tick while the user holds the bar, so the timer does not move the
                // thumb under their finger.
                if (mediaPlayer != null && mediaPlayer.isPlaying() && !seekBar.isPressed()) {
                    //发送消息
                    progressHandler.sendEmptyMessage(0);
                }
            }
        }
    };
}
