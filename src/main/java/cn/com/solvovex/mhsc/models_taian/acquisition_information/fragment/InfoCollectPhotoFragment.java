/*
 * Lets the user supply one ID-style photo, from the gallery or the camera, and turns it into a
 * Base64 JPEG string for upload. Tapping the image opens a choice dialog that asks for permissions
 * and starts the gallery (request 1000) or the camera (request 1001). Both routes end in the
 * system crop screen (request 1002), whose result must be 358 pixels wide and at least 441 tall.
 * Accepted photos over the size limit are recompressed, encoded and kept in photoString, which the
 * finish button sends through the presenter. The presenter reports back through the
 * SaveResultListener methods and onStart and onRetry.
 */
package cn.com.solvovex.mhsc.models_taian.acquisition_information.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.acquisition.flow.PhotoPresenter;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;

import com.solvovex.framework.util.DataObject;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import static android.app.Activity.RESULT_OK;

public class InfoCollectPhotoFragment extends InfoCollectBaseFragment implements View.OnClickListener, SaveResultListener {

    public static String logTag = "Debug_" + InfoCollectPhotoFragment.class.getSimpleName();
    @BindView(R.id.txt_back)
    TextView txt_back;
    @BindView(R.id.txt_cancel)
    TextView txt_cancel;
    @BindView(R.id.img_photo)
    ImageView img_photo;
    @BindView(R.id.btn_finish)
    Button btn_finish;
    /**
     * Starts empty and is replaced only by setPhotoData or onRetry, so a crop that fails the size
     * check keeps the earlier value.
     */
    String photoString = "";
    /**
     * Shared file path: it is the crop output and the camera output, and the camera branch reads
     * it back by the same path.
     */
    private File photoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/photo");
    /**
     * Created in onViewCreated, so it is null until the view exists, and submitPhoto depends on
     * it.
     */
    private PhotoPresenter presenter4;

    /**
     * 将Bitmap形式的图片转换为二进制流形式
     */
    private byte[] toJpegBytes(Bitmap img) {
        // Encodes at quality 100, and checkBitmapSize and the no-compression path in
        // onActivityResult both rely on that.
        ByteArrayOutputStream baos = null;
        byte[] bitmapBytes = {};
        try {
            baos = new ByteArrayOutputStream();
            img.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            bitmapBytes = baos.toByteArray();
            Logger2.verbose(logTag, "memory size of bitmap is : " + bitmapBytes.length);
            baos.close();
        } catch (Exception e) {
            Logger2.debug(logTag, "Bit --> bytes " + e.toString());
            // Any failure gives an empty array rather than null, so callers can always read
            // length.
            bitmapBytes = new byte[0];
        }
        return bitmapBytes;
    }

    /**
     * Base64 数据转码
     */
    private String encodeBase64(byte[] raw) {
        String base = "";
        try {
            // DEFAULT flag inserts a line break every 76 output characters, so the string sent is
            // line-wrapped. On failure the method returns an empty string and shows a toast.
            base = Base64.encodeToString(raw, Base64.DEFAULT);
        } catch (Exception e) {
            Logger2.debug(logTag, "Base64 encoding fail! " + e.getMessage());
            ToastUtils2.forActivity(activity).showShort("照片转换失败！");
        }
        return base;
    }

