package com.selviro.brocast.module.base;

import java.util.Map;

/**
 * Extends Presenter, so implementers must also provide getMoreData and loadData.
 */
public interface RequestPresenter extends Presenter {
    void request(int actionReq,Map<String, Object> map);

}
