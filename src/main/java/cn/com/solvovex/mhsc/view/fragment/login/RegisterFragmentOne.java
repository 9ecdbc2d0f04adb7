/*
 * First step of account registration: it collects a username and password, rates the password's
 * strength as it is typed, and checks the account with the server before handing control to the
 * host activity. createView inflates the layout and wires the click listeners, and initData then
 * attaches the password watcher, so it relies on those views already existing. A register tap runs
 * submitRegister, whose success stores the credentials in static BaseApplication fields for later
 * steps and calls the activity through OnRegisterStepListener. Tapping the agreement link fetches
 * an article list and opens the first entry's URL in WebActivity.
 */
package cn.com.solvovex.mhsc.view.fragment.login;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.employment_policy.child_models.laws_regulations.bean.DataListBean;
import cn.com.solvovex.mhsc.models.employment_policy.child_models.laws_regulations.bean.LawsListBean;
import cn.com.solvovex.mhsc.models.web.WebActivity;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.GsonUtils;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The fragment is its own click listener, and onClick dispatches by view id; a passed account
 * check only advances when the host activity implements OnRegisterStepListener.
 */
public class RegisterFragmentOne extends BaseFragment implements View.OnClickListener {
    String TAG = RegisterFragmentOne.class.getSimpleName();

    /**
     * Inflated in createView and used by submitRegister to find the agreement checkbox, so
     * submitRegister must not run before createView.
     */
    private View rootView;
    private Button registerButton;
    private EditText nameEdit;
    private EditText passwordEdit;
    private TextView agreementText;
    private ImageView backImage;

    /**
     * Three indicator images, each with a label, for weak, mid and strong; updatePasswordStrength
     * switches each pair between a selected look and a normal look.
     */
    private ImageView weakStrengthImage;
    private ImageView midStrengthImage;
    private ImageView greatStrengthImage;
    private TextView weakStrengthText;
    private TextView midStrengthText;
    private TextView greatStrengthText;
    /**
     * Container for the indicators; createView makes it visible.
     */
    private LinearLayout progressLayout;

