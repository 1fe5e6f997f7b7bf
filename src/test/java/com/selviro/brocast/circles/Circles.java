package com.selviro.brocast.circles;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.module.home.BottomBarLayout;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.PrefUtils;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import server.BackendServer;

/** Shared steps of the circles tests: logging in as LoginActivity does, and the circles tab of Home. */
final class Circles {

    /** Logs a fresh user in through the app's own calls and stores it as LoginActivity.onLoginResult does. */
    static String login(BackendServer server, String mobile) throws Exception {
        ReflectionHelpers.setStaticField(com.selviro.brocast.utils.ClickThrottle.class, "lastTime", 0L);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        LoginInfo info = Backend.signIn(mobile);
        PrefUtils.putString("is_anonymous", info.getIs_anonymous());
        return String.valueOf(server.accounts.byToken(PrefStore.getToken()).get("user_id"));
    }

    /** Runs one of the app's requests and returns its answer. */
    static <T> T call(Observable<T> request) throws Exception {
        final AtomicReference<Object> result = new AtomicReference<>();
        request.subscribe(result::set, result::set);
        Backend.await(() -> result.get() != null);
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        return (T) result.get();
    }

    /** Posts a text circle under a label through the app's request. */
    static String post(String label, String text) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("label_id", label);
        map.put("cricle_content", text);
        map.put("cricle_type", "1");
        return call(RetrofitService.addCricleText(map)).getCricle_id();
    }

    /** A post as the label's first page lists it, found by its id. */
    static com.selviro.brocast.api.bean.CirclesListInfo listed(String label, String id) throws Exception {
        for (com.selviro.brocast.api.bean.CirclesListInfo post : call(RetrofitService.getCricleList(0, label, 0).toList())) {
            if (post.getCricle_id().equals(id)) {
                return post;
            }
        }
        return null;
    }

    /** How many users the signed-in user follows, as the server counts them. */
    static int idols() throws Exception {
        return call(RetrofitService.getFCount()).getIdol_count();
    }

    /** Home started as the launcher does, switched to its circles tab (the third). */
    static Fragment circlesTab(HomeActivity home) throws Exception {
        Backend.await(() -> ((BottomBarLayout) home.findViewById(R.id.bottom_nav)).getTabView(2) != null);
        ((BottomBarLayout) home.findViewById(R.id.bottom_nav)).getTabView(2).performClick();
        Backend.await(() -> home.getSupportFragmentManager().findFragmentByTag("2") != null
                && pager(home.getSupportFragmentManager().findFragmentByTag("2")).getAdapter() != null
                && pager(home.getSupportFragmentManager().findFragmentByTag("2")).getAdapter().getCount() > 1);
        return home.getSupportFragmentManager().findFragmentByTag("2");
    }

    static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    static ViewPager pager(Fragment circles) {
        return circles.getView().findViewById(R.id.view_pager);
    }

    /** The post list of the pager's page at index. */
    static RecyclerView list(Fragment circles, int index) throws Exception {
        Fragment page = ((FragmentStatePagerAdapter) pager(circles).getAdapter()).getItem(index);
        Backend.await(() -> page.getView() != null);
        return page.getView().findViewById(R.id.rv_news_list);
    }

    /** Lays the list out so its rows are bound. */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** What a pull on the list's swipe layout does. */
    static void pull(View page) {
        SwipeRefreshLayout swipe = page.findViewById(R.id.swipe_refresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    /** A tap on a view, a frame after the last one (Butter Knife ignores a second tap in the same frame). */
    static void click(View view) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Taps the row at an adapter position, as a finger does. */
    static void tap(RecyclerView list, int position) {
        layout(list);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Adapter positions of the rows whose text is the given one, in list order (as text). */
    static String texts(RecyclerView list, int id) {
        layout(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            View text = holder == null ? null : holder.itemView.findViewById(id);
            if (text instanceof android.widget.TextView) {
                out.append(out.length() == 0 ? "" : ",").append(((android.widget.TextView) text).getText());
            }
        }
        return out.toString();
    }

    /** The row view holding the given text (first match), or null. */
    static View row(RecyclerView list, String text) {
        layout(list);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
