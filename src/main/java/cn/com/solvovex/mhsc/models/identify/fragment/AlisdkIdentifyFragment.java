/*
 * Runs face verification through FaceVerifier and saves the resulting auth code. startVerify
 * starts the SDK. A success submits the code at once, while a pending result stores the code and
 * sets pendingResume, so onResume submits it when the fragment is resumed. Cancel clears the flag
 * and shows the default failure.
 */
package cn.com.solvovex.mhsc.models.identify.fragment;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.face.FaceVerifier;

/**
 * 阿里 sdk 人脸认证
 */
public class AlisdkIdentifyFragment extends IdentifyBaseFragment {

    /**
     * True only between onAuthPending and the next onResume. It is cleared before submitting so a
     * later resume does not save the code a second time.
     */
    private boolean pendingResume = false;
    private String authCode;

    @Override
    protected void startVerify() {
        String appid = activity.getString(R.string.ALIPAY_APPID);
        FaceVerifier.getInstance().startAuth(activity, appid, idCard, userName, new FaceVerifier.FaceAuthListener() {
            @Override
            public void onAuthCancel() {
                pendingResume = false;
                showDefaultFailure();
            }

            @Override
            public void onAuthSuccess(String authCode) {
                AlisdkIdentifyFragment.this.authCode = authCode;
                submitAuthCode();
            }

            @Override
            public void onAuthPending(String authCode) {
                AlisdkIdentifyFragment.this.authCode = authCode;
                pendingResume = true;
            }
        });
    }

    private void submitAuthCode() {
        btnNext.setText("请稍等");
        txtDesc.setText("正在保存认证结果");
        showIcon();
        // Failure text from the save is passed to showFailure, so it appears in front of the retry
        // prompt.
        FaceVerifier.getInstance().saveResult(activity, authCode, new FaceVerifier.FaceVerifyListener() {
            @Override
            public void onVerifyFailed(String msg) {
                showFailure(msg);
            }

            @Override
            public void onVerifySuccess(String msg) {
                showSuccess();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingResume) {
            pendingResume = false;
            submitAuthCode();
        }
    }

    @Override
    protected void showIcon() {
        imageView.setImageResource(R.mipmap.icon_identify_ali);
    }
}
