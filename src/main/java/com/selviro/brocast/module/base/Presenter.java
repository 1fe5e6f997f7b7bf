package com.selviro.brocast.module.base;

public interface Presenter {
  /**
   * 加载更多的数据: the next page after loadData. Presenters that do not page make their one other
   * request here instead (e.g. HomePresenter the unread count, ChannelModel the labels).
   */
  void getMoreData();

  /**
   * 刷新或者加载更多的数据
   */
  void loadData(boolean isRefresh);
}
