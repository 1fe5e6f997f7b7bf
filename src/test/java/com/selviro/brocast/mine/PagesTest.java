/*
 * Robolectric tests of Mine-tab pages that mix native screens with server-rendered web pages: the
 * about text, the leave-hospital guide, the daily sign-in, the activity lists and the feedback
 * thread. Robolectric's WebView loads nothing by itself. So load fetches each page over HTTP from
 * the BackendServer and then tells the page's WebViewClient it finished. Server state is checked
 * through the BackendServer's account maps. For the feedback reply, it is also written through
 * reflection into the server's private route data.
 */
package com.selviro.brocast.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.module.common.WebActivityActivity;
import com.selviro.brocast.module.home.startup.AppLogoFetcher;
import com.selviro.brocast.module.mine.activity.ActivityActivity;
import com.selviro.brocast.module.mine.activity.ActivityFragment;
import com.selviro.brocast.module.mine.feedback.FeedBackActivity;
import com.selviro.brocast.module.mine.feedback.FeedBackFAQActivity;
import com.selviro.brocast.module.mine.feedback.FeedBackListFragment;
import com.selviro.brocast.module.mine.hospitalGuide.HospitalGuideActivity;
import com.selviro.brocast.module.mine.main.AboutActivity;
import com.selviro.brocast.utils.PrefStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import server.BackendServer;
import server.MineRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * Shared by every test; assigned once in startBackend.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @Test
    public void aboutUsShowsTheServersText() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, new Intent()).setup().get();
        TextView content = about.findViewById(R.id.tv_about_content);
        // Passes only once the server's about text has reached the view.
        Backend.await(() -> content.getText().toString().contains("市妇幼保健院"));
    }

    /** What the WebView does with a page here: the page is fetched from the server, then the app hears it finished. */
    private static String load(WebView web, String url) throws Exception {
        // The fetch comes before onPageFinished because the request is what changes server state,
        // such as a sign-in. The activity therefore reacts to a finished page whose effects are
        // already stored. The \A delimiter makes Scanner return the whole body as one token.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // The URL is the assertion message, so a wrong status names the page.
        assertEquals(url, 200, c.getResponseCode());
        String page = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        c.getInputStream().close();
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        return page;
    }

    @Test
    public void leaveHospitalGuideAndDailySignIn() throws Exception {
        LoginInfo me = MineLogin.login(server, "13709000051");
        // web_request_type 0 opens the guide, whose first URL must point at the test server.
        HospitalGuideActivity guide = Robolectric.buildActivity(HospitalGuideActivity.class,
                new Intent().putExtra("web_request_type", 0)).setup().get();
        WebView web = guide.findViewById(R.id.web_view);
        String index = shadowOf(web).getLastLoadedUrl();
        assertTrue(index, index.startsWith(server.url()));
        load(web, index);
        // On the guide's index page the back arrow shows and the ask button is hidden.
        assertEquals(View.VISIBLE, guide.findViewById(R.id.iv_back).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.btn_mine_ask).getVisibility());
        // The ask button is only used after fetchAppLogo has stored an ImAuth value of "1".
        AppLogoFetcher.fetchAppLogo();
        Backend.await(() -> "1".equals(PrefStore.getImAuth()));
        // On a titled page the back arrow hides, and the ask button passes the page's title, here
        // the decoded 产后复查, as the "title" extra.
        load(web, server.url() + "wap/Directing/title/" + java.net.URLEncoder.encode("产后复查", "UTF-8") + ".html");
        assertEquals(View.GONE, guide.findViewById(R.id.iv_back).getVisibility());
        MineLogin.click(guide.findViewById(R.id.btn_mine_ask));
        assertEquals("产后复查", shadowOf(guide).getNextStartedActivity().getStringExtra("title"));
        // Returning to the index page brings the back arrow back, and its click finishes the
        // activity.
        load(web, index);
        MineLogin.click(guide.findViewById(R.id.iv_back));
        assertTrue(guide.isFinishing());

        // web_request_type 1 opens the sign-in page, whose URL carries the user's token.
        HospitalGuideActivity signIn = Robolectric.buildActivity(HospitalGuideActivity.class,
                new Intent().putExtra("web_request_type", 1)).setup().get();
        WebView page = signIn.findViewById(R.id.web_view);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url()) && url.contains("token=" + me.getToken()));
        load(page, url);
        // Fetching the page is what signs the user in on the server. Backing out then returns
        // RESULT_OK with isSignIn true, the result MineTabTest feeds the Mine tab with request
        // code 4.
        assertEquals(1, server.accounts.byToken(me.getToken()).get("today_is_signin"));
        signIn.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());
        assertTrue(shadowOf(signIn).getResultIntent().getBooleanExtra("isSignIn", false));
        // A second fetch on the same day leaves money_count at "5", so coins are granted once per
        // day.
        load(page, url);
        assertEquals("5", server.accounts.byToken(me.getToken()).get("money_count"));

        // Moving signin_date into the past makes the next load count as a new day: the page says
        // 签到成功 and money_count goes from 5 to 10.
        server.accounts.byToken(me.getToken()).put("signin_date", "2000-01-01");
        HospitalGuideActivity nextDay = Robolectric.buildActivity(HospitalGuideActivity.class,
                new Intent().putExtra("web_request_type", 1)).setup().get();
        assertTrue(load(nextDay.findViewById(R.id.web_view), url).contains("签到成功"));
        assertEquals("10", server.accounts.byToken(me.getToken()).get("money_count"));
    }

    /**
     * Returns the list of the ActivityFragment whose "position" argument matches and whose view
     * exists, or null. A fragment without that argument counts as position 0, and only fragments
     * already created are found.
     */
    private static RecyclerView activityList(ActivityActivity activities, int position) {
        for (Fragment f : activities.getSupportFragmentManager().getFragments()) {
            if (f instanceof ActivityFragment && f.getArguments().getInt("position", 0) == position && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_news_list);
            }
        }
        return null;
    }

    @Test
    public void activityListsOpenTheActivitysPageWhereJoiningListsItAsMine() throws Exception {
        MineLogin.login(server, "13709000052");
        ActivityActivity activities = Robolectric.buildActivity(ActivityActivity.class, new Intent()).setup().get();
        // Position 0 lists all activities; it must show the challenge and a row marked 活动中.
        RecyclerView all = activityList(activities, 0);
        MineLogin.awaitDelayed(() -> MineLogin.row(all, "孕妈课堂21天打卡挑战") != null);
        assertNotNull(MineLogin.row(all, "活动中"));
        MineLogin.click(MineLogin.row(all, "孕妈课堂21天打卡挑战"));
        Intent page = shadowOf(activities).getNextStartedActivity();
        // The detail URL is looked for in the extras' string form, so the check does not depend on
        // the extra's key.
        assertTrue(page.getExtras().toString(), page.getExtras().toString().contains("wap/Activity/detail/id/1.html"));

        WebView web = Robolectric.buildActivity(WebActivityActivity.class, page).setup().get().findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        // The sign-up form's action is taken from the page and resolved against the page URL, so a
        // relative action also works. The mobile number goes as a query parameter.
        java.util.regex.Matcher form = java.util.regex.Pattern.compile("action=\"([^\"]+)\"").matcher(load(web, url));
        assertTrue(form.find());
        assertTrue(load(web, new URL(new URL(url), form.group(1)) + "?mobile=13709000052").contains("报名成功"));
        // A new screen's pager is moved to page 1 so the position-1 fragment is created; it must
        // list the activity just joined.
        ActivityActivity again = Robolectric.buildActivity(ActivityActivity.class, new Intent()).setup().get();
        ((android.support.v4.view.ViewPager) again.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView mine = activityList(again, 1);
        MineLogin.awaitDelayed(() -> MineLogin.row(mine, "孕妈课堂21天打卡挑战") != null);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void feedbackIsSentAndTheReplyIsRead() throws Exception {
        LoginInfo me = MineLogin.login(server, "13709000053");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, new Intent()).setup().get();
        MineLogin.click(feedback.findViewById(R.id.btn_feedback_write));
        Intent toWrite = shadowOf(feedback).getNextStartedActivity();
        FeedBackFAQActivity write = Robolectric.buildActivity(FeedBackFAQActivity.class, toWrite).setup().get();
        // Sending empty content is refused with a toast and the screen stays open. With text, the
        // screen finishes with RESULT_OK.
        MineLogin.click(write.findViewById(R.id.btn_feedback_send));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((TextView) write.findViewById(R.id.edt_feedback_content)).setText("希望增加孕期食谱");
        MineLogin.click(write.findViewById(R.id.btn_feedback_send));
        Backend.await(write::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());

        // Delivering the writer's result to FeedBackActivity is what makes its list reload and
        // show the new message.
        shadowOf(feedback).receiveResult(toWrite, Activity.RESULT_OK, null);
        RecyclerView list = null;
        // If several FeedBackListFragment instances exist, the last one in the manager's list is
        // used.
        for (Fragment f : feedback.getSupportFragmentManager().getFragments()) {
            if (f instanceof FeedBackListFragment) {
                list = f.getView().findViewById(R.id.rv_news_list);
            }
        }
        RecyclerView chat = list;
        MineLogin.awaitDelayed(() -> MineLogin.row(chat, "希望增加孕期食谱") != null);
        assertEquals(2, chat.getAdapter().getItemCount()); // my message and the list's footer: no reply of the server's own

        // BackendServer's private "mine" field holds a MineRoutes whose "feedback" map keys each
        // user id to that user's messages. An entry with type 1 is appended there, and a fresh
        // FeedBackActivity must show it as a third item.
        java.lang.reflect.Field mine = BackendServer.class.getDeclaredField("mine");
        java.lang.reflect.Field feedbacks = MineRoutes.class.getDeclaredField("feedback");
        mine.setAccessible(true);
        feedbacks.setAccessible(true);
        ((java.util.Map<String, java.util.List<java.util.Map<String, Object>>>) feedbacks.get(mine.get(server))).get(me.getUser_id())
                .add(BackendServer.map("add_time", BackendServer.now(), "content", "感谢建议，孕期食谱栏目下月上线。", "images", "", "type", 1));
        FeedBackActivity again = Robolectric.buildActivity(FeedBackActivity.class, new Intent()).setup().get();
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            if (f instanceof FeedBackListFragment) {
                list = f.getView().findViewById(R.id.rv_news_list);
            }
        }
        RecyclerView replied = list;
        MineLogin.awaitDelayed(() -> MineLogin.row(replied, "孕期食谱栏目下月上线") != null);
        assertEquals(3, replied.getAdapter().getItemCount());
    }
}
