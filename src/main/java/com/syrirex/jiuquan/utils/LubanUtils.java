/*
 * Compresses an image with Luban and compresses its own output again until the file is at or below
 * a target size or a pass limit is reached, then returns the result's path or decodes it to a
 * Bitmap. build() hands out a fresh Builder whose fields carry the pass count and the stored
 * result through the recursive calls. Each further pass turns the previous output into a Uri with
 * fileToUri and re-enters the Uri overload. Once a result is stored, the Builder returns it on
 * every later call, so each image needs its own Builder.
 */
package com.syrirex.jiuquan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import top.zibin.luban.Luban;

import java.io.File;
import java.util.List;

public class LubanUtils {
    public static Builder build() {
        return new Builder();
    }

    public static class Builder {

        private int maxCompressNum = 3;
        private int count = 0;
        private int targetKb = 100;
        /**
         * Cleared when a result is stored; after that both compressImageForPath overloads return
         * imagePath at once.
         */
        private boolean isGo = true;
        private String imagePath = null;

        private Builder() {
            count = 0;
        }

        public Builder setMaxCompressNum(int maxCompressNum) {
            this.maxCompressNum = maxCompressNum;
            return this;
        }

        public Builder setTargetKb(int targetKb) {
            this.targetKb = targetKb;
            return this;
        }

        public String compressImageForPath(final Context context, final Uri picUri) {
            if (!isGo) {
                return imagePath;
            }
            try {
                // ignoreBy(0) sets the skip threshold to zero KB so even small files are
                // compressed; get() runs synchronously and returns the output files.
                List<File> files = Luban.with(context).load(picUri).ignoreBy(0).get();
                File imageFile = files.get(0);
                count++;
                // With the defaults of 100 KB and 3 passes, outputs of 250 KB and then 140 KB each
                // recurse, and the third pass stops at count 3 whatever its size. Integer division
                // means a 103,000-byte file counts as 100 KB and ends the loop.
                if (count < maxCompressNum && imageFile != null && imageFile.length() / 1024 > targetKb) {
                    //压缩文件递归
                    compressImageForPath(context, fileToUri(context, imageFile));
                } else {
                    imagePath = files.get(0).getAbsolutePath();
                    isGo = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // After recursion this is the path stored by the deepest call; if an exception came
            // before any result was stored, it is null.
            return imagePath;
        }

        public Bitmap compressImageForBitmap(final Context context, final Uri picUri) {
            return stringPathToBitmap(compressImageForPath(context, picUri));
        }

        public String compressImageForPath(final Context context, final String picUri) {
            if (!isGo) {
                return imagePath;
            }
            try {
                List<File> files = Luban.with(context).load(picUri).ignoreBy(0).get();
                File imageFile = files.get(0);
                count++;
                if (count < maxCompressNum && imageFile != null && imageFile.length() / 1024 > targetKb) {
                    //压缩文件递归
                    compressImageForPath(context, fileToUri(context, imageFile));
                } else {
                    imagePath = files.get(0).getAbsolutePath();
                    isGo = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return imagePath;
        }

        public Bitmap compressImageForBitmap(final Context context, final String picUri) {
            return stringPathToBitmap(compressImageForPath(context, picUri));
        }

        public Bitmap stringPathToBitmap(String picPath) {
            if (TextUtils.isEmpty(picPath)) {
                return null;
            }
            return BitmapFactory.decodeFile(picPath);
        }

        /**
         * 文件转uri
         * @param context 上下文对象
         * @param file    转化的文件
         */
        public Uri fileToUri(Context context, File file) {
            Uri uri = null;
            try {
                // From API 24 a file Uri cannot be handed to other apps, so a FileProvider content
                // Uri is built instead; its authority must match a provider declared in the
                // manifest. Any failure leaves the result null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //如果sdk版本>=24，即：Build.VERSION.SDK_INT >= 24
                    String authority = context.getPackageName() + ".fileProvider";
                    uri = FileProvider.getUriForFile(context, authority, file);
                } else {
                    uri = Uri.fromFile(file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return uri;
        }
    }
}
