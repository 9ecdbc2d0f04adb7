/*
 * Shows a commitment statement for a benefit recipient's face photo and runs the capture flow, or,
 * when started with the "isFinish" extra equal to "yes", shows a capture-success page instead. In
 * commitment mode the button opens an agreement dialog, then a front/rear camera choice, then a
 * permission request; once permission is granted, startFaceCapture launches the capture activity.
 * onActivityResult keeps the returned photo and asks for a second confirmation before
 * submitCommitment uploads it. A successful upload restarts this activity in success mode.
 */
package cn.com.solvovex.mhsc.model_dezhou.view;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.RequestApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.utils.DialogUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.dialog.DialogHelper;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class CommitmentActivity extends BaseActivity {
    /**
     * Sent to the capture activity as the "cameraId" extra. The front-camera choice stores 1 and
     * the rear-camera choice stores 0; the default is 1.
     */
    private int cameraFacing = 1;//人脸采集前后置摄像头 0 or 1
    /**
     * Filled only by a successful capture result, with newlines removed; submitCommitment uploads
     * whatever it holds at that moment.
     */
    private String croppedFace = "";//交互得到的照片，待发给后台接口

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.textContent)
    TextView textView;
    @BindView(R.id.textTitle)
    TextView textViewTitle;
    @BindView(R.id.label_toolbar_center)
    TextView title;

    /**
     * Both are read from the "id" and "name" extras only in commitment mode; personId goes with
     * the photo upload.
     */
    String personId;
    String personName;
    /**
     * Null when the extra is absent, and any value other than exactly "yes" selects commitment
     * mode.
     */
    private String finishFlag = "";//页面显示，首次为承诺书，再次为采集成功


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commitment);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        finishFlag=intent.getStringExtra("isFinish");
        // "yes".equals(...) returns false for null, so a missing extra also takes the commitment
        // branch.
        if (finishFlag=="" || !"yes".equals(finishFlag)) {
            // Html.fromHtml applies the font tag, so the key clause of the statement shows in the
            // given colour.
            textView.setText(Html.fromHtml("&emsp;本人郑重承诺，目前采集的照片是<font color = '#D9001B'>待遇领取人员本人真实有效人脸照片</font>，如不属实，自愿承担相应的法律责任！"));
            personId = intent.getStringExtra("id");
            personName = intent.getStringExtra("name");
            // The chain is agreement dialog, then camera choice, then permission request, then
            // capture.
            btnNext.setOnClickListener(view -> {
                showAgreementDialog("本人已阅读告知承诺书，同意请点击确认按钮!");
            });
        } else {
            // In success mode the heading is hidden and the button becomes a "return" that
            // finishes this screen.
            title.setText("采集成功");
            textViewTitle.setVisibility(View.GONE);
            textView.setText(Html.fromHtml("&emsp;照片采集成功，请返回养老资格认证功能重新认证。"));
            btnNext.setText("返回认证");
            btnNext.setOnClickListener(view -> {
                this.finish();
            });
        }


    }


    //告知承诺
    private AlertDialog showAgreementDialog(String msg) {
        // Confirming the notice moves on to the camera choice dialog.
        return dialogAlert(msg, (dialog, which) ->
                showCameraChoiceDialog()
        );
    }

    //相机选择
    private void showCameraChoiceDialog() {
        // The dialog opens with nothing preselected (-1). Index 0 is the front camera and index 1
        // the rear camera, and the dialog is dismissed here only after permission is granted.
        DialogUtils.createSingleChoiceDialog(this, "请选择前置或后置摄像头", new String[]{"前置摄像头", "后置摄像头"}, -1, (chooseDialog, chosen) -> {
            switch (chosen) {
                case 0:
                    // RxPermissions emits true only when both camera and storage permissions are
                    // granted; a denial only shows a toast.
                    new RxPermissions(this.context).request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                // The front-camera choice stores 1.
                                cameraFacing = 1;
                                chooseDialog.dismiss();
                                startFaceCapture();
                            } else {
                                ToastUtils2.showShortToast("请在设置中开启权限");
                            }
                        }
                    });
                    break;
                case 1:
                    new RxPermissions(this.context).request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                // The rear-camera choice stores 0.
                                cameraFacing = 0;
                                chooseDialog.dismiss();
                                startFaceCapture();
                            } else {
                                ToastUtils2.showShortToast("请在设置中开启权限");
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }).create().show();
    }

    private void startFaceCapture() {
        // ComponentName(Context, String) takes its package from this app, so the capture activity
        // class must be declared in this app.
        ComponentName componentName = new ComponentName(this, "com.zenlerel.facelibrary.SGFaceActivity");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtra("cameraId", cameraFacing);
        // Request code 101 is the only code onActivityResult acts on.
        startActivityForResult(intent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked; success is read from the "code" extra, and any value
        // other than 1 (missing gives -1) does nothing.
        if (requestCode == 101) {
            if (data.getIntExtra("code", -1) == 1) {
                // The returned image string is flattened to one line before upload, so "ab\ncd"
                // becomes "abcd".
                croppedFace = data.getStringExtra("CropedFaceOut").replaceAll("\n", "");
                // The dialog cannot be cancelled, so the user must choose: confirm uploads, and
                // cancel closes this screen without uploading.
                DialogHelper.showDialogNotCancelable(this, "温馨提示", "请再次确认采集的照片是否为待遇领取人员本人人脸照片,确认请点击确认按钮!", "确认", "取消", (dialog, which) -> {
                    submitCommitment();
                }, (dialog, which) -> {
                    this.finish();
                });
            }
        }
    }

    private void submitCommitment() {

        String city_id = Flavor.current().getCityId();
        // The city id comes from the current build flavor. On error an alert is shown and the
        // screen stays open, so the button can start the flow again.
        RequestApi.submitFacePhoto(this, croppedFace, personId, city_id, true, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                dialogAlert(msg);
            }

            @Override
            public void onSuccess(String data) {
                // Restarts this activity in success mode. With FLAG_ACTIVITY_CLEAR_TOP, an
                // existing instance in the task is cleared and, under the standard launch mode,
                // recreated with the new extras.
                Intent intent=new Intent(CommitmentActivity.this,CommitmentActivity.class);
                intent.putExtra("isFinish","yes");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }
}
