/*
 * First step of password retrieval: it posts an account name to the user-info URL. On success it
 * copies the returned cellphone, name and ID card into static BaseApplication fields, which
 * RetrieveFragmentThree later reads when it changes the password and builds the login state. The
 * host activity moves to the next step through AccountVerifyListener. A text watcher enables and
 * styles the next button only while the field has text.
 */
package cn.com.solvovex.mhsc.view.fragment.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.error.ServiceErrorHelper;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码第一步
 * 输入账号
 */
public class RetrieveFragmentOne extends BaseFragment implements View.OnClickListener {
    private Button nextButton;
    private View rootView;
    private ImageView backButton;
    private EditText inputEdit;
    String TAG = "Debug_" + RetrieveFragmentOne.class.getSimpleName();

    @Override
    protected void initData() {
        // After each edit, non-empty text makes the button clickable with the login style and
        // white text. Empty text makes it unclickable with the gray next-step style.
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                DebugLog.logInfo(TAG, "s--->" + s + "---");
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
    }

    @Override
    protected View createView() {
        rootView = View.inflate(attachedActivity, R.layout.fragment_retrieve_one, null);
        nextButton = (Button) rootView.findViewById(R.id.btn_retrieveone_next);
        backButton = (ImageView) rootView.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        inputEdit = (EditText) rootView.findViewById(R.id.et_retrieve_inputname);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retrieveone_next:
                // setOnClickListener makes the button clickable before any text is typed, so
                // submitAccount must handle an empty field itself.
                submitAccount();
                break;
            case R.id.iv_back:
                attachedActivity.onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * 查询账号信息，成功则进入下一步
     */
    private void submitAccount() {
        String account = inputEdit.getText().toString();
        // An empty field returns silently, with no toast and no request.
        if (account == null || "".equals(account)) {
            return;
        }
        // Saved before the request, so it keeps this value even if the lookup fails.
        // RetrieveFragmentThree later stores it as the login username through getAccountName().
        BaseApplication.getInstance().setAccountName(account);
        DebugLog.logWarning(TAG, "account：" + account);

        showLoading(getResources().getString(R.string.dialog_loading));
        Map<String, String> map = new HashMap<>();
        map.put("accountName", account);
        HttpRequestManager.getInstanceForActivity(attachedActivity)
                .postWithTag(attachedActivity, true, BaseApplication.retrieveUserInfoUrl
                        , map, new HttpRequestManager.HttpCallback() {
                            @Override
                            public void onFailure(Call call, Exception e, int i) {
                                // Every path (onFailure, onComplete, onResponse2) calls
                                // dismissLoading, so the dialog closes whichever callback the
                                // manager invokes.
                                String s = ServiceErrorHelper.getInstance().describeError(call, e);
                                ToastUtils2.forActivity(attachedActivity).showShort(s + "");
                                dismissLoading();
                            }

                            @Override
                            public void onComplete() {
                                dismissLoading();
                            }

                            @Override
                            public void onResponse2(String s) {
                                dismissLoading();
                                DebugLog.logDebug(TAG, "onResponse:" + s);
                                Gson gson = new Gson();
                                // Response carries errorCode, errorText and data. Here data is
                                // itself a JSON string, which is parsed again below.
                                Response response = gson.fromJson(s, Response.class);
                                if ("0".equals(response.getErrorCode())) {
                                    JSONObject data = null;
                                    try {
                                        // getString throws if cellphone, name or idcard is absent.
                                        // The catch then toasts the exception text and skips the
                                        // listener, so the user stays on this step, while statics
                                        // assigned before the missing key keep their new values.
                                        data = new JSONObject(response.getData());
                                        BaseApplication.cellphone = (data.getString("cellphone"));
                                        BaseApplication.userName = (data.getString("name"));
                                        BaseApplication.idCard = (data.getString("idcard"));
                                        // Only a host that implements AccountVerifyListener
                                        // advances; any other host leaves the user on this screen.
                                        if (getActivity() instanceof AccountVerifyListener) {
                                            ((AccountVerifyListener) getActivity()).onAccountVerified();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        ToastUtils2.forActivity(attachedActivity).showShort("" + e);
                                    }
                                } else {
                                    // Any code other than "0" shows the server's errorText.
                                    ToastUtils2.forActivity(attachedActivity).showShort(response.getErrorText());
                                    DebugLog.logWarning(TAG, "account333：" + account);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
    }

    /**
     * The host activity implements this to advance the retrieval flow after a successful account
     * lookup.
     */
    public interface AccountVerifyListener {
        void onAccountVerified();
    }
}
