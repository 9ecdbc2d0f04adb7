/*
 * Runs the account-and-password step of a registration flow. The fragment binds its views and
 * adapts labels and fields to the build flavor. It grades password strength as the user types,
 * then validates the input and saves it through ApiClient. A successful save or a cancel reports a
 * line id to FlowManager for the current processId and nodeId, and the tpid in that task result
 * then drives the next process call. showEnsurePassword is set in onCreate before any view exists;
 * it swaps the account-name row for a confirm-password row and changes which inputs are required.
 * The agreement link fetches an article list and opens the first article's URL in WebActivity.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.content.Intent;
import android.graphics.Paint;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.data.api.ApiClient;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.login_reg.base.LoginBaseFragment;
import cn.com.solvovex.mhsc.login_reg.login.bean.RegisterTip;
import cn.com.solvovex.mhsc.main.tabs.MainTabController;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.employment_policy.child_models.laws_regulations.bean.DataListBean;
import cn.com.solvovex.mhsc.models.employment_policy.child_models.laws_regulations.bean.LawsListBean;
import cn.com.solvovex.mhsc.models.web.WebActivity;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;

import com.google.gson.Gson;
import com.henley.safekeyboard.SafeKeyboard;
import com.henley.safekeyboard.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles its own clicks and checkbox changes. activity, processId and nodeId are not declared
 * here but are inherited, and the flow calls below need them to be set.
 */
