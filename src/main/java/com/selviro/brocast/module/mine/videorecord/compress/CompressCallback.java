package com.selviro.brocast.module.mine.videorecord.compress;

/**
 * 压缩结果回调
 */
public interface CompressCallback {
    void onSuccess(String message);

    void onFail(String message);

    void onProgress(String message);
}
