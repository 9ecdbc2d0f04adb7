/*
 * Lets the user pick one image from the gallery, checks it, and uploads it as a Base64 string.
 * Tapping the choose text asks for storage permission and starts a pick intent with request code
 * 1000. onActivityResult passes the returned Uri to handleImageResult, which resolves a file path,
 * requires exactly 358x441 pixels and a file under 50 KiB, shows a preview and encodes the file's
 * bytes. Only a completed encode enables the upload button, and uploadPhoto then sends the stored
 * base64Image through CardProgressLoader and reports the result as a toast.
 */
package cn.com.solvovex.mhsc.models_yantai.make_card_progress.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.m.cardprogress.loader.CardProgressLoader;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

import com.solvovex.framework.util.FileIOTool;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class UploadPhotoFragment extends AbstractFragment implements View.OnClickListener {
    private static final String TAG = "Debug_" + UploadPhotoFragment.class.getSimpleName();

    @BindView(R.id.iv_photo)
    ImageView photoIv;

    @BindView(R.id.btn_upload)
    Button uploadBtn;

    @BindView(R.id.tv_choose_photo)
    TextView choosePhotoTv;

    /**
     * Set by onImageEncoded and read by uploadPhoto; it is null until the first encode, and a
     * later rejected pick does not clear it.
     */
    private String base64Image;

    /**
     * 将图片转为字节数组
     * @param bitmap 将要转换的图片
     * @return 字节数组
     */
    private byte[] bitmapToBytes(Bitmap bitmap) {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] byteArray = stream.toByteArray();
            Logger2.verbose(TAG, "memory size of bitmap is : " + byteArray.length);
            stream.close();
            return byteArray;
        } catch (Exception e) {
            Logger2.debug(TAG, "Bit --> bytes " + e.toString());
            return new byte[0];
        }
    }

    /**
     * 字节数组转Base64
     * @param imageData 字节数组
     * @return Base64
     */
    private String encodeBase64(byte[] imageData) {
        try {
            // Base64.DEFAULT wraps lines at 76 characters and ends with a newline, so the stored
            // string spans several lines. On any exception the user sees a toast and an empty
            // string is returned.
            return Base64.encodeToString(imageData, Base64.DEFAULT);
        } catch (Exception e) {
            Logger2.debug(TAG, "Base64 encoding fail! " + e.getMessage());
            ToastUtils2.forActivity(activity).showShort("照片转换失败！");
            return "";
        }
    }

    /**
     * 根据图片Uri获取存储绝对路径
     */
    public static String getPathFromUri(Context context, Uri uri) {
        // Returns null for a null uri, an unknown scheme, or a content query that gives no cursor,
        // no first row or no DATA column; handleImageResult treats null as an unreadable photo.
        String uriString = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            // A Uri with no scheme, or with the file scheme, already holds a path, so its path
            // part is returned as is.
            if (scheme == null) {
                uriString = uri.getPath();
            } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                uriString = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (index > -1) {
                            uriString = cursor.getString(index);
                        }
                    }
                    // The cursor is closed whether or not a row was found.
                    cursor.close();
                }
            }
        }
        return uriString;
    }

    /**
     * 检查照片大小是否小于50Kb
     * @return 0为合格，-1为不合格
     */
    private int checkImageSize(File image) {
        // Measures the file's length on disk, not a decoded bitmap. The limit is strict: a file of
        // 51200 bytes returns -1 and one of 51199 bytes returns 0. A missing file reports length 0
        // and so passes.
        long memorySize = image.length();
        Logger2.verbose(TAG, "bitmapToArray memory size : " + memorySize);
        if (memorySize < 50 * 1024) {
            return 0;
        }
        return -1;
    }

    /**
     * 开启本地图库选择图片
     */
    private void openImagePicker() {
        //动态检查相册权限
        new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // A denial only shows a toast. When access is granted, the pick result comes
                    // back to onActivityResult under request code 1000, which must match the check
                    // there.
                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, 1000);
                    }else{
                        ToastUtils2.showShortToast("请在设置中开启读写权限,否则无法使用此功能");
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        uploadBtn.setOnClickListener(this);
        choosePhotoTv.setOnClickListener(this);
        // The button stays disabled until onImageEncoded runs, so uploadPhoto cannot be triggered
        // while base64Image is still null.
        uploadBtn.setEnabled(false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_make_card_photo;
    }

    /**
     * Takes an Object because it receives Intent.getData(). The value must be a Uri or null, and
     * any other type fails the cast. A null value yields a null path, so the user sees the
     * unreadable-photo message.
     */
    public void handleImageResult(Object data) {
        Uri uri = (Uri) data;
        String path = getPathFromUri(activity, uri);
        if (path == null) {
            showMessage("无法读取所选照片！");
            return;
        }
        File file = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated, so the returned bitmap is null here. If the file cannot be decoded, both
        // sizes come back as -1 and fail the check below.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int width = options.outWidth;
        int height = options.outHeight;
        Logger2.verbose(TAG, "image width:" + width + " height:" + height);

        //check image resolution
        if (width == 358 && height == 441) {
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            // The size is taken from the file on disk, and the file's own bytes are what is sent.
            int bitmapMem = checkImageSize(file);
            if(bitmapMem == 0){
                Logger2.verbose(TAG, "image memory size ok");
                // The preview is set before the file is read, so if the read below throws, the new
                // preview stays on screen while base64Image keeps its earlier value.
                photoIv.setImageBitmap(bitmap);
                byte[] imgArray;
                try {
                    imgArray = FileIOTool.getBytesFromFile(file);
                } catch (IOException e) {
                    showMessage("无法读取所选照片！");
                    return;
                }
                onImageEncoded(imgArray);
            } else{
                showMessage("您选择的照片大于50kb不符合上传要求！");
            }
        } else {
            showMessage("选择的图片分辨率不正确！\n当前选择的图片分辨率为：\n宽：" + width + " 高：" + height + "\n要求为：宽：358 高：441");
        }
    }

    /**
     * 字节数组转为Base64后的操作
     * @param imgArray 字节数组
     */
    private void onImageEncoded(byte[] imgArray) {
        base64Image = encodeBase64(imgArray);
        Logger2.verbose(TAG, "converted String of img is : " + base64Image);
        // The button is enabled after every call, including one where encodeBase64 returned its
        // empty fallback.
        uploadBtn.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger2.verbose(TAG, "onActivityResult: requestCode:"+requestCode +" resultCode:" +resultCode +" data:"+data);
        // Only the picker's request code with RESULT_OK is handled; a cancelled pick or a null
        // Intent does nothing.
        if(requestCode == 1000 && resultCode == Activity.RESULT_OK){
            if(data!=null){
                handleImageResult(data.getData());
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; in this class, initView registers this listener only on the
        // upload button and the choose text.
        switch (v.getId()){
            case R.id.btn_upload:
                uploadPhoto();
                break;
            case R.id.tv_choose_photo:
                openImagePicker();
                break;
            default:
        }
    }



    private void uploadPhoto() {
        // Sends whatever base64Image holds when tapped. The listener turns a thrown exception into
        // a network error toast, turns an error into a failure toast that includes its first
        // string, and turns success into a success toast; a cancel shows nothing.
        CardProgressLoader.uploadPhoto(activity, base64Image, new ResponseDealer.DealResponseListener() {
            @Override
            public void onException(@Nullable Exception e, String s, @Nullable String s1) {
                showMessage("网络错误！");
            }

            @Override
            public void onError(String s, String s1) {
                showMessage("上传失败！" + s);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess(String s) {
                showMessage("上传成功！");
            }
        });
    }

    /**
     * Null messages are ignored. All feedback in this class goes through here except the
     * permission-denial toast and the encode-failure toast.
     */
    public void showMessage(String msg){
        if(msg!=null){
            ToastUtils2.forActivity(activity).showShort(msg);
        }
    }
}
