// Stand-in for the recycler-adapter helper library com.liveBrocast.recycler, written from the app's callers.
package com.liveBrocast.recycler.listener;

/**
 * Asked for the next page when the load-more footer comes into view (or is tapped after an error).
 */
public interface OnRequestDataListener {
    void onLoadMore();
}
