// Stand-in for lzy ImagePicker 0.6.x (com.lzy.imagepicker), written from the app's callers.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * An image on the device.
 */
public class ImageItem implements Serializable {

    public String name;
    public String path;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    public long addTime;

    /** The same image: the same path and time added. */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ImageItem) {
            ImageItem item = (ImageItem) o;
            return path != null && path.equals(item.path) && addTime == item.addTime;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
