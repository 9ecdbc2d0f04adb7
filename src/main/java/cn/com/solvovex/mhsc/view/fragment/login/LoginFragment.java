/*
 * Main login page. Password login validates the fields and calls the static login, which
 * FaceLoginFragment reuses with its own fields. WeChat and QQ go through ShareHelper, whose
 * callbacks become Messages on handler; handler then calls loadWithThirdParty's request via
 * loginWithThirdParty, posting openid, unionid and type. errorCode "0" stores the user and
 * third-party ids, "1" offers binding through a LoginSecondListener host, and any other code shows
 * the server text. Every switch to another page goes through a host interface and is skipped when
 * the host does not implement it.
 */
package cn.com.solvovex.mhsc.view.fragment.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.login_reg.login.activity.GetBackActivity;
import cn.com.solvovex.mhsc.login_reg.login.activity.GetBackBinZhouActivity;
import cn.com.solvovex.mhsc.login_reg.login.activity.RegActivity;
import cn.com.solvovex.mhsc.utils.GsonUtils;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ShareHelper;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 登录首页：账号密码登录，并由此进入短信、刷脸、微信/QQ登录（未绑定时用身份证或手机号绑定）以及注册、找回密码
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener, PlatformActionListener {
    private View rootView;
    private EditText accountInput;
    private EditText passwordInput;
    private Button loginButton;
    /**
     * One-shot flag that initData clears when it acts on it, so registration opens only once.
     */
    private boolean autoRegister = false;
    /**
     * Built per view in createView with this fragment as its listener, so onComplete, onError and
     * onCancel below receive the authorization results.
     */
    private ShareHelper thirdPartyLoginHelper;

    /**
     * ShareSDK reports on its own thread; the result is handled here on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only onComplete sends 10000, with the ids in the bundle. onError and onCancel send
            // -1, which lands in the else branch and shows 授权失败.
            if (msg.what == 10000) {
                Bundle data = msg.getData();
                // These keys must match the ones onComplete puts in the bundle; a missing key
                // gives null.
                loginWithThirdParty(data.getString("openId"), data.getString("unionid"), data.getString("platformName"));
            } else {
                Toast.makeText(attachedActivity, "授权失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Set by LoginActivity before the fragment is added. True opens the in-login registration
     * steps at once.
     */
    public void setAutoRegister(boolean autoRegister) {
        this.autoRegister = autoRegister;
    }

    @Override
    protected View createView() {
        rootView = View.inflate(attachedActivity, R.layout.fragment_login, null);
        ((TextView) rootView.findViewById(R.id.label_toolbar_center)).setText("登录");
        accountInput = (EditText) rootView.findViewById(R.id.et_account);
        passwordInput = (EditText) rootView.findViewById(R.id.et_password);
        loginButton = (Button) rootView.findViewById(R.id.btn_login);
        // Every id here must exist in fragment_login, because findViewById is used without a null
        // check. onClick handles each of them.
        int[] clickable = {R.id.iv_back, R.id.btn_login, R.id.txt_register, R.id.txt_findbackpassword,
                R.id.txt_sms_login, R.id.txt_face_login, R.id.iv_wechat, R.id.iv_qq};
        for (int id : clickable) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        thirdPartyLoginHelper = new ShareHelper(attachedActivity);
        thirdPartyLoginHelper.setActionListener(this);
        return rootView;
    }

    @Override
    protected void initData() {
        if (autoRegister) {
            // Cleared before the transaction so a recreated view does not open registration a
            // second time. The back stack entry lets back return to this page.
            autoRegister = false;
            getFragmentManager().beginTransaction()
                    .add(R.id.fg_longin_activity, new RegisterFragmentOne(), "RegisterFragmentOne")
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Leaves for the main screen without logging in.
                if (getActivity() instanceof LoginListener) {
                    ((LoginListener) getActivity()).exitToMain();
                }
                break;
            case R.id.btn_login:
                loginWithPassword();
                break;
            case R.id.txt_register:
                startActivity(new Intent(attachedActivity, RegActivity.class));
                break;
            case R.id.txt_findbackpassword:
                // Flavor.binZhou picks the build-specific password recovery screen.
                startActivity(new Intent(attachedActivity, Flavor.binZhou.match() ? GetBackBinZhouActivity.class : GetBackActivity.class));
                break;
            case R.id.txt_sms_login:
                if (getActivity() instanceof LoginFirstListener) {
                    ((LoginFirstListener) getActivity()).showPhoneLogin();
                }
                break;
            case R.id.txt_face_login:
                if (getActivity() instanceof LoginFirstListener) {
                    ((LoginFirstListener) getActivity()).showFaceLogin();
                }
                break;
            case R.id.iv_wechat:
                thirdPartyLoginHelper.login(ShareHelper.WECHAT_NAME);
                break;
            case R.id.iv_qq:
                //先清除QQ授权信息再登录
                thirdPartyLoginHelper.clearAuth(ShareHelper.QQ_NAME);
                thirdPartyLoginHelper.login(ShareHelper.QQ_NAME);
                break;
            default:
                break;
        }
    }

    /**
     * 账号密码登录
     */
    private void loginWithPassword() {
        String account = accountInput.getText().toString().trim();
        // Unlike the account, the password is not trimmed, so spaces count toward lengthRegex.
        String password = passwordInput.getText().toString();
        if ("".equals(account)) {
            Toast.makeText(attachedActivity, R.string.string_please_fill_account, Toast.LENGTH_SHORT).show();
            return;
        }
        // A password that fails BaseApplication.lengthRegex stops here with a toast, before any
        // request is made.
        if (!password.matches(BaseApplication.lengthRegex)) {
            Toast.makeText(attachedActivity, R.string.lable_remindpassword, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("username", account);
        params.put("password", password);
        // Disabled to block repeated taps. enableLogin turns it back on in onFailure, onResponse2
        // and onCancel, but not in onComplete.
        loginButton.setClickable(false);
        login(this, params);
    }

    /**
     * Posts params to loginUrl. On errorCode "0" the user in data is stored as logged in and the
     * host goes to the main screen; otherwise the server's errorText is shown.
     */
    static void login(final Fragment fragment, Map<String, String> params) {
        // The caller must be attached to a BaseActivity, or this cast fails. That activity serves
        // as both the request tag and the toast context.
        final BaseActivity activity = (BaseActivity) fragment.getActivity();
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, true, BaseApplication.loginUrl, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int errorCode) {
                enableLogin(fragment);
                Toast.makeText(activity, R.string.toast_network_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse2(String json) {
                // Re-enabled before parsing, so the button comes back even if the JSON cannot be
                // read.
                enableLogin(fragment);
                // The response carries errorCode, errorText and data; data is a nested user JSON
                // string that saveUser parses again.
                GsonUtils response = new Gson().fromJson(json, GsonUtils.class);
                if ("0".equals(response.errorCode)) {
                    saveUser(activity, response.data);
                    // getActivity is read again here, so a fragment that was detached while the
                    // request ran skips navigation instead of failing.
                    if (fragment.getActivity() instanceof LoginListener) {
                        ((LoginListener) fragment.getActivity()).goToMain();
                    }
                } else {
                    Toast.makeText(activity, response.errorText, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {
                enableLogin(fragment);
            }
        });
    }

    private static void enableLogin(Fragment fragment) {
        // Only LoginFragment has a login button; other callers, such as FaceLoginFragment, are
        // left alone.
        if (fragment instanceof LoginFragment) {
            ((LoginFragment) fragment).loginButton.setClickable(true);
        }
    }

    /**
     * 保存登录数据：data 为用户信息 JSON 串
     */
    static void saveUser(Context context, String data) {
        // data is parsed with the same GsonUtils type, and the user fields are read from the
        // result.
        GsonUtils user = new Gson().fromJson(data, GsonUtils.class);
        UserLoginStore userLoginStore = new UserLoginStore(context);
        userLoginStore.setUsername(user.username);
        userLoginStore.setName(user.name);
        userLoginStore.setIdcard(user.idcard);
        userLoginStore.setCellphone(user.cellphone);
        userLoginStore.setUserId(user.userid);
        // The string "null" counts as unbound, as elsewhere in login.
        userLoginStore.setBindQQ(user.qqid != null && !"".equals(user.qqid) && !"null".equals(user.qqid));
        // Same rule as for QQ: a wxid that is null, "" or "null" stores false, while a value such
        // as "o123" stores true.
        userLoginStore.setBindWX(user.wxid != null && !"".equals(user.wxid) && !"null".equals(user.wxid));
        // Written last, after all the user fields.
        userLoginStore.setIsLogin(true);
    }

    /**
     * 第三方登录：已绑定则直接登录，未绑定则选择用身份证或手机号绑定
     */
    private void loginWithThirdParty(String openId, String unionid, String platformName) {
        // Any platform name other than exactly "Wechat" is treated as QQ; for example, "QQ" gives
        // "qq".
        final String type = "Wechat".equals(platformName) ? "wx" : "qq";
        // The ids are kept in BaseApplication static fields before the request and read back from
        // there when the login succeeds. They stay set when the server answers with a bind prompt
        // instead.
        BaseApplication.openId = openId;
        BaseApplication.unionId = unionid;
        BaseApplication.thirdPartyType = type;
        Map<String, String> params = new HashMap<>();
        params.put("openid", openId);
        params.put("unionid", unionid);
        params.put("type", type);
        HttpRequestManager.getInstanceForActivity(attachedActivity).postWithTag(attachedActivity, true, BaseApplication.thirdPartyLoginUrl, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int errorCode) {
                // Only a toast; this path disables no button, so there is nothing to re-enable.
                Toast.makeText(attachedActivity, R.string.toast_network_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse2(String json) {
                GsonUtils response = new Gson().fromJson(json, GsonUtils.class);
                // "0" means a bound account has logged in. "1" means the third-party account has
                // no bound account yet, and the server's errorText becomes the dialog message. Any
                // other code only shows errorText.
                if ("0".equals(response.errorCode)) {
                    saveUser(attachedActivity, response.data);
                    // On top of the user fields saveUser wrote, this records which third-party
                    // account was used and its type.
                    UserLoginStore userLoginStore = new UserLoginStore(attachedActivity);
                    userLoginStore.setOpenId(BaseApplication.openId);
                    userLoginStore.setUnionid(BaseApplication.unionId);
                    userLoginStore.setType(type);
                    if (getActivity() instanceof LoginListener) {
                        ((LoginListener) getActivity()).goToMain();
                    }
                } else if ("1".equals(response.errorCode)) {
                    showBindChoice(response.errorText);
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
     * 第三方账号未绑定：用身份证或手机号绑定移动人社账号
     */
    private void showBindChoice(String message) {
        // The positive button binds by ID card and the negative button by phone number. Both need
        // a LoginSecondListener host; otherwise the tap only closes the dialog.
        new AlertDialog.Builder(attachedActivity, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setMessage(message)
                .setPositiveButton("身份证绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getActivity() instanceof LoginSecondListener) {
                            ((LoginSecondListener) getActivity()).showIdCardLogin();
                        }
                    }
                })
                .setNegativeButton("手机号绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getActivity() instanceof LoginSecondListener) {
                            ((LoginSecondListener) getActivity()).showThirdPhone();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Only plain values are copied into the Bundle here; all view and network work is left to
        // handler.
        Message msg = new Message();
        msg.what = 10000;
        Bundle bundle = new Bundle();
        bundle.putString("openId", platform.getDb().getUserId());
        bundle.putString("platformName", platform.getDb().getPlatformNname());
        // unionid comes from the result map and is null when the platform returns none; the cast
        // expects a String.
        bundle.putString("unionid", (String) hashMap.get("unionid"));
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // handler treats any what other than 10000 as a failure.
        handler.sendEmptyMessage(-1);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        //授权取消时删除授权信息
        platform.removeAccount(true);
        // After the stored authorization is removed, the cancel is reported like an error, so the
        // user sees 授权失败.
        handler.sendEmptyMessage(-1);
    }

    /**
     * 登录成功进入主页，或不登录直接返回主页
     */
    public interface LoginListener {
        /**
         * Called after both password login and third-party login succeed.
         */
        void goToMain();

        /**
         * Called from the back button on this page.
         */
        void exitToMain();
    }

    /**
     * 切换到短信验证码登录、刷脸登录
     */
    public interface LoginFirstListener {
        /**
         * A host implementing this lets the SMS link and the face link switch pages.
         */
        void showPhoneLogin();

        void showFaceLogin();
    }

    /**
     * 身份证登录与第三方账号绑定的步骤
     */
    public interface LoginSecondListener {
        /**
         * Used by the bind dialog after a third-party response of "1".
         */
        void showIdCardLogin();

        void showThirdPhone();
    }
}