    /**
     * Validates the password against BaseApplication.lengthRegex (String.matches, so the whole
     * password must match), then posts username and password to checkAccountUrl with a loading
     * dialog shown until a response or a failure arrives.
     */
    private void submitRegister() {

        CheckBox checkBox = rootView.findViewById(R.id.cb_register_agreement);
        checkBox.isChecked();
        final String account = nameEdit.getText().toString();
        final String password = passwordEdit.getText().toString();
        // A mismatch shows the password hint toast and returns before any request is sent or the
        // loading dialog is shown.
        if (account == null || !password.matches(BaseApplication.lengthRegex)) {
            Toast.makeText(getContext(), R.string.lable_remindpassword, Toast.LENGTH_LONG).show();
            return;
        }
        showLoading(getResources().getString(R.string.dialog_loading));
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", account);
        params.put("password", password);

        HttpRequestManager.getInstanceForActivity(attachedActivity).postWithTag(attachedActivity, true, BaseApplication.checkAccountUrl, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onResponse2(String result) {
                dismissLoading();
                Gson gson = new Gson();
                // The body is read into GsonUtils for its errorCode and errorText fields;
                // errorCode is compared as the string "0".
                GsonUtils gsonUtils = gson.fromJson(result, GsonUtils.class);
                String errorText = gsonUtils.errorText;
                DebugLog.logWarning(TAG, "account：" + account + "---" + gsonUtils.errorCode + "--" + gsonUtils.errorText);
                if ("0".equals(gsonUtils.errorCode)) {
                    // Storing both values statically is what lets the later registration steps
                    // send them with the final account request.
                    BaseApplication.registerUsername = account;
                    BaseApplication.registerPassword = password;
                    // The step only advances when the host activity implements the listener;
                    // otherwise a pass is silent apart from the log line.
                    if (getActivity() instanceof RegisterFragmentOne.OnRegisterStepListener) {
                        ((OnRegisterStepListener) getActivity()).onRegisterStep();
                    }
                } else {
                    Toast.makeText(getContext(), errorText, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int errorStatus) {
                dismissLoading();
                // The dialog is dismissed before the toast, so it does not stay up after a network
                // failure.
                Toast.makeText(getContext(), R.string.toast_network_error, Toast.LENGTH_LONG).show();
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
     * Opens the given URL in WebActivity, passing it as the "url" extra with a fixed "title"
     * extra.
     */
    private void openAgreement(String url) {
        Intent intent = new Intent(attachedActivity, WebActivity.class);
        intent.putExtra("title", "注册协议");
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Inflates the layout and caches every view the other methods use; the agreement text is drawn
     * underlined with an anti-aliased paint so it reads as a link.
     */
    @Override
    protected View createView() {
        rootView = View.inflate(attachedActivity, R.layout.fragment_register_one, null);
        registerButton = rootView.findViewById(R.id.btn_register_register);
        backImage = rootView.findViewById(R.id.iv_back);
        backImage.setOnClickListener(this);
        nameEdit = rootView.findViewById(R.id.et_register_name);
        passwordEdit = rootView.findViewById(R.id.et_register_password);
        registerButton.setOnClickListener(this);
        agreementText = rootView.findViewById(R.id.registerAgreement);
        agreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        agreementText.getPaint().setAntiAlias(true);
        agreementText.setOnClickListener(this);
        weakStrengthImage = rootView.findViewById(R.id.iv_password_weak);
        midStrengthImage = rootView.findViewById(R.id.iv_password_mid);
        greatStrengthImage = rootView.findViewById(R.id.iv_password_great);
        weakStrengthText = rootView.findViewById(R.id.tv_password_weak);
        midStrengthText = rootView.findViewById(R.id.tv_password_mid);
        greatStrengthText = rootView.findViewById(R.id.tv_password_great);
        progressLayout = rootView.findViewById(R.id.include_password_progress);
        // The indicator row starts visible, with nothing drawn as selected until the password
        // watcher runs.
        progressLayout.setVisibility(View.VISIBLE);
        return rootView;
    }

    @Override
    protected void initData() {
        // The watcher sits on the password field only, so edits to the name field alone do not
        // re-run it.
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty password greys the register button and makes it unclickable, but leaves
                // the strength indicators as they were.
                if ((editable == null || "".equals(editable.toString())) ) {
                    registerButton.setClickable(false);
                    registerButton.setBackgroundResource(R.drawable.btn_nextstep_normal);
                    registerButton.setTextColor(getResources().getColor(R.color.thingray));
                } else {
                    // With a password but no name, it returns before enabling the button or
                    // updating the indicators; both wait for the next password edit.
                    if (nameEdit.getText()==null||"".equals(nameEdit.getText().toString())){
                        return;
                    }
                    registerButton.setClickable(true);
                    registerButton.setBackgroundResource(R.drawable.btn_login_normal);
                    registerButton.setTextColor(getResources().getColor(R.color.white));
                    // Each level highlights exactly one indicator rather than a cumulative bar;
                    // for example "abc!defg" rates 2 and lights only the middle one, while level 0
                    // and any unexpected value clear all three.
                    int strengthLevel = checkPasswordStrength(editable.toString());
                    switch (strengthLevel) {
                        case 0:
                            updatePasswordStrength(false, false, false);
                            break;
                        case 1:
                            updatePasswordStrength(true, false, false);
                            break;
                        case 2:
                            updatePasswordStrength(false, true, false);
                            break;
                        case 3:
                            updatePasswordStrength(false, false, true);
                            break;
                        default:
                            updatePasswordStrength(false, false, false);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Sets each of the three indicators independently: true draws its selected background with
     * black text, and false draws its normal background with grey text.
     */
    private void updatePasswordStrength(boolean weak, boolean mid, boolean great) {
        if (weak) {
            weakStrengthImage.setBackgroundResource(R.drawable.bg_password_weak_selected);
            weakStrengthText.setTextColor(getResources().getColor(R.color.black));
        } else {
            weakStrengthImage.setBackgroundResource(R.drawable.bg_password_weak_normal);
            weakStrengthText.setTextColor(getResources().getColor(R.color.txt_grey));
        }
        if (mid) {
            midStrengthImage.setBackgroundResource(R.drawable.bg_password_mid_selected);
            midStrengthText.setTextColor(getResources().getColor(R.color.black));

        } else {
            midStrengthImage.setBackgroundResource(R.drawable.bg_password_mid_normal);
            midStrengthText.setTextColor(getResources().getColor(R.color.txt_grey));
        }
        if (great) {
            greatStrengthImage.setBackgroundResource(R.drawable.bg_password_great_selected);
            greatStrengthText.setTextColor(getResources().getColor(R.color.black));
        } else {
            greatStrengthImage.setBackgroundResource(R.drawable.bg_password_great_normal);
            greatStrengthText.setTextColor(getResources().getColor(R.color.txt_grey));
        }
    }

    /**
     * Implemented by the host activity to move on to the next registration step after the account
     * check passes.
     */
    public interface OnRegisterStepListener {
        public void onRegisterStep();
    }

    /**
     * Requests the first page of up to 20 articles under classid 104 from apiRoot and opens the
     * first article's URL as the agreement; every path that finds nothing shows the same failure
     * toast.
     */
    public void loadAgreement() {
        String url = BaseApplication.apiRoot + "common/articale/getArticleList/";
        // Get protocol list by classid
        Map<String, String> params = new HashMap<String, String>();
        params.put("classid", "104");
        params.put("page", "1");
        params.put("count", "20");

        HttpRequestManager.getInstanceForActivity(attachedActivity).postWithTag(attachedActivity, true, url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onResponse2(String temp) {

                // Collected entries; the list stays empty when the body is blank, errorCode is not
                // "0", or data is empty.
                List<LawsListBean> listData = new ArrayList<>();
                try {

                    if (temp != null && !"".equals(temp.trim())) {
                        Gson gson = new Gson();
                        Response response = gson.fromJson(temp, Response.class);
                        DebugLog.logDebug("Debug_HttpUtils", "response1:" + temp);
                        if (response != null && response.getErrorCode() != null && response.getErrorCode().equals("0")) {
                            DebugLog.logDebug("Debug_HttpUtils", "data:" + response.getData().trim());
                            if (response.getData() != null && !"".equals(response.getData().trim())) {
                                // data arrives as a JSON array in string form, so it is wrapped in
                                // an object with a data key and parsed through DataListBean;
                                // Gson's lenient parsing accepts the unquoted key.
                                DataListBean dataListBean = gson.fromJson("{data:" + response.getData() + "}", DataListBean.class);
                                DebugLog.logDebug("Debug_HttpUtils", "dataListBean:" + dataListBean);
                                if (dataListBean != null) {
                                    List<DataListBean.DataBean> data = dataListBean.getData();
                                    listData.clear();
                                    if (data != null && data.size() > 0) {
                                        for (int i = 0; i < data.size(); i++) {
                                            DataListBean.DataBean dataBean = data.get(i);
                                            if (dataBean != null) {
                                                String articleid = dataBean.getArticleid();
                                                // Skips entries whose articleid equals one already
                                                // collected, so for ids 5, 5, 7 the list ends with
                                                // the first 5 and the 7. An entry with a null
                                                // articleid never matches and is always kept.
                                                boolean isHave = false;
                                                for (int k = 0; k < listData.size(); k++) {
                                                    String id = listData.get(k).getArticleid();
                                                    if (id != null && !id.equals("")) {
                                                        if (articleid != null && articleid.equals(id)) {
                                                            isHave = true;
                                                            break;
                                                        }
                                                    }
                                                }

                                                if (!isHave) {
                                                    LawsListBean lawsListBean = new LawsListBean();
                                                    lawsListBean.setTitle(data.get(i).getTitle());
                                                    lawsListBean.setDesc(data.get(i).getPrefixion());
                                                    lawsListBean.setArticleid(data.get(i).getArticleid());
                                                    lawsListBean.setUpdatetime(data.get(i).getUpdatetime());
                                                    lawsListBean.setUrl(data.get(i).getUrl());
                                                    lawsListBean.setUploadfiles(data.get(i).getUploadfiles());
                                                    listData.add(lawsListBean);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any parse or null error lands here; entries collected before it are kept, so
                    // the first one can still open.
                    e.printStackTrace();
                    DebugLog.logDebug(TAG, "onResponse:Exception:" + e);
                }

                // Only the first collected entry is used, so a null URL on it fails even when
                // later entries have one.
                if (listData.size() != 0) {
                    String url = listData.get(0).getUrl();
                    if (url != null) {
                        openAgreement(url);
                    } else {
                        Toast.makeText(attachedActivity, "获取注册协议失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(attachedActivity, "获取注册协议失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int errorStatus) {

                // A network failure gives the same toast as an empty result.
                Toast.makeText(attachedActivity, "获取注册协议失败", Toast.LENGTH_SHORT).show();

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
     * 0表示空
     * 1表示弱
     * 2表示中
     * 3表示强
     */
    public int checkPasswordStrength(String password) {
        // The checks run in order and the first match wins.
        if ("".equals(password)) {
            return 0;
        }
        // Six characters or fewer rate 1 whatever the content; longer passwords made only of
        // digits, only of ASCII letters, or only of non-word characters also rate 1 (for example
        // "1234567").
        if (password.length() <= 6) {
            return 1;
        } else if (password.matches("\\d*")) {
            return 1;
        } else if (password.matches("[a-zA-Z]+")) {
            return 1;
        } else if (password.matches("\\W+$")) {
            return 1;
        } else if (password.matches("\\D*")) {
            return 2;
        } else if (password.matches("[\\d\\W]*")) {
            return 2;
        } else if (password.matches("\\w*")) {
            return 2;
        } else if (password.matches("[\\w\\W]*")) {
            return 3;
        } else
            return 0;
    }

    @Override
    public void onClick(View view) {
        // Dispatches clicks for the three views registered in createView and ignores any other id.
        switch (view.getId()) {
            case R.id.btn_register_register:
                submitRegister();
                break;
            case R.id.iv_back:
                DebugLog.logInfo(TAG, "backpressed");
                // Back is handed to the activity's own back handling.
                attachedActivity.onBackPressed();
                break;
            case R.id.registerAgreement:
                loadAgreement();
                break;
            default:
                break;
        }
    }


}
