/*
 * Runs as a short-lived picker. On creation it shows a non-cancelable dialog that offers the
 * gallery or the camera. Each choice first requests its runtime permissions through RxPermissions
 * and then starts an activity for a result: request code 0 for the gallery and 1 for the camera.
 * The camera writes to a fixed file, and its path is kept in picturePath, which is saved and
 * restored across recreation. onActivityResult turns the result into a Bitmap and hands it to
 * PicturePicker.notifyPictureSelected. getPathFromUri and queryImagePath resolve gallery URIs to
 * file paths.
 */
package cn.com.solvovex.mhsc.models_dongying.unemployment_payment.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.weexpayment.picture.PicturePicker;
import cn.com.solvovex.mhsc.models_taian.business_process.activity.BusinessHandleActivity;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;

public class AddPicActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // Finishes without calling PicturePicker, so no bitmap is delivered when the user backs
        // out.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output path so that a photo result arriving after the activity was
        // recreated can still be read from where it was written.
        if (savedInstanceState != null) {
            picturePath = savedInstanceState.getString("picturePath");
        }
        showSelectDialog();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate; without it, picturePath would be null when a camera
        // result reaches a recreated instance.
        outState.putString("picturePath", picturePath);
    }

    /**
     * Holds either the resolved gallery path or the fixed camera output path; it is null until one
     * of those is set.
     */
    private String picturePath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap bitmap;
        // A cancelled or failed pick skips the notification entirely and only finishes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {//相册
                Uri selectedImage = data.getData();
                // The gallery returns a Uri, which must be turned into a file path before
                // decoding; this can yield null when no branch of getPathFromUri matches.
                picturePath = getPathFromUri(this, selectedImage);
                bitmap = null;
                try {
                    bitmap = BusinessHandleActivity.getBitmapFromPath(picturePath);
                } catch (IOException e) {
                    // A decode failure leaves bitmap null, and that null is still passed to
                    // notifyPictureSelected below.
                    e.printStackTrace();
                }
            } else if (requestCode == 1) {//拍照
                bitmap = null;
                try {
                    // The camera result carries no image data; the photo is read back from the
                    // path set just before the capture was launched.
                    bitmap = BusinessHandleActivity.getBitmapFromPath(picturePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                bitmap = null;
            }
            // Receives null when decoding failed or the request code was neither 0 nor 1.
            PicturePicker.notifyPictureSelected(bitmap);
        }
        // Runs for every result, so each instance serves exactly one pick.
        finish();
    }

    @SuppressLint("CheckResult")
    private void showSelectDialog() {
        // The positive button ("相册") opens the gallery and the negative button ("拍照") opens the
        // camera; the dialog cannot be dismissed without choosing.
        DialogUtil.showDialogNotCancelable(this,
                "请选择",
                "请选择上传方式",
                "相册",
                "拍照",
                new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RxPermissions rxPermissions = new RxPermissions(context);
                        // RxPermissions emits a single Boolean that is true only when the
                        // requested permission is granted.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {//有权限
                                    Intent intent = new Intent(Intent.ACTION_PICK);
                                    intent.setType("image/*");//选择图片
                                    // Request code 0 selects the gallery branch in
                                    // onActivityResult.
                                    startActivityForResult(intent, 0);
                                } else {
                                    ToastUtils2.showShortToast("请在设置中开启权限");
                                }
                            }
                        });

                    }
                },
                new DialogUtil.OnNegativeClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RxPermissions rxPermissions = new RxPermissions(context);
                        // With two permissions requested, the single Boolean is true only if both
                        // camera and storage access are granted.
                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {//有权限
                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    //下面这句指定调用相机拍照后的照片存储的路径
                                    String picturePathLocal = Environment.getExternalStorageDirectory()
                                            .getAbsolutePath() + "/pictures/";
                                    // The file name is fixed, so every capture overwrites the
                                    // previous photo.
                                    picturePath = picturePathLocal + "picture.jpg";
                                    File file = new File(picturePathLocal);
                                    if (!file.exists()) {
                                        file.mkdir();
                                    }
                                    File imageFile = new File(picturePathLocal, "picture" + ".jpg");
                                    Uri outPutUri;
                                    if (Build.VERSION.SDK_INT >= 24) {
                                        outPutUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", imageFile);
                                    } else {
                                        outPutUri = Uri.fromFile(imageFile);
                                    }
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
                                    // Grants the receiving camera app read access to the content
                                    // Uri.
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    // Request code 1 selects the camera branch in
                                    // onActivityResult.
                                    startActivityForResult(intent, 1);
                                } else {
                                    ToastUtils2.showShortToast("请在设置中开启权限");
                                }
                            }
                        });

                    }
                });
    }

    /**
     * Returns null when no branch matches or a lookup finds nothing. For example, a media document
     * Uri whose document id is "image:42" yields id "42" and the selection "_id=42" against
     * external images; document Uris from any other authority return null.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String path = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Android sdk版本不低于4.4的
            if (DocumentsContract.isDocumentUri(context, uri)) {
                // 如果是document类型的Uri，则通过document id处理
                String docId = DocumentsContract.getDocumentId(uri);
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // MediaProvider
                    String id = docId.split(":")[1]; // 解析出数字格式的id
                    String selection = MediaStore.Images.Media._ID + "=" + id;
                    path = queryImagePath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            selection); // 查询路径
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    // DownloadsProvider
                    try {
                        // The downloads document id must be numeric; a non-numeric id throws
                        // NumberFormatException, which is caught here and leaves path null.
                        Uri contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId)); // 将String转Long
                        path = queryImagePath(context, contentUri, null);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) { // 以content打头的
                // 如果是content类型的Uri
                path = queryImagePath(context, uri, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) { // 以file打头的
                // 如果是file类型的Uri,直接获取图片对应的路径
                path = uri.getPath();
            }
        } else {
            // Android sdk版本小于4.4的
            path = queryImagePath(context, uri, null);
        }
        return path;
    }

    /**
     * Returns the DATA column of the first matching row, or null when the cursor is null or empty or
     * has no DATA column.
     */
    private static String queryImagePath(Context context, Uri uri, String selection) {
        String path = null;
        // 通过Uri和selection来获取真实的图片路径
        Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) { // 找到对应的路径
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0) {
                        path = cursor.getString(index);
                    }
                }
            } finally {
                // Closing in finally releases the cursor even if reading the column throws.
                cursor.close();
            }
        }
        return path;
    }
}
