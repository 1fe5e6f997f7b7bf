/*
 * Shows a full-screen popup menu with three items and a close button, through a single shared
 * instance. showMenu dismisses any earlier popup, inflates a new layout, binds click listeners and
 * slides the items in with a bouncing animation. Clicking any view plays a hide animation and
 * dismisses the popup 300 ms later. Items 1 to 3 are reported to the MenuItemListener, while the
 * close button (0) only closes. The popup, the views and the listener are fields that each
 * showMenu replaces.
 */
package com.selviro.brocast.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selviro.brocast.R;

public class PopupMenuUtil {

    private static class InstanceHolder {
        public static PopupMenuUtil INSTANCE = new PopupMenuUtil();
    }

    public static PopupMenuUtil getInstance() {
        return PopupMenuUtil.InstanceHolder.INSTANCE;
    }

    private static final String TAG = "PopupMenuUtil";
    /**
     * Computed once on the first setup from that context's screen density and then reused;
     * popupWidth and popupHeight are set at the same time.
     */
    float[] keyframes = null;
    int popupWidth = 0;
    int popupHeight = 0;

    TextView titleTextView;
    TextView videoTextView;
    TextView photoTextView;
    ImageButton closeButton;
    private View contentView;
    private PopupWindow popupWindow;

    public interface MenuItemListener {
        void onItemSelected(int itemIndex);
    }

    private MenuItemListener listener;

    private void setupPopup(Context context, MenuItemListener listener) {
        this.listener = listener;

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_circle_window, null);
        // Fills the whole window; the popup is not focusable and ignores outside touches, so only
        // its own views close it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);

        if (keyframes == null) {
            popupWidth = dpToPx(context, 310);
            popupHeight = dpToPx(context, 210);
            // With density 2, popupHeight is 420 px, so the items start 420 px below their place,
            // overshoot to 30 px above, hold there, and settle at 0.
            keyframes = new float[]{popupHeight, 60, -30, -30, 0};
        }

        bindViews(context);
    }

    public static int dpToPx(Context context, float dp) {
        // Adds 0.5 before truncating, so the result rounds to the nearest pixel; 310 dp at density
        // 2.625 is 813.75 and becomes 814.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 绑定View和事件监听器
     *
     * @param context
     */
    private void bindViews(Context context) {
        titleTextView = (TextView) contentView.findViewById(R.id.tv_more_window_text);
        videoTextView = (TextView) contentView.findViewById(R.id.tv_more_window_video);
        photoTextView = (TextView) contentView.findViewById(R.id.tv_more_window_photo);
        closeButton = (ImageButton) contentView.findViewById(R.id.center_music_window_close);
        // Each index is fixed by which view it is bound to: 0 is close, 1 is the title, 2 is photo
        // and 3 is video.
        closeButton.setOnClickListener(new PopupMenuUtil.MenuClickListener(0, context));
        titleTextView.setOnClickListener(new PopupMenuUtil.MenuClickListener(1, context));
        photoTextView.setOnClickListener(new PopupMenuUtil.MenuClickListener(2, context));
        videoTextView.setOnClickListener(new PopupMenuUtil.MenuClickListener(3, context));
    }

    /**
     * 显示动画
     */
    private void showAnimation() {
        // view动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(closeButton, "rotation", 0, 135);
        animator.setDuration(200);
        animator.start();

        // view动画
        animateTranslationKeyframes(titleTextView, 430, keyframes);
        animateTranslationKeyframes(videoTextView, 430, keyframes);
        animateTranslationKeyframes(photoTextView, 430, keyframes);
    }


    /**
     * 隐藏动画
     */
    public void animateHide() {
        // Before any menu has been built, closeButton is null and the hide does nothing.
        if (closeButton != null) {
            // 关闭button动画
            ObjectAnimator animator = ObjectAnimator.ofFloat(closeButton, "rotation", 135, 0);
            animator.setDuration(300);
            animator.start();
            // 组件动画
            animateTranslationTo(titleTextView, 300, popupWidth);
            animateTranslationTo(videoTextView, 300, popupWidth);
            animateTranslationTo(photoTextView, 300, popupWidth);
            // 动画结束后，关闭菜单
            closeButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 300);
        }
    }

    public void showMenu(Context context, View parent, MenuItemListener listener) {
        // Dismisses an open popup first, so repeated calls never stack two windows.
        dismiss();
        setupPopup(context, listener);
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
            showAnimation();
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            // Clearing the field makes isShowing false and makes the next showMenu build a new
            // window.
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public boolean isShowing() {
        return popupWindow == null ? false : popupWindow.isShowing();
    }


    // 移动动画
    private void animateTranslationTo(View view, int duration, int value) {
        // Always starts from 0 rather than the view's current offset, so a hide started mid-show
        // jumps back to 0 first.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, value);
        animator.setDuration(duration);
        animator.start();
    }

    private void animateTranslationKeyframes(View view, int duration, float[] value) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", value);
        animator.setDuration(duration);
        animator.start();
    }

    private class MenuClickListener implements View.OnClickListener {
        public int itemIndex;
        public Context context;


        public MenuClickListener(int itemIndex, Context context) {
            this.itemIndex = itemIndex;
            this.context = context;

        }

        @Override
        public void onClick(View v) {
            animateHide();

            if (listener != null) {
                // Index 0 belongs to the close button, which only hides the menu and is never
                // reported.
                if (itemIndex != 0) listener.onItemSelected(itemIndex);
            }
        }

    }

}
