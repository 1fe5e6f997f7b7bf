/*
 * Robolectric tests of the Mine tab inside HomeActivity, run against a BackendServer that
 * Backend.start brings up once for the class. Each test logs in through MineLogin and launches
 * HomeActivity with the token. It then reaches the tab through openMineTab, because the fragment
 * and its views exist only after the bottom-bar click. The first test edits the server-side
 * account map directly to control what the user card shows. The second marks the stored session
 * anonymous to check the guest prompt.
 */
package com.selviro.brocast.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.module.home.BottomBarLayout;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.home.login.LoginActivity;
import com.selviro.brocast.module.mine.activity.ActivityActivity;
import com.selviro.brocast.module.mine.collect.CollectActivity;
import com.selviro.brocast.module.mine.feedback.FeedBackActivity;
import com.selviro.brocast.module.mine.follow.FollowActivity;
import com.selviro.brocast.module.mine.main.AboutActivity;
import com.selviro.brocast.module.mine.main.MineIntroductionActivity;
import com.selviro.brocast.module.mine.messagePush.MessagePushActivity;
import com.selviro.brocast.module.mine.toolsDetail.tools.ToolsDetailActivity;
import com.selviro.brocast.module.mine.main.MineMainFragment;
import com.selviro.brocast.module.mine.mall.main.IntegrationActivity;
import com.selviro.brocast.module.mine.hospitalGuide.HospitalGuideActivity;
import com.selviro.brocast.module.home.userInfo.UserInfoActivity;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.PrefUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Shared by both tests; assigned once in startBackend before any test runs.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    /**
     * Waits for the bottom bar to build a child with id 3 and clicks it. It then waits until the
     * fragment tagged "3" exists and has a view, since getView is null until the view is created
     * and every caller reads views from it.
     */
    private static MineMainFragment openMineTab(HomeActivity home) throws Exception {
        BottomBarLayout nav = home.findViewById(R.id.bottom_nav);
        Backend.await(() -> nav.findViewById(3) != null);
        nav.findViewById(3).performClick();
        Backend.await(() -> home.getSupportFragmentManager().findFragmentByTag("3") != null
                && home.getSupportFragmentManager().findFragmentByTag("3").getView() != null);
        return (MineMainFragment) home.getSupportFragmentManager().findFragmentByTag("3");
    }

    @Test
    public void mineTabShowsMyCardOpensRowsAndLogsOut() throws Exception {
        // The account map is edited between two logins, and me is replaced by the second login's
        // result. So the token passed to HomeActivity and checked at logout comes from that second
        // login.
        LoginInfo me = MineLogin.login(server, "13709000001");
        Map<String, Object> user = server.accounts.byToken(me.getToken());
        user.put("nickname", "小满妈妈");
        // These 120 coins are what the card must show below, as "120" followed by the
        // tv_mine_integration_no text.
        server.accounts.addCoins(user, 120, "测试积分");
        me = MineLogin.login(server, "13709000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("token", me.getToken())).setup().get();
        MineMainFragment mine = openMineTab(home);
        TextView name = mine.getView().findViewById(R.id.tv_mine_name);
        // The name is filled in after the fragment has started, so the test waits for it rather
        // than reading it at once.
        Backend.await(() -> "小满妈妈".equals(name.getText().toString()));
        assertEquals("120" + home.getString(R.string.tv_mine_integration_no),
                ((TextView) mine.getView().findViewById(R.id.tv_mine_integration)).getText().toString());

        // Each entry pairs a view id with the activity its click must start. Two ids open
        // IntegrationActivity, and the attention text view opens UserInfoActivity.
        Object[][] rows = {{R.id.rv_mine_gift_exchange, IntegrationActivity.class}, {R.id.rv_mine_integration, IntegrationActivity.class},
                {R.id.rv_mine_about, AboutActivity.class}, {R.id.tv_mine_attention, UserInfoActivity.class},
                {R.id.rv_mine_circles, MineIntroductionActivity.class}, {R.id.rv_mine_activity, ActivityActivity.class},
                {R.id.rv_mine_collect, CollectActivity.class}, {R.id.rv_mine_leave_hospital_guide, HospitalGuideActivity.class},
                {R.id.rv_mine_tools, ToolsDetailActivity.class}, {R.id.rv_mine_friends_attention, FollowActivity.class},
                {R.id.rv_mine_message, MessagePushActivity.class}, {R.id.rv_mine_email, FeedBackActivity.class}};
        for (Object[] row : rows) {
            View view = mine.getView().findViewById((Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getSimpleName(), View.VISIBLE, view.getVisibility());
            MineLogin.click(view);
            // getNextStartedActivity removes the intent it returns, so each pass checks only what
            // this row's click started. A click that starts nothing fails here with a
            // NullPointerException.
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        user.put("nickname", "小满");
        // Request code 2 with RESULT_OK makes the fragment show the nickname just changed on the
        // server, which the await below confirms.
        mine.onActivityResult(2, Activity.RESULT_OK, new Intent());
        Backend.await(() -> "小满".equals(name.getText().toString()));

        // The sign-in row opens HospitalGuideActivity. Request code 4 with isSignIn true then
        // switches the sign-in label to the tv_mine_offersignin text.
        MineLogin.click(mine.getView().findViewById(R.id.rv_mine_signin));
        assertEquals(HospitalGuideActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        mine.onActivityResult(4, Activity.RESULT_OK, new Intent().putExtra("isSignIn", true));
        Backend.await(() -> true);
        assertEquals(home.getString(R.string.tv_mine_offersignin),
                ((TextView) mine.getView().findViewById(R.id.tv_mine_signin)).getText().toString());

        // Storage permissions are granted before the update row is clicked, and the test then
        // waits for the toast_common_update_new toast.
        shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        MineLogin.click(mine.getView().findViewById(R.id.rv_mine_system_update));
        Backend.await(() -> home.getString(R.string.toast_common_update_new).equals(ShadowToast.getTextOfLatestToast()));

        // Logout takes two clicks, the row and then tv_login_out_sure in the dialog it opens.
        // Afterwards the stored user id and token are empty, the server no longer knows the token,
        // and LoginActivity is started.
        MineLogin.click(mine.getView().findViewById(R.id.rv_mine_logout));
        MineLogin.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_login_out_sure));
        MineLogin.awaitDelayed(() -> PrefStore.getUserId().isEmpty());
        assertNull(server.accounts.byToken(me.getToken()));
        assertEquals("", PrefUtils.getString("token"));
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void guestIsPromptedBeforeRowsOpen() throws Exception {
        // MineLogin.login leaves a stored session whose token is read back below, and is_anonymous
        // "1" on top of it makes the tab treat the user as a guest.
        MineLogin.login(server, "13709000002");
        PrefUtils.putString("is_anonymous", "1");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("token", PrefStore.getToken())).setup().get();
        MineMainFragment mine = openMineTab(home);
        // A guest's tap on gift exchange starts nothing and shows an AlertDialog; its positive
        // button leads to LoginActivity.
        MineLogin.click(mine.getView().findViewById(R.id.rv_mine_gift_exchange));
        assertNull(shadowOf(home).getNextStartedActivity());
        android.app.AlertDialog prompt = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        MineLogin.click(prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The about row is not gated: it opens AboutActivity for the guest with no prompt.
        MineLogin.click(mine.getView().findViewById(R.id.rv_mine_about));
        assertEquals(AboutActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
