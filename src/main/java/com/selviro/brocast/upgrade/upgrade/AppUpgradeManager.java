/*
 * Singleton that drives in-app updates. It asks the server for the latest version, and when the
 * server's version code is higher it stores the version and calls UIHelper.toUpgrade.
 * UpgradeActivity later calls startUpgrade, which shows UpgradeDialog with this manager as its
 * listener. confirmDownload leads to downloadApk, which downloads the APK through the system
 * DownloadManager; the completion receiver then passes the finished file to a main-thread handler
 * that calls installApk. register must run first, since it stores the application context, creates
 * the DownloadPrefs store and registers both receivers. The silent flag set by the last check also
 * controls later toasts and the ignore rule in startUpgrade.
 */
package com.selviro.brocast.upgrade.upgrade;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.VersionInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.upgrade.dialog.ProgressDialogs;
import com.selviro.brocast.upgrade.network.NetworkUtils;
import com.selviro.brocast.upgrade.upgrade.core.ApkFileNames;
import com.selviro.brocast.upgrade.upgrade.core.DownloadPrefs;
import com.selviro.brocast.upgrade.upgrade.core.UpgradeDialog;
import com.selviro.brocast.upgrade.upgrade.core.UpgradeListener;
import com.selviro.brocast.utils.AppInfoUtils;
import com.selviro.brocast.utils.PermissionHelper;
import com.selviro.brocast.utils.PrefUtils;
import com.selviro.brocast.utils.StringUtils;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;

import java.io.File;

public class AppUpgradeManager implements UpgradeController, UpgradeListener {

    /**
     * Obtained lazily in downloadApk; until then the completion receiver ignores every broadcast.
     */
    private DownloadManager downloadManager;

    /**
     * Last activity passed to a check or to startUpgrade. The permission request uses it.
     */
    private Activity activity;

    private boolean registered = false;
    /**
     * Set to false by checkForUpdate and to true by checkForUpdateSilently. It is read later by
     * the toasts, the ignore test in startUpgrade and the UpgradeDialog constructor.
     */
    private boolean silent = false;

    /**
     * Full path of the APK in the public Downloads directory, computed in checkVersion.
     * downloadApk and handleAlreadyLatest need it to be set first.
     */
    private String targetFilePath;

    /**
     * Newer version from the last successful check. It is null until then, which makes
     * startUpgrade do nothing.
     */
    private VersionInfo versionInfo;

    private DownloadPrefs downloadPrefs;

    /**
     * Application context from register, so this singleton does not hold an activity through it.
     * It is null after unregister.
     */
    private Context context;

    private ProgressDialogs progressDialog;

    /**
     * Location of the file to install, either a URI string from DownloadManager or a plain path.
     * The handler sets it just before installApk reads it.
     */
    private String installFilePath;

