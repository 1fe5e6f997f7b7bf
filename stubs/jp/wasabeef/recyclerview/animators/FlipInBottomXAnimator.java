// Stand-in for recyclerview-animators 2.x (jp.wasabeef.recyclerview) on the support RecyclerView, written from
// the app's callers.
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

/** Item animator of a RecyclerView (added rows flip in about X; here the default fade and move animations). */
public class FlipInBottomXAnimator extends DefaultItemAnimator {

    public FlipInBottomXAnimator() {
    }
}
