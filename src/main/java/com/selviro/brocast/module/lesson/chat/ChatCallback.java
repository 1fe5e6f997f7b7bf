package com.selviro.brocast.module.lesson.chat;

import com.selviro.brocast.module.base.RequestPresenter;

import java.util.Map;

/**
 * RequestPresenter implementation whose callbacks all do nothing. request() ignores both the code and the
 * data.
 */
public class ChatCallback implements RequestPresenter {

    public ChatCallback() {

    }


    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void getMoreData() {

    }

    @Override
    public void request(int code, Map<String, Object> dataMap) {

    }
}
