/*
 * Runs the third-party login step of a server flow: when its view is created it asks ShareHelper
 * to authorize with WeChat or QQ, as chosen by ThridLoginActivity.thirdpartType, and shows a
 * loading dialog. ShareSDK reports back through the PlatformActionListener methods, which only
 * pack the outcome into a Message for the handler: what 10000 for success, -1 for failure or
 * cancel. On success the handler sends the platform id to getCustomerInfoThridLogin, completes the
 * current task with "gonext" and processes the next task by its tpid. The cancel button instead
 * completes the task with "goabort" and closes the activity.
 */
package cn.com.solvovex.mhsc_binzhou.login_reg.login.fragment.thrid_login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.data.api.ApiClient;
import cn.com.solvovex.mhsc.login_reg.base.LoginBaseFragment;
import cn.com.solvovex.mhsc_binzhou.login_reg.login.activity.ThridLoginActivity;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ShareHelper;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.customview.LoadingHelper;
import cn.com.solvovex.mhsc_binzhou.R;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * processId, nodeId and activity are not declared here, so they come from LoginBaseFragment and
 * are passed unchanged to every flow call.
 */
public class LoginFragment extends LoginBaseFragment implements View.OnClickListener, PlatformActionListener {


    public static String TAG = "Debug_" + LoginFragment.class.getSimpleName();
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.et_account)
    EditText accountEt;
    @BindView(R.id.hint_login_password)
    EditText passwordEt;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.txt_register)
    TextView txtRegister;
    @BindView(R.id.txt_findbackpassword)
    TextView txtFindbackpassword;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    /**
     * Created in initViews with this fragment as listener; it is null until then, so
     * initThirdLogin has to run after initViews.
     */
    private ShareHelper thirdPartyLoginHelper;
    private String firstParam;
    private String secondParam;
    /**
     * Shown in onViewCreated and dismissed on each error path and in onDestroy; every use is
     * null-checked.
     */
    private LoadingHelper loadingDialog;

    /**
     * 处理第三方授权结果
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            final int what = msg.what;
            switch (what) {
                // Sent by onComplete with a Bundle holding openId, platformName and unionid under
                // exactly these keys.
                case 10000:
                    Bundle data = msg.getData();

                    if (data != null) {
                        String openId = data.getString("openId", null);
                        String platformName = data.getString("platformName", null);
                        String platformUnionid = data.getString("unionid", null);
                        Logger2.verbose(TAG, "openId:" + openId + "|platformName:" + platformName + "|unionid:" + platformUnionid);
                        String type = null;
                        String id = null;
                        // WeChat logins are identified by unionid and QQ logins by openId; for
                        // example platformName "QQ" with openId "abc" sends id "abc" and type
                        // "qq". Any other name leaves both null, and the request is still sent.
                        if (platformName != null && platformName.equals("Wechat")) {
                            id = platformUnionid;
                            type = "wx";
                        } else if (platformName != null && platformName.equals("QQ")) {
                            id = openId;
                            type = "qq";
                        }
                        Logger2.verbose(TAG, "getCustomerInfoThridLogin:" + processId + "|id:" + id + "|type:" + type);

                        // Three calls run in sequence, each started from the previous one's
                        // success: fetch customer info, complete node nodeId with "gonext", then
                        // process the task whose tpid the completion returned.
                        ApiClient.create(activity).getCustomerInfoThridLogin(processId, id,
                                type, new ResponseHandler.ResponseCallback() {
                                    @Override
                                    public void onSuccess(Response response, String data) {
                                        FlowManager.create(activity).completeTaskWithCallback(processId,
                                                nodeId, "gonext", new ResponseHandler.ResponseCallback() {
                                                    @Override
                                                    public void onSuccess(Response response, String data) {
                                                        Logger2.verbose(TAG, "getCustomerInfoThridLogin:onSuccess:" + response);
                                                        // A reply without data throws here. The exception closes
                                                        // the loading dialog and shows a toast.
                                                        try {
                                                            Gson gson = new Gson();
                                                            BankBean bankBean = gson.fromJson(data, BankBean.class);
                                                            String tpid = bankBean.getData().getTpid();
                                                            // Passes an empty string where ThridLoginActivity
                                                            // passes the platform name; all three callbacks are
                                                            // empty, so this task's outcome is not reported
                                                            // here.
                                                            FlowManager.create(activity).processTaskWithCallback(processId, tpid, "", new FlowManager.FlowCallback() {
                                                                @Override
                                                                public void onSuccess(Response response, String data) {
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
                                                            if (loadingDialog != null) {
                                                                loadingDialog.dismiss();
                                                            }
                                                            ToastUtils2.forActivity(activity).showShort("登录失败");
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Response response) {
                                                        // ResponseHandler shows the error itself.
                                                        if (loadingDialog != null) {
                                                            loadingDialog.dismiss();
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                });
                                    }

                                    @Override
                                    public void onError(Response response) {
                                        // A failed customer lookup shows the server's error text
                                        // and completes no task, so the flow stays at the current
                                        // node.
                                        if (loadingDialog != null) {
                                            loadingDialog.dismiss();
                                        }
                                        ToastUtils2.forActivity(activity).showShort("" + response.getErrorText());
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                    break;
                // Sent by onCancel and onError; it only updates the description and removes the
                // dialog, leaving the flow task open.
                case -1:
                    tvDesc.setText("授权失败");
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }

        }

    };


    public LoginFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login_flow, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews must come first because it creates thirdPartyLoginHelper, which initThirdLogin
        // calls.
        initViews();

        Logger2.verbose(TAG, "thirdpartType:" + ThridLoginActivity.thirdpartType);
        initThirdLogin();

        // The dialog is shown after login has been started, and its back-press listener does
        // nothing.
        loadingDialog = LoadingHelper.create(activity);
        if (loadingDialog != null) {
            loadingDialog.showLoading(activity, new LoadingHelper.BackPressListener() {
                @Override
                public void onBackPressed() {

                }
            });

        }
    }

    private void initThirdLogin() {
        // A null type starts no login and does not finish the activity, so the loading dialog
        // stays up.
        if (ThridLoginActivity.thirdpartType != null) {
            // The cases compare with the literals "Wechat" and "QQ", while
            // ThridLoginActivity.onCreate stores ShareHelper.WECHAT_NAME or QQ_NAME; they match
            // only when those constants hold the same text, otherwise default finishes the
            // activity.
            switch (ThridLoginActivity.thirdpartType) {

                case "Wechat":
                    Logger2.verbose(TAG, "Wechat");
                    thirdPartyLoginHelper.login(ShareHelper.WECHAT_NAME);
                    break;
                case "QQ":
                    //先清除QQ授权信息再登录
                    thirdPartyLoginHelper.clearAuth(ShareHelper.QQ_NAME);
                    thirdPartyLoginHelper.login(ShareHelper.QQ_NAME);
                    break;
                default:
                    ToastUtils2.forActivity(activity).showShort("获取三方状态失败");
                    activity.finish();
                    break;
            }
        }
    }

    private void initViews() {
        labelToolbarCenter.setText("登录");
        ivBack.setOnClickListener(this);
        ivCancle.setVisibility(View.VISIBLE);
        ivHome.setOnClickListener(this);
        ivCancle.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        txtRegister.setOnClickListener(this);
        txtFindbackpassword.setOnClickListener(this);
        ivWechat.setOnClickListener(this);
        ivQq.setOnClickListener(this);

        // The helper reports to this fragment's onComplete, onError and onCancel.
        thirdPartyLoginHelper = new ShareHelper(activity);
        thirdPartyLoginHelper.setActionListener(this);

    }

    @Override
    public void onDestroy() {
        // Dismissed here so the dialog does not outlive the fragment, whichever path ended the
        // login.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onCancel(Platform platform, int i) {
        Logger2.verbose(TAG, "取消第三方登录OnCancel");
        platform.removeAccount(true);  //授权取消时删除授权信息。
        // Posted rather than handled inline, so the view update runs on the handler's thread.
        Message msg = new Message();
        msg.what = -1;
        handler.sendMessage(msg);
    }

    @Override
    public void onClick(View v) {

        String account = accountEt.getText().toString();
        String password = passwordEt.getText().toString();

        // Only iv_home and iv_cancle are acted on; the other views registered in initViews reach
        // default and do nothing.
        int id = v.getId();
        switch (id) {
            case R.id.iv_home:
                this.activity.finish();
                break;
            case R.id.iv_cancle:
                // Disabled until the goabort call answers, so repeated taps do not send it twice.
                ivCancle.setClickable(false);
                FlowManager.create(this.activity).completeTaskWithCallback(processId, nodeId, "goabort", new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String data) {

                        // finish() below runs without waiting for this call, so the view may
                        // already be unbound and null when the answer arrives; hence the checks.
                        if (ivCancle != null) {
                            ivCancle.setClickable(true);
                        }
                        // The reply body goes to doProcess, which processes the task it names.
                        doProcess(data);
                    }

                    @Override
                    public void onError(Response response) {

                        if (ivCancle != null) {
                            ivCancle.setClickable(true);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (ivCancle != null) {
                            ivCancle.setClickable(true);
                        }
                    }
                });
                if (this.activity != null) {
                    this.activity.finish();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Parses the given JSON as a BankBean and processes its tpid task for processId; bad JSON or a
     * missing data object throws inside the try and is only printed.
     */
    private void doProcess(String bankName) {

        try {
            Gson gson = new Gson();
            BankBean bankBean = gson.fromJson(bankName, BankBean.class);
            String tpid = bankBean.getData().getTpid();
            FlowManager.create(activity).processTaskWithCallback(processId, tpid, "", new FlowManager.FlowCallback() {
                @Override
                public void onSuccess(Response response, String data) {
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

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Logger2.verbose(TAG, "onComplete:Platform:" + platform.toString());
        String openId = null;
        // HashMap.get gives null when the platform returns no unionid; openId is the user id in
        // the platform's stored data.
        String unionid = (String) hashMap.get("unionid");
        openId = platform.getDb().getUserId();
        Logger2.verbose(TAG, "hashMap:" + hashMap);
        Logger2.verbose(TAG, "" + platform);


        String openId_platformName = platform.getDb().getPlatformNname();  //获取平台名字
        DebugLog.logInfo(TAG, "openid-->" + openId + ";unionid-->" + unionid);

        // Only plain strings cross to the handler, in a Bundle whose keys handleMessage reads
        // back.
        Message msg = new Message();
        msg.what = 10000;
        Bundle bundle = new Bundle();
        bundle.putString("openId", openId);
        bundle.putString("platformName", openId_platformName);
        bundle.putString("unionid", unionid);
        msg.setData(bundle);
        handler.sendMessage(msg);

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

        Logger2.verbose(TAG, "i-->" + i + "|throwable:" + throwable.getMessage() + "|");
        StackTraceElement[] stackTrace = throwable.getStackTrace();

        // Shows an install hint only when the message names WechatClientNotExistException; every
        // error then ends as -1.
        if (throwable != null && throwable.getMessage() != null && throwable.getMessage().contains("WechatClientNotExistException")) {
            Toast.makeText(activity, "目前您的微信版本过低或未安装微信，需要安装微信才能使用", Toast.LENGTH_SHORT).show();
        }
        Message msg = new Message();
        msg.what = -1;
        handler.sendMessage(msg);

    }
}
