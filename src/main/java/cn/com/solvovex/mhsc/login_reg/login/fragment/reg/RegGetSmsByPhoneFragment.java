/*
 * Runs the phone-number SMS step of a registration flow. The user requests a code for a phone
 * number, waits out a resend countdown, and submits the code for verification. sendSms stores the
 * returned SMS id and starts a CountdownThread that reports to the handler, which either updates
 * or resets the send button. goNext verifies the code against that id and completes the flow node
 * with "gonext". Cancel completes the node with "goabort" and, on success, starts another process
 * from the response. attachedFragment is set while the view exists and keeps late countdown
 * messages from touching views after onDestroyView.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.data.api.ApiClient;
import cn.com.solvovex.mhsc.login_reg.base.LoginBaseFragment;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.countdown.CountdownThread;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.LogUtils2;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class RegGetSmsByPhoneFragment extends LoginBaseFragment implements View.OnClickListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * This field is static, so one countdown reference is shared by every instance of this
     * fragment; each startCountDown overwrites it with a new thread.
     */
    public static CountdownThread countDownThread;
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
    Button btnSend;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * SMS id from the last successful send. goNext passes it to verifySmsCode, so it stays null
     * until a send succeeds and its response carries an id.
     */
    public String smsId;
    /**
     * No-argument Handler, tied to the looper of the thread that constructs the fragment. A
     * message with what 20 restores the send button, and 21 shows the remaining count taken from
     * arg1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 20:
                    resetSendButton();

                    break;
                case 21:
                    updateCountDown(msg.arg1);
                    break;
            }
        }
    };
    private String argParam1;
    private String argParam2;
    private String tag = "Debug_" + RegGetSmsByPhoneFragment.class.getSimpleName();
    /**
     * Non-null only between onCreateView and onDestroyView. The countdown updates check it, so
     * they are skipped once the bound views are gone.
     */
    private Fragment attachedFragment;

    //tips: this constructor method is necessary which must be declared public
    public RegGetSmsByPhoneFragment() {
    }

    private void goNext() {
        // An empty code shows a toast and stops before any request is made.
        if (etSmsCode.getText() == null || "".equals(etSmsCode.getText().toString())) {
            Toast.makeText(activity, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        String smsCode = etSmsCode.getText().toString();
        ApiClient.get(activity).verifySmsCode(processId, "", smsId, smsCode, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {

            }

            @Override
            public void onSuccess(Response response, String msg) {
                // Only a verified code completes the current node with "gonext"; errors and
                // cancels do nothing here.
                FlowManager.create(activity).completeTask(processId, nodeId, "gonext");
            }

            @Override
            public void onCancel() {

            }
        });

    }

    private void resetSendButton() {
        if (attachedFragment == null) {
            return;
        }
        DebugLog.logInfo("CountDown", "倒计时取消");
        // Restores the clickable state and the normal text, background and color that
        // updateCountDown replaced.
        btnSend.setClickable(true);
        btnSend.setText(getResources().getString(R.string.btn_sendnoteone));
        btnSend.setBackgroundResource(R.drawable.btn_nextstep_pressed);
        btnSend.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    private void startCountDown() {
        // A new thread is created on each call and given this fragment's handler before it is
        // started.
        countDownThread = new CountdownThread();
        countDownThread.setHandler(handler);
        countDownThread.start();
    }

    private void startBankFlow(String result) {
        try {
            // Expects the goabort response to hold data with a tpid. A parse failure, or getData
            // returning null, throws and is caught below, so no new process starts.
            BankBean bankBean = new Gson().fromJson(result, BankBean.class);
            String newPid = bankBean.getData().getTpid();
            FlowManager.create(activity).processTaskWithCallback(processId, newPid, "", new FlowManager.FlowCallback() {

                @Override
                public void onSuccess(Response response, String msg) {
                    LogUtils2.verbose(tag, "doProcess:onSuccess:" + response);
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

    private void updateCountDown(long countTime) {
        if (attachedFragment == null) {
            return;
        }
        btnSend.setClickable(false);
        // The text is the btn_sendnote string followed by the count and "s"; for example, a count
        // of 45 appends "45s". The button stays unclickable while counting.
        btnSend.setText(getResources().getString(R.string.btn_sendnote) + countTime + "s");
        btnSend.setBackgroundResource(R.drawable.btn_nextstep_normal);
        btnSend.setTextColor(getResources().getColor(R.color.thingray));
        DebugLog.logInfo("handleSendButton:", countTime + "");
    }

    private void sendSms() {
        final String phone = etPhone.getText().toString();
        // A blank number shows a toast and sends nothing.
        if (phone == null || phone.equals("")) {
            ToastUtils2.forActivity(activity).showShort("请输入手机号码");
            return;
        }

        // Clicks are blocked while the request is in flight, and every outcome re-enables them.
        btnSend.setClickable(false);

        ApiClient.get(activity).sendSmsCode(processId,
                phone, "", new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String msg) {
                        btnSend.setClickable(true);
                        try {
                            // The countdown starts as soon as the response data parses as JSON,
                            // before the id is read. If "id" is absent, the countdown still runs
                            // and smsId keeps its earlier value.
                            JSONObject productJson = new JSONObject(response.getData());
                            startCountDown();
                            smsId = productJson.getString("id");
                        } catch (JSONException e) {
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home:
                activity.finish();
                break;
            case R.id.iv_cancle:

                // The cancel button is disabled while the goabort request runs, and each callback
                // checks it for null before re-enabling it. The activity is finished right after
                // the request is issued, without waiting for its result.
                ivCancle.setClickable(false);
                FlowManager.create(activity).completeTaskWithCallback(processId, nodeId, "goabort", new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String msg) {
                        if (ivCancle != null) {
                            ivCancle.setClickable(true);
                        }
                        // The goabort response message is passed on and parsed as JSON for the
                        // next process.
                        startBankFlow(msg);
                    }

                    @Override
                    public void onError(Response response) {
                        if (ivCancle != null) {
                            ivCancle.setClickable(true);
                        }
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
                break;
            case R.id.btn_send:
                sendSms();
                break;
            case R.id.btn_next:
                goNext();
                break;
            default:
                break;
        }
    }

    //region Android方法
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argParam1 = getArguments().getString(ARG_PARAM1);
            argParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_reg_get_sms_by_phone, container, false);
        ButterKnife.bind(this, view);
        // Marks the view as live for countdown updates; onDestroyView clears it.
        attachedFragment = this;
        labelToolbarCenter.setText("注册");
        ivCancle.setVisibility(View.VISIBLE);


        ivHome.setOnClickListener(this);
        ivCancle.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        btnNext.setOnClickListener(this);


        return view;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so countdown messages arriving after this are ignored.
        attachedFragment = null;

        super.onDestroyView();
    }

    //endregion Android方法

}
