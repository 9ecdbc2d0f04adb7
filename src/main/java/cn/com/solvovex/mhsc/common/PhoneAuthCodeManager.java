/*
 * Drives a button that requests an SMS verification code. It tracks the phone number typed into a
 * bound EditText and posts it to the sendYZMSMS endpoint when the bound button is clicked. On
 * success it runs a 120-second countdown on the button. Callers build it with newInstance, chain
 * bindEditText, bindButton and setAuthCodeListener, and call release when the screen goes away.
 * The countdown timer is static, so all instances share one countdown, and it reports to whichever
 * manager called bindButton last. The code id from the response reaches the caller through
 * OnAuthCodeListener.
 */
package cn.com.solvovex.mhsc.common;

import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONObject;

public class PhoneAuthCodeManager implements View.OnClickListener, TextWatcher {
    public static final String TAG = "Debug_" + PhoneAuthCodeManager.class.getSimpleName();

    private static long tickInterval = 1000; // 单位ms
    private static long totalDuration = 120000; // 单位ms
    /**
     * One timer for the whole process. It outlives any single manager, so a button bound while it
     * runs starts out disabled; bindButton reads its running flag to decide this.
     */
    private static final AuthCodeTimer timer = new AuthCodeTimer
            (totalDuration, tickInterval);

    private String phone;
    private WeakReference<Button> buttonRef;
    /**
     * Every callback reads this strong reference. bindButton sets it and release clears it, so
     * callbacks arriving after release leave the UI alone.
     */
    private Button button;
    private OnAuthCodeListener callback;

    private PhoneAuthCodeManager() {
    }

    private void requestAuthCode() {
        // Accepts only input that is exactly 11 characters once trimmed; the trimmed value is
        // what gets sent.
        if (TextUtils.isEmpty(phone) || phone.trim().length() != 11) {
            ToastUtils2.showShortToastInContext(BaseApplication.getInstance
                    (), "请填写正确的手机号码！");
            return;
        }

        // The button stays disabled while the request is in flight, so repeated taps cannot send
        // several requests. Each failure path below re-enables it, while on success the countdown
        // takes over.
        if (button != null) {
            button.setEnabled(false);
        }

        // uniqueid carries the device IMEI and fwbh the SMS type configured in BaseApplication.
        HashMap<String, String> params = new HashMap<>();
        String imei = SystemUtils.getImei();
        params.put("cellphone", phone.trim());
        params.put("uniqueid", imei);
        params.put("fwbh", BaseApplication.yzmSmsType);
        String url = BaseApplication.apiRoot + "common/sms/sendYZMSMS";
        HttpRequestManager.getInstance(BaseApplication.getInstance()).post(url, params, new
                ResponseDealer.DealResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        // The countdown starts before the id is parsed, so a response without a
                        // usable id still locks the button for the full 120 s.
                        timer.startCountdown();
                        if (callback != null) {
                            // Parsing happens only when a listener is set. A missing or malformed
                            // data field yields an empty id rather than an exception.
                            AuthCodeBean authCodeBean = JsonBean.fromJson(response, AuthCodeBean.class);
                            callback.onAuthCodeReceived(authCodeBean.getAuthCodeId());
                        }
                    }

                    @Override
                    public void onError(String message, String code) {
                        ToastUtils2.showShortToastInContext(BaseApplication.getInstance(), message);
                        if (button != null) {
                            button.setEnabled(true);
                        }
                    }

                    @Override
                    public void onException(@Nullable Exception cause,
                                            String url, @Nullable String response) {
                        ToastUtils2.showShortToastInContext
                                (BaseApplication.getInstance(), "获取验证码失败，网络错误");
                        if (button != null) {
                            button.setEnabled(true);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (button != null) {
                            button.setEnabled(true);
                        }
                    }
                });
    }

    public static PhoneAuthCodeManager newInstance() {
        return new PhoneAuthCodeManager();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int
            count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keeps phone equal to the bound EditText's full, untrimmed text; requestAuthCode trims it
        // when it validates and sends.
        phone = s.toString();
    }

    public PhoneAuthCodeManager bindEditText(EditText editText) {
        editText.addTextChangedListener(this);
        return this;
    }

    /**
     * Makes this manager the button's click handler and the shared timer's listener, replacing any
     * listener an earlier manager installed. If a countdown is already running, the button is
     * disabled at once and the next tick updates its text.
     */
    public PhoneAuthCodeManager bindButton(Button button) {
        this.buttonRef = new WeakReference<>(button);
        this.button = buttonRef.get();
        this.button = button;
        if (timer.isRunning()) {
            button.setEnabled(false);
        }
        timer.setTimerListener(timerListener);
        button.setOnClickListener(this);
        return this;
    }

    public void release() {
        // Detaches from the shared timer only if the timer still points at this manager's
        // listener. Releasing an older manager therefore does not silence a newer one bound to
        // another button.
        if (timer.timerListener == timerListener) {
            timer.setTimerListener(null);
        }
        timerListener = null;
        button = null;
        buttonRef = null;
    }

    public PhoneAuthCodeManager setAuthCodeListener(OnAuthCodeListener listener) {
        this.callback = listener;
        return this;
    }

    /**
     * Sets the number directly; a later edit in a bound EditText overwrites it.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        requestAuthCode();
    }

    /**
     * Shows the remaining seconds by integer division, so 119500 ms left reads "119s". When the
     * countdown finishes, the button is re-enabled with its default label.
     */
    private TimerListener timerListener = new TimerListener() {
        @Override
        public void onTick2(long millisUntilFinished) {
            if (button != null) {
                button.setEnabled(false);
                button.setText(String.valueOf(millisUntilFinished / 1000) + "s");
            }
        }

        @Override
        public void onFinish() {
            if (button != null) {
                button.setEnabled(true);
                button.setText("获取验证码");
            }
        }
    };

    interface TimerListener {
        void onFinish();

        void onTick2(long millisUntilFinished);
    }

    /**
     * Adds a running flag to CountDownTimer and forwards ticks to one replaceable listener. The
     * flag is set in startCountdown and cleared only in onFinish.
     */
    private static class AuthCodeTimer extends CountDownTimer {

        private boolean running = false;
        private TimerListener timerListener;

        AuthCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public boolean isRunning() {
            return running;
        }

        void setTimerListener(TimerListener listener) {
            this.timerListener = listener;
        }

        void startCountdown() {
            running = true;
            this.start();
        }

        @Override
        public void onFinish() {
            running = false;
            if (timerListener != null) {
                timerListener.onFinish();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (timerListener != null) {
                timerListener.onTick2(millisUntilFinished);
            }
        }
    }

    public interface OnAuthCodeListener {
        void onAuthCodeReceived(String authCodeId);
    }

    private static class AuthCodeBean extends JsonBean {
        private String data;

        /**
         * data holds a JSON string whose id member is the code id. Any parse failure is logged and
         * returns an empty string.
         */
        String getAuthCodeId() {
            String authCodeId;
            try {
                JSONObject dataObj = new JSONObject(this.data);
                authCodeId = dataObj.getString("id");
            } catch (Exception e) {
                Logger2.error(TAG, "parse Data Fail", e);
                authCodeId = "";
            }
            return authCodeId;
        }
    }
}
