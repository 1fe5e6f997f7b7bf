/*
 * Robolectric tests of the login screen. They cover SMS-code login with a wrong code and then the
 * right one, and the rules that enable the next button. They also cover an anonymous login whose
 * user must log in properly to join a campaign and is then sent to its page. logIn drives the
 * whole code flow and is shared by two tests; the backend is started once, and each test uses its
 * own mobile number.
 */
package com.selviro.brocast.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.module.common.WebActivityActivity;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.home.login.LoginActivity;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @Before
    @After
    public void resetShared() throws Exception {
        CoreUsers.resetShared();
    }

    /**
     * Runs LoginActivity through setup with the given intent and returns the live activity.
     */
    private static LoginActivity open(Intent intent) {
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * isToHome is set because after login these tests expect HomeActivity to be opened.
     */
    private static Intent toHome() {
        return new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isToHome", true);
    }

    /**
     * Requests a code and waits for the countdown label, digits followed by "S", during which the
     * code button must not be clickable. It then submits the wrong code "0" and waits for the
     * error toast, enters the code the server last issued for this mobile, and waits for login to
     * finish.
     */
    private static void logIn(final LoginActivity login, String mobile) throws Exception {
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(mobile);
        final Button code = login.findViewById(R.id.btn_login_identifying_code);
        code.performClick();
        Backend.await(() -> code.getText().toString().matches("\\d+S"));
        assertFalse(code.isClickable());
        ((EditText) login.findViewById(R.id.et_login_identifying_code)).setText("0");
        login.findViewById(R.id.btn_login_next).performClick();
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.et_login_identifying_code)).setText(server.accounts.lastCode(mobile));
        login.findViewById(R.id.btn_login_next).performClick();
        Backend.await(login::isFinishing);
    }

    @Test
    public void smsLoginStoresUserSendsChosenStatusAndOpensHome() throws Exception {
        // The chosen status is stored before login, so login can send it; the server record's
        // user_date is then expected to carry the same date.
        PrefUtils.putString("type_date", "2027-04-01");
        PrefUtils.putString("type_name", "怀孕中");
        PrefUtils.putString("type_code", "5631477326");
        LoginActivity login = open(toHome());
        logIn(login, "13700001003");

        assertEquals("13700001003", PrefStore.getMobile());
        // The token written to PrefUtils must match PrefStore's, and the same token is handed to
        // home as the "token" extra.
        assertEquals(PrefStore.getToken(), PrefUtils.getString("token"));
        assertEquals("0", PrefUtils.getString("is_anonymous"));
        assertEquals("2027-04-01", ((Map<?, ?>) server.accounts.userByMobile("13700001003").get("user_date")).get("type_date"));
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(PrefStore.getToken(), home.getStringExtra("token"));

        Button code = login.findViewById(R.id.btn_login_identifying_code);
        // Moving the main looper 61 seconds ahead runs the countdown out, which restores the
        // button's label and clickability.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", code.getText().toString());
        assertTrue(code.isClickable());
    }

    @Test
    public void loginButtonNeedsPhoneCodeAndAgreedProtocol() {
        LoginActivity login = open(toHome());
        Button next = login.findViewById(R.id.btn_login_next);
        ToggleButton protocol = login.findViewById(R.id.btn_login_protocol);
        // Next starts unclickable and becomes clickable and selected only when both phone and code
        // are filled. The protocol must already count as agreed, because no toggle is clicked
        // first.
        assertFalse(next.isClickable());
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13700001004");
        assertFalse(next.isClickable());
        ((EditText) login.findViewById(R.id.et_login_identifying_code)).setText("123456");
        assertTrue(next.isClickable() && next.isSelected());
        // Each protocol click flips the agreed state: the first clears clickable and selected, and
        // the second brings clickable back.
        protocol.performClick();
        assertFalse(next.isClickable() || next.isSelected());
        protocol.performClick();
        assertTrue(next.isClickable());
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(" ");
        assertFalse(next.isClickable());
    }

    @Test
    public void anonymousUserJoiningTheCampaignLogsInAndReturnsToItsPage() throws Exception {
        // The anonymous option logs in without a code, finishes the screen and stores is_anonymous
        // as "1".
        LoginActivity anonymous = open(toHome());
        anonymous.findViewById(R.id.tv_login_anonymous).performClick();
        Backend.await(anonymous::isFinishing);
        assertEquals("1", PrefUtils.getString("is_anonymous"));
        Intent toHome = shadowOf(anonymous).getNextStartedActivity();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        // The campaign dialog appears asynchronously after home starts; the test waits for a
        // dialog that contains the join button.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_activity_join) != null);
        Dialog campaign = ShadowDialog.getLatestDialog();
        campaign.findViewById(R.id.btn_activity_join).performClick();
        // An anonymous user who taps join gets a gate alert, and its positive button leads to
        // login for a result.
        AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(gate.isShowing());
        gate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Intents started without a result carry request code -1 and are skipped until home's
        // login request is found.
        ShadowActivity.IntentForResult toLogin = shadowOf(home).getNextStartedActivityForResult();
        while (toLogin.requestCode == -1) {
            toLogin = shadowOf(home).getNextStartedActivityForResult();
        }
        assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());
        assertEquals(1, toLogin.requestCode);

        LoginActivity login = open(toLogin.intent);
        logIn(login, "13700001005");
        // Logging in through that request sets RESULT_OK and changes is_anonymous to "0".
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("0", PrefUtils.getString("is_anonymous"));
        // Handing the login result back to home makes it open the web page of campaign 1.
        shadowOf(home).receiveResult(toLogin.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivityActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("activity_web_url").endsWith("wap/Activity/detail/id/1.html"));
    }
}
