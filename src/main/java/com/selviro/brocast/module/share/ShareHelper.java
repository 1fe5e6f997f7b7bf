/*
 * Shows a bottom share dialog and runs the Umeng share for the chosen item. create copies the
 * content and the two ids into a new instance. Each show method inflates the same layout with a
 * grid of five or two entries. A tap goes to onShareItemClick, which maps the position to a
 * platform, shares, and cancels the dialog. The dialog field links the show methods to the click
 * handler, so a dialog must be shown first. On a successful share, the default listener triggers
 * fetchShareRecord, which requests the share record for the two ids.
 */
package com.selviro.brocast.module.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.ShareRecordInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.BaseView;
import com.selviro.brocast.umenglibrary.ShareGridAdapter;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Bottom share dialog plus the Umeng share call. The BaseView methods are empty and bindLifecycle
 * returns null. The context must be an Activity, because the dialog code and share cast it.
 */
public class ShareHelper implements BaseView {

    Context context;

    String shareUrl;
    String shareImageUrl;
    String shareText;
    String shareTitle;
    String resourceId;
    String userId;
    /**
     * This is set by each show call and read by the cancel button and onShareItemClick; a second
     * show call replaces the reference.
     */
    private Dialog dialog;

    /**
     * The constructor is private, so instances come only from create.
     */
    private ShareHelper() {
    }

    @Override
    public void showErrorCode(int type, int code) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty(int type) {

    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return null;
    }

    @Override
    public void stopRefreshing() {

    }

    public static ShareHelper create(Context context, String resourceId, String userId, String shareImageUrl, String shareDescription, String webUrl, String itemTitle) {
        ShareHelper helper = new ShareHelper();
        helper.context = context;
        helper.shareText = shareDescription;
        helper.shareUrl = webUrl;
        helper.shareImageUrl = shareImageUrl;
        helper.shareTitle = itemTitle;
        helper.resourceId = resourceId;
        helper.userId = userId;
        return helper;
    }

    /**
     * share reads this field at share time, so call this before the user taps an item. Replacing
     * the default listener also drops the success path that runs fetchShareRecord. Returns this so
     * it can be chained after create.
     */
    public ShareHelper setShareListener(UMShareListener listener) {
        this.shareListener = listener;
        return this;
    }

    public void showFullShareDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.share_dialog, null);

        GridView gridView = (GridView) view.findViewById(R.id.gridview);
        Button cancelButton = (Button) view.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        // The titles and icons are matched by index, and the index is the position passed to
        // onShareItemClick: 0 WeChat session, 1 timeline, 2 QQ, 3 Sina, 4 QZone.
        String[] shareTitles = new String[]{"微信好友", "微信朋友圈", "QQ好友", "新浪微博", "QQ空间"};
        Integer[] shareIcons = new Integer[]{
                R.drawable.share_wechat_session, R.drawable.share_wechat_timeline, R.drawable.share_qq,
                R.drawable.share_sina_weibo, R.drawable.share_qq_zone
        };
        ShareGridAdapter adapter = new ShareGridAdapter(context, shareTitles, shareIcons);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onShareItemClick(position);
            }
        });

        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // y is set to the full display height in pixels, for example 1920 on a 1080x1920 screen,
        // with x at 0 and the width filling the screen.
        wl.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The edited attributes take effect only through this call.
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void showShortShareDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.share_dialog, null);

        GridView gridView = (GridView) view.findViewById(R.id.gridview);
        Button cancelButton = (Button) view.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        // Positions 0 and 1 here go to WEIXIN and WEIXIN_CIRCLE, the same as the first two entries
        // of the full dialog.
        String[] shareTitles = new String[]{"微信好友", "微信朋友圈"};
        Integer[] shareIcons = new Integer[]{R.drawable.share_wechat_session, R.drawable.share_wechat_timeline};
        ShareGridAdapter adapter = new ShareGridAdapter(context, shareTitles, shareIcons);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onShareItemClick(position);
            }
        });

        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Each position selects one platform. The dialog is cancelled afterwards in every case,
     * including the default.
     */
    void onShareItemClick(int position) {
        switch (position) {
            case 0:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case 1:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case 2:
                share(SHARE_MEDIA.QQ);
                break;
            case 3:
                share(SHARE_MEDIA.SINA);
                break;
            case 4:
                share(SHARE_MEDIA.QZONE);
                break;
            case 5:
                share(SHARE_MEDIA.TENCENT);
                break;
            case 6: {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", shareText);
                clipboardManager.setPrimaryClip(clip);
                Toast toast = Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 30, 30);
                toast.show();
                break;
            }
            case 7:
                share(SHARE_MEDIA.EMAIL);
                break;
            default:
                break;
        }
        // The dialog is cancelled after share returns, so dialog must be non-null; otherwise this
        // throws.
        dialog.cancel();
    }

    /**
     * 分享
     */
    void share(SHARE_MEDIA shareType) {
        // Same thumbnail rule as ShareActivity. The title is shareTitle and the description is
        // shareText.
        UMImage image;
        if (!TextUtils.isEmpty(shareImageUrl) && shareImageUrl.startsWith("http")) {
            image = new UMImage(context, shareImageUrl);
        } else {
            image = new UMImage(context, R.mipmap.ic_launcher);
        }
        UMWeb web = new UMWeb(shareUrl);
        web.setThumb(image);
        web.setDescription(shareText);
        web.setTitle(shareTitle);
        // The share is started from the Activity cast of context, with the current shareListener
        // attached.
        new ShareAction((Activity) context)
                .setPlatform(shareType)
                .setCallback(shareListener).withMedia(web).share();
    }

    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            //分享成功悄悄记录
            new Thread(new Runnable() {
                @Override
                public void run() {
                    new Handler(Looper.getMainLooper()).post(fetchShareRecord);
                }
            }).start();
        }

        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            // The platform enum's string form starts the toast text.
            Toast.makeText(context, shareMedia + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            Toast.makeText(context, shareMedia + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };


    final Runnable fetchShareRecord = new Runnable() {
        @Override
        public void run() {
            try {
                // The request is skipped unless both ids are non-empty; for example, a userId of
                // "" sends nothing.
                if (!TextUtils.isEmpty(resourceId) && !TextUtils.isEmpty(userId)) {
                    // A response goes to handleRecord, and onError drops API errors. The catch
                    // only covers exceptions thrown while the request is built and subscribed
                    // here, which are printed.
                    RetrofitService.getShareRecord(resourceId, userId)
                            .subscribe(new CommonObserver<ShareRecordInfo>() {
                                @Override
                                public void onNext(ShareRecordInfo o) {
                                    handleRecord(o);
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(ApiException e) {

                                }

                                public void handleRecord(ShareRecordInfo record) {

                                }
                            });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
