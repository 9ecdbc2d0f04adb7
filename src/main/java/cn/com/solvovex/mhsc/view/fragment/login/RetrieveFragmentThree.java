/*
 * Final step of password retrieval: it sends a new password, together with the ID card saved by
 * RetrieveFragmentOne, to the change-password URL. On success it marks the user as logged in,
 * writes the account, name, ID card, cellphone and binding flags to UserLoginStore, opens
 * MainActivity and finishes the current activity. Unlike the other steps, initData is empty and
 * createView attaches the text watcher.
 */
package cn.com.solvovex.mhsc.view.fragment.login;

import android.content.Intent;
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
 * 找回密码第三步：
 * 设置新密码
 */
public class RetrieveFragmentThree extends BaseFragment implements View.OnClickListener {
    private Button nextButton;
    private ImageView backButton;
    private View rootView;
    private EditText passwordEdit;
    String TAG = RetrieveFragmentThree.class.getSimpleName();

    @Override
    protected void initData() {
    }

    @Override
    protected View createView() {
        rootView = View.inflate(attachedActivity, R.layout.fragment_retrieve_three, null);
        nextButton = (Button) rootView.findViewById(R.id.btn_retrievethree_over);
        passwordEdit = (EditText) rootView.findViewById(R.id.et_retrieve_newpassword);
        nextButton.setOnClickListener(this);
        backButton = (ImageView) rootView.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        // Same rule as the account step: non-empty text enables the button with the login style,
        // and empty text disables it with gray styling.
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !"".equals(s.toString())) {
                    nextButton.setClickable(true);
                    nextButton.setBackgroundResource(R.drawable.btn_login_normal);
                    nextButton.setTextColor(getResources().getColor(R.color.white));
                } else {
                    nextButton.setClickable(false);
                    nextButton.setBackgroundResource(R.drawable.btn_nextstep_normal);
                    nextButton.setTextColor(getResources().getColor(R.color.thingray));
                }
            }
        });
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retrievethree_over:
                submitPassword();
                break;
            case R.id.iv_back:
                attachedActivity.onBackPressed();
                break;
            default:
                break;
        }
    }

    private void submitPassword() {
        // Here account holds the new password. It must match BaseApplication.lengthRegex as a
        // whole string, or a reminder toast appears and nothing is sent.
        String account = passwordEdit.getText().toString();
        if (!account.matches(BaseApplication.lengthRegex)) {
            Toast.makeText(getActivity(), R.string.lable_remindpassword, Toast.LENGTH_SHORT).show();
            return;
        }
        DebugLog.logWarning(TAG, "account：***");
        showLoading(getResources().getString(R.string.dialog_loading));
        Map<String, String> map = new HashMap<>();
        // RetrieveFragmentOne's successful lookup sets BaseApplication.idCard, so that step must
        // have run before this one.
        map.put("idcard", BaseApplication.idCard);
        map.put("password", account);
        HttpRequestManager.getInstanceForActivity(attachedActivity)
                .postWithTag(attachedActivity, true, BaseApplication.changePasswordUrl
                        , map, new HttpRequestManager.HttpCallback() {
                            @Override
                            public void onFailure(Call call, Exception e, int i) {
                                // The dialog is dismissed here because onComplete does nothing in
                                // this callback.
                                dismissLoading();
                                Toast.makeText(getContext(), R.string.toast_network_error
                                        , Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onResponse2(String s) {
                                dismissLoading();
                                // 首先判断errorCode
                                // 成功则保存登录信息并进入主界面
                                // 失败则显示errorText
                                Gson gson = new Gson();
                                // The reply and its nested data string are both parsed as
                                // GsonUtils, which supplies errorCode, errorText, data and the
                                // user fields name, wxid and qqid.
                                GsonUtils response = gson.fromJson(s, GsonUtils.class);
                                String text = response.errorText;
                                GsonUtils userData = gson.fromJson(response.data, GsonUtils.class);
                                String userName = userData != null ? userData.name : null;
                                String errorCode = response.errorCode;
                                if ("0".equals(errorCode)) {
                                    String wxBindId = null;
                                    // A binding id counts only when it is non-null, non-empty and
                                    // not the literal text "null". For example, wxid "null" leaves
                                    // wxBindId null, which leads to setBindWX(false).
                                    if (userData.wxid != null && !userData.wxid.equals("") && !userData.wxid.equals("null")) {
                                        wxBindId = userData.wxid;
                                    }
                                    String qqBindId = null;
                                    if (userData.qqid != null && !userData.qqid.equals("") && !userData.qqid.equals("null")) {
                                        qqBindId = userData.qqid;
                                    }
                                    // 登录成功 初始化用户信息
                                    UserLoginStore userLoginStore = new UserLoginStore(getActivity());
                                    // Apart from the binding flags, the login state comes from the
                                    // values gathered in earlier steps, not from userData.
                                    userLoginStore.setIsLogin(true);
                                    userLoginStore.setUsername(BaseApplication.getInstance().getAccountName());
                                    userLoginStore.setName(BaseApplication.userName);
                                    userLoginStore.setIdcard(BaseApplication.idCard);
                                    userLoginStore.setCellphone(BaseApplication.cellphone);
                                    userLoginStore.setIsLogin(true);
                                    if (qqBindId != null) {
                                        userLoginStore.setBindQQ(true);
                                    } else {
                                        userLoginStore.setBindQQ(false);
                                    }
                                    if (wxBindId != null) {
                                        userLoginStore.setBindWX(true);
                                    } else {
                                        userLoginStore.setBindWX(false);
                                    }
                                    // Finishing the hosting activity after starting MainActivity
                                    // removes the retrieval screens from the back stack.
                                    startActivity(new Intent(attachedActivity, MainActivity.class));
                                    attachedActivity.finish();
                                } else if ("11".equals(errorCode)) {
                                    Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        }
                );
    }
}
