/*
 * Collects three images and sends them to the server to create a face model: the front and back of
 * an ID card, taken with the system camera or picked from the gallery, and a face capture from the
 * face SDK that must pass a liveness check first. A click sets photoType to pick the slot. Then a
 * dialog starts the capture, and the result is compressed or decoded off the main thread.
 * ProcessHandler brings it back to the main thread, where setPhoto or showDefaultPhoto applies it
 * to whichever slot photoType names at that moment. createModel runs only when all three slots
 * hold a bitmap, and a successful create ends the activity.
 */
package com.syrirex.jiuquan.ui;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrirex.android.uitls.BitmapUtils;
import com.syrirex.android.uitls.MResource;
import com.syrirex.jiuquan.base.AEyeBaseActivity;
import com.syrirex.jiuquan.bean.CheckIfAliveBean;
import com.syrirex.jiuquan.callback.CameraDialogListener;
import com.syrirex.jiuquan.callback.CameraTypeListener;
import com.syrirex.jiuquan.callback.DialogListener;
import com.syrirex.jiuquan.face.FaceSDKHelper;
import com.syrirex.jiuquan.face.FaceSDKHelperInterface;
import com.syrirex.jiuquan.https.APIService;
import com.syrirex.jiuquan.https.base.BaseCallback;
import com.syrirex.jiuquan.params.PersonInfoParams;
import com.syrirex.jiuquan.utils.LubanUtils;
import com.syrirex.jiuquan.view.CameraSelectDialog;
import com.syrirex.jiuquan.view.CameraTypeDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * AEyeCreateModelActivity
 */
