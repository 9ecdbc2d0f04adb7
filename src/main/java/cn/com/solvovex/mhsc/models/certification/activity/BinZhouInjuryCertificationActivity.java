/*
 * Collects a name, an ID number and an optional card number, and submits them with
 * CommonApi.certifyInjury; on success it opens a dialog to pick the front or back camera. Picking
 * a camera requests camera and storage permissions, then launches a face-capture activity for
 * result with request code 100 and the chosen cameraId. onActivityResult reads the returned face
 * image, stores it through AppPreferences, and passes certificationId on to
 * CertificationUploadActivity before finishing. Any other result leaves the button labeled for a
 * retry. certificationId is written at submit time and read at upload time, so a submit must come
 * first.
 */
package cn.com.solvovex.mhsc.models.certification.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 滨州工伤资格认证
 *
 */
public class BinZhouInjuryCertificationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.et_name)
    EditText nameEt;
    @BindView(R.id.et_id)
    EditText idEt;
    @BindView(R.id.et_sbkh)
    EditText sbkhEt;
    @BindView(R.id.bt_certification)
    Button certificationBt;


    /**
     * Trimmed ID number from the last submit. It becomes the "id" extra for the upload screen, so
     * it must survive until the face result returns.
     */
    private String certificationId;


    /**
     * Camera index sent as the "cameraId" extra. The front option sets 1 and the back option sets
     * 0, so the default of 1 matches the front option.
     */
    private int cameraId = 1;

    /**
     * Kept so this activity's onClick can dismiss the dialog. It is rebuilt on each successful
     * submit.
     */
    private AlertDialog selectDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_bz);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText("工伤资格认证");
    }

    @OnClick(R.id.bt_certification)
    public void certification(View v) {
        String name = nameEt.getText().toString().trim();
        certificationId = idEt.getText().toString().trim();
        String sbkh = sbkhEt.getText().toString().trim();
        // The card number may be empty. Only name and ID are required, so a blank name or ID stops
        // here with a toast and sends no request.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(certificationId)) {
            ToastUtils2.showShortToastInContext(this, "请输入认证信息");
            return;
        }
        // Only onSuccess moves on to camera selection. onError shows the returned message through
        // dialogAlert and leaves the form as filled.
        CommonApi.certifyInjury(this, name, certificationId, sbkh, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String message) {
                showSelectDialog();
            }

            @Override
            public void onError(String error) {
                dialogAlert(error);
            }
        });
    }

    /**
     * 显示选择摄像头 dialog
     */
    private void showSelectDialog() {
        AlertDialog.Builder mAlertDialogBuilder;
        // On Lollipop and later the AppCompat light alert theme is applied explicitly; older
        // devices use the builder's default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mAlertDialogBuilder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        } else {
            mAlertDialogBuilder = new AlertDialog.Builder(this);
        }
        View view = View.inflate(this, R.layout.select_dialog_layout, null);
        TextView tvFront = view.findViewById(R.id.tv_front);
        TextView tvBack = view.findViewById(R.id.tv_back);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        mAlertDialogBuilder.setView(view);
        mAlertDialogBuilder.setCancelable(true);

        // All three options route to this activity's onClick, which tells them apart by view id.
        tvFront.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        selectDialog = mAlertDialogBuilder.create();
        selectDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent Data) {
        switch (requestCode) {
            case 100:
                // The button was disabled while face capture ran. It is re-enabled on every result
                // for code 100, whether capture succeeded or not.
                certificationBt.setEnabled(true);
                // A null result Intent is treated as code -1, so it falls to the retry branch
                // instead of dereferencing Data.
                int code = Data == null ? -1 : Data.getIntExtra("code", -1);
                if (code == 1) {
                    certificationBt.setText("开始认证");
                    String CropedFace1 = Data.getStringExtra("CropedFaceOut");
                    // Strips line breaks from the returned Base64 text, so a line-wrapped value
                    // such as "AAAA\nBBBB" is stored as "AAAABBBB".
                    String authBase64Str = CropedFace1.replaceAll("\n", "");
                    AppPreferences.setPhotoString(authBase64Str);
                    startUploadActivity();
                } else {
                    certificationBt.setText("重新检测");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 开启上传页面
     */
    private void startUploadActivity() {
        Intent intent = new Intent(BinZhouInjuryCertificationActivity.this, CertificationUploadActivity.class);
        intent.putExtra("id", certificationId);
        startActivity(intent);
        // Finishing removes this form, so pressing back on the upload page does not return to it.
        finish();
    }

    private void startFaceRecognition() {
        // Disabling the button and showing a wait label blocks a second launch while capture runs,
        // until onActivityResult restores the button.
        certificationBt.setEnabled(false);
        certificationBt.setText("请稍后");
        // The target is named by a class-name string resolved within this app's package, so that
        // activity must be declared in this app's manifest.
        ComponentName cn = new ComponentName(this, "com.zenlerel.facelibrary.SGFaceActivity");
        Intent intent = new Intent();
        intent.setComponent(cn);
        intent.putExtra("cameraId", cameraId);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_front:
                // The Boolean is true only when both permissions are granted. If either is denied,
                // a toast points the user to settings and the dialog stays open.
                new RxPermissions(context).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            cameraId = 1;
                            selectDialog.dismiss();
                            startFaceRecognition();
                        } else {
                            ToastUtils2.showShortToast("请在设置中开启权限");
                        }
                    }
                });
                break;
            case R.id.tv_back:
                new RxPermissions(context).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // Same flow as the front option, but selects camera 0.
                            cameraId = 0;
                            selectDialog.dismiss();
                            startFaceRecognition();
                        } else {
                            ToastUtils2.showShortToast("请在设置中开启权限");
                        }
                    }
                });
                break;
            case R.id.tv_cancel:
                selectDialog.dismiss();
                break;
            default:
                break;
        }
    }
}
