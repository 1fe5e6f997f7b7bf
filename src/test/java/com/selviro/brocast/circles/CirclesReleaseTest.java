/*
 * Robolectric tests of the circle release screen, CirclesReleaseActivity, against one backend per
 * class. A test opens the screen from the home popup or from an intent carrying the release type;
 * types 2 and 3 come back as circle types "2" for pictures and "3" for video. It then fills in
 * text, pictures or a video, picks a label through LableActivity and presses next. Results are
 * checked on the screen, in toasts and through the API. The video tests point the screen at a
 * named pipe or a directory to control when, or whether, compression can read the file.
 */
package com.selviro.brocast.circles;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.CirclesListInfo;
import com.selviro.brocast.module.circles.label.LableActivity;
import com.selviro.brocast.module.circles.release.CirclesReleaseActivity;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.mine.videorecord.CameraActivity;
import com.selviro.brocast.utils.PermissionHelper;
import com.selviro.brocast.utils.PopupMenuUtil;
import com.selviro.brocast.utils.StorageUtils;
import com.selviro.brocast.utils.UIHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CirclesReleaseTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @After
    public void runPostedClickReenable() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a label in LableActivity, opened from the release screen, and comes back with "完成". */
    private static void chooseLabel(CirclesReleaseActivity release, String title) throws Exception {
        Circles.click(release.findViewById(R.id.rv_circles_release_tag_hint));
        // Clicking the label hint starts LableActivity. Robolectric does not launch started
        // activities, so the test builds one from the started intent.
        LableActivity labels = Robolectric.buildActivity(LableActivity.class, shadowOf(release).getNextStartedActivity()).setup().get();
        RecyclerView grid = labels.findViewById(R.id.rv_select_list);
        // The grid must hold five labels, because the loop below walks exactly five positions.
        Backend.await(() -> grid.getAdapter().getItemCount() == 5);
        for (int i = 0; i < 5; i++) {
            // Label names are read as one comma-joined string and split, so entry i of the split
            // is grid position i; only the label matching the title is tapped.
            if (Circles.texts(grid, R.id.tv_channel_name).split(",")[i].equals(title)) {
                Circles.tap(grid, i);
            }
        }
        Circles.click(labels.findViewById(R.id.tv_next));
        RecyclerView chips = release.findViewById(R.id.rv_news_list);
        // Done returns to the release screen, whose chip list must then read exactly the chosen
        // title, which means one chip.
        Backend.await(() -> Circles.texts(chips, R.id.tv_channel_name).equals(title));
    }

    /**
     * Writes count blank 40x30 PNG files named pick0, pick1 and so on into the cache directory and
     * wraps each path in an ImageItem. Names repeat across calls, so pictures(3) followed by
     * pictures(6) rewrites pick0 to pick2, and the two lists share those paths.
     */
    private static ArrayList<ImageItem> pictures(int count) throws Exception {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + i + ".png");
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
            ImageItem item = new ImageItem();
            item.path = file.getAbsolutePath();
            items.add(item);
        }
        return items;
    }

    @Test
    public void textCircleWithALabelIsPostedAndListedOnTheCirclesTab() throws Exception {
        Circles.login(server, "13700030201");
        HomeActivity home = Circles.home();
        Fragment circles = Circles.circlesTab(home);
        RecyclerView list = Circles.list(circles, 0);
        // The list is awaited past one row first, so the later check that the new text is absent
        // runs against an already loaded list.
        Backend.await(() -> list.getAdapter().getItemCount() > 1);

        // The next button opens the post-type popup. Its text-post item is a private field of the
        // PopupMenuUtil singleton, read by reflection and clicked directly.
        Circles.click(circles.getView().findViewById(R.id.tv_next));
        ((TextView) ReflectionHelpers.getField(PopupMenuUtil.getInstance(), "titleTextView")).performClick();
        // The release screen is started for a result, and the home list only gains the post once
        // that result is handed back.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        CirclesReleaseActivity release = Robolectric.buildActivity(CirclesReleaseActivity.class, started.intent).setup().get();
        chooseLabel(release, "晒娃日常");
        String text = "今天带宝宝去打了疫苗，一声没哭！";
        ((EditText) release.findViewById(R.id.et_release_circles_introduce)).setText(text);
        Circles.click(release.findViewById(R.id.tv_next));
        Backend.await(release::isFinishing);
        // Posting finishes the screen with RESULT_OK and shows a custom toast whose view reads
        // +5积分. The home list still lacks the post because no result has been delivered yet.
        assertEquals(Activity.RESULT_OK, shadowOf(release).getResultCode());
        assertEquals("+5积分", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_integration)).getText().toString());
        assertNull(Circles.row(list, text));

        // Handing the release result back to the home screen, as the system would, is what makes
        // the list show the new circle. It then comes first among the titles.
        shadowOf(home).receiveResult(started.intent, shadowOf(release).getResultCode(), shadowOf(release).getResultIntent());
        Backend.await(() -> Circles.row(list, text) != null);
        assertTrue(Circles.texts(list, R.id.tv_cicles_title).startsWith(text));
    }

    @Test
    public void picturesAreLimitedToNineAndPostedWithTheCircle() throws Exception {
        Circles.login(server, "13700030202");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CirclesReleaseActivity.class)
                .putExtra(UIHelper.CIRCLES_RELEASE_TYPE, 2).putExtra("IMAGES", pictures(3));
        CirclesReleaseActivity release = Robolectric.buildActivity(CirclesReleaseActivity.class, intent).setup().get();
        RecyclerView grid = release.findViewById(R.id.recyclerView);
        // Three pictures plus one extra cell give 4 items; position 3 is that extra cell, and
        // tapping it opens the picker.
        assertEquals(4, grid.getAdapter().getItemCount());

        Circles.tap(grid, 3);
        // The picker limit is what is left of nine: 9 - 3 = 6.
        assertEquals(6, ImagePicker.getInstance().getSelectLimit());
        ShadowActivity.IntentForResult picker = shadowOf(release).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Six more pictures come back from the picker, giving 3 + 6 = 9 cells and no extra cell.
        shadowOf(release).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, pictures(6)));
        Backend.await(() -> grid.getAdapter().getItemCount() == 9);

        chooseLabel(release, "育儿心得");
        Circles.click(release.findViewById(R.id.tv_next));
        Backend.await(release::isFinishing);
        // The first API entry is the post just made; it must carry type 2 and all nine files.
        CirclesListInfo posted = Circles.call(RetrofitService.getCricleList(1, "", 0).first());
        assertEquals("2", posted.getCricle_type());
        assertEquals(9, posted.getCricle_files().size());
    }

    @Test
    public void videoIsUploadedOnlyAfterCompressionEndsAndCanBePostedAgainAfterAFailure() throws Exception {
        Circles.login(server, "13700030203");
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "record.mp4");
        // mkfifo makes record.mp4 a named pipe, so a reader of it blocks until a writer opens the
        // other end. This holds compression back until the recorder thread below writes. The test
        // needs a system with mkfifo.
        assertEquals(0, new ProcessBuilder("mkfifo", video.getAbsolutePath()).start().waitFor());
        // Registers a frame at time 1 for this path with the shadow retriever, so a frame can be
        // read from the video without real media.
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1,
                Bitmap.createBitmap(48, 80, Bitmap.Config.ARGB_8888));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CirclesReleaseActivity.class)
                .putExtra(UIHelper.CIRCLES_RELEASE_TYPE, 3).putExtra(UIHelper.CIRCLES_RELEASE_URL, video.getAbsolutePath());
        CirclesReleaseActivity release = Robolectric.buildActivity(CirclesReleaseActivity.class, intent).setup().get();
        ((EditText) release.findViewById(R.id.et_release_circles_introduce)).setText("宝宝第一次翻身");
        // Pressing next while the pipe has no writer shows the compressing toast, and no output
        // file exists yet.
        Circles.click(release.findViewById(R.id.tv_next));
        assertEquals("视频正在压缩中，请稍候", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(StorageUtils.ROOT_DIR + "/videokit/out.mp4").exists());

        // Each open of the pipe for writing waits for a reader, and each close ends that reader's
        // input. The loop does this twice with a 300 ms pause, so two reads of the pipe, one after
        // the other, each get the same eight bytes.
        Thread recorder = new Thread(() -> {
            for (int reader = 0; reader < 2; reader++) {
                try {
                    try (FileOutputStream recorded = new FileOutputStream(video)) {
                        recorded.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
                    }
                    Thread.sleep(300);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        recorder.start();
        // The label prompt appears only once the pipe has been fed. This shows the earlier press
        // was acted on after compression ended and then stopped for lack of a label.
        Backend.await(() -> "请选择标签".equals(ShadowToast.getTextOfLatestToast()));

        chooseLabel(release, "孕期交流");
        Thread.sleep(1000);
        // Pressed again once a label is chosen, the circle is posted with the typed text and type
        // 3, and its first file name ends in "_v".
        Circles.click(release.findViewById(R.id.tv_next));
        Backend.await(release::isFinishing);
        CirclesListInfo posted = Circles.call(RetrofitService.getCricleList(1, "", 0).first());
        assertEquals("3", posted.getCricle_type());
        assertEquals("宝宝第一次翻身", posted.getCricle_content());
        assertTrue(posted.getCricle_files().get(0).endsWith("_v"));
    }

    @Test
    public void typedTextIsKeptUntilLeavingIsConfirmedByBackOrTheBackKey() throws Exception {
        Circles.login(server, "13700030204");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CirclesReleaseActivity.class)
                .putExtra(UIHelper.CIRCLES_RELEASE_TYPE, 1);
        CirclesReleaseActivity release = Robolectric.buildActivity(CirclesReleaseActivity.class, intent).setup().get();
        ((EditText) release.findViewById(R.id.et_release_circles_introduce)).setText("写了一半的动态");

        // Back with typed text opens a dialog instead of finishing; its negative button keeps both
        // the screen and the text.
        Circles.click(release.findViewById(R.id.iv_back));
        assertFalse(release.isFinishing());
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        asked.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A full down-and-up pair of the back key is dispatched and the looper idled. This must
        // ask again through a new dialog rather than finish the screen.
        release.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        release.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(release.isFinishing());
        assertEquals("写了一半的动态", ((EditText) release.findViewById(R.id.et_release_circles_introduce)).getText().toString());

        AlertDialog askedAgain = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(askedAgain != asked && askedAgain.isShowing());
        // Only the positive button of that second dialog finishes the screen.
        askedAgain.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(release.isFinishing());
    }

    @Test
    public void aVideoThatCannotBeCompressedIsStillSentAndItsFailureShown() throws Exception {
        Circles.login(server, "13700030205");
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "unreadable.mp4");
        // A directory at the video path cannot be read as a file. mkdirs returns false when it
        // already exists from an earlier run, hence the isDirectory check.
        assertTrue(video.mkdirs() || video.isDirectory());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CirclesReleaseActivity.class)
                .putExtra(UIHelper.CIRCLES_RELEASE_TYPE, 3).putExtra(UIHelper.CIRCLES_RELEASE_URL, video.getAbsolutePath());
        CirclesReleaseActivity release = Robolectric.buildActivity(CirclesReleaseActivity.class, intent).setup().get();
        Circles.click(release.findViewById(R.id.tv_next));
        // Compression cannot read the path, yet the post is still sent; the test waits for the
        // upload-failed toast and expects the screen to stay open.
        Backend.await(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(release.isFinishing());
    }

    @Test
    public void videoFromTheMenuOpensTheCameraOnlyOnceCameraAndMicrophoneAreGranted() throws Exception {
        Circles.login(server, "13700030206");
        HomeActivity home = Circles.home();
        Fragment circles = Circles.circlesTab(home);
        // The phone-state and storage request must report true first, so camera and microphone are
        // the only permissions left to check.
        assertTrue(PermissionHelper.getInstance().requestPhoneStateAndStorage(home));
        TextView video = ReflectionHelpers.getField(PopupMenuUtil.getInstance(), "videoTextView");
        Circles.click(circles.getView().findViewById(R.id.tv_next));
        video.performClick();
        // Without camera and microphone, tapping video starts the system permission request and
        // shows the camera toast instead of opening the camera.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivityForResult().intent.getAction());
        assertEquals(home.getString(R.string.toast_permissions_camera), ShadowToast.getTextOfLatestToast());

        // Once both permissions are granted, the same two taps open CameraActivity.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Circles.click(circles.getView().findViewById(R.id.tv_next));
        video.performClick();
        assertEquals(CameraActivity.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
