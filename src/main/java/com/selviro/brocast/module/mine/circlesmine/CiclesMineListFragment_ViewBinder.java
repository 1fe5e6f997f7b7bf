/*
 * ButterKnife binder for the user's circle list fragment: bind forwards to bindFragment, which
 * builds a CiclesMineListFragmentUnbinder for the target and source and returns it.
 */
package com.selviro.brocast.module.mine.circlesmine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CiclesMineListFragment_ViewBinder implements ViewBinder<CiclesMineListFragment> {
    @Override
    public Unbinder bind(Finder finder, CiclesMineListFragment target, Object source) {
        return bindFragment(finder, target, source);
    }

    public Unbinder bindFragment(Finder finder, CiclesMineListFragment target, Object source) {
        return new CiclesMineListFragmentUnbinder(target, finder, source);
    }
}
