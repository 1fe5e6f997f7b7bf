/*
 * Builder around one Dialog created in the constructor. A layout is inflated and set as content,
 * clicks are wired by view id, and create() sets the window's transparent background, width and
 * gravity before returning that same Dialog. fullWidth and fromBottom only set flags, so they take
 * effect only if called before create().
 */
package com.selviro.brocast.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Holder of the app's layout dialog builder.
 */
public class DialogBuilderHolder {

  /**
   * Dialog built from a layout: setContentView, optional fullWidth/fromBottom, create().show(),
   * then getView(id) / setOnClickListener(id, l) on its views and dismiss().
   */
  public static class DialogBuilder {
    private final Context context;
    private final Dialog dialog;
    private View contentView;
    private boolean fullWidth;
    private boolean bottom;

    public DialogBuilder(Context context) {
      this.context = context;
      this.dialog = new Dialog(context);
      // The no-title feature must be requested before content is set, so it is done here.
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public DialogBuilder setContentView(int layoutRes) {
      // The layout is inflated without a parent; getView and setOnClickListener find nothing until
      // this has run.
      contentView = LayoutInflater.from(context).inflate(layoutRes, null);
      dialog.setContentView(contentView);
      return this;
    }

    /** 宽度铺满屏幕 */
    public DialogBuilder fullWidth() {
      fullWidth = true;
      return this;
    }

    /** 从底部弹出 */
    public DialogBuilder fromBottom() {
      bottom = true;
      return this;
    }

    public View getView(int id) {
      return contentView == null ? null : contentView.findViewById(id);
    }

    public DialogBuilder setOnClickListener(int id, View.OnClickListener listener) {
      View view = getView(id);
      if (view != null) {
        view.setOnClickListener(listener);
      }
      return this;
    }

    public Dialog create() {
      Window window = dialog.getWindow();
      if (window != null) {
        // A transparent window background means only the layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        if (fullWidth) {
          lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (bottom) {
          lp.gravity = Gravity.BOTTOM;
        }
        window.setAttributes(lp);
      }
      return dialog;
    }

    public void dismiss() {
      // Does nothing if the dialog is not showing.
      if (dialog.isShowing()) {
        dialog.dismiss();
      }
    }
  }
}
