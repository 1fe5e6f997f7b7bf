package com.selviro.brocast.module.lesson.chat;

import com.selviro.brocast.module.base.MapView;

import java.util.Map;

/**
 * MapView implementation whose callbacks all do nothing. showMap ignores both the code and the
 * data.
 */
public class ChatCallback implements MapView {

    public ChatCallback() {

    }


    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void start2() {

    }

    @Override
    public void showMap(int code, Map<String, Object> dataMap) {

    }
}
