/*
 * Runs a WeChat or QQ authorization and turns its result into steps of a server-side flow.
 * onViewCreated wires the views, builds the ShareHelper with this fragment as its platform
 * listener, starts the login named by ThridLoginActivity.thirdPartType and shows a loading dialog.
 * Apart from a toast in onError, the platform callbacks leave the UI work to handler. Each posts a
 * Message to it: what 10000 with a Bundle of openId, platformName and unionid on success, or -1 on
 * cancel or error. On success the handler chains three server calls: a customer lookup, a "gonext"
 * completion of the current node and the processing of the next task, all keyed by the inherited
 * processId and nodeId.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.thrid_login;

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

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.data.api.ApiClient;
import cn.com.solvovex.mhsc.login_reg.base.LoginBaseFragment;
import cn.com.solvovex.mhsc.login_reg.login.activity.ThridLoginActivity;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ShareHelper;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.customview.LoadingHelper;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.google.gson.Gson;

import java.util.HashMap;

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

    private String param1;
    private String param2;

    /**
     * Created in onViewCreated only after the login has been started, so the handler and callbacks
     * test it for null before dismissing.
     */
    private LoadingHelper loadingDialog;
    /**
     * Built in initView with this fragment registered as its action listener; initThirdpartType
     * needs it set before it runs.
     */
    private ShareHelper thirdPartyLoginHelper;

    /**
     * Created with no Looper, so it handles messages on the looper of the thread that constructs
     * the fragment. The platform callbacks send to it instead of touching views directly. Case
     * 10000 starts the server chain, case -1 reports failure, and any other what value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case 10000://登录成功
                    Bundle data = msg.getData();
                    if (data != null) {
                        String openId = data.getString("openId", null);
                        String platformName = data.getString("platformName", null);
                        String unionid = data.getString("unionid", null);
                        Logger2.verbose(TAG, "openId:" + openId + "|platformName:" + platformName + "|unionid:" + unionid);
                        String id = null;
                        String type = null;
                        // Wechat logins are looked up by unionid, QQ logins by openId: for example
                        // platformName "QQ" with openId "A1" sends id "A1" and type "qq". Any
                        // other or missing platform name leaves both id and type null, and the
                        // lookup is still sent.
                        if (platformName != null && platformName.equals("Wechat")) {
                            id = unionid;
                            type = "wx";
                        } else if (platformName != null && platformName.equals("QQ")) {
                            type = "qq";
                            id = openId;
                        }
                        Logger2.verbose(TAG, "getCustomerInfoThridLogin:" + processId + "|id:" + id + "|type:" + type);
                        // This is a chain of three calls, each started from the previous one's
                        // success. The lookup's error shows a toast. A failure of the lookup or
                        // of the node completion dismisses the loading dialog; the next task's
                        // error handler is empty.
                        ApiClient.getInstance(activity).getCustomerInfoThridLogin(processId, id, type, new ResponseHandler.ResponseCallback() {
                            @Override
                            public void onSuccess(Response response, String s) {
                                // Runs only after the lookup succeeds and moves the current node
                                // on with "gonext"; its response body s carries the tpid used in
                                // the next call.
                                FlowManager.create(activity).completeTaskWithCallback(processId, nodeId, "gonext", new ResponseHandler.ResponseCallback() {
                                    @Override
                                    public void onSuccess(Response response, String s) {
                                        Logger2.verbose(TAG, "getCustomerInfoThridLogin:onSuccess:" + response);
                                        try {
                                            // Reads data.tpid from the completion body; malformed
                                            // JSON or a body without a data object throws into the
                                            // catch below, which dismisses the dialog and shows a
                                            // toast.
                                            String tpid = new Gson().fromJson(s, BankBean.class).getData().getTpid();
                                            FlowManager.create(activity).processTaskWithCallback(processId, tpid, "", new FlowManager.FlowCallback() {
                                                @Override
                                                public void onSuccess(Response response, String s) {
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
                                            if (loadingDialog != null) loadingDialog.dismiss();
                                            ToastUtils2.forActivity(activity).showShort("登录失败");
                                        }

                                    }

                                    @Override
                                    public void onError(Response response) {
                                        // ResponseHandler shows the error itself.
                                        if (loadingDialog != null) loadingDialog.dismiss();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }

                            @Override
                            public void onError(Response response) {
                                ToastUtils2.forActivity(activity).showShort("" + response.getErrorText());
                                if (loadingDialog != null) loadingDialog.dismiss();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                    break;
                // Reached from onCancel and onError: writes the failure text into tvDesc and
                // closes the loading dialog, leaving the user on this screen.
                case -1://登录失败
                    tvDesc.setText("授权失败");
                    if (loadingDialog != null) loadingDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Reads tpid from a flow response body and processes that task; used after the "goabort"
     * completion in onClick. Any parse failure, such as a body without data, is only printed and
     * nothing else happens.
     */
    private void doProcess(String s) {
        try {
            String tpid = new Gson().fromJson(s, BankBean.class).getData().getTpid();
            FlowManager.create(activity).processTaskWithCallback(processId, tpid, "", new FlowManager.FlowCallback() {
                @Override
                public void onSuccess(Response response, String s) {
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

    /**
     * Starts the login for the platform stored in the static ThridLoginActivity.thirdPartType,
     * calling clearAuth and then login with the matching ShareHelper name. A null type starts
     * nothing, while any other unrecognised value shows a toast and finishes the activity.
     */
    private void initThirdpartType() {
        String thirdpartType = ThridLoginActivity.thirdPartType;
        if (thirdpartType != null) {
            switch (thirdpartType) {
                case "Wechat":
                    Logger2.verbose(TAG, "Wechat");
                    thirdPartyLoginHelper.clearAuth(ShareHelper.WECHAT_NAME);
                    thirdPartyLoginHelper.login(ShareHelper.WECHAT_NAME);
                    break;
                case "QQ":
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

    /**
     * Sets the toolbar title, registers this fragment for clicks on the bound views and creates
     * thirdPartyLoginHelper; it must run before initThirdpartType, which uses that helper.
     */
    private void initView() {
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

        thirdPartyLoginHelper = new ShareHelper(activity);
        thirdPartyLoginHelper.setActionListener(this);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Logger2.verbose(TAG, "取消第三方登录OnCancel");
        platform.removeAccount(true);
        Message message = new Message();
        message.what = -1;
        handler.sendMessage(message);
    }

    @Override
    public void onClick(View v) {
        String account = accountEt.getText().toString();
        String password = passwordEt.getText().toString();
        switch (v.getId()) {
            case R.id.iv_home:
                activity.finish();
                break;
            case R.id.iv_cancle:
                ivCancle.setClickable(false);
                FlowManager.create(activity).completeTaskWithCallback(processId, nodeId, "goabort", new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String s) {
                        if (ivCancle != null) {
                            ivCancle.setClickable(true);
                        }
                        doProcess(s);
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
                if (activity != null) {
                    activity.finish();
                }
                break;
        }
    }

    /**
     * 第三方登录成功
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

        // Collects the three values the handler needs. unionid comes from the user-info map and is
        // null when the map lacks that key; the handler uses it only for Wechat. openId is the
        // platform's stored user id, and the platform name is also read. They go into a Bundle
        // under the keys the handler reads, sent with what 10000.
        Logger2.verbose(TAG, "onComplete:Platform:" + platform.toString());

        String unionid = ((String) hashMap.get("unionid"));

        String openId = platform.getDb().getUserId();//用户登录成功之后生成的openId
        Logger2.verbose(TAG, "hashMap:" + hashMap);
        Logger2.verbose(TAG, "" + platform);
        String platformNname = platform.getDb().getPlatformNname();
        DebugLog.logInfo(TAG, "openid-->" + openId + ";unionid-->" + unionid);

        Message message = new Message();
        message.what = 10000;

        Bundle bundle = new Bundle();
        bundle.putString("openId", openId);
        bundle.putString("platformName", platformNname);
        bundle.putString("unionid", unionid);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login_flow, container, false);
        // Binds the annotated fields through LoginFragment_ViewBinding; the Unbinder it returns is
        // not kept here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 第三方登录异常
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Logs the error and shows a specific toast when the throwable's message contains
        // WechatClientNotExistException. It then reports failure to the handler as -1, the same as
        // onCancel.
        Logger2.verbose(TAG, "i-->" + i + "|throwable:" + throwable.getMessage() + "|");

        StackTraceElement[] stackTrace = throwable.getStackTrace();
        if (throwable != null && throwable.getMessage() != null && throwable.getMessage().contains("WechatClientNotExistException")) {
            Toast.makeText(activity, "目前您的微信版本过低或未安装微信，需要安装微信才能使用", Toast.LENGTH_SHORT).show();
        }

        Message message = new Message();
        message.what = -1;
        handler.sendMessage(message);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();

        Logger2.verbose(TAG, "thirdpartType:" + ThridLoginActivity.thirdPartType);
        initThirdpartType();
        // The loading dialog is shown after the login has already been started. The -1 path, a
        // failure in the lookup chain, or onDestroy dismisses it.
        loadingDialog = LoadingHelper.create(activity);
        // The back-press listener body is empty, so this fragment takes no action of its own when
        // back is pressed during loading.
        if (loadingDialog != null) loadingDialog.showLoading(activity, new LoadingHelper.BackPressListener() {
            @Override
            public void onBackPressed() {

            }
        });
    }

}
