package com.selviro.brocast.danmaku.custom;

/**
 * 弹幕解析器：播放器把加载好的弹幕源交给它（只有示例 VideoPlayerActivity 用到，
 * 它不加载弹幕文件）
 */
public class DanmakuParser {

    public DanmakuParser() {
    }
}
