package com.selviro.brocast.module.mine.videorecord.compress;

/**
 * 压缩状态回调
 */
public interface CompressStateListener {
    void onCompressStart();

    void onStateChanged(String state);
}
