/*
 * Runs the second step of account retrieval. It shows the masked phone number and the user name,
 * asks the server to text a verification code, and posts the entered code for checking. initData
 * makes the first code request, and each successful send starts a CountdownThread whose messages
 * reach timerHandler, which relabels or re-enables the send button. The SMS id from the send reply
 * is kept in the static smsId and posted with the code by submitCode; an accepted code is passed
 * to the host through RetrieveCompleteListener. attachedFragment is set in createView and cleared
 * in onDestroy, so handler messages that arrive later leave the view alone.
 */
package cn.com.solvovex.mhsc.view.fragment.login;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.countdown.CountdownThread;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RetrieveFragmentTwo extends BaseFragment implements View.OnClickListener {
    private TextView cellphoneText;
    private TextView nameText;
    private ImageView backImage;
    private EditText noteInput;
    private Button sendNoteButton;
    private Button nextButton;
    private View rootView;
    /**
     * Static, so the countdown outlives this fragment instance; createView reattaches its handler
     * and initData checks it before requesting a new code.
     */
    public static CountdownThread countdownThread;
    String emptyText = "";
    private Fragment attachedFragment;
    String logTag = "Debug_" + RetrieveFragmentTwo.class.getSimpleName();
    /**
     * Static id of the last SMS sent. initData seeds it from BaseApplication.smsId, each
     * successful send reply replaces it, and submitCode posts it as "id".
     */
    private static String smsId = "";

    /**
     * The hosting activity implements this to move on once the code is accepted; submitCode calls
     * it only when getActivity() implements the interface.
     */
    public interface RetrieveCompleteListener {
        public void onRetrieveComplete();
    }

    public RetrieveFragmentTwo() {
        new CountDownTimer(120000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendNoteButton.setClickable(false);
                sendNoteButton.setText(getResources().getString(R.string.btn_sendnote) + millisUntilFinished / 1000 + "s");
                sendNoteButton.setBackgroundResource(R.drawable.btn_nextstep_normal);
                sendNoteButton.setTextColor(getResources().getColor(R.color.thingray));
                DebugLog.logInfo("CountDown", millisUntilFinished + "");

                if ((millisUntilFinished / 1000.0) < 1.99999) {
                    resetSendButton();
                }
            }

            @Override
            public void onFinish() {

            }
        };
    }

    /**
     * Receives the messages of the CountdownThread set up in startCountdown or reattached in
     * createView. The no-argument Handler binds to the Looper of the thread that built the
     * fragment, so the button updates run there.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // 20：倒计时结束，21：倒计时更新（arg1 为剩余秒数）
            switch (message.what) {
                case 20:
                    resetSendButton();
                    break;
                case 21:
                    updateCountdown(message.arg1);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Puts the send button back in its clickable, accent-coloured state. It returns early once
     * onDestroy has cleared attachedFragment, so a late message does not touch a destroyed view.
     */
    private void resetSendButton() {
        if (attachedFragment == null) {
            return;
        }
        DebugLog.logInfo("CountDown", "倒计时取消");
        sendNoteButton.setClickable(true);
        sendNoteButton.setText(getResources().getString(R.string.btn_sendnoteone));
        sendNoteButton.setBackgroundResource(R.drawable.btn_nextstep_pressed);
        sendNoteButton.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * Called after a successful send. Each call makes a new thread and replaces the static
     * reference; a thread made earlier is not interrupted here.
     */
    private void startCountdown() {
        //倒计时开始
        countdownThread = new CountdownThread();
        countdownThread.setHandler(timerHandler);
        countdownThread.start();
    }

    /**
     * Shows the seconds left after the send label. For example, second 57 gives the btn_sendnote
     * text followed by "57s". The button stays unclickable, so no second code can be requested
     * mid-countdown.
     */
    private void updateCountdown(long second) {
        if (attachedFragment == null) {
            return;
        }
        sendNoteButton.setClickable(false);
            sendNoteButton.setText(getResources().getString(R.string.btn_sendnote) + second + "s");
            sendNoteButton.setBackgroundResource(R.drawable.btn_nextstep_normal);
            sendNoteButton.setTextColor(getResources().getColor(R.color.thingray));
            DebugLog.logInfo("handleSendButton:", second + "");
    }

    /**
     * 提交验证码
     */
    private void submitCode() {
        // An empty field ends here with a toast and no request.
        if (noteInput.getText() == null || "".equals(noteInput.getText().toString())) {
            Toast.makeText(attachedActivity, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        String url = BaseApplication.checkYzmUrl;
        Map<String, String> params = new HashMap<>();
        // smsId is left out only when it is null; an empty string is still posted as "id".
        if (smsId != null) {
            params.put("id",smsId);
        }
        params.put("yzm", noteInput.getText().toString());
        HttpRequestManager.getInstanceForActivity(attachedActivity).postWithTag(attachedActivity, true, url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onResponse2(String response) {
                Gson gson = new Gson();
                Response res = gson.fromJson(response, Response.class);
                DebugLog.logDebug(logTag, response);
                String error_code = res.getErrorCode();
                // 0 表示操作成功

                if (error_code != null && error_code.equals("0")) {
                    DebugLog.logDebug(logTag, "error_code--->" + error_code);

                    // Stopping the countdown on success keeps it from relabelling the send button
                    // after the flow has moved on.
                    if (countdownThread != null) {
                        countdownThread.interrupt();
                    }
                    if (getActivity() instanceof RetrieveCompleteListener) {
                        ((RetrieveCompleteListener) getActivity()).onRetrieveComplete();
                    }
                } else {
                    DebugLog.logDebug(logTag, "error_code--->" + error_code);

                    // A failure reply that has no errorText shows nothing to the user.
                    if (res.getErrorText() != null) {
                        Toast.makeText(attachedActivity, res.getErrorText(), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call call, Exception e, int errorCode) {
                // A transport failure gives a generic network-error toast, and the typed code
                // stays in the field for a retry.
                Toast.makeText(attachedActivity, R.string.net_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Posts the phone number, SMS type and device id. The loading dialog shown first is dismissed
     * in both onResponse2 and onFailure, but not in onCancel.
     */
    private void sendVerificationCode() {
        showLoading(getResources().getString(R.string.dialog_loading));
        // 发短信
        Map<String, String> params = new HashMap<>();
        params.put("cellphone", BaseApplication.cellphone);
        params.put("fwbh", BaseApplication.yzmSmsType);
        params.put("uniqueid", SystemUtils.getDeviceId2());

            HttpRequestManager.getInstanceForActivity(attachedActivity).postWithTag(attachedActivity, true, BaseApplication.sendYzmSmsUrl, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onResponse2(String json) {
                dismissLoading();
                Gson gson = new Gson();
                Response data = gson.fromJson(json, Response.class);
                if ("0".equals(data.getErrorCode())) {
                    try {
                        // The data field holds a JSON string and is parsed a second time. If it
                        // does not parse, neither the countdown nor smsId changes. If it parses
                        // but has no "id", the countdown has already started and smsId keeps its
                        // old value.
                        JSONObject jsonObject = new JSONObject(data.getData());
                        startCountdown();
                        smsId = jsonObject.getString("id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A failed send starts no countdown, so the button stays clickable for another
                    // try.
                    Toast.makeText(attachedActivity, data.getErrorText(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call call, Exception e, int errorCode) {
                dismissLoading();
            }
            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {

            }
        });

    }

    @Override
    protected void initData() {
        // Keeps the first three and last four digits and needs cellphone to have at least 11
        // characters, or substring throws. For example, "12345678901" becomes "123****8901".
        String temp = BaseApplication.cellphone.substring(0, 3);
        String temp2 = BaseApplication.cellphone.substring(7, 11);
        String showNumber = temp + "****" + temp2;
        cellphoneText.setText(showNumber);
        nameText.setText(BaseApplication.userName);
        smsId = BaseApplication.smsId;
        noteInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The next button is clickable only while the field holds text; submitCode still
                // checks for empty input itself.
                if (s == null || "".equals(s.toString())) {
                    nextButton.setClickable(false);
                    nextButton.setBackgroundResource(R.drawable.btn_nextstep_normal);
                    nextButton.setTextColor(getResources().getColor(R.color.thingray));
                } else {
                    nextButton.setClickable(true);
                    nextButton.setBackgroundResource(R.drawable.btn_login_normal);
                    nextButton.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        // A code is requested on entry when no countdown thread exists yet or when the existing
        // one reports running; otherwise the page opens without sending.
        if (countdownThread == null) {
            sendVerificationCode();
        } else if (countdownThread != null && countdownThread.running){
            sendVerificationCode();
        }

    }

    @Override
    protected View createView() {
        // Marks the fragment as live for resetSendButton and updateCountdown; onDestroy clears it.
        attachedFragment = this;
        // An existing thread that reports not running has its handler pointed at this instance's
        // timerHandler.
        if (countdownThread != null && !countdownThread.running) {
            countdownThread.setHandler(timerHandler);
        }
        rootView = View.inflate(attachedActivity, R.layout.fragment_retrieve_two, null);
        nextButton = (Button) rootView.findViewById(R.id.btn_retrievetwo_next);
        cellphoneText = (TextView) rootView.findViewById(R.id.tv_cellphone);
        nameText = (TextView) rootView.findViewById(R.id.tv_name);
        noteInput = (EditText) rootView.findViewById(R.id.et_retrieve_inputnote);
        sendNoteButton = (Button) rootView.findViewById(R.id.btn_retrieve_sendnote);
        backImage = (ImageView) rootView.findViewById(R.id.iv_back);

        backImage.setOnClickListener(this);
        sendNoteButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        return rootView;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retrieve_sendnote:
                // The send button can only be clicked while no countdown is showing, because
                // updateCountdown makes it unclickable.
                sendVerificationCode();
                break;
            case R.id.btn_retrievetwo_next:
                submitCode();
                break;
            case R.id.iv_back:
                attachedActivity.onBackPressed();
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        attachedFragment = null;
    }
}
