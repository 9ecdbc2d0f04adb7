/*
 * Manages the image cache used by Glide. It clears Glide's disk and memory caches and deletes a
 * cache folder under the external cache directory. It also reports the size of the matching folder
 * under the internal cache directory as readable text. Clearing runs the disk clear off the main
 * thread and the memory clear only on it. getInstance lazily creates the one instance, which holds
 * no other state.
 */
package cn.com.solvovex.mhsc.utils;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存管理工具类。
 */
public class ImageCacheManager {
    private static  ImageCacheManager instance;


    //递归删除指定文件夹(或文件)
    private void deleteRecursively(String path,boolean deleteSelf){

        // Children are always processed; deleteSelf only decides whether the given path itself is
        // removed, and a folder is removed only if it ended up empty. An empty path does nothing.
        // An exception is printed and ends the work of the call in which it was thrown, while
        // sibling subtrees handled by the caller continue.
        if(!TextUtils.isEmpty(path)){
            try {
                File file = new File(path);
                if(file.isDirectory()){//如果是文件夹，则递归删除其内容
                    // If listFiles returns null, the loop throws and the catch below ends this
                    // call.
                    File[] files = file.listFiles();
                    for (File file1 : files){
                        deleteRecursively(file1.getAbsolutePath(),true);
                    }
                }
                if(deleteSelf){//是否删除自身
                    if(!file.isDirectory()){//如果是文件，删除
                        file.delete();
                    }else{//如果是文件夹，判断下此时是否为空，空则删除
                        if(file.listFiles().length == 0){
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * 获取某一个目录总大小 被catch包过，可能报异常
     * @param file
     * @return
     * @throws Exception
     */
    private long getDirSize(File file) throws Exception {
        // Sums file lengths depth first. A null listing, such as for a missing folder, throws
        // inside the try, so the result is whatever was summed so far: 0 for a missing root.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getDirSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     * @param size
     * @return
     */
    private static String formatSize(double size) {
        // Each step divides by 1024 and stops at the first unit below 1, rounding to two places
        // half up. For example, 1536 bytes gives 1.5 KB, printed as 1.50KB, and anything under
        // 1024 bytes prints 0K.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }


    public static ImageCacheManager getInstance(){
        if (null == instance){
            instance = new ImageCacheManager();
        }
        return instance;
    }

    /**
     * 清理整个缓存：Glide的磁盘缓存、内存缓存以及外部缓存目录中的图片缓存
     */
    public void clearAllCache(Context context){
        // When called on the main thread, the disk clear may still be running on its own thread
        // when the folder deletion below starts.
        clearGlideDiskCache(context);
        clearGlideMemoryCache(context);

        // With deleteSelf true, the folder itself is also removed once it is empty.
        deleteRecursively(context.getExternalCacheDir()+"/image_manager_disk_cache",true);
    }

    /**
     * 清除Glide磁盘缓存
     */
    public void clearGlideDiskCache(final Context context){

        try{
            // On the main thread, the clear is handed to a new thread and this method returns at
            // once; on any other thread it runs synchronously.
            if(Looper.myLooper() == Looper.getMainLooper()){
                //只能在工作线程中执行
                new Thread(new Runnable(){
                    @Override
                    public void run(){
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            }else{
                Glide.get(context).clearDiskCache();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 清除Glide内存缓存
     */
    public void clearGlideMemoryCache(Context context){
        try{
            // Called from any other thread, this does nothing.
            if(Looper.myLooper() == Looper.getMainLooper()){
                //只能在主线程中运行
                Glide.get(context).clearMemory();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * 获取Glide磁盘缓存的大小。
     */
    public String getCacheSize(Context context){
        try {
            // Measures the folder under getCacheDir, the internal cache. Any failure comes back as
            // an empty string.
            String dataDir = context.getCacheDir()+"/image_manager_disk_cache";
            return formatSize(getDirSize(new File(dataDir)));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
