/*
 * Shows a failed flow step and lets the user retry it, abort the flow or leave. onCreateView binds
 * the views, picks the toolbar title from the inherited tpid, shows the inherited message and
 * creates the FlowManager that onClick needs, so clicks rely on onCreateView having run. Retry
 * calls doAuthMethod for the same piid and tpid and shows the server's error text on failure.
 * Cancel completes the task with "goabort" and passes the reply to continueFlow, which reads the
 * next tpid and processes that task. onDestroyView releases the bound views.
 */
package cn.com.solvovex.mhsc.login_reg.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

/**
 * 流程任务失败时的提示页面,可重试或终止流程
 */
public class OrderFailedTryFragment extends BankBaseFragment implements View.OnClickListener {

    /**
     * Read from the "param1" and "param2" arguments in onCreate; both stay null when no arguments
     * bundle is set.
     */
    private String firstArg;
    private String secondArg;
    /**
     * Bound views are assigned in onCreateView and set back to null by unbind in onDestroyView,
     * which is why the request callbacks check them for null before touching them.
     */
    @BindView(R.id.btn_retry)
    Button retryBtn;

    @BindView(R.id.txt_error_desc)
    TextView errorDescTxt;

    @BindView(R.id.iv_home)
    TextView ivHome;

    @BindView(R.id.iv_cancle)
    TextView ivCancle;

    /**
     * Created in onCreateView rather than onCreate, so onClick depends on the view having been
     * built.
     */
    private FlowManager flowManager;

    /**
     * Kept so onDestroyView can clear the bound views; null before onCreateView and after
     * onDestroyView.
     */
    private Unbinder unbinder;

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    public OrderFailedTryFragment() {
        // Required empty public constructor
    }

    /**
     * Evaluates to "Debug_OrderFailedTryFragment".
     */
    String logTag = "Debug_" + OrderFailedTryFragment.class.getSimpleName();


    /**
     * Parses the abort reply as a BankBean, takes data.tpid and asks a new FlowManager to process
     * that task for the same piid with an empty third argument. Any exception, for example from a
     * reply without data, is printed and dropped, so the user sees nothing.
     */
    private void continueFlow(String resp) {
        try {
            BankBean taskBean = new Gson().fromJson(resp,
                    BankBean.class);
            final String tpid = taskBean.getData().getTpid();
            FlowManager flowManager = FlowManager.create(activity);
            // Success is only logged; error and cancel do nothing.
            flowManager.processTaskWithCallback(piid, tpid, "", new FlowManager.FlowCallback() {
                @Override
                public void onSuccess(Response response, String body) {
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancle:
                // Disabling cancel blocks a second tap from sending another abort while one is
                // pending; each callback enables it again.
                ivCancle.setClickable(false);
                // "goabort" completes the current task on its abort path, and the success body
                // goes on to continueFlow to start the task the server names next.
                flowManager.completeTaskWithCallback(piid, tpid, "goabort", new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String body) {
                        if (ivCancle != null)
                            ivCancle.setClickable(true);
                        continueFlow(body);
                    }

                    @Override
                    public void onError(Response response) {
                        if (ivCancle != null)
                            ivCancle.setClickable(true);
                    }

                    @Override
                    public void onCancel() {
                        if (ivCancle != null)
                            ivCancle.setClickable(true);
                    }
                });
                // The activity is finished as soon as the abort request is sent, not from one of
                // its callbacks.
                if (activity != null)
                    activity.finish();

                break;
            case R.id.iv_home:
                activity.finish();
                break;
            case R.id.btn_retry:
                // Same guard as cancel: retry stays disabled until doAuthMethod calls back.
                retryBtn.setClickable(false);
                // Re-runs the step for the same piid and tpid; success only enables the button
                // again.
                flowManager.doAuthMethod(piid, tpid, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String body) {
                        if (retryBtn != null)
                            retryBtn.setClickable(true);

                    }

                    @Override
                    public void onError(Response response) {
                        // After onDestroyView the bound button is null, so the callback stops
                        // here.
                        if (retryBtn == null)
                            return;
                        retryBtn.setClickable(true);
                        try {
                            // Appending "" turns a null error text into the string "null"; any
                            // exception from reading the error falls back to a fixed message
                            // saying the data could not be parsed.
                            errorDescTxt.setText(response.getErrorText() + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorDescTxt.setText("数据解析异常");
                        }

                    }

                    @Override
                    public void onCancel() {
                        if (retryBtn != null)
                            retryBtn.setClickable(true);

                    }
                });
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both fields stay null.
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_failed_try, container, false);
        unbinder = ButterKnife.bind(this, view);
        ivHome.setOnClickListener(this);


        // Substrings are tested in this order and the first match wins; for example a tpid
        // containing both "zc" and "xxcj" gets the card application title because "xxcj" is tested
        // first. A null tpid or one with no match gets the login title.
        if (tpid != null && tpid.contains("xxcj")) {
            labelToolbarCenter.setText("制卡申请");
        } else if (tpid != null && tpid.contains("zhmm")) {
            labelToolbarCenter.setText("找回密码");
        } else if (tpid != null && tpid.contains("zc")) {
            labelToolbarCenter.setText("注册");
        } else if (tpid != null && tpid.contains("dsfdl")) {
            labelToolbarCenter.setText("第三方登录");
        } else {
            labelToolbarCenter.setText("登录");
        }

        // A message carrying "errorcode:1-" is shown with every copy of that marker removed, and
        // cancel is hidden. For example, "errorcode:1-timeout" shows "timeout". Any other message
        // keeps cancel visible. A null message leaves the text and cancel as the layout sets
        // them.
        if (message != null && message.contains("errorcode:1-")) {
            message = message.replace("errorcode:1-", "");
            errorDescTxt.setText(message);
            ivCancle.setVisibility(View.GONE);

        } else if (message != null && !message.contains("errorcode:1-")) {
            errorDescTxt.setText(message);
            ivCancle.setVisibility(View.VISIBLE);

        }


        retryBtn.setOnClickListener(this);
        ivCancle.setOnClickListener(this);
        // Set last, after the listeners; until this runs a click would find flowManager null.
        flowManager = FlowManager.create(activity);

        return view;
    }

    @Override
    public void onDestroyView() {
        // unbinder is nulled after unbind so a later onDestroyView does not call unbind twice,
        // which would throw "Bindings already cleared."
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
