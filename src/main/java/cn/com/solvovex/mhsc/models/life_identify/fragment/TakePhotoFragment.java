/*
 * Runs a two-photo capture step: the user shoots a person photo and a second photo with the system
 * camera, then either sends the step on or aborts it. createPhotoFile() prepares one shared camera
 * output file and its URI, and this must happen before any takePhoto() call. onActivityResult()
 * compresses each shot into its own temp file and decodes a preview from it. It stores the file's
 * path in a preferences file and in a field, with request code 100 or 200 choosing which one. The
 * identify button sends "gonext" only once both previews exist, and saved paths let the previews
 * be rebuilt after the fragment is recreated.
 */
package cn.com.solvovex.mhsc.models.life_identify.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.life_identify.activity.TakePhotoActivity;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.FileUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class TakePhotoFragment extends BankBaseFragment implements View.OnClickListener {


    /**
     * Logs under the activity's simple name, giving "Debug_TakePhotoActivity".
     */
    public static final String TAG = "Debug_" + TakePhotoActivity.class.getSimpleName();
    @BindView(R.id.img_person_photo)
    ImageView img_person_photo;
    @BindView(R.id.img_all_photo)
    ImageView img_all_photo;
    @BindView(R.id.layout_take_person_photo)
    LinearLayout layout_take_person_photo;
    @BindView(R.id.layout_take_all_photo)
    LinearLayout layout_take_all_photo;
    @BindView(R.id.btn_identify)
    Button btn_identify;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    /**
     * On API 24 and up this is a content URI from the FileProvider, below that a file URI; it is
     * handed to the camera as EXTRA_OUTPUT.
     */
    private Uri photoUri;
    /**
     * This "/take" path is replaced by createPhotoFile() in onCreateView, so every capture
     * overwrites the same photo.jpg.
     */
    File photoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/take");
    BankPresenter presenter;
    @BindView(R.id.iv_toolbar_news)
    TextView mTv_canel;
    @BindView(R.id.iv_back)
    TextView mTv_back;
    /**
     * Both previews being non-null is what allows the step to go on; onDestroy recycles them.
     */
    Bitmap personBitmap;
    Bitmap allBitmap;
    /**
     * Paths of the compressed files rather than the raw shot; onSaveInstanceState keeps them so
     * the previews can be decoded again.
     */
    String personPath;
    String personIdPath;
    SharedPreferences preferences;

    /**
     * Creates the files/ directory and an empty photo.jpg if they are missing. A failed
     * createNewFile is only printed, and the URI is built anyway.
     */
    private void createPhotoFile(){
        String mFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/files/";
        File file = new File(mFilePath);
        if (!file.exists())
            file.mkdirs();
        photoFile = new File(mFilePath, "photo.jpg");
        if (!photoFile.exists()) {
            try {
                photoFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            photoUri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName() + ".fileprovider", photoFile);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
    }

    /**
     * Sets the title from tpid, and makes back finish the activity. It routes taps on both photo
     * areas and the identify button to onClick, and shows the tip dialog each time the views are
     * built.
     */
    private void initViews() {
        // A null tpid falls through to the default title.
        if (tpid != null && tpid.contains("whdyhf")) {
            labelToolbarCenter.setText("申请待遇恢复");
        }else {
            labelToolbarCenter.setText("资格认证");
        }
        mTv_back.setVisibility(View.VISIBLE);
        mTv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        mTv_canel.setVisibility(View.VISIBLE);
        img_person_photo.setOnClickListener(this);
        img_all_photo.setOnClickListener(this);

        mTv_canel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends "goabort" for the current piid and tpid, then finishes the activity
                // whether the call succeeds or fails, so cancel always leaves the screen.
                presenter.sendOperationForResult(piid, tpid, "goabort", new BankPresenter.TaskCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        hideProgress();
                        mActivity.finish();
                    }

                    @Override
                    public void onFailure(String error) {
                        hideProgress();
                        mActivity.finish();
                    }
                });
            }
        });
        layout_take_person_photo.setOnClickListener(this);
        layout_take_all_photo.setOnClickListener(this);
        btn_identify.setOnClickListener(this);
        showPhotoTipDialog();
    }

    /**
     * The dialog is not cancelable, so the confirm view in its layout is the only way to close it.
     */
    private void showPhotoTipDialog() {
        AlertDialog.Builder builder;
        if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(mActivity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        }else
            builder = new AlertDialog.Builder(mActivity);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        // The custom layout is set after show(); the confirm view is then looked up through the
        // window, which holds that layout.
        dialog.setContentView(R.layout.dialog_action_demo);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.findViewById(R.id.iv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Decodes at inSampleSize 4, a quarter of each side: 4000x3000 becomes 1000x750. The result
     * goes to a new "temp<millis>.jpg" file. Returns null if the source cannot be opened or a
     * later step fails.
     */
    public File compressImage(String filePath) {

        FileInputStream fs = null;
        FileOutputStream bos = null;
        ByteArrayOutputStream baos = null;
        File ret=null;
        try {
            fs = new FileInputStream(filePath);
            // Every call writes a new timestamped file, so the two photos end up in separate files
            // even though both are read from photo.jpg.
            File ret__=new File(FileUtils.getStorageDirectory("files"), "temp" + System.currentTimeMillis()+".jpg");
            ret=ret__;
            DebugLog.logDebug(TAG,"ret:"+ret.getAbsolutePath());
            bos = new FileOutputStream(ret__);

            baos = new ByteArrayOutputStream();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 4;
            // decodeStream returns null when the data can't be decoded. getByteCount then throws,
            // the catch below runs, and the method returns null.
            Bitmap bmp = BitmapFactory.decodeStream(fs,null,opts);
            DebugLog.logDebug(TAG,"image:"+bmp.getByteCount());

            fs.close();

            // Quality starts at 50; length is in whole KB, since 1023 bytes divide down to 0.
            int scall_size=50;
            bmp.compress(Bitmap.CompressFormat.JPEG, scall_size, baos);
            int length = baos.toByteArray().length / 1024;
            String size = "bos.length" + length;
            if (length < 20) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法
            } else if (length < 90) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 70, baos);
            }
            // Each pass lowers quality by 10 and re-encodes into a cleared buffer. For example,
            // 180 KB at 50, then 130 at 40, then 95 at 30 ends the loop with quality 30. If the
            // size is still over 100 KB at quality 10, the next step reaches 0 and breaks, leaving
            // scall_size at 0.
            while (length > 100) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
                scall_size -= 10;//每次都减少10
                if (scall_size == 0) {
                    break;
                }
                baos.reset();//重置baos即清空baos
                bmp.compress(Bitmap.CompressFormat.JPEG, scall_size, baos);
                length = baos.toByteArray().length / 1024;

                size = "bos.length" + baos.size();
            }
            size = "scall_size:" + scall_size;
            size = "ret:" + ret__.getAbsolutePath();

            // Only this call writes to the file, at the quality the loop settled on; the earlier
            // encodes served only to measure size.
            bmp.compress(Bitmap.CompressFormat.JPEG, scall_size, bos);
            if(bmp!=null)
                bmp.recycle();
        }catch(Exception ex){
            ex.printStackTrace();
            ret = null;
        }finally {
            try {
                if (fs != null)
                    fs.close();
                bos.close();
                baos.close();
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * inSampleSize 2 halves each side, so a 1000x750 file decodes to 500x375. The result is null
     * if the file can't be decoded.
     */
    public Bitmap decodeSampledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

    /**
     * Type 100 asks for the person photo; any other value becomes request 200. onActivityResult
     * uses that code to pick the slot, and photoUri must already be set.
     */
    public void takePhoto(int type) {
        //激活相机
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        if (type == 100)
            startActivityForResult(intent, 100);
        else
            startActivityForResult(intent, 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BaseActivity activity=mActivity;
        // Any result other than OK, including backing out of the camera, shows the failure toast
        // and keeps the earlier photo and path.
        if (resultCode == mActivity.RESULT_OK) {
            // Always reads the shared photo.jpg, which the camera has just overwritten.
            File file = compressImage(photoFile.getPath());
            String compress_path = null;
            Bitmap s = null;
            if (file != null && file.exists()) {
                DebugLog.logDebug(TAG,"file1:"+file.getAbsolutePath());
                s=decodeSampledBitmap(file.getAbsolutePath());
                compress_path = file.getAbsolutePath();
            }
            // Covers both a failed compression (file null) and a failed decode (s null).
            if (s == null) {
                Toast.makeText(activity,"拍摄失败",Toast.LENGTH_SHORT).show();
                return;
            }
            DebugLog.logDebug(TAG,"file2:"+file+"|count:"+s.getByteCount());
            // Request 100 fills the person slot; any other code fills the second slot.
            if (requestCode == 100) {
                personBitmap = s;
                this.personPath = compress_path;
                // commit() writes synchronously, so the path is saved before this handler returns.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(BaseApplication.scrzPersonType, compress_path);
                editor.commit();
                Logger2.verbose(TAG, "加载图片大小" + personBitmap.getWidth() + "|" + personBitmap.getHeight());
                img_person_photo.setImageBitmap(personBitmap);
            } else {
                this.personIdPath = compress_path;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(BaseApplication.scrzIdCardType, compress_path);
                editor.commit();
                allBitmap = s;
                Logger2.verbose(TAG, "加载图片大小" + allBitmap.getWidth() + "|" + allBitmap.getHeight());
                int width = img_all_photo.getWidth();
                int height = img_all_photo.getHeight();
                Logger2.verbose(TAG, "ImageView框的大小" + width + "|" + height);
                img_all_photo.setImageBitmap(allBitmap);
            }
        } else {
            Toast.makeText(activity,"拍摄失败",Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_person_photo:
            case R.id.layout_take_person_photo:
                takePhoto(100);
                break;
            case R.id.img_all_photo:
            case R.id.layout_take_all_photo:
                takePhoto(200);
                break;
            case R.id.btn_identify:
                // Both previews must exist; a preview is only set after a capture that decoded
                // successfully, or after restoring a saved path.
                if (personBitmap != null && allBitmap != null) {
                    presenter.sendOperation(piid, tpid, "gonext");
                } else {
                    ToastUtils2.forActivityAlt(mActivity).showShort("请先拍摄照片！");
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        DebugLog.logDebug(TAG,"onConfigurationChanged:"+newConfig);
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_capture_photo, container, false);
        ButterKnife.bind(this, v);
        // Presenter and preferences are created before initViews, whose cancel handler uses the
        // presenter. createPhotoFile() also runs first, so photoUri is ready before any click can
        // start the camera.
        presenter = PaymentBillHelper.create(mActivity).getPaymentService();
        preferences = mActivity.getSharedPreferences(BaseApplication.scrzPhotoType, mActivity.MODE_PRIVATE);

        createPhotoFile();
        initViews();
        // Only paths are saved, so each preview is decoded again from its compressed file at half
        // size.
        if (savedInstanceState != null) {
            personPath = savedInstanceState.getString("personPath");
            personIdPath = savedInstanceState.getString("personIdPath");
            if (personPath != null) {
                personBitmap = decodeSampledBitmap(personPath);
                img_person_photo.setImageBitmap(personBitmap);
            }

            if (personIdPath != null) {
                allBitmap = decodeSampledBitmap(personIdPath);
                img_all_photo.setImageBitmap(allBitmap);
            }

        }
        return v;
    }

    @Override
    public void onDestroy() {
        if (personBitmap != null)
            personBitmap.recycle();
        if (allBitmap != null)
            allBitmap.recycle();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only non-null paths are stored; the restore code treats a missing key as no photo taken.
        if (personPath != null)
            outState.putString("personPath", personPath);
        if (personIdPath != null)
            outState.putString("personIdPath", personIdPath);
    }
}
