/*
 * Feeds ChatMultiListAdapter instances from LessonOnDemandModule. Each get() builds a new adapter
 * through the module, so the single instance that @ActivityScope declares on that binding has to
 * come from whatever wraps this factory.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ChatMultiListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatMultiListAdapterFactory implements Factory<ChatMultiListAdapter> {
  private final LessonOnDemandModule module;

  public ChatMultiListAdapterFactory(LessonOnDemandModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ChatMultiListAdapter get() {
    return provideChatMultiListAdapter();
  }

  public ChatMultiListAdapter provideChatMultiListAdapter() {
    // A null from the module raises NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideChatMultiListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatMultiListAdapter> create(LessonOnDemandModule module) {
    return new ChatMultiListAdapterFactory(module);
  }
}
