/*
 * Full-cover status view. setEmptyStatus shows it and picks the spinner, message and retry button
 * by status; hide removes it, and the retry button calls the listener. setErrorCode stores the
 * failed request and code before showing the status, so the code appears in the message and the
 * screen can read the request back.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading / empty / error / no-network states over a screen, with a retry that calls the screen's
 * reload (BaseActivity/BaseFragment.onRetry -> loadData(false)).
 * Status: 1 loading, 2 no network, 3 error, 4 empty, 5 error with a code (setErrorCode).
 */
public class EmptyLayout extends FrameLayout {
  public static final int STATUS_LOADING = 1;
  public static final int STATUS_NO_NET = 2;
  public static final int STATUS_ERROR = 3;
  public static final int STATUS_EMPTY = 4;
  public static final int STATUS_ERROR_CODE = 5;

  private ProgressBar progressBar;
  private TextView messageView;
  private Button retryButton;
  private RetryListener retryListener;
  private int status;
  /**
   * Holds the last request passed to setErrorCode. setEmptyStatus leaves it unchanged, so it can
   * outlast the error it came with.
   */
  private int actionReq;
  private int errorCode;

  public interface RetryListener {
    void onRetry();
  }

  public EmptyLayout(Context context) {
    super(context);
    init(context);
  }

  public EmptyLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    setBackgroundColor(Color.WHITE);
    // Clickable, so taps on the overlay do not reach the views beneath it.
    setClickable(true);
    LinearLayout box = new LinearLayout(context);
    box.setOrientation(LinearLayout.VERTICAL);
    box.setGravity(Gravity.CENTER);
    progressBar = new ProgressBar(context);
    messageView = new TextView(context);
    messageView.setGravity(Gravity.CENTER);
    messageView.setTextColor(Color.parseColor("#666666"));
    messageView.setPadding(0, 24, 0, 24);
    retryButton = new Button(context);
    retryButton.setText("点击重试");
    retryButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (retryListener != null) {
          retryListener.onRetry();
        }
      }
    });
    box.addView(progressBar, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    box.addView(messageView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    box.addView(retryButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    // Prepares the loading look while keeping the view hidden; setEmptyStatus itself always makes
    // the view visible.
    setEmptyStatus(STATUS_LOADING);
    // Shown only when the screen asks for a state.
    setVisibility(GONE);
  }

  public void setEmptyStatus(int status) {
    this.status = status;
    setVisibility(VISIBLE);
    progressBar.setVisibility(status == STATUS_LOADING ? VISIBLE : GONE);
    // Loading and empty show no retry button; no-network, error, coded error and any unknown value
    // show it.
    retryButton.setVisibility(status == STATUS_LOADING || status == STATUS_EMPTY ? GONE : VISIBLE);
    switch (status) {
      case STATUS_LOADING:
        messageView.setText("加载中…");
        break;
      case STATUS_NO_NET:
        messageView.setText("网络连接失败，请检查网络");
        break;
      case STATUS_EMPTY:
        messageView.setText("没有数据");
        break;
      // Shows the code stored by the last setErrorCode. Calling setEmptyStatus with this status
      // directly shows an earlier code, 0 at first. Example: setErrorCode(STATUS_ERROR_CODE, 7,
      // 500) reads 加载失败（500）.
      case STATUS_ERROR_CODE:
        messageView.setText("加载失败（" + errorCode + "）");
        break;
      // Any status outside the listed cases, including STATUS_ERROR, shows the plain failure text.
      default:
        messageView.setText("加载失败");
        break;
    }
  }

  /**
   * Error state carrying the request that failed and its error code.
   */
  public void setErrorCode(int status, int actionReq, int errorCode) {
    this.actionReq = actionReq;
    this.errorCode = errorCode;
    // The fields are set first because setEmptyStatus reads errorCode when it builds the message.
    setEmptyStatus(status);
  }

  public int getEmptyStatus() {
    return status;
  }

  public int getActionReq() {
    return actionReq;
  }

  public void hide() {
    setVisibility(GONE);
  }

  public void setRetryListener(RetryListener retryListener) {
    this.retryListener = retryListener;
  }
}
