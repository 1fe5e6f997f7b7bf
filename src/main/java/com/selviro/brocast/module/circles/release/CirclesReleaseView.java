/*
 * Declares the single view callback, taking Object, that the presenter uses for results.
 */
package com.selviro.brocast.module.circles.release;

import com.selviro.brocast.module.base.BaseView;

public interface CirclesReleaseView extends BaseView {
    void showUploadResult(Object result);
}
