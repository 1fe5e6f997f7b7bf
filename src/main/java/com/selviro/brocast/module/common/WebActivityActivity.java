/*
 * Shows a web page named by an intent extra in a WebView, with back navigation through the page
 * history and a share dialog. When the page asks for a file, the chrome client calls
 * openFileChooser or onShowFileChooser. These store the page's callback and open a dialog offering
 * the album or the camera, after checking permissions on Android M and later. The picked or
 * captured image path comes back through onActivityResult and is posted to mediaHandler. The
 * handler compresses the image and gives its Uri to whichever callback is pending. Every cancel,
 * denial or failure path goes through cancelFileChooser, so the page gets null rather than
 * waiting.
 */
package com.selviro.brocast.module.common;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.module.share.ShareHelper;
import com.selviro.brocast.utils.PermissionHelper;
import com.selviro.brocast.utils.image.ImageUtil;
import com.selviro.brocast.widget.WebChromeClientImpl;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WebActivityActivity extends BaseSwipeBackActivity implements WebChromeClientImpl.FileChooserCallback {
    private static final String TAG = "WebActivityActivity";
    public String imagePath;
    /**
     * Callback used on Lollipop and later; it takes an array of Uris. It is set by
     * onShowFileChooser.
     */
    public ValueCallback<Uri[]> filePathCallback;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_next)
    ImageView mTvNext;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    /**相册选择*/
    private static final int REQUEST_ALBUM = 0;
    /**相机拍照*/
    private static final int REQUEST_CAMERA = 1;
    /**
     * Callback used before Lollipop; it takes a single Uri. It is set by openFileChooser.
     */
    private ValueCallback<Uri> uploadCallback;
    private String shareImage;//分享图
    private String activityWebUrl;//web路径
    private String shareUrl;//分享路径
    private String shareTitle;//分享标题
    private String shareIntro;//分享介绍
    private ArrayList<ImageItem> selectedImages = null;
    private Intent pendingIntent;//相册或相机intent
    //媒体权限常量
    private static final int PERMISSION_REQUEST_CODE = 101;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_detail;
    }

    @Override
    protected void initInjector() {

    }

    /**
     * The page URL and the four share values are read from the intent before the WebView is set
     * up, because setupWebView loads activityWebUrl straight away.
     */
    @Override
    protected void initViews() {
        Intent intent = getIntent();
        shareImage = intent.getStringExtra("share_img");
        activityWebUrl = intent.getStringExtra("activity_web_url");
        shareUrl = intent.getStringExtra("share_url");
        shareTitle = intent.getStringExtra("share_title");
        shareIntro = intent.getStringExtra("share_intro");
        setupWebView();
    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    /**
     * 设置WebView
     */
    private void setupWebView() {
        // Media permissions are requested when the page opens, so they may already be granted when
        // the page first asks for a file.
        requestMediaPermissions();
        WebSettings webSettings = mWebView.getSettings();

        // JavaScript is on, direct file access is off and content access is on, so the page works
        // with its scripts while local files are reached only through the chooser callbacks.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setBuiltInZoomControls(false);

        mWebView.setWebChromeClient(new WebChromeClientImpl(this));

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时停止加载
                handler.cancel();

                mProgressBar.setVisibility(View.GONE);
            }

            // Every navigation is loaded in this same WebView, and returning true stops the system
            // from handing the URL to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e(TAG, "" + url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);

                // Cookies are written to storage after each page: through CookieSyncManager before
                // Lollipop, and through CookieManager.flush from Lollipop on.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    CookieSyncManager.getInstance().sync();
                } else {
                    CookieManager.getInstance().flush();
                }
            }
        });

        // The upload directory is created before the first page load so that compressed images
        // have a place to go.
        ensureCacheDir();
        mWebView.loadUrl(activityWebUrl);
    }

    /**
     * The system back key walks back through the page history and closes the screen only when
     * there is no earlier page.
     */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * 关闭Activity并返回结果
     */
    public void finishWithResult() {
        // Returns RESULT_OK with an empty intent, so the caller learns only that the screen
        // finished.
        setResult(RESULT_OK, new Intent());
        finish();
    }


    @OnClick({R.id.iv_back, R.id.tv_next, R.id.rv_circles_release_tag_hint})
    public void onClick(View view) {
        // Back steps through the page history before leaving the screen. Next opens the share
        // dialog with the extras read in initViews.
        switch (view.getId()) {
            case R.id.iv_back:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return;
                }
                finish();
                break;
            case R.id.tv_next:
                //分享
                ShareHelper.create(WebActivityActivity.this, "", "cricle", shareImage, shareIntro, shareUrl, shareTitle).showShortShareDialog();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is first forwarded to UMShareAPI so that the share flow started from the
        // next button gets its result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, requestCode + "-" + resultCode);
        //图片选择器成功时返回1004
        if ((requestCode == REQUEST_ALBUM && resultCode != RESULT_OK) ||
                (requestCode == REQUEST_CAMERA && resultCode != ImagePicker.RESULT_CODE_ITEMS)) {

            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
            }

            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
        } else {
            // Request codes other than REQUEST_ALBUM and REQUEST_CAMERA skip the null branch and
            // match no case, so the UMShareAPI forward is their only effect.
            switch (requestCode) {
                case REQUEST_ALBUM:
                    // The pick intent saved in pendingIntent is passed along with the result data
                    // to resolve the chosen image's path.
                    String sourcePath = ImageUtil.resolveImagePath(this, pendingIntent, data);
                    mediaHandler.sendMessage(mediaHandler.obtainMessage(0, sourcePath));
                    break;

                case REQUEST_CAMERA:
                    if (data != null) {
                        // The camera picker returns its images as a list under extra_result_items,
                        // and only the first item's path is used; an empty or missing list sends
                        // nothing.
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        if (images != null && images.size() != 0) {
                            String path = (images.get(0)).path;
                            mediaHandler.sendMessage(mediaHandler.obtainMessage(0, path));
                        }
                    }
                    break;
            }
        }
    }

    /**
     * A message with what 0 carries the source image path in obj, and messages with any other what
     * are ignored.
     */
    private Handler mediaHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                String sourcePath = (String) msg.obj;

                // An empty path, or a compression that yields no file, is logged, and the
                // pending callback gets null.
                if (TextUtils.isEmpty(sourcePath)) {
                    Log.e(TAG, "sourcePath empty or not exists.");
                    cancelFileChooser();
                } else {
                    // Only the compressed copy is handed to the page, and it counts as usable only
                    // when its path is non-empty and the file exists.
                    String compressPath = ImageUtil.compressImagePath(WebActivityActivity.this, sourcePath);

                    if (!TextUtils.isEmpty(compressPath)
                            && new File(compressPath).exists()) {
                        try {
                            // The callback is chosen by platform version: before Lollipop,
                            // uploadCallback gets one Uri; from Lollipop on, filePathCallback gets
                            // a one-element array.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                if (uploadCallback != null) {
                                    if (!TextUtils.isEmpty(compressPath)
                                            && new File(compressPath).exists()) {
                                        Uri uri = Uri.fromFile(new File(compressPath));
                                        uploadCallback.onReceiveValue(uri);
                                    } else {
                                        Log.e(TAG, "sourcePath empty or not exists.");
                                    }
                                }
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                                    && filePathCallback != null) {
                                if (!TextUtils.isEmpty(compressPath)
                                        && new File(compressPath).exists()) {
                                    Uri uri = Uri.fromFile(new File(compressPath));
                                    Uri[] uris = {uri};
                                    filePathCallback.onReceiveValue(uris);
                                } else {
                                    Log.e(TAG, "sourcePath empty or not exists.");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.e(TAG, "sourcePath empty or not exists.");
                        cancelFileChooser();
                    }
                }
            }
        }
    };


    /**
     * Entry point used before Lollipop. The callback is kept until an image or null is sent back
     * to it.
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        this.uploadCallback = uploadMsg;
        showChooser();
    }

    /**
     * Returning true tells the WebView that this activity will answer the callback itself.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {

        this.filePathCallback = callback;
        showChooser();
        return true;
    }

    /**
     * Offers the album (item 0) or the camera (any other item). A dismissed dialog cancels through
     * ChooserCancelListener, so the page's callback is never left pending.
     */
    public void showChooser() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setOnCancelListener(new ChooserCancelListener());
        builder.setTitle("请选择操作");
        builder.setItems(new String[]{"相册", "拍照"},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The album needs READ_EXTERNAL_STORAGE on M and later. Without it, the
                        // pending callback is cancelled and the permissions are requested again,
                        // so the user has to pick again afterwards.
                        if (which == 0) {
                            if (PermissionHelper.isMarshmallowOrLater()) {
                                if (!PermissionHelper.hasPermission(WebActivityActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    Toast.makeText(WebActivityActivity.this, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                                    cancelFileChooser();

                                    requestMediaPermissions();
                                    return;
                                }
                            }

                            try {

                                // The intent is stored before the activity starts because
                                // onActivityResult passes it to resolveImagePath.
                                pendingIntent = ImageUtil.createPickIntent();
                                startActivityForResult(pendingIntent, REQUEST_ALBUM);

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(WebActivityActivity.this, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                                cancelFileChooser();
                            }

                        } else {
                            // The camera needs WRITE_EXTERNAL_STORAGE and then CAMERA, and each is
                            // checked in turn with the same cancel-and-request step as the album.
                            if (PermissionHelper.isMarshmallowOrLater()) {
                                if (!PermissionHelper.hasPermission(WebActivityActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    Toast.makeText(WebActivityActivity.this, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                                    cancelFileChooser();

                                    requestMediaPermissions();
                                    return;
                                }

                                if (!PermissionHelper.hasPermission(WebActivityActivity.this, Manifest.permission.CAMERA)) {
                                    Toast.makeText(WebActivityActivity.this, "请去\"设置\"中开启本应用的相机权限", Toast.LENGTH_SHORT).show();
                                    cancelFileChooser();

                                    requestMediaPermissions();
                                    return;
                                }
                            }

                            pendingIntent = new Intent(WebActivityActivity.this, ImageGridActivity.class);
                            pendingIntent.putExtra("TAKE", true);
                            startActivityForResult(pendingIntent, REQUEST_CAMERA);
                        }
                    }
                });

        builder.show();
    }


    /**
     * Creates the upload directory, with any missing parents, when it does not exist yet.
     */
    private void ensureCacheDir() {

        String cacheDirPath = ImageUtil.getUploadDirectory();

        File cacheDir = new File(cacheDirPath);

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    /**
     * Answers at most one callback per call, and uploadCallback is checked first. The answered
     * callback is nulled so it gets only this null.
     */
    private void cancelFileChooser() {
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;

        } else if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /**
     * For the media request code, denied permissions are reported and any pending chooser callback
     * gets null, even when every permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                showPermissionTip(permissions, grantResults);
                cancelFileChooser();
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * 媒体相关权限请求
     */
    private void requestMediaPermissions() {
        // Runtime permission requests exist only from Android M, so earlier versions skip this
        // step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> requestPermissions = new ArrayList<String>();
            requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            requestPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            requestPermissions.add(Manifest.permission.CAMERA);

            PermissionHelper.requestPermissionsIfNeeded(this, PERMISSION_REQUEST_CODE, requestPermissions);
        }
    }


    /**
     * Collects the denied permissions and turns each known one into its label, with a leading
     * comma. For example, a denied WRITE_EXTERNAL_STORAGE and CAMERA give ",storage,camera", and
     * substring(1) drops the first comma. Denied READ and WRITE storage each add the storage
     * label, so it can appear twice.
     */
    public void showPermissionTip(String[] permissions, int[] grantResults) {
        List<String> permissionTipList = new ArrayList<String>();

        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (PermissionHelper.isMarshmallowOrLater()) {
                    permissionTipList.add(permissions[i]);
                }
            }
        }

        if (permissionTipList.size() > 0) {
            StringBuilder permissionSb = new StringBuilder();
            for (int i = 0; i < permissionTipList.size(); i++) {
                String permission = permissionTipList.get(i);
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                    permissionSb.append("," + getString(R.string.permission_storage));
                } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                    permissionSb.append("," + getString(R.string.permission_storage));
                } else if (Manifest.permission.CAMERA.equals(permission)) {
                    permissionSb.append("," + getString(R.string.permission_camera));
                }
            }

            Toast.makeText(WebActivityActivity.this, "请允许使用\"" + permissionSb.substring(1).toString() + "\"权限, 以正常使用APP的所有功能.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Pending image messages are removed, so no compression or callback runs after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mediaHandler != null) {
            mediaHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Used as the chooser dialog's cancel listener, so that a back press or a tap outside the
     * dialog still answers the page.
     */
    private class ChooserCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            cancelFileChooser();
        }
    }
}
