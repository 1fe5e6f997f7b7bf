/*
 * Drives the viewer's lesson screen, LessonOnDemandActivity, under Robolectric against a backend
 * started once for the class. Tests open the screen through open, which records each activity
 * controller so the step after the test can take it down. Host actions reach the viewer as room
 * messages that SignIn.send sends under the host's token, with payloads built by the slides and
 * slide helpers. Checks read both the views and fresh lesson details fetched from the backend.
 * wifi, open, text, click and lessonRoom are package-visible, and LessonLiveTest reuses wifi.
 */
package com.selviro.brocast.lessons;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.liveBrocast.player.media.IjkPlayerView;
import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.LessonLivewInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.module.lesson.onDemand.LessonOnDemandActivity;
import com.selviro.brocast.module.mine.main.MineIntroductionActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LessonWatchTest {

    /**
     * Set once in startBackend and passed to SignIn.as by each test.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    /** The lessons a test opened; closed after it, so their heartbeats do not run on into the next test. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<LessonOnDemandActivity>> opened = new java.util.ArrayList<>();

    @After
    public void runPostedClickReenable() {
        // Runs posted tasks first and then closes every screen the test opened.
        shadowOf(Looper.getMainLooper()).idle();
        closeOpened();
    }

    /**
     * Takes each recorded controller through pause, stop and destroy in the order the screens were
     * opened, then clears the list so a later cleanup does not try to destroy them again.
     */
    static void closeOpened() {
        for (org.robolectric.android.controller.ActivityController<LessonOnDemandActivity> lesson : opened) {
            lesson.pause().stop().destroy();
        }
        opened.clear();
    }

    /**
     * Sets a connected Wi-Fi NetworkInfo as the active network through the ConnectivityManager
     * shadow, so the app's connectivity lookups see Wi-Fi.
     */
    static void wifi() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Starts the viewer screen with the lesson id, the is_dianbo flag and the status as intent
     * extras, and records its controller for cleanup. It then lets the looper run until the
     * release label ends with "人", which the tests treat as the point where the screen has loaded.
     */
    static LessonOnDemandActivity open(String lessonId, String isDianbo, int status) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonOnDemandActivity.class)
                .putExtra("lesson_id", lessonId).putExtra("is_dianbo", isDianbo).putExtra("status", status);
        org.robolectric.android.controller.ActivityController<LessonOnDemandActivity> lesson = Robolectric.buildActivity(LessonOnDemandActivity.class, intent).setup();
        opened.add(lesson);
        LessonOnDemandActivity activity = lesson.get();
        SignIn.poll(() -> text(activity, R.id.tv_lesson_release).endsWith("人"));
        return activity;
    }

    /**
     * Returns a TextView's text; a view with this id that is not a TextView throws
     * ClassCastException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps a view and then runs the main looper's pending tasks, so any work the tap posts is done
     * before the caller asserts.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fetches a fresh lesson detail on every call, carrying the subscriber's result back through
     * the AtomicReference.
     */
    private static LessonLivewInfo lesson(String id) throws Exception {
        AtomicReference<LessonLivewInfo> info = new AtomicReference<>();
        RetrofitService.getLessonLiveDetail(id).subscribe(info::set);
        Backend.await(() -> info.get() != null);
        return info.get();
    }

    /**
     * Returns the lesson's room number, which room messages are addressed to.
     */
    static String lessonRoom(String id) throws Exception {
        return lesson(id).getRoom_number();
    }

    /**
     * Builds a message payload from id and URL pairs: each even index is a slide id and the next
     * index is its URL. For example ("p1", u1, "p2", u2) yields two entries in that order. The
     * arguments must come in pairs, because an odd count makes idsAndUrls[i + 1] go out of bounds
     * on the last step.
     */
    private static NewMsgInfo.ExtBean.DataBean slides(String... idsAndUrls) {
        NewMsgInfo.ExtBean.DataBean data = new NewMsgInfo.ExtBean.DataBean();
        List<NewMsgInfo.ExtBean.DataBean.PptlistBean> list = new ArrayList<>();
        for (int i = 0; i < idsAndUrls.length; i += 2) {
            NewMsgInfo.ExtBean.DataBean.PptlistBean ppt = new NewMsgInfo.ExtBean.DataBean.PptlistBean();
            ppt.setId(idsAndUrls[i]);
            ppt.setUrl(idsAndUrls[i + 1]);
            list.add(ppt);
        }
        data.setPptlist(list);
        return data;
    }

    /**
     * A payload that names one slide by ppt_id only; the tests send it with message types 8 and 7.
     */
    private static NewMsgInfo.ExtBean.DataBean slide(String id) {
        NewMsgInfo.ExtBean.DataBean data = new NewMsgInfo.ExtBean.DataBean();
        data.setPpt_id(id);
        return data;
    }

    @Test
    public void viewerWatchesLessonPraisesCollectsFollowsRemindsAndOpensAuthorAndRelated() throws Exception {
        SignIn.as(server, "13800138000");
        String lessonId = SignIn.newLesson("观看测试课");
        // One account creates the lesson and another watches it, so praise, follow and remind are
        // done by a user who does not own the lesson.
        SignIn.as(server, "13700004011");
        SignIn.appSettings();
        // Opened with is_dianbo "0" and status 1, the same extras the other live-lesson tests use.
        LessonOnDemandActivity activity = open(lessonId, "0", 1);

        assertEquals("观看测试课", text(activity, R.id.tv_news_article_title));
        assertEquals("李医生", text(activity, R.id.tv_news_article_author1_introduction));
        // Before the live starts, the status label ends with its not-yet-started text; newLesson
        // gives the lesson a begin time far in the future.
        SignIn.poll(() -> text(activity, R.id.tv_lesson_status).endsWith("后开始直播"));

        click(activity, R.id.fla_article_praise);
        click(activity, R.id.fla_article_collect);
        // Both actions are checked against a fresh backend fetch, and each flag must be 1.
        Backend.await(() -> lesson(lessonId).getIs_zan() == 1 && lesson(lessonId).getIs_mark() == 1);

        click(activity, R.id.tv_news_article_author1_follow);
        Backend.await(() -> text(activity, R.id.tv_news_article_author1_follow).equals("已关注"));
        click(activity, R.id.bt_news1_ask);
        Backend.await(() -> text(activity, R.id.bt_news1_ask).equals("已设置提醒"));

        click(activity, R.id.fla_article_share); // no slide yet: nothing to share
        // With no slide yet, the share dialog must lack its grid.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.gridview));

        click(activity, R.id.iv_news_article1_avater);
        // Tapping the author's avatar must start the author's introduction screen.
        assertEquals(MineIntroductionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The ask tab shows the input container and hides the introduction scroll view; the
        // teacher introduction tab then shows the scroll view again.
        click(activity, R.id.btn_lesson_on_demand_ask);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_container_ll).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.slview).getVisibility());
        click(activity, R.id.btn_lesson_on_demand_teacher_introduction);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.slview).getVisibility());

        RecyclerView related = activity.findViewById(R.id.rv_news_list);
        // Waits for related lessons to load, then lays out the list so its first row exists as a
        // child view. Tapping that row must open another viewer screen for a different lesson id.
        SignIn.poll(() -> related.getAdapter().getItemCount() > 0);
        related.measure(0, 0);
        related.layout(0, 0, 1000, 3000);
        related.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LessonOnDemandActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(lessonId.equals(next.getStringExtra("lesson_id")));
    }

    @Test
    public void hostMessagesDriveTheViewersSlidesSharingAndLiveState() throws Exception {
        wifi();
        // Keeps the host's login for its token, because the viewer signs in next and becomes the
        // app's current user.
        LoginInfo host = SignIn.as(server, "13800138000");
        String lessonId = SignIn.newLesson("消息测试课");
        String room = lesson(lessonId).getRoom_number();
        SignIn.as(server, "13700004012");
        LessonOnDemandActivity activity = open(lessonId, "0", 1);
        ConvenientBanner banner = activity.findViewById(R.id.convenientBanner1);
        IjkPlayerView player = activity.findViewById(R.id.video_player);

        // A type 6 message carries two slides. The banner's first child is its ViewPager, which
        // must then hold two pages with the first one shown.
        SignIn.send(host.getToken(), room, 6, "主讲人添加了PPT", slides("p1", "http://x/1.png", "p2", "http://x/2.png"));
        SignIn.poll(() -> banner.getCurrentItem() == 0 && ((android.support.v4.view.ViewPager) banner.getChildAt(0)).getAdapter() != null
                && ((android.support.v4.view.ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 2);
        // A type 8 message names p2, so the banner must move to page index 1.
        SignIn.send(host.getToken(), room, 8, "主讲人切换了PPT", slide("p2"));
        SignIn.poll(() -> banner.getCurrentItem() == 1);
        // A type 7 message names p1, which leaves one page.
        SignIn.send(host.getToken(), room, 7, "主讲人删除了PPT", slide("p1"));
        SignIn.poll(() -> ((android.support.v4.view.ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 1);
        click(activity, R.id.fla_article_share);
        // Once a slide exists, the share dialog must include its grid, unlike the share tap in the
        // first test.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.gridview));

        // Types 11, 13, 11 and 12 are sent in turn. The player must play after 11, stop with the
        // paused text after 13, play again after the next 11, and stop with the ended text after
        // 12. The type 12 message carries the start text, yet the label must show the ended text.
        SignIn.send(host.getToken(), room, 11, "直播开始了", null);
        SignIn.poll(player::isPlaying);
        SignIn.send(host.getToken(), room, 13, "直播暂停中", null);
        SignIn.poll(() -> !player.isPlaying() && text(activity, R.id.tv_lesson_status).equals("直播暂停中"));
        SignIn.send(host.getToken(), room, 11, "直播开始了", null);
        SignIn.poll(player::isPlaying);
        SignIn.send(host.getToken(), room, 12, "直播开始了", null);
        SignIn.poll(() -> !player.isPlaying() && text(activity, R.id.tv_lesson_status).equals("直播已结束"));

        // Closing the screen after the live has ended returns RESULT_OK with lessonStatus set to
        // true.
        click(activity, R.id.iv_news_finish);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("lessonStatus", false));
    }

    @Test
    public void passwordLessonStaysLockedUntilTheRightPasswordThenPlays() throws Exception {
        wifi();
        SignIn.as(server, "13700004013");
        // Lesson id "4" is not created here, so the backend must already hold it. It is opened
        // with is_dianbo "1" and status 3 and must start locked: the overtime overlay is visible
        // and the video is not playing.
        LessonOnDemandActivity activity = open("4", "1", 3);
        PolyvVideoView video = activity.findViewById(R.id.polyv_video_view);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lv_lesson_live_overtime).getVisibility());
        assertFalse(video.isInPlaybackState());

        // Tapping the overlay button brings up the password dialog. A wrong password then gives an
        // error toast and keeps the lesson locked.
        click(activity, R.id.btn_lesson_live_overtime);
        SignIn.poll(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        LessonDetailTest.type(dialog, "654321");
        SignIn.poll(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lv_lesson_live_overtime).getVisibility());

        // The correct password, typed into the same dialog, hides the overlay, starts playback and
        // dismisses the dialog.
        LessonDetailTest.type(dialog, "清123456");
        SignIn.poll(() -> activity.findViewById(R.id.lv_lesson_live_overtime).getVisibility() == View.GONE && video.isInPlaybackState());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void twoOpenLessonsEachPraiseTheirOwnLesson() throws Exception {
        SignIn.as(server, "13800138000");
        String first = SignIn.newLesson("先开的课");
        String second = SignIn.newLesson("后开的课");
        SignIn.as(server, "13700004014");
        // Two viewer screens are open at once; a praise tapped in the first must change only the
        // first lesson, and the second keeps is_zan 0.
        LessonOnDemandActivity activity = open(first, "0", 1);
        // Its controller is still recorded in opened, so this screen stays alive until cleanup.
        open(second, "0", 1);

        click(activity, R.id.fla_article_praise);
        Backend.await(() -> lesson(first).getIs_zan() == 1);
        assertEquals(0, lesson(second).getIs_zan());
    }

    @Test
    public void backLeavesALockedLessonAfterCallingTheAuthor() throws Exception {
        wifi();
        SignIn.as(server, "13700004015");
        LessonOnDemandActivity activity = open("4", "1", 3);
        click(activity, R.id.btn_lesson_live_overtime);
        SignIn.poll(() -> ShadowDialog.getLatestDialog() != null);
        // Taps the dialog's call entry, then sends a full back key press of down and up; the
        // screen must then be finishing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_password_call_phone).performClick();

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