public class AEyeCreateModelActivity extends AEyeBaseActivity implements BaseCallback, CameraDialogListener,
        FaceSDKHelperInterface {
    //添加臉圖片
    private RelativeLayout rlCardphotoFront, rlCardphotoBack,rlFacephoto;
    //身份证正反面照片
    private ImageView ivCardphotoFront, ivCardphotoBack,ivFacephoto;
    private TextView tvCardphotoFront, tvCardphotoBack,tvFacephoto;
    //确定创建人像模型
    private Button btnCreateSure;
    private Uri imageUri;  //拍照时的uri
    /**
     * -1 means no slot is chosen yet. setPhoto and showDefaultPhoto do nothing for values other
     * than the three TYPE_ constants.
     */
    private volatile int photoType = -1;
    /**
     * Slot identifiers kept in photoType. They only need to differ from each other and from -1.
     */
    private final int TYPE_CARD_FRONT = 11;//上传二代身份证正面照片
    private final int TYPE_CARD_BACK = 12;//上传二代身份证反面照
    private final int TYPE_FACE = 13;//上传人脸图片

    //自定义对话框
    private CameraSelectDialog selectDialog;
    private CameraTypeDialog typeDialog;
    /**
     * Created in initView, so results from the worker threads are handled on the thread that ran
     * initView.
     */
    private ProcessHandler mHandler;  //子线程处理结果

    //上传照片
    private Bitmap cardFrontBitmap = null, cardBackBitmap = null,faceBitmap = null;
    /**
     * Base64 face images from the face SDK. createModel sends this list, not faceBitmap, so the
     * list must match the face slot that is shown.
     */
    private List<String> faceLists = null; //人脸列表用于创建人像模型

    /**
     * Request codes for startActivityForResult, matched again in onActivityResult.
     */
    private static final int TAKE_PHOTO_BY_CAMERA = 1;
    private static final int TAKE_PHOTO_BY_ALBUM = 2;
    /**
     * Message codes sent to ProcessHandler: success carries the Bitmap in obj, failure carries
     * nothing.
     */
    private static final int PROCESS_PHOTO_SUCCESS = 3;
    private static final int PROCESS_PHOTO_FAIL = 4;


    //一次性绑定点击监听器
    private void clickProcess() {
        //上传正面
        rlCardphotoFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // photoType must be set before any dialog opens, because the later result reads it
                // to choose the slot.
                photoType = TYPE_CARD_FRONT;
                if (cardFrontBitmap == null) {
                    //还没有进行照片添加操作
                    selectDialog.showDialog();
                } else {
                    showRenewTakeDialog("是否重新上传证件正面照？");
                }
            }
        });

        //上传反面
        rlCardphotoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoType = TYPE_CARD_BACK;
                if (cardBackBitmap == null) {
                    //还没有进行照片添加操作
                    selectDialog.showDialog();
                } else {
                    showRenewTakeDialog("是否重新上传证件反面照？");
                }
            }
        });

        // The face slot skips the album/camera dialog and goes to the camera-facing choice, which
        // opens the face SDK.
        rlFacephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoType = TYPE_FACE;
                if (faceBitmap == null) {
                    //还没有进行照片添加操作
                    selectCameraType();
                } else {
                    showRenewTakeDialog("是否重新上传人脸照片？");
                }
            }
        });

        //提交创建模型
        btnCreateSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createModel();
            }
        });

    }

    //创建人像模型
    private void createModel(){
        // The three bitmaps are checked in order, so only the first missing image is reported per
        // tap.
        if (cardFrontBitmap == null) {
            showToast("请上传证件正面照片");
            return;
        }
        if (cardBackBitmap == null) {
            showToast("请上传证件反面照片");
            return;
        }
        if (faceBitmap == null) {
            showToast("请上传人脸头像照片");
            return;
        }
        showLoadingDialog();
        // The face bitmap itself is not sent; the face data goes as faceLists, while both card
        // images are Base64-encoded here. Results arrive in onSuccess or onFailure with the api
        // name "appCreateModel".
        APIService.getInstance().appCreateModel(PersonInfoParams.sysNo, faceLists,
                BitmapUtils.AEYE_Base64Encode(cardFrontBitmap), BitmapUtils.AEYE_Base64Encode(cardBackBitmap), this);
    }

    @Override
    public int getLayoutId() {
        return MResource.getIdByName(this, "layout", "aeye_create_model");
    }

    @Override
    public void initView() {
        // Resource ids are looked up by name at runtime through MResource rather than taken from a
        // generated R class.
        rlCardphotoFront = findViewById(MResource.getIdByName(getApplication(), "id", "rlCardphotoFront"));
        ivCardphotoFront = findViewById(MResource.getIdByName(getApplication(), "id", "ivCardphotoFront"));
        tvCardphotoFront = findViewById(MResource.getIdByName(getApplication(), "id", "tvCardphotoFront"));
        rlCardphotoBack = findViewById(MResource.getIdByName(getApplication(), "id", "rlCardphotoBack"));
        ivCardphotoBack = findViewById(MResource.getIdByName(getApplication(), "id", "ivCardphotoBack"));
        tvCardphotoBack = findViewById(MResource.getIdByName(getApplication(), "id", "tvCardphotoBack"));
        rlFacephoto = findViewById(MResource.getIdByName(getApplication(), "id", "rlFacephoto"));
        ivFacephoto = findViewById(MResource.getIdByName(getApplication(), "id", "ivFacephoto"));
        tvFacephoto = findViewById(MResource.getIdByName(getApplication(), "id", "tvFacephoto"));
        btnCreateSure = findViewById(MResource.getIdByName(getApplication(), "id", "btnCreateSure"));

        // This must exist before clickProcess binds the listeners, since every capture path
        // reports through mHandler.
        mHandler = new ProcessHandler(this);

        selectDialog = new CameraSelectDialog(this);
        selectDialog.setOnClickListener(this);

        // Registers this activity on the shared FaceSDKHelper, so the face results come back
        // through onFaceSDKSuccess and onFaceSDKFailed.
        FaceSDKHelper.getInstance().setSDKHelperInterface(this);

        clickProcess();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed picks are ignored. By this point onAlbum or onCamera has already
        // cleared the slot, so it stays in its default look.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO_BY_CAMERA:
                    showLoadingDialog();
                    // Compression runs on a worker thread. handleCameraPhoto catches its own
                    // exceptions and always posts a success or fail message, which hides the
                    // loading dialog.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //耗时处理
                            handleCameraPhoto();  //获取图片
                        }
                    }).start();

                    break;
                case TAKE_PHOTO_BY_ALBUM:
                    showLoadingDialog();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //耗时处理
                            try {
                                // handleCameraAlbum can throw, for example when a downloads
                                // document id is not numeric. The catch posts a fail message so
                                // the loading dialog does not stay up.
                                handleCameraAlbum(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                mHandler.sendEmptyMessage(PROCESS_PHOTO_FAIL);
                            }
                        }
                    }).start();
                    break;
                default:
            }
        }
    }

    /**
     * Both choices clear the current slot before the picker opens, so a cancelled or failed pick
     * leaves the slot empty instead of showing the old image.
     */
    @Override
    public void onAlbum() {
        //先展示默认的效果
        showDefaultPhoto();
        openAlbum(); //打开相册
    }

    @Override
    public void onCamera() {
        //先展示默认的效果
        showDefaultPhoto();
        takePhoto();
    }

    @Override
    public void onCancel() {

    }


    @Override
    public void onComplete() {
        // Called after a network request ends to hide the loading dialog shown by createModel or
        // checkIfAlive. It is skipped once the activity is finishing.
        if (isFinishing()) return;
        hideLoadingDialog();  //关闭进度框
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued result messages so no pending result is applied during or after
        // teardown.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        freeMemory();
    }


    @Override
    public void onError(String message) {
        if (isFinishing()) return;
        showNoticeDlg(message);
    }

    @Override
    public void onFaceSDKFailed(int errorCode, String message) {
        // Error code -9 gets no fail message and no dialog, so the face slot and any loading
        // dialog are left as they are.
        if (-9 != errorCode) {
            mHandler.sendEmptyMessage(PROCESS_PHOTO_FAIL);
            //自定义处理人像失败结果
            showNoticeDlg(handleFaceErrorCode(errorCode));
        }
    }

    @Override
    public void onFaceSDKSuccess(List<String> imgs_base64, List<String> configs_base64) {
        // Nothing to check for liveness means the capture failed. Otherwise the new images replace
        // faceLists before the server liveness check starts.
        if (configs_base64 == null || configs_base64.size() == 0) {
            mHandler.sendEmptyMessage(PROCESS_PHOTO_FAIL);
        } else {
            // The previous list is emptied before the reference is replaced.
            if (faceLists != null) {
                faceLists.clear();
            }
            faceLists = imgs_base64;  //人像模型信息，界面展示用
            //人脸活体检测
            checkIfAlive(configs_base64);
        }
    }


    @Override
    public void onFailure(String api, int code, String message) {
        if (isFinishing()) return;
        showNoticeDlg(message);
        //人脸活体检测
        if ("checkIfAlive".equals(api)) {
            // Forces the face slot so the fail message resets the face image, whatever slot
            // photoType pointed to.
            photoType = TYPE_FACE;
            mHandler.sendEmptyMessage(PROCESS_PHOTO_FAIL);
        }
    }

    @Override
    public void onSuccess(String api, Object object, String message) {
        //检测人脸结果
        if (object == null) return;
        if ("checkIfAlive".equals(api)) {
            CheckIfAliveBean checkIfAliveBean = (CheckIfAliveBean) object;
            // Only a result of 1 counts as alive. Any other value resets the face slot and shows a
            // retry notice.
            if (checkIfAliveBean.getResult() == 1) {
                try {
                    // The first SDK image becomes the face thumbnail. An empty faceLists throws
                    // here and is turned into a fail message by the catch.
                    Bitmap bitmap = BitmapUtils.AEYE_Base64Decode(faceLists.get(0));
                    if (bitmap != null) {
                        Message msg = new Message();
                        msg.what = PROCESS_PHOTO_SUCCESS;
                        msg.obj = bitmap;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(PROCESS_PHOTO_FAIL);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(PROCESS_PHOTO_FAIL);
                }
            } else {
                mHandler.sendEmptyMessage(PROCESS_PHOTO_FAIL);
                showNoticeDlg("人脸活体检测失败，请重试");
            }
        } else if ("appCreateModel".equals(api)) {
            //创建人像模型结果
            try {
                // The dialog is not cancellable (false). Confirming it finishes the activity, so
                // the model is created only once per screen.
                showNoticeDlg(message, false, new DialogListener() {
                    @Override
                    public void onSubmit() {
                        defaultFinish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

//===================================================功能处理=============================================================

    //选择打开摄像头
    private void selectCameraType() {
        // The dialog is created on first use and then reused. Its texts and listener are set again
        // on each call.
        if (typeDialog == null) {
            typeDialog = new CameraTypeDialog(this);
        }
        // "Own" maps to the front camera and "other" to the back camera. The choice stays set on
        // the shared helper, so a later re-capture from showRenewTakeDialog reuses it.
        typeDialog.setTypeTitle("请选择建模方式").setOwnText("前置摄像头").setOther("后置摄像头").setOnClickListener(new CameraTypeListener() {
            @Override
            public void onTypeOther() {
                // The camera type is set before openFaceSDK, so the SDK opens with the chosen
                // facing.
                FaceSDKHelper.getInstance().setCameraType(Camera.CameraInfo.CAMERA_FACING_BACK);
                openFaceSDK();
            }

            @Override
            public void onTypeOwn() {
                FaceSDKHelper.getInstance().setCameraType(Camera.CameraInfo.CAMERA_FACING_FRONT);
                openFaceSDK();
            }

            @Override
            public void onTypeCancel() {
            }
        }).showDialog();
    }

    //打开人像识别相机
    private void openFaceSDK() {
        FaceSDKHelper.getInstance().openFaceSDK(getApplicationContext());
    }


    //子线程处理照片结果
    private static class ProcessHandler extends Handler {
        /**
         * A weak reference lets a destroyed activity be collected even while worker-thread
         * messages are still queued.
         */
        private WeakReference<AEyeCreateModelActivity> mActivityReference;

        public ProcessHandler(AEyeCreateModelActivity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The activity may already be collected, so each message is checked first and dropped
            // if the activity is gone.
            if (null == mActivityReference.get()) return;
            try {
                // Every result, success or fail, ends the loading state started before the
                // background work or the liveness request.
                mActivityReference.get().hideLoadingDialog();
                switch (msg.what) {
                    case PROCESS_PHOTO_SUCCESS:
                        mActivityReference.get().setPhoto((Bitmap) msg.obj);
                        break;
                    case PROCESS_PHOTO_FAIL:
                        mActivityReference.get().showDefaultPhoto();
                        break;
                    default:
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //照片查看
    public void setPhoto(Bitmap bitmap) {
        int oldWidth = bitmap.getWidth();//原图的宽、高.getWidth()
        int oldHeight = bitmap.getHeight();//getHeight()
        //动态设置
        int newWidth = (int) (getScreenWidth(this) * 0.8);
        // The height keeps the source aspect ratio at 80% of screen width. For example, a 1080 px
        // screen gives a width of 864; a 1600x1200 image then gives 1200*864/1600 = 648.
        int newHeight = (oldHeight * newWidth) / oldWidth;
        switch (photoType) {
            case TYPE_CARD_FRONT:
                cardFrontBitmap = bitmap;
                ivCardphotoFront.setVisibility(View.VISIBLE);
                tvCardphotoFront.setVisibility(View.GONE);
                //展示正面照片
                showPhoto(ivCardphotoFront, cardFrontBitmap, newHeight, newWidth);
                break;
            case TYPE_CARD_BACK:
                cardBackBitmap = bitmap;
                ivCardphotoBack.setVisibility(View.VISIBLE);
                tvCardphotoBack.setVisibility(View.GONE);
                showPhoto(ivCardphotoBack, cardBackBitmap, newHeight, newWidth);
                break;
            case TYPE_FACE:
                faceBitmap = bitmap;
                ivFacephoto.setVisibility(View.VISIBLE);
                tvFacephoto.setVisibility(View.GONE);
                // The face preview is shrunk to 62.5% of the card size. In the example above,
                // 864x648 becomes 540x405.
                newWidth = (int)(newWidth*0.625);
                newHeight = (int)(newHeight*0.625);
                showPhoto(ivFacephoto, faceBitmap, newHeight, newWidth);
                break;
            default:
        }
    }


    //恢复到默认的效果
    private void showDefaultPhoto() {
        // Clears the bitmap that createModel checks as well as the view, so a reset slot blocks
        // submission until it is filled again.
        switch (photoType) {
            case TYPE_CARD_FRONT:
                cardFrontBitmap = null;
                ivCardphotoFront.setImageBitmap(null);
                ivCardphotoFront.setVisibility(View.GONE);
                tvCardphotoFront.setVisibility(View.VISIBLE);
                break;
            case TYPE_CARD_BACK:
                cardBackBitmap = null;
                ivCardphotoBack.setImageBitmap(null);
                ivCardphotoBack.setVisibility(View.GONE);
                tvCardphotoBack.setVisibility(View.VISIBLE);
                break;
            case TYPE_FACE:
                faceBitmap = null;
                ivFacephoto.setImageBitmap(null);
                ivFacephoto.setVisibility(View.GONE);
                tvFacephoto.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    //展示手机图片
    private void showPhoto(ImageView iv, Bitmap bitmap, int height, int width) {
        // Changes the size fields on the view's existing LayoutParams object in place, then sets
        // the image.
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        params.height = height;
        params.width = width;
        iv.setImageBitmap(bitmap);
    }

    //清空人像模型和 相片
    private void freeMemory() {
        cardFrontBitmap = null;
        cardBackBitmap = null;
        faceBitmap = null;
        if (faceLists != null) {
            faceLists.clear();
            faceLists = null;
        }
    }

    //判断图片是否是替换
    private void showRenewTakeDialog(String msg) {
        showNoticeDlg(msg, true, new DialogListener() {
            @Override
            public void onSubmit() {
                // Cards go back to the album/camera choice. The face slot reopens the face SDK
                // directly with the previously chosen camera, without the facing dialog.
                if(photoType == TYPE_CARD_FRONT || photoType == TYPE_CARD_BACK){
                    selectDialog.showDialog();
                }else if(photoType == TYPE_FACE){
                    openFaceSDK();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 获取屏幕宽度(px)
     *
     * @param context 上下文
     * @return 屏幕宽度(px)
     */
    public static int getScreenWidth(Context context) {

        // Returns the full width of the default display in pixels, as reported by DisplayMetrics.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    //===================================================相机==================================================================

    //拍照上传证件照片
    private void takePhoto() {
        try {
            // Uses a fixed file name in the app's external cache, so each capture overwrites the
            // previous one. handleCameraPhoto reads it back through imageUri.
            File outputImage = new File(getExternalCacheDir(), "output_image.jpg");
            if (outputImage.exists()) {
                outputImage.delete();
            }
            // The old file is deleted and a fresh empty one created before the camera writes to
            // it. If any step throws, no camera is started and the slot stays cleared.
            outputImage.createNewFile();
            imageUri = LubanUtils.build().fileToUri(getApplicationContext(), outputImage);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, TAKE_PHOTO_BY_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //处理系统相机拍摄的图片
    private void handleCameraPhoto() {
        try {
            // Compresses the image at imageUri, which takePhoto set, into a Bitmap with at most 3
            // compression passes.
            Bitmap handleBitmap = LubanUtils.build()
                    .setMaxCompressNum(3)
                    .setTargetKb(100)  //将原图压缩至100kb左右
                    .compressImageForBitmap(getApplicationContext(), imageUri);
            if (handleBitmap != null) {
                Message message = new Message();
                message.what = PROCESS_PHOTO_SUCCESS;
                message.obj = handleBitmap;
                mHandler.sendMessage(message);
            } else {
                mHandler.sendEmptyMessage(PROCESS_PHOTO_FAIL);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(PROCESS_PHOTO_FAIL);
        }
    }

//===================================================相册相关=============================================================

    //打开相册
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, TAKE_PHOTO_BY_ALBUM);
    }

    //处理相册返回的照片以及4.4版本前
    private void handleCameraAlbum(Intent data) {
        //判断当前版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //4.4以及之上使用这个方法处理图片
            handleImageOnKitKat(data);
        } else {
            //4.4版本之前用这个方法
            handleImageBeforekitkat(data);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImageOnKitKat(Intent data) {
        String imagePath = null;
        // Three URI forms are handled. Any other document authority or scheme leaves imagePath
        // null, and null is passed on to displayImage.
        Uri uri = data.getData();
        //判断当前是否是document类型的uri
        if (DocumentsContract.isDocumentUri(this, uri)) {
            //如果是document类型的uri，则通过document来的id来进行处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id has the form type:id, for example "image:42", which becomes
                // the selection "_id=42" on the external images table.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // The downloads document id is parsed as a long, so a non-numeric id throws
                // NumberFormatException. The catch in onActivityResult turns that into a fail
                // message.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                        Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            //如果是file类型的uri，直接获取图片路径即可
            imagePath = uri.getPath();
        }
        //展示手机图片
        displayImage(imagePath);
    }

    /**
     * Before KitKat the returned URI is queried directly for its data column.
     */
    private void handleImageBeforekitkat(Intent data) {
        String imagePath = getImagePath(data.getData(), null);
        displayImage(imagePath);
    }

    //获得图片的路径
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        //通过Uri和selection来获取真实的图片路径
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            // Only the first matching row is read. The result is null when there is no cursor, no
            // row or no data column.
            try {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0) {
                        path = cursor.getString(index);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    //压缩图片并交给主线程显示
    private void displayImage(String imagePath) {
        try {
            // Uses the same compression settings as handleCameraPhoto, but reads from a file path,
            // and posts the result to ProcessHandler the same way.
            Bitmap handleBitmap = LubanUtils.build()
                    .setMaxCompressNum(3)
                    .setTargetKb(100)
                    .compressImageForBitmap(getApplicationContext(), imagePath);
            if (handleBitmap != null) {
                Message message = new Message();
                message.what = PROCESS_PHOTO_SUCCESS;
                message.obj = handleBitmap;
                mHandler.sendMessage(message);
            } else {
                mHandler.sendEmptyMessage(PROCESS_PHOTO_FAIL);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(PROCESS_PHOTO_FAIL);
        }
    }

    //人脸活体检测
    private void checkIfAlive(List<String> configs_base64) {
        // The loading dialog stays up until onComplete or a handler message hides it. The outcome
        // returns through onSuccess or onFailure with the api name "checkIfAlive".
        showLoadingDialog();
        APIService.getInstance().checkIfAlive(configs_base64, this);
    }

    //处理人脸相关错误码
    private String handleFaceErrorCode(int code) {
        String errorDescribe = "活体检测失败......\n请按照引导动作重新进行采集";
        // Only -10 and -4 get their own text. Every other code falls back to the generic
        // liveness-failure message.
        switch (code) {
            case -10:
                errorDescribe = "打开摄像头失败......\n请在设置-应用-人社认证-权限一栏查看是否打开了相机权限";
                break;
            case -4:
                errorDescribe = "采集超时......\n请按照引导动作重新进行采集";
                break;
            default:
        }
        return errorDescribe;
    }



}
