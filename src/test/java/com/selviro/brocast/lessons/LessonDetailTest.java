/*
 * Robolectric tests for LessonDetail1Activity against a local backend. open() builds the page,
 * runs 600 ms of delayed main-looper work, and waits until the view count ending in "人" and the
 * detail list are both shown. Only after that do the tests read texts or click. The tests cover
 * following the author, opening the author page and a related lesson, and back navigation when no
 * HomeActivity remains. They also cover a password lesson unlocked through the on-screen keyboard
 * that type() drives, and an author who starts and ends a broadcast from the detail page and
 * returns to it.
 */
package com.selviro.brocast.lessons;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetail1Activity;
import com.selviro.brocast.module.lesson.live.LessonLiveActivity;
import com.selviro.brocast.module.mine.main.MineIntroductionActivity;
import com.selviro.brocast.utils.activity.ActivityStack;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LessonDetailTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @After
    public void runPostedClickReenable() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LessonDetail1Activity open(String lessonId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonDetail1Activity.class)
                .putExtra("lesson_id", lessonId).putExtra("column_title", "");
        ActivityController<LessonDetail1Activity> controller = Robolectric.buildActivity(LessonDetail1Activity.class, intent).setup();
        LessonDetail1Activity activity = controller.get();
        // Runs tasks posted with delays of up to 600 ms. Backend.await then waits for data from
        // the network to fill the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Backend.await(() -> text(activity, R.id.tv_news_view).endsWith("人")
                && activity.findViewById(R.id.lv_lesson_detail_list).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String text(LessonDetail1Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Dialog dialog, String digits) {
        // Keys are the TextView children of the keyboard's first child, matched by their text. The
        // character '清' stands for the "清空" key, so "清123456" clears the field and then types 1
        // through 6. The loop does not stop at a match, so every key whose text matches is
        // clicked.
        ViewGroup keys = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.custom_key_board)).getChildAt(0);
        for (char digit : digits.toCharArray()) {
            for (int i = 0; i < keys.getChildCount(); i++) {
                if (((TextView) keys.getChildAt(i)).getText().toString().equals(digit == '清' ? "清空" : String.valueOf(digit))) {
                    keys.getChildAt(i).performClick();
                }
            }
        }
    }

    @Test
    public void viewerSeesLessonFollowsAuthorOpensRelatedAndAuthorPageAndBackGoesHome() throws Exception {
        LoginInfo me = SignIn.as(server, "13700004001");
        LessonDetail1Activity activity = open("2");

        assertEquals("讲师：李医生", text(activity, R.id.tv_news_article_author_introduction));
        assertEquals("分娩准备", text(activity, R.id.tv_title));
        Backend.await(() -> text(activity, R.id.tv_lesson_release).endsWith("后开始直播"));

        activity.findViewById(R.id.tv_news_article_author_follow).performClick();
        Backend.await(() -> text(activity, R.id.tv_news_article_author_follow).equals("已关注"));
        // The follow must also be recorded on the server for this user and user id "1000", not
        // only shown on the button.
        assertTrue(server.accounts.follows(me.getUser_id(), "1000"));

        activity.findViewById(R.id.rv_news_article_author_introduction).performClick();
        assertEquals(MineIntroductionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        RecyclerView related = activity.findViewById(R.id.rv_news_list);
        related.measure(0, 0);
        related.layout(0, 0, 1000, 3000);
        // The wait lets the earlier click on the author row lapse so that this click is not
        // ignored.
        SignIn.waitOutClickThrottle();
        related.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LessonDetail1Activity.class.getName(), next.getComponent().getClassName());
        // Opening a related lesson starts another detail with a different id and finishes the
        // current page.
        assertTrue(!"2".equals(next.getStringExtra("lesson_id")));
        assertTrue(activity.isFinishing());

        // With every HomeActivity removed from ActivityStack, pressing back on a detail must start
        // HomeActivity instead of just closing.
        ActivityStack.getInstance().finishAllOfClass(HomeActivity.class);
        LessonDetail1Activity fromPush = open("1");
        fromPush.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(fromPush).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordLessonRefusesWrongPasswordUnlocksWithRightOneAndDialsAuthor() throws Exception {
        SignIn.as(server, "13700004002");
        LessonDetail1Activity activity = open("4");
        assertEquals("输入密码观看", text(activity, R.id.tv_lesson_collect));

        activity.findViewById(R.id.bottom_nav).performClick();
        // The password dialog's call button must start an ACTION_DIAL intent for the tel: number
        // checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_password_call_phone).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800138000", dial.getDataString());

        activity.findViewById(R.id.bottom_nav).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, "111111");
        // A wrong code must show "密码错误" and leave the lesson locked.
        Backend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("输入密码观看", text(activity, R.id.tv_lesson_collect));

        type(dialog, "清123456");
        Backend.await(() -> text(activity, R.id.tv_lesson_collect).equals("立即观看"));
        // The right code unlocks the lesson and closes the dialog. A tap after that must open no
        // new dialog, so the latest dialog is still the closed one.
        assertTrue(!dialog.isShowing());
        activity.findViewById(R.id.bottom_nav).performClick();
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }

    @Test
    public void authorStartsTheBroadcastFromTheDetailEndsItAndTheDetailShowsItEnded() throws Exception {
        // Grants the recording permissions and sets wifi before the author opens the live page, so
        // the broadcast can start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LessonWatchTest.wifi();
        SignIn.as(server, "13800138000");
        String lessonId = SignIn.newLesson("结束直播测试课");
        LessonDetail1Activity activity = open(lessonId);
        Backend.await(() -> text(activity, R.id.tv_lesson_release).endsWith("后开始直播"));
        activity.findViewById(R.id.bottom_nav).performClick();
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals(LessonLiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(lessonId, live.getStringExtra("lesson_id"));

        LessonLiveActivity host = Robolectric.buildActivity(LessonLiveActivity.class, live).setup().get();
        // The lesson's info (with the push address) arrives before the host taps record, as on a phone
        Backend.await(() -> !TextUtils.isEmpty(ReflectionHelpers.<String>getField(host, "pushUrl")));
        host.findViewById(R.id.record).performClick();
        Backend.await(() -> ((TextView) host.findViewById(R.id.tv_lesson_liveing_start_time)).getText().toString().startsWith("直播中"));
        host.findViewById(R.id.play).performClick();
        // Tapping play and confirming the positive button ends the broadcast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.await(() -> "直播已结束".equals(((TextView) host.findViewById(R.id.tv_lesson_status)).getText().toString()));
        host.onBackPressed();
        // The host's result code and intent are delivered to the detail by hand. The 3 seconds of
        // idling then let the detail refresh and show "直播已结束".
        shadowOf(activity).receiveResult(live, shadowOf(host).getResultCode(), shadowOf(host).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("直播已结束", text(activity, R.id.tv_lesson_release));
        SignIn.waitOutClickThrottle();
        // Once the broadcast has ended, tapping the bottom bar must start nothing.
        activity.findViewById(R.id.bottom_nav).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
