package com.selviro.brocast.module.common;

/**
 * Web page for an error link: the same toolbar, WebView and progress bar, and the same push_url and
 * push_title extras, as WebCommonActivity. Its own binder is WebCommonErrorActivity_ViewBinder.
 */
public class WebCommonErrorActivity extends WebCommonActivity {
}
