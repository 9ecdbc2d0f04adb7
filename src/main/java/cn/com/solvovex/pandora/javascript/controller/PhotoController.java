/*
 * Lets web page code get images from the album or the camera, compressed and returned as Base64.
 * Each public method first requests permissions through RxPermissions and shows a toast if they
 * are refused. Otherwise it starts a picker or camera activity for result through
 * ActivityResultProxy with request code 999. On RESULT_OK the returned paths go to one of the two
 * compressImg overloads. Both compress with Luban into the app cache directory and pass the Base64
 * result to the handler's callSuccess: the album returns a Gson-built ImageBean, and the camera
 * returns an object with a single "image" entry.
 */
package cn.com.solvovex.pandora.javascript.controller;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.Toast;

import cn.com.solvovex.pandora.entity.ImageBean;
import cn.com.solvovex.pandora.javascript.bridge.ComponentController;
import cn.com.solvovex.pandora.javascript.bridge.ResultHandler;
import cn.com.solvovex.pandora.utils.AndroidScheduler;
import cn.com.solvovex.pandora.utils.FileUtil;
import cn.com.solvovex.pandora.utils.UIUtils;
import cn.com.solvovex.pandora.utils.activity.proxy.ActivityResultCallback;
import cn.com.solvovex.pandora.utils.activity.proxy.ActivityResultProxy;
import cn.com.solvovex.weex_support.ui.PictureSelectActivity;
import cn.com.solvovex.pandora.view.TakePhotoActivity;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@ComponentController(name = "PhotoController")
public class PhotoController {
    private String TAG = "PhotoController";

    @SuppressLint("CheckResult")
    public void getImageFromAlbum(final JSONObject para, final ResultHandler handler, final WebView webView) throws JSONException {

        // The host activity is cast to FragmentActivity because RxPermissions is built from one,
        // so the WebView must sit in a FragmentActivity.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) UIUtils.getActivityFromView(webView));

        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws JSONException {
                        // request emits one boolean, which is true only if both permissions were
                        // granted.
                        if (granted) {
                            // optInt gives 0 when "maxcount" is missing. A value of 0 falls back to
                            // 9, so maxcount 0 lets up to 9 images be picked.
                            final int maxCount = para.optInt("maxcount");

                            // This cast uses the WebView's own context rather than the activity
                            // lookup above, so the WebView must be created with the
                            // FragmentActivity as its context.
                            ActivityResultProxy.create((FragmentActivity) webView.getContext())
                                    .param("maxCount", maxCount == 0 ? 9 : maxCount)
                                    .target(PictureSelectActivity.class)
                                    .startForResult(999, new ActivityResultCallback() {
                                        @Override
                                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                            // Any other result code, such as a cancel, leaves the
                                            // handler uncalled, so the page gets no reply.
                                            if (resultCode == Activity.RESULT_OK) {
                                                // The chosen paths are read in Matisse's result
                                                // format, so PictureSelectActivity has to return
                                                // them that way.
                                                List<String> mSelected = Matisse.obtainPathResult(data);
                                                compressImg(webView.getContext(), mSelected, handler);
                                            }
                                        }
                                    });
                        } else {
                            Toast.makeText(webView.getContext(), "请在设置中打开读写权限再使用", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }



    @SuppressLint("CheckResult")
    public void camera(JSONObject para, final ResultHandler handler, final WebView webView) throws JSONException {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) UIUtils.getActivityFromView(webView));
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws JSONException {
                        if (granted) {
                            ActivityResultProxy.create((FragmentActivity) webView.getContext())
                                    .target(TakePhotoActivity.class)
                                    .startForResult(999, new ActivityResultCallback() {
                                        @Override
                                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                            if (resultCode == Activity.RESULT_OK) {
                                                // The photo's path comes back as the string extra
                                                // "data" and goes to the single-path overload, so
                                                // the reply holds one image rather than a list.
                                                String file = data.getStringExtra("data");
                                                compressImg(webView.getContext(), file, handler);
                                            }
                                        }
                                    });
                        } else {
                            Toast.makeText(webView.getContext(), "请在设置中打开拍照权限和读写权限", Toast.LENGTH_LONG).show();

                        }
                    }
                });
    }


    /**
     * List variant: Luban's get() compresses synchronously, so it runs inside map on the io
     * scheduler. Errors reach the Throwable consumer, which only prints them, and the page gets no
     * reply.
     */
    @SuppressLint("CheckResult")
    private void compressImg(Context context, List<String> paths, final ResultHandler handler) {
        // compress on a background scheduler, then deliver Base64 images on the main thread
        Observable.just(paths).observeOn(Schedulers.io()).map(new Function<List<String>, List<File>>() {
            @Override
            public List<File> apply(List<String> list) throws Exception {
                // Compressed output files are written to the app cache directory.
                return Luban.with(context)
                        .setTargetDir(context.getCacheDir().getPath())
                        .load(paths)
                        .get();
            }
        }).observeOn(AndroidScheduler.mainThread()).subscribe(new Consumer<List<File>>() {
            @Override
            public void accept(List<File> files) {
                ImageBean imageBean = new ImageBean();

                List<ImageBean.Image> images = new ArrayList<>();
                // If the result is empty, the loop is skipped and an ImageBean with an empty image
                // list is still sent through callSuccess.
                if(files.size() > 0) {
                    for (File file : files) {
                        ImageBean.Image image = new ImageBean.Image(FileUtil.file2Base64(file));
                        images.add(image);
                    }
                }

                imageBean.setImages(images);
                try {
                    // callSuccess takes a JSONObject, so Gson turns the bean into JSON text and
                    // that text is parsed back. If parsing fails, the error is only printed and
                    // the handler is not called.
                    handler.callSuccess(new JSONObject(new Gson().toJson(imageBean)));
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }



    /**
     * Single-path variant: it runs Luban asynchronously with launch() and a listener instead of an
     * Observable. ignoreBy(100) leaves files under 100 KB uncompressed, a limit the list variant
     * does not set.
     */
    @SuppressLint("CheckResult")
    private void compressImg(Context context, String path, final ResultHandler handler) {
        Luban.with(context)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(context.getCacheDir().getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The reply is an object with one "image" entry. If put fails, the empty
                        // object is still sent.
                        JSONObject json = new JSONObject();
                        try {
                            json.put("image", FileUtil.file2Base64(file));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        handler.callSuccess(json);
                    }

                    // Compression errors are dropped here, so the page gets no reply.
                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }
}
