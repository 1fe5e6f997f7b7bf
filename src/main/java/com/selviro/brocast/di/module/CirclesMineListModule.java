/*
 * Provides a fragment-scoped presenter and adapter for CiclesMineListFragment, reusing the
 * CiclesListPresenter and CiclesListAdapter types with module-supplied flags.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.CiclesListAdapter;
import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.circles.circleslist.CiclesListPresenter;
import com.selviro.brocast.module.mine.circlesmine.CiclesMineListFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class CirclesMineListModule {
    private final String tag;
    private final CiclesMineListFragment fragment;
    private final CiclesListAdapter.OnCircleActionListener listener;
    /**
     * showAll reaches only the adapter, while ownList goes to both the presenter and the adapter.
     */
    private final boolean showAll;
    private final boolean ownList;

    /**
     * Both flags are booleans, so callers must keep showAll before ownList. A swap still compiles
     * but changes what each object receives.
     */
    public CirclesMineListModule(CiclesMineListFragment fragment, String tag,
                                 boolean showAll, boolean ownList,
                                 CiclesListAdapter.OnCircleActionListener listener) {
        this.fragment = fragment;
        this.tag = tag;
        this.listener = listener;
        this.ownList = ownList;
        this.showAll = showAll;
    }

    @FragmentScope
    @Provides
    public RequestPresenter provideCirclesMineListPresenter() {
        // tag fills the same position as CirclesListModule's type, and the literal 1 replaces the
        // 0 used there.
        return new CiclesListPresenter(fragment, tag, 1, ownList);
    }

    @FragmentScope
    @Provides
    public CiclesListAdapter provideCirclesMineListAdapter() {
        return new CiclesListAdapter(fragment, showAll, ownList, listener);
    }
}
