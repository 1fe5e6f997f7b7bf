// Stand-in for recyclerview-animators 2.x (jp.wasabeef.recyclerview) on the support RecyclerView, written from
// the app's callers.
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

/** Item animator of a RecyclerView (added rows scale in; here the default fade and move animations). */
public class ScaleInAnimator extends DefaultItemAnimator {

    public ScaleInAnimator() {
    }
}
