/*
 * Binds a third-party account to the account of a phone number, proven by an SMS code. The
 * parent's send-code flow and checks stay; this class retitles the toolbar, hides the
 * password-login link and sends back navigation to a ThirdPhoneListener. On submit it posts the
 * phone, smsId and code with openId, unionId and thirdPartyType to thirdPartyLoginChangeOpenidUrl.
 * A "0" reply saves the user data, stores the three third-party values in UserLoginStore and asks
 * the listener to go to the main screen, with no success toast.
 */
package cn.com.solvovex.mhsc.view.fragment.login;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.utils.GsonUtils;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 第三方账号用手机号验证码绑定移动人社账号并登录
 */
public class ThirdPhoneFragment extends PhoneLoginFragment {

    public static ThirdPhoneFragment newInstance() {
        // Takes no arguments; the third-party values are read from BaseApplication when the code
        // is submitted.
        return new ThirdPhoneFragment();
    }

    @Override
    protected View createView() {
        View view = super.createView();
        ((TextView) view.findViewById(R.id.label_toolbar_center)).setText("手机号绑定");
        // Hidden because back and the password link would both lead to returnToLogin here.
        view.findViewById(R.id.txt_password_login).setVisibility(View.GONE);
        return view;
    }

    @Override
    protected void back() {
        // Without a ThirdPhoneListener host, back does nothing.
        if (getActivity() instanceof ThirdPhoneListener) {
            ((ThirdPhoneListener) getActivity()).returnToLogin();
        }
    }

    /**
     * 验证码正确则把第三方账号绑定到该手机号的账号上，回复的 data 为用户信息
     */
    @Override
    protected void onCodeEntered(String phone, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("cellphone", phone);
        params.put("id", smsId);
        params.put("yzm", code);
        params.put("openid", BaseApplication.openId);
        params.put("unionid", BaseApplication.unionId);
        params.put("type", BaseApplication.thirdPartyType);
        // Unlike the parent, this posts its own request instead of calling LoginFragment.login, so
        // the third-party ids travel with the code.
        HttpRequestManager.getInstanceForActivity(attachedActivity).postWithTag(attachedActivity, true, BaseApplication.thirdPartyLoginChangeOpenidUrl, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int errorCode) {
                // A network failure only shows a toast; smsId and the inputs are kept, so the user
                // can retry.
                Toast.makeText(attachedActivity, R.string.toast_network_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse2(String json) {
                GsonUtils response = new Gson().fromJson(json, GsonUtils.class);
                if ("0".equals(response.errorCode)) {
                    // The user data is saved before the ids are stored, and both happen before
                    // navigation, so the main screen finds them in place.
                    LoginFragment.saveUser(attachedActivity, response.data);
                    UserLoginStore userLoginStore = new UserLoginStore(attachedActivity);
                    userLoginStore.setOpenId(BaseApplication.openId);
                    userLoginStore.setUnionid(BaseApplication.unionId);
                    userLoginStore.setType(BaseApplication.thirdPartyType);
                    // If the activity is not a ThirdPhoneListener, the data is saved but the
                    // screen does not change.
                    if (getActivity() instanceof ThirdPhoneListener) {
                        ((ThirdPhoneListener) getActivity()).goToMain();
                    }
                } else {
                    Toast.makeText(attachedActivity, response.errorText, Toast.LENGTH_SHORT).show();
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

    /**
     * Implemented by the host activity: goToMain after a successful bind, returnToLogin on back.
     */
    public interface ThirdPhoneListener {
        void goToMain();

        void returnToLogin();
    }
}
