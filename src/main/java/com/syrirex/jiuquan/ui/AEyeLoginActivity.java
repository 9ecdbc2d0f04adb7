/*
 * Collects a name and ID number, logs the person in, and walks them through a chain of server
 * checks that ends at model creation, a notice, or the face recognition screen. Each request
 * passes this activity as the callback, so onSuccess and onFailure branch on the api string to
 * pick the next step: login, then the appointment check, then a notice dialog, then the identify
 * check, then a camera choice. Login results are kept in the static PersonInfoParams fields, which
 * later steps and the recognition screen read. Each request shows the loading dialog first, and
 * onComplete hides it.
 */
package com.syrirex.jiuquan.ui;

import android.hardware.Camera;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.syrirex.android.uitls.MResource;
import com.syrirex.jiuquan.base.AEyeBaseActivity;
import com.syrirex.jiuquan.bean.CheckIfAppointBean;
import com.syrirex.jiuquan.bean.LoginBean;
import com.syrirex.jiuquan.callback.CameraTypeListener;
import com.syrirex.jiuquan.callback.DialogListener;
import com.syrirex.jiuquan.face.FaceSDKHelper;
import com.syrirex.jiuquan.https.APIService;
import com.syrirex.jiuquan.https.base.BaseCallback;
import com.syrirex.jiuquan.params.PersonInfoParams;
import com.syrirex.jiuquan.view.CameraTypeDialog;

/**
 * @简介 登陆页
 */
public class AEyeLoginActivity extends AEyeBaseActivity implements BaseCallback {

    private EditText etLoginName, etLoginId;
    private Button btnLogin;
    /**
     * Trimmed inputs from the last submit; onSuccess copies them into PersonInfoParams after
     * login, so they must still hold the submitted values when that response arrives.
     */
    private String name, idcard;

    /**
     * Created on the first camera choice and reused after that.
     */
    private CameraTypeDialog typeDialog;

    @Override
    public int getLayoutId() {
        return MResource.getIdByName(getApplicationContext(), "layout", "aeye_login");
    }

