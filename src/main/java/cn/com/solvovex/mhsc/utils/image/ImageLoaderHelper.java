/*
 * Sets up the global Universal Image Loader with HttpsImageDownloader and one set of display
 * options, then loads URLs into ImageViews through an ImageLoadListener. create builds a new
 * helper, stores it in the static instance, and passes the configuration to the shared ImageLoader
 * again. The constructor must set activity before calling initImageLoader, because the
 * configuration builder takes it as its context.
 */
package cn.com.solvovex.mhsc.utils.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class ImageLoaderHelper {
    public static String TAG = "Debug_" + ImageLoaderHelper.class.getSimpleName();
    //图片加载事件监听器，用于监听图片加载前，加载后事件
    private com.nostra13.universalimageloader.core.listener.ImageLoadingListener listener;
    /**
     * Most recently created helper; it keeps a reference to the activity passed to create.
     */
    public static ImageLoaderHelper instance = null;
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
    private BaseActivity activity;
    private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;

    private ImageLoaderHelper(BaseActivity activity, int imageLoadingId, int imageLoadFailId) {
        listener = new ImageLoadListener();
        com.nostra13.universalimageloader.core.DisplayImageOptions.Builder displayBuilder = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
        displayBuilder.showImageOnLoading(imageLoadingId);  //加载过程中显示图片
        displayBuilder.showImageOnFail(imageLoadFailId);  //加载失败时显示图片
        displayBuilder.showImageForEmptyUri(imageLoadFailId);  //获取不到url显示图片
        displayBuilder.cacheInMemory(true);  //缓存在内存中
        displayBuilder.cacheOnDisk(true);  //缓存在文件中
        displayBuilder.considerExifParams(true);  //加载动画
        // A corner radius of 0 draws bitmaps with square corners.
        displayBuilder.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(0));
        // RGB_565 stores 2 bytes per pixel with no alpha, so a 1000x1000 image takes about 2 MB
        // instead of 4 MB with ARGB_8888.
        displayBuilder.bitmapConfig(Bitmap.Config.RGB_565);
        displayOptions = displayBuilder.build();
        // Must come before initImageLoader, which reads activity.
        this.activity = activity;
        imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        initImageLoader();
    }


    /**
     * @param imageLoadingId 加载过程中显示的图片
     * @param imageLoadFailId 加载失败时显示的图片
     */

    public static ImageLoaderHelper create(BaseActivity activity, int imageLoadingId, int imageLoadFailId) {
        return instance = new ImageLoaderHelper(activity, imageLoadingId, imageLoadFailId);
    }

    /**
     * A null or empty url shows imageLoadFailId, through showImageForEmptyUri.
     */
    public void display(String url, ImageView iv) {
        Logger2.verbose(TAG, "url:" + url);
        //加载图片
        imageLoader.displayImage(url, iv, displayOptions, listener);
    }

    public void initImageLoader() {

        com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder configBuilder = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(activity);
        configBuilder.threadPoolSize(3); //内存缓存图片多线程
        // Keeps only one decoded size per image URI in the memory cache.
        configBuilder.denyCacheImageMultipleSizesInMemory();
        configBuilder.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator());    //图片缓存文件名命名方式
        // 50 * 1024 * 1024 = 52,428,800 bytes of disk cache.
        configBuilder.diskCacheSize(50 * 1024 * 1024);     //本地缓存大小

        // LIFO loads the most recently requested images first, for example the rows a user has
        // just scrolled to.
        configBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);      //图片弹栈式处理
        configBuilder.writeDebugLogs();        //输出调试log
        configBuilder.imageDownloader(new HttpsImageDownloader(activity));    //https重写
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = configBuilder.build();
        imageLoader.init(config);
    }
}
