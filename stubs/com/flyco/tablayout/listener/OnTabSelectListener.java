// Stand-in for FlycoTabLayout (com.flyco.tablayout), written from the app's callers.
package com.flyco.tablayout.listener;

/** A tab was tapped: a new one (onTabSelect) or the one already selected (onTabReselect). */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
