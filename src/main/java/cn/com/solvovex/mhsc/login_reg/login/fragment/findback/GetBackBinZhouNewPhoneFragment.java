/*
 * Drives a screen where the user enters a new phone number, requests an SMS code for it, and then
 * confirms the change. A successful SMS request stores the returned request id and starts a
 * countdown thread. That thread posts messages to the handler, which greys out the send button and
 * later restores it. Submitting sends processId, the stored request id, the typed code and the
 * phone number. On success the user sees a non-cancelable dialog whose button sends "gonext" to
 * the flow; the cancel view sends "goabort" instead. Either flow result is then parsed for a tpid,
 * which starts the next task.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.findback;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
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
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.login_reg.base.LoginBaseFragment;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.countdown.CountdownThread;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.data.api.ApiClient;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class GetBackBinZhouNewPhoneFragment extends LoginBaseFragment implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_cancle)
    TextView ivCancel;

    @BindView(R.id.et_phone_new)
    EditText etPhoneNew;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    /**
     * Log tag that Logger2 uses for the response of the next flow task.
     */
    private String tag = "Debug_" + GetBackBinZhouNewPhoneFragment.class.getSimpleName();


    /**
     * Static, so it is shared by every instance; onDestroyView interrupts whichever thread was
     * started last.
     */
    public static CountdownThread countDownThread = null;
    private String phoneNumber;
    /**
     * Set from the "id" field of the SMS response and passed to confirmNewPhone; it stays null
     * until an SMS request succeeds.
     */
    private String smsRequestId;


    /**
     * Set in initViews and cleared in onDestroyView; the handler methods check it so that
     * countdown messages arriving after the view is gone do not touch unbound views.
     */
    private Fragment activeFragment;

    /**
     * Messages come from the countdown thread, which receives this handler through setHandler in
     * startCountDown.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 21 carries the remaining seconds in arg1, 20 ends the countdown
            switch (msg.what) {
                case 21:
                    updateSendButtonSeconds(msg.arg1);
                    break;
                case 20:
                    resetSendButton();
                    break;
            }
        }
    };

    private void resetSendButton() {
        // Returns without a change once the view has been destroyed, because btnSend may already
        // be unbound.
        if (activeFragment == null) return;
        DebugLog.logDebug("CountDown", "倒计时取消");
        btnSend.setClickable(true);
        btnSend.setText(getResources().getString(R.string.btn_sendnoteone));
        btnSend.setBackgroundResource(R.drawable.btn_nextstep_pressed);
        btnSend.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    private void updateSendButtonSeconds(long seconds) {
        if (activeFragment == null) return;
        btnSend.setClickable(false);
        // With seconds = 45, the label is the btn_sendnote string followed by "45s".
        btnSend.setText(getResources().getString(R.string.btn_sendnote) + seconds + "s");
        btnSend.setBackgroundResource(R.drawable.btn_nextstep_normal);
        btnSend.setTextColor(getResources().getColor(R.color.thingray));
        DebugLog.logDebug("handleSendButton:", seconds + "");
    }

    /**
     * Called from onCreateView after binding, so all the fields used here are non-null. The back
     * icon is hidden, which leaves the cancel view and its "goabort" signal as the visible way
     * out.
     */
    private void initViews() {
        activeFragment = this;

        ivBack.setVisibility(View.INVISIBLE);

        labelToolbarCenter.setText("重置密码");

        ivCancel.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        btnFinish.setOnClickListener(this);

    }

    private void submitNewPhone() {
        phoneNumber = etPhoneNew.getText().toString().trim();
        String smsCode = etSmsCode.getText().toString().trim();
        // Checks run in order: network first, then a non-empty phone number; each failure shows a
        // toast and returns before any request is made.
        if (!SystemUtils.isNetworkAvailable(activity)) {
            ToastUtils2.forActivity(activity).showShort("当前网络不可用");
            return;
        }
        if (StringUtils2.isEmptyOrNull(phoneNumber)) {
            ToastUtils2.forActivity(activity).showShort("手机号码不能为空");
            return;
        }


        // Blocks repeat submissions while the request is in flight; each of the three callbacks
        // turns it back on.
        btnFinish.setClickable(false);
        ApiClient.getInstance(activity).confirmNewPhone(activity, processId, smsRequestId, smsCode, phoneNumber, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response error) {
                btnFinish.setClickable(true);
            }

            @Override
            public void onSuccess(Response response, String data) {
                btnFinish.setClickable(true);
                // Starts empty, so if parsing fails the dialog still appears with an empty
                // message.
                String tsxx = "";
                try {
                    DataObject dataObject = DataObject.parseJSON(data);
                    tsxx = dataObject.getString("tsxx");
                } catch (AppException e) {
                    e.printStackTrace();
                }
                // The dialog cannot be dismissed, so the flow moves on only through its positive
                // button.
                DialogUtil.showDialogNotCancelAble(activity, "更换手机号码", tsxx, "完成", new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitFlowAction("gonext");
                    }
                });
            }

            @Override
            public void onCancel() {
                btnFinish.setClickable(true);
            }
        });
    }

    private void requestSmsCode() {
        phoneNumber = etPhoneNew.getText().toString().trim();
        if (!SystemUtils.isNetworkAvailable(activity)) {
            ToastUtils2.forActivity(activity).showShort("当前网络不可用");
            return;
        }
        if (StringUtils2.isEmptyOrNull(phoneNumber)) {
            ToastUtils2.forActivity(activity).showShort("手机号码不能为空");
            return;
        }

        // Stays unclickable while the request runs; after success, countdown messages keep it
        // disabled until message 20 arrives.
        btnSend.setClickable(false);
        ApiClient.getInstance(activity).sendSmsCode(phoneNumber, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response error) {
                btnSend.setClickable(true);
            }

            @Override
            public void onSuccess(Response response, String data) {
                // Re-enabled here, but the countdown's first message disables it again.
                btnSend.setClickable(true);
                try {
                    // Reads response.getData() rather than the data argument. If "id" is missing,
                    // smsRequestId keeps its earlier value and the countdown still starts.
                    JSONObject jsonObject = new JSONObject(response.getData());
                    smsRequestId = jsonObject.getString("id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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

    private void startCountDown() {
        // Every successful send creates a new thread and replaces the static reference.
        countDownThread = new CountdownThread();
        countDownThread.setHandler(handler);
        countDownThread.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate, then bind, then initViews: initViews reads the bound fields, so it must run
        // after ButterKnife.bind.
        View view = inflater.inflate(R.layout.fragment_binzhou_new_phone, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Interrupting stops further ticks, and clearing activeFragment makes the handler ignore
        // messages that are already queued.
        if (countDownThread != null) {
            countDownThread.interrupt();
        }
        activeFragment = null;

        super.onDestroyView();
    }

    private void submitFlowAction(String signal) {
        // Sends the signal for the current process node. All three outcomes re-enable the cancel
        // and back views. The null checks cover callbacks that arrive after the fields have been
        // cleared.
        FlowManager.create(activity).completeTaskWithCallback(processId, nodeId, signal, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                if (ivCancel != null)
                    ivCancel.setClickable(true);
                if (ivBack != null)
                    ivBack.setClickable(true);
                // Only a successful completion goes on to start the next task.
                handleFlowResponse(data);

            }

            @Override
            public void onError(Response error) {
                if (ivCancel != null)
                    ivCancel.setClickable(true);
                if (ivBack != null)
                    ivBack.setClickable(true);
            }

            @Override
            public void onCancel() {
                if (ivCancel != null)
                    ivCancel.setClickable(true);
                if (ivBack != null)
                    ivBack.setClickable(true);
            }
        });
    }

    /**
     * Takes tpid from the completion response and starts that task. Any exception, for example
     * from null data or a missing data object, is caught and printed, so no next task is started.
     */
    private void handleFlowResponse(String data) {
        try {
            BankBean bankBean = new Gson().fromJson(data, BankBean.class);
            String tpid = bankBean.getData().getTpid();
            FlowManager.create(activity).processTaskWithCallback(processId, tpid, "", new FlowManager.FlowCallback() {
                @Override
                public void onError(Response error) {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onSuccess(Response response, String data) {
                    Logger2.verbose(tag, "doProcess:onSuccess:" + response);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancle://返回
                // Disabled until the flow callback re-enables it, so repeated taps cannot send
                // "goabort" more than once.
                ivCancel.setClickable(false);
                submitFlowAction("goabort");
                break;

            case R.id.btn_send://发送短信
                requestSmsCode();
                break;

            case R.id.btn_finish://完成
                submitNewPhone();
                break;
        }
    }
}
