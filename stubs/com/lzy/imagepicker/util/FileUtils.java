// Stand-in for lzy ImagePicker 0.6.x (com.lzy.imagepicker), written from the app's callers.
package com.lzy.imagepicker.util;

import java.io.File;

/**
 * File helpers of the picker.
 */
public class FileUtils {

    /** The file at a path; null for an empty path. */
    public static File getFileByPath(String filePath) {
        return filePath == null || filePath.trim().length() == 0 ? null : new File(filePath);
    }
}
