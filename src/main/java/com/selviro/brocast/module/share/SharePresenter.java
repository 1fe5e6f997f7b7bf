/*
 * Presenter contract for the share screen, with one share-loading call.
 */
package com.selviro.brocast.module.share;

import com.selviro.brocast.module.base.Presenter;

public interface SharePresenter extends Presenter {

    void loadShare(String id, String type);

}
