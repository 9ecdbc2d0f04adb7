/*
 * Runs Alipay face verification for the id card and name in the launch intent. Tapping the next
 * button calls startIdentify, which uses into_flag to choose a result callback or activity-result
 * mode and then asks FaceVerifier for authorization. The verifier either returns a URL, which
 * startAliAuth verifies at once, or pending auth info, which is stored and verified on the next
 * onResume. On success the callback is notified, the result is set when requested, and the
 * activity finishes; on failure the screen stays open with a retry label.
 */
package cn.com.solvovex.mhsc.models.identify.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.retirement.identify.IdentifyCalculationHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.face.FaceVerifier;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.weex.material.AlisdkIdentifyHandler;

public class AlisdkIdentifyActivity extends BaseActivity {

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.txt_desc)
    TextView tv_desc;

    private IdentifyResultCallback resultCallback;
    private String authInfo;
    private String userName;
    private String responseMsg;
    private String idCard;
    /**
     * Overwritten in onCreate by the into_flag extra. A value that matches no case in
     * startIdentify leaves no callback and no activity result.
     */
    private String intoFlag = "";
    /**
     * Set by onPending and consumed once in onResume, which clears it before starting verification
     * with authInfo.
     */
    private boolean hasPendingAuth = false;
    private boolean needsActivityResult = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_sdkidentify);
        ButterKnife.bind(this);
        idCard = getIntent().getStringExtra("idcard");
        userName = getIntent().getStringExtra("name");
        intoFlag = getIntent().getStringExtra("into_flag");
        labelToolbarCenter.setText("支付宝认证");
        btn_next.setOnClickListener(v -> {
            tv_desc.setText("请稍后...");
            startIdentify();
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasPendingAuth) {
            hasPendingAuth = false;
            startAliAuth(authInfo);
        }
    }

    protected void startIdentify() {
        switch (intoFlag) {
            case "AliIdentifyHandler":
                setResultCallback(new AlisdkIdentifyHandler());
                break;
            case "returnByActivityResult":
                needsActivityResult = true;
                break;
            case "RetirementCalculateEntrance":
                setResultCallback(new IdentifyCalculationHandler(this));
                // Only this mode reads response_msg; in the other modes responseMsg stays null
                // when it is passed to onSuccess2.
                responseMsg = getIntent().getStringExtra("response_msg");
                break;
        }

        String appId = getString(R.string.ALIPAY_APPID);
        FaceVerifier faceVerifier = FaceVerifier.getInstance();
        faceVerifier.authenticate(this, appId, idCard, userName, new FaceVerifier.FaceAuthListener() {
            @Override
            public void onAuthUrl(String authUrl) {
                startAliAuth(authUrl);
            }

            @Override
            public void onFailed() {
                // Clears any stored pending request so that a later onResume does not start
                // verification while the activity is finishing.
                hasPendingAuth = false;
                ToastUtils2.showShortToast("人脸认证失败，请重试！");
                finish();
            }

            @Override
            public void onPending(String authInfo) {
                AlisdkIdentifyActivity.this.authInfo = authInfo;
                hasPendingAuth = true;
            }
        });

    }

    private void startAliAuth(String info) {
        FaceVerifier.getInstance().verifyWithAuthCode(this, info, new FaceVerifier.FaceVerifyListener() {
            @Override
            public void onFailure(String errorMsg) {
                tv_desc.setText("认证失败!");
                if (resultCallback != null) {
                    resultCallback.onFailed();
                }
                if (needsActivityResult) {
                    // The launch intent itself is returned as the result, so the caller gets back
                    // idcard, name and into_flag along with result.
                    Intent result = getIntent();
                    result.putExtra("result", "fail");
                    setResult(RESULT_OK, result);
                }
                // The activity stays open. Another tap reruns startIdentify and requests a fresh
                // authorization.
                btn_next.setText("重新认证");
            }

            @Override
            public void onSuccess(String s) {
                tv_desc.setText("认证成功，请稍后...");
                if (resultCallback != null) {
                    resultCallback.onSuccess2(AlisdkIdentifyActivity.this, responseMsg);
                }
                if (needsActivityResult) {
                    Intent result = getIntent();
                    result.putExtra("result", "success");
                    setResult(RESULT_OK, result);
                }
                finish();
            }
        });
    }

    private void setResultCallback(IdentifyResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * Implemented by the handlers chosen in startIdentify; onSuccess2 receives this activity and
     * responseMsg.
     */
    public interface IdentifyResultCallback {

        void onSuccess2(Context context, String responseMsg);

        void onFailed();
    }
}