    /**
     * 剪裁图片
     */
    private void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 24);
        intent.putExtra("aspectY", 29);
        // 358 by 441 is the exact size that onActivityResult checks for, so changing these needs
        // the width and height test changed as well.
        intent.putExtra("outputX", 358);
        intent.putExtra("outputY", 441);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        // Asks the crop app to return the bitmap in the "data" extra, which the 1002 branch reads
        // first before it falls back to photoFile.
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 1002);
    }

    /**
     * Must run after ButterKnife.bind, because the bound view fields are null before it.
     */
    private void initListeners() {
        txt_back.setVisibility(View.VISIBLE);
        txt_back.setOnClickListener(this);
        txt_cancel.setOnClickListener(this);
        btn_finish.setOnClickListener(this);

        img_photo.setOnClickListener(this);
    }

    /**
     * 检查bitmap转为JPEG后的大小
     */
    private int checkBitmapSize(Bitmap bitmap) {
        // Returns 0 for sizes above 15360 and below 51200, 1 above 51200, and -1 otherwise. For
        // example, 40000 bytes gives 0, 60000 gives 1, and both 10000 and exactly 51200 give -1.
        int bitmapMemory = toJpegBytes(bitmap).length;
        Logger2.verbose(logTag, "bitmapToArray memory size : " + bitmapMemory);
        if (bitmapMemory < 1024 * 50 && bitmapMemory > 1024 * 15) return 0;//[0]bitmapMemory 刚好，不用处理
        else if (bitmapMemory > 1024 * 50) return 1;//[1]bitmapMemory太大，需要压缩
        return -1;//[-1]其余情况
    }

    /**
     * check压缩后的bitmap大小
     */
    private int checkStreamSize(ByteArrayOutputStream bos) {
        // Same thresholds as checkBitmapSize, but measured on bytes already compressed at a lower
        // quality.
        byte[] bitmapBytes = bos.toByteArray();
        int bitmapMemory = bitmapBytes.length;
        Logger2.verbose(logTag, "bitmapToArray memory size : " + bitmapMemory);
        if (bitmapMemory < 1024 * 50 && bitmapMemory > 1024 * 15)
            return 0;//[0]bitmapMemory 刚好，不用处理
        else if (bitmapMemory > 1024 * 50)
            return 1;//[1]bitmapMemory太大，超出限定范围
        else
            return -1;//[-1]其余情况
    }

    /**
     * 普通质量的压缩，压缩到50kb
     *
     * @return byte[]
     */
    public byte[] compressToLimit(Bitmap bitmap) {
        // Public entry point that starts the recursion at quality 80.
        return compressToLimit(bitmap, 80);
    }

    private byte[] compressToLimit(Bitmap bitmap, int quality) {
        // Each pass encodes at the given quality, starting at 80 and lowering it by 10, then
        // decodes and re-encodes, so the losses add up. It returns once checkStreamSize is not 1,
        // which means at most 51200 bytes, or once quality reaches 0.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//质量压缩
        if (checkStreamSize(baos) > 0 && quality > 0) {
            byte[] arr = baos.toByteArray();
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Math.max keeps quality at zero or above, so the passes run at 80, 70 and so on down
            // to 0, which is at most nine encodes. A pass at 0 fails the quality test and returns.
            return compressToLimit(BitmapFactory.decodeByteArray(arr, 0, arr.length), Math.max(quality - 10, 0));
        } else {
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reading after close still works, because closing a ByteArrayOutputStream has no
            // effect on its buffer.
            byte[] ret = baos.toByteArray();
            Logger2.verbose(logTag, "memory size of compressed bitmap is : " + ret.length);
            return ret;
        }
    }

    /**
     * 调用对话框，让用户选择从本地图库获取图片还是调用相机现场拍摄
     */
    private void showPickDialog() {
        // Positive button opens the gallery and negative button opens the camera. Each one
        // requests its permissions first and starts its activity only when they are granted.
        DialogUtil.showDialog(activity, "请选择", "请选择上传方式", "相册", "拍照"
                , new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) getContext());

                        // Gallery route asks only for storage. The camera route asks for storage
                        // and camera together, and RxPermissions emits true only when every
                        // requested permission is granted.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {

                                        if (granted) {
                                            Intent intent = new Intent(Intent.ACTION_PICK);
                                            // 如果要限制上传到服务器的图片类型时可以直接写如：image/jpeg 、 image/png等
                                            intent.setType("image/*");//选择图片
                                            photoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/photo");
                                            startActivityForResult(intent, 1000);
                                        } else {
                                            ToastUtils2.showShortToast("请在设置中开启读写权限,否则无法使用此功能");
                                        }
                                    }
                                });

                    }
                }
                , new DialogUtil.OnNegativeClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) getContext());

                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {

                                        if (granted) {
                                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            photoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/photo");
                                            // Camera writes the full-size image to photoFile, and
                                            // the 1001 branch opens that same path.
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                                            startActivityForResult(intent, 1001);
                                        } else {
                                            ToastUtils2.showShortToast("请在设置中开启读写权限,否则无法使用此功能");
                                        }
                                    }
                                });
                    }
                }
        );
    }

    private void setPhotoData(byte[] bitmapBytes) {
        photoString = encodeBase64(bitmapBytes);
        Logger2.verbose(logTag, "converted String of img is : " + photoString);
    }

    /**
     * Sends whatever photoString holds at that moment, so it must be called after onViewCreated
     * has created presenter4.
     */
    private void submitPhoto() {
        presenter4.submitPhotos(photoString);
    }

    @Override
    public void onSaveFailed(Object o) {
        // Null results are ignored; anything else is logged and shown as a toast prefixed with
        // ":".
        if (o != null) {
            Logger2.debug(logTag, ":" + o);
            String s = "onSaveInfoFail: ->" + o;
            ToastUtils2.forActivity(activity).showShort(":" + o);
        }
    }

    @Override
    public void onSaveSucceeded(Object o) {
        goNext();
    }

    /**
     * Same display as onSaveFailed: a non-null object is logged and shown as a toast.
     */
    @Override
    public void onStart(Object o) {
        if (o != null) {
            Logger2.debug(logTag, ":" + o);
            ToastUtils2.forActivity(activity).showShort(":" + o);
        }
    }

    @Override
    public void onRetry(Object o) {

        // The cast sits outside the try, so o must be a DataObject. Only errors from reading
        // "photostr", decoding or displaying are caught and logged.
        DataObject dataObject = (DataObject) o;
        try {
            photoString = dataObject.getString("photostr");
            Logger2.verbose(logTag, "photoString is " + photoString);
            // Restores both the stored string and the preview, so finish can resubmit without
            // picking again.
            byte[] bitmapArray = android.util.Base64.decode(photoString, android.util.Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            img_photo.setImageBitmap(bitmap);
        } catch (Exception e) {
            Logger2.debug(logTag, "get cer_type error : " + e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Routes by request code: 1000 sends the picked Uri to crop, 1001 reads the camera file
        // and crops it, and 1002 validates and encodes the crop.
        super.onActivityResult(requestCode, resultCode, data);

        // 相册
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK && data != null) {
                Uri uri = data.getData();
                cropImage(uri);
            }
        }

        // 裁剪结果
        else if (requestCode == 1002) {
            if (resultCode == RESULT_OK && data != null) {
                // This reads the bitmap that return-data placed in the "data" extra, or else the
                // crop's output file.
                Bundle extras = data.getExtras();
                // Prefers the inline bitmap from the "data" extra and decodes the crop output file
                // only when that extra is absent.
                Bitmap bitmap = extras != null ? (Bitmap) extras.getParcelable("data") : null;
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                }

                //作为头像显示
                img_photo.setImageBitmap(bitmap);

                byte[] bitmapByte = {};

                int bytesLength = toJpegBytes(bitmap).length;
                if (bitmap != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();

                    // Width must be exactly 358 and height 441 or more. For example, 358 by 441
                    // passes, while 360 by 450 shows the resolution toast, even though the preview
                    // above already shows it.
                    if (358 == width && height >= 441) {
                        int checkStatus = checkBitmapSize(bitmap);
                        // Only status 1 (over 51200 bytes) triggers recompression. Status 0 and
                        // -1, including images under 15360 bytes, use the quality-100 bytes.
                        if (checkStatus > 0) {
                            bitmapByte = compressToLimit(bitmap);//不用原图 用压缩图吧
                        } else {
                            bitmapByte = toJpegBytes(bitmap);
                        }
                        setPhotoData(bitmapByte);
                    } else {
                        ToastUtils2.forActivity(activity).showShort("选择的图片分辨率不正确！\n当前选择的图片分辨率为：\n宽：" + width + " 高：" + height + "要求为：宽：358 高：441");
                    }

                }
            }
        }
        //拍照得到图片
        else if (requestCode == 1001) {

            //根据文件地址创建文件
            FileInputStream fis = null;

            if (resultCode == RESULT_OK) {
                try {
                    fis = new FileInputStream(Environment.getExternalStorageDirectory().getAbsolutePath() + "/photo");
                } catch (FileNotFoundException e) {

                    e.printStackTrace();
                    // A missing camera file ends handling quietly, with no toast.
                    return;
                }
                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // An undecodable file stops here. Otherwise the bitmap is inserted into the
                // device's media store to get a content Uri for the crop screen.
                if (bitmap == null) {
                    return;
                }
                //剪裁拍摄的照片
                cropImage(Uri.parse(MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, null, null)));

            }
        }
    }

    @Override
    public void onClick(View v) {

        // Back reloads data through loadData and cancel calls cancel. Finish submits, and tapping
        // the image opens the source dialog.
        switch (v.getId()) {

            case R.id.btn_finish:
                submitPhoto();
                break;

            case R.id.img_photo:
                showPickDialog();
                break;

            case R.id.txt_back:
                loadData();
                break;

            case R.id.txt_cancel:
                cancel();
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_collect_photo, container, false);

        // Binding must come before initListeners, which uses the bound views.
        ButterKnife.bind(this, v);

        initListeners();

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes this fragment as the listener, so save results arrive in onSaveSucceeded and
        // onSaveFailed.
        presenter4 = new PhotoPresenter(this, activity);
    }


}
