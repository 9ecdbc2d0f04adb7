/*
 * Password confirmation screen for an id card that is already bound: it shows the last four id
 * characters and the real name from BaseApplication, then posts the id card and typed password to
 * the login URL. On success it either binds the pending third-party login at once or first asks in
 * a dialog, depending on BaseApplication.thirdPartyExist. The bind request sends the id card,
 * openid, unionid and type held in BaseApplication, stores login data through UserLoginStore, then
 * opens MainActivity and finishes the host. Back, phone login and a declined bind are passed to
 * the host activity.
 */
package cn.com.solvovex.mhsc.view.fragment.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.GsonUtils;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.activity.MainActivity;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Expects BaseApplication.idCard, realName and thirdPartyExist to be filled by an earlier step,
 * since initData and the login flow read them directly.
 */
public class LoginFragmentDifferent extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private Button loginButton;
    private Button phoneLoginButton;
    private TextView nameText;
    private ImageView backButton;
    private TextView idcardBindText;
    private EditText passwordEdit;
    String logTag = "Debug_" + LoginFragmentDifferent.class.getSimpleName();

    /**
     * Called from onActivityCreated after createView, so the views exist. substring(14,18) shows
     * characters 14 to 17, the last four of an 18-character id; BaseApplication.idCard must have
     * at least 18 characters or this throws.
     */
    @Override
    protected void initData() {
        //提示语显示身份证尾号
        idcardBindText.setText("您尾号为" + BaseApplication.idCard.substring(14,18) + "的身份证号已绑定过移动人社，请输入密码确认登录，或选择手机验证码登录。");
        nameText.setText(BaseApplication.realName);
    }

    /**
     * 弹窗提示是否绑定
     */
    private void showBindDialog(GsonUtils thirdPartyUtils) {
        // Only "1" shows the dialog; loginWithPassword sends every value other than "0" here, so
        // for any other value nothing happens and the user stays on this screen.
        if (BaseApplication.thirdPartyExist.equals("1")) {
            AlertDialog.Builder dialog = null;
            // From Lollipop on the dialog uses the AppCompat light alert theme; older versions get
            // the builder's default theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog = new AlertDialog.Builder(attachedActivity, R.style.Theme_AppCompat_Light_Dialog_Alert);
            } else {
                dialog = new AlertDialog.Builder(attachedActivity);
            }
            dialog.setTitle("确认要绑定吗?")
                    .setMessage(getResources().getString(R.string.lable_bindRemind))
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Yes starts the bind request with the parsed login response, which is
                            // null if parsing failed.
                            updateThirdPartyInfo(thirdPartyUtils);
                        }
                    }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // No is left to the host activity; if it does not implement
                    // OnBindDeclinedListener, the dialog just closes.
                    if (getActivity() instanceof OnBindDeclinedListener) {
                        ((OnBindDeclinedListener) getActivity()).onBindDeclined();
                    }
                }
            }).show();
        }
    }

    /**
     * 密码登录
     */
    private void loginWithPassword(String password) {
        // Called after onPasswordLoginClick has shown the loading dialog, so each callback below
        // must close it.
        Map<String, String> params = new HashMap<>();
        //身份证号作为用户名
        params.put("username", BaseApplication.idCard);
        params.put("password", password);
        HttpRequestManager.getInstanceForActivity(attachedActivity).postWithTag(attachedActivity, true, BaseApplication.loginUrl, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                // On network failure only a toast is shown, and the user can retry with the same
                // password.
                Toast.makeText(attachedActivity, R.string.net_error, Toast.LENGTH_SHORT).show();
                dismissLoading();
            }

            @Override
            public void onResponse2(String response) {
                Gson gson = new Gson();
                // Parsed into Response only to read the error code; the same JSON is parsed again
                // into GsonUtils below and kept for saveUserInfo.
                Response response1 = gson.fromJson(response, Response.class);
                // Closed before branching, because updateThirdPartyInfo shows the dialog again and
                // the bind dialog must not sit behind it.
                dismissLoading();
                if ("0".equals(response1.getErrorCode())) {
                    //如果身份证原来没有绑定第三方账户，直接登录
                    if ("0".equals(BaseApplication.thirdPartyExist)) {
                        DebugLog.logDebug(logTag, "测试登录:如果身份证号没有绑定第三方账户 就直接登录");
                        GsonUtils thirdPartyUtils = null;
                        // If parsing throws, thirdPartyUtils stays null and a toast shows the
                        // message; updateThirdPartyInfo still runs, skips saveUserInfo, and still
                        // posts the bind request.
                        try {
                            //数据转实体
                            thirdPartyUtils = gson.fromJson(response, GsonUtils.class);
                            String errorText = thirdPartyUtils.errorText;
                            String errorCode = thirdPartyUtils.errorCode;
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(attachedActivity, e.getMessage() + "", Toast.LENGTH_SHORT).show();
                        }
                        //请求服务器，更新身份证号数据，然后进入主页面
                        updateThirdPartyInfo(thirdPartyUtils);
                    }
                    //绑定过其他第三方账户，出现弹窗，询问是否绑定
                    else {
                        DebugLog.logDebug(logTag, "测试登录:如果身份证号有绑定第三方账户 弹窗提示");
                        GsonUtils thirdPartyUtils = null;
                        try {
                            thirdPartyUtils = gson.fromJson(response, GsonUtils.class);
                            String errorText = thirdPartyUtils.errorText;
                            String errorCode = thirdPartyUtils.errorCode;
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(attachedActivity, e.getMessage() + "", Toast.LENGTH_SHORT).show();
                        }
                        // thirdPartyUtils may be null here for the same reason; it is used only if
                        // the user confirms.
                        showBindDialog(thirdPartyUtils);
                    }

                } else {
                    Toast.makeText(getActivity(), response1.getErrorText(), Toast.LENGTH_SHORT).show();
                }
            }

            // Completion and cancel need no handling, since onFailure and onResponse2 close the
            // loading dialog.
            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 保存登录数据
     */
    private void saveUserInfo(GsonUtils response) {
        // response is the login response parsed in loginWithPassword; null means parsing failed
        // and nothing is stored.
        if (response != null) {
            UserLoginStore userLoginStore = new UserLoginStore(getContext());
            userLoginStore.setName(response.getName());
            //请求成功时保存身份证号以及第三方账户信息
            if ("0".equals(response.errorCode)) {
                userLoginStore.setCellphone(response.getCellphone());
                userLoginStore.setIdcard(response.getIdcard());
                String dataWithThirdparty = response.data;
                // data holds a second JSON document, parsed here into its own GsonUtils; Gson
                // returns null for a null string, in which case the nested fields are skipped.
                GsonUtils responseWithThirdpartyUnionid = new Gson().fromJson(dataWithThirdparty, GsonUtils.class);
                if (responseWithThirdpartyUnionid != null) {
                    String username = responseWithThirdpartyUnionid.username;
                    String cellphone = responseWithThirdpartyUnionid.cellphone;
                    String name = responseWithThirdpartyUnionid.name;
                    String userid = responseWithThirdpartyUnionid.userid;
                    String idcard = responseWithThirdpartyUnionid.idcard;
                    String wxid = responseWithThirdpartyUnionid.wxid;
                    // An id counts as present only when it is not null, not empty and not the text
                    // "null": wxid "null" becomes null and later sets bindWX false, while "abc" is
                    // kept and sets it true.
                    if (wxid != null && !wxid.equals("") && !responseWithThirdpartyUnionid.wxid.equals("null")) {
                        wxid = responseWithThirdpartyUnionid.wxid;
                    } else {
                        wxid = null;
                    }
                    String qqid = responseWithThirdpartyUnionid.qqid;
                    if (qqid != null && !qqid.equals("") && !responseWithThirdpartyUnionid.qqid.equals("null")) {
                        qqid = responseWithThirdpartyUnionid.qqid;
                    } else {
                        qqid = null;
                    }
                    // A second store on attachedActivity gets the nested values, which set name,
                    // cellphone and id card again from data, and marks the user as logged in.
                    UserLoginStore userLoginStore1 = new UserLoginStore(attachedActivity);
                    userLoginStore1.setUsername(username);
                    userLoginStore1.setCellphone(cellphone);
                    userLoginStore1.setName(name);
                    userLoginStore1.setUserId(userid);
                    userLoginStore1.setIdcard(idcard);
                    userLoginStore1.setIsLogin(true);
                    if (qqid != null) {
                        userLoginStore1.setBindQQ(true);
                    } else {
                        userLoginStore1.setBindQQ(false);
                    }
                    userLoginStore1.setIsLogin(true);
                    if (wxid != null) {
                        userLoginStore1.setBindWX(true);
                    } else {
                        userLoginStore1.setBindWX(false);
                    }
                }
            }
        }
    }

    @Override
    protected View createView() {
        // Inflated without a parent; BaseFragment.onCreateView adds the touch blocker to this
        // root, and initData fills the name and hint views afterwards.
        rootView = View.inflate(attachedActivity, R.layout.fragment_login_different, null);
        loginButton = rootView.findViewById(R.id.btn_logindifferent_login);
        phoneLoginButton = rootView.findViewById(R.id.btn_loginPhone_login);
        nameText = rootView.findViewById(R.id.tv_name);
        backButton = rootView.findViewById(R.id.iv_back);
        idcardBindText = rootView.findViewById(R.id.tv_idcard_bind);
        passwordEdit = rootView.findViewById(R.id.et_password);
        //添加点击事件
        backButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        phoneLoginButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                //返回上一页面
                attachedActivity.onBackPressed();
                break;
            case R.id.btn_loginPhone_login:
                // Phone login is passed to the host activity; if it does not implement
                // OnPhoneLoginListener, the click does nothing.
                if (getActivity() instanceof OnPhoneLoginListener) {
                    ((OnPhoneLoginListener) getActivity()).onPhoneLogin();
                }
                break;
            case R.id.btn_logindifferent_login:
                onPasswordLoginClick();
                break;
            default:
                break;
        }
    }

    /**
     * 密码登录
     */
    private void onPasswordLoginClick() {
        //如果密码不为空，则请求验证密码
        if (passwordEdit.getText() == null || "".equals(passwordEdit.getText().toString())) {
            //密码为空时不做处理
        } else {
            // Any non-empty text, even spaces only, is sent exactly as typed.
            String password = passwordEdit.getText().toString();
            //请求服务器，进行密码验证
            showLoading(getResources().getString(R.string.dialog_loading));
            loginWithPassword(password);
        }
    }

    /**
     * 请求服务器，更新第三方数据
     * 绑定第三方账户
     */
    private void updateThirdPartyInfo(GsonUtils thirdPartyUtils) {
        DebugLog.logDebug(logTag, "更新第三方数据到服务器");
        BaseApplication.requestFlag = "";
        // Shown again because loginWithPassword closed the dialog before calling here, or the bind
        // dialog was answered in between.
        showLoading(getResources().getString(R.string.dialog_loading));
        Map<String, String> params = new HashMap<>();
        String idcard = BaseApplication.idCard;
        // idcard, openid and type go into the map only when non-null, while unionid below is put
        // even when null.
        if (idcard != null) {
            params.put("idcard", idcard);
        }
        String openid = BaseApplication.openId;
        if (openid != null) {
            params.put("openid", openid);
        }
        String unionid = BaseApplication.unionId;
        params.put("unionid", unionid);
        String type = BaseApplication.thirdPartyType;
        if (type != null) {
            params.put("type", type);
        }
        DebugLog.logDebug(logTag, "测试测试数据为空:" + params);
        HttpRequestManager.getInstanceForActivity(attachedActivity).postWithTag(attachedActivity, true, BaseApplication.thirdPartyLoginChangeOpenidUrl, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                Toast.makeText(getContext(), R.string.toast_network_error, Toast.LENGTH_SHORT).show();
                dismissLoading();
            }

            @Override
            public void onResponse2(String response) {
                // saveUserInfo runs before this response's error code is checked, so the earlier
                // login data is stored even when the bind request fails.
                DebugLog.logDebug(logTag, "更新第三方数据到服务器:" + thirdPartyUtils + "");
                if (thirdPartyUtils != null) {
                    saveUserInfo(thirdPartyUtils);
                }
                DebugLog.logDebug(logTag, "updateAccountThirdPartInfo:onResponse:" + response);
                dismissLoading();
                Gson gson = new Gson();
                // The bind response gives the error code that decides success, plus wxid and qqid
                // for the bind flags before the override below.
                GsonUtils response1 = gson.fromJson(response, GsonUtils.class);
                String errorText = response1.errorText;
                if ("0".equals(response1.errorCode)) {
                    String wxid = response1.wxid;
                    // Same presence rule as saveUserInfo: null, empty or "null" counts as unbound.
                    if (wxid != null && !wxid.equals("") && !response1.wxid.equals("null")) {
                        wxid = response1.wxid;
                    } else {
                        wxid = null;
                    }
                    String qqid = response1.qqid;
                    if (qqid != null && !qqid.equals("") && !response1.qqid.equals("null")) {
                        qqid = response1.qqid;
                    } else {

                        qqid = null;
                    }
                    //保存登录数据
                    UserLoginStore userLoginStore = new UserLoginStore(getContext());
                    // Name, id card, cellphone and the third-party ids come from BaseApplication,
                    // not from this response.
                    userLoginStore.setName(BaseApplication.realName);
                    userLoginStore.setIdcard(BaseApplication.idCard);
                    userLoginStore.setCellphone(BaseApplication.cellphone);
                    userLoginStore.setIsLogin(true);
                    userLoginStore.setOpenId(BaseApplication.openId);
                    userLoginStore.setUnionid(BaseApplication.unionId);
                    userLoginStore.setType(BaseApplication.thirdPartyType);
                    if (qqid != null) {
                        userLoginStore.setBindQQ(true);
                    } else {
                        userLoginStore.setBindQQ(false);
                    }
                    if (wxid != null) {
                        userLoginStore.setBindWX(true);
                    } else {
                        userLoginStore.setBindWX(false);
                    }
                    // The account type just bound is marked bound whatever the response said: with
                    // type "qq" and qqid "null", bindQQ is first set false and then true here.
                    if (BaseApplication.thirdPartyType != null && "qq".equals(BaseApplication.thirdPartyType)) {
                        userLoginStore.setBindQQ(true);
                    } else if (BaseApplication.thirdPartyType != null && "wx".equals(BaseApplication.thirdPartyType)) {
                        userLoginStore.setBindWX(true);
                    }
                    Toast.makeText(getContext(), getResources().getString(R.string.lable_registerSucess), Toast.LENGTH_SHORT).show();
                    //跳转到首页
                    startActivity(new Intent(attachedActivity, MainActivity.class));
                    // Finishing the host after starting MainActivity means back does not return to
                    // the login screens.
                    attachedActivity.finish();
                } else {
                    Toast.makeText(getContext(), errorText, Toast.LENGTH_SHORT).show();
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
     * Implemented by the host activity to switch to phone-code login; the host is checked with
     * instanceof on each click.
     */
    public interface OnPhoneLoginListener {
        void onPhoneLogin();
    }

    /**
     * Implemented by the host to react when the user answers no in the bind dialog.
     */
    public interface OnBindDeclinedListener {
        void onBindDeclined();
    }
}
