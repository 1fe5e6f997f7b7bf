/*
 * Collects each slider's pic value in order; null input yields an empty list, and null pics are
 * kept.
 */
package com.selviro.brocast.utils;

import com.selviro.brocast.api.bean.SliderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图工具
 */
public class SliderUtils {

    public static List<String> getImageUrls(List<SliderInfo> sliders) {
        List<String> urls = new ArrayList<>();
        if (sliders != null) {
            for (SliderInfo slider : sliders) {
                urls.add(slider.getPic());
            }
        }
        return urls;
    }
}
