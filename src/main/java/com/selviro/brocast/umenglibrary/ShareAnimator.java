package com.selviro.brocast.umenglibrary;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

/**
 * Moves a share button in or out of the screen. Showing slides it from below (or above when
 * fromTop) to its place with an overshoot of the given tension; hiding slides it back out in half
 * the time. duration is in milliseconds, so buttons given different durations move out of step.
 */
public class ShareAnimator {

    public static void animateView(View view, Boolean showing, boolean fromTop, int duration, float tension) {
        if (view == null) {
            return;
        }
        int height = view.getResources().getDisplayMetrics().heightPixels;
        float offscreen = fromTop ? -height : height;
        view.animate().cancel();
        if (Boolean.TRUE.equals(showing)) {
            view.setTranslationY(offscreen);
            view.animate().translationY(0).setDuration(duration)
                    .setInterpolator(new OvershootInterpolator(tension)).start();
        } else {
            view.animate().translationY(offscreen).setDuration(duration / 2)
                    .setInterpolator(new AccelerateInterpolator()).start();
        }
    }
}