    /**
     * Bound to the main looper, so installApk always runs on the main thread, whichever thread
     * posts msgInstall.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == msgInstall) {
                installFilePath = (String) msg.obj;
                installApk();
            }
        }
    };

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile AppUpgradeManager instance = null;

    private AppUpgradeManager() {
    }

    public static AppUpgradeManager getInstance() {
        if (instance == null) {
            synchronized (AppUpgradeManager.class) {
                if (instance == null) {
                    instance = new AppUpgradeManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void register(Context context) {
        // Only the first call acts. Later calls, even with another context, are ignored until
        // unregister.
        if (!registered) {
            this.context = context.getApplicationContext();
            registered = true;

            downloadPrefs = new DownloadPrefs();

            this.context.registerReceiver(downloadReceiver,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            this.context.registerReceiver(notificationReceiver,
                    new IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED));
        }
    }

    @Override
    public void unregister() {
        if (registered) {
            // The registered flag prevents a second unregisterReceiver call, which would throw
            // IllegalArgumentException.
            context.unregisterReceiver(downloadReceiver);
            context.unregisterReceiver(notificationReceiver);

            registered = false;
            // Any check or download started after this finds a null context and store.
            downloadPrefs = null;
            context = null;
        }
    }

    @Override
    public void checkForUpdate(Activity activity) {
        this.activity = activity;
        this.silent = false;
        // The dialog is dismissed on each exit of the visible flow: no network, permission
        // refused, request error or completion.
        progressDialog = ProgressDialogs.show(activity, activity.getString(R.string.checkNewVersion));
        checkVersion();
    }

    @Override
    public void checkForUpdateSilently(Activity activity) {
        this.activity = activity;
        this.silent = true;
        checkVersion();
    }

    private void checkVersion() {
        // register must have run first. A null context makes isNetworkAvailable return false, so
        // the check ends here, with the network-failure toast in visible mode.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            if (!silent) {
                ProgressDialogs.dismiss(progressDialog);
                ToastUtils.showResId(R.string.toast_common_net_fail);
            }
            return;
        }

        //  如果没有存储权限  提示用户
        if (activity == null) {
            return;
        }
        // A false result ends the check, and this method does not retry after the permission is
        // granted.
        if (!PermissionHelper.getInstance().requestStoragePermissions(activity)) {
            if (!silent) {
                ProgressDialogs.dismiss(progressDialog);
            }
            return;
        }

        String apkFileName = ApkFileNames.getApkFileName(context.getPackageName());
        // The directory gets a trailing separator only when it lacks one, so "/x/Download" becomes
        // "/x/Download/" before the per-package file name is appended.
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath();
        if (!dir.endsWith(File.separator)) {
            dir = dir + File.separator;
        }
        targetFilePath = dir + apkFileName;


        // The flag is reset before each request and set to true only when a newer version arrives,
        // so a failed or up-to-date check leaves it false.
        PrefUtils.putBoolean("isnewversion", false);
        // The installed versionCode is sent as a string, and the observer expects a VersionInfo in
        // onNext.
        RetrofitService.getCheckVersion(String.valueOf(AppInfoUtils.getVersionCode(context)))
                .subscribe(new CommonObserver() {
                    @Override
                    public void onNext(Object o) {
                        // A response of any other type throws ClassCastException here.
                        VersionInfo versionInfo = (VersionInfo) o;
                        handleVersionInfo(versionInfo);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (!silent) {
                            ProgressDialogs.dismiss(progressDialog);
                            PrefUtils.putBoolean("isnewversion", false);
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Dismisses the dialog after a successful response. In silent mode no
                        // dialog exists.
                        if (!silent) {
                            ProgressDialogs.dismiss(progressDialog);
                        }
                    }

                    public void handleVersionInfo(VersionInfo versionInfo) {
                        if (versionInfo != null) {
                            // A newer version is stored, kept for startUpgrade and handed to
                            // UIHelper.toUpgrade. A null response does nothing at all, not even
                            // the already-latest handling.
                            if (isNewerVersion(versionInfo)) {
                                downloadPrefs.saveVersion(context, versionInfo);
                                AppUpgradeManager.this.versionInfo = versionInfo;
                                PrefUtils.putBoolean("isnewversion", true);
                                UIHelper.toUpgrade(context);
                            } else {
                                handleAlreadyLatest();
                            }
                        }
                    }
                });
    }

    /**
     * Compares the server versionCode with the installed one. If the installed package cannot be
     * read, the current code stays 0, so any positive server code counts as newer. For example,
     * server "12" against installed 11 gives true, and "11" gives false. A non-numeric server code
     * makes Integer.valueOf throw NumberFormatException.
     */
    private boolean isNewerVersion(VersionInfo versionInfo) {
        boolean newVer = false;
        if (versionInfo != null) {
            int currentVersionCode = 0;
            try {
                currentVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            int newestVersionCode = Integer.valueOf(versionInfo.getVersionCode());
            newVer = newestVersionCode > currentVersionCode;
        }
        return newVer;
    }

    @Override
    public void startUpgrade(Activity activity) {
        this.activity = activity;
        if (!registered) {
            return;
        }
        if (null == versionInfo) {
            return;
        }
        // Only in silent mode does a version code equal to the one DownloadPrefs has stored end
        // the flow; a visible check always reaches the dialog.
        if (downloadPrefs.getSavedVersionCode(context) == Integer.valueOf(versionInfo.getVersionCode())
                && silent) {
            // The ignored version is not offered again; the transparent screen must not stay on top.
            activity.finish();
            return;
        }
        // The dialog gets the silent flag and this manager as its UpgradeListener.
        UpgradeDialog upgradeDialog = new UpgradeDialog(activity, versionInfo, silent, this);
        upgradeDialog.show();
    }

    private void handleAlreadyLatest() {
        if (!silent) {
            ToastUtils.showResId(R.string.toast_common_update_new);
        }

        // Once the installed version is current, an APK left at the target path by an earlier
        // download is deleted.
        File apkFile = new File(targetFilePath);
        if (apkFile.exists()) {
            apkFile.delete();
        }
    }

    private void showNetworkError() {
        if (!silent) {
            ToastUtils.showResId(R.string.toast_common_net_fail);
        }
    }

    /**
     * Registered in register for ACTION_NOTIFICATION_CLICKED.
     */
    public class NotificationClickReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long[] ids = intent.getLongArrayExtra(
                    DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);
            long downloadId = downloadPrefs.getDownloadId(context);
            // Opens the system downloads list when the click names the stored download, or when
            // the broadcast carries no ids at all. Clicks on other downloads are ignored.
            if (ids != null && ids.length > 0) {
                for (long id : ids) {
                    if (id == downloadId) {
                        openDownloadsPage(AppUpgradeManager.this.context);
                        break;
                    }
                }
            } else {
                openDownloadsPage(AppUpgradeManager.this.context);
            }
        }

