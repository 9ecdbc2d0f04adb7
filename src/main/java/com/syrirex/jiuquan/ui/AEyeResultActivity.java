/*
 * Runs the face liveness capture, sends its output to the server for identification, then shows
 * the result and plays a matching sound. initView registers this activity as the FaceSDKHelper
 * listener and opens the SDK, so capture results come back here; the name and ID sent with the
 * images are the PersonInfoParams values set at login. Each outcome goes to RecogCompleteView with
 * a code: 1 for success, 0 for a server mismatch, -1 for a failed request and 2 for liveness
 * failures and errors. The view's buttons all close this screen, and retrying opens a fresh copy
 * of it.
 */
package com.syrirex.jiuquan.ui;

import com.syrirex.android.uitls.MResource;
import com.syrirex.face.uitls.AudioUtils;
import com.syrirex.jiuquan.base.AEyeBaseActivity;
import com.syrirex.jiuquan.bean.PersonIdentifyBean;
import com.syrirex.jiuquan.face.FaceSDKHelper;
import com.syrirex.jiuquan.face.FaceSDKHelperInterface;
import com.syrirex.jiuquan.https.APIService;
import com.syrirex.jiuquan.https.base.BaseCallback;
import com.syrirex.jiuquan.params.PersonInfoParams;
import com.syrirex.jiuquan.view.RecogCompleteInterface;
import com.syrirex.jiuquan.view.RecogCompleteView;

import java.util.List;

public class AEyeResultActivity extends AEyeBaseActivity implements FaceSDKHelperInterface, RecogCompleteInterface, BaseCallback {

    private RecogCompleteView mCompleteView;

    @Override
    public int getLayoutId() {
        return MResource.getIdByName(this, "layout", "aeye_result");
    }

    @Override
    public void initView() {
        mCompleteView = findViewById(MResource.getIdByName(this, "id", "aeye_recogComplete"));
        mCompleteView.setEvent(this);
        mCompleteView.showTitle();
        // Registered before the SDK is opened so its success and failure callbacks reach this
        // activity.
        FaceSDKHelper.getInstance().setSDKHelperInterface(this);
        FaceSDKHelper.getInstance().openFaceSDK(getApplicationContext());
    }

    // 人脸SDK活体识别
    @Override
    public void onFaceSDKSuccess(List<String> imgs, List<String> veris) {
        if (!isFinishing()) {
            showLoadingDialog();
            // imgs and veris are passed on as received, together with the login name and ID; the
            // reply arrives in onSuccess under api.person.identify.
            APIService.getInstance().personIdentify(PersonInfoParams.p_name, PersonInfoParams.p_id, imgs, veris, this);
        }
    }

    /***
     * 人脸认证成功
     * */
    private void faceRecogSuccess() {
        mCompleteView.showResult(1, "恭喜您，认证成功");
        playVoiceForResult(true);
    }

    private void faceRecogFail(int code, String msg) {
        mCompleteView.showResult(code, msg);
        playVoiceForResult(false);
    }

    /**
     * sendNet only decides whether the failure sound plays; onError passes false, so request
     * errors show code 2 silently.
     */
    private void faceAliveFailed(String msg, boolean sendNet) {
        mCompleteView.showResult(2, msg);
        if (sendNet) {
            playVoiceForResult(false);
        }
    }

    private void playVoiceForResult(boolean success) {
        try {
            int audioId = 0;
            if (success) {
                audioId = MResource.getIdByName(getApplication(), "raw", "aeye_success");
            } else {
                audioId = MResource.getIdByName(getApplication(), "raw", "aeye_failed");
            }
            AudioUtils.playVoice(getApplication(), audioId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 人脸识别接口成功回调
    @Override
    public void onSuccess(String api, Object t, String msg) {
        if (isFinishing()) return;
        try {
            if ("api.person.identify".equals(api)) {
                PersonIdentifyBean bean = (PersonIdentifyBean) t;
                // Liveness is checked before the match, so a failed liveness shows code 2 even
                // when result is 1.
                if (1 != bean.getAliveResult()) { // 后端活体检测失败
                    faceAliveFailed("后端活体检测失败......\n请按照引导动作重新进行认证",true);
                    return;
                }
                if (1 == bean.getResult()) {
                    faceRecogSuccess();
                }else{
                    // Any result other than 1 shows code 0 with the server's message.
                    faceRecogFail(0,msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String api, int code, String msg) {
        faceRecogFail(-1, msg);
    }

    @Override
    public void onError(String msg) {
        faceAliveFailed(msg+"\n请重试",false);
    }

    @Override
    public void onComplete() {
        hideLoadingDialog();
    }

    // 人脸SDK活体识别回调
    @Override
    public void onFaceSDKFailed(int code, String msg) {
        if (isFinishing()) return;
        // Code -9 closes the screen without showing a result; any other SDK failure is shown with
        // code 2 and the failure sound.
        if (-9 == code) defaultFinish();
        else faceAliveFailed(msg,true);
    }

    @Override
    public void onCompleteRecog() {  // 完成
        defaultFinish();
    }

    @Override
    public void onAgain() { // 再来一次
        // Finishing and then opening a new instance restarts capture through initView, which opens
        // the SDK again.
        defaultFinish();
        openActivity(AEyeResultActivity.class);
    }

    @Override
    public void onBack() { // 返回
        defaultFinish();
    }
}
