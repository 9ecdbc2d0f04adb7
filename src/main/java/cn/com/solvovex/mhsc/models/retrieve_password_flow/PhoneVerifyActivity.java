/*
 * Reads name, ID card and phone number from the launching intent, then shows the name and a masked
 * phone. Tapping Send requests an SMS code, keeps the returned verifyId, and starts a 120-tick
 * countdown that a background Timer drives through a main-thread Handler. Tapping Next submits the
 * typed code together with that verifyId. Tapping the tip text starts face liveness. Its callbacks
 * either verify right away or leave a token and a flag that onResume turns into the verification
 * call. The countdown timer is shared by startCountdown, the handler and onDestroy.
 */
package cn.com.solvovex.mhsc.models.retrieve_password_flow;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zaozhuang.forget_password.SetNewPasswordActivity;
import cn.com.solvovex.mhsc.utils.DataMasker;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.face.FaceVerifier;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.hutool.core.util.StrUtil;

import com.sensetime.liveness.silent.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Second step of password recovery. The user proves control of the account by an SMS code sent to
 * the stored phone or by face liveness. Both paths open SetNewPasswordActivity with the ID card
 * under "idCard".
 */
public class PhoneVerifyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.label_toolbar_center)
    TextView tv_title;

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_send)
    Button btnSend;

    /**
     * Remaining countdown ticks. It is set to 120 when a countdown starts and decremented once per
     * handler message.
     */
    private int secounts;
    private Timer timer;
    private TimerTask task;
    /**
     * Set only after a successful send, so goNext refuses to verify until a code has been
     * requested on this screen.
     */
    private String verifyId;

    /**
     * initData replaces these defaults with getStringExtra results. getStringExtra yields null for
     * a missing extra, so these fields can end up null.
     */
    private String name = "";
    private String idCard = "";
    private String phone = "";

    /**
     * Set by the liveness token callback and consumed once in onResume, which resets it before
     * verifying with livenessToken.
     */
    private boolean faceAuthDone=false;
    private String livenessToken;

    /**
     * The name and ID card passed here come from initData. A failure shows a toast, onSuccess
     * verifies the face id at once, and onTokenReceived only records state for onResume.
     */
    private void startFaceLiveness() {
        FaceVerifier verifier = FaceVerifier.getInstance();
        verifier.startFaceAuth(this, getString(R.string.ALIPAY_APPID), idCard, name, new FaceVerifier.FaceAuthListener() {
            @Override
            public void onFailed() {
                ToastUtils2.showShortToast("人脸认证失败，请重试!");
            }

            @Override
            public void onSuccess(String faceId) {
                verifyFaceAndProceed(faceId);
            }

            @Override
            public void onTokenReceived(String token){
                faceAuthDone=true;
                livenessToken=token;
            }
        });
    }

    /**
     * On successful verification, opens the new-password screen with the same idCard extra as the
     * SMS path and finishes this screen. A failure only shows a toast and leaves the user here to
     * retry.
     */
    private void verifyFaceAndProceed(String faceId) {
        FaceVerifier verifier = FaceVerifier.getInstance();
        verifier.verifyLiveness(this, faceId, new FaceVerifier.FaceVerifyListener() {
            @Override
            public void onFailed(String msg) {
                ToastUtils2.showShortToast("人脸认证失败，请重试!");
            }

            @Override
            public void onSuccess(String msg) {
                Intent intent = new Intent(PhoneVerifyActivity.this, SetNewPasswordActivity.class);
                intent.putExtra("idCard", idCard);
                startActivity(intent);
                PhoneVerifyActivity.this.finish();
            }
        });
    }

    /**
     * The checks run in the order network, code, phone, verifyId. The first failure shows its
     * message, and nothing is sent.
     */
    private void goNext() {
        String sms_code = etSmsCode.getText().toString();

        //判断是否有可用网络
        if (!SystemUtils.isNetworkAvailable(context)) {
            ToastUtils2.forActivity(context).showShort("当前网络不可用");
            return;
        }

        //判断是否有输入短信验证码
        if (StringUtils2.isEmptyOrNull(sms_code)) {
            ToastUtils2.forActivity(context).showShort("请输入验证码");
            return;
        }

        //判断是否有手机号
        if (StringUtils2.isEmptyOrNull(phone)) {
            ToastUtils2.forActivity(context).showShort("获取手机号码失败，请点击取消或首页重新获取");
            return;
        }

        //判断是否有短信ID
        if (StringUtils2.isEmptyOrNull(verifyId)) {
            ToastUtils2.forActivity(context).showShort("验证码ID获取失败，请重试");
            return;
        }

        // Next is disabled during the request so repeated taps cannot submit the code twice. Both
        // callbacks re-enable it.
        btnNext.setClickable(false);
        CommonApi.verifySmsCode(context, phone, sms_code, verifyId, true, new SimpleDealListener() {
            @Override
            public void onError(String string) {
                ToastUtils2.showShortToast(string);
                btnNext.setClickable(true);
            }

            @Override
            public void onSuccess(String string) {
                btnNext.setClickable(true);
                Intent intent =new Intent(PhoneVerifyActivity.this, SetNewPasswordActivity.class);
                intent.putExtra("idCard",idCard);
                startActivity(intent);
                PhoneVerifyActivity.this.finish();
            }
        });
    }

    /**
     * Each blank value shows a toast and returns early. A blank name leaves both labels unset, and
     * a blank ID card or phone leaves the phone label unset.
     */
    private void initData() {
        this.name = getIntent().getStringExtra("name");
        this.idCard = getIntent().getStringExtra("idCard");
        this.phone = getIntent().getStringExtra("phone");
        if (StrUtil.isBlank(name)) {
            ToastUtil.show(this, "获取到的姓名为空!");
            return;
        }

        txtName.setText(name);

        if (StrUtil.isBlank(idCard)) {
            ToastUtil.show(this, "获取到的身份证为空!");
            return;
        }

        if (StrUtil.isBlank(phone)) {
            ToastUtil.show(this, "获取到的手机号码为空，推荐使用修改手机号功能!");
            return;
        }

        // Only the displayed copy is masked. The full number stays in phone for the SMS requests.
        txtPhone.setText(DataMasker.maskRange(phone,3,4));
    }

    private void initView() {
        tv_title.setText("身份验证");
        btnSend.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        // The whole TextView is clickable, and onClick routes the tap to startFaceLiveness.
        tvTips.setText(Html.fromHtml("若该手机号收不到验证码，请先去社保大厅修改手机号或者<font color=\"#FD4A2E\">通过人脸认证修改</font>"));
        tvTips.setOnClickListener(this);

        etSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Next is styled and clickable only while the code field is non-empty. Before the
            // first edit, its state comes from the layout.
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || "".equals(s.toString())) {
                    btnNext.setClickable(false);
                    btnNext.setBackgroundResource(R.drawable.btn_nextstep_normal);
                    btnNext.setTextColor(getResources().getColor(R.color.thingray));
                } else {
                    btnNext.setClickable(true);
                    btnNext.setBackgroundResource(R.drawable.btn_login_normal);
                    btnNext.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_verify);
        // Binding must come before initData and initView, because both write to bound views.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no further ticks are posted to the handler after the activity is
        // gone.
        stopCountdown();
    }

    /**
     * Any running timer and task are cancelled first, so a second send cannot run two countdowns
     * at once. A TimerTask cannot be scheduled again once used, so a fresh CountdownTask is made
     * each time. A delay of 0 and a period of 1000 ms make the first tick immediate.
     */
    private void startCountdown() {
        secounts = 120;
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        if (task != null) {
            task.cancel();
            task = null;
        }
        task = new CountdownTask();

        if (task != null && timer != null) {
            timer.schedule(task, 0, 1000);
        }
    }

    /**
     * The handler is created with the activity, so its view changes run on the main thread even
     * though ticks come from the Timer thread. Starting at 120, tick 1 shows (120) and leaves 119,
     * and tick 120 shows (1) and leaves 0. Tick 121 restores the button and stops the timer, about
     * two minutes in all.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This what value must match the one CountdownTask sends. Other messages are ignored.
            if (msg.what == 25923) {
                if (secounts > 0) {
                    btnSend.setClickable(false);
                    btnSend.setBackgroundColor(getResources().getColor(R.color.gray));
                    btnSend.setText("(" + secounts + ")");
                    secounts--;
                } else {
                    btnSend.setClickable(true);
                    btnSend.setBackgroundColor(getResources().getColor(R.color.btn_login_normal));
                    btnSend.setText("发送验证码");
                    stopCountdown();
                    secounts = 0;
                }
            }
        }
    };

    class CountdownTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer's background thread, so it only posts a message and leaves all
            // view work to timerHandler.
            Message msg = new Message();
            msg.what = 25923;
            timerHandler.sendMessage(msg);
        }
    }

    /**
     * Does nothing when both are already null, so both the handler and onDestroy can call it.
     */
    private void stopCountdown() {
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    private void sendSmsCode() {
        //判断是否有可用网络
        if (!SystemUtils.isNetworkAvailable(context)) {
            ToastUtils2.forActivity(context).showShort("当前网络不可用");
            return;
        }

        // Send is disabled until the response arrives. On success it is re-enabled, and the
        // countdown's first tick then disables it again.
        btnSend.setClickable(false);
        String imei = SystemUtils.getImei();
        CommonApi.requestSmsCode(context, phone, imei, true, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                ToastUtils2.showShortToast(message);
                btnSend.setClickable(true);
            }

            @Override
            public void onSuccess(String returnData) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    String errorcode = jsonObject.getString("errorcode");
                    String errortext = jsonObject.getString("errortext");
                    // A null or 0 errorcode counts as success, and the id under dxyzmid is stored
                    // for goNext.
                    if (errorcode == null || "0".equals(errorcode)) {
                        ToastUtils2.showShortToast("发送成功，请注意接收");
                        verifyId = jsonObject.getString("dxyzmid");
                        btnSend.setClickable(true);
                        startCountdown();
                    } else {
                        ToastUtils2.showShortToast(errortext);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ToastUtils2.showShortToast("发送失败，请重试");
                    btnSend.setClickable(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches taps from the three views registered in initView.
        switch (v.getId()) {
            case R.id.btn_send:
                sendSmsCode();
                break;
            case R.id.btn_next:
                goNext();
                break;
            case R.id.tv_tips:
                startFaceLiveness();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // The flag is cleared before verifying, so returning to the screen again does not repeat
        // the call.
        if(faceAuthDone){
            faceAuthDone=false;
            verifyFaceAndProceed(livenessToken);
        }
    }
}
