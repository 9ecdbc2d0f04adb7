package cn.com.solvovex.mhsc.utils.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class ImageLoaderHelper {
    public static String TAG = "Debug_" + ImageLoaderHelper.class.getSimpleName();
    //图片加载事件监听器，用于监听图片加载前，加载后事件
    private com.nostra13.universalimageloader.core.l.a_2 listener;
    public static ImageLoaderHelper instance = null;
    private com.nostra13.universalimageloader.core.d imageLoader;
    private BaseActivity activity;
    private com.nostra13.universalimageloader.core.c displayOptions;

    private ImageLoaderHelper(BaseActivity activity, int imageLoadingId, int imageLoadFailId) {
        listener = new ImageLoadListener();
        com.nostra13.universalimageloader.core.c.b displayBuilder = new com.nostra13.universalimageloader.core.c.b();
        displayBuilder.D(imageLoadingId);  //加载过程中显示图片
        displayBuilder.B(imageLoadFailId);  //加载失败时显示图片
        displayBuilder.C(imageLoadFailId);  //获取不到url显示图片
        displayBuilder.v(true);  //缓存在内存中
        displayBuilder.w(true);  //缓存在文件中
        displayBuilder.y(true);  //加载动画
        displayBuilder.z(new com.nostra13.universalimageloader.core.j.c(0));
        displayBuilder.t(Bitmap.Config.RGB_565);
        displayOptions = displayBuilder.u();
        this.activity = activity;
        imageLoader = com.nostra13.universalimageloader.core.d.f();
        initImageLoader();
    }


    /**
     * @param imageLoadingId 加载过程中显示的图片
     * @param imageLoadFailId 加载失败时显示的图片
     */

    public static ImageLoaderHelper create(BaseActivity activity, int imageLoadingId, int imageLoadFailId) {
        return instance = new ImageLoaderHelper(activity, imageLoadingId, imageLoadFailId);
    }

    public void display(String url, ImageView iv) {
        Logger2.verbose(TAG, "url:" + url);
        //加载图片
        imageLoader.c(url, iv, displayOptions, listener);
    }

    public void initImageLoader() {

        com.nostra13.universalimageloader.core.e.b configBuilder = new com.nostra13.universalimageloader.core.e.b(activity);
        configBuilder.A(3); //内存缓存图片多线程
        configBuilder.u();
        configBuilder.v(new h.i.a.a.a.c.c());    //图片缓存文件名命名方式
        configBuilder.w(50 * 1024 * 1024);     //本地缓存大小

        configBuilder.z(QueueProcessingType.LIFO);      //图片弹栈式处理
        configBuilder.B();        //输出调试log
        configBuilder.x(new HttpsImageDownloader(activity));    //https重写
        com.nostra13.universalimageloader.core.e config = configBuilder.t();
        imageLoader.g(config);
    }
}
