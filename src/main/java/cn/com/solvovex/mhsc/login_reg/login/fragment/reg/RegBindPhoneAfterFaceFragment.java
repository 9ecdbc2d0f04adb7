/*
 * Binds a phone number to the current flow: it prefills the number, sends an SMS code, submits
 * both and then advances the flow. onCreateView binds the views and calls initViews, which wires
 * the clicks and the text watcher and loads any stored number for piid. The send button requests a
 * code, keeps the returned verifyId and starts a CountdownThread. That thread's messages reach
 * countdownHandler, which disables and relabels the button on each tick and restores it at the
 * end. Saving posts piid, code, verifyId and number, then completes the task with "gonext".
 * activeFragment is non-null only between onCreateView and onDestroyView, and the countdown
 * methods check it before touching views.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.countdown.CountdownThread;
import cn.com.solvovex.mhsc.models_dongying.keepinformation.bean.VerifyCodeDataBean;
import cn.com.solvovex.mhsc.models_dongying.keepinformation.bean.VerifyCodeOriginBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

import java.util.HashMap;

public class RegBindPhoneAfterFaceFragment extends BankBaseFragment implements View.OnClickListener {
    /**
     * Static, so one reference is shared by all instances; each startCountdown replaces it with a
     * new thread.
     */
    public static CountdownThread countdownThread;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    /**
     * Holds the number that gets sent: the stored number when one is loaded, otherwise whatever
     * the text watcher copied from the field.
     */
    String phoneNumber = "";
    /**
     * Set from the SMS-send reply and sent as "id" in submitBindPhone; it stays null until a send
     * succeeds.
     */
    protected String verifyId;
    /**
     * Set to this in onCreateView and to null in onDestroyView; the countdown methods return early
     * while it is null.
     */
    private Fragment activeFragment;
    private String logTag = "Debug_" + RegGetSmsByPhoneFragment.class.getSimpleName();

    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment, normally the
     * main thread, so messages posted by the countdown thread are handled there and may update
     * views.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any other what value is ignored.
            switch (msg.what) {
                // 倒计时中,arg1 为剩余秒数
                case 21:
                    showCountdown(msg.arg1);
                    break;
                // 倒计时结束
                case 20:
                    resetSendButton();
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_identify_change_phone, container, false);
        // Binding has to come before initViews, which uses every bound field.
        ButterKnife.bind(this, view);
        activeFragment = this;
        initViews();
        return view;
    }

    private void resetSendButton() {
        // Countdown messages can still arrive after the view is destroyed, and getResources()
        // throws once the fragment is detached, so the method stops here.
        if (activeFragment == null) {
            return;
        }
        btn_send.setClickable(true);
        btn_send.setText(getResources().getString(R.string.btn_sendnoteone));
        btn_send.setBackgroundResource(R.drawable.btn_nextstep_pressed);
        btn_send.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activeFragment = null;
    }

    private void startCountdown() {
        // A new thread is built on every call because a Java thread can be started only once.
        countdownThread = new CountdownThread();
        countdownThread.setHandler(countdownHandler);
        countdownThread.start();
    }

    /**
     * 根据返回的tpid启动流程
     *
     * @param holeResponse
     */
    private void startFlowFromResponse(String holeResponse) {
        try {
            Gson gson = new Gson();
            // A parse failure or a reply without data ends in the catch below, and no flow is
            // started.
            BankBean bankBean = gson.fromJson(holeResponse, BankBean.class);
            String tpid = bankBean.getData().getTpid();
            // The third argument is an empty string, and success is only logged.
            FlowManager.create(activity).processTaskWithCallback(piid, tpid, "", new FlowManager.FlowCallback() {
                @Override
                public void onSuccess(Response response, String holeResponse) {
                    Logger2.verbose(logTag, "doProcess:onSuccess:" + response);

                }

                @Override
                public void onError(Response response) {

                }

                @Override
                public void onCancel() {

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadPhoneNumber() {
        CommonApi.queryPhoneNumber(activity, true, piid, new SimpleDealListener() {
            @Override
            public void onError(String errLog) {
            }

            @Override
            public void onSuccess(String ret) {
                // sjhm is the number used for submitting, while sjhm_temp is what the field
                // displays.
                PhoneNumberBean bean = JsonBean.fromJson(ret, PhoneNumberBean.class);
                String sjhm = bean.getSjhm();
                // With no stored number the field stays empty with a hint, and the user must type
                // a number.
                if (StringUtils2.isEmptyOrNull(sjhm)) {
                    etPhone.setHint("请输入手机号码");
                    etPhone.setEnabled(true);
                } else {
                    // setText fires the text watcher, which copies the displayed sjhm_temp into
                    // phoneNumber; the next line then overwrites it with sjhm, so this order must
                    // stay. A later edit by the user replaces it again with the field text.
                    etPhone.setText(bean.getSjhm_temp());
                    etPhone.setEnabled(true);
                    phoneNumber = sjhm;
                }

            }
        });
    }


    private void showCountdown(long timeLeft) {
        if (activeFragment == null) {
            return;
        }
        btn_send.setClickable(false);
        // For example, with timeLeft 30 the label becomes the btn_sendnote string followed by
        // "30s".
        btn_send.setText(getResources().getString(R.string.btn_sendnote) + timeLeft + "s");
        btn_send.setBackgroundResource(R.drawable.btn_nextstep_normal);
        btn_send.setTextColor(getResources().getColor(R.color.thingray));
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        FlowManager.create(activity);
        labelToolbarCenter.setText("绑定手机号");
        ivHome.setVisibility(View.GONE);
        ivCancle.setVisibility(View.VISIBLE);
        ivHome.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        btn_send.setOnClickListener(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit replaces phoneNumber with the whole field text. An emptied field then
                // fails the checks in requestSmsCode and submitBindPhone.
                phoneNumber = etPhone.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        loadPhoneNumber();
    }

    /**
     * 提交绑定手机号
     */
    private void submitBindPhone() {
        String sms_code = etSmsCode.getText().toString();
        if (phoneNumber == null || phoneNumber.equals("")) {
            ToastUtils2.forActivity(activity).showShort("请输入手机号码");
            return;
        }
        if (sms_code == null || sms_code.equals("")) {
            ToastUtils2.forActivity(activity).showShort("请输入验证码");
            return;
        }
        // verifyId is sent as is, so it is null here if no code request has succeeded yet.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("piid", piid);
        params.put("yzm", sms_code);
        params.put("id", verifyId);
        params.put("sjhm", phoneNumber);
        CommonApi.bindPhone(activity, params, true, new SimpleDealListener() {

            @Override
            public void onError(String errLog) {
                activity.dialogAlert(errLog);
            }

            @Override
            public void onSuccess(String ret) {
                if (btn_save != null) {
                    btn_save.setClickable(true);
                }
                /*
                 * 修改手机号成功,进入下一步
                 */
                FlowManager flowManager = FlowManager.create(activity);
                // Uses this step's inherited tpid and piid; FlowManager decides what comes next.
                flowManager.completeTask(piid, tpid, "gonext");
            }
        });
    }


    /**
     * 请求发送短信验证码
     */
    private void requestSmsCode() {
        if (!SystemUtils.isNetworkAvailable(activity)) {
            ToastUtils2.forActivity(activity).showShort("当前网络不可用");
            return;
        }
        if (phoneNumber == null || phoneNumber.equals("")) {
            ToastUtils2.forActivity(activity).showShort("请输入手机号码");
            return;
        }

        // Blocks repeat taps while the request is in flight; both callbacks make the button
        // clickable again.
        btn_send.setClickable(false);

        /**
         * 请求发送短信接口
         */
        CommonApi.sendSmsCode(activity, phoneNumber, true, new SimpleDealListener() {

            @Override
            public void onError(String errLog) {
                ToastUtils2.forActivity(activity).showShort(errLog);
                btn_send.setClickable(true);
            }

            @Override
            public void onSuccess(String ret) {
                VerifyCodeOriginBean originBean = JsonBean.fromJson(ret, VerifyCodeOriginBean.class);
                // A toast appears only when errorText is non-empty and errorCode is not "0". The
                // code still reads the id and starts the countdown afterwards.
                if (!StringUtils2.isEmptyOrNull(originBean.getErrorText()) && !"0".equals(originBean.getErrorCode())) {
                    ToastUtils2.forActivity(activity).showShort(originBean.getErrorText());
                }

                // The reply's data is itself JSON text, parsed into its own bean to get the id.
                VerifyCodeDataBean dataBean = JsonBean.fromJson(originBean.getData(), VerifyCodeDataBean.class);
                verifyId = dataBean.getId();
                // showCountdown, driven by the countdown messages, makes the button unclickable
                // again while the countdown runs.
                btn_send.setClickable(true);
                try {
                    startCountdown();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancle:
                // Disabled so the abort is not sent twice; each callback turns it back on if the
                // view still exists.
                ivCancle.setClickable(false);
                FlowManager flowManager = FlowManager.create(activity);
                flowManager.completeTaskWithCallback(piid, tpid, "goabort", new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onError(Response response) {
                        if (ivCancle != null) {
                            ivCancle.setClickable(true);
                        }
                    }

                    @Override
                    public void onSuccess(Response response, String result) {
                        if (ivCancle != null) {
                            ivCancle.setClickable(true);
                        }
                        // After a successful abort, startFlowFromResponse starts whichever step
                        // the reply names.
                        startFlowFromResponse(result);

                    }

                    @Override
                    public void onCancel() {
                        if (ivCancle != null) {
                            ivCancle.setClickable(true);
                        }

                    }
                });
                // The activity is finished right after the request is sent, without waiting for
                // any callback.
                if (activity != null) {
                    activity.finish();
                }
                break;
            case R.id.iv_home:
                activity.finish();
                break;
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.btn_send:
                requestSmsCode();
                break;
            case R.id.btn_save:
                submitBindPhone();
                break;
            default:
                break;
        }
    }

    /**
     * Inner class that JsonBean.fromJson fills from the phone-number query reply in
     * loadPhoneNumber.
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