    @Override
    public void initView() {
        etLoginName = findViewById(MResource.getIdByName(getApplicationContext(), "id", "etLoginName"));
        etLoginId = findViewById(MResource.getIdByName(getApplicationContext(), "id", "etLoginId"));

        btnLogin = findViewById(MResource.getIdByName(getApplicationContext(), "id", "btnLogin"));
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insurdLogin();
            }
        });
    }

    /**
     * 检查是否预约建模
     */
    private void checkIfAppoint(long sysNo) {
        showLoadingDialog();
        // The answer comes back in onSuccess under appCheckIfAppoint, or in onFailure, where code
        // 204 is handled as having no face template.
        APIService.getInstance().checkIfAppoint(sysNo, this);
    }

    private void faceCreateCheckReject(String rejectReason) {
        // An empty reason or the exact text 预约建模 gets the short message; any other reason X is
        // shown as the rejection heading, then X, then the retry line. Confirming opens model
        // creation.
        showNoticeDlg(
                TextUtils.isEmpty(rejectReason) || "预约建模".equals(rejectReason) ? "人脸建模审核驳回,请重新进行人脸预约建模"
                        : "人脸建模审核驳回：\n" + rejectReason + "\n请重新进行人脸预约建模", true, new DialogListener() {
                    @Override
                    public void onSubmit() {
                        openActivity(AEyeCreateModelActivity.class);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 检查是否可进行人脸识别
     */
    private void ifCanIdentify() {
        showLoadingDialog();
        // Reads the sysNo stored by the login response, so this must only run after login has
        // succeeded.
        APIService.getInstance().ifCanIdentify("CGRZ", PersonInfoParams.sysNo, this);
    }

    private void insurdLogin() {
        // The shared person data is reset on every tap, before validation, so an attempt that
        // fails validation still leaves it cleared.
        PersonInfoParams.clearInfo();
        name = etLoginName.getText().toString().trim();
        idcard = etLoginId.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idcard)) {
            showToast("姓名或者证件号码不能为空");
        } else {
            // trim only strips the ends, so a space inside the name still reaches this check and
            // is rejected with its own toast.
            if (name.contains(" ")) {
                showToast("非法姓名,请不要输入空格");
                return;
            }
            if (idcard.contains(" ")) {
                showToast("非法身份证号,请不要输入空格");
                return;
            }
            // Letters are sent uppercase, so an entry ending in x is submitted ending in X, and
            // this same uppercased value is later stored in PersonInfoParams.
            idcard = idcard.toUpperCase();
            userLogin(name, idcard);
        }
    }

    /**
     * 用户登陆
     */
    private void userLogin(String p_name, String p_id) {
        showLoadingDialog();
        APIService.getInstance().login(p_name, p_id, this);
    }

    private void noticeMsg() {
        String msg = "*注意：必须参保人本人认证，别人是无法认证通过的，如果您的失败次数过多将导致本日无法进行认证。";
        showNoticeDlg(msg, true, new DialogListener() {
            @Override
            public void onSubmit() {
                // Only confirming moves on to the identify check; cancelling leaves the user on
                // this screen.
                ifCanIdentify();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void selectCameraType() {
        if (typeDialog == null) typeDialog = new CameraTypeDialog(this);
        typeDialog.setTypeTitle("请选择认证方式")
                .setOwnText("前置摄像头")
                .setOther("后置摄像头")
                .setOnClickListener(new CameraTypeListener() {
                    @Override
                    public void onTypeOwn() {
                        // The chosen facing is stored in the FaceSDKHelper singleton before the
                        // recognition screen opens, and that screen uses the same instance.
                        FaceSDKHelper.getInstance().setCameraType(Camera.CameraInfo.CAMERA_FACING_FRONT);
                        openActivity(AEyeResultActivity.class); // 打开人脸识别页面
                    }

                    @Override
                    public void onTypeOther() {
                        FaceSDKHelper.getInstance().setCameraType(Camera.CameraInfo.CAMERA_FACING_BACK);
                        openActivity(AEyeResultActivity.class); // 打开人脸识别页面
                    }

                    @Override
                    public void onTypeCancel() {
                        hideLoadingDialog();
                    }
                }).showDialog();
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void onFailure(String api, int code, String msg) {
        // Identify failures show the server message in a dialog, a 204 from the appointment check
        // offers model creation, and every other failure falls back to a toast.
        if ("ifCanIdentify".equals(api)) {
            showNoticeDlg(msg);
        } else if ("appCheckIfAppoint".equals(api) && 204 == code) {
            showNoticeDlg("您还没有人脸模板，是否立即进行预约建模？", true, new DialogListener() {
                @Override
                public void onSubmit() {
                    openActivity(AEyeCreateModelActivity.class);
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onSuccess(String api, Object result, String msg) {
        // Null results and replies arriving while the activity is finishing are dropped, so a late
        // reply cannot open another screen.
        if (result == null || isFinishing()) return;
        if ("userLogin".equals(api)) {
            LoginBean bean = (LoginBean) result;
            // Stored before the next request because both checkIfAppoint and ifCanIdentify read
            // sysNo.
            PersonInfoParams.sysNo = bean.getSysNo();
            PersonInfoParams.p_name = name;
            PersonInfoParams.p_id = idcard;
            checkIfAppoint(PersonInfoParams.sysNo);
        } else if ("appCheckIfAppoint".equals(api)) {
            CheckIfAppointBean bean = (CheckIfAppointBean) result;
            if (0 == bean.getAppointModelStatus()) { // 之前没有预约建模，跳转去预约
                openActivity(AEyeCreateModelActivity.class);
            } else {
                if (bean.getAuditStatus() == 0) { // 审核中，提示稍后再查
                    showNoticeDlg("您已提交建模申请，正在审核，请稍后再查。");
                } else if (2 == bean.getAuditStatus()) { // 审核驳回
                    faceCreateCheckReject(bean.getRejectReason());
                } else { // 建模成功，提示后进行人脸识别
                    noticeMsg();
                }
            }
        } else if ("ifCanIdentify".equals(api)) { // 调用是否可以人脸识别
            selectCameraType();
        }
    }


    @Override
    public void onComplete() {
        // Hides the loading dialog shown before each request.
        hideLoadingDialog();
    }
}
