/*
 * Builds a fragment-scoped presenter and adapter for a circles list, sharing the fragment and the
 * enabled flag between them.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.CiclesListAdapter;
import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.circles.circleslist.CiclesListFragment;
import com.selviro.brocast.module.circles.circleslist.CiclesListPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class CirclesListModule {
    private final String type;
    private final CiclesListFragment fragment;
    private final CiclesListAdapter.OnCircleActionListener listener;
    /**
     * Shared by both provides methods, so the presenter and adapter see the same value.
     */
    private final boolean enabled;

    public CirclesListModule(CiclesListFragment fragment, String type, boolean enabled,
                             CiclesListAdapter.OnCircleActionListener listener) {
        this.fragment = fragment;
        this.type = type;
        this.listener = listener;
        this.enabled = enabled;
    }

    @FragmentScope
    @Provides
    public RequestPresenter provideCirclesListPresenter() {
        // The literal 0 is fixed here, while CirclesMineListModule passes 1 in the same position.
        return new CiclesListPresenter(fragment, type, 0, enabled);
    }

    @FragmentScope
    @Provides
    public CiclesListAdapter provideCirclesListAdapter() {
        // The second argument is always true here, whereas CirclesMineListModule passes its
        // showAll flag.
        return new CiclesListAdapter(fragment, true, enabled, listener);
    }
}
