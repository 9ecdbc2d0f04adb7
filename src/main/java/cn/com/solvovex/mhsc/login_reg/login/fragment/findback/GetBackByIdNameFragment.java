/*
 * Screen of the password find-back flow that collects an ID number and moves the server-side flow
 * along. Pressing next checks the input and the network, disables the button and asks the server
 * to check the logon name. CheckLogonNameCallback then either offers account cancellation or calls
 * completeTask with "gonext". completeTask reads the next task id from the reply: one id shows a
 * real-name certification prompt, and any other id goes to doProcess to run that task. The cancel
 * button completes the node with "goabort" and closes the activity. processId, nodeId and activity
 * come from LoginBaseFragment.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.findback;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.data.api.ApiClient;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.login_reg.base.LoginBaseFragment;
import cn.com.solvovex.mhsc.login_reg.login.activity.ChosecityLoginActivity;
import cn.com.solvovex.mhsc.login_reg.login.activity.JinanCertificationActivity;
import cn.com.solvovex.mhsc.login_reg.login.bean.JiNanGetBackInfoBean;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.LogUtils2.Logger2;

import com.google.gson.Gson;

/**
 * desc:   找回密码/校验--身份证号/姓名
 */
public class GetBackByIdNameFragment extends LoginBaseFragment implements View.OnClickListener {
    /**
     * Tag for verbose logs written here and by CheckLogonNameCallback; package visibility lets
     * that class use it.
     */
    String logTag = "Debug_RegCheckIdNameFragment";
    /**
     * The views below are assigned by ButterKnife.bind in onCreateView and nulled by the binding's
     * unbind. They stay package-visible because GetBackByIdNameFragment_ViewBinding writes them
     * directly and CheckLogonNameCallback toggles btnNext.
     */
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.llayout_chose_city)
    LinearLayout llayoutChoseCity;
    @BindView(R.id.et_idCard)
    EditText etIdCard;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_tip)
    TextView tipTv;
    @BindView(R.id.tv_id)
    TextView idTv;
    private String param1;
    private String param2;
    /**
     * Filled from the city chooser's result in onActivityResult; cityName is then shown in
     * txtCity.
     */
    private String cityName;

    private String cityCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both params stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_get_back_check_id_name, container, false);
        ButterKnife.bind(this, view);
        ivCancle.setVisibility(View.VISIBLE);
        labelToolbarCenter.setText("找回密码");
        btnNext.setOnClickListener(this);
        llayoutChoseCity.setOnClickListener(this);
        ivHome.setOnClickListener(this);
        ivCancle.setOnClickListener(this);

        // Each flavor block overwrites the tip, label and hint on its own; a flavor that matches
        // none keeps the layout's texts.
        if (Flavor.zaoZhuang.match()) {
            tipTv.setText("请输入要找回密码的身份证号");
            idTv.setVisibility(View.GONE);
        }
        if (Flavor.weiFang.match()) {
            idTv.setText("身份证号:");
            tipTv.setText("请输入您的身份证号码");
            etIdCard.setHint("请输入您的身份证号码");
        }
        if (Flavor.binZhou.match()) {
            idTv.setText("证件号码:");
            tipTv.setText("请输入您的身份证号码或港澳通行证");
            etIdCard.setHint("身份证号码/港澳通行证");
        }
        if (Flavor.dongYingMedical.match()) {
            tipTv.setText("请输入您的身份证号码或医保账号");
            idTv.setText("医保账号:");
        }
        if (Flavor.taiAnMedical.match()){
            tipTv.setText("请输入您的身份证号码或医保账号");
            idTv.setText("医保账号:");
        }
        return view;
    }

    /**
     * Completes the current node with the given method name (for example "gonext") and reads the
     * next task id, tpid, from the reply. For "zhmmend7" the user is told the account lacks
     * real-name certification, and the activity closes whichever button is pressed. The positive
     * button first starts the certification lookup. Any other id goes to doProcess. Errors and
     * cancels are ignored. A reply without data, or one that cannot be parsed, throws; the
     * exception is caught and only printed.
     */
    final void completeTask(String methodName) {
        final FlowManager flowManager = FlowManager.create(activity);
        flowManager.completeTaskWithCallback(processId, nodeId, methodName, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String s) {
                Logger2.verbose(logTag, "completeTask:onSuccess:" + response);
                try {
                    BankBean bean = new Gson().fromJson(s, BankBean.class);
                    if (bean.getData().getTpid().equals("zhmmend7")) {
                        DialogUtil.showDialog(activity, "温馨提示", "您的账号未进行实名认证，为保障参保人的信息安全，" +
                                "未实名认证的账号禁止在手机APP登录，谢谢合作！", "去实名认证", "取消"
                                , new DialogUtil.OnPositiveClickedListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // openCertificationActivity only sends a request, so
                                        // finish() runs before its reply arrives.
                                        openCertificationActivity();
                                        activity.finish();
                                    }
                                }
                                , new DialogUtil.OnNegativeClickedListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        activity.finish();
                                    }
                                });
                    } else
                        doProcess(s);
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
     * Parses the task id from a flow reply and asks FlowManager to process that task under the
     * same processId with an empty argument. Success is only logged, errors and cancels are
     * ignored, and a parse failure is printed. It is used after both "gonext" and "goabort"
     * replies.
     */
    private void doProcess(String s) {
        try {
            BankBean bean = new Gson().fromJson(s, BankBean.class);
            String tpid = bean.getData().getTpid();
            FlowManager flowManager = FlowManager.create(activity);
            flowManager.processTaskWithCallback(processId, tpid, "", new FlowManager.FlowCallback() {
                @Override
                public void onSuccess(Response response, String s) {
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

    /**
     * Fetches the find-back info of this process and starts the certification screen. The returned
     * ID number and name go in as extras under the same keys, "sfzhm" and "xm". Errors and cancels
     * do nothing.
     */
    private void openCertificationActivity() {
        ApiClient.getInstance(this.activity).fetchGetBackInfo(processId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String s) {
                JiNanGetBackInfoBean bean = JsonBean.fromJson(s, JiNanGetBackInfoBean.class);
                String sfzhm = bean.getSfzhm();
                String xm = bean.getXm();
                Intent intent = new Intent(activity, JinanCertificationActivity.class);
                intent.putExtra("sfzhm", sfzhm);
                intent.putExtra("xm", xm);
                activity.startActivity(intent);
            }

            @Override
            public void onError(Response response) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1110: city chooser request, answered with result code 1
        if (requestCode == 1110 && null != data) {
            // Any other result code leaves the chosen city unchanged.
            if (resultCode == 1) {
                cityName = data.getStringExtra("cityName");
                cityCode = data.getStringExtra("cityCode");

                txtCity.setText(cityName);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home:
                activity.finish();
                break;
            case R.id.btn_next:
                // Only the trimmed ID number is checked. A blank entry shows a toast, a fixed text
                // for weiFang and the string resource otherwise, and stops here.
                final String idCard = this.etIdCard.getText().toString().trim();
                String name = etName.getText().toString();
                if (idCard.equals("")) {
                    String message = activity.getString(R.string.string_please_fill_account);
                    ToastUtils2.forActivity(activity).showShort(Flavor.weiFang.match() ? "请填写身份证号" : message);
                    break;

                }
                // Without a network the request is not sent and the button stays enabled.
                if (!SystemUtils.isNetworkAvailable(activity)) {
                    ToastUtils2.forActivity(activity).showShort("当前网络不可用");
                    break;
                }
                // Disabled to block repeated checks; CheckLogonNameCallback re-enables it in each
                // of its three callbacks.
                btnNext.setClickable(false);
                // The ID number goes to the callback too, so a later account cancellation can use
                // it.
                ApiClient.getInstance(activity).checkLogonName(processId, idCard, new CheckLogonNameCallback(this, idCard));
                break;
            case R.id.llayout_chose_city:
                Intent intentCity = new Intent(activity, ChosecityLoginActivity.class);
                startActivityForResult(intentCity, 1110);
                break;
            case R.id.iv_cancle:
                // Blocks repeated taps, completes the node with "goabort", then runs the returned
                // task through doProcess.
                ivCancle.setClickable(false);
                final FlowManager flowManager = FlowManager.create(activity);
                flowManager.completeTaskWithCallback(processId, nodeId, "goabort", new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String s) {
                        // The activity is finished right after sending, so the view fields may
                        // already be nulled when the reply arrives; each callback checks first.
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
                // The activity is finished without waiting for the abort reply.
                if (activity != null) {
                    activity.finish();
                }
                break;
        }
    }
}
