/*
 * Resolves app-specific storage directories and writes, copies or deletes whole files.
 * getStorageDirectory prefers the external files dir and falls back to an internal one; getPdfDir
 * and getDownloadDir format that path without and with a trailing slash. IO failures are reported
 * through a boolean, or through the existence of the returned file, with the stack trace printed
 * instead of an exception thrown.
 */
package cn.com.solvovex.mhsc.utils.text;

import android.content.Context;
import android.os.Environment;

import cn.com.solvovex.mhsc.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 应用文件目录与文件读写
 */
public class FileUtils {

    /**
     * 应用外部存储下的目录（没有外部存储时用内部存储），不存在时创建
     */
    public static File getStorageDirectory(String name) {
        Context context = BaseApplication.getInstance();
        // getExternalFilesDir returns null when shared storage is unavailable, which triggers the
        // internal fallback below.
        File dir = context.getExternalFilesDir(name);
        if (dir == null) {
            dir = new File(context.getFilesDir(), name);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * pdf等文档的保存目录，不带结尾的"/"
     */
    public static String getPdfDir() {
        return getStorageDirectory("pdf").getAbsolutePath();
    }

    /**
     * 下载目录，以"/"结尾
     */
    public static String getDownloadDir() {
        // Environment.DIRECTORY_DOWNLOADS is "Download", giving for example <external files
        // dir>/Download/.
        return getStorageDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/";
    }

    /**
     * 写入文件，成功返回true
     */
    public static boolean writeBytesToFile(byte[] bytes, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        // Creates missing parent directories first, so FileOutputStream does not fail on a new
        // path.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // FileOutputStream truncates an existing file, and try-with-resources closes the stream on
        // both the success and the failure path.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 写入文件并返回该文件；写入失败时删去写了一半的文件，返回的文件不存在
     */
    public static File saveBytesToFile(byte[] bytes, String path) {
        File file = new File(path);
        if (!writeBytesToFile(bytes, path)) {
            // After a failed write the file is deleted, so callers tell success by checking
            // exists() on the returned File.
            file.delete();
        }
        return file;
    }

    /**
     * 复制文件，overwrite为false且目标已存在时不复制
     */
    public static boolean copyFile(File src, File dest, boolean overwrite) {
        // Returns false here exactly as on an IO error, so a caller cannot tell a skipped copy
        // from a failed one.
        if (dest.exists() && !overwrite) {
            return false;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            // Writes only the n bytes read on each pass, so a final partial 8 KB chunk is not
            // padded.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Returns false both when the file is absent and when the deletion fails.
        return file.exists() && file.delete();
    }
}
