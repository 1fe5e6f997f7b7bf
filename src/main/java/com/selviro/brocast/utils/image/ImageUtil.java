/*
 * Prepares picked or captured images for upload: it builds pick and camera intents, works out
 * which file a result refers to, compresses image-picker items with that library's Compressor, and
 * turns files into multipart parts or base64 data-URI strings. Capture and path resolution share
 * two locations: a timestamped file under UploadImage below API 24, and a fixed file in the
 * external cache dir from API 24 on. Compression and encoding failures are printed and swallowed
 * rather than thrown.
 */
package com.selviro.brocast.utils.image;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.selviro.brocast.utils.FileBase64Utils;
import com.selviro.brocast.utils.UriPathUtil;
import com.lzy.imagepicker.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 进行图片相关处理的工具类
 */


public class ImageUtil {
    /**
     * A fixed name, so each new capture from API 24 on overwrites the previous one.
     */
    public static final String captureFileName = "image.png";
    private static final String tag = "ImageUtil";
    private static final String base64Prefix = "data:image/jpg;base64,";

    public static List<File> compressImages(Context context, ArrayList<com.lzy.imagepicker.bean.ImageItem> listData) {
        List<File> compressList = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            File originFile = FileUtils.getFileByPath(listData.get(i).path);
            File zipFile = null;
            // A failed compression is printed and that item is skipped, so the result can be
            // shorter than listData and its positions need not match.
            try {
                zipFile = com.lzy.imagepicker.util.Compressor.getDefault(context).compressToFile(originFile);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (null != zipFile) {
                compressList.add(zipFile);
            }
        }
        return compressList;
    }

