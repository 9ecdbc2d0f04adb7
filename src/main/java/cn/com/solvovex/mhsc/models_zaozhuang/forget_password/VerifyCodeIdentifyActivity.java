/*
 * Verifies the user's identity in the forgot-password flow, by SMS code or by face authentication,
 * and then opens SetNewPasswordActivity with the id card number. onCreate binds views, then
 * initData reads the name, id card and phone extras and, for an 11-character phone, shows it
 * masked and requests a code at once. sendSmsCode keeps the returned "yzmid" in verifyId and
 * starts a CountdownThread whose messages reach countdownHandler on the main thread. goNext sends
 * verifyId, phone and typed code to checkSmsCode. On the face path, startFaceAuth yields a
 * certifyId in faceToken; startFaceVerify then runs at once, or from onResume when the result was
 * pending.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.forget_password;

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

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.data.api.ApiClient;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.countdown.CountdownThread;
import cn.com.solvovex.mhsc.utils.DataMasker;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.face.FaceVerifier;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

public class VerifyCodeIdentifyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_sjhxg)
    TextView tvSjhxg;

    /**
     * Log tag, e.g. "Debug_VerifyCodeIdentifyActivity".
     */
    private final String logTag = "Debug_" + VerifyCodeIdentifyActivity.class.getSimpleName();

    private String userName;

    /**
     * Set by onPending and cleared in onResume right after startFaceVerify runs, so one pending
     * result is verified once.
     */
    private boolean faceVerifyPending = false;


    /**
     * certifyId from startFaceAuth; startFaceVerify passes it to FaceVerifier, so it must be
     * stored before that call.
     */
    private String faceToken;
    private String idCardNumber;

    /**
     * From the "phone" extra; stays null when absent, and then both sendSmsCode and goNext stop
     * with a toast.
     */
    private String phoneNumber = null;

    /**
     * The "yzmid" value from the last successful send; stays null until a send response parses.
     */
    private String verifyId;
    //倒计时线程
    public static CountdownThread countdownThread;
    /**
     * Created during construction on the main thread, so messages that CountdownThread posts from
     * its own thread run here, where touching btnSend is allowed.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 20: countdown finished, 21: countdown tick
            switch (msg.what) {
                case 20:
                    resetSendButton();
                    break;
                case 21:
                    // arg1 holds the remaining seconds; e.g. 58 shows the btn_sendnote text
                    // followed by "58s".
                    updateCountdown(msg.arg1);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_code_identify);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because it writes to txtPhone and txtName.
        initData();
        initView();
    }

    private void initData() {
        userName = getIntent().getStringExtra("name");
        idCardNumber = getIntent().getStringExtra("sfzhm");
        phoneNumber = getIntent().getStringExtra("phone");
        // Only an 11-character number is shown and sent automatically; with any other non-empty
        // value the send button can still request a code, since sendSmsCode checks only for
        // emptiness.
        if (!StringUtils2.isEmptyOrNull(phoneNumber) && phoneNumber.length() == 11) {
            txtPhone.setText(DataMasker.maskRange(phoneNumber, 3, 4));
            sendSmsCode();
        }
        if (!StringUtils2.isEmptyOrNull(userName)) {
            if (txtName != null) {
                txtName.setText(userName);
            }
        }
    }

    private void initView() {
        btnSend.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        // Next stays disabled until the watchers below see a non-empty code.
        btnNext.setClickable(false);
        labelToolbarCenter.setText("找回密码");

        //泰安不可用手机号张贴人脸认证文案
        //东营不可用手机号张贴人脸认证文案
        showTipsIfNeeded();

        // An empty field disables next with the grey style; any text enables it with the active
        // style. The check reruns after every edit.
        etSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null || "".equals(editable.toString())) {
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
        // Applies the same rule as the watcher above; both run on every edit.
        etSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null || "".equals(editable.toString())) {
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

        // The jiNan flavor shows this link, and onClick routes it to face authentication, as it
        // does tv_tips.
        if (Flavor.jiNan.match()) {
            tvSjhxg.setVisibility(View.VISIBLE);
            tvSjhxg.setOnClickListener(this);
        }
    }

    private void goNext() {
        String verifyCode = etSmsCode.getText().toString();
        // Checks run in order (network, code, phone); the first failing one shows its toast and no
        // request is sent.
        if (!SystemUtils.isNetworkAvailable(VerifyCodeIdentifyActivity.this)) {
            ToastUtils2.showShortToast("当前网络不可用");
        } else if (StringUtils2.isEmptyOrNull(verifyCode)) {
            ToastUtils2.showShortToast("请输入验证码");
        } else if (StringUtils2.isEmptyOrNull(phoneNumber)) {
            ToastUtils2.showShortToast("获取手机号码失败，请点击取消或首页重新获取");
        } else {
            // Disabled while the check is in flight to block repeat submits; each callback
            // re-enables it.
            btnNext.setClickable(false);
            ApiClient.getInstance(VerifyCodeIdentifyActivity.this).checkSmsCode(verifyId, phoneNumber, verifyCode, new ResponseHandler.ResponseCallback() {
                @Override
                public void onSuccess(Response response, String responseString) {
                    btnNext.setClickable(true);
                    Intent intent = new Intent(VerifyCodeIdentifyActivity.this, SetNewPasswordActivity.class);
                    intent.putExtra("idCard", idCardNumber);
                    VerifyCodeIdentifyActivity.this.startActivity(intent);
                    // Finishing here means Back from the next screen does not return to this one.
                    VerifyCodeIdentifyActivity.this.finish();
                }

                @Override
                public void onError(Response response) {
                    btnNext.setClickable(true);
                }

                @Override
                public void onCancel() {
                    btnNext.setClickable(true);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The field is static and holds the most recently started countdown; it is interrupted so
        // it stops feeding this activity's handler.
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        super.onDestroy();
    }

    /**
     * Runs on message 20: the countdown has ended, so another code may be requested.
     */
    private void resetSendButton() {
        DebugLog.logInfo(logTag, "倒计时取消");
        btnSend.setClickable(true);
        btnSend.setText(getResources().getString(R.string.btn_sendnoteone));
        btnSend.setBackgroundResource(R.drawable.btn_nextstep_pressed);
        btnSend.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    private void showTipsIfNeeded() {
        // Only the taiAn and dongYing flavors show the tip; tapping it starts face authentication
        // through onClick.
        if (Flavor.taiAn.match() || Flavor.dongYing.match()) {
            llTip.setVisibility(View.VISIBLE);
            tvTips.setText(Html.fromHtml("若该手机号收不到验证码，请先去社保大厅修改手机号或者<font color=\"#FD4A2E\">通过人脸认证修改</font>"));
            tvTips.setOnClickListener(this);
        }
    }

    private void startCountdown() {
        // Each call makes a new thread and overwrites the static field; an earlier thread is not
        // interrupted here.
        countdownThread = new CountdownThread();
        countdownThread.setHandler(countdownHandler);
        countdownThread.start();
    }

    /**
     * Runs on each tick: keeps send disabled and grey, so no new code can be requested until
     * message 20 arrives.
     */
    private void updateCountdown(long timeSpan) {
        btnSend.setClickable(false);
        btnSend.setText(getResources().getString(R.string.btn_sendnote) + timeSpan + "s");
        btnSend.setBackgroundResource(R.drawable.btn_nextstep_normal);
        btnSend.setTextColor(getResources().getColor(R.color.thingray));
        DebugLog.logInfo(logTag, timeSpan + "");
    }

    /**
     * A failure gives a toast. Success opens SetNewPasswordActivity with the id card number, as the
     * SMS code does.
     */
    private void startFaceVerify() {
        // Relies on faceToken having been set by startFaceAuth's onSuccess or onPending.
        FaceVerifier.getInstance().startVerify(this, faceToken, new FaceVerifier.FaceVerifyListener() {
            @Override
            public void onFailure(String message) {
                ToastUtils2.showShortToast(message);
            }

            @Override
            public void onSuccess(String resultStr) {
                Intent intent = new Intent(VerifyCodeIdentifyActivity.this, SetNewPasswordActivity.class);
                intent.putExtra("idCard", idCardNumber);
                VerifyCodeIdentifyActivity.this.startActivity(intent);
                VerifyCodeIdentifyActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                sendSmsCode();
                break;
            case R.id.btn_next:
                goNext();
                break;
            case R.id.tv_tips:
            case R.id.tv_sjhxg:
                // Face verification of the person in the intent, in place of the SMS code.
                FaceVerifier.getInstance().startFaceAuth(this, getString(R.string.ALIPAY_APPID), idCardNumber, userName, new FaceVerifier.FaceAuthListener() {
                    @Override
                    public void onSuccess(String certifyId) {
                        // The certification finished at once, so verification follows immediately
                        // instead of waiting for onResume.
                        faceToken = certifyId;
                        startFaceVerify();
                    }

                    @Override
                    public void onPending(String certifyId) {
                        // The result is confirmed in onResume, once the user is back here.
                        faceToken = certifyId;
                        faceVerifyPending = true;
                    }

                    @Override
                    public void onFailure() {
                        ToastUtils2.showShortToast("人脸认证失败，请重试!");
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Also called from initData, so a code can be requested before any tap.
     */
    private void sendSmsCode() {
        String phone = phoneNumber;
        if (!SystemUtils.isNetworkAvailable(VerifyCodeIdentifyActivity.this)) {
            ToastUtils2.showShortToast("当前网络不可用");
        } else if (StringUtils2.isEmptyOrNull(phone)) {
            ToastUtils2.showShortToast("获取手机号码失败");
        } else {
            // Blocks repeat requests while one is in flight; each callback re-enables the button.
            btnSend.setClickable(false);
            ApiClient.getInstance(VerifyCodeIdentifyActivity.this).requestSmsCode(idCardNumber, phone, new ResponseHandler.ResponseCallback() {
                @Override
                public void onSuccess(Response response, String responseString) {
                    try {
                        // A parse failure is only logged, so verifyId keeps its earlier value and
                        // the countdown still starts.
                        DataObject dataObject = DataObject.parseJSON(responseString);
                        verifyId = dataObject.getString("yzmid");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The countdown's first tick disables the button again, so this true value
                    // lasts only until then.
                    btnSend.setClickable(true);
                    try {
                        startCountdown();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Response response) {
                    btnSend.setClickable(true);
                }

                @Override
                public void onCancel() {
                    btnSend.setClickable(true);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles a face result left pending by onPending once the user comes back; the flag is
        // then cleared so later resumes do not repeat it.
        if (faceVerifyPending) {
            startFaceVerify();
            faceVerifyPending = false;
        }
    }
}
