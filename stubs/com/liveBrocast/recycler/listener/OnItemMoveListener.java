// Stand-in for the recycler-adapter helper library com.liveBrocast.recycler, written from the app's callers.
package com.liveBrocast.recycler.listener;

/**
 * Told of each step of a drag: the item at fromPosition now sits at toPosition (data positions).
 */
public interface OnItemMoveListener {
    void onItemMove(int fromPosition, int toPosition);
}
