/*
 * Robolectric tests of the article screen against a local backend started once for the class. Each
 * test signs in with its own mobile number and opens NewsArticleActivity with an article id and
 * file type. It then checks what the screen shows and what it starts or sends. Server state is
 * read back through RetrofitService calls or raw HTTP fetches, so the assertions cover what the
 * backend stored and not only the UI. Dialogs, toasts and started intents are read from
 * Robolectric shadows, and results between activities built separately are passed back by hand.
 */
package com.selviro.brocast.news;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.NewsDetailInfo;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.home.startup.AppLogoFetcher;
import com.selviro.brocast.module.lesson.onDemand.LessonOnDemandActivity;
import com.selviro.brocast.module.mine.main.MineIntroductionActivity;
import com.selviro.brocast.module.news.article.NewsArticleActivity;
import com.selviro.brocast.module.news.article.report.ReportActivity;
import com.selviro.brocast.utils.ClickThrottle;
import com.selviro.brocast.utils.Md5Utils;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.activity.ActivityStack;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import server.BackendServer;
import server.NewsRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsArticleTest {

    /**
     * Set once in startBackend; fetch and the URL assertions build on server.url().
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    /**
     * column_title is passed empty; the wait on non-empty title text means the detail response has
     * been bound before any assertion runs.
     */
    private static NewsArticleActivity open(String articleId, String fileType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsArticleActivity.class)
                .putExtra("article_id", articleId).putExtra("column_title", "").putExtra("file_type", fileType);
        final NewsArticleActivity article = Robolectric.buildActivity(NewsArticleActivity.class, intent).setup().get();
        Backend.await(() -> NewsApp.text(article.getWindow().getDecorView(), R.id.tv_news_article_title).length() > 0);
        return article;
    }

    /** A tap, then the main looper idles so Butter Knife's click debounce is over. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Errors are ignored here, so a failed request leaves the reference null and the wait decides
     * the outcome.
     */
    private static NewsDetailInfo detail(String articleId) throws Exception {
        final AtomicReference<NewsDetailInfo> detail = new AtomicReference<>();
        RetrofitService.getNewsDetail(articleId).subscribe(detail::set, e -> { });
        Backend.await(() -> detail.get() != null);
        return detail.get();
    }

    @Test
    public void articleShowsHeaderBodyRelatedListAndReadingAward() throws Exception {
        NewsApp.login(server, "13700006201");
        NewsArticleActivity article = open("2", "0");
        View root = article.getWindow().getDecorView();
        assertEquals("孕中期产检项目全解读", NewsApp.text(root, R.id.tv_news_article_title));
        assertEquals("李医生", NewsApp.text(root, R.id.tv_news_article_author_introduction));
        // The body is not checked as text in the view: the WebView loads a server page, so the
        // test checks that URL and then fetches it to look for the body text.
        String body = shadowOf((WebView) root.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The URL has to begin with the server's wap detail path and end with the id, e.g.
        // server.url() + "wap/Article/detail?" ... "article_id=2".
        assertTrue(body, body.startsWith(server.url() + "wap/Article/detail?") && body.endsWith("article_id=2"));
        assertTrue(fetch(body.substring(server.url().length())).contains("孕中期需要完成唐氏筛查"));

        // Opening the article shows a reading-award dialog, taken as the latest dialog.
        AlertDialog award = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("+2 阅读文章", shadowOf(award).getMessage().toString());

        final android.support.v7.widget.RecyclerView related = (android.support.v7.widget.RecyclerView) root.findViewById(R.id.rv_news_list);
        // Advancing the main looper by 600 ms lets posted work delayed up to that time run before
        // the related list is expected to fill.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Backend.await(() -> related.getAdapter().getItemCount() > 0);
        View first = NewsApp.row(related, 0);
        ClickThrottle.checkRepeat(R.id.rv_news_list);
        first.performClick();
        Intent next = shadowOf(article).getNextStartedActivity();
        assertEquals(NewsArticleActivity.class.getName(), next.getComponent().getClassName());
        // A related row starts another NewsArticleActivity for a different id and finishes the
        // current one.
        assertTrue(!"2".equals(next.getStringExtra("article_id")) && article.isFinishing());
    }

    @Test
    public void videoOnMobileDataAsksFirstThenPlays() throws Exception {
        NewsApp.login(server, "13700006202");
        // Adds a video article (file type 2) with one cover and a vid, then finds its id by
        // searching the list with its title.
        NewsApp.addArticle("13", "待产视频课", "2", 1, "vid6202");
        final AtomicReference<String> id = new AtomicReference<>();
        RetrofitService.getNewsList("", "待产视频课", 0).subscribe(n -> id.set(n.getArticle_id()), e -> { });
        Backend.await(() -> id.get() != null);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the active network a connected LTE mobile network; under it the article asks
        // before playing instead of starting the video.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, android.telephony.TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));

        NewsArticleActivity video = open(id.get(), "2");
        View root = video.getWindow().getDecorView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.lv_ployv_player).getVisibility());
        PolyvVideoView player = (PolyvVideoView) root.findViewById(R.id.polyv_video_view);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前不是WiFi网络，继续播放将消耗流量", shadowOf(confirm).getMessage().toString());
        // Playback must not have begun before the positive button is pressed.
        assertTrue(!player.isInPlaybackState());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.await(player::isInPlaybackState);
    }

    @Test
    public void praiseCollectFollowReportAskAndAuthorProfile() throws Exception {
        NewsApp.login(server, "13700006203");
        // fetchAppLogo loads app settings; waiting for PrefStore's IM auth flag to read "1" means
        // they are stored before the article opens.
        AppLogoFetcher.fetchAppLogo();
        Backend.await(() -> "1".equals(PrefStore.getImAuth()));
        NewsArticleActivity article = open("4", "0");
        View root = article.getWindow().getDecorView();

        // Praise, collect and follow each go through click, so the looper idles between taps.
        click(root.findViewById(R.id.fla_article_praise));
        click(root.findViewById(R.id.fla_article_collect));
        click(root.findViewById(R.id.tv_news_article_author_follow));
        Backend.await(() -> "已关注".equals(NewsApp.text(root, R.id.tv_news_article_author_follow)));
        // Each poll makes a fresh detail request, so the praise and collect flags are read from
        // the server and not from the screen.
        Backend.await(() -> detail("4").getIs_zan() == 1 && detail("4").getIs_mark() == 1);
        assertEquals(1, detail("4").getIs_follow());

        click(root.findViewById(R.id.tv_news_article_report));
        // Report is started for a result; the test builds ReportActivity from that intent itself.
        Intent reportIntent = shadowOf(article).getNextStartedActivityForResult().intent;
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, reportIntent).setup().get();
        assertEquals("新生儿脐带护理要点", NewsApp.text(report.getWindow().getDecorView(), R.id.tv_report_title));
        ((RadioButton) report.findViewById(R.id.rb_report_why_c)).setChecked(true);
        report.findViewById(R.id.btn_userinfo_submit).performClick();
        Backend.await(report::isFinishing);
        assertEquals("信息举报成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, detail("4").getIs_report());
        // The two activities are built apart, so the report result is handed back to the article
        // by hand; the article then shows its reported state.
        shadowOf(article).receiveResult(reportIntent, shadowOf(report).getResultCode(), shadowOf(report).getResultIntent());
        assertEquals("已举报", NewsApp.text(root, R.id.tv_news_article_report));
        // A second tap on report only shows a toast and starts nothing.
        click(root.findViewById(R.id.tv_news_article_report));
        assertEquals("已举报，不需要重复举报", ShadowToast.getTextOfLatestToast());

        assertEquals(View.VISIBLE, root.findViewById(R.id.bt_news_ask).getVisibility());
        click(root.findViewById(R.id.bt_news_ask));
        assertEquals(LessonOnDemandActivity.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());

        // The author area starts the profile screen for a result, passing the author's uid as
        // user_id.
        click(root.findViewById(R.id.rv_news_article_author_introduction));
        Intent profile = shadowOf(article).getNextStartedActivityForResult().intent;
        assertEquals(MineIntroductionActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(detail("4").getUid(), profile.getStringExtra("user_id"));
        // The author is unfollowed first, so the later "is_follow" 1 result has to switch the
        // button back on its own.
        click(root.findViewById(R.id.tv_news_article_author_follow));
        Backend.await(() -> "关注".equals(NewsApp.text(root, R.id.tv_news_article_author_follow)));
        shadowOf(article).receiveResult(profile, Activity.RESULT_OK, new Intent().putExtra("is_follow", 1));
        assertEquals("已关注", NewsApp.text(root, R.id.tv_news_article_author_follow));
    }

    @Test
    public void askOpensTheAuthorsQuestionRoomWhichTakesAQuestion() throws Exception {
        // The author signs in first so its token can later read messages sent to it; the reader
        // signs in next and is the one who asks.
        LoginInfo author = Backend.signIn(NewsRoutes.AUTHOR_MOBILE);
        NewsApp.login(server, "13700006205");
        AppLogoFetcher.fetchAppLogo();
        Backend.await(() -> "1".equals(PrefStore.getImAuth()));
        NewsArticleActivity article = open("3", "0");
        click(article.findViewById(R.id.bt_news_ask));
        Intent ask = shadowOf(article).getNextStartedActivity();
        // The room is "qa" followed by the author's user id, e.g. user id 42 gives "qa42".
        assertEquals("qa" + author.getUser_id(), ask.getStringExtra("room_number"));
        LessonOnDemandActivity room = Robolectric.buildActivity(LessonOnDemandActivity.class, ask).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) room.findViewById(R.id.mess_et)).setText("临产前要空腹吗？");
        click(room.findViewById(R.id.send_emoji_icon));
        // In room mode a question goes to the local room (the MD5 of the hospital id), as its local copy does
        String roomNumber = Md5Utils.md5(PrefStore.getHospitalId());
        // Polls the author's received messages in that room until one carries exactly the typed
        // question.
        Backend.await(() -> Backend.received(author.getToken(), roomNumber).stream().anyMatch(m -> "临产前要空腹吗？".equals(m.getMsg())));
    }

    @Test
    public void shareOpensFivePlatformsAndRecordsACompletedShare() throws Exception {
        NewsApp.login(server, "13700006204");
        NewsArticleActivity article = open("6", "0");
        click(article.findViewById(R.id.fla_article_share));
        Dialog panel = ShadowDialog.getLatestDialog();
        GridView grid = (GridView) panel.findViewById(R.id.gridview);
        assertEquals(5, grid.getAdapter().getCount());
        // Picking the first platform is expected to end in a cancelled-share toast and to close
        // the panel.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("WEIXIN 分享取消了", ShadowToast.getTextOfLatestToast());
        assertTrue(!panel.isShowing());

        // The grid's item listener is an inner class: its this$0 field is the enclosing helper,
        // and that helper's shareListener field holds the share callback, reached by reflection to
        // report a completed share.
        AdapterView.OnItemClickListener onPick = grid.getOnItemClickListener();
        java.lang.reflect.Field outer = onPick.getClass().getDeclaredField("this$0");
        outer.setAccessible(true);
        Object helper = outer.get(onPick);
        java.lang.reflect.Field listener = helper.getClass().getDeclaredField("shareListener");
        listener.setAccessible(true);
        ((com.umeng.socialize.UMShareListener) listener.get(helper)).onResult(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN);
        // A completed share is counted on the server and seen as share_times "1" in the article
        // list searched by title keyword.
        Backend.await(() -> fetch("article/Article/getArticleList?keyword=" + java.net.URLEncoder.encode("一周营养食谱", "UTF-8")).contains("\"share_times\":\"1\""));
    }

    /**
     * A plain HTTP GET on a path relative to server.url(); the whole body is read as UTF-8.
     */
    private static String fetch(String path) throws Exception {
        try (java.io.InputStream in = new java.net.URL(server.url() + path).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void backFromAPushOpenedArticleGoesHome() throws Exception {
        NewsApp.login(server, "13700006205");
        // With every HomeActivity finished, the article is left as the only screen, as when a push
        // opens it, so back has to start Home.
        ActivityStack.getInstance().finishAllOfClass(HomeActivity.class);
        Intent push = new Intent(RuntimeEnvironment.getApplication(), NewsArticleActivity.class)
                .putExtra("article_id", "7").putExtra("column_title", "").putExtra("file_type", "");
        NewsArticleActivity article = Robolectric.buildActivity(NewsArticleActivity.class, push).setup().get();
        // Back once the article has shown, so its detail request does not answer into the next test.
        Backend.await(() -> NewsApp.text(article.getWindow().getDecorView(), R.id.tv_news_article_title).length() > 0);
        article.onBackPressed();
        Intent home = shadowOf(article).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The Home intent carries the token currently stored in PrefStore.
        assertEquals(PrefStore.getToken(), home.getStringExtra("token"));
    }

    /** The colour at the middle of the image the button shows (0 while it shows none). */
    private static int shownColour(android.widget.ImageView button) {
        // A fresh ARGB_8888 bitmap is fully transparent, which is where the 0 comes from when the
        // button has no drawable; otherwise the drawable fills 64 by 64 and the centre pixel at
        // (32,32) is sampled.
        android.graphics.Bitmap shown = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
        if (button.getDrawable() != null) {
            button.getDrawable().setBounds(0, 0, 64, 64);
            button.getDrawable().draw(new android.graphics.Canvas(shown));
        }
        return shown.getPixel(32, 32);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void praiseAndCollectButtonsShowTheirCheckedAndUncheckedImages() throws Exception {
        NewsApp.login(server, "13700006206");
        AppLogoFetcher.fetchAppLogo();
        // Waits until the praise background setting from the fetched app settings is non-empty
        // before the article opens.
        Backend.await(() -> !PrefStore.getPraiseBg().isEmpty());
        View root = open("4", "0").getWindow().getDecorView();
        android.widget.ImageView praise = root.findViewById(R.id.fla_article_praise);
        android.widget.ImageView collect = root.findViewById(R.id.fla_article_collect);
        // Both buttons have to settle on the same unchecked colour 0xFFBDBDBD; colours are
        // compared as ARGB ints.
        Backend.await(() -> shownColour(praise) == 0xFFBDBDBD && shownColour(collect) == 0xFFBDBDBD);
        click(praise);
        // After praise is tapped only praise changes to 0xFFFF6F91, while collect keeps the
        // unchecked colour.
        Backend.await(() -> shownColour(praise) == 0xFFFF6F91);
        assertEquals(0xFFBDBDBD, shownColour(collect));
    }
}
