/*
 * Final registration step: it sends an SMS code to a phone number, checks the code the user
 * enters, and then creates the account from values the earlier steps left in BaseApplication.
 * sendCode stores the server's message id in a static field and starts a CountdownThread, whose
 * messages to countDownHandler keep the send button disabled with the remaining seconds and
 * re-enable it at the end. submitCode sends that id with the typed code, and only a "0" reply
 * leads to registerUser, which on success records the user in UserLoginStore and notifies the host
 * activity through OnRegisterSuccessListener. The static id and countdown task outlive a single
 * fragment instance, while parentFragment marks whether this instance still has views to update.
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
import cn.com.solvovex.mhsc.global.UserLoginStore;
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

public class RegisterFragmentThree extends BaseFragment implements View.OnClickListener {
    private View rootView;
    private Button nextButton;
    private Button sendCodeButton;
    EditText phoneEdit;
    EditText codeEdit;
    ImageView backImage;
    Boolean agreed = false;
    String TAG = RegisterFragmentThree.class.getSimpleName();

    /**
     * Static, so the id from the last successful send survives the fragment being recreated;
     * submitCode sends whatever value is held here.
     */
    private static String smsId = "";
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the fragment; registerUser uses it to run UI work from its callbacks.
     */
    Handler mainHandler = new Handler();
    /**
     * Set to this in createView and cleared in onDestroy; the send-button updaters return early
     * while it is null, so countdown messages that arrive after destroy do not touch the views.
     */
    private Fragment parentFragment;
    /**
     * The number the last code was sent to; registerUser submits this value as the cellphone, not
     * the field's current text.
     */
    String phone;
    /**
     * Static, so a countdown started by one instance can be pointed at a new instance's handler in
     * createView.
     */
    public static CountdownThread countDownTask;
    private Handler countDownHandler;


    /**
     * Restores the send button to its clickable, accented state with the initial label.
     */
    private void enableSendButton() {
        if (parentFragment == null) return;
        sendCodeButton.setClickable(true);
        sendCodeButton.setText(getResources().getString(R.string.btn_sendnoteone));
        sendCodeButton.setBackgroundResource(R.drawable.btn_nextstep_pressed);
        sendCodeButton.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * Each send replaces the static task with a fresh thread that reports to this instance's
     * handler.
     */
    private void startCountDown() {
        countDownTask = new CountdownThread();
        countDownTask.setHandler(countDownHandler);
        countDownTask.start();
    }

    public RegisterFragmentThree() {

        // A two-minute timer with one-second ticks; each tick shows the whole seconds left by
        // integer division, so 119500 ms shows 119s.
        CountDownTimer countDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long time) {
                sendCodeButton.setClickable(false);
                sendCodeButton.setText(getResources().getString(R.string.btn_sendnote) + time / 1000 + "s");
                sendCodeButton.setBackgroundResource(R.drawable.btn_nextstep_normal);
                sendCodeButton.setTextColor(getResources().getColor(R.color.thingray));
                DebugLog.logInfo("CountDown", time + "");

                // Re-enables the button once less than about two seconds remain; a tick at 1500 ms
                // gives 1.5 and restores it.
                if (time / 1000D < 1.99999) {
                    enableSendButton();
                }
            }

            @Override
            public void onFinish() {

            }
        };

        // 20: countdown finished, 21: remaining seconds in arg1
        countDownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 21:
                        // arg1 is an int and is widened to long for updateSendButton.
                        long time = msg.arg1;
                        updateSendButton(time);
                        break;
                    case 20:
                        enableSendButton();
                }
            }
        };
    }

    /**
     * Appends the given seconds to the waiting label and keeps the button unclickable and grey.
     */
    private void updateSendButton(long time) {
        if (parentFragment == null) return;
        sendCodeButton.setClickable(false);
        sendCodeButton.setText(getResources().getString(R.string.btn_sendnote) + time + "s");
        sendCodeButton.setBackgroundResource(R.drawable.btn_nextstep_normal);
        sendCodeButton.setTextColor(getResources().getColor(R.color.thingray));
        DebugLog.logInfo("handleSendButton:", time + "");

    }


    /**
     * Sends every registration value collected across the steps, with the phone from the last
     * successful sendCode, to saveAccountUrl.
     */
    private void registerUser() {
        // Copied into BaseApplication first, so the logged cellphone, the sent cellphone and the
        // later UserLoginStore entry all agree.
        BaseApplication.registerCellphone = phone;
        DebugLog.logWarning(TAG, BaseApplication.saveAccountUrl + "--" + BaseApplication.registerUsername + "--" + BaseApplication.registerIdcard + "--" + BaseApplication.registerCellphone);
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", BaseApplication.registerUsername);
        params.put("password", BaseApplication.registerPassword);
        params.put("name", BaseApplication.registerName);
        params.put("idcard", BaseApplication.registerIdcard);
        params.put("cellphone", BaseApplication.registerCellphone);

        showLoading(getResources().getString(R.string.dialog_loading));
        HttpRequestManager.getInstanceForActivity(attachedActivity).postWithTag(attachedActivity, true, BaseApplication.saveAccountUrl, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onResponse2(String result) {

                // Loading is dismissed through mainHandler before parsing, so the dialog closes
                // whether or not the JSON is valid.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                    }
                });


                try {
                    // getString throws JSONException when errorCode or errorText is missing; the
                    // catch below handles it and no toast is shown.
                    JSONObject object = new JSONObject(result);
                    final String errorCode = object.getString("errorCode");
                    final String errorText = object.getString("errorText");
                    if ("0".equals(errorCode)) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Marks the user as logged in and saves the profile fields, so the
                                // account counts as signed in right after registration.
                                UserLoginStore userLoginStore = new UserLoginStore(attachedActivity);
                                userLoginStore.setIsLogin(true);
                                DebugLog.logInfo(TAG, "register success, save user info");
                                userLoginStore.setUsername(BaseApplication.registerUsername);
                                userLoginStore.setName(BaseApplication.registerName);
                                userLoginStore.setIdcard(BaseApplication.registerIdcard);
                                userLoginStore.setCellphone(BaseApplication.registerCellphone);
                                userLoginStore.setIsLogin(true);
                                // The host activity is only notified when it implements the
                                // listener.
                                if (getActivity() instanceof RegisterFragmentThree.OnRegisterSuccessListener) {
                                    BaseApplication.registerCellphone = phone;
                                    ((OnRegisterSuccessListener) getActivity()).onRegisterSuccess();
                                }
                            }
                        });
                    } else {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), errorText, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call call, Exception e, int errorStatus) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        Toast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onComplete() {

            }
        });


    }

    @Override
    protected View createView() {
        // Recorded here so the button updaters know the views exist from this point on.
        parentFragment = this;
        // A surviving static task is pointed at this instance's handler only when its running flag
        // is false.
        if (countDownTask != null && !countDownTask.running) {
            countDownTask.setHandler(countDownHandler);
        }
        rootView = View.inflate(attachedActivity, R.layout.fragment_register_three, null);
        nextButton = rootView.findViewById(R.id.btn_registerthree_next);
        sendCodeButton = rootView.findViewById(R.id.btn_register_sendcode);
        phoneEdit = rootView.findViewById(R.id.et_register_phone);
        codeEdit = rootView.findViewById(R.id.et_register_code);
        backImage = rootView.findViewById(R.id.iv_back);
        backImage.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The next button is clickable only while the code field is non-empty, and greyed
                // otherwise.
                if (editable == null || "".equals(editable.toString())) {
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
        return rootView;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // Dispatches clicks from the three views registered in createView.
        switch (view.getId()) {
            case R.id.btn_registerthree_next:
                submitCode();
                break;
            case R.id.btn_register_sendcode:
                sendCode();
                break;
            case R.id.iv_back:
                // The back case falls through into default, which only breaks.
                attachedActivity.onBackPressed();
            default:
                break;
        }
    }

    public interface OnRegisterSuccessListener {
        public void onRegisterSuccess();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on, pending countdown messages leave the button alone.
        parentFragment = null;
    }

    /**
     * Requires a non-empty code and sends it with the stored smsId to checkYzmUrl; a "0" errorCode
     * chains into registerUser, and anything else shows the server's errorText when one is
     * present.
     */
    public void submitCode() {
        String smsUrl = BaseApplication.checkYzmUrl;
        if (codeEdit.getText() == null || "".equals(codeEdit.getText().toString())) {
            Toast.makeText(attachedActivity, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", smsId);
        params.put("yzm", codeEdit.getText().toString());
        HttpRequestManager.getInstanceForActivity(attachedActivity).postWithTag(attachedActivity, true, smsUrl, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onResponse2(String t) {
                Gson gson = new Gson();
                Response response = gson.fromJson(t, Response.class);
                String errorCode = response.getErrorCode();
                if (errorCode != null && errorCode.equals("0")) {
                    // registerUser shows its own loading dialog; no dialog is shown while the code
                    // itself is checked.
                    registerUser();
                } else {
                    if (response.getErrorText() != null) {
                        Toast.makeText(attachedActivity, response.getErrorText(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int errorStatus) {
                Toast.makeText(attachedActivity, R.string.net_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * Sends nothing if the phone is empty or does not fully match phoneRegex; each case shows its
     * own toast. The number is stored in the phone field once a send succeeds and reused later by registerUser.
     */
    public void sendCode() {
        DebugLog.logWarning(TAG, "sendCode");
        final String cellphone = phoneEdit.getText().toString();
        if ("".equals(cellphone)) {
            Toast.makeText(attachedActivity, R.string.hint_phonenumber, Toast.LENGTH_SHORT).show();
        } else if (!cellphone.matches(BaseApplication.phoneRegex)) {
            Toast.makeText(getContext(), getResources().getString(R.string.lable_remindPhonenumber), Toast.LENGTH_SHORT).show();
        } else {
            // The loading dialog covers the request until a response or a failure arrives.
            showLoading(getResources().getString(R.string.dialog_loading));
            Map<String, String> params = new HashMap<String, String>();
            // The request identifies the device through SystemUtils.getImei and sends
            // BaseApplication.yzmSmsType as "fwbh".
            String uniqueId = SystemUtils.getImei();
            params.put("cellphone", cellphone);
            params.put("uniqueid", uniqueId);
            params.put("fwbh", BaseApplication.yzmSmsType);
            String url = BaseApplication.sendYzmSmsUrl;
            HttpRequestManager.getInstanceForActivity(attachedActivity).postWithTag(attachedActivity, true, url, params, new HttpRequestManager.HttpCallback() {
                @Override
                public void onResponse2(String t) {
                    dismissLoading();
                    try {

                        Gson gson = new Gson();
                        Response response = gson.fromJson(t, Response.class);
                        if (response.getErrorCode() != null && response.getErrorCode().equals("0")) {
                            // The data field holds a JSON object in string form. The countdown
                            // starts before its id is read, so a missing id throws after the
                            // button is already locked and leaves smsId and phone unchanged.
                            JSONObject object = new JSONObject(response.getData());
                            startCountDown();
                            smsId = object.getString("id");
                            // The number is saved only on success, which ties registerUser to the
                            // phone the code was actually sent to.
                            phone = cellphone;
                        } else {
                            Toast.makeText(attachedActivity, response.getErrorText(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call call, Exception e, int errorStatus) {
                    dismissLoading();
                    Toast.makeText(attachedActivity, R.string.net_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

}
