/*
 * Robolectric tests for the chat inside LessonOnDemandActivity and for the hospital question room
 * that reuses it, run against a local backend. A host account creates a lesson, and then a viewer
 * account signs in and opens it through LessonWatchTest helpers. Messages go both ways: the viewer
 * types into the page, and the host sends through SignIn.send. Each test checks the chat adapter's
 * count with shown(), and Backend.received confirms what reached the room. pull() fires a
 * pull-to-refresh to load older history, and the after hook idles the looper and closes the
 * activities LessonWatchTest opened.
 */
package com.selviro.brocast.lessons;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.module.lesson.live.ImageViewActivity;
import com.selviro.brocast.module.lesson.onDemand.LessonOnDemandActivity;
import com.selviro.brocast.module.mine.hospitalGuide.HospitalGuideActivity;
import com.selviro.brocast.utils.Md5Utils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LessonChatTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @After
    public void runPostedClickReenable() {
        shadowOf(Looper.getMainLooper()).idle();
        LessonWatchTest.closeOpened();
    }

    private static int shown(LessonOnDemandActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rv_chat_list)).getAdapter().getItemCount();
    }

    /** The messages of a room that the user of that token has not had yet. */
    private static void pull(LessonOnDemandActivity activity) throws Exception {
        // No swipe gesture is simulated. Instead the private mListener of the SwipeRefreshLayout
        // is read by reflection and onRefresh is called directly. Idling afterwards runs the UI
        // updates that the refresh posts.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipe_refresh))).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void viewerAsksWithTextEmojiAndImageReceivesAnswerAndFindsThemAgainInHistory() throws Exception {
        // The host signs in first so that newLesson creates the lesson under the host. The viewer
        // then signs in, so every action that follows is the viewer's.
        LoginInfo host = SignIn.as(server, "13800138000");
        String lessonId = SignIn.newLesson("提问测试课");
        SignIn.as(server, "13700004021");
        SignIn.appSettings();
        LessonOnDemandActivity activity = LessonWatchTest.open(lessonId, "0", 1);
        String room = LessonWatchTest.lessonRoom(lessonId);
        // The host's unread messages are read here and thrown away. That way the read at 412
        // returns only the three messages sent below.
        Backend.received(host.getToken(), room);
        LessonWatchTest.click(activity, R.id.btn_lesson_on_demand_ask);
        // The baseline is taken after the ask panel opens, and each message sent must add exactly
        // one row to it.
        int before = shown(activity);

        EditText input = activity.findViewById(R.id.mess_et);
        input.setText("宝宝几个月可以加辅食？");
        LessonWatchTest.click(activity, R.id.send_emoji_icon);
        // Success means one new row and a cleared input, since the input empties after a send.
        SignIn.poll(() -> shown(activity) == before + 1 && input.getText().length() == 0);

        LessonWatchTest.click(activity, R.id.emoji);
        GridView emoji = activity.findViewById(R.id.gridview);
        // Tapping the first emoji puts text into the input, and the Enter key then sends it in
        // place of the send button.
        emoji.performItemClick(emoji.getChildAt(0), 0, 0);
        assertTrue(input.getText().length() > 0);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        SignIn.poll(() -> shown(activity) == before + 2);

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "question.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<ImageItem> picked = new ArrayList<>();
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        picked.add(item);
        // Calls onActivityResult directly with request 100 and result 1004, the way the picker
        // would return one image. Its file was written just above, so the upload has real bytes.
        activity.onActivityResult(100, 1004, new Intent().putExtra("extra_result_items", picked));
        SignIn.poll(() -> shown(activity) == before + 3);

        List<NewMsgInfo> sent = Backend.received(host.getToken(), room);
        assertEquals(3, sent.size());
        assertEquals("宝宝几个月可以加辅食？", sent.get(0).getMsg());
        assertEquals("img", sent.get(2).getMsgType());

        // The host's reply through the backend must appear on the viewer's page as a fourth new
        // row.
        SignIn.send(host.getToken(), room, 0, "六个月左右开始添加。", null);
        SignIn.poll(() -> shown(activity) == before + 4);

        // A fresh page must bring back at least these four messages from history.
        LessonOnDemandActivity again = LessonWatchTest.open(lessonId, "0", 1);
        LessonWatchTest.click(again, R.id.btn_lesson_on_demand_ask);
        SignIn.poll(() -> shown(again) >= 4);
    }

    @Test
    public void historyShowsTheNewestPageFirstAndOlderPagesOnPull() throws Exception {
        LoginInfo host = SignIn.as(server, "13800138000");
        String lessonId = SignIn.newLesson("历史测试课");
        String room = LessonWatchTest.lessonRoom(lessonId);
        SignIn.as(server, "13700004022");
        SignIn.appSettings();
        LessonOnDemandActivity first = LessonWatchTest.open(lessonId, "0", 1);
        // 25 host messages are sent while the first page is open, so they become history for the
        // page opened later.
        for (int i = 1; i <= 25; i++) {
            SignIn.send(host.getToken(), room, 0, "第" + i + "条", null);
        }
        SignIn.poll(() -> shown(first) == 25);
        first.finish();

        LessonOnDemandActivity activity = LessonWatchTest.open(lessonId, "0", 1);
        // Worked paging: the reopened page shows the newest 5, and each pull adds 10 older ones,
        // giving 15 and then 25. A third pull finds nothing more, so it shows "没有更多数据了" and leaves
        // the count at 25.
        SignIn.poll(() -> shown(activity) == 5);
        pull(activity);
        SignIn.poll(() -> shown(activity) == 15);
        pull(activity);
        SignIn.poll(() -> shown(activity) == 25);
        pull(activity);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(25, shown(activity));
    }

    @Test
    public void chatImagesOpenInTheFullScreenViewer() throws Exception {
        LoginInfo host = SignIn.as(server, "13800138000");
        String lessonId = SignIn.newLesson("图片测试课");
        String room = LessonWatchTest.lessonRoom(lessonId);
        SignIn.as(server, "13700004023");
        SignIn.appSettings();
        LessonOnDemandActivity activity = LessonWatchTest.open(lessonId, "0", 1);
        LessonWatchTest.click(activity, R.id.btn_lesson_on_demand_ask);
        // One text message and two image addresses are sent. The viewer must list only the 2
        // images, and tapping the row at index 2, the second image, must open it on page "2" of
        // "/2".
        SignIn.send(host.getToken(), room, 0, "看这张图", null);
        SignIn.send(host.getToken(), room, 0, "http://127.0.0.1/files/a.jpg", null);
        SignIn.send(host.getToken(), room, 0, "http://127.0.0.1/files/b.jpg", null);
        SignIn.poll(() -> shown(activity) == 3);

        RecyclerView list = activity.findViewById(R.id.rv_chat_list);
        // A layout is needed here too, or the list has no child rows to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.getChildAt(2).findViewById(R.id.image_message).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), viewer.getComponent().getClassName());

        ImageViewActivity images = Robolectric.buildActivity(ImageViewActivity.class, viewer).setup().get();
        assertEquals("/2", ((TextView) images.findViewById(R.id.imageView_total_tv)).getText().toString());
        assertEquals("2", ((TextView) images.findViewById(R.id.imageView_current_tv)).getText().toString());
        assertEquals(2, ((ViewPager) images.findViewById(R.id.images_vp)).getAdapter().getCount());
    }

    @Test
    public void hospitalQuestionRoomSendsToTheRoomAndShowsTheStaffsAnswers() throws Exception {
        LoginInfo staff = SignIn.as(server, "13800138000");
        SignIn.as(server, "13700004024");
        SignIn.appSettings();
        // web_request_type 0 with a faked onPageFinished on a Directing page gives the ask button
        // an address. The button then starts LessonOnDemandActivity in question-room mode, which
        // shows the toolbar and hides the lesson layout.
        HospitalGuideActivity guide = Robolectric.buildActivity(HospitalGuideActivity.class,
                new Intent().putExtra("web_request_type", 0)).setup().get();
        WebView web = guide.findViewById(R.id.web_view);
        shadowOf(web).getWebViewClient().onPageFinished(web, server.url() + "wap/Directing/title/出院指南.html");
        guide.findViewById(R.id.btn_mine_ask).performClick();
        Intent intent = shadowOf(guide).getNextStartedActivity();
        LessonOnDemandActivity activity = Robolectric.buildActivity(LessonOnDemandActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_toolbar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_lesson_on_demand).getVisibility());
        String room = Md5Utils.md5("");
        // The staff's pending messages are read first, so the read at 499 returns the viewer's
        // question as its first item.
        Backend.received(staff.getToken(), room);

        EditText input = activity.findViewById(R.id.mess_et);
        input.setText("出院要带哪些材料？");
        LessonWatchTest.click(activity, R.id.send_emoji_icon);
        SignIn.poll(() -> shown(activity) == 1);
        assertEquals("出院要带哪些材料？", Backend.received(staff.getToken(), room).get(0).getMsg());

        SignIn.send(staff.getToken(), room, 0, "身份证和出院小结。", null);
        SignIn.poll(() -> shown(activity) == 2);

        // After switching to wifi and reporting the network change, the page must hide
        // lv_iswifi_video.
        LessonWatchTest.wifi();
        activity.onNetworkChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.lv_iswifi_video).getVisibility());
    }
}
