// Stand-in for the recycler-adapter helper library com.liveBrocast.recycler, written from the app's callers.
package com.liveBrocast.recycler.entity;

/**
 * A row of a sectioned list: either a header with its text or an item t.
 */
public abstract class SectionItem<T> {

    public boolean isHeader;
    public T t;
    public String header;

    public SectionItem(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionItem(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
