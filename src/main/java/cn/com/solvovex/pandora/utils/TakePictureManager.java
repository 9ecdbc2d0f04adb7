package cn.com.solvovex.pandora.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * 调用相机拍照，照片存到应用的缓存目录，结果通过回调返回
 */
public class TakePictureManager {
    private static final int REQUEST_CAMERA = 1001;
    private final Activity activity;
    private File imgFile;
    private Uri imgUri;
    private takePictureCallBackListener listener;

    public interface takePictureCallBackListener {
        void successful(boolean isCrop, File imgFile, Uri imgUri);

        void failed(int errorCode, List<String> deniedPermissions);
    }

    public TakePictureManager(Activity activity) {
        this.activity = activity;
    }

    public void setTakePictureCallBackListener(takePictureCallBackListener listener) {
        this.listener = listener;
    }

    public void startTakeWayByCarema() {
        imgFile = new File(activity.getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        imgUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", imgFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 由宿主界面的 onActivityResult 转交相机的结果
     */
    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA || listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && imgFile.exists()) {
            listener.successful(false, imgFile, imgUri);
        } else {
            listener.failed(resultCode, Collections.<String>emptyList());
        }
    }
}
