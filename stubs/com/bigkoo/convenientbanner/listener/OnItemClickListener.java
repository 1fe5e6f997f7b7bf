// Stand-in for ConvenientBanner 2.0.x (com.bigkoo.convenientbanner), written from the app's callers: a ViewPager
// showing one page per item through the holders of a CBViewHolderCreator, with a page indicator and item clicks.
package com.bigkoo.convenientbanner.listener;

/** A banner page was tapped; position is the item's index. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
