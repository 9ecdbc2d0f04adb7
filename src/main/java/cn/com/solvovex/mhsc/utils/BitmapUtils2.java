/*
 * Static helpers that turn a Bitmap into PNG bytes, Base64 text or a JPEG file in the app's
 * external cache. They also shrink encoded images below a size in kilobytes, read a file as Base64
 * and fit a Bitmap into a target box. No state is shared; bitmapToBase64 builds on bitmapToBytes,
 * and the other methods stand alone. bitmapToBytes, saveBitmapToFile and fileToBase64 catch their
 * failures, so callers get an empty array, null or an unwritten file instead of an exception.
 */
package cn.com.solvovex.mhsc.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.LogUtils2;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

@SuppressWarnings("all")
public class BitmapUtils2 {

    private final static String tag = "Debug_" + BitmapUtils2.class.getSimpleName();
    /**
     * Bitmap --> bytes[]
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the encoder ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bitmapByte = baos.toByteArray();
            baos.close();
            return bitmapByte;
        } catch (Exception e) {
            LogUtils2.logDebug(tag, "Bit --> bytes " + e.toString());
        }
        // Reached only when compression throws. Returning an empty array rather than null lets
        // bitmapToBase64 carry on, and it then yields an empty string.
        return new byte[0];
    }

    /**
     * Bitmap --> 字符串形式
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // With DEFAULT flags the Base64 output contains line breaks.
        return Base64.encodeToString(bitmapToBytes(bitmap), Base64.DEFAULT);
    }

    /**
     * 通过Bitmap生成本地文件
     */
    public static File saveBitmapToFile(Bitmap mbitmap) {
        // The random UUID name makes each call write a new file rather than replace an earlier
        // one.
        String mPath = BaseApplication.getInstance().getExternalCacheDir() + "/" + UUID.randomUUID().toString() + ".jpg";
        File f = new File(mPath);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(f));
            mbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The File is returned whether or not the write succeeded, so check exists() or length()
        // if that matters.
        return f;
    }

    /**
     * 压缩图像至指定大小
     */
    public static byte[] compressToSize(byte[] array, int maxsize) {
        // maxsize is in kilobytes and is compared after integer division by 1024.
        Bitmap bitmap = BitmapFactory.decodeByteArray(array, 0, array.length);
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // The first pass repeats quality 100, and each later pass uses a quality 10 lower. The
        // last encode is at 10, so the result can still be above maxsize. Example: with maxsize
        // 200 and outputs of 450, 310 and 190 KB at 100, 90 and 80, the loop stops after the 80
        // pass and returns the 190 KB bytes.
        while ((baos.toByteArray().length / 1024) > maxsize) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
            if (quality <= 0)
                break;
        }
        return baos.toByteArray();
    }

    /**
     * 根据文件获取String格式
     */
    public static String fileToBase64(File file) {
        // Stays null when opening or reading fails, so callers must handle a null result.
        String file_content = null;
        FileInputStream fileInputStream = null;
        // The buffer is sized by available() and filled by a single read, and only the count that
        // read returns is encoded.
        try {
            /**获取文件输入流*/
            fileInputStream = new FileInputStream(file);
            /**定义一个byte【】用于存放文件内容*/
            byte[] buffer = new byte[fileInputStream.available()];
            /**获取文件内容*/
            int line = fileInputStream.read(buffer);
            /**通过base64把文件内容变成字符串*/
            file_content = Base64.encodeToString(buffer,0,line, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (fileInputStream != null){
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file_content;
    }

    /**
     * The origin is returned untouched only when it is strictly smaller than the box in both width
     * and height.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int ivWidth, int ivHeight) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        if (width < ivWidth && height < ivHeight) {
            return origin;
        }
        double scale;
        int newWidth = width;
        int newHeight = height;
        // When the bitmap is wider than the box, it is scaled so its width equals ivWidth and its
        // height keeps the aspect ratio, rounded down. Example: 2000x3000 into 1000x1000 gives
        // scale 2.0 and a 1000x1500 bitmap.
        if (width > ivWidth) {
            scale = width * 1.0 / ivWidth;
            newHeight = (int) Math.floor((height / scale));
            newWidth = ivWidth;
            origin = Bitmap.createScaledBitmap(origin, ivWidth, newHeight, false);
        }
        // Any height beyond ivHeight is cropped from the bottom, keeping the top rows, so the
        // example ends as 1000x1000. The width is never cropped.
        if (newHeight > ivHeight) {
            origin = Bitmap.createBitmap(origin, 0, 0, newWidth, ivHeight);
        }
        return origin;


    }
}
