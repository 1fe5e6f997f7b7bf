/*
 * View contract for the follow list: LoadMoreView's paging callbacks plus a state for a keyword
 * search that found nothing.
 */
package com.selviro.brocast.module.mine.follow;

import com.selviro.brocast.api.bean.FollowAndFansInfo;
import com.selviro.brocast.module.base.LoadMoreView;

import java.util.List;

public interface FollowListView extends LoadMoreView<List<FollowAndFansInfo>> {

  void showSearchEmpty();
}
