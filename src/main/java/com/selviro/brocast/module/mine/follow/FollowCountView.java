/*
 * View contract that receives the fetched follow counts, on top of BaseView's loading callbacks.
 */
package com.selviro.brocast.module.mine.follow;

import com.selviro.brocast.api.bean.FollowInfo;
import com.selviro.brocast.module.base.BaseView;

public interface FollowCountView extends BaseView {
  void showFollowCount(FollowInfo info);
}