    /**
     * 合并数组 以逗号分割
     */
    public static String joinNonEmpty(List<String> items) {
        StringBuilder joined = new StringBuilder();
        // Empty entries are skipped, and a comma follows each non-empty entry not in the last
        // position; e.g. [a, "", b] gives "a,b", while [a, b, ""] gives "a,b," because b was not
        // last. A null or empty list gives "".
        if (null != items && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (i < items.size() - 1) {
                    if (!TextUtils.isEmpty(items.get(i))) {
                        joined.append(items.get(i) + ",");
                    }
                } else {
                    if (!TextUtils.isEmpty(items.get(i))) {
                        joined.append(items.get(i));
                    }
                }
            }
        }
        return joined.toString();
    }

    public static List<MultipartBody.Part> buildMultipartParts(String type, List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            // Every file is sent as image/png whatever its real format; type "2" puts it under the
            // multi-file form field, any other type under cover_image, each named by the file's
            // own name.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            if (type.equals("2")) {
                MultipartBody.Part part = MultipartBody.Part.createFormData(" cricle_files[]", file.getName(), requestBody);
                parts.add(part);
            } else {
                MultipartBody.Part part = MultipartBody.Part.createFormData("cover_image", file.getName(), requestBody);
                parts.add(part);
            }
        }
        return parts;
    }

    public static final Intent createPickIntent() {
        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickIntent.setType("image/*");
        return pickIntent;
    }

    public static final Intent createCaptureIntent(Context context) {
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        String path = null;
        File file = null;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (sdkVersion < 24) {
            path = newUploadFilePath();
            Uri uri = pathToUri(path);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            file = createCaptureFile(context);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri imageUri = FileProvider.getUriForFile(context, "com.selviro.brocast.fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }
        return intent;
    }

    public static File createCaptureFile(Context context) {
        File file = new File(context.getExternalCacheDir(), captureFileName);
        Uri uri = Uri.fromFile(file);

        return file;
    }


    private static final Uri pathToUri(String path) {
        return Uri.fromFile(new File(path));
    }

    private static final boolean isExistingFile(String path) {
        return (!TextUtils.isEmpty(path)) && (new File(path).exists());
    }

    /**
     * 上传文件目录
     */
    public static final String getUploadDirectory() {

        return Environment.getExternalStorageDirectory().getPath() + "/" + "UploadImage";
    }

    private static final String newUploadFilePath() {
        // E.g. a clock of 1000 ms gives <external storage>/UploadImage/1000.jpg.
        return getUploadDirectory() + "/" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * 解析返回数据
     */
    public static final String resolveImagePath(Context context, Intent sourceIntent, Intent dataIntent) {
        String path = null;
        try {
            // do/while(false) runs once and lets break skip the sourceIntent step as soon as
            // dataIntent yields a file that exists.
            do {
                if (dataIntent != null) {
                    Uri uri = dataIntent.getData();
                    if (uri != null) {
                        path = UriPathUtil.getPathFromUri(context, uri);

                    }
                    if (!isExistingFile(path)) {
                        Log.w(tag, String.format("retrievePath failed from dataIntent:%s, extras:%s", dataIntent, dataIntent.getExtras()));
                    } else {
                        break;
                    }

                }
                if (sourceIntent != null) {
                    Uri uri = sourceIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                    if (uri != null) {
                        String scheme = uri.getScheme();
                        // A file Uri gives its own path; a content Uri is taken to be the
                        // FileProvider Uri from createCaptureIntent and is mapped back to the
                        // cache capture file. Any other scheme leaves path as whatever dataIntent
                        // produced, possibly null.
                        if ((scheme != null) && (scheme.startsWith(ContentResolver.SCHEME_FILE))) {
                            path = uri.getPath();
                        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                            path = createCaptureFile(context).getAbsolutePath();
                        }
                    }
                    // This existence check only logs; the path is returned even when no such file
                    // exists.
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        if ((file != null) && (file.exists()) && (file.isFile())) {
                        } else
                            Log.w(tag, String.format("retrievePath file not found from sourceIntent path:%s", path));
                    }
                }
            } while (false);
        } finally {
            // Runs on every exit, exceptions included, so each call logs its inputs and its
            // result.
            Log.d(tag, "retrievePath(" + sourceIntent + "," + dataIntent + ") ret: " + path);
        }
        return path;
    }

    public static String encodeImagesToBase64(final Context context, final ArrayList<com.lzy.imagepicker.bean.ImageItem> images) {
        String imageBases = "";
        try {
            File file = null;
            final StringBuffer bases = new StringBuffer();
            for (int i = 0; i < images.size(); i++) {
                file = FileUtils.getFileByPath(images.get(i).path);
                file = com.lzy.imagepicker.util.Compressor.getDefault(context).compressToFile(file);
                // Each image becomes the data-URI prefix plus its compressed bytes in base64,
                // joined by "||"; two images give
                // "data:image/jpg;base64,X||data:image/jpg;base64,Y". Any failure ends the loop
                // and returns "", because the result is assigned only after every image succeeds.
                String base = base64Prefix + FileBase64Utils.readFileBase64(file.getAbsolutePath());
                bases.append(base);
                if (images.size() > 1) {
                    if (i < images.size() - 1) {
                        bases.append("||");
                    }
                }
            }
            imageBases = bases.toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageBases;
    }

    public static String getCompressedPath(final Context context, final ArrayList<com.lzy.imagepicker.bean.ImageItem> images) {
        String writePath = "";
        try {
            File file = null;
            // Every image is compressed but only the last one's path is kept; if a later image
            // fails, the last successful path is returned untrimmed, and "" if none succeeded.
            for (int i = 0; i < images.size(); i++) {
                file = FileUtils.getFileByPath(images.get(i).path);
                file = com.lzy.imagepicker.util.Compressor.getDefault(context).compressToFile(file);
                writePath = file.getAbsolutePath();
            }
            writePath = writePath.trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return writePath;
    }

    public static String compressImagePath(final Context context, final String path) {
        String writePath = "";
        try {
            File file = FileUtils.getFileByPath(path);
            // Single-path form of the same compression; returns "" on any failure.
            file = com.lzy.imagepicker.util.Compressor.getDefault(context).compressToFile(file);
            writePath = file.getAbsolutePath();
            writePath = writePath.trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return writePath;
    }
}
