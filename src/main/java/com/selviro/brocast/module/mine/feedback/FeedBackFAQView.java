/*
 * View contract for the send screen, with one callback that receives the stored message.
 */
package com.selviro.brocast.module.mine.feedback;

import com.selviro.brocast.api.bean.FeedBackFaqInfo;
import com.selviro.brocast.module.base.BaseView;

public interface FeedBackFAQView extends BaseView {
    void onFeedBackSent(FeedBackFaqInfo info);
}
