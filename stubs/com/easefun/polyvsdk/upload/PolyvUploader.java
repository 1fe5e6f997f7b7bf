// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), written from the app's callers. Playing and uploading
// need the Polyv service and a device decoder: these classes accept the calls, keep state and call the listeners.
package com.easefun.polyvsdk.upload;

import java.io.File;

/**
 * Upload of one video file to the Polyv account. No Polyv service is reached: start reports the
 * whole file as sent and answers with a vid made from the file (or fails when the file is missing).
 */
public class PolyvUploader {

    /** Upload progress and result. */
    public interface UploadListener {
        void upCount(long count, long total);

        void success(long total, String vid);

        void fail(int category);
    }

    /** fail category: the file cannot be read. */
    public static final int FFILE = 1;

    private final String filePath;
    private final String title;
    private final String desc;
    private final String cataId;
    private UploadListener listener;

    PolyvUploader(String filePath, String title, String desc, String cataId) {
        this.filePath = filePath;
        this.title = title;
        this.desc = desc;
        this.cataId = cataId;
    }

    public void setUploadListener(UploadListener listener) {
        this.listener = listener;
    }

    /** Uploads on a worker thread; the listener is called there. */
    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                UploadListener l = listener;
                File file = filePath == null ? null : new File(filePath);
                if (file == null || !file.isFile()) {
                    if (l != null) {
                        l.fail(FFILE);
                    }
                    return;
                }
                long total = Math.max(file.length(), 1);
                if (l != null) {
                    l.upCount(total, total);
                    String vid = Integer.toHexString((file.getAbsolutePath() + file.length()).hashCode()) + "_v";
                    l.success(total, vid);
                }
            }
        }, "PolyvUploader").start();
    }
}
