/*
 * Drives the SMS-code step of registration. It asks the server to text a code to
 * BaseApplication.cellphone, runs a resend countdown on the send button, checks the entered code,
 * and then creates the account. A successful send stores the returned id in the static
 * lastMessageCode and starts a CountdownThread whose messages reach countdownHandler, which
 * updates or resets the button while activeFragment is non-null. verifyCode posts the code and, on
 * errorCode "0", calls registerAccount. registerAccount sends the values the earlier screens left
 * in BaseApplication and notifies the host through RegisterListener. The countdown thread sits in
 * a static field, so it is shared beyond a single fragment instance.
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
import android.widget.Toast;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.countdown.CountdownThread;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.GsonUtils;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragmentNote extends BaseFragment implements View.OnClickListener {
    private Button sendCodeButton;
    private View rootView;
    private EditText noteInput;
    /**
     * Static, so it outlives any one instance. It holds the id from the last successful send reply
     * and starts empty. Because verifyCode only proceeds on a non-empty input equal to it, no
     * check is posted until a send has succeeded.
     */
    private static String lastMessageCode="";
    private Button nextButton;
    private ImageView backButton;
    /**
     * Tracks whether the code field has text. It only drives the next button's style; verifyCode
     * reads the field itself.
     */
    Boolean textEntered=false;
    private EditText phoneInput;
    //父fragment内存被回收后，在activeFragment变成null，用于存储倒计时更新时需要当前的fragment对象时判断父fragment是否存在
    private Fragment activeFragment;
    //在整个APP中只有一个，所以记住延迟倒计时状态
    public static CountdownThread countdownThread;
    String logTag="Debug_"+LoginFragmentNote.class.getSimpleName();
    /**
     * Created with the fragment, so messages posted by the countdown thread are handled on that
     * thread's looper. For message 21, arg1 carries the seconds to display.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 20：倒计时结束，21：倒计时更新
            switch (msg.what) {
                case 20:
                    resetSendButton();
                    break;
                case 21:
                    updateCountdown(msg.arg1);
                    break;
            }
        }
    };

    /**
     * Returns the send button to its clickable state with the initial text. It returns early once
     * onDestroy has cleared activeFragment, so a late message leaves the destroyed fragment's
     * views and resources alone.
     */
    private void resetSendButton(){
        if (activeFragment == null) return;

        DebugLog.logInfo("CountDown", "倒计时取消");
        sendCodeButton.setClickable(true);
        sendCodeButton.setText(getResources().getString(R.string.btn_sendnoteone));
        sendCodeButton.setBackgroundResource(R.drawable.btn_nextstep_pressed);
        sendCodeButton.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * Counts down 120 s in 1 s ticks, writing the remaining seconds onto the send button.
     */
    CountDownTimer countDownTimer = new CountDownTimer(120000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeButton.setClickable(false);
            // Integer division gives whole seconds, for example 59400 ms shows as 59s.
            sendCodeButton.setText(getResources().getString(R.string.btn_sendnote) + millisUntilFinished / 1000 + "s");
            sendCodeButton.setBackgroundResource(R.drawable.btn_nextstep_normal);
            sendCodeButton.setTextColor(getResources().getColor(R.color.thingray));
            DebugLog.logInfo("CountDown", millisUntilFinished + "");
            // A value below 1.99999 means under about two seconds remain. For example, 1500 ms
            // gives 1.5 and resets the button on that tick; onFinish itself does nothing.
            if (millisUntilFinished / 1000.0 <1.99999) {
                resetSendButton();
            }
        }

        @Override
        public void onFinish() {
        }
    };
    Handler mainHandler=new Handler();

    /**
     * Replaces the static thread each time a send succeeds. The new thread reports to this
     * instance's countdownHandler.
     */
    private void startCountdown() {
        countdownThread = new CountdownThread();
        countdownThread.setHandler(countdownHandler);
        countdownThread.start();
    }

    /**
     * Guarded the same way as resetSendButton. It appends time in seconds to the btn_sendnote text
     * and keeps the button unclickable while the count runs.
     */
    private void updateCountdown(long time) {
        if (activeFragment == null) return;

        sendCodeButton.setClickable(false);
        sendCodeButton.setText(getResources().getString(R.string.btn_sendnote) + time + "s");
        sendCodeButton.setBackgroundResource(R.drawable.btn_nextstep_normal);
        sendCodeButton.setTextColor(getResources().getColor(R.color.thingray));
        DebugLog.logInfo("handleSendButton:", time + "");
    }

    @Override
    protected View createView() {
        // Marks this instance as live for the countdown handlers until onDestroy clears it.
        activeFragment = this;
        // An existing thread whose running flag is false is given this instance's handler. In
        // every other case (no thread yet, or one still running) a new code is requested at once,
        // before the views below are inflated.
        if (countdownThread != null && !countdownThread.running) {
            countdownThread.setHandler(countdownHandler);
        } else {
            sendCode();
        }
        rootView = View.inflate(attachedActivity, R.layout.fragment_login_note, null);
        noteInput = (EditText) rootView.findViewById(R.id.et_login_note);
        backButton = (ImageView)rootView.findViewById(R.id.iv_back);
        nextButton =(Button)rootView.findViewById(R.id.btn_loginnote_next) ;
        sendCodeButton= (Button) rootView.findViewById(R.id.btn_login_note);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        noteInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty code gives the next button the pressed style. The button stays
                // clickable either way, because setOnClickListener made it so.
                textEntered=s.length()>0;
                if(textEntered){
                    nextButton.setBackgroundResource(R.drawable.btn_nextstep_pressed);
                }else {
                    nextButton.setBackgroundResource(R.drawable.btn_nextstep_normal);
                }
            }
        });
        return rootView;
    }

    //设置注册成功之后的监听
    public interface RegisterListener {
        void onRegisterSuccess3();
    }

    /**
     * Three outcomes. An empty field shows a prompt. A code different from lastMessageCode posts
     * nothing. A match posts cellphone and code to the check URL and, on errorCode "0", moves on
     * to registerAccount.
     */
    public  void verifyCode(){
        if(noteInput.getText()!=null&&!"".equals(noteInput.getText().toString())){
            String messageCode=noteInput.getText().toString();
            //验证短信验证码
            if(lastMessageCode.equals(messageCode)) {
                showLoading(getResources().getString(R.string.dialog_loading));
                Map<String, String> map = new HashMap<>();
                map.put("cellphone", BaseApplication.cellphone);
                map.put("messageCode", messageCode);
                HttpRequestManager.getInstanceForActivity(attachedActivity).postWithTag(attachedActivity, true, BaseApplication.checkMessageCodeUrl, map, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int id2) {
                        dismissLoading();
                        Toast.makeText(getContext(), "验证失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse2(String response) {
                        dismissLoading();
                        final Gson gson = new Gson();
                        // Gson fills GsonUtils' errorCode and errorText. Any code other than "0"
                        // is logged and shown as errorText--errorCode.
                        final GsonUtils r = gson.fromJson(response, GsonUtils.class);
                        final String errorText = r.errorText;
                        final String errorCode = r.errorCode;
                        if ("0".equals(errorCode)) {
                            // Runs only after the code is confirmed. The dialog has already been
                            // dismissed, so registerAccount opens its own.
                            registerAccount();
                        } else {
                            DebugLog.logWarning(logTag, errorText);
                            Toast.makeText(getContext(), errorText + "--" + errorCode, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }else {
            Toast.makeText(getActivity(),"请输入验证码",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // The send button can request a new code whenever it is clickable. The countdown makes it
        // unclickable between sends.
        switch (v.getId()) {
            case R.id.btn_login_note:
                sendCode();
                break;
            case R.id.btn_loginnote_next:
                verifyCode();
                break;
            case R.id.iv_back:
                attachedActivity.onBackPressed();
                break;
        }
    }

    @Override
    protected void initData() {

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        activeFragment = null;
    }

    /**
     * Posts the cellphone, the device IMEI from SystemUtils and yzmPaymentType to the SMS URL, but
     * only when the cellphone matches phoneRegex. No loading dialog is shown for this request.
     */
    public void sendCode(){
        DebugLog.logWarning(logTag,"sendCode");
        final String cellPhone=BaseApplication.cellphone;
        if(cellPhone.matches(BaseApplication.phoneRegex)) {
            Map<String,String> map=new HashMap<>();
            map.put("cellphone",cellPhone);
            map.put("uniqueid", SystemUtils.getImei());
            map.put("fwbh", BaseApplication.yzmPaymentType);
            HttpRequestManager.getInstanceForActivity(attachedActivity).postWithTag(attachedActivity, true, BaseApplication.sendYzmSmsUrl, map, new HttpRequestManager.HttpCallback() {
                @Override
                public void onFailure(Call call, Exception e, int id) {
                    Toast.makeText(getContext(), R.string.toast_network_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse2(String response) {
                    try {
                        final JSONObject jsonObject = new JSONObject(response);
                        String errorCode = jsonObject.getString("errorCode");
                        if("0".equals(errorCode)){
                            //发送短信成功，开始倒计时
                            String data=jsonObject.getString("data");
                            JSONObject jsonObject1=new JSONObject(data);
                            String id=jsonObject1.getString("id");
                            lastMessageCode=id;
                            startCountdown();
                            // Writes back the same number that was sent, captured before the
                            // request.
                            BaseApplication.cellphone=cellPhone;
                            Toast.makeText(getContext(), "发送成功", Toast.LENGTH_SHORT).show();
                        }else {
                            //发送短信失败，显示错误原因
                            Toast.makeText(getActivity(),jsonObject.getString("errorText"),Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), R.string.toast_network_error, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onCancel() {

                }
            });
        }else {
            Toast.makeText(getContext(), getResources().getString(R.string.lable_remindPhonenumber), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Sends every value gathered across the flow to the save-account URL: username, the password
     * stored by LoginFragmentSetPassword, the realName stored by LoginFragmentName, idCard,
     * cellphone, openId, unionId and loginType.
     */
    public void registerAccount(){
        Map<String,String> map=new HashMap<>();
        map.put("username",BaseApplication.userName);
        map.put("password",BaseApplication.password);
        map.put("name",BaseApplication.realName);
        map.put("idcard",BaseApplication.idCard);
        map.put("cellphone",BaseApplication.cellphone);
        map.put("openid",BaseApplication.openId);
        map.put("unionid",BaseApplication.unionId);
        map.put("type",BaseApplication.loginType);
        showLoading(getResources().getString(R.string.dialog_loading));
        HttpRequestManager.getInstanceForActivity(attachedActivity).postWithTag(attachedActivity, true, BaseApplication.thirdPartySaveAccountUrl, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                dismissLoading();
                Toast.makeText(getActivity(),R.string.net_error,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse2(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String errorCode=jsonObject.getString("errorCode");
                    final String errorText=jsonObject.getString("errorText");
                    // UI work goes through mainHandler. A reply that fails to parse is only
                    // printed, with no toast.
                    if ("0".equals(errorCode)){
                        //注册成功
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getContext(),R.string.lable_registerSucess ,Toast.LENGTH_SHORT).show();
                                // onRegisterSuccess3 fires only when the host implements
                                // RegisterListener.
                                if (getActivity() instanceof RegisterListener) {
                                    ((RegisterListener) getActivity()).onRegisterSuccess3();
                                }
                            }
                        });
                    }else {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(),errorText,Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {

            }
        });
    }
}
