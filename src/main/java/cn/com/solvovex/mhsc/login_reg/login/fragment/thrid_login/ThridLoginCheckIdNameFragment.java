/*
 * Collects an ID card number, a name and a city for a third-party login and submits them as a step
 * of a server-side flow. The city code starts as the stored cityId2 from UserStatusPrefs and is
 * replaced when ChosecityLoginActivity returns a choice. The next button checks the inputs and the
 * network and saves them with saveSfzhmXm. When the reply's error code is "0", it completes the
 * current node with "gonext" and processes the task whose tpid that completion returns. The cancel
 * button completes the node with "goabort" instead; both paths use the inherited processId and
 * nodeId.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.thrid_login;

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
import butterknife.Unbinder;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.data.api.ApiClient;
import cn.com.solvovex.mhsc.login_reg.base.LoginBaseFragment;
import cn.com.solvovex.mhsc.login_reg.login.activity.ChosecityLoginActivity;
import cn.com.solvovex.mhsc.login_reg.login.activity.ThridLoginActivity;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.UserStatusPrefs;

import com.google.gson.Gson;

public class ThridLoginCheckIdNameFragment extends LoginBaseFragment implements View.OnClickListener {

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

    private String param1;
    private String param2;

    /**
     * cityCode is set from prefs in onCreateView and overwritten only by onActivityResult; it is
     * sent with saveSfzhmXm and copied into ThridLoginActivity.flowKey. cityName is used only for
     * display in txtCity.
     */
    private String cityName;
    private String cityCode;
    private String TAG = "Debug_ThridLoginCheckIdNameFragment";
    /**
     * Kept from ButterKnife.bind so onDestroyView can clear the bound fields; after that ivCancle
     * is null, which is why the flow callbacks check it.
     */
    private Unbinder unbinder;

    /**
     * Reads tpid from a completed node's body and processes that task, as the next-button chain
     * does inline; used after "goabort". Parse errors are only printed.
     */
    private void doProcess(String s) {
        try {
            String tpid = new Gson().fromJson(s, BankBean.class).getData().getTpid();
            FlowManager.create(activity).processTaskWithCallback(processId, tpid, "", new FlowManager.FlowCallback() {
                @Override
                public void onSuccess(Response response, String s) {
                    Logger2.verbose(TAG,"doProcess:onSuccess:"+response);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1110 && data != null && resultCode == 1) {
            cityName = data.getStringExtra("cityName");
            cityCode = data.getStringExtra("cityCode");
            txtCity.setText(cityName);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancle:
                // Disables the button against repeated taps while the "goabort" completion runs.
                // The activity is finished right after the request is sent, so the callbacks may
                // arrive after the view is unbound and check the field first.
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
            case R.id.iv_home:
                activity.finish();
                break;
            case R.id.llayout_chose_city:
                Intent intent = new Intent(activity, ChosecityLoginActivity.class);
                startActivityForResult(intent, 1110);
                break;
            case R.id.btn_next:
                // Checks run in the order ID card, name, network, with one toast for the first
                // that fails; for example, both fields empty shows only the ID-card toast and
                // sends nothing.
                String idCard = etIdCard.getText().toString();
                String name = etName.getText().toString();
                if (idCard == null || idCard.equals("")) {
                    ToastUtils2.forActivity(activity).showShort("请填写身份证号");
                } else {
                    if (name == null || name.equals("")) {
                        ToastUtils2.forActivity(activity).showShort("请填写姓名");
                    } else {
                        if (!SystemUtils.isNetworkAvailable(activity)) {
                            ToastUtils2.forActivity(activity).showShort("当前网络不可用");
                        } else {
                            ApiClient.getInstance(activity).saveSfzhmXm(processId, idCard, name, cityCode, new ResponseHandler.ResponseCallback() {
                                @Override
                                public void onSuccess(Response response, String s) {
                                    Logger2.verbose(TAG,"saveSfzhmXm:onSuccess:"+response);
                                    // flowKey is set from cityCode on every onSuccess reply,
                                    // before the error code is checked.
                                    String flowKey = cityCode;
                                    ThridLoginActivity.flowKey = flowKey;
                                    // Only error code "0" moves the flow on; any other code ends
                                    // here with no further action.
                                    if (response.getErrorCode().equals("0")) {
                                        FlowManager.create(activity).completeTaskWithCallback(processId, nodeId, "gonext", new ResponseHandler.ResponseCallback() {
                                            @Override
                                            public void onSuccess(Response response, String s) {
                                                Logger2.verbose(TAG,"completeTask:onSuccess:"+response);
                                                try {
                                                    // tpid comes from the completion body; a parse
                                                    // failure is only printed and the flow does not
                                                    // advance.
                                                    String tpid = new Gson().fromJson(s, BankBean.class).getData().getTpid();
                                                    FlowManager.create(activity).processTaskWithCallback(processId, tpid, "", new FlowManager.FlowCallback() {
                                                        @Override
                                                        public void onSuccess(Response response, String s) {
                                                            Logger2.verbose(TAG,"doProcess:onSuccess:"+response);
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
                    }
                }
                break;
        }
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
        View view = inflater.inflate(R.layout.fragment_thrid_login_check_id_name, container, false);
        // Keeps the Unbinder for onDestroyView, then shows the cancel button and wires the four
        // clickable views.
        unbinder = ButterKnife.bind(this, view);
        ivCancle.setVisibility(View.VISIBLE);
        labelToolbarCenter.setText("登录");
        btnNext.setOnClickListener(this);
        llayoutChoseCity.setOnClickListener(this);
        ivHome.setOnClickListener(this);
        ivCancle.setOnClickListener(this);
        // Default city code from the stored preferences, sent if the user never picks a city.
        cityCode = UserStatusPrefs.getInstance(activity).getCityId2();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
