/*
 * Runs the SMS-code login screen: the user enters a phone number, requests a code, then submits
 * the phone number, the code and the code id the server returned. sendSmsCode checks the number
 * against BaseApplication.phoneRegex and posts it. It disables the send button while the request
 * is out, and on a "0" reply stores the returned id in smsId. checkCode holds back submission
 * until smsId is set and a code is typed. onCodeEntered and back are the hooks subclasses replace;
 * here they pass the params to LoginFragment.login and ask a PhoneLoginListener activity to show
 * the password login.
 */
package cn.com.solvovex.mhsc.view.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.GsonUtils;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 手机号短信验证码登录
 */
public class PhoneLoginFragment extends BaseFragment implements View.OnClickListener {
    protected View rootView;
    protected EditText phoneInput;
    protected EditText codeInput;
    protected Button sendButton;
    /**
     * 最近一次发送成功的验证码编号
     */
    protected String smsId;

    @Override
    protected View createView() {
        // Subclasses reuse this layout and these listeners through super, then retitle the toolbar
        // or hide the password-login link.
        rootView = View.inflate(attachedActivity, R.layout.fragment_login_phone, null);
        ((TextView) rootView.findViewById(R.id.label_toolbar_center)).setText("短信验证码登录");
        phoneInput = (EditText) rootView.findViewById(R.id.et_phone);
        codeInput = (EditText) rootView.findViewById(R.id.et_sms_code);
        sendButton = (Button) rootView.findViewById(R.id.btn_send);
        // All four clickable views share this fragment as their listener, and onClick tells them
        // apart by view id.
        sendButton.setOnClickListener(this);
        rootView.findViewById(R.id.btn_next).setOnClickListener(this);
        rootView.findViewById(R.id.iv_back).setOnClickListener(this);
        rootView.findViewById(R.id.txt_password_login).setOnClickListener(this);
        return rootView;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                // The input is trimmed before the regex check, so spaces around a valid number do
                // not make it fail.
                sendSmsCode(this, phoneInput.getText().toString().trim());
                break;
            case R.id.btn_next:
                // The phone field is read again at submit time, because checkCode looks only at
                // smsId and the code field.
                if (checkCode()) {
                    onCodeEntered(phoneInput.getText().toString().trim(), codeInput.getText().toString().trim());
                }
                break;
            case R.id.iv_back:
            case R.id.txt_password_login:
                back();
                break;
            default:
                break;
        }
    }

    protected void back() {
        // If the host activity does not implement PhoneLoginListener, tapping back or the password
        // link does nothing.
        if (getActivity() instanceof PhoneLoginListener) {
            ((PhoneLoginListener) getActivity()).showLogin();
        }
    }

    /**
     * 用手机号、验证码编号和验证码登录
     */
    protected void onCodeEntered(String phone, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("cellphone", phone);
        // smsId is non-null here, since onClick calls this only after checkCode has returned true.
        params.put("id", smsId);
        params.put("yzm", code);
        LoginFragment.login(this, params);
    }

    private boolean checkCode() {
        // smsId stays null until a send request gets a "0" reply carrying an id, so this also
        // blocks submission after a failed send.
        if (smsId == null) {
            Toast.makeText(attachedActivity, "请先获取验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(codeInput.getText().toString().trim())) {
            Toast.makeText(attachedActivity, "请输入验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 发送短信验证码，成功后记下验证码编号并停用发送按钮
     */
    static void sendSmsCode(final PhoneLoginFragment fragment, String phone) {
        final BaseActivity activity = (BaseActivity) fragment.getActivity();
        // On a mismatch no request is sent and the button stays clickable.
        if (!phone.matches(BaseApplication.phoneRegex)) {
            Toast.makeText(activity, R.string.lable_remindPhonenumber, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("cellphone", phone);
        params.put("fwbh", BaseApplication.yzmSmsType);
        params.put("uniqueid", SystemUtils.getDeviceId2());
        // The button is disabled before posting so repeated taps cannot fire a second request.
        // onFailure, a non-"0" or unparsable reply, and onCancel each make it clickable again.
        fragment.sendButton.setClickable(false);
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, true, BaseApplication.sendYzmSmsUrl, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int errorCode) {
                fragment.sendButton.setClickable(true);
                Toast.makeText(activity, R.string.toast_network_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse2(String json) {
                GsonUtils response = new Gson().fromJson(json, GsonUtils.class);
                // If errorCode is "0" but data is not JSON or has no id, the exception is printed
                // and control falls through to the lines below, as for a rejected request.
                if ("0".equals(response.errorCode)) {
                    try {
                        fragment.smsId = new JSONObject(response.data).getString("id");
                        // After a successful send the button stays unclickable; none of these
                        // fragments re-enables it.
                        fragment.sendButton.setText("验证码已发送");
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                fragment.sendButton.setClickable(true);
                Toast.makeText(activity, response.errorText, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {
                // A cancelled request brings the button back but shows no toast.
                fragment.sendButton.setClickable(true);
            }
        });
    }

    /**
     * 回到账号密码登录
     */
    public interface PhoneLoginListener {
        /**
         * Called from back() when iv_back or txt_password_login is tapped.
         */
        void showLogin();
    }
}
