/*
 * Step that first requests camera and external-storage write permissions through RxPermissions.
 * Once they are granted, it starts FaceAuthLauncher's default liveness check. A denial and a
 * failed liveness check both fail the step with code 100, but with different messages. A success
 * result carries a message.
 */
package cn.com.solvovex.mhsc.models.ecardentry.flow.step;

import android.Manifest;

import cn.com.solvovex.library.android.utils.atomictask.AsyncStep;
import cn.com.solvovex.library.android.utils.atomictask.StepResult;
import cn.com.solvovex.mhsc.models.faceauth.FaceAuthLauncher;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class FaceVerifyStep extends AsyncStep {

    private BaseActivity activity;

    public FaceVerifyStep(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void execInternal() {
        // The step stays pending until the subscriber receives the permission result, and only
        // then reaches onExecResult.
        new RxPermissions(activity)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // With several permissions in one request, RxPermissions emits true only
                        // when every one is granted. A single denial takes the else branch.
                        if (granted) {
                            FaceAuthLauncher.create(activity).startDefaultLiveness(new FaceAuthLauncher.AuthCallback() {
                                @Override
                                public void onFailed(String errorCode, String errorText) {
                                    // The launcher's errorCode and errorText are replaced by a
                                    // fixed code 100 and message, so the cause of a liveness
                                    // failure is not passed on.
                                    onExecResult(StepResult.fail(100, "必须完成人脸认证"));
                                }

                                @Override
                                public void onSuccess() {
                                    onExecResult(StepResult.success("人脸认证成功"));
                                }
                            });
                        } else {
                            // A denial both shows a toast and fails the step, and the toast uses
                            // the same text as the failure.
                            ToastUtils2.showShortToast("请在设置中开启权限");
                            onExecResult(StepResult.fail(100, "请在设置中开启权限"));
                        }
                    }
                });
    }


    /**
     * Empty, so the liveness result is not revoked by this step.
     */
    @Override
    protected void revokeInternal() {

    }
}
