/*
 * Exposes ChatModule.provideAdapter() as a Factory<ChatMultiListAdapter>; get() calls the module
 * each time and rejects a null result with NullPointerException.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ChatMultiListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatAdapterFactory implements Factory<ChatMultiListAdapter> {
    private final ChatModule module;

    public ChatAdapterFactory(ChatModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public ChatMultiListAdapter get() {
        return Preconditions.checkNotNull(
                module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static Factory<ChatMultiListAdapter> create(ChatModule module) {
        return new ChatAdapterFactory(module);
    }
}
