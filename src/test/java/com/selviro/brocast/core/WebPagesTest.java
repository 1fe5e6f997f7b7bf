/*
 * Robolectric tests for the web-page activities, run against a local backend that is started once
 * for the class and held in a static field. The campaign test builds the page with its address and
 * share extras and checks that the WebView loaded the address. It then opens the share dialog and
 * drives the WebChromeClient file chooser through the camera choice. Last, it hands back a picker
 * result and waits until the upload callback receives a file Uri. The second test checks that both
 * the push page class and the error page class show the pushed title and load the pushed address.
 */
package com.selviro.brocast.core;

import android.Manifest;
import android.support.v7.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.module.common.WebActivityActivity;
import com.selviro.brocast.module.common.WebCommonActivity;
import com.selviro.brocast.module.common.WebCommonErrorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Every test uses this one server, so each test builds its addresses from server.url() and
        // not from a fixed host.
        server = Backend.start();
    }

    /**
     * Runs both before and after each test, so a test neither starts with nor leaves behind the
     * shared user state in CoreUsers.
     */
    @Before
    @After
    public void resetShared() throws Exception {
        CoreUsers.resetShared();
    }

    @Test
    public void campaignPageLoadsSharesAndUploadsAPhoto() throws Exception {
        // Granting these first means the page's permission checks find them granted, so choosing
        // the camera starts the picker at once with no prompt in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        String url = server.url() + "wap/Activity/detail/id/1.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivityActivity.class)
                .putExtra("activity_web_url", url).putExtra("share_url", server.url() + "wap/Activity/share/id/1.html")
                .putExtra("share_title", "孕妈课堂21天打卡挑战").putExtra("share_intro", "一起打卡").putExtra("share_img", "");
        WebActivityActivity page = Robolectric.buildActivity(WebActivityActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // tv_next is the control the page uses to open sharing.
        page.findViewById(R.id.tv_next).performClick();
        // Runs work posted to the main looper by the click, so the dialog exists before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // The share grid must hold exactly two targets.
        assertEquals(2, ((GridView) share.findViewById(R.id.gridview)).getAdapter().getCount());
        // The share dialog is cancelled so that the next getLatestDialog call returns the chooser
        // and not this dialog.
        share.cancel();

        final AtomicReference<Uri[]> uploaded = new AtomicReference<>();
        // uploaded::set is passed as the ValueCallback and the params are null. Returning true
        // means the client took the request and will report the chosen files through that
        // callback.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, uploaded::set, null));
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = chooser.getListView();
        assertEquals("相册", choices.getAdapter().getItem(0));
        assertEquals("拍照", choices.getAdapter().getItem(1));
        // Position 1 is "拍照" (camera), as the two asserts above show. That choice must start
        // ImageGridActivity for a result with TAKE set to true.
        choices.performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertTrue(camera.intent.getBooleanExtra("TAKE", false));

        // A real 40x40 PNG is written to the cache so that the path in the result names an
        // existing file; the last assert checks that the returned Uri still points at one.
        File photo = new File(page.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        ArrayList<ImageItem> taken = new ArrayList<>();
        taken.add(item);
        // The result goes back against the intent that was started, with result code 1004 and the
        // picked item under extra_result_items.
        shadowOf(page).receiveResult(camera.intent, 1004, new Intent().putExtra("extra_result_items", taken));
        // The callback may run after background work, so the test polls until it is set instead of
        // reading it at once.
        Backend.await(() -> uploaded.get() != null);
        // The page hands the WebView a file: Uri and not a content Uri.
        assertEquals("file", uploaded.get()[0].getScheme());
        assertTrue(new File(uploaded.get()[0].getPath()).exists());
    }

    @Test
    public void pushAndErrorPagesShowTitleAndLoadTheirAddress() {
        // This is a raw Class array. WebCommonErrorActivity is a WebCommonActivity, so both pages
        // take the same push_url and push_title extras and are checked the same way.
        for (Class<? extends WebCommonActivity> screen : new Class[]{WebCommonActivity.class, WebCommonErrorActivity.class}) {
            String url = server.url() + "wap/Message/detail/id/7.html";
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("push_url", url).putExtra("push_title", "产检提醒");
            WebCommonActivity page = Robolectric.buildActivity(screen, intent).setup().get();
            assertEquals("产检提醒", ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());
            assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }
}
