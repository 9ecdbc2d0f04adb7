/*
 * Collects two cropped photos for a certification complaint and submits them with the complaint
 * id. A tap on either photo area asks for camera and storage permission. startCamera then launches
 * the camera, which writes to a fixed external-storage file. onActivityResult reloads that file,
 * inserts it into the media store and passes the content URI to a crop activity, whose output is
 * written back to the same file. A cropped image 358 pixels wide and at least 441 high is
 * JPEG-encoded, shrunk if over 51200 bytes, Base64-encoded and stored in a field that the submit
 * button sends.
 */
package cn.com.solvovex.mhsc.models_weihai.certification.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.SuccessCallback;
import cn.com.solvovex.mhsc.models.identify.request.AddressRequest;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.log.Logger;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ComplaintActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    @BindView(R.id.btn_identify)
    Button btnComplain;

    @BindView(R.id.layout_take_all_photo)
    LinearLayout layout_take_all_photo;
    @BindView(R.id.layout_take_person_photo)
    LinearLayout layout_take_person_photo;
    @BindView(R.id.img_person_photo)
    ImageView ivTakePhoto;
    @BindView(R.id.img_all_photo)
    ImageView ivIdentityPhoto;


    /**
     * Base64 of the accepted person photo, set only by setPersonPhotoData and sent as is on
     * submit, so it is null until a person photo passes the size check.
     */
    private String personPhotoBase64;
    /**
     * Base64 of the accepted all photo, set only by setAllPhotoData; null until an all photo
     * passes the size check.
     */
    private String allPhotoBase64;
    /**
     * Read from the "id" extra in onCreate; null if the launching intent has no such extra.
     */
    private String complaintId;
    /**
     * Created in onCreate after the views are bound; the submit handler relies on it having been
     * set.
     */
    private AddressRequest complaintService;


    /**
     * Shared by the person-photo camera capture, the crop output and the 1002 decode, so they all
     * read and write one file; the 1001 branch reopens the same "/take" path by spelling it out
     * again.
     */
    private File takePhotoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
            "/take");
    /**
     * The all-photo counterpart on "/front", used by the 1004 capture, cropAllPhoto and the 1005
     * decode.
     */
    private File frontPhotoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
            "/front");

    /**
     * Must run after ButterKnife.bind, since every view used here is a bound field. The two photo
     * areas route to onClick, while the back arrow and submit button get their listeners from the
     * generated binding.
     */
    private void initViews() {
        labelToolbarCenter.setText("认证申诉");
        ivBack.setVisibility(View.VISIBLE);

        layout_take_all_photo.setOnClickListener(this);
        layout_take_person_photo.setOnClickListener(this);

    }


    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.btn_identify)
    public void onBtnComplainClick() {


        // Sends whichever Base64 strings are stored at the moment of the tap; onError takes no
        // action.
        complaintService.submitComplaint(complaintId, personPhotoBase64, allPhotoBase64, new SuccessCallback() {
            @Override
            public void onSuccess(Object object) {

                DataObject dataObject = (DataObject) object;

                try {
                    // Only errflag "0" counts as success, which shows a toast and closes the
                    // screen. Any other value leaves the screen open with no message, and an
                    // AppException from the lookup is only printed.
                    if (dataObject.getString("errflag").equals("0")) {

                        ToastUtils2.showShortToast("申诉成功!");
                        finish();

                    }
                } catch (AppException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Object object) {

            }
        });


    }

    @Override
    public void onClick(View v) {

        // The two cases differ only in the code passed to startCamera: 21 for the all photo, 20
        // for the person photo.
        switch (v.getId()) {

            case R.id.layout_take_all_photo:


                // RxPermissions emits a single true only when both permissions are granted, so a
                // partial grant also takes the toast branch.
                new RxPermissions(context).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {

                            startCamera(21);

                        } else {

                            ToastUtils2.showShortToast("请在设置中开启权限");

                        }
                    }
                });


                break;

            case R.id.layout_take_person_photo:

                new RxPermissions(context).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {

                            startCamera(20);

                        } else {

                            ToastUtils2.showShortToast("请在设置中开启权限");

                        }
                    }
                });


                break;

        }

    }

    /**
     * Order matters: the layout must be set before ButterKnife.bind looks up views, and binding
     * must come before initViews, which touches the bound fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        complaintId = intent.getStringExtra("id");

        initViews();
        complaintService = new AddressRequest(this);

    }

    /**
     * 裁减人像照片
     *
     * @param uri uri
     */
    private void cropPersonPhoto(Uri uri) {
        // Asks for a 358×441 JPEG written to a file instead of returned as data, so
        // onActivityResult reads the result from takePhotoFile; 358 is also the exact width the
        // 1002 branch accepts.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 24);
        intent.putExtra("aspectY", 29);
        intent.putExtra("outputX", 358);
        intent.putExtra("outputY", 441);
        intent.putExtra("outputFormat", "JPEG");// 输出
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(takePhotoFile));
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);// 人脸识别
        startActivityForResult(intent, 1002);
    }

    /**
     * 裁减正面照
     *
     * @param uri uri
     */
    private void cropAllPhoto(Uri uri) {
        // Matches cropPersonPhoto except that the output goes to frontPhotoFile and the result
        // returns under request code 1005.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 24);
        intent.putExtra("aspectY", 29);
        intent.putExtra("outputX", 358);
        intent.putExtra("outputY", 441);
        intent.putExtra("outputFormat", "JPEG");// 输出
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(frontPhotoFile));
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 1005);
    }


    /**
     * bitmap转byte
     *
     * @param bitmap bitmap
     * @return byte[]
     */
    private byte[] bitmapToBytes(Bitmap bitmap) {
        // Encodes at JPEG quality 100 and returns the encoded bytes. Any failure, including a null
        // bitmap, is logged and yields an empty array instead of an exception.
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] bytes = baos.toByteArray();
            Logger.verbose(TAG, "memory size of bitmap is : " + bytes.length);
            baos.close();
            return bytes;
        } catch (Exception e) {
            Logger.debug(TAG, "Bit --> bytes " + e.toString());
            return new byte[]{};
        }
    }

    /**
     * 检查转换的byte的大小
     *
     * @param bitmap bitmap
     * @return int
     */
    private int checkBitmapSize(Bitmap bitmap) {
        // Classifies the size of the quality-100 JPEG. It returns 0 when the length is strictly
        // between 15360 and 51200 bytes and 1 when it is above 51200. Every other length gives -1,
        // including lengths up to 15360 and exactly 51200. Example: 60000 bytes gives 1, so the
        // caller compresses.
        int lens = bitmapToBytes(bitmap).length;
        Logger.verbose(TAG, "bitmapToArray memory size : " + lens);
        if (lens < 51200 && lens > 15360) {
            return 0;
        } else if (lens > 51200) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Uses the same thresholds as checkBitmapSize on bytes already written to a stream;
     * compressBitmap only tests whether the result is positive.
     */
    private int checkStreamSize(ByteArrayOutputStream byteArrayOutputStream) {
        int lens = byteArrayOutputStream.toByteArray().length;
        Logger.verbose(TAG, "bitmapToArray memory size : " + lens);
        if (lens < 51200 && lens > 15360) {
            return 0;
        } else if (lens > 51200) {
            return 1;
        } else {
            return -1;
        }
    }


    /**
     * 将图片转成Base64字符串
     *
     * @param bytes bytes类型图片
     * @return 返回图片的64进制
     */
    private String encodeBase64(final byte[] bytes) {
        // Base64.DEFAULT wraps the output with line breaks, and the string is sent in that form.
        // On failure the photo is stored as an empty string and a toast is shown.
        String asB64String;

        try {
            asB64String = Base64.encodeToString(bytes, Base64.DEFAULT);

        } catch (Exception e) {
            asB64String = "";
            Logger.debug(TAG, "Base64 encoding fail! " + e.getMessage());
            ToastUtils2.forActivity(ComplaintActivity.this).showShort("照片转换失败！");
        }
        return asB64String;
    }

    /**
     * 20 selects the person photo and request code 1001; 21 selects the all photo and request code
     * 1004; any other value does nothing. The file is recreated at the same path as the field's
     * initial value.
     */
    private void startCamera(int i) {


        if (i == 20) {

            takePhotoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/take");
            // 创建File对象，用于存储拍照后的图片
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(DialogUtils.getAppContext(), getPackageName() + ".fileprovider", takePhotoFile);
            } else {
                imageUri = Uri.fromFile(takePhotoFile);
            }
            Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(captureIntent, 1001); // 启动照相


        } else if (i == 21) {


            // Mirrors the branch above, using frontPhotoFile and request code 1004.
            frontPhotoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/front");
            // 创建File对象，用于存储拍照后的图片
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(DialogUtils.getAppContext(), getPackageName() + ".fileprovider", frontPhotoFile);
            } else {
                imageUri = Uri.fromFile(frontPhotoFile);
            }
            Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(captureIntent, 1004); // 启动照相

        }


    }


    /**
     * Both setters replace the stored string even when encoding yields "", and both log the full
     * Base64 text at verbose level.
     */
    private void setAllPhotoData(byte[] bytes) {
        this.allPhotoBase64 = encodeBase64(bytes);
        Logger.verbose(TAG, "converted String of img is : " + allPhotoBase64);
    }

    private void setPersonPhotoData(byte[] bytes) {
        this.personPhotoBase64 = encodeBase64(bytes);
        Logger.verbose(TAG, "converted String of img is : " + personPhotoBase64);
    }


    /*
    启动摄像头后获得回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String message = "onActivityResult: requestCode:" + requestCode + " resultCode:" + resultCode + " data:" + data;

        // Codes come in pairs for each photo. 1001 and 1004 are camera results, 1002 and 1005 are
        // crop results, and 1000 and 1003 crop a URI carried in the result data. Results other
        // than RESULT_OK are dropped in every branch.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    cropPersonPhoto(uri);
                }
            }


        } else if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The crop wrote to takePhotoFile, so the bitmap is read from that file; data
                    // is only checked for null, not used.
                    Uri uri = Uri.fromFile(takePhotoFile);
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),
                                uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (null == bitmap) {
                        return;
                    }
                    // The preview is updated before the size check, so a rejected image is still
                    // shown while personPhotoBase64 keeps its previous value.
                    ivTakePhoto.setImageBitmap(bitmap);

                    if (bitmap != null) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // Only a width of exactly 358 passes: a 358×441 crop is accepted, while
                        // 357×441 or 358×440 get the resolution toast.
                        if (358 == width && height >= 441) {


                            // An image over 51200 bytes at quality 100 goes through
                            // compressBitmap; a result of 0 or -1 stores the quality-100 bytes
                            // unchanged.
                            if (checkBitmapSize(bitmap) > 0) {
                                setPersonPhotoData(compressBitmap(bitmap));
                            } else {
                                setPersonPhotoData(bitmapToBytes(bitmap));
                            }

                        } else {
                            ToastUtils2.forActivity(this).showShort("选择的图片分辨率不正确！\n当前选择的图片分辨率为：\n宽：" + width + " 高：" + height + "要求为：宽：358 高：441");
                        }

                    }
                }
            }

        } else if (requestCode == 1001) {
            // The capture is re-read from /take and inserted into the media
            // store, so the crop activity receives a content URI.
            if (resultCode == RESULT_OK) {
                // The camera wrote to the "/take" path through the URI built in startCamera, so
                // the capture is read back from that path; a missing file drops the result.
                FileInputStream is = null;
                try {
                    is = new FileInputStream(Environment.getExternalStorageDirectory().getAbsolutePath() +
                            "/take");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                // Decodes the full-size capture into memory; the stream is closed right after
                // because the bitmap no longer needs it.
                Bitmap bt = BitmapFactory.decodeStream(is);
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                cropPersonPhoto(Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bt, null, null)));
            }


        } else if (requestCode == 1003) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    cropAllPhoto(uri);
                }
            }


        } else if (requestCode == 1005) {
            // Follows the 1002 flow for frontPhotoFile, ending in allPhotoBase64 and the
            // ivIdentityPhoto preview.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri uri = Uri.fromFile(frontPhotoFile);
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),
                                uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (null == bitmap) {
                        return;
                    }
                    ivIdentityPhoto.setImageBitmap(bitmap);

                    if (bitmap != null) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        if (358 == width && height >= 441) {


                            if (checkBitmapSize(bitmap) > 0) {
                                setAllPhotoData(compressBitmap(bitmap));
                            } else {
                                setAllPhotoData(bitmapToBytes(bitmap));
                            }

                        } else {
                            ToastUtils2.forActivity(this).showShort("选择的图片分辨率不正确！\n当前选择的图片分辨率为：\n宽：" + width + " 高：" + height + "要求为：宽：358 高：441");
                        }

                    }
                }
            }

        } else if (requestCode == 1004) {
            if (resultCode == RESULT_OK) {
                // Follows the 1001 flow, reading the "/front" capture and sending its media store
                // URI to cropAllPhoto.
                FileInputStream is = null;
                try {
                    is = new FileInputStream(Environment.getExternalStorageDirectory().getAbsolutePath() +
                            "/front");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                Bitmap bt = BitmapFactory.decodeStream(is);
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                cropAllPhoto(Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bt, null, null)));

            }


        }

    }


    /**
     * 压缩图片
     *
     * @param image bitmap
     * @return byte[]
     */
    public byte[] compressBitmap(Bitmap image) {
        // Starts with Integer.MAX_VALUE so the shrink check never stops the first pass.
        return compressBitmap(image, Integer.MAX_VALUE);
    }

    private byte[] compressBitmap(Bitmap image, int lastLen) {
        // Encodes at quality 80. While the result exceeds 51200 bytes and is still shrinking, it
        // decodes that JPEG and encodes it again at 80, so each pass loses more detail. Example:
        // 70 KiB → 80 → recheck, repeated until the result is at most 51200 or stops shrinking.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        int ret = checkStreamSize(baos);
        // Recursion ends when the size check reports 0 or -1, or when a pass fails to shrink below
        // the previous pass's length; this bounds the number of passes.
        if (ret > 0 && baos.size() < lastLen) {
            byte[] bytes = baos.toByteArray();
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // This pass's length becomes lastLen for the next comparison.
            return compressBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), bytes.length);
        } else {
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // ByteArrayOutputStream.close has no effect, so the bytes are still readable after it.
            byte[] array = baos.toByteArray();
            Logger.verbose(TAG, "memory size of compressed bitmap is : " + array.length);
            return array;
        }
    }


}
