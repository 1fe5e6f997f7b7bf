/*
 * ButterKnife binder for the comment list fragment: bind delegates to bindFragment, which creates
 * the ViewBinding that looks up the fragment's views and returns it as the Unbinder.
 */
package com.selviro.brocast.module.mine.circlesmine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CiclesMineCommentListFragment_ViewBinder implements ViewBinder<CiclesMineCommentListFragment> {
    @Override
    public Unbinder bind(Finder finder, CiclesMineCommentListFragment target, Object source) {
        return bindFragment(finder, target, source);
    }

    public Unbinder bindFragment(Finder finder, CiclesMineCommentListFragment target, Object source) {
        return new CiclesMineCommentListFragment_ViewBinding(target, finder, source);
    }
}
