/*
 * Runs the registration step in which the user proves identity through Alipay, then moves the
 * server-driven flow on. Flavor.jiNan picks the path. For that flavor, the user's name and ID
 * number are queried, a certification is initialized, and the Alipay verify SDK is started; a
 * success status then leads to completeAuthTask and on to continueWithTpid. For any other flavor,
 * a certification URL is requested, the process id is saved to SharedPreferences and the URL is
 * opened, and nothing further happens in this class. flowManager is set in onCreateView and used
 * by the toolbar handlers; tpid and piid are inherited.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.api2.ZhimaCertApi;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.identify.bean.AlipayInfoBean;
import cn.com.solvovex.mhsc.utils.AlipayAuth;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.solvovex.framework.util.DataObject;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class StartIdentityFragment extends BankBaseFragment {
    private String logTag = "Debug_" + StartIdentityFragment.class.getSimpleName();
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    private ZhimaCertApi aliPayIdentifier;
    /**
     * Assigned only inside the non-jiNan success callback, so it stays null until that path has
     * succeeded once.
     */
    private SharedPreferences preferences;
    private FlowManager flowManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        aliPayIdentifier = new ZhimaCertApi(activity);
        View view = inflater.inflate(R.layout.fragment_start_identify, container, false);
        ButterKnife.bind(this, view);
        labelToolbarCenter.setText("注册");
        SpannableStringBuilder builder = new SpannableStringBuilder("点击立即前往按钮将进行支付宝认证");
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary));
        // Colours the four characters at indices 2 to 5 in the primary colour, because the end
        // index 6 is exclusive.
        builder.setSpan(blueSpan, 2, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        txtDesc.setText(builder);
        flowManager = FlowManager.create(activity);
        ivHome.setText("上一步");
        ivHome.setVisibility(View.VISIBLE);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flow is told to abort before the activity is finished.
                flowManager.abortTask(tpid, piid);
                activity.finish();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The process id is what the link back from Alipay carries and BackFromAlipayActivity
                // compares.
                startAlipayAuth(piid);
            }
        });
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * processId is used only on the non-jiNan path. The jiNan path reads tpid and piid straight
     * from the fields.
     */
    private void startAlipayAuth(final String processId) {
        if (Flavor.jiNan.match()) {
            startServiceAuth();
        } else {
            // Sends the process id and the ALIPAY_APPID string resource. A usable reply body must
            // carry a url field.
            aliPayIdentifier.retrievePasswordZhimaCert(processId,
                    activity.getString(R.string.ALIPAY_APPID), new ResponseHandler.ResponseCallback() {
                        @Override
                        public void onSuccess(Response response, String body) {
                            try {
                                // processId is stored under the key regIdentifyAlipayPiidType before
                                // leaving the app. commit() writes synchronously, so the value is
                                // saved before the URL opens.
                                preferences = activity.getSharedPreferences(BaseApplication.regIdentifyAlipayType, Context.MODE_PRIVATE);
                                SharedPreferences.Editor e = preferences.edit();//获取编辑器
                                e.putString(BaseApplication.regIdentifyAlipayPiidType, processId);
                                e.commit();//提交修改
                                // The preference is already committed at this point. If parsing
                                // fails or openUrl throws, the stored process id remains and the
                                // user sees a short toast.
                                DataObject dataObject = DataObject.parseJSON(body);
                                String url = dataObject.getString("url");
                                AlipayAuth.getInstance(activity).openUrl(url);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils2.showShortToast("获取认证链接失败");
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

    /**
     * 完成当前个人业务认证并推进流程
     *
     * @param bizNo 认证业务号
     */
    private void completeAuthTask(String bizNo) {
        // Chains three steps, each started only from the previous one's success. First bizNo and
        // tpid go to the server; then the current task is completed with the "gonext" action; then
        // continueWithTpid receives that reply's raw body.
        CommonApi.completeAlipayCert(activity, bizNo, tpid, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String result) {
                //通知引擎完成任务
                LogUtils2.Logger2.verbose(logTag, "completeTask:onSuccess:" + result);
                FlowManager flowManager = FlowManager.create(activity);
                flowManager.completeTaskWithCallback(piid, tpid, "gonext", new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String body) {
                        LogUtils2.Logger2.verbose(logTag, "completeTask:onSuccess:" + response);
                        try {
                            Gson gson = new Gson();
                            // Parsing the reply here means a body without data, or one that Gson
                            // cannot read, ends in the failure toast before continueWithTpid is
                            // reached.
                            BankBean bankBean = gson.fromJson(body, BankBean.class);
                            String tpid = bankBean.getData().getTpid();
                            continueWithTpid(body);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils2.showShortToast("认证失败");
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

            @Override
            public void onError(String errInfo) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Expects the body of the completeTask reply. It reads data.tpid and asks the flow to process
     * that task for the current piid, with an empty action string.
     */
    private void continueWithTpid(String result) {
        try {
            Gson gson = new Gson();
            BankBean bankBean = gson.fromJson(result, BankBean.class);
            String tpid = bankBean.getData().getTpid();
            FlowManager flowManager = FlowManager.create(activity);

            // Moves from the current tpid to the tpid from the reply. If data is missing or parsing
            // fails, the exception is printed and the flow stays put.
            flowManager.processTaskWithCallback(piid, tpid, "", new FlowManager.FlowCallback() {
                @Override
                public void onSuccess(Response response, String body) {
                    LogUtils2.Logger2.verbose(logTag, "doProcess:onSuccess:" + response);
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
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Nests three asynchronous calls, each started from the previous one's success. It queries
     * user info with tpid, initializes a certification with the app id, ID number and name, and
     * then hands the url and certifyId to the Alipay verify SDK.
     */
    private void startServiceAuth() {
        CommonApi.queryUserInfo(activity, tpid, true, new SimpleDealListener() {

            @Override
            public void onSuccess(String result) {
                // Reads the reply as a flat map. xm and sfzhm are cast to String, so each must be
                // a JSON string; if absent, it becomes null.
                HashMap yhxxMap = JSON.parseObject(result, HashMap.class);
                String appId = activity.getString(R.string.ALIPAY_APPID);
                String xm = (String) yhxxMap.get("xm");
                String sfzhm = (String) yhxxMap.get("sfzhm");
                CommonApi.initAlipayCert(activity, appId, sfzhm, xm, true, new SimpleDealListener() {
                    @Override
                    public void onError(String errInfo) {
                        // An initialization error is shown in a dialog. The query error below only
                        // gets a toast.
                        activity.dialogAlert(errInfo);
                    }

                    @Override
                    public void onSuccess(String result) {
                        AlipayInfoBean alipayInfoBean = JsonBean.fromJson(result, AlipayInfoBean.class);
                        // Final because the SDK callback needs it. The same value is sent as
                        // certifyId and later reported to the server by completeAuthTask.
                        final String bizNo = alipayInfoBean.getBiz_no();
                        String url = alipayInfoBean.getUrl();
                        final JSONObject obj = new JSONObject();
                        obj.put("url", url);
                        obj.put("certifyId", bizNo);
                        ServiceFactory.build().startService(activity, obj, new ICallback() {
                            @Override
                            public void onResponse(Map<String, String> resultMap) {
                                String resultStatus = resultMap.get("resultStatus");
                                // Only the status "9000" goes on to completeAuthTask. Any other
                                // status, including a missing key (which gives null), shows the
                                // failure toast.
                                if ("9000".equals(resultStatus)) {
                                    completeAuthTask(bizNo);
                                } else {
                                    //认证失败
                                    ToastUtils2.showShortToast("认证失败");
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onError(String errCode) {
                ToastUtils2.forActivity(activity).showShort(errCode);
            }
        });
    }

    /**
     * This handler is attached to iv_home by StartIdentityFragment_ViewBinding, not in this class,
     * and moves the flow back one task.
     */
    @OnClick(R.id.iv_home)
    public void onHomeClick(View view) {
        flowManager.previousTask(tpid, piid);
    }
}
