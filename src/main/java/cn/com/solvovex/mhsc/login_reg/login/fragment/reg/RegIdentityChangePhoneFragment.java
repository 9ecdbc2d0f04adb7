/*
 * A flow step that changes the bound phone number. The user requests an SMS code for the new
 * number, the send button counts down before a resend is allowed, and the number and code are then
 * submitted. A successful response with error code "0" completes the task with "gonext".
 * CountdownThread posts messages to countdownHandler, which updates the button: what 21 carries
 * the remaining seconds in arg1, and what 20 ends the countdown. attachedFragment is set in
 * onCreateView and cleared in onDestroyView, and it guards the button updates so late messages do
 * not touch views of a destroyed layout.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.data.api.ApiClient;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.countdown.CountdownThread;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

public class RegIdentityChangePhoneFragment extends BankBaseFragment implements View.OnClickListener {
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.btn_save)
    Button btn_save;

    private FlowManager flowManager;
    /**
     * Non-null only between onCreateView and onDestroyView; both button-update methods return
     * early when it is null.
     */
    private Fragment attachedFragment;

    /**
     * Static, so a single reference is shared by all instances. onDestroyView interrupts the
     * thread and clears it.
     */
    public static CountdownThread countdownThread;

    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment, so
     * messages are handled on that thread, where the views can be changed.
     */
    private Handler countdownHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 21: // 倒计时进行中，arg1 为剩余秒数
                    updateCountdown(msg.arg1);
                    break;
                case 20: // 倒计时结束
                    enableResendButton();
                    break;
            }
        }

    };


    /**
     * Restores the clickable, highlighted "send" appearance once the countdown reports it has
     * finished.
     */
    private void enableResendButton() {
        if (attachedFragment == null) return;

        btn_send.setClickable(true);
        btn_send.setText(getResources().getString(R.string.btn_sendnoteone));
        btn_send.setBackgroundResource(R.drawable.btn_nextstep_pressed);
        btn_send.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * Each call starts a new thread that reports to countdownHandler, and the new thread replaces
     * the static reference.
     */
    private void startCountdown() {
        countdownThread = new CountdownThread();
        countdownThread.setHandler(countdownHandler);
        countdownThread.start();
    }

    /**
     * The button is greyed and blocked for each tick. For example, arg1 = 45 shows the
     * btn_sendnote text followed by "45s".
     */
    private void updateCountdown(long time) {
        if (this.attachedFragment == null) return;

        btn_send.setClickable(false);
        btn_send.setText(getResources().getString(R.string.btn_sendnote) + time + "s");
        btn_send.setBackgroundResource(R.drawable.btn_nextstep_normal);
        btn_send.setTextColor(getResources().getColor(R.color.thingray));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_identify_change_phone, container, false);
        ButterKnife.bind(this, view);
        // Set right after binding, so the countdown guards pass only once the views exist.
        attachedFragment = this;
        initViews();
        return view;
    }

    private void initViews() {
        flowManager = FlowManager.create(activity);
        labelToolbarCenter.setText("更换手机号码");
        ivHome.setVisibility(View.GONE);
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        btn_send.setOnClickListener(this);
    }

    private void submitChangePhone() {
        String newPhone = etPhone.getText().toString();
        String code = etSmsCode.getText().toString();

        // Both fields must be non-empty before the request is sent. Unlike the account screen, the
        // input is not trimmed, so spaces count as content.
        if (newPhone == null || newPhone.equals("")) {
            ToastUtils2.forActivity(activity).showShort("请输入手机号码");
            return;
        }

        if (code == null || code.equals("")) {
            ToastUtils2.forActivity(activity).showShort("请输入验证码");
            return;
        }

        //设置禁用状态
        btn_save.setClickable(false);

        // The save button was disabled just before this call. Each callback enables it again, so a
        // failed, cancelled or rejected request allows another try.
        ApiClient.create(activity).changePhone(tpid, newPhone, code, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                //启用状态
                if (btn_save != null) {
                    btn_save.setClickable(true);
                }

                // Only error code "0" completes the task; any other code leaves the user on this
                // screen with the button enabled again.
                if (response.getErrorCode().equals("0")) {
                    FlowManager.create(activity).completeTask(piid,tpid,"gonext");
                }
            }

            @Override
            public void onError(Response response) {
                if (btn_save != null) {
                    btn_save.setClickable(true);
                }
            }

            @Override
            public void onCancel() {
                if (btn_save != null) {
                    btn_save.setClickable(true);
                }
            }
        });
    }

    private void sendSmsCode() {
        String newPhone = etPhone.getText().toString();

        // The network check comes before the phone check, so when offline the network message is
        // shown even if the number is empty.
        if (!SystemUtils.isNetworkAvailable(activity)) {
            ToastUtils2.forActivity(activity).showShort("当前网络不可用");
            return;
        }

        if (newPhone == null || newPhone.equals("")) {
            ToastUtils2.forActivity(activity).showShort("请输入手机号码");
            return;
        }

        // On error or cancel the button is enabled again. On success it stays blocked, and the
        // countdown takes over until its finish message restores it.
        btn_send.setClickable(false);

        ApiClient.create(activity).sendSmsCode(tpid, newPhone, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                // If the countdown fails to start, the exception is only printed, and the button
                // becomes clickable again with its normal text.
                try {
                    startCountdown();
                } catch (Exception e) {
                    e.printStackTrace();
                    btn_send.setClickable(true);
                }
            }

            @Override
            public void onError(Response response) {
                btn_send.setClickable(true);
            }

            @Override
            public void onCancel() {
                btn_send.setClickable(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                sendSmsCode();
                break;
            case R.id.btn_save:
                submitChangePhone();
                break;
            case R.id.iv_cancle:
                flowManager.abortTask(tpid, piid);
                break;
        }
    }

    /**
     * The guard is cleared first, then the thread is interrupted and every pending handler message
     * is removed. This stops queued tick or finish messages from updating buttons after the view
     * is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        attachedFragment = null;
        if (countdownThread != null) {
            countdownThread.interrupt();
            countdownThread = null;
        }
        countdownHandler.removeCallbacksAndMessages(null);
    }

}
