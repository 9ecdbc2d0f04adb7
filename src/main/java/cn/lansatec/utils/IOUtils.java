package cn.lansatec.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the face SDK: whether a file is there, and copying an asset to a file.
 */
public class IOUtils {

    public static boolean isFileExist(String path) {
        return path != null && new File(path).isFile();
    }

    /**
     * Leaves no file behind when the asset is not there.
     */
    public static void copyAssetsToDest(Context context, String assetName, String destPath) {
        File dest = new File(destPath);
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            dest.delete();
        }
    }
}
