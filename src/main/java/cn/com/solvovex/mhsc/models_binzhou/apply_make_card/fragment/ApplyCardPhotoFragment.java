/*
 * Handles the photo step of the card application. The user picks a gallery image, which is
 * checked, recompressed if needed, and Base64-encoded into photoBase64; the finish button sends
 * that string through PhotoPresenter. A picked image must be exactly 358×441 pixels, and its
 * quality-100 JPEG size then decides whether it is used directly, rejected as too small, or
 * recompressed at falling quality. The presenter is given this fragment, whose
 * ApplyCardCallbackListener methods show the submit and query results. A gallery pick flows
 * through a permission request, then startActivityForResult with code 1000, then onActivityResult,
 * then onPhotoPicked.
 */
package cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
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

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.apply.card.presenter.PhotoPresenter;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.LogUtils2;

import com.solvovex.framework.util.DataObject;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * ApplyCardPhotoFragment
 */
public class ApplyCardPhotoFragment extends ApplyCardBaseFragment implements View.OnClickListener, ApplyCardCallbackListener {
    public static String TAG = "Debug_" + ApplyCardPhotoFragment.class.getSimpleName();
    @BindView(R.id.txt_back)
    TextView txt_back;
    @BindView(R.id.txt_cancel)
    TextView txt_cancel;
    @BindView(R.id.img_photo)
    ImageView img_photo;
    @BindView(R.id.btn_finish)
    Button btn_finish;

    /**
     * Created in onViewCreated with this fragment as its callback target; submit sends photoBase64
     * through it.
     */
    private PhotoPresenter presenter3;
    //base64编码后的字符串
    String photoBase64 = "";

