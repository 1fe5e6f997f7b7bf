// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), written from the app's callers. Playing and uploading
// need the Polyv service and a device decoder: these classes accept the calls, keep state and call the listeners.
package com.easefun.polyvsdk.upload;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one uploader per file path: asking again for the same file gives the same uploader (with
 * the listener set on it before).
 */
public class PolyvUploaderManager {

    private static final Map<String, PolyvUploader> UPLOADERS = new HashMap<>();

    public static synchronized PolyvUploader getPolyvUploader(String filePath, String title, String desc,
                                                              String cataId) {
        PolyvUploader uploader = UPLOADERS.get(filePath);
        if (uploader == null) {
            uploader = new PolyvUploader(filePath, title, desc, cataId);
            UPLOADERS.put(filePath, uploader);
        }
        return uploader;
    }
}
