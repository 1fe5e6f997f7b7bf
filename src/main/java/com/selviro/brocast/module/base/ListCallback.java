/*
 * Callback that reports either an empty result or a loaded list.
 */
package com.selviro.brocast.module.base;

import java.util.List;

public interface ListCallback<T> {

    void onEmpty();

    void onLoaded(List<T> items);

}
