/*
 * Callbacks for items being added, added in bulk or removed, on top of event binding.
 */
package com.selviro.brocast.module.base;

import java.util.List;

public interface ItemHandler<E> extends EventPresenter {

    void onItemAdded(E item);

    void onItemsAdded(List<E> items);

    void onItemRemoved(E item);

}
