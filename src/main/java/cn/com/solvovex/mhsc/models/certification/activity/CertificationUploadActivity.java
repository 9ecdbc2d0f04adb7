/*
 * Runs face verification for one business record whose id and name arrive in the intent. On open
 * it uploads the stored photo, with line breaks removed, through the flavor-specific path: deZhou,
 * heZe, or the default. In the default and heZe paths, success moves on to
 * CertificationInfoActivity after two seconds. In the deZhou path, success shows a confirm button
 * instead. Failure shows the error together with a panel for retrying or finishing. Retrying asks
 * which camera to use, then starts an external face-capture activity with request code 100.
 * onActivityResult sends the captured face back through the same flavor switch. The back key is
 * swallowed, so the screen is left only through its buttons or the automatic move on.
 */
package cn.com.solvovex.mhsc.models.certification.activity;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model_dezhou.view.CommitmentActivity;
import cn.com.solvovex.mhsc.models_binzhou.authentication.activity.CertificationInfoActivity;
import cn.com.solvovex.mhsc.utils.DialogUtils;
import cn.com.solvovex.mhsc.utils.dialog.ConfirmDialogUtils;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.weex_support.DialogUtil;

/**
 * 上传认证
 */
public class CertificationUploadActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.iv_back)
    ImageView backIv;
    @BindView(R.id.iv_upload)
    ImageView uploadIv;
    @BindView(R.id.tv_remind)
    TextView remindTv;
    @BindView(R.id.bt_again)
    Button againBt;
    @BindView(R.id.bt_finish)
    Button finishBt;
    @BindView(R.id.ll_check)
    LinearLayout checkLl;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    private String certId;//上传的业务id
    private String certName;//上传的业务name

    /**
     * Created only by showCameraDialog; onClick dismisses it, so the tv_front, tv_back and
     * tv_cancel clicks assume that dialog has been shown.
     */
    private AlertDialog chooseDialog;


    /**
     * 登记流程下一步
     */
    private void goNext() {
        // The 2000 ms delay keeps the success message on screen before moving on. The same id and
        // name are passed forward, and finish removes this screen from the back stack.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(CertificationUploadActivity.this,
                        CertificationInfoActivity.class);
                intent.putExtra("id", certId);
                intent.putExtra("name", certName);
                startActivity(intent);
                finish();
            }
        }, 2000);
    }

    /**
     * Left empty so the back key does nothing while an upload or the delayed move on is pending.
     */
    @Override
    public void onBackPressed() {
        //拦截返回
    }

    private void initView() {
        Intent intent = getIntent();
        certId = intent.getStringExtra("id");
        certName = intent.getStringExtra("name");
        titleTv.setText("认证结果");
        // The back icon is hidden to match the disabled back key.
        backIv.setVisibility(View.GONE);
    }


    /**
     * Starts as the front camera; either camera chooser overwrites it before startFaceCamera reads
     * it.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /**
     * Used by the deZhou flavor in place of showCameraDialog. Position 0 maps to the front camera
     * and 1 to the back camera, matching the order of itemSrc. Any other position does nothing.
     */
    private void showCameraChoice() {
        String msg = "请选择前置或后置摄像头";
        String[] itemSrc = new String[]{"前置摄像头", "后置摄像头"};
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                switch (position) {
                    case 0:
                        cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
                        dialog.dismiss();
                        startFaceCamera();
                        break;
                    case 1:
                        cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
                        dialog.dismiss();
                        startFaceCamera();
                        break;
                }
            }
        };
        AlertDialog.Builder builder = DialogUtils.createListDialog(this, msg, itemSrc, listener);
        builder.create().show();
    }

    private void showCameraDialog() {
        AlertDialog.Builder builder;
        // Lollipop and later get the explicit light AppCompat alert theme; older versions use the
        // default dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        View dialogView = View.inflate(this, R.layout.select_dialog_layout, null);
        TextView frontTv = (TextView) dialogView.findViewById(R.id.tv_front);
        TextView backTv = (TextView) dialogView.findViewById(R.id.tv_back);
        TextView cancelTv = (TextView) dialogView.findViewById(R.id.tv_cancel);

        builder.setView(dialogView);

        builder.setCancelable(true);
        // These dialog views use the activity as their listener, so their taps arrive in onClick
        // below rather than in the @OnClick methods.
        frontTv.setOnClickListener(this);
        backTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);

        chooseDialog = builder.create();
        chooseDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Handles only the three views of the custom camera dialog. The activity's own buttons are
        // wired through @OnClick in the binding class.
        switch (view.getId()) {
            case R.id.tv_front:
                cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
                chooseDialog.dismiss();
                startFaceCamera();
                break;
            case R.id.tv_back:
                cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
                chooseDialog.dismiss();
                startFaceCamera();
                break;
            case R.id.tv_cancel:
                chooseDialog.dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_upload);
        ButterKnife.bind(this);
        initView();
        if (Flavor.deZhou.match()) {
            // The photo saved earlier in preferences is uploaded straight away. Line breaks are
            // stripped here, just as in onActivityResult.
            submitFaceDeZhou(AppPreferences.getPhotoString().replaceAll("\n", ""));
        } else if (Flavor.heZe.match()) {
            submitFaceHeZe(AppPreferences.getPhotoString().replaceAll("\n", ""));
        } else {
            submitFace(AppPreferences.getPhotoString().replaceAll("\n", ""));
        }
    }

    /**
     * 跳转到拍照界面
     */
    private void startFaceCamera() {
        // The retry button stays disabled with a waiting label until onActivityResult re-enables
        // it, so the capture screen cannot be started twice.
        againBt.setEnabled(false);
        againBt.setText("请稍后");
        // The capture activity is addressed by its class name string. Request code 100 is the one
        // onActivityResult checks for.
        ComponentName cn = new ComponentName(this, "com.zenlerel.facelibrary.SGFaceActivity");
        Intent intent = new Intent();
        intent.setComponent(cn);
        intent.putExtra("cameraId", cameraId);
        startActivityForResult(intent, 100);
    }

    /**
     * 提交人脸到服务器
     *
     * @param faceString 脸
     */
    private void submitFace(String faceString) {
        CommonApi.uploadFace(this, certId, faceString, true,
                new SimpleDealListener() {
                    @Override
                    public void onError(String errMsg) {
                        // On failure, the error text and failure image are shown, along with the
                        // retry/finish panel.
                        remindTv.setText(errMsg);
                        uploadIv.setImageResource(R.mipmap.bzzgrz_sb);
                        checkLl.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(String msg) {
                        // On success, the panel is hidden and goNext switches screens after its
                        // two-second delay.
                        remindTv.setText("认证成功\n即将跳转到信息保存界面，请稍后...");
                        uploadIv.setImageResource(R.mipmap.bzzgrz_cg);
                        checkLl.setVisibility(View.GONE);
                        //下一步，保存信息逻辑
                        goNext();
                    }
                });
    }

    /**
     * 提交人脸到服务器,德州专用
     *
     * @param faceString 脸
     */
    private void submitFaceDeZhou(String faceString) {
        CommonApi.uploadFace(this, certId, faceString, true,
                new SimpleDealListener() {
                    @Override
                    public void onError(String errMsg) {
                        remindTv.setText(errMsg);
                        uploadIv.setImageResource(R.mipmap.bzzgrz_sb);
                        checkLl.setVisibility(View.VISIBLE);
                        if (Flavor.deZhou.match()) {
                            // Only the exact message "认证失败" offers the jump to CommitmentActivity,
                            // which receives the same id and name before this screen finishes. Any
                            // other error only shows the retry panel.
                            if (errMsg != null && errMsg.equals("认证失败")) {
                                ConfirmDialogUtils.showDialogNotCancelable(CertificationUploadActivity.this.context, "前往照片采集",
                                        errMsg + ",是否重新采集照片，点击确定立即前往",
                                        "确定", "取消",
                                        new DialogUtil.OnPositiveClickedListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                //前往照片采集
                                                Intent intent = new Intent(CertificationUploadActivity.this, CommitmentActivity.class);
                                                intent.putExtra("id", certId);
                                                intent.putExtra("name", certName);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }, new ConfirmDialogUtils.NegativeClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        }
                                );
                            }
                        }
                    }

                    @Override
                    public void onSuccess(String msg) {
                        // Unlike the other flavors, success here does not move on automatically;
                        // the user leaves through btn_confirm.
                        remindTv.setText("认证成功");
                        uploadIv.setImageResource(R.mipmap.bzzgrz_cg);
                        checkLl.setVisibility(View.GONE);
                        btn_confirm.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Same screen updates as submitFace, but it uploads through CommonApi.uploadFaceHeZe.
     */
    private void submitFaceHeZe(String faceString) {
        CommonApi.uploadFaceHeZe(this, certId, faceString, true,
                new SimpleDealListener() {
                    @Override
                    public void onError(String errMsg) {
                        remindTv.setText(errMsg);
                        uploadIv.setImageResource(R.mipmap.bzzgrz_sb);
                        checkLl.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(String msg) {
                        remindTv.setText("认证成功\n即将跳转到信息保存界面，请稍后...");
                        uploadIv.setImageResource(R.mipmap.bzzgrz_cg);
                        checkLl.setVisibility(View.GONE);
                        //下一步，保存信息逻辑
                        goNext();
                    }
                });
    }

    @OnClick(R.id.bt_finish)
    public void goFinish(){
        finish();
    }


    @OnClick(R.id.bt_again)
    public void again(){
        // deZhou uses the plain list chooser; other flavors use the custom three-button dialog.
        if(Flavor.deZhou.match()){
            showCameraChoice();
        }else {
            showCameraDialog();
        }
    }


    @OnClick(R.id.btn_confirm)
    public void certificateSuccess(){
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            // A null result intent is treated as code -1, so it takes the failure branch. Only
            // code 1 counts as a successful capture.
            int code = data == null ? -1 : data.getIntExtra("code", -1);
            if (code == 1) {
                againBt.setText("重新认证");
                // The cropped face is sent through the same flavor switch as in onCreate.
                String result = data.getStringExtra("CropedFaceOut").replaceAll("\n", "");
                if (Flavor.deZhou.match()) {
                    submitFaceDeZhou(result);
                } else if (Flavor.heZe.match()) {
                    submitFaceHeZe(result);
                } else {
                    submitFace(result);
                }
                // These lines run right after the upload call is made. The upload callbacks also
                // write remindTv, so whichever write happens last is the text that shows.
                againBt.setEnabled(true);
                remindTv.setText("检测成功！");
            } else {
                // On capture failure, the retry button is re-enabled with its retry label.
                againBt.setEnabled(true);
                againBt.setText("重新认证");
                remindTv.setText("检测失败！");
            }
        }
    }
}
