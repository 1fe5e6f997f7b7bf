// Stand-in for ConvenientBanner 2.0.x (com.bigkoo.convenientbanner), written from the app's callers: a ViewPager
// showing one page per item through the holders of a CBViewHolderCreator, with a page indicator and item clicks.
package com.bigkoo.convenientbanner.holder;

/**
 * Makes a Holder (a com.bigkoo.convenientbanner.holder.Holder) for each banner page.
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
