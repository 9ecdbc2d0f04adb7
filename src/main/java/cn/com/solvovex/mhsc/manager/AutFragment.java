/*
 * Shows a waiting page inside a server-driven process and, once the view exists, asks the server
 * whether the current node is authorized. The workflag in the reply picks the path: 1 completes
 * the task with gonext and moves to the node the server returns, while 0 opens a failure page with
 * or without the cancel button. Errors and unparsable replies also open the failure page. The
 * cancel button completes the task with goabort and then follows the returned node, and the home
 * button closes the activity. processId, nodeId, description and activity are inherited fields
 * used throughout.
 */
package cn.com.solvovex.mhsc.manager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.login_reg.base.LoginBaseFragment;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.bank.fragment.BlankFragment;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.log.Logger2;

import com.google.gson.Gson;

public class AutFragment extends LoginBaseFragment implements View.OnClickListener {

    public static String TAG = "Debug_" + AutFragment.class.getSimpleName();
    private String firstArg;
    private String secondArg;

    /**
     * Looked up by id in onCreateView rather than bound by annotation, so unbind() does not clear
     * it.
     */
    private TextView descText;

    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    /**
     * Started from onViewCreated, so it runs again each time the view is recreated.
     */
    private void checkAutStatus() {

        SecureFlowManager.create(activity).authorize(processId,  nodeId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {


                // A null error code, or one of the three excluded codes, leaves the page as it is;
                // any other code opens the failure page with the server's error text prefixed by
                // errorcode:1-.
                if (response.getErrorCode() != null
                        && !"-9999".equals(response.getErrorCode())
                        && !"-9998".equals(response.getErrorCode())
                        && !"-9997".equals(response.getErrorCode())) {

                    SystemUtils.getPackageName(activity);
                    String destPage = "cn.com.solvovex.mhsc.manager.OrderFailedTryFragment";
                    SecureFlowManager.create(activity).showPage(destPage, nodeId, processId, "", "errorcode:1-" + response.getErrorText());
                }
            }


            @Override
            public void onSuccess(Response response, String body) {

                try {
                    Gson gson = new Gson();
                    // Any exception from here on, such as a NullPointerException at getWorkflag
                    // when data is null, lands in the catch below and opens the failure page with
                    // the exception message.
                    BankBean bean = gson.fromJson(body, BankBean.class);
                    String workflag = bean.getData().getWorkflag();
                    // Worked example: workflag 1, followed by a completion reply with tpid X,
                    // moves the process to node X; workflag 0 goes to the failure page; any other
                    // value, or null, does nothing.
                    if (workflag != null && workflag.equals("1")) {
                        //自动提交
                        BlankFragment.autwaitsm = bean.getData().getAutwaitsm();

                        SecureFlowManager.create(activity).completeTaskWithCallback(processId,  nodeId, "gonext", new ResponseHandler.ResponseCallback() {
                            @Override
                            public void onSuccess(Response response, String body) {
                                try {
                                    Gson gson = new Gson();
                                    BankBean bean = gson.fromJson(body, BankBean.class);
                                    // The next node is read from this completion reply, not from
                                    // the authorization reply.
                                    String newNodeId = bean.getData().getTpid();
                                    // The destination page is empty and all three callbacks are
                                    // empty, so this page shows nothing about the outcome of the
                                    // move.
                                    SecureFlowManager.create(activity).processOnlyWithCallback(processId, newNodeId, "", new SecureFlowManager.ProcessCallback() {
                                        @Override
                                        public void onSuccess(Response response, String body) {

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
                            public void onError(Response response) {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else if (workflag != null && workflag.equals("0")) {
                        String autCancelTrue = bean.getData().getAutbtn_goabort();
                        String reporttext = bean.getData().getReporttext();
                        SystemUtils.getPackageName(activity);
                        // autbtn_goabort 0 hides cancel and prefixes the report text with
                        // errorcode:1-; 1 shows cancel and passes the report text alone; any other
                        // value opens no page.
                        if (autCancelTrue != null && autCancelTrue.equals("0")) {
                            //隐藏取消按钮
                            ivCancle.setVisibility(View.GONE);

                            String destPage = "cn.com.solvovex.mhsc.manager.OrderFailedTryFragment";
                            SecureFlowManager.create(activity).showPage(destPage, nodeId, processId, "", "errorcode:1-" + reporttext);

                        } else if (autCancelTrue != null && autCancelTrue.equals("1")) {
                            ivCancle.setVisibility(View.VISIBLE);
                            String destPage = "cn.com.solvovex.mhsc.manager.OrderFailedTryFragment";
                            SecureFlowManager.create(activity).showPage(destPage, nodeId, processId, "", reporttext);
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.logDebug(TAG, "onCreateView:doAutMethod:onError:数据解析异常");
                    String destPage = "cn.com.solvovex.mhsc.manager.OrderFailedTryFragment";
                    SecureFlowManager.create(activity).showPage(destPage, nodeId, processId, "", "errorcode:1-" + e.getMessage());

                }

            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Reads the next node id from a completion reply and moves the process there with an empty
     * destination page; both outcomes are only logged, and a parse failure is printed and ignored.
     */
    private void doProcess(String body) {

        Logger2.verbose(TAG, "doProcess:" + body);

        try {
            Gson gson = new Gson();
            BankBean bean = gson.fromJson(body, BankBean.class);
            String newNodeId = bean.getData().getTpid();
            String destPage = "";

            SecureFlowManager.create(activity).processOnlyWithCallback(processId, newNodeId, destPage, new SecureFlowManager.ProcessCallback() {
                @Override
                public void onSuccess(Response response, String body) {
                    Logger2.verbose(TAG, "doProcess:onSuccess:" + response);

                }

                @Override
                public void onError(Response response) {
                    Logger2.verbose(TAG, "doProcess:onSuccess:" + response);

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
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_cancle:
                // Stays disabled until one of the callbacks returns, so repeated taps cannot send
                // goabort twice at once.
                ivCancle.setClickable(false);
                Logger2.verbose(TAG, "iv_cancle");

                SecureFlowManager.create(activity).completeTaskWithCallback(processId, nodeId, "goabort", new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String body) {
                        Logger2.verbose(TAG, "iv_cancle:onSuccess:" + body);
                        // unbind() sets this field to null, so a reply that arrives after the view
                        // is gone skips the reset.
                        if (ivCancle != null) {
                            ivCancle.setClickable(true);
                        }
                        // The goabort reply carries the next node id, which doProcess follows.
                        doProcess(body);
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

                break;
            case R.id.iv_home:
                // Closes the whole hosting activity, not only this fragment.
                activity.finish();
                break;
            default:
                break;
        }
    }

    public AutFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both fields stay null.
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_login_reg_blank, container, false);

        // Must run before the three bound TextViews below are touched, since until then they are
        // still null.
        ButterKnife.bind(this, view);

        descText = (TextView) view.findViewById(R.id.txt_desc);

        ivHome.setVisibility(View.VISIBLE);
        // Cancel starts hidden and becomes visible only when the server sends workflag 0 with
        // autbtn_goabort 1.
        ivCancle.setVisibility(View.GONE);

        ivHome.setOnClickListener(this);
        ivCancle.setOnClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null description is shown as empty text rather than the word null.
        if (description != null) {
            descText.setText("" + description);
        } else {
            descText.setText("");
        }

        // 页面标题根据不同的流程(process)来设置
        // dsfdl 代表是第三方登录
        // rgjf 代表是居民缴费
        // zc 代表是注册
        // xxcj 代表是信息采集

        if (nodeId != null && nodeId.contains("dsfdl")) {
            // The checks run in order and the first substring match wins, so a nodeId containing
            // both dsfdl and zc gets the login title; if nothing matches, the title the layout
            // gives is kept.
            labelToolbarCenter.setText("登录");
        } else if (nodeId != null && nodeId.contains("rgjf")) {
            labelToolbarCenter.setText("居民养老缴费");
        } else if (nodeId != null && nodeId.contains("zc")) {
            labelToolbarCenter.setText("注册");
        } else if (nodeId != null && nodeId.contains("xxcj")) {
            labelToolbarCenter.setText("制卡申请");
        }


        // Called last because its callbacks change the visibility of ivCancle and open pages,
        // which needs the views set up above.
        checkAutStatus();
    }
}
