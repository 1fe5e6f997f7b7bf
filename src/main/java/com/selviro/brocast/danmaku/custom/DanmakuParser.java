package com.selviro.brocast.danmaku.custom;

/**
 * 弹幕解析器：the player hands it the loaded danmaku source (used only by the demo
 * VideoPlayerActivity, which loads no danmaku file).
 */
public class DanmakuParser {

    public DanmakuParser() {
    }
}
