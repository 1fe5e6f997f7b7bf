/*
 * Robolectric tests drive the profile editing screen, UserInfoActivity, against a backend server
 * started once for the class, and then check what that server stored. Each test logs in its own
 * account through CoreUsers, opens the screen, and steps it through clicks, dialogs, popup windows
 * and activity results. The click helper idles the main looper so posted work runs before the next
 * check, and Backend.await is used wherever a condition depends on a network reply. find walks
 * view trees to reach widgets inside dialogs and popups that are not looked up by id.
 * CoreUsers.resetShared runs before and after every test.
 */
package com.selviro.brocast.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.module.home.userInfo.UserInfoActivity;
import com.selviro.brocast.module.home.userInfo.UserReplaceMobilePhoneActivity;
import com.selviro.brocast.utils.PrefStore;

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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Server handle kept for the whole class, so tests can log in against it and read its accounts
     * store in assertions.
     */
    private static BackendServer server;

    /**
     * Started once for the class, so every test shares the same server and its account data; this
     * is why each test logs in with a different mobile number.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    /**
     * Running on both sides of each test means a test starts from reset state even after another
     * class ran, and leaves that state reset for the next one.
     */
    @Before
    @After
    public void resetShared() throws Exception {
        CoreUsers.resetShared();
    }

    /**
     * Builds the activity from an explicit intent and runs it through setup (create, start,
     * resume, visible), so its views exist and can take clicks.
     */
    private static UserInfoActivity open() {
        return Robolectric.buildActivity(UserInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)).setup().get();
    }

    /**
     * performClick runs the listener at once, but work it posts to the paused main looper only
     * runs when the looper is idled; without idling, dialogs and follow-up UI would not exist yet
     * when the caller checks.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the index-th view of the given type, with parents checked before
     * their children; seen is a one-element counter shared by the whole recursion, so the count
     * survives returns from child calls. With index 1, the first Button met moves seen[0] from 0
     * to 1 and is passed over, and the second matches because seen[0] is then 1. Returns null when
     * fewer than index + 1 views match.
     */
    private static <T extends View> T find(View view, Class<T> type, int index, int[] seen) {
        // The short-circuit means only views of the wanted type move the counter, and the
        // post-increment compares the count before adding one.
        if (type.isInstance(view) && seen[0]++ == index) {
            return type.cast(view);
        }
        // Children are searched in layout order and the first hit ends the walk, so the sibling
        // order decides which view counts as index 0.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, index, seen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Walks a full edit (new avatar, nickname, gender, region and intro), then checks that
     * submitting finishes the screen with RESULT_OK and that the server account holds each edited
     * value.
     */
    @Test
    public void editedProfileWithNewAvatarAndRegionIsSubmitted() throws Exception {
        CoreUsers.login(server, "13700001011");
        final UserInfoActivity profile = open();

        click(profile.findViewById(R.id.rv_userinfo_userhead));
        // Tapping the avatar row must launch ImageGridActivity for a result; the captured intent
        // is reused below to deliver that result.
        ShadowActivity.IntentForResult picker = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), picker.intent.getComponent().getClassName());
        // A real 40x40 PNG is written to the cache directory, so the screen receives a readable
        // image file rather than a path with nothing behind it.
        File photo = new File(profile.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // Hands back a one-item list under extra_result_items, as if the user had picked the photo
        // in the grid.
        shadowOf(profile).receiveResult(picker.intent, 1004, new Intent().putExtra("extra_result_items", picked));
        // The field is read first and then compared by reference, so the wait ends only once the
        // screen has replaced its avatar value; the last assertion builds the expected upload URL
        // from that new value.
        final Object storedAvatar = getField(profile, "avatar");
        Backend.await(() -> getField(profile, "avatar") != storedAvatar);

        click(profile.findViewById(R.id.rv_userinfo_name));
        // The nickname editor is the latest alert dialog, and its text field is reached as the
        // first EditText under the dialog's decor view.
        AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
        find(nameDialog.getWindow().getDecorView(), EditText.class, 0, new int[1]).setText("小雨妈妈");
        click(nameDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("小雨妈妈", ((TextView) profile.findViewById(R.id.et_userinfo_name)).getText().toString());
        // Selects rb_woman; the assertion after submit expects usersex to be "1" for this choice.
        click(profile.findViewById(R.id.rb_woman));

        click(profile.findViewById(R.id.rv_userinfo_place));
        // The region popup only exists after the screen has loaded its list, so the test waits for
        // any popup window before reading it.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow regions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        NumberPicker provinces = find(regions.getContentView(), NumberPicker.class, 0, new int[1]);
        // NumberPicker.setValue does not notify the change listener, so the listener is called by
        // hand with old value 0 and new value 3, as a user scroll would.
        provinces.setValue(3);
        shadowOf(provinces).getOnValueChangeListener().onValueChange(provinces, 0, 3);
        // Index 1 takes the second Button in the popup's content; the assertion below expects that
        // tap to write the chosen region into tv_userinfo_place.
        find(regions.getContentView(), Button.class, 1, new int[1]).performClick();
        assertEquals("浙江省-杭州市", ((TextView) profile.findViewById(R.id.tv_userinfo_place)).getText().toString());
        ((EditText) profile.findViewById(R.id.et_release_content)).setText("预产期在春天");

        // The activity finishes only after the server replies, so the test waits on isFinishing
        // before reading the result code and the stored account.
        click(profile.findViewById(R.id.btn_userinfo_submit));
        Backend.await(profile::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        Map<String, Object> user = server.accounts.userByMobile("13700001011");
        assertEquals("小雨妈妈", user.get("nickname"));
        assertEquals("1", user.get("usersex"));
        assertEquals("杭州市", user.get("city"));
        assertEquals("预产期在春天", user.get("intro"));
        // The expected URL joins the server's base URL, the Uploads path, the value the screen now
        // holds in its avatar field, and a .jpg suffix, tying the stored avatar_url to this
        // upload.
        assertEquals(server.url() + "Uploads/" + getField(profile, "avatar") + ".jpg", user.get("avatar_url"));
    }

    /**
     * Covers the two-step mobile change: confirm the current number, then confirm the new one, and
     * check that the new number reaches local preferences, the server account and finally the
     * profile row through the chained results.
     */
    @Test
    public void newMobileVerifiedTwiceReachesTheProfile() throws Exception {
        CoreUsers.login(server, "13700001012");
        UserInfoActivity profile = open();
        click(profile.findViewById(R.id.rv_userinfo_phone));
        ShadowActivity.IntentForResult verify = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals("13700001012", verify.intent.getStringExtra("mobile"));

        // The verify screen is built from the exact intent the profile launched, so it gets the
        // current mobile as its extra.
        UserReplaceMobilePhoneActivity old = Robolectric.buildActivity(UserReplaceMobilePhoneActivity.class, verify.intent).setup().get();
        assertEquals("13700001012", ((TextView) old.findViewById(R.id.tv_replace_mobile_phone)).getText().toString());
        // A null newMobile leaves the number field untouched, and the code is the one the server
        // last issued to the current number.
        sendCodeAndSubmit(old, null, "13700001012");
        ShadowActivity.IntentForResult replace = shadowOf(old).getNextStartedActivityForResult();
        // Passing the first check launches UserReplaceMobilePhoneActivity again for a result, with
        // isrefresh set to true.
        assertTrue(replace.intent.getBooleanExtra("isrefresh", false));

        UserReplaceMobilePhoneActivity fresh = Robolectric.buildActivity(UserReplaceMobilePhoneActivity.class, replace.intent).setup().get();
        sendCodeAndSubmit(fresh, "13700001013", "13700001013");
        Backend.await(fresh::isFinishing);
        assertEquals("13700001013", PrefStore.getMobile());
        assertEquals("13700001013", server.accounts.byToken(PrefStore.getToken()).get("mobile"));

        // Activities built on their own here do not pass results to each other, so results are
        // forwarded by hand up the chain: new-number screen to old-number screen, then old-number
        // screen to profile.
        shadowOf(old).receiveResult(replace.intent, shadowOf(fresh).getResultCode(), shadowOf(fresh).getResultIntent());
        // Receiving the new-number screen's result makes the old-number screen finish as well.
        assertTrue(old.isFinishing());
        shadowOf(profile).receiveResult(verify.intent, shadowOf(old).getResultCode(), shadowOf(old).getResultIntent());
        assertEquals("13700001013", ((TextView) profile.findViewById(R.id.tv_userinfo_phone)).getText().toString());
    }

    /**
     * Two taps arrive before the region list does, and the picker must still list each province
     * once: a maximum index of 3 means four entries, 0 to 3, not a doubled list.
     */
    @Test
    public void regionTappedTwiceBeforeTheListArrivesListsEachProvinceOnce() throws Exception {
        CoreUsers.login(server, "13700001014");
        UserInfoActivity profile = open();
        // onClick is called directly twice with no looper idle in between, so the second tap
        // happens while the first request is still pending.
        profile.onClick(profile.findViewById(R.id.rv_userinfo_place));
        profile.onClick(profile.findViewById(R.id.rv_userinfo_place));
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // After the popup shows up, the sleep and idle give any later reply time to arrive and be
        // applied, so a duplicated list would be visible before the check.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow regions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(3, find(regions.getContentView(), NumberPicker.class, 0, new int[1]).getMaxValue());
    }

    /**
     * Shared by both verification steps: it may type a new mobile, requests a code, enters the
     * code the server last issued to codeTo, submits, and then waits until the screen either
     * starts another activity for a result or finishes.
     */
    private void sendCodeAndSubmit(final UserReplaceMobilePhoneActivity screen, String newMobile, String codeTo) throws Exception {
        if (newMobile != null) {
            ((EditText) screen.findViewById(R.id.edt_replace_mobile_phone)).setText(newMobile);
        }
        final Button code = screen.findViewById(R.id.btn_replace_identifying_code);
        click(code);
        // The wait ends when the code button shows digits followed by S, the countdown form; only
        // then is the issued code read from the server.
        Backend.await(() -> code.getText().toString().matches("\\d+S"));
        ((EditText) screen.findViewById(R.id.edt_replace_code)).setText(server.accounts.lastCode(codeTo));
        click(screen.findViewById(R.id.btn_userinfo_submit));
        // peek leaves any started intent in the queue, so the caller can still take it with
        // getNextStartedActivityForResult.
        Backend.await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null || screen.isFinishing());
    }

    /**
     * getDeclaredField searches only the target's own class, so the named field must be declared
     * on that class itself and not on a superclass; setAccessible lets a private field be read.
     */
    private static Object getField(Object target, String name) throws Exception {
        java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
