/*
 * Tests two shared layers. The first is EmptyLayout's no-network state and its retry button on the
 * circles detail screen, reached through UIHelper. The second is RxBus, which should deliver an
 * event posted from a background thread to the main looper's thread and stop delivering after
 * unSubscribe.
 */
package com.selviro.brocast;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.selviro.brocast.module.circles.detail.CirclesDetailActivity;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.rxbus.event.RefreshEvent;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.widget.EmptyLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SharedLayerTest {

    @Test
    public void networkErrorOffersRetryThatReloadsTheScreen() throws Exception {
        // Points the app at an "offline/" path under the backend, so the detail screen's requests
        // fail and EmptyLayout reaches STATUS_NO_NET.
        System.setProperty("brocast.server", Backend.start().url() + "offline/");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // UIHelper builds the intent. The test captures it from the shadow and builds the detail
        // activity itself.
        UIHelper.toCirclesDetail(from, "1", "", "1");
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(CirclesDetailActivity.class, intent).setup().get();
        final EmptyLayout empty = (EmptyLayout) detail.findViewById(R.id.empty_layout);
        Backend.await(() -> empty.getVisibility() == View.VISIBLE && empty.getEmptyStatus() == EmptyLayout.STATUS_NO_NET);
        // The screen's second request (its comments) fails too and shows the same state; a person
        // sees the page settle before tapping retry.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();

        // Backend.start() is called again before retry. After that, the retry click is expected to
        // reload the screen and hide the layout.
        Backend.start();
        ArrayList<View> retry = new ArrayList<>();
        // The retry control is located by its displayed text, and the first match is clicked.
        empty.findViewsWithText(retry, "点击重试", View.FIND_VIEWS_WITH_TEXT);
        retry.get(0).performClick();
        Backend.await(() -> empty.getVisibility() == View.GONE);
    }

    @Test
    public void busDeliversAPostedEventOnTheMainThreadUntilUnsubscribed() throws Exception {
        final AtomicReference<Object> got = new AtomicReference<>();
        final AtomicReference<Thread> on = new AtomicReference<>();
        RxBus bus = RxBus.getInstance();
        // The subscription is keyed on this test object, which is why unSubscribe(this) later
        // removes it. Errors go to an empty handler.
        bus.addSubscription(this, bus.doSubscribe(RefreshEvent.class, e -> {
            got.set(e);
            on.set(Thread.currentThread());
        }, e -> { }));
        RefreshEvent event = new RefreshEvent();
        // The event is posted from a separate thread and joined, so the recorded thread can only
        // equal the main looper thread if the bus switched threads.
        Thread poster = new Thread(() -> bus.post(event));
        poster.start();
        poster.join();
        Backend.await(() -> got.get() != null);
        assertSame(event, got.get());
        assertSame(Looper.getMainLooper().getThread(), on.get());

        // The reference is cleared, then the looper is idled after posting, so any delivery still
        // queued would run before assertNull.
        got.set(null);
        bus.unSubscribe(this);
        bus.post(new RefreshEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(got.get());
    }
}
