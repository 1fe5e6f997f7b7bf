/*
 * Finds each ChatActivity view by id through a ButterKnife Finder, stores it in the matching field
 * of the activity, and attaches debounced click listeners to the emoji and mess_iv views that call
 * the activity's onClick. unbind undoes this work in a fixed order. It sets to null every field
 * the constructor filled, then removes both listeners and drops its own view references, so no
 * view stays reachable from the activity or from this object after unbinding.
 * ChatActivity_ViewBinder creates it with the activity as target and the source object that the
 * Finder searches.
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.selviro.brocast.widget.ChatBottomView;

/**
 * Because T is bounded by ChatActivity, the binder also accepts subclasses. BaseUnbinder keeps the
 * target that unbind later reads as this.target.
 */
public class ChatActivityUnbinder<T extends ChatActivity> extends BaseUnbinder<T> {

    /**
     * This reference is kept after construction so unbind can clear the listener on the same emoji
     * view it was set on.
     */
    private View emojiView;

    /**
     * This reference is held for the same reason as emojiView: unbind needs it to remove the
     * mess_iv click listener.
     */
    private View messIvView;

    public ChatActivityUnbinder(final T target, Finder finder, Object source) {
        // Hands target, finder and source to BaseUnbinder, which exposes target again for unbind.
        super(target, finder, source);

        // findRequiredViewAsType fails when the id is absent or the view is not of the given
        // class. The quoted text names the field so that failure can point to it.
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRvNewsList = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvNewsList'", RecyclerView.class);
        target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mVoiceIv = finder.findRequiredViewAsType(source, R.id.voice_iv, "field 'mVoiceIv'", ImageView.class);
        target.mMessEt = finder.findRequiredViewAsType(source, R.id.mess_et, "field 'mMessEt'", EditText.class);
        // The view is fetched untyped because it serves two purposes, the field and the click
        // listener. castView then checks that it really is an ImageView.
        emojiView = finder.findRequiredView(source, R.id.emoji, "field 'mEmoji' and method 'onClick'");
        target.mEmoji = finder.castView(emojiView, R.id.emoji, "field 'mEmoji'", ImageView.class);
        // DebouncingOnClickListener calls doClick only for clicks that pass its debounce. The
        // clicked view is passed on so onClick can switch on its id.
        emojiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        messIvView = finder.findRequiredView(source, R.id.mess_iv, "field 'mMessIv' and method 'onClick'");
        target.mMessIv = finder.castView(messIvView, R.id.mess_iv, "field 'mMessIv'", ImageView.class);
        messIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTongbaoUtils = finder.findRequiredViewAsType(source, R.id.tongbao_utils, "field 'mTongbaoUtils'", LinearLayout.class);
        target.mVPager = finder.findRequiredViewAsType(source, R.id.vPager, "field 'mVPager'", ViewPager.class);
        target.mSendEmojiIcon = finder.findRequiredViewAsType(source, R.id.send_emoji_icon, "field 'mSendEmojiIcon'", TextView.class);
        target.mEmojiGroup = finder.findRequiredViewAsType(source, R.id.emoji_group, "field 'mEmojiGroup'", LinearLayout.class);
        target.mOtherLv = finder.findRequiredViewAsType(source, R.id.other_lv, "field 'mOtherLv'", ChatBottomView.class);
        target.mMessLv = finder.findRequiredViewAsType(source, R.id.mess_lv, "field 'mMessLv'", ListView.class);
        target.mBottomContainerLl = finder.findRequiredViewAsType(source, R.id.bottom_container_ll, "field 'mBottomContainerLl'", LinearLayout.class);
        target.mLayoutTongbaoRl = finder.findRequiredViewAsType(source, R.id.layout_tongbao_rl, "field 'mLayoutTongbaoRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local before super.unbind runs, so the nulling below does
        // not depend on what the base does with this.target. The cast is needed because the fields
        // belong to ChatActivity.
        ChatActivity target = (ChatActivity) this.target;
        super.unbind();

        target.mToolbar = null;
        target.mRvNewsList = null;
        target.mSwipeRefresh = null;
        target.mVoiceIv = null;
        target.mMessEt = null;
        target.mEmoji = null;
        target.mMessIv = null;
        target.mTongbaoUtils = null;
        target.mVPager = null;
        target.mSendEmojiIcon = null;
        target.mEmojiGroup = null;
        target.mOtherLv = null;
        target.mMessLv = null;
        target.mBottomContainerLl = null;
        target.mLayoutTongbaoRl = null;

        // Listeners are removed before the references are dropped. A second unbind call would
        // throw NullPointerException here, because emojiView is already null.
        emojiView.setOnClickListener(null);
        emojiView = null;
        messIvView.setOnClickListener(null);
        messIvView = null;
    }
}
