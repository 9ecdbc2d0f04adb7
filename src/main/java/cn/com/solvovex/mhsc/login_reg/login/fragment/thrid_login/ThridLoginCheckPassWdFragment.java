/*
 * Shows a third-party login confirmation screen. Once the view exists, it fetches the user record
 * for ThridLoginActivity.piid and fills in a masked phone, the name and an ID-card notice. The
 * user can then confirm by password, switch to phone verification, or cancel. Each of these
 * choices ends in FlowManager.completeTaskWithCallback with the inherited processId and nodeId and
 * an action name ("gonext", "throughphone" or "goabort"). A successful reply goes to
 * handleLoginResponse, which reads the next node id and starts that node with
 * processTaskWithCallback. Buttons are made unclickable while their request is pending and
 * clickable again from its callbacks.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.thrid_login;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.data.api.ApiClient;
import cn.com.solvovex.mhsc.login_reg.base.LoginBaseFragment;
import cn.com.solvovex.mhsc.login_reg.login.activity.ThridLoginActivity;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler.ResponseCallback;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;

import com.solvovex.framework.util.DataObject;
import com.google.gson.Gson;

public class ThridLoginCheckPassWdFragment extends LoginBaseFragment implements View.OnClickListener {
    /**
     * Log tag used by the verbose Logger2 calls for the verifyAccount reply and the follow-up
     * process step.
     */
    public String tag = "Debug_" + ThridLoginCheckPassWdFragment.class.getSimpleName();
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_check_phone)
    Button btnCheckPhone;
    @BindView(R.id.txt_idcard_bind)
    TextView txtIdcardBind;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    private String firstArg;
    private String secondArg;

    public ThridLoginCheckPassWdFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both argument fields stay null when the fragment was created without arguments.
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_thrid_login_check_pass_wd, container, false);
        // Binding must come before the lines below, since the annotated view fields are null until
        // ButterKnife fills them from this view.
        ButterKnife.bind(this, view);

        // The cancel control is forced visible; its click aborts the flow and closes the activity.
        ivCancle.setVisibility(View.VISIBLE);

        ivHome.setOnClickListener(this);
        ivCancle.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnCheckPhone.setOnClickListener(this);


        labelToolbarCenter.setText("第三方登录");

        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fetch runs in onViewCreated so the bound views exist for the reply, and each view is
        // still null-checked before use. Any exception while parsing or filling is only printed,
        // so views set before the failure keep their text and the rest keep what the layout gave
        // them.
        ApiClient.getInstance(activity).fetchUserInfo(ThridLoginActivity.piid, new ResponseCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                if (result != null) {
                    try {
                        DataObject dataObject = DataObject.parseJSON(result);
                        String phone = dataObject.getString("cellphone");
                        String name = dataObject.getString("name");
                        String idcard = dataObject.getString("idcard");
                        // Only an 11-character phone is masked and shown. Characters 0-2 and 7-10
                        // are kept, and the middle four become five asterisks, so "12345678901"
                        // turns into "123*****8901". Any other length leaves txtPhone untouched.
                        if (!StringUtils2.isEmptyOrNull(phone) && txtPhone != null && phone.length() == 11) {
                            String text1 = phone.substring(0, 3);
                            String text2 = phone.substring(7, 11);
                            txtPhone.setText(text1 + "*****" + text2);
                        }
                        if (!StringUtils2.isEmptyOrNull(name) && txtName != null) {
                            txtName.setText(name);
                        }
                        if (!StringUtils2.isEmptyOrNull(idcard) && txtIdcardBind != null) {
                            // Takes characters 14-17, the last four of an 18-character ID. A
                            // shorter value throws StringIndexOutOfBoundsException, which the
                            // catch below swallows, so the notice is not set while the phone and
                            // name already set remain.
                            String text1 = idcard.substring(14, 18);
                            String text = "您尾号为" + text1 + "的身份证号已绑定过移动人社，请输入密码确认登录，" +
                                    "或选择手机验证码登录。";
                            txtIdcardBind.setText(text);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response response) {

            }

            // Only a cancelled fetch shows the fetch-failed toast; onError above leaves the screen
            // as it is.
            @Override
            public void onCancel() {
                //显示toast
                ToastUtils2.forActivity(activity).showShort("获取用户信息失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home:
                // Home closes the hosting activity without completing any flow node.
                activity.finish();
                break;
            case R.id.btn_next:
                // The name is read back from txtName, so it is empty unless the user-info fetch
                // filled it. The checks run in order (password, name, network) and stop at the
                // first failure with a toast.
                String pass = etPassword.getText().toString();
                String name = txtName.getText().toString();
                if(StringUtils2.isEmptyOrNull(pass)){
                    ToastUtils2.forActivity(activity).showShort("请填写密码");
                    return;
                }
                if(StringUtils2.isEmptyOrNull(name)){
                    ToastUtils2.forActivity(activity).showShort("获取用户名失败" );
                    return;
                }

                if (!SystemUtils.isNetworkAvailable(activity)) {
                    ToastUtils2.forActivity(activity).showShort("当前网络不可用");
                    return;
                }
                // Stays disabled until one of the three verifyAccount callbacks re-enables it, so
                // a second submit cannot start while the check is pending.
                btnNext.setClickable(false);
                // 校验用户名密码是否匹配
                ApiClient.getInstance(activity).verifyAccount(processId, pass, new ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String result) {
                        Logger2.verbose(tag, "verifyAccount:onSuccess:" + result);
                        btnNext.setClickable(true);
                        try {
                            //isbind 标识
                            DataObject dataObject = DataObject.parseJSON(result);
                            // When isbind is true, the user must confirm binding in a dialog
                            // before the flow advances; when it is false, the flow advances at
                            // once with "gonext". Any exception while reading the reply lands in
                            // the catch, which shows a parse-failure toast and sends no flow
                            // action.
                            boolean isbind = dataObject.getBoolean("isbind");
                            if (isbind) {
                                //已绑定确认
                                showBindConfirmDialog();
                            } else {
                                //校验密码...发送流程
                                sendFlowAction("gonext");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils2.forActivity(activity).showShort("解析失败"  );
                        }
                    }

                    @Override
                    public void onError(Response response) {
                        btnNext.setClickable(true);
                    }

                    @Override
                    public void onCancel() {
                        btnNext.setClickable(true);
                    }
                });

                break;

            case R.id.btn_check_phone:

                // The fetch fills txtPhone only for an 11-character phone. When it stays empty,
                // the user is told to cancel and start again instead of going on to phone
                // verification.
                if (StringUtils2.isEmptyOrNull(txtPhone.getText().toString())) {
                    ToastUtils2.forActivity(activity).showShort("获取手机号码失败,请点击取消重新操作");
                    return;
                }
                if (!SystemUtils.isNetworkAvailable(activity)) {
                    ToastUtils2.forActivity(activity).showShort("当前网络不可用");
                    return;
                }
                //使用手机号码下一步
                btnCheckPhone.setClickable(false);
                // btnCheckPhone was disabled just above; sendFlowAction's callbacks make it
                // clickable again on any outcome.
                sendFlowAction("throughphone");

                break;

            case R.id.iv_cancle:

                if (!SystemUtils.isNetworkAvailable(activity)) {
                    ToastUtils2.forActivity(activity).showShort("当前网络不可用");
                    return;
                }
                //取消登录--终止流程
                ivCancle.setClickable(false);
                // Sends "goabort" and then, without waiting for the reply, finishes the activity
                // right after this call. The callbacks null-check ivCancle, and a success reply is
                // still passed to handleLoginResponse.
                FlowManager.create(activity).completeTaskWithCallback(processId, nodeId, "goabort", new ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String result) {
                        if (ivCancle != null) {
                            ivCancle.setClickable(true);
                        }
                        handleLoginResponse(result);
                    }

                    @Override
                    public void onCancel() {
                        if (ivCancle != null) {
                            ivCancle.setClickable(true);
                        }
                    }

                    @Override
                    public void onError(Response response) {
                        if (ivCancle != null) {
                            ivCancle.setClickable(true);
                        }
                    }
                });
                if (activity != null) {
                    activity.finish();
                }


                break;
            default:
                break;

        }

    }

    /**
     * Builds the bind confirmation from the lable_bindRemind string, replacing each "微信" in it
     * with "QQ" when thirdPartType is "qq" in any letter case. For "wechat", null or any other
     * type, the text is left as is. Only the positive button advances the flow with "gonext"; the
     * negative button just closes the dialog.
     */
    private void showBindConfirmDialog() {
        //判断微信 还是QQ
        String text = getResources().getString(R.string.lable_bindRemind);
        String type = ThridLoginActivity.thirdPartType;
        if (type != null) {
            if (type.toLowerCase().equals("wechat")) {

            } else if (type.toLowerCase().equals("qq")) {
                text = text.replace("微信", "QQ");
            }

        }

        AlertDialog.Builder builder;
        // From Lollipop on, the dialog uses the AppCompat light alert theme; older versions take
        // the activity's default dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(activity);
        }

        builder.setTitle("确认要绑定吗?").setMessage(text).setPositiveButton("是",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendFlowAction("gonext");
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    /**
     * Completes the current flow node with the given action name. Every outcome makes both
     * btnCheckPhone and ivCancle clickable again, whichever one was disabled, and only success
     * passes the reply on to handleLoginResponse.
     */
    private void sendFlowAction(String actionName) {
        FlowManager.create(activity).completeTaskWithCallback(processId, nodeId, actionName, new ResponseCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                if (btnCheckPhone != null) {
                    btnCheckPhone.setClickable(true);
                }
                if (ivCancle != null) {
                    ivCancle.setClickable(true);
                }
                handleLoginResponse(result);
            }

            @Override
            public void onCancel() {
                if (btnCheckPhone != null) {
                    btnCheckPhone.setClickable(true);
                }
                if (ivCancle != null) {
                    ivCancle.setClickable(true);
                }
            }

            @Override
            public void onError(Response response) {
                if (btnCheckPhone != null) {
                    btnCheckPhone.setClickable(true);
                }
                if (ivCancle != null) {
                    ivCancle.setClickable(true);
                }

            }
        });
    }

    /**
     * Expects the flow reply as JSON whose data object holds tpid, the id of the next node, and
     * starts that node under the same processId with an empty action. Malformed JSON or a missing
     * data object raises an exception that is printed and dropped, so the flow does not advance.
     */
    private void handleLoginResponse(String result) {
        Gson gson = new Gson();
        try {
            BankBean bankBean = gson.fromJson(result, BankBean.class);
            String nextNodeId = bankBean.getData().getTpid();
            FlowManager.create(activity).processTaskWithCallback(processId, nextNodeId, "", new FlowManager.FlowCallback() {
                @Override
                public void onSuccess(Response response, String result) {
                    Logger2.verbose(tag, "doProcess:onSuccess:" + response);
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
}
