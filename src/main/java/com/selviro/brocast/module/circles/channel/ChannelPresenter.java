/*
 * Presenter contract for the channel screen, adding channel selection and reordering to
 * ItemPresenter.
 */
package com.selviro.brocast.module.circles.channel;

import com.selviro.brocast.module.base.ItemPresenter;

public interface ChannelPresenter<T> extends ItemPresenter<T> {
    void selectChannel(int position);

    void moveChannel(int fromPosition, int toPosition);
}
