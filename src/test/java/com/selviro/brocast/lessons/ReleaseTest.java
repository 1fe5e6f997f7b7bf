/*
 * Publishes an article and a lesson from the user's own homepage and checks that each one then
 * appears there. Robolectric does not run an activity that another activity starts. openForResult
 * therefore builds the screen from the intent the caller started, and returnResult feeds the
 * finished screen's result code and data back to the caller, imitating the system's result round
 * trip. pickCategory repeats that round trip for the category screen. The tests peek at the start
 * intent before openForResult consumes it, because receiveResult needs that same intent.
 */
package com.selviro.brocast.lessons;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.module.mine.article.ViewPointListFragment;
import com.selviro.brocast.module.mine.category.SelectCategoryActivity;
import com.selviro.brocast.module.mine.main.MineIntroductionActivity;
import com.selviro.brocast.module.mine.releaseArticle.ReleaseArticleActivity;
import com.selviro.brocast.module.mine.releaseLesson.ReleaseLessonActivity;
import com.selviro.brocast.module.mine.video.VideoListFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReleaseTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @After
    public void runPostedClickReenable() {
        // Runs the tasks that the test's taps left posted on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen the activity started for a result and hands its result back, as the system does. */
    private static <T extends Activity> T openForResult(Activity caller, Class<T> type) {
        // Consumes the next started-for-result intent and checks that it targets the expected
        // screen before building that screen from the same intent.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    private static void returnResult(Activity caller, Activity callee, Intent intentOfCallee) {
        // The callee must already be finishing, having set its result and closed. The intent
        // passed in must be the one the caller started, so the result is matched to its request.
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(intentOfCallee, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** Picks the last category row (a column without sub-categories) in the category screen the release screen starts. */
    private static String pickCategory(Activity release) throws Exception {
        // Runs pending tasks so the release screen has settled before its category row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        release.findViewById(R.id.rv_release_category).performClick();
        // Peeked rather than taken, so openForResult can still consume the same intent next.
        Intent categoryIntent = shadowOf(release).peekNextStartedActivityForResult().intent;
        SelectCategoryActivity categories = openForResult(release, SelectCategoryActivity.class);
        ExpandableListView list = categories.findViewById(R.id.expandablelistview);
        // Waits for the category screen to load at least one group, then lays out the list so its
        // rows exist as child views.
        SignIn.poll(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // The last child is the last row laid out within the 5000-pixel height. Its title is
        // returned so the caller can check that the release screen shows it.
        View row = list.getChildAt(list.getChildCount() - 1);
        String name = ((TextView) row.findViewById(R.id.tv_expands_title0)).getText().toString();
        row.performClick();
        returnResult(release, categories, categoryIntent);
        // Lets the release screen handle the returned category before the caller reads its label.
        shadowOf(Looper.getMainLooper()).idle();
        return name;
    }

    @Test
    public void publishesAnArticleInAPickedCategoryAndSeesItOnTheHomepage() throws Exception {
        // Opens the signed-in user's homepage, where the bottom button must be visible and starts
        // the release screen for a result.
        LoginInfo me = SignIn.as(server, "13700004041");
        MineIntroductionActivity page = HomepageListsTest.ownPage(me, 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.bottom_nav).getVisibility());
        page.findViewById(R.id.bottom_nav).performClick();
        Intent releaseIntent = shadowOf(page).peekNextStartedActivityForResult().intent;
        ReleaseArticleActivity release = openForResult(page, ReleaseArticleActivity.class);

        ((EditText) release.findViewById(R.id.edt_release_title)).setText("第一次胎动");
        ((EditText) release.findViewById(R.id.edt_release_content)).setText("二十周时感觉到了轻轻的胎动。");
        // Releasing without a category must be refused with a toast, and the screen must stay
        // open.
        release.findViewById(R.id.btn_release).performClick();
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        assertFalse(release.isFinishing());

        String category = pickCategory(release);
        assertEquals(category, ((TextView) release.findViewById(R.id.tv_release_category)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        release.findViewById(R.id.btn_release).performClick();
        // Waits for the release screen to finish and then hands its result to the homepage.
        SignIn.poll(release::isFinishing);
        returnResult(page, release, releaseIntent);
        // The new title must be in the backend's article list for this user, and the homepage
        // article list must show two items.
        SignIn.poll(() -> HomepageListsTest.articleTitles(me.getUser_id()).contains("第一次胎动")
                && HomepageListsTest.list(page, ViewPointListFragment.class).getAdapter().getItemCount() == 2);
    }

    @Test
    public void publishesALessonAndSeesItOnTheHomepage() throws Exception {
        LoginInfo me = SignIn.as(server, "13700004042");
        MineIntroductionActivity page = HomepageListsTest.ownPage(me, 1);
        page.findViewById(R.id.bottom_nav).performClick();
        Intent releaseIntent = shadowOf(page).peekNextStartedActivityForResult().intent;
        ReleaseLessonActivity release = openForResult(page, ReleaseLessonActivity.class);

        // The category is picked before the form is filled, the reverse of the article test's
        // order.
        pickCategory(release);
        ((EditText) release.findViewById(R.id.edt_release_title)).setText("新手爸妈课堂");
        ((EditText) release.findViewById(R.id.edt_release_content)).setText("给新手爸妈的第一课。");
        ((EditText) release.findViewById(R.id.edt_release_begin_time)).setText("2030-06-01 19:30");
        ((EditText) release.findViewById(R.id.edt_release_time_length)).setText("45");
        release.findViewById(R.id.btn_release).performClick();
        SignIn.poll(release::isFinishing);
        returnResult(page, release, releaseIntent);
        // After the result comes back, the homepage video list must show two items.
        SignIn.poll(() -> HomepageListsTest.list(page, VideoListFragment.class).getAdapter().getItemCount() == 2);
    }
}
