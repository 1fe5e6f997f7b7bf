package com.selviro.brocast.module.mine.follow;

import com.selviro.brocast.api.bean.FollowAndFansInfo;
import com.selviro.brocast.module.base.ListView3;

import java.util.List;

public interface FollowListView extends ListView3<List<FollowAndFansInfo>> {

  void showSearchEmpty();
}
