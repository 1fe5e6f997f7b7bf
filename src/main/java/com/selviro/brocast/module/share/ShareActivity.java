/*
 * Shows a full-screen share panel over a blurred snapshot of the calling screen. startShare stores
 * the content and the snapshot in static fields and then launches the activity. initViews and
 * initInjector read those statics, so startShare must run before each launch. onResume animates
 * the buttons in, and a button click builds a Umeng web share for the chosen platform. Back or
 * cancel animates the buttons out and finishes the activity 600 ms later.
 */
package com.selviro.brocast.module.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.selviro.brocast.R;
import com.selviro.brocast.component.ShareComponentImpl;
import com.selviro.brocast.di.module.ShareModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.base.BaseView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Timer;
import java.util.TimerTask;

public class ShareActivity extends BaseActivity<SharePresenter> implements View.OnClickListener ,BaseView {

    /**
     * These statics are written only by startShare and read by initViews, initInjector and
     * shareTo, so a newer startShare call replaces the content for any instance still open.
     */
    static Bitmap shareBitmap;
    static String shareUrl;
    static String shareImageUrl;
    static String shareExtra;
    static String shareDescription;
    static String shareType;
    static String shareId;

    LinearLayout rootLayout;

    ImageView wechatSessionButton;
    ImageView wechatTimelineButton;
    ImageView weiboButton;
    ImageView qqButton;
    ImageView qqZoneButton;
    ImageView qqWeiboButton;

    ImageButton cancelButton;

