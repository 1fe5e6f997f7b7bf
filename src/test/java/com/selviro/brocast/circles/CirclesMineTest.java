/*
 * Robolectric tests of a user's circles page, MineIntroductionActivity, against one backend per
 * class. Circles and comments are created through the API as one logged-in user or another. The
 * page is then built from an intent, and the list of the wanted fragment is found and polled until
 * rows appear. The tests cover deleting a post, what another viewer sees, opening a comment in its
 * circle and the author prefix on each comment row.
 */
package com.selviro.brocast.circles;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.module.circles.detail.CirclesDetailActivity;
import com.selviro.brocast.module.mine.circlesmine.CiclesMineCommentListFragment;
import com.selviro.brocast.module.mine.circlesmine.CiclesMineListFragment;
import com.selviro.brocast.module.mine.main.MineIntroductionActivity;
import com.selviro.brocast.utils.PrefUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CirclesMineTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    /** The circles page of a user, as Mine (isFromCircles) or a post's avatar opens it. */
    private static MineIntroductionActivity profile(String userId, boolean fromCircles) {
        // The preference is set before the activity is built, so it is already in place when
        // setup() runs the page's creation.
        PrefUtils.putString("shareCirclesName", "广播圈");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineIntroductionActivity.class)
                .putExtra("isFromCircles", fromCircles).putExtra("user_id", userId);
        return Robolectric.buildActivity(MineIntroductionActivity.class, intent).setup().get();
    }

    /**
     * Returns the news list of the first attached fragment of the given type, once that fragment
     * has a view; fails the test if no fragment of that type is attached.
     */
    private static RecyclerView list(MineIntroductionActivity page, Class<?> type) throws Exception {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                Backend.await(() -> fragment.getView() != null);
                return fragment.getView().findViewById(R.id.rv_news_list);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Comments on a circle as the current user and returns the new comment's id. A commentId of
     * "0" is used for a top-level comment, and another comment's id is passed to reply to it, as
     * the second test does.
     */
    private static String comment(String circle, String commentId, String text) throws Exception {
        Map<String, Object> form = new HashMap<>();
        form.put("cricle_id", circle);
        form.put("comment_for", "");
        form.put("comment_id", commentId);
        form.put("content", text);
        return Circles.call(RetrofitService.getCommentCricle(form)).getComment_id();
    }

    @Test
    public void myCirclesListsAndDeletesMyPostAnotherUserSeesTheirs() throws Exception {
        String me = Circles.login(server, "13700030501");
        Circles.post("5", "产后第一次跑步三公里");
        Circles.post("5", "产后瑜伽打卡");
        MineIntroductionActivity mine = profile(me, true);
        RecyclerView list = list(mine, CiclesMineListFragment.class);
        Backend.await(() -> Circles.row(list, "产后瑜伽打卡") != null);
        assertNotNull(Circles.row(list, "产后第一次跑步三公里"));

        // Tapping the delete icon only opens a confirm dialog; the row goes away after the
        // dialog's positive button is pressed.
        Circles.click(Circles.row(list, "产后瑜伽打卡").findViewById(R.id.iv_circles_delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> Circles.row(list, "产后瑜伽打卡") == null);
        assertNotNull(Circles.row(list, "产后第一次跑步三公里"));
        // Fetched straight from the API, the list then holds only the remaining post, so the
        // delete reached the backend and not just the adapter.
        assertEquals("产后第一次跑步三公里", Circles.call(RetrofitService.getCricleList(1, "", 0).toList()).get(0).getCricle_content());
        assertEquals(1, Circles.call(RetrofitService.getCricleList(1, "", 0).toList()).size());

        // Logging in as a second user and opening the first user's page with fromCircles false
        // gives the view another user gets; only the undeleted post is listed there.
        Circles.login(server, "13700030502");
        RecyclerView theirs = list(profile(me, false), CiclesMineListFragment.class);
        Backend.await(() -> Circles.row(theirs, "产后第一次跑步三公里") != null);
        assertNull(Circles.row(theirs, "产后瑜伽打卡"));
    }

    @Test
    public void myCommentsOpenTheCommentWithItsParent() throws Exception {
        Circles.login(server, "13700030511");
        String circle = Circles.post("2", "宝宝夜醒频繁怎么办？");
        String asked = comment(circle, "0", "有没有姐妹遇到过？");
        // The reply is written by a second user, whose id is kept, so the reply belongs in that
        // user's comment tab.
        String me = Circles.login(server, "13700030512");
        comment(circle, asked, "睡前别让宝宝玩太兴奋");

        MineIntroductionActivity mine = profile(me, true);
        ((ViewPager) mine.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The comment tab is pager page 1 and is selected before list() searches, because list()
        // fails if no fragment of that type is attached.
        RecyclerView comments = list(mine, CiclesMineCommentListFragment.class);
        Backend.await(() -> Circles.row(comments, "睡前别让宝宝玩太兴奋") != null);
        // Tapping the comment title starts CirclesDetailActivity. That intent is then used to
        // build the detail screen, which must show the parent comment as its title and list the
        // reply.
        Circles.click(Circles.row(comments, "睡前别让宝宝玩太兴奋").findViewById(R.id.rv_cicles_comment_title));
        Intent opened = shadowOf(mine).getNextStartedActivity();
        assertEquals(CirclesDetailActivity.class.getName(), opened.getComponent().getClassName());
        CirclesDetailActivity detail = Robolectric.buildActivity(CirclesDetailActivity.class, opened).setup().get();
        RecyclerView replies = detail.findViewById(R.id.rv_news_list);
        Backend.await(() -> "有没有姐妹遇到过？".equals(((com.selviro.brocast.widget.GifTextView) detail.findViewById(R.id.tv_cicles2_title)).getText().toString()));
        Backend.await(() -> Circles.row(replies, "睡前别让宝宝玩太兴奋") != null);
    }

    @Test
    public void myCommentsShowOnePrefixEach() throws Exception {
        String me = Circles.login(server, "13700030521");
        String circle = Circles.post("2", "宝宝湿疹怎么护理？");
        comment(circle, "0", "求有经验的妈妈指点");
        String other = Circles.login(server, "13700030522");
        comment(circle, "0", "少洗澡，多保湿");
        Circles.login(server, "13700030521");

        MineIntroductionActivity mine = profile(me, true);
        ((ViewPager) mine.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView comments = list(mine, CiclesMineCommentListFragment.class);
        Backend.await(() -> Circles.row(comments, "少洗澡，多保湿") != null);
        // Row titles come back joined by commas, newest first. The other user's later comment
        // carries "用户" plus their id and "评论：", the user's own comment carries "我评论：", and neither
        // row gets a prefix twice.
        assertEquals("用户" + other + "评论：少洗澡，多保湿,我评论：求有经验的妈妈指点", Circles.texts(comments, R.id.tv_cicles_comment_title));
    }
}
