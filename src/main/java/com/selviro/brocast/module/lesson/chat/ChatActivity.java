/*
 * Chat screen typed on LessonLivePresenter that receives chat items, results, uploaded images and
 * related lessons through the ChatView callbacks. ChatActivity_ViewBinder creates
 * ChatActivityUnbinder, which fills every @BindView field from the inflated layout and sends taps
 * on the emoji and mess_iv views to onClick. ChatActivity_MembersInjector hands the activity and a
 * LessonLivePresenter provider to BaseActivityMembersInjector.
 */
package com.selviro.brocast.module.lesson.chat;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.entity.ChatMessageItem;
import com.selviro.brocast.api.bean.RelatedLessonInfo;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.lesson.live.ChatView;
import com.selviro.brocast.module.lesson.live.LessonLivePresenter;
import com.selviro.brocast.utils.DelayedTask;
import com.selviro.brocast.widget.ChatBottomView;

import java.util.List;

/**
 * The presenter type parameter is LessonLivePresenter. The activity also takes DelayedTask timeouts
 * through onTimeout.
 */
public class ChatActivity extends BaseActivity<LessonLivePresenter> implements ChatView,
        DelayedTask.OnTimeoutListener {


    /**
     * The bound fields are package-private so ChatActivityUnbinder, in the same package, can
     * assign them and later set them to null. Each id must be present in the inflated layout,
     * because the unbinder looks every one up as a required view.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.voice_iv)
            ImageView mVoiceIv;
    @BindView(R.id.mess_et)
            EditText mMessEt;
    @BindView(R.id.emoji)
            ImageView mEmoji;
    @BindView(R.id.mess_iv)
            ImageView mMessIv;
    @BindView(R.id.tongbao_utils)
            LinearLayout mTongbaoUtils;
    @BindView(R.id.vPager)
            ViewPager mVPager;
    @BindView(R.id.send_emoji_icon)
            TextView mSendEmojiIcon;
    @BindView(R.id.emoji_group)
            LinearLayout mEmojiGroup;
    /**
     * The unbinder casts this view to ChatBottomView, so the layout element with id other_lv must
     * be of that class or binding fails.
     */
    @BindView(R.id.other_lv)
            ChatBottomView mOtherLv;
    @BindView(R.id.mess_lv)
            ListView mMessLv;
    @BindView(R.id.bottom_container_ll)
            LinearLayout mBottomContainerLl;
    @BindView(R.id.layout_tongbao_rl)
            RelativeLayout mLayoutTongbaoRl;
    private final int maxMessageLength=800;

    @Override
    protected int getLayoutId() {
        // The binder searches this layout for every id used by the bound fields.
        return R.layout.activity_common_chat;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    protected void initViews() {

    }


    @Override
    public void showChatItems(List<ChatMessageItem> chatMessageItems) {

    }

    @Override
    public void showResult(Object object) {

    }

    @Override
    public void showUploadImages(List<UploadImage> images) {

    }



    @Override
    public void showRelatedLessons(List<RelatedLessonInfo> lessonList) {

    }

    @Override
    public void onTimeout() {

    }

    /**
     * ChatActivityUnbinder attaches this method to the emoji and mess_iv views through debouncing
     * listeners, so a tap repeated before the debounce resets is dropped. The switch on the view
     * id has no cases, so both taps end here without effect.
     */
    @OnClick({R.id.emoji, R.id.mess_iv})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }
}
