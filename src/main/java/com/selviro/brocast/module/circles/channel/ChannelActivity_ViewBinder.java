/*
 * Butter Knife binder for ChannelActivity; it returns a ChannelActivityViewBinding, which performs
 * the binding and also acts as the Unbinder.
 */
package com.selviro.brocast.module.circles.channel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChannelActivity_ViewBinder implements ViewBinder<ChannelActivity> {
    @Override
    public Unbinder bind(Finder finder, ChannelActivity target, Object source) {
        return new ChannelActivityViewBinding(target, finder, source);
    }
}