    /**
     * itemTitle becomes the share title through shareExtra, and itemId and itemType reach the
     * presenter module in initInjector.
     */
    public static void startShare(View shareView, Activity activity, String itemId, String itemType, String imageUrl, String itemDescription, String webUrl, String itemTitle){
        shareDescription = itemDescription;
        shareUrl = webUrl;
        shareImageUrl = imageUrl;
        shareExtra = itemTitle;
        shareId = itemId;
        shareType = itemType;

        // 截取当前视图，用作分享页的模糊背景
        shareView.setDrawingCacheEnabled(true);
        Bitmap cache = shareView.getDrawingCache();
        // The copy must be made while the cache is on, because disabling the drawing cache
        // releases its bitmap. initViews blurs shareBitmap later.
        shareBitmap = cache.copy(cache.getConfig(), true);
        cache.recycle();
        shareView.setDrawingCacheEnabled(false);

        Intent intent = new Intent(activity, ShareActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.share_in, R.anim.share_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is the showing half of animateButtons; closeAnimated runs the same calls with
        // false.
        animateButtons(true);
    }

    /**
     * Each call passes the same last two arguments and a different integer per button;
     * qqWeiboButton gets no call here.
     */
    private void animateButtons(Boolean showing){
        com.selviro.brocast.umenglibrary.ShareAnimator.animateView(wechatSessionButton, showing, false, 650, 4.0f);
        com.selviro.brocast.umenglibrary.ShareAnimator.animateView(wechatTimelineButton, showing, false, 770, 4.0f);
        com.selviro.brocast.umenglibrary.ShareAnimator.animateView(weiboButton, showing, false, 890, 4.0f);
        com.selviro.brocast.umenglibrary.ShareAnimator.animateView(qqButton, showing, false, 750, 4.0f);
        com.selviro.brocast.umenglibrary.ShareAnimator.animateView(qqZoneButton, showing, false, 900, 4.0f);
        com.selviro.brocast.umenglibrary.ShareAnimator.animateView(cancelButton, showing, false, 1150, 4.0f);
    }

    @Override
    public void onBackPressed() {
        closeAnimated();
    }

    /**
     * The timer fires once on its own background thread, so run must cancel it to stop that thread
     * and post the finish back to the UI thread.
     */
    public void closeAnimated() {
        animateButtons(false);
        final Timer timer = new Timer();
        timer.schedule(new TimerTask(){
            @Override
            public void run() {
                timer.cancel();
                runOnUiThread(new Runnable() {
                    public void run() {
                        ShareActivity.this.finish();
                        // A zero enter animation with share_out as the exit animation plays when
                        // the activity closes.
                        overridePendingTransition(0, R.anim.share_out);
                    }
                });
            }
        }, 600);
    }

    @Override
    public void onClick(View view) {
        // The ids are checked one after another with no else, but a view has a single id, so at
        // most one branch runs per click.
        if(view.getId() == R.id.wxhy){
            shareTo(SHARE_MEDIA.WEIXIN);
        }
        if(view.getId() == R.id.wxpyq){
            shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        if(view.getId() == R.id.xlwb){
            shareTo(SHARE_MEDIA.SINA);
        }
        if(view.getId() == R.id.qqhy){
            shareTo(SHARE_MEDIA.QQ);
        }
        if(view.getId() == R.id.qqkj){
            shareTo(SHARE_MEDIA.QZONE);
        }
        if(view.getId() == R.id.qqwb){
            shareTo(SHARE_MEDIA.TENCENT);
        }
        if(view.getId() == R.id.cancel){
            closeAnimated();
        }
    }

    void shareTo(SHARE_MEDIA shareType) {
        UMImage image;
        if(!TextUtils.isEmpty(shareImageUrl) && shareImageUrl.startsWith("http"))
            image = new UMImage(this, shareImageUrl);
        else
            image = new UMImage(this, R.mipmap.ic_launcher);

        UMWeb web = new UMWeb(shareUrl);
        web.setThumb(image);
        web.setDescription(shareDescription);
        web.setTitle(shareExtra);

        // The result, error and cancel outcomes go to shareListener below.
        new ShareAction(this)
                .setPlatform(shareType)
                .setCallback(shareListener).withMedia(web).share();
    }

    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String typeText;
                    // The label is chosen in two steps: SINA first takes the else branch, giving
                    // "qq", and is then overwritten by the check below. Any platform other than
                    // WeChat or SINA ends up as "qq".
                    if(shareMedia == SHARE_MEDIA.WEIXIN || shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE)
                        typeText = "微信";
                    else{
                        typeText = "qq";
                    }
                    if(shareMedia == SHARE_MEDIA.SINA)
                        typeText = "新浪微博";
                    Toast.makeText(ShareActivity.this, typeText+" 分享成功啦",Toast.LENGTH_SHORT).show();
                }
            });
        }
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }
        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            // The platform enum's string form is put in front of the message.
            Toast.makeText(ShareActivity.this, shareMedia +" 分享失败啦",Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            Toast.makeText(ShareActivity.this, shareMedia +" 分享取消了",Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initInjector() {
        // shareId and shareType must already be set by startShare, because the module takes them
        // from the statics.
        ShareComponentImpl.builder().setDataModule(new ShareModule(this,shareId,shareType)).build().inject(this);
    }

    @Override
    protected void initViews() {
        rootLayout = (LinearLayout)findViewById(R.id.rootLayout);
        // The blur input is the copy made in startShare, not the live drawing cache.
        Bitmap blurred = com.selviro.brocast.umenglibrary.BlurUtil.blur(shareBitmap, 5, this);
        // The blurred bitmap is set as the background of the whole layout.
        rootLayout.setBackgroundDrawable(new BitmapDrawable(blurred));

        wechatSessionButton = (ImageView)findViewById(R.id.wxhy);
        wechatTimelineButton = (ImageView)findViewById(R.id.wxpyq);
        weiboButton = (ImageView)findViewById(R.id.xlwb);
        qqButton = (ImageView)findViewById(R.id.qqhy);
        qqZoneButton = (ImageView)findViewById(R.id.qqkj);
        qqWeiboButton = (ImageView)findViewById(R.id.qqwb);

        cancelButton = (ImageButton)findViewById(R.id.cancel);

        // Each button uses this activity as its listener, and onClick tells them apart by view id.
        wechatSessionButton.setOnClickListener(this);
        wechatTimelineButton.setOnClickListener(this);
        weiboButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        qqZoneButton.setOnClickListener(this);
        qqWeiboButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    protected void loadData(boolean isRefresh) {

    }
}
