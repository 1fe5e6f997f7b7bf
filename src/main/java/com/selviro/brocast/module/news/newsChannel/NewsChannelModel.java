/*
 * Item presenter contract extended with reordering and removal of channel types by list position.
 */
package com.selviro.brocast.module.news.newsChannel;

import com.selviro.brocast.module.base.ItemPresenter;

public interface NewsChannelModel<T> extends ItemPresenter<T> {
    void moveType(int fromPosition, int toPosition);

    void removeType(int position);
}
