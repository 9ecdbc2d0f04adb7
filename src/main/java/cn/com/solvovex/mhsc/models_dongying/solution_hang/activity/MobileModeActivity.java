/*
 * SMS verification screen for the phone number on record. onCreate binds the views and wires the
 * listeners, then asks CommonApi for the number and shows it in tvMobile. Sending a code posts
 * that displayed number, keeps the returned id in sessionId and starts a 120-second countdown on
 * the send button, driven by a shared Timer. Next posts sessionId together with the typed code; on
 * success it opens SiCardInfoActivity and closes. onDestroy cancels the timer, after which
 * startCountdown does nothing.
 */
package cn.com.solvovex.mhsc.models_dongying.solution_hang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.si_card.activity.SiCardInfoActivity;
import cn.com.solvovex.mhsc.models_dongying.keepinformation.bean.VerifyCodeDataBean;
import cn.com.solvovex.mhsc.models_dongying.keepinformation.bean.VerifyCodeOriginBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class MobileModeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.et_mobile_code)
    EditText etMobileCode;
    @BindView(R.id.btn_mobile_sendcode)
    Button btnMobileSendcode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.label_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * One Timer, and so one background thread, serves every countdown; it is nulled in onDestroy
     * to mark it unusable.
     */
    private Timer countdownTimer = new Timer();
    private TimerTask countdownTask;
    /**
     * Read and decremented only inside the Runnable posted to the UI thread, so it is never
     * touched from two threads at once.
     */
    private int countdown;

    private void initData() {
        CommonApi.queryMobile(context, false, new SimpleDealListener() {
            @Override
            public void onError(String err) {
                dialogAlert(err);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    DataObject data = DataObject.parseJSON(result);
                    // If parsing fails, the error is logged and tvMobile is cleared, so no
                    // placeholder text is sent as the number.
                    String mobile = data.getString("sjhm");
                    // The value under key sjhm becomes the number that sendCode later posts.
                    tvMobile.setText(mobile);
                } catch (AppException e) {
                    e.printStackTrace();
                    tvMobile.setText("");
                }
            }
        });
    }

    private void initViews() {
        ivBack.setOnClickListener(this);
        tvToolbarCenter.setText("手机号验证");
        btnMobileSendcode.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        etMobileCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text greys out Next, but whitespace still enables it, which is why
                // nextStep trims and checks again. Before the first edit the button stays
                // clickable, because setOnClickListener makes a view clickable.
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

    private void nextStep() {
        final String code = etMobileCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils2.showShortToastInContext(context, "请输入验证码");
        } else {
            HashMap<String, String> map = new HashMap<>();
            // sessionId is set only by a successful sendCode, so until then this entry is null.
            map.put("id",sessionId);
            map.put("yzm", code);
            CommonApi.checkVerifyCode(context, map, false, new SimpleDealListener() {
                @Override
                public void onError(String err) {
                    dialogAlert(err);
                }

                @Override
                public void onSuccess(String result) {
                    Intent intent = new Intent(context, SiCardInfoActivity.class);
                    // SiCardInfoActivity receives the extras BUSINESS_TYPE 200 and the title;
                    // calling finish afterwards keeps this screen off the back stack.
                    intent.putExtra("BUSINESS_TYPE", 200);
                    intent.putExtra("title","社保卡解挂");
                    context.startActivity(intent);
                    finish();
                }
            });
        }
    }


    private String sessionId;

    private void sendCode() {
        // Uses whatever tvMobile shows, which is empty if queryMobile failed or has not returned
        // yet.
        CommonApi.sendVerifyCode(context,tvMobile.getText().toString().trim(),true, new SimpleDealListener() {
            @Override
            public void onError(String err) {
                context.dialogAlert(err);
            }

            @Override
            public void onSuccess(String result) {
                // The response is parsed twice: the outer bean's data string is itself JSON
                // holding the verification id.
                VerifyCodeOriginBean infoOriginModel = JsonBean.fromJson(result, VerifyCodeOriginBean.class);
                VerifyCodeDataBean dataBean = JsonBean.fromJson(infoOriginModel.getData(), VerifyCodeDataBean.class);
                sessionId = dataBean.getId();
                startCountdown();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches the three views that initViews registered with this listener.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_mobile_sendcode:
                sendCode();
                break;
            case R.id.btn_next:
                nextStep();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_phone_number);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the scheduled ticks. Nulling the field makes a later startCountdown,
        // for example from a sendCode reply that arrives after destruction, return early instead
        // of scheduling on a cancelled Timer, which would throw.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onDestroy();
    }

    public void startCountdown() {
        if (countdownTimer == null) {
            return;
        }

        // 重新发送时停止上一次的倒计时，避免多个任务同时递减
        if (countdownTask != null) {
            countdownTask.cancel();
        }
        // Trace: the first tick runs at once and shows 120, tick k shows 120 - k, the tick at 120
        // s shows 0, and the tick at 121 s sees -1 and re-enables the button with its default
        // label.
        countdown = 120;

        countdownTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer thread, so the view updates are posted to the UI
                // thread.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The task is not cancelled once the count goes negative; it keeps
                        // re-applying the enabled state every second until a resend replaces it or
                        // the timer is cancelled.
                        if (countdown < 0) {
                            btnMobileSendcode.setEnabled(true);
                            btnMobileSendcode.setText("获取验证码");
                        } else {
                            btnMobileSendcode.setEnabled(false);
                            btnMobileSendcode.setText(String.valueOf(countdown) + "秒");
                        }
                        countdown--;
                    }
                });
            }
        };
        countdownTimer.schedule(countdownTask,0,1000);

    }
}
