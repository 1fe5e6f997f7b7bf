/*
 * Shared helpers for the Robolectric news tests. They sign a user in through Backend and drive
 * HomeActivity to a bottom tab, then wait for that tab's NewsMainFragment. They also reach the
 * RecyclerView of the page the pager shows, post articles through RetrofitService, and read or tap
 * views in a hierarchy. Helpers that need data wait through Backend.await on a condition, so
 * callers get views that already hold rows. Both homeTab and addArticle read the token from
 * PrefStore, so a sign-in has to come before them.
 */
package com.selviro.brocast.news;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selviro.brocast.Backend;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.news.main.NewsMainFragment;
import com.selviro.brocast.utils.PrefStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import server.BackendServer;

/** Logs a fresh user in as LoginActivity does and opens Home on the articles or videos tab. */
final class NewsApp {

    /**
     * Delegates to Backend.signIn with the mobile number and returns its LoginInfo; later helpers
     * read PrefStore.getToken(), so tests call this first.
     */
    static LoginInfo login(BackendServer server, String mobile) throws Exception {
        return Backend.signIn(mobile);
    }

    /** Home, then a tap on bottom tab 0 (articles) or 1 (videos); returns the tab's NewsMainFragment once its pages are there. */
    static NewsMainFragment homeTab(int tab) throws Exception {
        // The token extra is read from PrefStore, so a prior sign-in is required for Home to open
        // as a logged-in user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("token", PrefStore.getToken());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // The first child of bottom_nav is the container of the tab buttons; the wait for four
        // children keeps the tap from landing before the bar is filled.
        final ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.bottom_nav)).getChildAt(0);
        Backend.await(() -> tabs.getChildCount() == 4);
        // The index goes straight into that container, so 0 and 1 tap the first two buttons.
        tabs.getChildAt(tab).performClick();
        final AtomicReference<NewsMainFragment> news = new AtomicReference<>();
        Backend.await(() -> {
            // The fragment is found by the tab index used as its tag, e.g. tab 1 looks up tag "1";
            // it is read again on every check because it may be added only after the tap.
            news.set((NewsMainFragment) home.getSupportFragmentManager().findFragmentByTag(String.valueOf(tab)));
            // Ready means the fragment exists, its adapter is set and the adapter holds at least
            // two pages.
            return news.get() != null && news.get().adapter != null && news.get().adapter.getCount() > 1;
        });
        return news.get();
    }

    /** The list of the page shown in the tab's pager, once it has rows. */
    static RecyclerView shownList(NewsMainFragment news) throws Exception {
        ViewPager pager = news.mViewPager;
        // Asks the adapter for the page at the pager's current item; that page's view may not be
        // created yet, hence the wait that follows.
        final Fragment page = (Fragment) news.adapter.instantiateItem(pager, pager.getCurrentItem());
        Backend.await(() -> page.getView() != null);
        final RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.rv_news_list);
        // Only returns once the list adapter has a row, so callers can lay out and read position
        // 0.
        Backend.await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** An article written by the logged-in user through the app's own call: covers = number of pictures. */
    static void addArticle(String category, String title, String fileType, int covers, String vid) throws Exception {
        // Builds the form fields for the add-article call: content is the title with a fixed
        // suffix, and vid is sent even when empty.
        java.util.Map<String, Object> map = new java.util.HashMap<>();
        map.put("token", PrefStore.getToken());
        map.put("title", title);
        map.put("category_id", category);
        map.put("content", title + "的正文");
        map.put("file_type", fileType);
        map.put("vid", vid);
        // imagedata holds covers copies of a tiny placeholder image joined by "||": covers 0 gives
        // an empty string, and 2 gives two copies with one "||" between them.
        StringBuilder images = new StringBuilder();
        for (int i = 0; i < covers; i++) {
            images.append(i == 0 ? "" : "||").append("data:image/jpg;base64,AAAA");
        }
        map.put("imagedata", images.toString());
        final AtomicReference<Object> added = new AtomicReference<>();
        // The success value and the error both go into the same reference, so the wait ends either
        // way and a Throwable is turned into a test failure.
        RetrofitService.getAddArticle(0, map).subscribe(added::set, added::set);
        Backend.await(() -> added.get() != null);
        if (added.get() instanceof Throwable) {
            throw new AssertionError(added.get());
        }
    }

    /** The row view at an adapter position of a laid-out list. */
    static View row(RecyclerView list, int position) {
        // An exact 480 by 20000 measure gives the list room to lay out many rows at once, so
        // positions far down get a view holder; a position with no laid-out holder gives null and
        // the dereference throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first text shown inside a view. */
    static String textIn(View view) {
        // Depth-first, children in order; a TextView with empty text gives "" and its parent moves
        // on to later siblings, and a view with no text anywhere returns "".
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) {
                    return text;
                }
            }
        }
        return "";
    }

    /** Taps the view under root that shows exactly this text. */
    static boolean clickText(View view, String text) {
        // Only an exact full-text match counts; the result of performClick is returned, so a match
        // with no click listener gives false and the search goes on to later siblings.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Assumes the id exists under root and is a TextView; otherwise the cast or the call fails.
     */
    static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }
}
