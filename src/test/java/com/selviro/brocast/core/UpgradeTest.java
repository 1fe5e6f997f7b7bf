/*
 * Robolectric tests for the upgrade flow. The backend's offered version code is set relative to
 * the installed one, a logged-in home screen is opened, and the test follows what comes next: an
 * offer, a mobile-data warning, a DownloadManager request and the install intent; or an ignored
 * version staying quiet; or the check from the Mine tab reporting no update.
 * AccountRoutes.latestVersionCode is a static shared with the server, so each test's starting
 * value is saved and put back afterwards. Storage and location permissions are granted before each
 * test, and the last test revokes storage to cover a refusal.
 */
package com.selviro.brocast.core;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.home.BottomBarLayout;
import com.selviro.brocast.upgrade.upgrade.UpgradeActivity;
import com.selviro.brocast.utils.PermissionHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Path;

import server.AccountRoutes;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    private static BackendServer server;
    /**
     * Set when JUnit creates the instance for each test, before the test changes the static, so
     * restoreOfferedVersion can put back the earlier value.
     */
    private final int offered = AccountRoutes.latestVersionCode;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @Before
    public void setUp() throws Exception {
        CoreUsers.resetShared();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void restoreOfferedVersion() throws Exception {
        CoreUsers.resetShared();
        AccountRoutes.latestVersionCode = offered;
    }

    /**
     * versionCode of the app's own package; tests offer this plus one to force an offer, or this
     * exact value to mean up to date.
     */
    private static int installedVersion() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
    }

    /**
     * Logs the account in, passes its token to HomeActivity in the intent, and builds the screen
     * through setup; every test uses a different mobile number because the class shares one
     * server.
     */
    private static HomeActivity home(String mobile) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("token", CoreUsers.login(server, mobile).getToken());
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    @Test
    public void newerVersionIsOfferedOnHomeDownloadedAndInstalled() throws Exception {
        AccountRoutes.latestVersionCode = installedVersion() + 1;
        // External storage is pointed at a folder under the cache and marked mounted, so the
        // download target and the APK file can exist on the host file system.
        Path sdcard = RuntimeEnvironment.getApplication().getCacheDir().toPath().resolve("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(sdcard);
        ShadowEnvironment.setExternalStoragePublicDirectory(sdcard);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The active network is a connected LTE mobile network, and the test then expects the
        // mobile-data warning dialog after confirming the offer.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        final HomeActivity home = home("13700001009");
        // The home screen starts the upgrade activity only after the version reply arrives, hence
        // the wait; peek leaves the intent for getNextStartedActivity.
        Backend.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent toUpgrade = shadowOf(home).getNextStartedActivity();
        assertEquals(UpgradeActivity.class.getName(), toUpgrade.getComponent().getClassName());

        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class, toUpgrade).setup().get();
        // Window focus is delivered by hand before the offer dialog is read.
        upgrade.onWindowFocusChanged(true);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        assertEquals("优化体验，修复已知问题", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The mobile-data warning is a MaterialDialog, not a platform AlertDialog, so it is taken
        // as the latest dialog and cast.
        MaterialDialog onMobileData = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("流量提醒", onMobileData.getTitleView().getText().toString());
        onMobileData.getActionButton(DialogAction.POSITIVE).performClick();

        DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        // Confirming the warning must queue exactly one DownloadManager request, whose id the app
        // keeps in upgrade_prefs under download_id; -1 is only the default when that key is
        // missing.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        long id = home.getSharedPreferences("upgrade_prefs", Context.MODE_PRIVATE).getLong("download_id", -1);
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        assertEquals(server.url() + "download/app.apk", shadowOf(request).getUri().toString());
        // The file the install step needs is created in the public Downloads folder, named after
        // the package with an .apk suffix.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), home.getPackageName() + ".apk");
        apk.getParentFile().mkdirs();
        assertTrue(apk.createNewFile() || apk.exists());
        // Marking the request successful and broadcasting ACTION_DOWNLOAD_COMPLETE with its id
        // plays the system finishing the download; idling lets the receiver run.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        home.getApplicationContext().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();

        // The install must be a VIEW intent for the package-archive MIME type on a content URI,
        // with read access granted to the installer.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /**
     * Choosing the ignore button closes the upgrade screen, and a later check that finds the same
     * version must finish without showing a new offer.
     */
    @Test
    public void ignoredVersionIsNotOfferedAgainBySilentCheck() throws Exception {
        AccountRoutes.latestVersionCode = installedVersion() + 1;
        HomeActivity home = home("13700001016");
        Backend.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent toUpgrade = shadowOf(home).getNextStartedActivity();
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class, toUpgrade).setup().get();
        upgrade.onWindowFocusChanged(true);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("忽略此版本", offer.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        offer.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(upgrade.isFinishing());

        HomeActivity again = home("13700001016");
        Backend.await(() -> shadowOf(again).peekNextStartedActivity() != null);
        UpgradeActivity silent = Robolectric.buildActivity(UpgradeActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        silent.onWindowFocusChanged(true);
        // The latest alert dialog is still the first offer, so the second upgrade screen showed
        // none.
        assertEquals(offer, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(silent.isFinishing());
    }

    @Test
    public void checkFromMineSaysAlreadyLatestWhenCurrent() throws Exception {
        // Offering exactly the installed version makes the manual check report that no update
        // exists.
        AccountRoutes.latestVersionCode = installedVersion();
        final HomeActivity home = home("13700001010");
        // The bottom bar's first child holds the tabs; the fourth, at index 3, is tapped once all
        // four exist, and the update row is used once it is in the view tree.
        final ViewGroup tabs = (ViewGroup) ((BottomBarLayout) home.findViewById(R.id.bottom_nav)).getChildAt(0);
        Backend.await(() -> tabs.getChildCount() == 4);
        tabs.getChildAt(3).performClick();
        Backend.await(() -> home.findViewById(R.id.rv_mine_system_update) != null);
        home.findViewById(R.id.rv_mine_system_update).performClick();
        // The no-update toast follows a network reply, so it is waited for rather than asserted at
        // once.
        Backend.await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // The check's completion closes its progress dialog; it must not reach the next test.
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void checkFromMineWithStorageDeniedLeavesNoProgressDialog() throws Exception {
        AccountRoutes.latestVersionCode = installedVersion();
        PermissionHelper.permissionGranted = false; // as in a new process: no earlier test's answer
        // Storage permissions are revoked, so tapping the update row asks for them, and the test
        // answers that request as denied.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        final HomeActivity home = home("13700001017");
        final ViewGroup tabs = (ViewGroup) ((BottomBarLayout) home.findViewById(R.id.bottom_nav)).getChildAt(0);
        Backend.await(() -> tabs.getChildCount() == 4);
        tabs.getChildAt(3).performClick();
        Backend.await(() -> home.findViewById(R.id.rv_mine_system_update) != null);
        home.findViewById(R.id.rv_mine_system_update).performClick();
        // The request raised by the tap is answered directly on the activity, denying both
        // permissions.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // A second tap after the refusal is made too, and afterwards the latest dialog must not be
        // showing.
        home.findViewById(R.id.rv_mine_system_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
