// Stand-in for ConvenientBanner 2.0.x (com.bigkoo.convenientbanner), written from the app's callers: a ViewPager
// showing one page per item through the holders of a CBViewHolderCreator, with a page indicator and item clicks.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills the view of one banner page.
 */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