        private void openDownloadsPage(Context context) {
            Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            // The application context is not an activity, so startActivity needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private NotificationClickReceiver notificationReceiver = new NotificationClickReceiver();

    /**
     * Receives ACTION_DOWNLOAD_COMPLETE for any download and acts only on the id stored by
     * downloadApk.
     */
    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (downloadManager == null) {
                return;
            }
            // A broadcast without the extra yields 0, which matches only if the stored id is also
            // 0.
            long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            long downloadId = downloadPrefs.getDownloadId(context);
            if (completeDownloadId == downloadId) {
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor c = downloadManager.query(query);
                // An empty cursor keeps the stored id. A found row clears it, whether the download
                // succeeded or failed.
                if (c.moveToFirst()) {
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if (DownloadManager.STATUS_SUCCESSFUL == status) {
                        String filename = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        // Posting to the main-thread handler runs installApk in a later message
                        // instead of inside onReceive.
                        handler.obtainMessage(msgInstall, filename).sendToTarget();
                    } else {
                        ToastUtils.show("下载App最新版本失败!");
                    }

                    downloadPrefs.clearDownloadId(context);
                }
                c.close();
            }
        }
    }

    private DownloadCompleteReceiver downloadReceiver = new DownloadCompleteReceiver();

    /**
     * The message code for installation; the handler ignores any other code.
     */
    private final int msgInstall = 1;

    /**
     * Reuses a matching APK already on disk. Otherwise it deletes the stale file and queues a new
     * download, unless one is still in progress. A check must have set targetFilePath and
     * versionInfo first.
     */
    private void downloadApk() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            if (!silent) {
                ToastUtils.showResId(R.string.toast_common_net_fail);
            }
            return;
        }

        File apkFile = new File(targetFilePath);
        if (apkFile.exists()) {
            PackageManager pm = context.getPackageManager();
            // getPackageArchiveInfo parses the file. A null result means it is not a readable APK,
            // and the file is deleted below.
            PackageInfo info = pm.getPackageArchiveInfo(targetFilePath, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                String packageName = String.valueOf(info.versionCode);

                // Equal version codes mean the file on disk is the current version, so it is
                // installed without a new download. For example, file code 12 matches server "12".
                if (String.valueOf(versionInfo.getVersionCode()).equals(packageName)) {
                    handler.obtainMessage(msgInstall, targetFilePath).sendToTarget();
                    return;
                }

            }
        }

        // Reached when the file is absent, unreadable or holds another version. Removing it lets
        // DownloadManager write the new file under the same name.
        File file = new File(targetFilePath);
        if (file.exists()) {
            file.delete();
        }

        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.
                    getSystemService(Context.DOWNLOAD_SERVICE);
        }

        DownloadManager.Query downQuery = new DownloadManager.Query();
        // Uses the id saved by the last enqueue. If that download is still pending, running or
        // paused, no second copy is queued.
        downQuery.setFilterById(downloadPrefs.getDownloadId(context));
        Cursor c = downloadManager.query(downQuery);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            if (DownloadManager.STATUS_RUNNING == status || DownloadManager.STATUS_PAUSED == status
                    || DownloadManager.STATUS_PENDING == status) {
                c.close();
                return;
            }

        }
        c.close();

        if (TextUtils.isEmpty(versionInfo.getDownloadUrl())) {
            return;
        }

        String downUrl = versionInfo.getDownloadUrl();
        // A URL that StringUtils rejects is opened in the browser instead of being downloaded.
        if (StringUtils.isValidUrl(downUrl)) {

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downUrl));
            request.setTitle("最新版本:" + versionInfo.getVersion());
            request.setDescription(versionInfo.getVersionDesc());
            request.setVisibleInDownloadsUi(true);
            request.setMimeType("application/vnd.android.package-archive");

            // The notification stays visible while the file downloads and after it completes.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }

            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String PackageNameNow = context.getPackageName();
                String apkFileName = ApkFileNames.getApkFileName(PackageNameNow);
                // The destination name matches the one used for targetFilePath, so a later call
                // finds this file in the reuse check. When storage is not mounted, DownloadManager
                // chooses its own location.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkFileName);
            }

            long downloadId = downloadManager.enqueue(request);
            // Both receivers and the in-progress check compare against this saved id.
            downloadPrefs.saveDownloadId(context, downloadId);
        } else {
            UIHelper.openBrowser(context, downUrl);
        }
    }

    @Override
    public void confirmDownload(Activity activity) {
        if (NetworkUtils.getNetworkType(context) == NetworkUtils.NETWORK_WIFI) {
            downloadApk();
        } else if (NetworkUtils.getNetworkType(context) == NetworkUtils.NETWORK_UNKNOWN) {
            ToastUtils.showResId(R.string.toast_common_net_fail);
        } else {
            MaterialDialog dialog = new MaterialDialog.Builder(activity)
                    .title(R.string.toast_common_net_vagrancy_warning)
                    .theme(Theme.LIGHT)
                    .titleGravity(GravityEnum.CENTER)
                    .content(R.string.toast_common_net_no_download_wifi)
                    .positiveText(R.string.tv_common_sure)
                    .negativeText(R.string.tv_common_cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            downloadApk();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .build();
            // The cancel and key listeners do nothing, so cancelling simply closes the dialog
            // without a download.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return false;
                }
            });
            dialog.show();
        }
    }

    @Override
    public void ignoreVersion() {
        // Needs versionInfo from a successful check. Stores the server version code through
        // saveIgnoredVersion.
        downloadPrefs.saveIgnoredVersion(context, Integer.valueOf(versionInfo.getVersionCode()));
    }

    @Override
    public void onCancel() {
    }

    private void installApk() {
        if (TextUtils.isEmpty(installFilePath)) {
            ToastUtils.show("App安装文件不存在!");
            return;
        }
        Uri path = Uri.parse(installFilePath);

        File file = new File(path.getPath());
        if (!file.exists()) {
            ToastUtils.show("App安装文件不存在!");
            return;
        }

        long id = System.currentTimeMillis();

        ApkFileNames.prepareForInstall(file);

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);

        Uri apkUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(context, "com.xymly.brocast.provider", file);
        } else {
            apkUri = Uri.fromFile(file);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // If no activity handles the intent, nothing happens and no message is shown.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }


}
