/*
 * Shows a status screen inside a login or registration workflow and at once asks the server to
 * process the current node automatically. After the views are bound, onViewCreated shows the
 * inherited description, picks a toolbar title from the node id and then calls doAutMethod.
 * Depending on the server's work flag, the flow either advances with "gonext" and processes the
 * node the reply names, or opens OrderFailedTryFragment with the report text. The cancel button
 * instead completes the node with "goabort", processes the node that reply names and closes the
 * activity straight away.
 */
package cn.com.solvovex.mhsc.login_reg.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.bank.fragment.BlankFragment;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.log.Logger2;

import com.google.gson.Gson;

/**
 * 该界面展示用户当前所处状态
 * 可以跳转到其他界面
 * 重要的界面还需要提供取消和返回功能
 */
public class LoginRegBlankFragment extends LoginBaseFragment implements View.OnClickListener {
    /**
     * Tag for the debug log written when doAutMethod cannot parse the server reply.
     */
    public static String logTag = "Debug_" + LoginRegBlankFragment.class.getSimpleName();


    // the fragment initialization parameters
    private String argument12;
    private String argument22;

    /**
     * These fields are filled by ButterKnife.bind in onCreateView; they stay null before that and
     * after unbinding.
     */
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;

    @BindView(R.id.iv_back)
    ImageView backIv;

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.txt_desc)
    TextView descTxt;

    /**
     * 注意当自动绑定方法时，无论是否需要进行返回键
     * 都直接隐藏，由自动绑定方法中进行状态处理
     */
    private void initButtons() {
        // Home and cancel start hidden but already have listeners, so making them visible later is
        // enough to make them work; back stays visible.
        ivHome.setVisibility(View.GONE);
        ivCancle.setVisibility(View.GONE);
        backIv.setVisibility(View.VISIBLE);
        ivHome.setOnClickListener(this);
        ivCancle.setOnClickListener(this);

    }

    /**
     * Asks FlowManager to auto-process the current node, and all the branching below depends on
     * the reply; the empty cancel callback leaves the screen as it is.
     */
    private void doAutMethod() {
        FlowManager.create(activity).doAuthMethod(processId, nodeId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                // A null error code, or one of -9999, -9998 or -9997, opens nothing; any other
                // code opens the failure page with a prefixed message, e.g. code 500 with text T
                // gives "errorcode:1-T".
                if (null != response.getErrorCode() && !"-9999".equals(response.getErrorCode()) &&
                        !"-9998".equals(response.getErrorCode()) && !"-9997".equals(response.getErrorCode())) {
                    SystemUtils.getPackageName(activity);
                    FlowManager.create(activity).openPage("cn.com.solvovex.mhsc.login_reg.base.OrderFailedTryFragment",
                            nodeId, processId, "", "errorcode:" + "1-" + response.getErrorText());
                }


            }

            @Override
            public void onSuccess(Response response, String responseBody) {
                try {
                    Gson gson = new Gson();
                    // A reply that cannot be parsed, or one without data, throws here and ends in
                    // the catch below, leaving the screen unchanged.
                    BankBean bankBean = gson.fromJson(responseBody, BankBean.class);
                    String workflag = bankBean.getData().getWorkflag();
                    // Work flag "1" stores the wait text in the static BlankFragment.autwaitsm and
                    // then completes the node with "gonext"; any work flag other than "1" or "0"
                    // does nothing.
                    if (null != workflag && workflag.equals("1")) {
                        BlankFragment.autwaitsm = bankBean.getData().getAutwaitsm();
                        FlowManager.create(activity).completeTaskWithCallback(processId, nodeId, "gonext", new ResponseHandler.ResponseCallback() {
                            @Override
                            public void onError(Response response) {

                            }

                            @Override
                            public void onSuccess(Response response, String responseBody) {
                                try {
                                    // The gonext reply names the next node (tpid), which is
                                    // processed next; the outcome of that processing is ignored
                                    // here.
                                    String tpid = gson.fromJson(responseBody, BankBean.class).getData().getTpid();
                                    FlowManager.create(activity).processTaskWithCallback(processId, tpid, "", new FlowManager.FlowCallback() {
                                        @Override
                                        public void onSuccess(Response response, String responseBody) {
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
                            public void onCancel() {

                            }
                        });


                    } else if (null != workflag && workflag.equals("0")) {
                        // With work flag "0" the failure page opens; autbtn_goabort "0" prefixes
                        // the report text with "errorcode:1-", "1" passes it unchanged, and any
                        // other value opens nothing.
                        String autbtn_goabort = bankBean.getData().getAutbtn_goabort();
                        String reporttext = bankBean.getData().getReporttext();
                        SystemUtils.getPackageName(activity);
                        if (null != autbtn_goabort && autbtn_goabort.equals("0")) {
                            FlowManager.create(activity).openPage("cn.com.solvovex.mhsc.login_reg.base.OrderFailedTryFragment",
                                    nodeId, processId, "", "errorcode:" + "1-" + reporttext);
                        } else if (null != autbtn_goabort && autbtn_goabort.equals("1")) {
                            FlowManager.create(activity).openPage("cn.com.solvovex.mhsc.login_reg.base.OrderFailedTryFragment",
                                    nodeId, processId, "", reporttext);

                        }


                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.logDebug(logTag, "onCreateView:doAutMethod:onError:数据解析异常");
                }
            }

            @Override
            public void onCancel() {

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argument12 = getArguments().getString("param1");
            argument22 = getArguments().getString("param2");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_login_reg_blank, container, false);
        // Binding must come before initButtons, which touches the bound views.
        ButterKnife.bind(this, v);
        initButtons();
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super runs first, so nodeId and description are filled from the inherited values before
        // they are read.
        super.onViewCreated(view, savedInstanceState);
        // A null description shows as an empty line rather than the text "null".
        if (description != null) {
            descTxt.setText(description + "");
        } else {
            descTxt.setText("");
        }
        //当需要更换头部标题时，在此初始化
        if (null != nodeId && nodeId.contains("dsfdl")) {
            labelToolbarCenter.setText("第三方登录");
        } else if (null != nodeId && nodeId.contains("bcsmrz")) {
            labelToolbarCenter.setText("实名认证");
        } else if (null != nodeId && nodeId.contains("zc")) {
            labelToolbarCenter.setText("注册");
        } else if (null != nodeId && nodeId.contains("zhmm")) {
            labelToolbarCenter.setText("找回密码");
        } else if (null != nodeId && nodeId.contains("ydjybagdcsh")) {
            labelToolbarCenter.setText("异地就医备案");
        }
        //完成标题头初始化后调用自动办理方法
        doAutMethod();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Home closes the whole host activity without reporting anything to the workflow.
            case R.id.iv_home:
                activity.finish();
                break;
            case R.id.iv_cancle:
                ivCancle.setClickable(false);//防止多次点击
                // Reports abort for this node; every callback path restores clickability, and the
                // null checks cover bindings that were cleared before the reply arrived.
                FlowManager.create(activity).completeTaskWithCallback(
                        processId, nodeId, "goabort", new ResponseHandler.ResponseCallback() {
                            @Override
                            public void onError(Response response) {
                                if (ivCancle != null)
                                    ivCancle.setClickable(true);
                            }

                            @Override
                            public void onSuccess(Response response, String responseBody) {
                                if (ivCancle != null)
                                    ivCancle.setClickable(true);
                                doProcess(responseBody);
                            }

                            @Override
                            public void onCancel() {
                                if (ivCancle != null)
                                    ivCancle.setClickable(true);

                            }
                        }
                );
                // The activity is closed right after the request is sent, not after its reply, so
                // the callbacks may run after this screen is gone.
                if (activity != null) {
                    activity.finish();
                }

                break;
        }
    }

    /**
     * Reads the next node id from the abort reply and processes that node; a reply that cannot be
     * parsed is only printed, and the result of processing is only logged, and only on success.
     */
    private void doProcess(String abortResponseBody) {
        try {
            Gson gson = new Gson();
            String tpid = gson.fromJson(abortResponseBody, BankBean.class).getData().getTpid();
            FlowManager.create(activity).processTaskWithCallback(processId, tpid, "", new FlowManager.FlowCallback() {
                @Override
                public void onSuccess(Response response, String responseBody) {
                    Logger2.verbose(logTag, "doProcess:onSuccess:" + response);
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
