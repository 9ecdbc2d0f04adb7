/*
 * Implements one step of a registration flow that collects a phone number and an SMS code, checks
 * the code with the server, then completes the current flow task and moves the process on. For the
 * dongYing flavors, onViewCreated loads the number from the server into serverPhone; the other
 * flavors use the typed number. A successful send starts a CountdownThread, whose messages reach
 * countDownHandler, which restyles btnSend. activeFragment is set while a view exists and keeps
 * late messages from touching it. Cancel and some load failures abort the task with "goabort".
 * processId, nodeId and activity come from LoginBaseFragment.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.data.api.ApiClient;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.login_reg.base.LoginBaseFragment;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.countdown.CountdownThread;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;

import com.google.gson.Gson;

/**
 * 手机绑定界面
 */
public class RegBindPhoneFragment extends LoginBaseFragment implements View.OnClickListener {
    /**
     * String.valueOf on a Class prepends "class ", so the tag reads "Debug_class
     * cn.com.solvovex.mhsc.login_reg.login.fragment.reg.RegBindPhoneFragment".
     */
    private String logTag = "Debug_" + String.valueOf(RegBindPhoneFragment.class);
    /**
     * Static, so a single thread reference is shared by every instance of this fragment; each
     * successful send assigns a new thread to it.
     */
    public static CountdownThread countDownThread;
    /**
     * Set to this in onCreateView and cleared in onDestroyView; the countdown updates check it so
     * that messages arriving while no view exists do not restyle btnSend.
     */
    private Fragment activeFragment;
    /**
     * Holds the last successful phone query result; it stays null until loadPhoneNumber succeeds.
     */
    private PhoneNumberBean phoneBean;
    /**
     * Both params are copied from the "param1" and "param2" arguments in onCreate, and stay null
     * when no arguments were given.
     */
    private String firstParam;
    private String secondParam;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_sms_code)
    EditText etSmsCode;

    @BindView(R.id.btn_send)
    Button btnSend;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.iv_home)
    TextView ivHome;

    @BindView(R.id.tv_tip)
    TextView tipTv;

    @BindView(R.id.et_passwd)
    EditText etPasswd;

    // 服务端下发的手机号，如果为空，就要输入
    private String serverPhone;

    // 用户手机号
    private String phone;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }


    @Override
    public void onClick(View v) {
        // iv_back and iv_home both close the activity; both get this listener in onCreateView.
        switch (v.getId()) {
            case R.id.btn_send:
                sendSmsCode();
                break;

            case R.id.btn_next:
                goNext();
                break;

            case R.id.iv_back:
            case R.id.iv_home:
                activity.finish();
                break;

            case R.id.iv_cancle:
                // Stays unclickable until the abort request answers, so repeated taps cannot send
                // several "goabort" completions; each callback re-enables it if the field is still
                // bound.
                ivCancle.setClickable(false);
                FlowManager.create(activity).completeTaskWithCallback(processId, nodeId, "goabort", new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onError(Response errorMsg) {
                        if (ivCancle != null) {
                            ivCancle.setClickable(true);
                        }
                    }

                    @Override
                    public void onSuccess(Response model, String processId) {
                        if (ivCancle != null) {
                            ivCancle.setClickable(true);
                        }
                        processFlow(processId);
                    }

                    @Override
                    public void onCancel() {
                        if (ivCancle != null) {
                            ivCancle.setClickable(true);
                        }
                    }
                });
                // The activity is finished as soon as the request is issued, without waiting for
                // any callback.
                if (activity != null) {
                    activity.finish();
                }
                break;
            default:
                break;

        }

    }

    private void goNext() {
        // For the dongYing flavors a non-empty server number takes priority over the field.
        // etPhone shows sjhm_temp while serverPhone holds sjhm, so the submitted number can differ
        // from the displayed text.
        if ((Flavor.dongYing.match() || Flavor.dongYingMedical.match()) && !StringUtils2.isEmptyOrNull(serverPhone)) {
            phone = serverPhone;
        } else {
            phone = etPhone.getText().toString();
        }
        String smsCode = etSmsCode.getText().toString();
        // The phone is validated before the code, so an empty form reports the missing phone
        // first.
        if (phone == null || phone.equals("")) {
            ToastUtils2.forActivity(activity).showShort("请输入手机号码");
            return;
        } else if (smsCode == null || smsCode.equals("")) {
            ToastUtils2.forActivity(activity).showShort("请输入验证码");
            return;
        }
        // Blocked until checkSmsCode answers, so a double tap cannot submit twice; all three
        // callbacks re-enable it, checking for null because the view may be unbound by then.
        btnNext.setClickable(false);
        ApiClient.getInstance(activity).checkSmsCode(processId, phone, smsCode, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response errorMsg) {
                if (btnNext != null) {
                    btnNext.setClickable(true);
                }
            }

            @Override
            public void onSuccess(Response model, String s) {
                if (btnNext != null) {
                    btnNext.setClickable(true);
                }
                String errorCode = model.getErrorCode();
                // Only error code "0" advances the flow with "gonext"; any other code leaves the
                // screen unchanged with the button clickable again.
                if (errorCode.equals("0")) {
                    FlowManager.create(activity).completeTaskWithCallback(processId, nodeId, "gonext", new ResponseHandler.ResponseCallback() {
                        @Override
                        public void onError(Response errorMsg) {

                        }

                        @Override
                        public void onSuccess(Response model, String s) {
                            Logger2.verbose(logTag, "completeTask:onSuccess:" + model);
                            // A JSON parse error or a missing data object is caught and printed,
                            // and the flow does not advance.
                            try {
                                Gson gson = new Gson();
                                BankBean tpBean = gson.fromJson(s, BankBean.class);
                                String tpid = tpBean.getData().getTpid();
                                // The raw response string s is handed on, not the Response object,
                                // because processFlow parses the next task id out of it.
                                processFlow(s);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }


            }

            @Override
            public void onCancel() {
                if (btnNext != null) {
                    btnNext.setClickable(true);
                }
            }
        });


    }

    /**
     * Restores the send button when the countdown ends; it does nothing once onDestroyView has
     * cleared activeFragment.
     */
    private void resetSendButton() {
        if (activeFragment == null) {
            return;
        }
        DebugLog.logInfo("CountDown", "倒计时取消");
        btnSend.setClickable(true);
        btnSend.setText(getResources().getString(R.string.btn_sendnoteone));
        btnSend.setBackgroundResource(R.drawable.btn_nextstep_pressed);
        btnSend.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * constructs the fragment, normally the main thread, and handleMessage may touch views
     * directly.
     */
    private Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 更新剩余秒数
                case 21:
                    // arg1 is an int holding the seconds left; it is widened to long for
                    // updateCountDown.
                    long timeLeft = msg.arg1;
                    updateCountDown(timeLeft);
                    break;
                // 恢复发送按钮
                case 20:
                    resetSendButton();
                    break;
                default:
                    break;
            }
        }
    };

    private void startCountDown() {
        // Each successful send creates a new thread and gives it this fragment's handler before
        // start, so its first message already has a target.
        countDownThread = new CountdownThread();
        countDownThread.setHandler(countDownHandler);
        countDownThread.start();

    }

    /**
     * Parses finishStatus into BankBean, reads data.tpid and asks FlowManager to process that task
     * within processId, passing an empty string as the third argument. Callers pass the raw
     * response body of a completed task. A malformed body or missing data throws; the catch only
     * prints it, and no navigation happens.
     */
    private void processFlow(String finishStatus) {
        try {
            Gson gson = new Gson();
            BankBean tpBean = gson.fromJson(finishStatus, BankBean.class);
            String tpid = tpBean.getData().getTpid();
            FlowManager.create(activity).processTaskWithCallback(processId, tpid, "", new FlowManager.FlowCallback() {
                @Override
                public void onSuccess(Response errorMsg, String finishStatus) {
                    Logger2.verbose(logTag, "doProcess:onSuccess:" + errorMsg);
                }

                @Override
                public void onError(Response errorMsg) {

                }

                @Override
                public void onCancel() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 改变发送按钮和计时器
     *
     * @param timeLeft
     */
    private void updateCountDown(long timeLeft) {
        // Returns early after onDestroyView, as resetSendButton does.
        if (activeFragment == null) {
            return;
        }
        // The button stays unclickable for the whole countdown. The send callback re-enabled it
        // just before startCountDown, and these updates disable it again. With timeLeft 45, the
        // label becomes the btn_sendnote text followed by "45s".
        btnSend.setClickable(false);
        btnSend.setText(getResources().getString(R.string.btn_sendnote) + timeLeft + "s");
        btnSend.setBackgroundResource(R.drawable.btn_nextstep_normal);
        btnSend.setTextColor(getResources().getColor(R.color.thingray));
        DebugLog.logInfo("handleSendButton:", "" + timeLeft);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_reg_bind_phone, container, false);
        ButterKnife.bind(this, view);
        // Marks the view as live for countDownHandler.
        activeFragment = this;
        labelToolbarCenter.setText("注册");
        // Only the back control is shown, although all three toolbar controls get this fragment as
        // their click listener.
        ivHome.setVisibility(View.GONE);
        ivCancle.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);

        ivCancle.setOnClickListener(this);
        ivHome.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        // The phone field starts disabled for the dongYing flavors; loadPhoneNumber, started in
        // onViewCreated, decides whether to enable it again.
        if (Flavor.dongYing.match() || Flavor.dongYingMedical.match()) {
            tipTv.setText("点击发送，获取您的手机验证码。");
            etPhone.setEnabled(false);
        }
        // The flavor checks are independent ifs, so a later match would overwrite an earlier tip
        // text.
        if (Flavor.zaoZhuang.match()) {
            tipTv.setText("请绑定您的手机号码");
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is torn down, so any pending countdown messages do nothing.
        activeFragment = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 东营 在页面载入之后加载手机号
        if (Flavor.dongYing.match() || Flavor.dongYingMedical.match()) {
            loadPhoneNumber();
        }

    }

    /**
     * Queries the server for the number stored under processId. On failure the user confirms an
     * alert. Under dongYing the task is then aborted with "goabort" and the activity closed;
     * otherwise the query is retried, again after every failure. On success sjhm is stored in
     * serverPhone and sjhm_temp is shown in etPhone.
     */
    private void loadPhoneNumber() {
        CommonApi.queryPhoneNumber(activity, true, processId, new SimpleDealListener() {
            @Override
            public void onError(String errorMsg) {
                activity.dialogAlert(errorMsg, new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        // loadPhoneNumber runs only for the two dongYing flavors, so the else
                        // branch is the dongYingMedical case.
                        if (Flavor.dongYing.match()) {
                            FlowManager.create(activity).completeTaskWithCallback(processId, nodeId, "goabort", new ResponseHandler.ResponseCallback() {
                                @Override
                                public void onError(Response errorMsg) {
                                    if (ivCancle != null) {
                                        ivCancle.setClickable(true);
                                    }
                                }

                                @Override
                                public void onSuccess(Response model, String processId) {
                                    if (ivCancle != null) {
                                        ivCancle.setClickable(true);
                                    }
                                    processFlow(processId);
                                }

                                @Override
                                public void onCancel() {
                                    if (ivCancle != null) {
                                        ivCancle.setClickable(true);
                                    }
                                }
                            });
                            if (activity != null) {
                                activity.finish();
                            }
                        } else {
                            loadPhoneNumber();
                        }

                    }
                });
            }

            @Override
            public void onSuccess(String json) {
                phoneBean = JsonBean.fromJson(json, PhoneNumberBean.class);
                serverPhone = phoneBean.getSjhm();
                // With no server number the user may type one, and sendSmsCode and goNext then
                // fall back to etPhone.
                if (StringUtils2.isEmptyOrNull(serverPhone)) {
                    etPhone.setHint("请输入手机号码");
                    etPhone.setEnabled(true);
                } else {
                    etPhone.setText(phoneBean.getSjhm_temp());
                }
                // For dongYing the field is disabled again whichever branch ran above. With no
                // server number it stays empty and locked, so sendSmsCode reports "手机号为空，无法发送验证码".
                if (Flavor.dongYing.match()) {
                    etPhone.setEnabled(false);
                    etPhone.setHint("未维护手机号");
                }

            }
        });
    }

    //发送短信验证码
    private void sendSmsCode() {
        String phone;
        // Unlike goNext, any non-empty serverPhone is preferred here without a flavor check.
        // serverPhone is set only by loadPhoneNumber, which runs only for the dongYing flavors, so
        // both choose the same number.
        if (TextUtils.isEmpty(serverPhone)) {
            phone = etPhone.getText().toString();
        } else {
            phone = serverPhone;
        }

        // The network is checked before the number, so an offline user sees the network toast even
        // when the field is empty.
        if (!SystemUtils.isNetworkAvailable(activity)) {
            ToastUtils2.forActivity(activity).showShort("当前网络不可用");
            return;
        }
        if (phone == null || phone.equals("")) {
            activity.dialogAlert(Flavor.dongYing.match() ? "手机号为空，无法发送验证码" : "请输入手机号码");
            return;
        }
        // Disabled for the duration of the request; success re-enables it and the countdown
        // updates then disable it again.
        btnSend.setClickable(false);

        ApiClient.getInstance(activity)
                .sendSmsCode(processId, phone, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onError(Response errorMsg) {
                        btnSend.setClickable(true);
                    }

                    @Override
                    public void onSuccess(Response model, String s) {
                        btnSend.setClickable(true);
                        // If the countdown fails to start, the error is only printed and the
                        // button stays clickable.
                        try {
                            startCountDown();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {
                        btnSend.setClickable(true);
                    }
                });
    }

    /**
     * Non-static inner class that JsonBean.fromJson fills from the phone query response. sjhm
     * becomes the number used for sending and checking codes, and sjhm_temp is the text put into
     * etPhone.
     */
    public class PhoneNumberBean extends JsonBean {

        private String sjhm;
        private String sjhm_temp;

        public String getSjhm() {
            return sjhm;
        }

        public String getSjhm_temp() {
            return sjhm_temp;
        }

        public void setSjhm(String sjhm) {
            this.sjhm = sjhm;
        }

        public void setSjhm_temp(String sjhm_temp) {
            this.sjhm_temp = sjhm_temp;
        }
    }

}
