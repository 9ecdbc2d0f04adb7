/*
 * Runs the password-reset step of a recovery flow. The next button responds only while the
 * password field is non-empty. A press checks the network, emptiness and lengthRegex, then calls
 * ApiClient.resetPassword under processId. On success, completeTask reports "gonext" for the
 * current node through FlowManager and passes the reply's tpid to doProcess, which asks
 * FlowManager to process that next task. Cancel reports "goabort" the same way and finishes the
 * activity without waiting for the reply; home only finishes it.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.findback;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.data.api.ApiClient;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.login_reg.base.LoginBaseFragment;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;

import com.google.gson.Gson;

/**
 * 重置密码fragment
 */

public class GetBackReSetPassWdFragment extends LoginBaseFragment implements View.OnClickListener {
    @BindView(R.id.et_passwd)
    EditText etPasswd;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;

    /**
     * Filled from the "param1" and "param2" arguments in onCreate. Both stay null when the
     * fragment has no arguments.
     */
    private String param1;
    private String param2;

    /**
     * Tag for the Logger2.verbose calls in onClick, completeTask and doProcess.
     */
    private String logTag = "Debug_" + GetBackReSetPassWdFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reg_re_set_pass_wd, container, false);
        ButterKnife.bind(this, view);
        ivHome.setOnClickListener(this);
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(this);

        // The zaoZhuang and ziBo flavors show "找回密码"; every other flavor shows "重置密码".
        if (Flavor.zaoZhuang.match() || Flavor.ziBo.match()) {
            labelToolbarCenter.setText("找回密码");
        } else {
            labelToolbarCenter.setText("重置密码");
        }
        // Starts unclickable; the watcher below turns it on once the field has text.
        btnNext.setClickable(false);
        btnNext.setOnClickListener(this);
        etPasswd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text, whitespace included, enables the button. Format checking
                // waits until the click.
                if (editable != null && !"".equals(editable.toString())) {

                    btnNext.setClickable(true);
                    btnNext.setBackgroundResource(R.drawable.btn_login_normal);
                    btnNext.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btnNext.setClickable(false);
                    btnNext.setBackgroundResource(R.drawable.btn_nextstep_normal);
                    btnNext.setTextColor(getResources().getColor(R.color.thingray));
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_cancle:
                // Blocked while the abort request runs. Each callback turns it back on only if the
                // view is still bound, since unbind sets ivCancle to null.
                ivCancle.setClickable(false);
                FlowManager.create(activity).completeTaskWithCallback(processId, nodeId, "goabort", new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String data) {
                        if (ivCancle != null) {
                            ivCancle.setClickable(true);
                        }
                        // The reply's tpid becomes the next task that doProcess hands to
                        // FlowManager.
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
                // Runs as soon as the request is sent, not after it returns, so the callbacks
                // above may fire after the activity has finished.
                if (activity != null) {
                    activity.finish();
                }
                break;
            case R.id.iv_home:
                activity.finish();
                break;
            case R.id.btn_next:
                Logger2.verbose(logTag, "onClick:" + "btn_next");
                // Checks run in order: network, then empty input, then lengthRegex. Each failure
                // shows its own toast and sends nothing.
                if (SystemUtils.isNetworkAvailable(activity)) {
                    String password = etPasswd.getText().toString();
                    if (password == null || password.equals("")) {
                        ToastUtils2.forActivity(activity).showShort("请输入密码");
                        return;
                    }
                    if (password != null && !password.matches(BaseApplication.lengthRegex)) {
                        ToastUtils2.forActivity(activity).showShort("密码格式不正确");
                        return;
                    }
                    // Disabled for the duration of the reset call. Every callback re-enables it,
                    // and only success goes on to completeTask.
                    btnNext.setClickable(false);
                    ApiClient.getInstance(activity).resetPassword(processId, password, new ResponseHandler.ResponseCallback() {
                        @Override
                        public void onSuccess(Response response, String data) {
                            btnNext.setClickable(true);
                            completeTask("gonext");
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
                } else {
                    ToastUtils2.forActivity(activity).showShort("当前网络不可用");
                }
                break;
            default:
                Logger2.verbose(logTag, "onClick:" + "default");
                break;
        }


    }

    /**
     * Reports the given button name for processId and nodeId. A successful reply continues to
     * doProcess only if it parses into a BankBean with data present.
     */
    private void completeTask(String button) {
        FlowManager.create(activity).completeTaskWithCallback(processId, nodeId, button, new ResponseHandler.ResponseCallback() {


            @Override
            public void onSuccess(Response response, String data) {
                Logger2.verbose(logTag, "completeTask:onSuccess:" + response);
                try {
                    Gson gson = new Gson();
                    BankBean bankBean = gson.fromJson(data, BankBean.class);
                    // throws if the response carries no next task
                    bankBean.getData().getTpid();
                    doProcess(data);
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
     * Parses data as a BankBean to read data.tpid as the next task id, then asks FlowManager to
     * process that task with an empty third argument. Any parsing error is printed and nothing is
     * sent.
     */
    private void doProcess(String data) {
        try {
            Gson gson = new Gson();
            BankBean bankBean = gson.fromJson(data, BankBean.class);
            String nextTaskId = bankBean.getData().getTpid();
            // Success is only logged; errors and cancellation are ignored.
            FlowManager.create(activity).processTaskWithCallback(processId, nextTaskId,  "", new FlowManager.FlowCallback() {


                @Override
                public void onSuccess(Response response, String data) {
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
