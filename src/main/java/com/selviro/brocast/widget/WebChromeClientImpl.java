/*
 * Forwards a web page's file-chooser requests to one callback given at construction. The two
 * openFileChooser overloads are not overrides; both pass a single-Uri callback on, while
 * onShowFileChooser forwards the multi-Uri form and returns its result.
 */
package com.selviro.brocast.widget;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient that hands the page's file inputs (&lt;input type=file&gt;) to the screen.
 */
public class WebChromeClientImpl extends WebChromeClient {
  private final FileChooserCallback callback;

  public interface FileChooserCallback {
    void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType);

    boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
  }

  public WebChromeClientImpl(FileChooserCallback callback) {
    this.callback = callback;
  }

  /** Android 3.0–4.0 */
  public void openFileChooser(ValueCallback<Uri> uploadMsg) {
    // The one-argument form has no accept type, so an empty string is passed for it.
    callback.openFileChooser(uploadMsg, "");
  }

  /** Android 4.1–4.4 */
  public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
    callback.openFileChooser(uploadMsg, acceptType);
  }

  /** Android 5.0+ */
  @Override
  public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
    // The callback's boolean is returned as is; true tells WebView the chooser is being handled
    // and filePathCallback will be called.
    return callback.onShowFileChooser(webView, filePathCallback, fileChooserParams);
  }
}