public class RegUserNamePasswordFragment extends LoginBaseFragment implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static final String TAG = "Debug_" + RegUserNamePasswordFragment.class.getSimpleName();

    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_ensure_password)
    EditText etEnsurePassword;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.txt_agreement)
    TextView agreementTxt;
    @BindView(R.id.tv_tsxx)
    TextView tv_tsxx;

    @BindView(R.id.include_password_progress)
    LinearLayout include_password_progress;
    @BindView(R.id.iv_password_weak)
    ImageView pwWeakIv;
    @BindView(R.id.iv_password_mid)
    ImageView pwMidIv;
    @BindView(R.id.iv_password_great)
    ImageView pwGreatIv;

    @BindView(R.id.tv_password_weak)
    TextView pwWeakTv;
    @BindView(R.id.tv_password_mid)
    TextView pwMidTv;
    @BindView(R.id.tv_password_great)
    TextView pwGreatTv;

    @BindView(R.id.tv_tip)
    TextView tipTv;
    @BindView(R.id.iv_back)
    ImageView backIv;
    @BindView(R.id.layout_e_account)
    LinearLayout eAccountLayout;
    @BindView(R.id.layout_ensure_password)
    LinearLayout ensurePasswordLayout;
    @BindView(R.id.tv_account_label)
    TextView tvAccountLabel;
    @BindView(R.id.keyboardview)
    KeyboardView keyboardView;
    private String param1Value;
    private String param2Value;
    /**
     * True when the main tabs include a Me tab. In that case the confirm-password row shows and
     * the account row hides, the account name is not required, and the two passwords must match.
     */
    private boolean showEnsurePassword;

    @Override
    public void onClick(View v) {
        // iv_home and iv_cancle are hidden in onCreateView but still have this listener, so both
        // branches run only if those views become visible.
        switch (v.getId()) {
            case R.id.iv_home:
                activity.finish();
                break;
            case R.id.iv_cancle:
                // Disabling cancel first stops a second tap from reporting 'goabort' twice while
                // the first flow call is still pending.
                ivCancle.setClickable(false);
                completeTask("goabort");
                // finish runs right away without waiting for the flow result, so completeTask's
                // callback can arrive after the activity has finished.
                if (activity != null) {
                    activity.finish();
                }
                break;
            case R.id.btn_next:
                submitRegistration();
                break;
            case R.id.txt_agreement: {
                // The agreement list is fetched again on every tap. Errors and cancels show
                // nothing, so only the success path reaches showRegAgreement.
                if (!SystemUtils.isNetworkAvailable(activity)) {
                    ToastUtils2.forActivity(activity).showShort("当前网络不可用");
                    return;
                }
                ApiClient.getInstance(activity).getRegAgreement(new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String result) {
                        showRegAgreement(result);
                    }

                    @Override
                    public void onError(Response response) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            }
        }
    }

    /**
     * 提交注册
     */
    private void submitRegistration() {
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // network, then name (only when the confirm row is hidden), password, confirmation (only
        // when shown), format against BaseApplication.lengthRegex, and finally equality.
        if (!SystemUtils.isNetworkAvailable(activity)) {
            ToastUtils2.forActivity(activity).showShort("当前网络不可用");
            return;
        }

        String name = etName.getText().toString();
        String password = etPassword.getText().toString();
        String ensurePs = etEnsurePassword.getText().toString();

        if (!showEnsurePassword && StringUtils2.isEmptyOrNull(name)) {
            ToastUtils2.forActivity(activity).showShort(activity.getString(R.string.string_fill_account));
            return;
        }

        if (StringUtils2.isEmptyOrNull(password)) {
            ToastUtils2.forActivity(activity).showShort("请输入密码");
            return;
        }

        if (showEnsurePassword && StringUtils2.isEmptyOrNull(ensurePs)) {
            ToastUtils2.forActivity(activity).showShort("请再次输入密码");
            return;
        }

        if (!password.matches(BaseApplication.lengthRegex)) {
            ToastUtils2.forActivity(activity).showShort("密码格式不正确");
            return;
        }

        // Two non-empty passwords that pass the format check but differ by one character stop
        // here, and only when the confirm row is shown.
        if (showEnsurePassword && !password.equals(ensurePs)) {
            ToastUtils2.forActivity(activity).showShort("两次密码输入不一致");
            return;
        }
        // Next stays disabled until one of the three callbacks runs, so a double tap cannot submit
        // twice. Each callback re-enables it, checking for null because unbind clears the field.
        btnNext.setClickable(false);
        ApiClient.getInstance(activity).
                saveUserNamePassword(processId, name, password,
                        new ResponseHandler.ResponseCallback() {
                            @Override
                            public void onSuccess(Response response, String result) {
                                if (btnNext != null) {
                                    btnNext.setClickable(true);
                                }
                                // Only success moves the flow forward. An error or a cancel just
                                // re-enables Next, and the user stays on this step.
                                completeTask("gonext");
                            }

                            @Override
                            public void onError(Response response) {
                                if (btnNext != null) {
                                    btnNext.setClickable(true);
                                }
                            }

                            @Override
                            public void onCancel() {
                                if (btnNext != null) {
                                    btnNext.setClickable(true);
                                }
                            }
                        });
    }

    /**
     * Reports lineId for the current processId and nodeId: 'gonext' after a save, or 'goabort' on
     * cancel. Errors and cancels are ignored. On success the raw result is passed on to
     * startProcess.
     */
    private void completeTask(String lineId) {
        FlowManager.create(activity).completeTaskWithCallback(processId, nodeId, lineId,
                new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String result) {
                        Logger2.verbose(TAG, "completeTask:onSuccess:" + response);

                        try {
                            Gson gson = new Gson();
                            // If parsing fails or data is null, the exception is caught,
                            // startProcess is skipped, and nothing is shown to the user.
                            BankBean bankBean = gson.fromJson(result, BankBean.class);
                            String tpid = bankBean.getData().getTpid();

                            startProcess(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response response) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Parses tpid from the data of the task result, then asks FlowManager to process that task
     * within processId, with an empty string as the third argument. A parse failure or null data
     * is caught and logged, and no process call is made.
     */
    private void startProcess(String result) {
        try {
            Gson gson = new Gson();
            BankBean bankBean = gson.fromJson(result, BankBean.class);
            String tpid = bankBean.getData().getTpid();
            FlowManager.create(activity).processTaskWithCallback(processId, tpid, "", new FlowManager.FlowCallback() {
                @Override
                public void onSuccess(Response response, String result) {
                    Logger2.verbose(TAG, "doProcess:onSuccess:" + response);
                }

                @Override
                public void onError(Response response) {
                }

                @Override
                public void onCancel() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupViews() {
        // Every line here touches bound views, so this must run only after ButterKnife.bind in
        // onCreateView.
        if (showEnsurePassword) {
            ensurePasswordLayout.setVisibility(View.VISIBLE);
            eAccountLayout.setVisibility(View.GONE);
            tipTv.setVisibility(View.GONE);
        } else {
            ensurePasswordLayout.setVisibility(View.GONE);
            eAccountLayout.setVisibility(View.VISIBLE);
            tipTv.setVisibility(View.VISIBLE);
        }

        if (Flavor.zaoZhuangMedical.match()) {
            etPassword.setHint("设置8-16位的登录密码");
        }
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty password disables Next, greys it out and clears the strength bars.
                if (s == null || "".equals(s.toString())) {
                    btnNext.setClickable(false);
                    btnNext.setBackgroundResource(R.drawable.btn_nextstep_normal);
                    btnNext.setTextColor(getResources().getColor(R.color.thingray));
                    updateStrengthIndicator(false, false, false);
                    return;
                }
                // While the account row is shown and the name is empty, Next and the bars keep
                // their previous state. Typing a name does not rerun this watcher, so the check
                // runs again only on the next password edit.
                if (!showEnsurePassword && (etName.getText() == null || "".equals(etName.getText().toString()))) {
                    return;
                }
                btnNext.setClickable(true);
                btnNext.setBackgroundResource(R.drawable.btn_login_normal);
                btnNext.setTextColor(getResources().getColor(R.color.white));
                // Any non-empty password is graded here, for example 'abcd1234' gives 2, which
                // lights only the middle bar.
                int strength = evaluatePasswordStrength(s.toString());
                switch (strength) {
                    case 1:
                        updateStrengthIndicator(true, false, false);
                        break;
                    case 2:
                        updateStrengthIndicator(false, true, false);
                        break;
                    case 3:
                        updateStrengthIndicator(false, false, true);
                        break;
                    case 0:
                    default:
                        updateStrengthIndicator(false, false, false);
                        break;
                }
            }
        });
        // Flavor checks run in sequence, so later ones override earlier text. For dezhouMedical
        // the tip is first set by the combined check below and then replaced by the password-only
        // tip.
        if (Flavor.weiFang.match()) {
            tipTv.setText("请输入用户名和密码");
            tvAccountLabel.setText("用户名:");
        }

        if (Flavor.dongYingMedical.match()
                | Flavor.taiAnMedical.match()
                || Flavor.dezhouMedical.match()) {
            tipTv.setText("请输入医保账号和密码");
            etName.setHint("请输入你要设置的医保账号");
            tvAccountLabel.setText("医保账号:");
        }

        if (Flavor.dezhouMedical.match()) {
            tipTv.setText("请输入密码");
        }
        if (Flavor.binZhou.match()) {
            etName.setHint("请设定登录账号");
        }

        // For huaiNan the account is prefilled from the launching intent's 'sfzhm' extra and
        // locked. A missing extra leaves the field empty but still disabled.
        if (Flavor.huaiNan.match()) {
            etName.setText(activity.getIntent().getStringExtra("sfzhm"));
            etName.setEnabled(false);
        }

        // One keyboard instance is built here and shared by both password fields, and each field
        // gets the same touch and focus handling. etName gets neither.
        SafeKeyboard.d builder = SafeKeyboard.y(activity);
        builder.o(false);
        builder.p(false);
        builder.k(etPassword);
        builder.k(etEnsurePassword);
        builder.n(keyboardView);
        builder.m(5);
        builder.l(2);
        SafeKeyboard keyboard = builder.j();
        etPassword.setOnTouchListener(new a_2(keyboard, 5));
        etPassword.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                keyboard.p();
            } else {
                keyboard.H();
            }
        });
        etEnsurePassword.setOnTouchListener(new a_2(keyboard, 5));
        etEnsurePassword.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                keyboard.p();
            } else {
                keyboard.H();
            }
        });
    }

    /**
     * Each of the three bars is set on its own, either to its selected drawable with a black label
     * or to its normal drawable with a grey label. The callers pass at most one true, and all
     * false clears the display.
     */
    private void updateStrengthIndicator(boolean weak, boolean mid, boolean great) {
        if (weak) {
            pwWeakIv.setBackgroundResource(R.drawable.bg_password_weak_selected);
            pwWeakTv.setTextColor(getResources().getColor(R.color.black));
        } else {
            pwWeakIv.setBackgroundResource(R.drawable.bg_password_weak_normal);
            pwWeakTv.setTextColor(getResources().getColor(R.color.txt_grey));
        }

        if (mid) {
            pwMidIv.setBackgroundResource(R.drawable.bg_password_mid_selected);
            pwMidTv.setTextColor(getResources().getColor(R.color.black));
        } else {
            pwMidIv.setBackgroundResource(R.drawable.bg_password_mid_normal);
            pwMidTv.setTextColor(getResources().getColor(R.color.txt_grey));
        }

        if (great) {
            pwGreatIv.setBackgroundResource(R.drawable.bg_password_great_selected);
            pwGreatTv.setTextColor(getResources().getColor(R.color.black));
        } else {
            pwGreatIv.setBackgroundResource(R.drawable.bg_password_great_normal);
            pwGreatTv.setTextColor(getResources().getColor(R.color.txt_grey));
        }
    }


    /**
     * Returns 0 for an empty string, otherwise 1 (weak), 2 (mid) or 3 (strong). Patterns are
     * tested in order and the first match decides.
     */
    public int evaluatePasswordStrength(String password) {
//        弱=1
//        中=2
//        强=3
        if ("".equals(password)) {
            return 0;
        }
        // Any password of six or fewer characters is weak whatever it contains, for example 'a1!'
        // gives 1.
        if (password.length() <= 6) {
            return 1;
        }
        // Longer passwords that use a single class are weak: all digits '12345678', all ASCII
        // letters 'abcdefgh' and all non-word characters '!!!!!!!!' each give 1.
        if (password.matches("\\d*")) {
            return 1;
        }
        if (password.matches("[a-zA-Z]+")) {
            return 1;
        }
        if (password.matches("\\W+$")) {
            return 1;
        }
        // Two classes give 2: no digits ('abc!defg'), digits and symbols without word letters
        // ('1234!@#$'), or only word characters ('abcd1234'). Underscore counts as a word
        // character in these patterns.
        if (password.matches("\\D*")) {
            return 2;
        }
        if (password.matches("[\\d\\W]*")) {
            return 2;
        }
        if (password.matches("\\w*")) {
            return 2;
        }
        // A string that reaches this point mixes letters, digits and symbols, for example
        // 'abcd12!@' gives 3.
        if (password.matches("[\\w\\W]*")) {
            return 3;
        }
        return 0;
    }


    /**
     * Builds a list of unique articles from the agreement response and opens the first one. A
     * parse exception is logged and leads to the same failure toast as an empty result.
     */
    public void showRegAgreement(String result) {

        List<LawsListBean> mList = new ArrayList<>();
        try {
            Gson gson = new Gson();
            Response tmp = gson.fromJson(result, Response.class);

            // Only errorCode '0' with non-blank data is parsed. Anything else leaves mList empty
            // and ends in the failure toast.
            if (tmp != null && tmp.getErrorCode() != null && tmp.getErrorCode().equals("0")
                    && tmp.getData() != null && !"".equals(tmp.getData().trim())) {
                // data holds a bare JSON value, so it is wrapped as the data field of an object
                // that Gson can map into DataListBean.
                DataListBean dataListBean = gson.fromJson("{data:" + tmp.getData() + "}", DataListBean.class);
                if (dataListBean != null) {
                    List<DataListBean.DataBean> listdata = dataListBean.getData();
                    mList.clear();
                    if (listdata != null && listdata.size() > 0) {
                        for (int i = 0; i < listdata.size(); i++) {
                            DataListBean.DataBean dataBean = listdata.get(i);
                            if (dataBean == null) {
                                continue;
                            }

                            String articleid = dataBean.getArticleid();
                            // Entries keep server order, and duplicates by articleid are dropped
                            // with the first one kept: ids a, b, a give a, b. Existing entries
                            // with null or empty ids never match, so a new entry whose id is null
                            // is always added.
                            boolean exist = false;
                            for (int k = 0; k < mList.size(); k++) {
                                LawsListBean lawsListBean = mList.get(k);
                                String tmpId = lawsListBean.getArticleid();
                                if (tmpId == null || tmpId.equals("")) {
                                    continue;
                                }

                                if (articleid != null && articleid.equals(tmpId)) {
                                    exist = true;
                                    break;
                                }
                            }

                            if (!exist) {
                                LawsListBean data = new LawsListBean();
                                data.setTitle(listdata.get(i).getTitle());
                                data.setDesc(listdata.get(i).getPrefixion());
                                data.setArticleid(listdata.get(i).getArticleid());
                                data.setUpdatetime(listdata.get(i).getUpdatetime());
                                data.setUrl(listdata.get(i).getUrl());
                                data.setUploadfiles(listdata.get(i).getUploadfiles());
                                mList.add(data);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.logDebug(TAG, "onResponse:Exception:" + e);
        }

        // Only the first kept entry is used. A null URL and an empty list both end in the same
        // failure toast.
        if (mList.size() != 0) {
            LawsListBean lawsListBean = mList.get(0);
            String url = lawsListBean.getUrl();
            if (url != null) {
                openWebPage(url);
            } else {
                Toast.makeText(activity, "获取注册协议失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "获取注册协议失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before onCreateView, because setupViews, the password watcher and the
        // validation in submitRegistration all read it.
        showEnsurePassword = MainTabController.hasMeTab();
        if (getArguments() != null) {
            param1Value = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_reg_user_name_password, container, false);
        // Binding must come before every view access below, including setupViews.
        ButterKnife.bind(this, view);

        labelToolbarCenter.setText("注册");
        // Of the three toolbar controls, only the back icon is visible.
        ivHome.setVisibility(View.GONE);
        ivCancle.setVisibility(View.GONE);
        backIv.setVisibility(View.VISIBLE);

        ivHome.setOnClickListener(this);
        ivCancle.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        // Underlines the agreement text to mark it as a link. Taps on it go to onClick.
        agreementTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        agreementTxt.getPaint().setAntiAlias(true);
        agreementTxt.setOnClickListener(this);
        cbAgreement.setOnCheckedChangeListener(this);

        include_password_progress.setVisibility(View.VISIBLE);
        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For binZhou, the tip for this step is fetched using processId and shown in tv_tsxx. An
        // error leaves tv_tsxx unchanged.
        if (Flavor.binZhou.match()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("piid", processId);
            CommonApi.getRegisterTip(activity, params, new SimpleDealListener() {
                @Override
                public void onSuccess(String result) {
                    RegisterTip info = JsonBean.fromJson(result, RegisterTip.class);
                    tv_tsxx.setText(info.getTsnr());
                }

                @Override
                public void onError(String error) {
                }
            });
        }
    }

    /**
     * Opens the given URL in WebActivity with a fixed agreement title. The caller has already
     * checked that the URL is not null.
     */
    public void openWebPage(String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", "注册协议");
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

}
