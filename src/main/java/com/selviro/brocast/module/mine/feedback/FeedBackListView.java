package com.selviro.brocast.module.mine.feedback;

import com.selviro.brocast.adapter.entity.FeedBackMultiItem;
import com.selviro.brocast.module.base.BaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface FeedBackListView extends BaseView {
    /**
     * images holds every picture of the conversation in order; clickedIndexMap maps a row's
     * position to its picture's index in images.
     */
    void showFeedBack(List<FeedBackMultiItem> items, ArrayList<String> images, HashMap<Integer, Integer> clickedIndexMap);
}