    /**
     * 将bitmap转换为字节
     */
    private byte[] bitmapToBytes(Bitmap bmp) {
        // Returns an empty array if encoding throws. checkBitmapSize then classifies that empty
        // array as too small (-1).
        byte[] result = new byte[0];
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Quality 100 produces the byte count that checkBitmapSize measures. It is also what
            // setPhotoData encodes for an image that is already within range.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            result = byteArrayOutputStream.toByteArray();
            LogUtils2.verbose(TAG, "memory size of bitmap is : " + result.length);
            byteArrayOutputStream.close();

        } catch (Exception e) {
            LogUtils2.debug(TAG, "Bit --> bytes " + e.toString());
        }
        return result;
    }

    /**
     * 将字节数组编码为Base64字符串
     */
    private String encodeBase64(byte[] data) {
        // On failure the result stays empty and a toast is shown, so photoBase64 becomes an empty
        // string.
        String result = "";
        try {
            // Base64.DEFAULT wraps the output with line breaks. onQueryPersonInfoSuccess decodes
            // with the same flag.
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            LogUtils2.debug(TAG, "Base64 encoding fail! " + e.getMessage());
            ToastUtils2.forActivity(hostActivity).showShort("照片转换失败！");
        }
        return result;
    }

    /**
     * Turns a picked image Uri into a file path for BitmapFactory.decodeFile. A Uri with no scheme
     * or with the file scheme yields its path. A content Uri is resolved by reading MediaStore's
     * DATA column from the first row. Null input, any other scheme, an empty cursor or a missing
     * column all give null.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_card_photo, container, false);
        ButterKnife.bind(this, view);
        initListeners();
        return view;
    }

    /**
     * Every clickable view routes to onClick below, which dispatches by view id.
     */
    private void initListeners() {
        txt_back.setVisibility(View.VISIBLE);
        txt_back.setOnClickListener(this);
        txt_cancel.setOnClickListener(this);
        btn_finish.setOnClickListener(this);
        img_photo.setOnClickListener(this);
    }

    /**
     * @return 先转化为字节数组，再检查大小：在14KB与40KB之间返回0，大于40KB返回1，否则返回-1
     */
    private int checkBitmapSize(Bitmap bitmap) {
        byte[] bytes = bitmapToBytes(bitmap);
        // 14 KB is 14,336 bytes and 40 KB is 40,960 bytes. For example, 20,000 bytes returns 0,
        // 50,000 returns 1 and 10,000 returns -1.
        int memsize = bytes.length;
        LogUtils2.verbose(TAG, "bitmapToArray memory size : " + memsize);
        //print bytes[] length totally,not through show per,saving logs' size space
        if (memsize < 40 * 1024 && memsize > 14 * 1024) {
            return 0; //ok
        } else if (memsize > 40 * 1024) {
            return 1; //memory size too high,need compress
        } else {
            return -1; //memory size too low
        }
    }

    /**
     * @return 检查字节输出流转换的字节数组大小：在14KB与40KB之间返回0，大于40KB返回1，否则返回-1
     */
    private int checkStreamSize(ByteArrayOutputStream outSteam) {
        // Measures what is already in the stream without encoding again. compressBitmap calls this
        // after each compress.
        byte[] bytes = outSteam.toByteArray();
        int memsize = bytes.length;
        LogUtils2.verbose(TAG, "bitmapToArray memory size : " + memsize);
        //print bytes[] length totally,not through show per,saving logs' size space
        if (memsize < 40 * 1024 && memsize > 14 * 1024) {
            return 0; //ok
        } else if (memsize > 40 * 1024) {
            return 1; //memory size too high,need compress
        } else {
            return -1; //memory size too low
        }
    }

    protected void initPage() {
        // Reports this page to the base fragment as step 2. It is called from onViewCreated.
        super.goToStep(2);
    }

    private void openGallery() {
        // RxPermissions is built on the host activity, which this line casts to FragmentActivity.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) getContext());
        // The Consumer receives one Boolean for the single permission. The gallery picker opens
        // only when it is granted; otherwise a toast asks the user to enable it in settings.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    // onActivityResult matches request code 1000 to route the chosen image to
                    // onPhotoPicked.
                    startActivityForResult(intent, 1000);
                } else {
                    ToastUtils2.showShortToast("请在设置中开启读写权限,否则无法使用此功能");
                }
            }
        });
    }

    private void setPhotoData(byte[] photoData) {
        // photoBase64 is the only value submit sends, so this replaces any photo loaded by
        // onQueryPersonInfoSuccess.
        photoBase64 = encodeBase64(photoData);
        LogUtils2.verbose(TAG, "converted String of img is : " + photoBase64);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter gets this fragment as its callback along with the host activity. submit
        // depends on it being set.
        presenter3 = new PhotoPresenter(this, hostActivity);
        initPage();
    }

    @Override
    public void onSubmitFail(Object message) {
        if (message != null) {
            LogUtils2.debug(TAG, ":" + message);
            ToastUtils2.forActivity(hostActivity).showShort(":" + message);
        }
    }

    @Override
    public void onSubmitSuccess(Object message) {
        // Moves to the next step only when the presenter reports a successful submit.
        goNext();
    }

    @Override
    public void onQueryPersonInfoFail(Object message) {
        if (message != null) {
            LogUtils2.debug(TAG, ":" + message);
            ToastUtils2.forActivity(hostActivity).showShort(":" + message);
        }
    }

    /**
     * Encodes at JPEG quality 80. While the result exceeds 40 KB, it re-encodes the bitmap at a
     * lower quality, down to 0. The returned bytes are the first encoding not above 40 KB, or the
     * quality-0 encoding, and may also be under 14 KB.
     */
    public byte[] compressBitmap(Bitmap bitmap_bf) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 80;
        bitmap_bf.compress(Bitmap.CompressFormat.JPEG, options, baos);

        // Qualities run 80, 70 and so on down to 0, which is at most nine encodings. For example,
        // if 80 gives 55 KB and 70 gives 38 KB, the loop stops at 70 and returns the 38 KB bytes.
        while (checkStreamSize(baos) > 0 && options > 0) {
            // reset empties the stream, so each pass measures only the newest encoding.
            baos.reset();
            options -= 10;
            bitmap_bf.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] bytes = baos.toByteArray();
        LogUtils2.verbose(TAG, "memory size of compressed bitmap is : " + bytes.length);
        return bytes;
    }

    @Override
    public void onQueryPersonInfoSuccess(Object message) {
        // The cast expects a DataObject. Its photostr value, a Base64 image, both fills the
        // preview and becomes photoBase64, so finishing without picking sends the stored photo. A
        // decode failure is only logged, but photoBase64 keeps the string that was read.
        DataObject resDo = (DataObject) message;
        try {
            photoBase64 = resDo.getString("photostr");
            LogUtils2.verbose(TAG, "photoString is " + photoBase64);
            byte[] decode = android.util.Base64.decode(photoBase64, android.util.Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            img_photo.setImageBitmap(bitmap);
        } catch (Exception e) {
            LogUtils2.debug(TAG, "get cer_type error : " + e.getMessage());
        }
    }

    /**
     * 选择图片失败时记录并提示
     */
    public void onPickFailed(Object message) {
        LogUtils2.debug(TAG, "选择图片失败！错误信息:\n" + message);
        if (message != null) {
            ToastUtils2.forActivity(hostActivity).showShort("选择图片失败！错误信息:\n" + message);
        }
    }

    /**
     * Receives the Uri from onActivityResult. If the file cannot be read, decodeFile sets outWidth
     * and outHeight to -1, so the size check below fails with a toast.
     */
    public void onPhotoPicked(Object imageUrl_prev) {
        Uri uri = (Uri) imageUrl_prev;
        //get image resolution
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding only the bounds reads the width and height without loading any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(getRealPathFromUri(hostActivity, uri), options);
        int mWidth = options.outWidth;
        int mHeight = options.outHeight;
        LogUtils2.verbose(TAG, "image width:" + mWidth + " height:" + mHeight);
        // With int sizes, a difference below 1 means exactly 358 by 441. For example, a 360×441
        // image fails and gets a toast showing its actual size and the required size.
        if ((Math.abs(mWidth - 358) < 1) && (Math.abs(mHeight - 441) < 1)) {
            //manage img and mem
            Bitmap bitmap = BitmapFactory.decodeFile(getRealPathFromUri(hostActivity, uri));
            // Example for a 358×441 image: a quality-100 size of 30,000 bytes is shown and encoded
            // as is, 12,000 bytes is rejected, and 60,000 bytes goes through compressBitmap.
            if (checkBitmapSize(bitmap) == 0) {
                LogUtils2.verbose(TAG, "image memory size ok");
                img_photo.setImageBitmap(bitmap);
                // The stored bytes are a new quality-100 encoding of the decoded bitmap, not the
                // file's own bytes.
                setPhotoData(bitmapToBytes(bitmap));
            } else if (checkBitmapSize(bitmap) < 0) {
                LogUtils2.verbose(TAG, "image memory size too low");
                onPickFailed("您选择的照片大小低于14KB，质量过低！");
            } else {
                LogUtils2.verbose(TAG, "image memory size too high,need compress");
                byte[] bitmap_cp = compressBitmap(bitmap);
                LogUtils2.verbose(TAG, "memory size of bitmap is : " + bitmap_cp.length);
                // The preview is decoded from the compressed bytes, so it shows the same quality
                // that will be submitted.
                Bitmap bitmap_af = BitmapFactory.decodeByteArray(bitmap_cp, 0, bitmap_cp.length);
                img_photo.setImageBitmap(bitmap_af);
                setPhotoData(bitmap_cp);
            }
        } else {
            ToastUtils2.forActivity(hostActivity).showShort("选择的图片分辨率不正确！\n" + "当前选择的图片分辨率为：\n" +
                    "宽：" + mWidth + " " + "高：" + mHeight + "要求为：宽：358 高：441");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils2.verbose(TAG, "onActivityResult: requestCode:" + requestCode + " resultCode:" + resultCode + " data:" + data);
        // Only request code 1000 is handled. A cancelled pick or missing data shows a failure
        // toast through onPickFailed.
        switch (requestCode) {
            case 1000:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    onPhotoPicked(data.getData());
                } else {
                    onPickFailed("选择照片失败！");
                }
                break;
        }
    }

    private void submit() {
        // Sends whatever photoBase64 holds: an empty string if no photo was picked or loaded,
        // otherwise the latest picked or queried image.
        presenter3.submit(photoBase64);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_back:
                goPrevious();
                break;
            case R.id.img_photo:
                openGallery();
                break;
            case R.id.btn_finish:
                submit();
                break;
            case R.id.txt_cancel:
                cancelApply();
                break;
        }
    }
}
