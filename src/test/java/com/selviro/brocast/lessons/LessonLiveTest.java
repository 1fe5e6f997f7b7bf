/*
 * Drives the host's live lesson screen, LessonLiveActivity, under Robolectric against a backend
 * started once for the class, and checks both what the screen shows and what the backend then
 * reports. Each test signs in, creates a lesson through the app's own Retrofit calls and opens the
 * screen with that lesson's id. It then taps views or feeds results and broadcasts into the
 * screen. The lesson and room helpers make a fresh request on every call, so using them inside a
 * Backend.await condition re-reads the backend state each time the condition is checked.
 */
package com.selviro.brocast.lessons;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.TextUtils;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lzy.imagepicker.bean.ImageItem;
import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.LessonLivewInfo;
import com.selviro.brocast.api.bean.RoomStatusInfo;
import com.selviro.brocast.module.lesson.live.LessonLiveActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LessonLiveTest {

    /**
     * Shared by every test in the class: it is set once in startBackend and then handed to
     * SignIn.as.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @After
    public void runPostedClickReenable() {
        // Runs whatever the test's last taps left posted on the main looper, so that work does not
        // spill into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fetches the lesson detail through the app's Retrofit client. The AtomicReference carries the
     * result from the subscriber back to this thread, and the wait ends once it is set. Every call
     * is a new request, so the result reflects the backend's current state.
     */
    private static LessonLivewInfo lesson(String id) throws Exception {
        AtomicReference<LessonLivewInfo> info = new AtomicReference<>();
        RetrofitService.getLessonLiveDetail(id).subscribe(info::set);
        Backend.await(() -> info.get() != null);
        return info.get();
    }

    /**
     * Works the same way as lesson, but sends room_number in the request map; the tests use it to
     * read the room's status and its current slide id.
     */
    private static RoomStatusInfo room(String roomNumber) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("room_number", roomNumber);
        AtomicReference<RoomStatusInfo> info = new AtomicReference<>();
        RetrofitService.getRoomStatus(map).subscribe(info::set);
        Backend.await(() -> info.get() != null);
        return info.get();
    }

    private static String slide() throws Exception {
        // Writes a 40 by 30 PNG into the app cache under one fixed name, so each call overwrites
        // the last file and every picked item points at the same path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "slide.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void hostLoadsRoomAddsDeletesShowsSlidesStartsPausesOnCallAndEnds() throws Exception {
        // Grants the audio, camera and storage permissions to the application before the screen is
        // built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes a connected Wi-Fi network the active one, so the app's connectivity lookups see a
        // network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        SignIn.as(server, "13800138000");
        String lessonId = SignIn.newLesson("直播测试课");
        // Reads the room number from the backend's lesson detail; the later status checks query
        // the room by this number.
        String roomNumber = lesson(lessonId).getRoom_number();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonLiveActivity.class)
                .putExtra("lesson_id", lessonId).putExtra("title", "直播测试课");
        // setup() takes the activity through create, start and resume before the test touches its
        // views.
        LessonLiveActivity activity = Robolectric.buildActivity(LessonLiveActivity.class, intent).setup().get();
        RecyclerView slides = activity.findViewById(R.id.rv_news_list);
        // Waits until the slide list has an adapter, because the later steps read its item count.
        Backend.await(() -> slides.getAdapter() != null);

        activity.findViewById(R.id.rv_lesson_add_ppt).performClick();
        // The picker intent is only peeked, so it stays queued; it is reused below so that
        // receiveResult matches it to request code 100.
        Intent picker = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(100, shadowOf(activity).peekNextStartedActivityForResult().requestCode);
        ArrayList<ImageItem> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ImageItem item = new ImageItem();
            item.path = slide();
            picked.add(item);
        }
        // Hands back two picked images as the picker would, with result code 1004 and the items
        // under extra_result_items.
        shadowOf(activity).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", picked));
        Backend.await(() -> slides.getAdapter().getItemCount() >= 2);
        // Checks the backend as well as the list: both slides must now belong to the lesson.
        assertEquals(2, lesson(lessonId).getLesson_ppt().size());

        // The first tap on record must start the live: the backend then reports lesson status "2"
        // and room status 1, and the start-time label switches to its live text.
        activity.findViewById(R.id.record).performClick();
        Backend.await(() -> "2".equals(lesson(lessonId).getStatus()) && room(roomNumber).getRoom_status() == 1);
        Backend.await(() -> ((TextView) activity.findViewById(R.id.tv_lesson_liveing_start_time)).getText().toString().startsWith("直播中"));

        // Each further tap toggles the room, first to status 3 and then back to 1.
        activity.findViewById(R.id.record).performClick();
        Backend.await(() -> room(roomNumber).getRoom_status() == 3);
        activity.findViewById(R.id.record).performClick();
        Backend.await(() -> room(roomNumber).getRoom_status() == 1);
        // An outgoing-call broadcast must move the room to status 3, just as a pause tap does.
        activity.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
        Backend.await(() -> room(roomNumber).getRoom_status() == 3);

        // Moving the banner to the second page must make that slide's id the room's current slide
        // on the backend.
        String second = lesson(lessonId).getLesson_ppt().get(1).getId();
        ((ConvenientBanner) activity.findViewById(R.id.convenientBanner)).setcurrentitem(1);
        Backend.await(() -> second.equals(room(roomNumber).getRoom_nowppt()));

        // Measuring and laying out the list creates its child rows, so getChildAt(1) returns the
        // second row.
        slides.measure(0, 0);
        slides.layout(0, 0, 1000, 2000);
        // Lets time pass after the earlier taps so the delete tap below is not dropped.
        SignIn.waitOutClickThrottle();
        slides.getChildAt(1).findViewById(R.id.btn_lesson_delete).performClick();
        // The deletion must show both on the backend and in the list.
        Backend.await(() -> lesson(lessonId).getLesson_ppt().size() == 1 && slides.getAdapter().getItemCount() == 1);

        // The full-screen button must request landscape orientation.
        activity.findViewById(R.id.btn_lesson_full_screen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // Drains posted tasks before the play tap, which opens a confirmation dialog; tapping its
        // positive button ends the live.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.play).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Ending the live leaves the lesson at status "3" and sets the status label to its ended
        // text.
        Backend.await(() -> "3".equals(lesson(lessonId).getStatus())
                && "直播已结束".equals(((TextView) activity.findViewById(R.id.tv_lesson_status)).getText().toString()));
    }

    /**
     * Builds the host screen for a lesson and waits until the activity's private pushUrl field is
     * non-empty. It reads the field by reflection, so the name must match the activity's field.
     */
    private static LessonLiveActivity openHost(String lessonId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonLiveActivity.class)
                .putExtra("lesson_id", lessonId).putExtra("title", "直播测试课");
        LessonLiveActivity activity = Robolectric.buildActivity(LessonLiveActivity.class, intent).setup().get();
        Backend.await(() -> !TextUtils.isEmpty(ReflectionHelpers.<String>getField(activity, "pushUrl")));
        return activity;
    }

    @Test
    public void wifiComingUpDoesNotStartTheLiveUntilTheHostTapsRecord() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Reuses the watch tests' helper to report a connected Wi-Fi network.
        LessonWatchTest.wifi();
        SignIn.as(server, "13800138000");
        String lessonId = SignIn.newLesson("联网测试课");
        LessonLiveActivity activity = openHost(lessonId);
        TextView time = activity.findViewById(R.id.tv_lesson_liveing_start_time);

        // Sends a connectivity change to the app while the host has not yet tapped record.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Fifteen rounds each advance the looper clock by 200 ms, 3 s in all, with a 100 ms real
        // sleep per round so background requests can complete. After that the live must still not
        // have started.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
        assertFalse(time.getText().toString().startsWith("直播中"));
        // The connectivity change must not close the screen either.
        assertFalse(activity.isFinishing());

        // Only the host's tap starts the live, both on the label and on the backend.
        activity.findViewById(R.id.record).performClick();
        Backend.await(() -> time.getText().toString().startsWith("直播中") && "2".equals(lesson(lessonId).getStatus()));
    }

    @Test
    public void deletingASlideWhileTheBannerMovesRemovesTheTappedSlide() throws Exception {
        SignIn.as(server, "13800138000");
        String lessonId = SignIn.newLesson("删除测试课");
        // Opened through openHost, so the screen has its push address before slides are added.
        LessonLiveActivity activity = openHost(lessonId);
        RecyclerView slides = activity.findViewById(R.id.rv_news_list);
        ArrayList<ImageItem> picked = new ArrayList<>();
        // Three images, so there is a middle slide to delete with neighbours on both sides.
        for (int i = 0; i < 3; i++) {
            ImageItem item = new ImageItem();
            item.path = slide();
            picked.add(item);
        }
        activity.findViewById(R.id.rv_lesson_add_ppt).performClick();
        // Takes the picker intent straight from the queue and answers it with the three items, as
        // the first test does.
        shadowOf(activity).receiveResult(shadowOf(activity).peekNextStartedActivityForResult().intent, 1004,
                new Intent().putExtra("extra_result_items", picked));
        Backend.await(() -> slides.getAdapter().getItemCount() == 3);
        // The id of the middle slide, which is the one the test deletes.
        String second = lesson(lessonId).getLesson_ppt().get(1).getId();

        // Lays out the list so its rows exist as child views.
        slides.measure(0, 0);
        slides.layout(0, 0, 1000, 2000);
        SignIn.waitOutClickThrottle();
        // The banner moves to the third page right after the delete tap on the second row; despite
        // that move, the removed slide must be the tapped one.
        slides.getChildAt(1).findViewById(R.id.btn_lesson_delete).performClick();
        ((ConvenientBanner) activity.findViewById(R.id.convenientBanner)).setcurrentitem(2);
        Backend.await(() -> lesson(lessonId).getLesson_ppt().size() == 2 && slides.getAdapter().getItemCount() == 2);
        // Reads the screen's private pptBeans list by reflection and checks that no remaining
        // slide carries the deleted id.
        List<LessonLivewInfo.LessonPptBean> shown = ReflectionHelpers.getField(activity, "pptBeans");
        for (LessonLivewInfo.LessonPptBean ppt : shown) {
            assertFalse(second.equals(ppt.getId()));
        }
    }
}
