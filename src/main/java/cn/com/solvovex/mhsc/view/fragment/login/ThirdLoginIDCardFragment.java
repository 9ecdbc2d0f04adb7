/*
 * Collects a real name and ID card number for a third-party login, checks them with the server and
 * stores the result in BaseApplication fields. submitIdCard checks the inputs in order, posts them
 * with the third-party type and branches on the reply's accountExist. When it is "0" and errorCode
 * is "0", it stores the entered name and ID card and sets loginType "0". Any other accountExist
 * copies name, cellphone and thirdPartyExist from the reply and sets loginType "1". Both paths
 * notify the host through IdCardVerifiedListener.
 */
package cn.com.solvovex.mhsc.view.fragment.login;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdLoginIDCardFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    private Button nextButton;
    private ImageView backImage;
    Boolean verified = false;
    private static final String logTag = ThirdLoginIDCardFragment.class.getSimpleName();
    EditText nameInput;
    EditText idCardInput;

    /**
     * The hosting activity implements this to move to the next login step; it is called only when
     * getActivity() implements it.
     */
    public interface IdCardVerifiedListener {
        public void onIdCardVerified();
    }

    String idCard;
    String trueName;

    public ThirdLoginIDCardFragment() {
        new Handler();
    }

    /**
     * 提交身份证号
     */
    private void submitIdCard() {
        //判断输入框是否为空
        if (idCardInput.getText() == null || "".equals(idCardInput.getText().toString())) {
            Toast.makeText(getActivity(), "请输入身份证号码", Toast.LENGTH_SHORT).show();
            return;
        }
        idCard = idCardInput.getText().toString();
        // The whole entered string must match BaseApplication.idCardRegex; a failed match stops
        // the submit before the name is checked.
        if (!(idCard.matches(BaseApplication.idCardRegex))) {
            Toast.makeText(getActivity(), "身份证号码格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        //判断姓名输入框是否为空
        if (nameInput.getText() == null || "".equals(nameInput.getText().toString())) {
            Toast.makeText(getActivity(), "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        trueName = nameInput.getText().toString();
        // The ID card number, the third-party type and the name are the only values sent to the
        // check URL.
        Map<String, String> params = new HashMap<>();
        params.put("idcard",idCard);
        params.put("type",BaseApplication.thirdPartyType);
        params.put("name",trueName);
        // The loading dialog is dismissed in onResponse2 and onFailure but not in onCancel.
        showLoading(getResources().getString(R.string.dialog_loading));
        HttpRequestManager.getInstanceForActivity(attachedActivity).postWithTag(attachedActivity, true, BaseApplication.thirdPartyCheckIdCardAndNameUrl, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onResponse2(String json) {
                dismissLoading();
                try {
                    // Each getString throws JSONException when its key is missing. The whole
                    // response is then skipped after the stack trace is printed and a toast shown.
                    // "data" arrives as a string and is parsed a second time.
                    JSONObject jsonObject = new JSONObject(json);
                    String errorCode = jsonObject.getString("errorCode");
                    String errorText = jsonObject.getString("errorText");
                    JSONObject data = new JSONObject(jsonObject.getString("data"));
                    String accountExist = data.getString("accountExist");

                    DebugLog.logDebug(logTag,"errorText:" + errorText);
                    DebugLog.logDebug(logTag,"errorCode:" + errorCode);
                    DebugLog.logDebug(logTag,"accountExist:" + accountExist);
                    DebugLog.logDebug(logTag,"data:" + data);
                    //是否有登录账号，0不存在
                    BaseApplication.accountExist = accountExist;
                        if ("0".equals(accountExist)) {//不存在
                            //0表示操作成功
                            if ("0".equals(errorCode)) {
                                DebugLog.logDebug(logTag, "未绑定过：账户不存在");
                                BaseApplication.loginType = "0";
                                BaseApplication.userName = trueName;
                                BaseApplication.idCard = idCard;
                                if (getActivity() instanceof IdCardVerifiedListener) {
                                    ((IdCardVerifiedListener) getActivity()).onIdCardVerified();
                                }
                            } else {
                                Toast.makeText(attachedActivity, errorText, Toast.LENGTH_SHORT).show();
                                DebugLog.logDebug(logTag, "未绑定过：" +  errorText);
                            }
                        } else {//存在
                            // Any accountExist other than "0" comes here, and errorCode is not
                            // checked. A missing name, cellphone or thirdPartyExist key jumps to
                            // the catch, and fields set before that key keep their new values.
                            DebugLog.logDebug(logTag,"绑定过：账户存在");
                            try {
                                BaseApplication.userName = data.getString("name");
                                BaseApplication.cellphone = data.getString("cellphone");
                                BaseApplication.thirdPartyExist = data.getString("thirdPartyExist");
                                BaseApplication.loginType = "1";
                                if (getActivity() instanceof IdCardVerifiedListener) {
                                    ((IdCardVerifiedListener) getActivity()).onIdCardVerified();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (errorText != null && !errorText.equals("")) {
                                    Toast.makeText(attachedActivity, errorText, Toast.LENGTH_SHORT).show();
                                } else {
                                    // When errorText is empty, the exception's text is shown
                                    // instead.
                                    Toast.makeText(attachedActivity, e + "", Toast.LENGTH_SHORT).show();
                                }
                            }

                        }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply without errorCode, errorText, data or accountExist, or one that is
                    // not JSON, shows the exception text and changes nothing in BaseApplication.
                    Toast.makeText(attachedActivity, e + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int errorCode) {
                dismissLoading();
                Toast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {

            }
        });

        // Assigned whatever the server answers, so BaseApplication.idCard holds the entered number
        // even when the check fails.
        BaseApplication.idCard = idCard;
    }

    @Override
    protected View createView() {
        rootView = View.inflate(attachedActivity, R.layout.fragment_login_idcard, null);
        nextButton = (Button) rootView.findViewById(R.id.btn_loginidcard_next);
        nameInput = (EditText) rootView.findViewById(R.id.et_login_truename);
        idCardInput = (EditText) rootView.findViewById(R.id.et_login_IDcard);
        backImage = (ImageView) rootView.findViewById(R.id.iv_back);

        backImage.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    protected void initData() {
    }

    /**
     * The next button runs every input check on each click; the back image hands control to the
     * activity's back handling.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_loginidcard_next:
                submitIdCard();
                break;
            case R.id.iv_back:
                DebugLog.logInfo(logTag,"login--->");
                attachedActivity.onBackPressed();
                break;
        }

    }
}
