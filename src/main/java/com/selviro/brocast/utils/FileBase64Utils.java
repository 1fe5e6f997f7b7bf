/*
 * Turns local files into bytes or Base64 text. fileToBase64 reads a file with a single read call
 * and applies Base64 twice with line wrapping. readFileBase64 reads in 1024-byte chunks and
 * encodes once with no line breaks. readFileBytes returns the raw bytes. The first and third let
 * IOException reach the caller, while readFileBase64 catches it and returns null.
 */
package com.selviro.brocast.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class FileBase64Utils {


    // 文件转换
    // fileAddres 本地文件路径
    public static String fileToBase64(String fileAddress) throws IOException {
        String xmlByte = null;
        File file = new File(fileAddress);
        // file 文件 放该文件的存放路径
        FileInputStream inputStream = new FileInputStream(file);
        byte[] buffer = new byte[(int) file.length()];
        try {
            inputStream.read(buffer);
        } finally {
            inputStream.close();
        }
        // An empty file encodes to an empty string, which leaves xmlByte null. Otherwise the UTF-8
        // bytes of the first Base64 text are encoded again, so the result is Base64 of Base64
        // text.
        if (!TextUtils.isEmpty(Base64.encodeToString(buffer, Base64.DEFAULT))) {
            try {
                byte[] encode = Base64.encodeToString(buffer, Base64.DEFAULT).getBytes("UTF-8");
                xmlByte = new String(Base64.encode(encode, 0, encode.length, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return xmlByte;
    }

    // 读取文件并转为不换行的Base64，读取或关闭出错时返回null
    public static String readFileBase64(String filePath) {
        String result = null;
        BufferedInputStream stream = null;
        ByteArrayOutputStream output = null;
        try {
            String base64 = null;
            try {
                stream = new BufferedInputStream(
                        new FileInputStream(filePath), 1024);
                byte[] buffer = new byte[1024];
                output = new ByteArrayOutputStream();
                int n = 0;
                while (true) {
                    n = stream.read(buffer);
                    // read returns -1 at end of stream, and n <= 0 ends the loop in that case and
                    // for a zero-length read.
                    if (n <= 0) {
                        break;
                    }
                    output.write(buffer, 0, n);
                }
                stream.close();
                byte[] content = output.toByteArray();
                // As in fileToBase64, an empty file yields null rather than an empty string.
                if (!TextUtils.isEmpty(Base64.encodeToString(content, Base64.NO_WRAP))) {
                    base64 = Base64.encodeToString(content, Base64.NO_WRAP);
                }
            } finally {
                // Closing the stream again here releases it even when reading throws before the
                // close above.
                if (stream != null) {
                    stream.close();
                }
                if (output != null) {
                    output.close();
                }
            }
            result = base64;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }



    public static byte[] readFileBytes(String filePath) throws IOException {
        FileInputStream fis = new FileInputStream(filePath);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        byte[] buf = new byte[1024];
        int count;
        try {
            while (-1 != (count = fis.read(buf))) {
                bos.write(buf, 0, count);
            }
        } finally {
            fis.close();
        }
        // Closing a ByteArrayOutputStream has no effect, so toByteArray still works afterwards.
        bos.close();
        return bos.toByteArray();
    }
}
