/*
 * Detail view contract: BaseView plus showDetail for the fetched message.
 */
package com.selviro.brocast.module.mine.messagePush;

import com.selviro.brocast.api.bean.MessagePushDetailInfo;
import com.selviro.brocast.module.base.BaseView;

public interface MessagePushDetailView extends BaseView {

    void showDetail(MessagePushDetailInfo messagePushDetailInfo);
}
