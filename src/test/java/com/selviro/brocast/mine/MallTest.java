/*
 * Walks the points mall end to end against a local backend started once per class. richUser
 * prepares a server account with a Guangzhou address and a coin balance, waits until the money
 * name has been fetched into preferences, and logs in again. The first test exchanges a 50-coin
 * gift and follows it through the records tab, the points log and the record detail. The second is
 * refused for lack of coins both on the detail screen and at the exchange screen. The third checks
 * that the points log pages down to its oldest entry. The list helper finds a tab's RecyclerView
 * among the mall's fragments.
 */
package com.selviro.brocast.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.utils.activity.ActivityStack;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.mine.mall.detail.IntegrationDetailActivity;
import com.selviro.brocast.module.mine.mall.exchange.IntegrationExchangeActivity;
import com.selviro.brocast.module.mine.mall.exchange.IntegrationExchangeDetailActivity;
import com.selviro.brocast.module.mine.mall.main.IntegrationActivity;
import com.selviro.brocast.module.mine.mall.record.IntegrationRecordActivity;
import com.selviro.brocast.module.mine.mall.rule.IntegrationRuleActivity;
import com.selviro.brocast.module.home.startup.AppLogoFetcher;
import com.selviro.brocast.utils.PrefStore;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MallTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    /** A user with the given coins and a Guangzhou address, logged in afresh so the login carries both. */
    private static LoginInfo richUser(String mobile, long coins) throws Exception {
        LoginInfo first = MineLogin.login(server, mobile);
        // The account map returned by the server is edited in place, so the new address fields
        // become part of that server-side user.
        Map<String, Object> user = server.accounts.byToken(first.getToken());
        user.put("province", "广东省");
        user.put("province_id", "3");
        user.put("city", "广州市");
        user.put("city_id", "31");
        // Coins are added in chunks of at most 1000. For example, 2500 becomes 1000, 1000 and 500,
        // while 500 and 30 are each added as one chunk; a balance of zero or less adds nothing.
        for (long left = coins; left > 0; left -= Math.min(left, 1000)) {
            server.accounts.addCoins(user, Math.min(left, 1000), "测试积分");
        }
        AppLogoFetcher.fetchAppLogo();
        Backend.await(() -> !PrefStore.getMoneyName().isEmpty());
        return MineLogin.login(server, mobile);
    }

    /**
     * Returns the rv_news_list of the first fragment of the given class whose view already exists,
     * or null. Fragments whose views are not yet created are skipped, so callers need the tab to
     * have been built.
     */
    private static RecyclerView list(IntegrationActivity mall, Class<? extends Fragment> page) {
        for (Fragment f : mall.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_news_list);
            }
        }
        return null;
    }

    @Test
    public void giftIsExchangedWithAddressAndShowsInRecordsAndLog() throws Exception {
        LoginInfo me = richUser("13709000021", 500);
        IntegrationActivity mall = Robolectric.buildActivity(IntegrationActivity.class, new Intent().putExtra("type", 0)).setup().get();
        TextView balance = mall.findViewById(R.id.tv_integration_integration);
        // The balance label must show the 500 coins that richUser added.
        Backend.await(() -> "500".equals(balance.getText().toString()));
        assertEquals("积分", ((TextView) mall.findViewById(R.id.tv_integration_dp)).getText().toString());

        MineLogin.click(mall.findViewById(R.id.tv_next));
        // Clicking tv_next opens a rules dialog, and its content must mention 积分.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_integration_rules_content)).getText().toString().contains("积分"));

        RecyclerView gifts = list(mall, com.selviro.brocast.module.mine.mall.main.IntegrationFragment.class);
        MineLogin.awaitDelayed(() -> MineLogin.row(gifts, "婴儿柔湿巾") != null);
        MineLogin.click(MineLogin.row(gifts, "婴儿柔湿巾"));
        Intent toDetail = shadowOf(mall).getNextStartedActivity();
        // The gift's row opens the detail screen with gid "2".
        assertEquals("2", toDetail.getStringExtra("gid"));

        IntegrationDetailActivity detail = Robolectric.buildActivity(IntegrationDetailActivity.class, toDetail).setup().get();
        Backend.await(() -> "婴儿柔湿巾（80抽×3包）".equals(((TextView) detail.findViewById(R.id.tv_integration_introduction)).getText().toString()));
        MineLogin.click(detail.findViewById(R.id.btn_integration_exchange_now));
        Intent toExchange = shadowOf(detail).getNextStartedActivity();

        IntegrationExchangeActivity exchange = Robolectric.buildActivity(IntegrationExchangeActivity.class, toExchange).setup().get();
        // The address and the phone are prefilled from the login that richUser refreshed: the
        // province and city it set, joined with "-", and the mobile number.
        assertEquals("广东省-广州市", ((TextView) exchange.findViewById(R.id.tv_userinfo_place)).getText().toString());
        assertEquals("13709000021", ((TextView) exchange.findViewById(R.id.edt_integration_phone)).getText().toString());
        ((TextView) exchange.findViewById(R.id.edt_integration_recipients)).setText("王小满");
        ((TextView) exchange.findViewById(R.id.edt_integration_detail_address)).setText("天河路1号");
        ((TextView) exchange.findViewById(R.id.edtintegration_message)).setText("工作日送货");
        MineLogin.click(exchange.findViewById(R.id.btn_integration_exchange_now));
        // A successful exchange finishes the screen with RESULT_OK.
        Backend.await(exchange::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(exchange).getResultCode());
        // The balance goes from 500 to 450, the gift's price of 50, both in the stored preference
        // and on the server.
        assertEquals("450", PrefStore.getMoneyCount());
        assertEquals("450", server.accounts.byToken(me.getToken()).get("money_count"));

        // Request code 110 is fed by hand. On the detail screen it finishes the activity; on the
        // mall it switches to tab index 2 and shows the records.
        detail.onActivityResult(110, Activity.RESULT_OK, new Intent());
        assertTrue(detail.isFinishing());
        mall.onActivityResult(110, Activity.RESULT_OK, new Intent());
        RecyclerView records = list(mall, IntegrationRecordActivity.class);
        MineLogin.awaitDelayed(() -> MineLogin.row(records, "婴儿柔湿巾") != null);
        assertEquals(2, ((android.support.v4.view.ViewPager) mall.findViewById(R.id.view_pager)).getCurrentItem());
        // The points log tab must show the -50 entry for the exchange.
        MineLogin.awaitDelayed(() -> MineLogin.row(list(mall, IntegrationRuleActivity.class), "-50") != null);

        MineLogin.click(MineLogin.row(records, "婴儿柔湿巾"));
        IntegrationExchangeDetailActivity record = Robolectric.buildActivity(IntegrationExchangeDetailActivity.class,
                shadowOf(mall).getNextStartedActivity()).setup().get();
        Backend.await(() -> "天河路1号".equals(((TextView) record.findViewById(R.id.tv_mine_integration_address)).getText().toString()));
        // This is the user's first exchange, so the record detail shows number 1 together with the
        // address, the 50积分 price and the message entered earlier.
        assertEquals("1", ((TextView) record.findViewById(R.id.tv_mine_integration_exchange_no)).getText().toString());
        assertEquals("50积分", ((TextView) record.findViewById(R.id.tv_integration_exchange_money)).getText().toString());
        assertEquals("工作日送货", ((TextView) record.findViewById(R.id.tv_mine_integration_message)).getText().toString());

        // Closing every HomeActivity on the stack makes the mall's back press start a new
        // HomeActivity, which is then checked.
        ActivityStack.getInstance().finishAllOfClass(HomeActivity.class);
        mall.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void balanceBelowThePriceIsRefusedOnDetailAndAtExchange() throws Exception {
        LoginInfo me = richUser("13709000022", 30);
        IntegrationDetailActivity detail = Robolectric.buildActivity(IntegrationDetailActivity.class,
                new Intent().putExtra("gid", "1").putExtra("stock_balance", "5")).setup().get();
        TextView button = detail.findViewById(R.id.btn_integration_exchange_now);
        Backend.await(() -> detail.getString(R.string.toast_integration_price).equals(button.getText().toString()));
        assertFalse(button.isClickable());

        IntegrationExchangeActivity exchange = Robolectric.buildActivity(IntegrationExchangeActivity.class, new Intent()
                .putExtra("gid", "2").putExtra("goods_name", "婴儿柔湿巾（80抽×3包）").putExtra("price", "50").putExtra("get_way", "1")).setup().get();
        MineLogin.click(exchange.findViewById(R.id.rv_userinfo_place));
        Backend.await(() -> shadowOf(exchange.getApplication()).getLatestPopupWindow() != null);
        android.view.ViewGroup picker = (android.view.ViewGroup) shadowOf(exchange.getApplication()).getLatestPopupWindow().getContentView();
        // Picks the second entry of the first column in the place picker popup; the label then
        // reads 北京市-北京市.
        MineLogin.click(((android.view.ViewGroup) picker.getChildAt(0)).getChildAt(1));
        assertEquals("北京市-北京市", ((TextView) exchange.findViewById(R.id.tv_userinfo_place)).getText().toString());
        ((TextView) exchange.findViewById(R.id.edt_integration_recipients)).setText("王小满");
        ((TextView) exchange.findViewById(R.id.edt_integration_detail_address)).setText("天河路1号");
        MineLogin.click(exchange.findViewById(R.id.btn_integration_exchange_now));
        // The refusal appears as a 积分不足 toast, the screen stays open and the server balance stays
        // at 30.
        Backend.await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(exchange.isFinishing());
        assertEquals("30", server.accounts.byToken(me.getToken()).get("money_count"));
    }

    @Test
    public void pointsLogPagesThroughThreePages() throws Exception {
        LoginInfo me = MineLogin.login(server, "13709000023");
        Map<String, Object> user = server.accounts.byToken(me.getToken());
        // Adds 25 log entries, where entry i carries i coins and the label 第i条, so each row can be
        // matched by its text.
        for (int i = 1; i <= 25; i++) {
            server.accounts.addCoins(user, i, "第" + i + "条");
        }
        // The extra type 1 opens the mall directly on the points log.
        IntegrationActivity mall = Robolectric.buildActivity(IntegrationActivity.class, new Intent().putExtra("type", 1)).setup().get();
        RecyclerView log = list(mall, IntegrationRuleActivity.class);
        MineLogin.awaitDelayed(() -> MineLogin.row(log, "第25条") != null);
        // The newest entry, 第25条, shows +25 in its total column.
        assertEquals("+25", ((TextView) MineLogin.row(log, "第25条").findViewById(R.id.tv_integration_rule_total)).getText().toString());
        // Each poll scrolls to the last item so that the next page is requested, and waiting stops
        // once the oldest entry, 第1条, is on screen.
        MineLogin.awaitDelayed(() -> {
            log.scrollToPosition(log.getAdapter().getItemCount() - 1);
            return MineLogin.row(log, "第1条") != null;
        });
        // The adapter holds two items beyond the 25 entries that were added.
        assertEquals(25 + 2, log.getAdapter().getItemCount());
        // No row for an entry past the 25 that were added.
        assertNull(MineLogin.row(log, "第26条"));
    }
}
