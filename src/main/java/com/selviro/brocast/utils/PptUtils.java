/*
 * Collects each slide bean's url in list order; null input yields an empty list, and null urls are
 * kept as elements.
 */
package com.selviro.brocast.utils;

import com.selviro.brocast.api.bean.LessonLivewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 课件（PPT）列表工具
 */
public class PptUtils {

    /** 每页课件的图片地址 */
    public static List<String> toUrlList(List<LessonLivewInfo.LessonPptBean> ppts) {
        List<String> urls = new ArrayList<>();
        if (ppts != null) {
            for (LessonLivewInfo.LessonPptBean ppt : ppts) {
                urls.add(ppt.getUrl());
            }
        }
        return urls;
    }
}
