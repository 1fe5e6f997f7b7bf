/*
 * Drives CirclesDetailActivity against the backend that is started once for the class. Most tests
 * log in one user to post and then a second user to act. They fetch the post through the app's own
 * list request and open the detail screen with the extras a list row would pass. The tests cover
 * commenting and replying, praising a comment and the post, following the author, and opening the
 * commenter's profile and a comment's replies. They also cover the full-screen image viewer with
 * saving, and video playback that depends on the active network type. Results are checked in the
 * views and again through server requests.
 */
package com.selviro.brocast.circles;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.CirclesDetailListInfo;
import com.selviro.brocast.api.bean.CirclesListInfo;
import com.selviro.brocast.module.circles.bigphoto.BigPhotoActivity;
import com.selviro.brocast.module.circles.detail.CirclesDetailActivity;
import com.selviro.brocast.module.mine.main.MineIntroductionActivity;
import com.selviro.brocast.utils.UIHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CirclesDetailTest {

    /**
     * Read by Circles.login to return the signed-in user's id.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    /** The detail screen as a list row opens it (UIHelper.toCirclesDetail with id, vid and type). */
    private static CirclesDetailActivity open(CirclesListInfo post) {
        // The VID extra is the post's first file only for type "3" posts; every other type gets an
        // empty string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CirclesDetailActivity.class)
                .putExtra(UIHelper.CIRCLE_ID, post.getCricle_id())
                .putExtra(UIHelper.VID, "3".equals(post.getCricle_type()) ? post.getCricle_files().get(0) : "")
                .putExtra(UIHelper.CIRCLES_RELEASE_TYPE, post.getCricle_type());
        return Robolectric.buildActivity(CirclesDetailActivity.class, intent).setup().get();
    }

    /**
     * The text is set first, then the send icon is clicked. Circles.click idles the looper before
     * the click so it is not dropped as a same-frame tap.
     */
    private static void send(CirclesDetailActivity detail, String text) {
        ((EditText) detail.findViewById(R.id.mess_et)).setText(text);
        Circles.click(detail.findViewById(R.id.send_emoji_icon));
    }

    private static List<CirclesDetailListInfo> comments(String id) throws Exception {
        // Reads the first page of the post's comments as the server stores them.
        return Circles.call(RetrofitService.getCricleCommentList(id, "0", 0));
    }

    @Test
    public void commentReplyPraiseFollowOpenTheCommenterAndACommentsReplies() throws Exception {
        Circles.login(server, "13700030401");
        Circles.post("1", "孕30周，胎动特别频繁正常吗？");
        // The first item of label "" at page 1 is taken as the post just created. The second login
        // then returns the commenter's user id, which is checked later against the profile extra.
        CirclesListInfo post = Circles.call(RetrofitService.getCricleList(1, "", 0).first());
        String commenter = Circles.login(server, "13700030402");
        CirclesDetailActivity detail = open(post);
        // The detail content loads asynchronously, so nothing is clicked until the title shows the
        // post's text.
        Backend.await(() -> "孕30周，胎动特别频繁正常吗？".equals(((TextView) detail.findViewById(R.id.tv_cicles_title)).getText().toString()));
        RecyclerView list = detail.findViewById(R.id.rv_news_list);

        Circles.click(detail.findViewById(R.id.lv_circles_comment));
        send(detail, "很正常，说明宝宝很活跃");
        Backend.await(() -> Circles.row(list, "很正常，说明宝宝很活跃") != null);
        // One comment gives the counter text "评论1", and the server lists exactly one comment.
        assertEquals("评论1", ((TextView) detail.findViewById(R.id.tv_common_comment_num)).getText().toString());
        assertEquals(1, comments(post.getCricle_id()).size());

        View row = Circles.row(list, "很正常，说明宝宝很活跃");
        // The reply icon on a comment row switches the input hint to start with "回复", so the next
        // send becomes a reply.
        Circles.click(row.findViewById(R.id.iv_circles_detail_comment));
        assertTrue(((EditText) detail.findViewById(R.id.mess_et)).getHint().toString().startsWith("回复"));
        send(detail, "谢谢提醒");
        Backend.await(() -> Circles.row(list, "谢谢提醒") != null);
        // The reply is stored as a child of the comment, so the server's top-level count stays one
        // and the first comment's children count is 1.
        assertEquals(1, comments(post.getCricle_id()).get(0).getChildren_list().getCount());

        // Clicking lv_circles_detail_share on a comment row praises that comment. The server count
        // becomes "1", and the row's praise text shows the same value.
        Circles.click(Circles.row(list, "很正常，说明宝宝很活跃").findViewById(R.id.lv_circles_detail_share));
        Backend.await(() -> "1".equals(comments(post.getCricle_id()).get(0).getComment_praise_counts()));
        assertEquals("1", ((TextView) Circles.row(list, "很正常，说明宝宝很活跃").findViewById(R.id.tv_circles_common_praise)).getText().toString());

        // Praising the post selects its praise icon. Label "1"'s listing then reports a post
        // praise count of "1".
        Circles.click(detail.findViewById(R.id.lv_circles_praise));
        Backend.await(() -> detail.findViewById(R.id.iv_circles_praise).isSelected());
        assertEquals("1", Circles.listed("1", post.getCricle_id()).getCricle_praise_counts());

        TextView follow = detail.findViewById(R.id.tv_cicles_author_follow);
        // A follow tap changes the button to the unfollow string, and the server counts one
        // followed user.
        Circles.click(follow);
        Backend.await(() -> detail.getString(R.string.tv_common_auther_unfollow).equals(follow.getText().toString()));
        assertEquals(1, Circles.idols());

        // The commenter's avatar starts a screen whose "user_id" extra equals the id returned by
        // the commenter's login.
        Circles.row(list, "很正常，说明宝宝很活跃").findViewById(R.id.iv_cicles_list_avater).performClick();
        assertEquals(commenter, shadowOf(detail).getNextStartedActivity().getStringExtra("user_id"));
        // Tapping the comment row opens another CirclesDetailActivity for that comment; its
        // toolbar reads "1条回复" for the single reply.
        Circles.row(list, "很正常，说明宝宝很活跃").performClick();
        Intent replies = shadowOf(detail).getNextStartedActivity();
        CirclesDetailActivity comment = Robolectric.buildActivity(CirclesDetailActivity.class, replies).setup().get();
        assertEquals("1条回复", ((android.support.v7.widget.Toolbar) comment.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView replyList = comment.findViewById(R.id.rv_news_list);
        Backend.await(() -> Circles.row(replyList, "谢谢提醒") != null);
    }

    @Test
    public void theOlderOfTwoNewCommentsIsPraised() throws Exception {
        Circles.login(server, "13700030431");
        Circles.post("1", "宝宝几个月可以添加辅食？");
        CirclesListInfo post = Circles.call(RetrofitService.getCricleList(1, "", 0).first());
        // Only the second user comments, so both comments belong to one account and differ only in
        // order.
        Circles.login(server, "13700030432");
        CirclesDetailActivity detail = open(post);
        RecyclerView list = detail.findViewById(R.id.rv_news_list);
        Backend.await(() -> "宝宝几个月可以添加辅食？".equals(((TextView) detail.findViewById(R.id.tv_cicles_title)).getText().toString()));

        Circles.click(detail.findViewById(R.id.lv_circles_comment));
        send(detail, "六个月左右");
        Backend.await(() -> Circles.row(list, "六个月左右") != null);
        Circles.click(detail.findViewById(R.id.lv_circles_comment));
        send(detail, "先从米粉开始");
        Backend.await(() -> Circles.row(list, "先从米粉开始") != null);

        Circles.click(Circles.row(list, "六个月左右").findViewById(R.id.lv_circles_detail_share));
        // The test expects the earlier comment at index 1 of the server's list, so praising that
        // row must update index 1 and not index 0.
        Backend.await(() -> "1".equals(comments(post.getCricle_id()).get(1).getComment_praise_counts()));
        assertEquals("1", ((TextView) Circles.row(list, "六个月左右").findViewById(R.id.tv_circles_common_praise)).getText().toString());
    }

    @Test
    public void authorProfileOpensFromThePostAndAPictureIsViewedFullScreenAndSaved() throws Exception {
        Circles.login(server, "13700030411");
        CirclesListInfo seeded = null;
        // Keeps the last type "2" row on label "3"'s first page; a later match overwrites an
        // earlier one.
        for (CirclesListInfo row : Circles.call(RetrofitService.getCricleList(0, "3", 0).toList())) {
            seeded = "2".equals(row.getCricle_type()) ? row : seeded;
        }
        CirclesDetailActivity detail = open(seeded);
        RecyclerView images = detail.findViewById(R.id.rv_image_list);
        // Images bind asynchronously; the test waits until both are in the adapter.
        Backend.await(() -> images.getAdapter().getItemCount() == 2);

        Circles.click(detail.findViewById(R.id.rv_cicles_list_avater));
        Intent profile = shadowOf(detail).getNextStartedActivity();
        assertEquals(MineIntroductionActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(seeded.getUser_id(), profile.getStringExtra("user_id"));

        // Tapping image 1 opens BigPhotoActivity on page 1. Its index text is 1-based, so it shows
        // "2" with the count "/2".
        Circles.tap(images, 1);
        Intent photos = shadowOf(detail).getNextStartedActivity();
        BigPhotoActivity big = Robolectric.buildActivity(BigPhotoActivity.class, photos).setup().get();
        Backend.await(() -> ((ViewPager) big.findViewById(R.id.vp_photo)).getCurrentItem() == 1);
        assertEquals("2", ((TextView) big.findViewById(R.id.tv_index)).getText().toString());
        assertEquals("/2", ((TextView) big.findViewById(R.id.tv_count)).getText().toString());
        TextView save = big.findViewById(R.id.tv_save_pic);
        save.performClick();
        Backend.await(() -> "已保存".equals(save.getText().toString()));
        // File.list() returns null when the directory does not exist, so a non-null result means
        // the "/pic" folder under StorageUtils.ROOT_DIR was created.
        assertNotNull(new File(com.selviro.brocast.utils.StorageUtils.ROOT_DIR + "/pic").list());
    }

    /**
     * Replaces the active network with a connected one of the given type and subtype, which the
     * detail screen checks when it opens.
     */
    private static void network(int type, int subtype) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, subtype, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void videoPostPlaysAtOnceOnWifiAndAfterAskingOnMobileData() throws Exception {
        Circles.login(server, "13700030421");
        Map<String, Object> form = new HashMap<>();
        form.put("label_id", "2");
        form.put("cricle_content", "宝宝学走路");
        form.put("cricle_type", "3");
        form.put("cricle_files", "a1b2c3_v");
        // The video is named by id in "cricle_files", and the file list is empty.
        Circles.call(RetrofitService.addCricleVideo(form, new ArrayList<>()));
        CirclesListInfo post = Circles.call(RetrofitService.getCricleList(1, "", 0).first());

        // On LTE the prompt lv_iswifi_video shows and the player stays idle until
        // tv_common_now_video is clicked. Playback then starts with mVid equal to the posted file
        // id.
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        CirclesDetailActivity onMobile = open(post);
        PolyvVideoView player = onMobile.findViewById(R.id.polyv_video_view);
        assertEquals(View.VISIBLE, onMobile.findViewById(R.id.lv_iswifi_video).getVisibility());
        assertFalse(player.isInPlaybackState());
        Circles.click(onMobile.findViewById(R.id.tv_common_now_video));
        Backend.await(player::isInPlaybackState);
        assertEquals("a1b2c3_v", ReflectionHelpers.getField(player, "mVid"));

        // On wifi the same post plays without any tap, and the prompt stays gone.
        network(ConnectivityManager.TYPE_WIFI, 0);
        CirclesDetailActivity onWifi = open(post);
        PolyvVideoView wifiPlayer = onWifi.findViewById(R.id.polyv_video_view);
        Backend.await(wifiPlayer::isInPlaybackState);
        assertEquals(View.GONE, onWifi.findViewById(R.id.lv_iswifi_video).getVisibility());
    }
}
