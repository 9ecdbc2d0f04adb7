/*
 * Writes a bitmap to a file path in the given compression format, reporting success as a boolean.
 */
package cn.com.solvovex.mhsc.utils.barcode;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片存文件
 */
public class BitmapUtils2 {

    /**
     * 按给定格式把图片写到path(上级目录不存在时先建立)；写入失败返回false
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // If the directories cannot be created, opening the stream throws and the method
            // returns false.
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 matters only for lossy formats. The encoder's own false result is passed
            // through, and try-with-resources closes the stream either way.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
