/*
 * Robolectric tests for push handling: a push body is built as JSON and handed to the notification
 * service, and the new notification's content intent is fired to see which activity it starts and
 * with which extras. One test checks that the push-receiving intent service forwards the body to
 * MyNotificationService, which posts the notification. tapTarget compares the notification list
 * before and after a service run, so only the newly posted notification is tapped. The activity
 * stack is cleared before each test, so pushes arrive as if the app were closed.
 */
package com.selviro.brocast.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.selviro.brocast.module.common.WebCommonActivity;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetail1Activity;
import com.selviro.brocast.module.mine.mall.main.IntegrationActivity;
import com.selviro.brocast.module.mine.messagePush.MessagePushDetailActivity;
import com.selviro.brocast.module.news.article.NewsArticleActivity;
import com.selviro.brocast.receiver.MyNotificationService;
import com.selviro.brocast.receiver.UmengNotificationService;
import com.selviro.brocast.utils.activity.ActivityStack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Builds the payload shape the services read: a top-level extra object whose extend value is
     * itself a JSON string of message fields. id, data and type are joined in as they are, so they
     * must not contain quotes.
     */
    private static String push(String type, String id, String data) {
        String extend = "{\"message_id\":\"" + id + "\",\"message_title\":\"新消息\",\"message_content\":\"点开看看\",\"message_data\":\"" + data + "\",\"message_type\":\"" + type + "\"}";
        // Gson escapes the quotes of the inner text, so extend is delivered as a string and not as
        // a nested object.
        return new Gson().toJson(Collections.singletonMap("extra", Collections.singletonMap("extend", extend)));
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Runs MyNotificationService as the push service starts it and returns the screen a tap on the new notification opens. */
    private static Intent tapTarget(String body) throws Exception {
        // Snapshot first: notifications from earlier runs in the same test stay in the shadow's
        // list, so the new one is found by difference.
        List<Notification> before = shadowOf(notifications()).getAllNotifications();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MyNotificationService.class).putExtra("UmengMsg", body);
        // startCommand(0, 1) passes no flags and start id 1, delivering the intent after create
        // the way a started service receives it.
        Robolectric.buildService(MyNotificationService.class, start).create().startCommand(0, 1);
        List<Notification> shown = shadowOf(notifications()).getAllNotifications();
        shown.removeAll(before);
        // No new notification means the service ignored this push, and the caller gets null.
        if (shown.isEmpty()) {
            return null;
        }
        // Sending the PendingIntent starts its activity on the application, where
        // getNextStartedActivity picks it up.
        shown.get(0).contentIntent.send();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Before
    public void closeTheApp() {
        // Finishing every activity on the app's stack means the push arrives with no screen open,
        // the case these tests cover.
        ActivityStack.getInstance().finishAll();
    }

    @Test
    public void pushWhileTheAppIsClosedBecomesANotificationThatOpensTheArticle() throws Exception {
        // The push is passed as the intent service's body extra; after handling it, that service
        // must start MyNotificationService instead of showing anything itself.
        Intent received = new Intent().putExtra("body", push("1", "3", ""));
        Robolectric.buildIntentService(UmengNotificationService.class, received).create().handleIntent();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyNotificationService.class.getName(), started.getComponent().getClassName());

        Robolectric.buildService(MyNotificationService.class, started).create().startCommand(0, 1);
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("新消息", shadowOf(shown).getContentTitle().toString());
        assertEquals("点开看看", shadowOf(shown).getContentText().toString());
        shown.contentIntent.send();
        Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("3", article.getStringExtra("article_id"));
    }

    @Test
    public void eachPushTypeOpensItsScreenAndUnknownTypesAreIgnored() throws Exception {
        // Each row maps a message type to the activity a tap must open and, where set, the extra
        // that must carry message id "7"; types 3 and 4 both open IntegrationActivity.
        Object[][] routes = {
                {"0", HomeActivity.class, "message_id"}, {"1", NewsArticleActivity.class, "article_id"},
                {"2", LessonDetail1Activity.class, "lesson_id"}, {"3", IntegrationActivity.class, null},
                {"4", IntegrationActivity.class, null}, {"5", WebCommonActivity.class, null},
                {"6", MessagePushDetailActivity.class, "message_id"}};
        for (Object[] route : routes) {
            Intent target = tapTarget(push((String) route[0], "7", "http://127.0.0.1/wap/page.html"));
            assertEquals(((Class<?>) route[1]).getName(), target.getComponent().getClassName());
            if (route[2] != null) {
                assertEquals("7", target.getStringExtra((String) route[2]));
            }
        }
        // Type 5 is run again to check its extras: the message data as push_url and the title as
        // push_title.
        Intent web = tapTarget(push("5", "7", "http://127.0.0.1/wap/page.html"));
        assertEquals("http://127.0.0.1/wap/page.html", web.getStringExtra("push_url"));
        assertEquals("新消息", web.getStringExtra("push_title"));

        // An unknown type, an empty type and a body without extend all post nothing, so tapTarget
        // returns null for each.
        assertNull(tapTarget(push("9", "7", "")));
        assertNull(tapTarget(push("", "7", "")));
        assertNull(tapTarget("{\"extra\":{}}"));
        // Seven route rows plus the extra type 5 run give eight notifications; the three ignored
        // pushes add none.
        assertEquals(routes.length + 1, shadowOf(notifications()).getAllNotifications().size());
    }

    /**
     * Two notifications of one type must keep separate targets: the one for article 3 still opens
     * article 3 after a second one for article 4 has been posted and tapped.
     */
    @Test
    public void anEarlierNotificationStillOpensItsOwnArticleAfterASecondOfItsType() throws Exception {
        List<Notification> before = shadowOf(notifications()).getAllNotifications();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MyNotificationService.class).putExtra("UmengMsg", push("1", "3", ""));
        Robolectric.buildService(MyNotificationService.class, start).create().startCommand(0, 1);
        List<Notification> first = shadowOf(notifications()).getAllNotifications();
        first.removeAll(before);
        assertEquals("4", tapTarget(push("1", "4", "")).getStringExtra("article_id"));
        // The older notification's intent is fired only after the newer one, so this shows whether
        // its extras survived the second post.
        first.get(0).contentIntent.send();
        assertEquals("3", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("article_id"));
    }
}
