/*
 * Runs the face-verification step of a registration flow. A tap on the next button asks for camera
 * and storage permission, then fetches the user's name and ID number, starts an Alipay
 * certification with them, and on a passing result submits the certify id and advances the flow.
 * Control passes through nested callbacks from startFaceVerify to completeTask to doProcess, and
 * each stage starts only from the success branch of the stage before it. The toolbar's back and
 * cancel buttons step the flow back or abort it. processId and nodeId, inherited from the base
 * fragment, tie every flow call to the current task.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.Manifest;
import android.content.Context;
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
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.login_reg.base.LoginBaseFragment;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.identify.bean.AlipayInfoBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class RegCheckFaceFragment extends LoginBaseFragment implements View.OnClickListener {

    public static final String TAG = "Debug_" + RegCheckFaceFragment.class.getSimpleName();

    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.iv_home)
    TextView ivHome;

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    @BindView(R.id.btn_next)
    Button next;
    /**
     * Host activity cast to BaseActivity in onAttach. It is used for the permission request, the
     * user-info query and the Alipay service; the other calls use the base class's activity field.
     */
    BaseActivity activity2;
    /**
     * Assigned in onCreate and again in onCreateView, so the back and cancel handlers use the
     * instance made when the view was built.
     */
    private FlowManager flowManager;

    @BindView(R.id.txt_desc)
    TextView txtDesc;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the first attach sets this; a later attach keeps the earlier context. The cast
        // throws ClassCastException if the host is not a BaseActivity.
        if (activity2 == null) {
            activity2 = (BaseActivity) context;
        }
    }

    @Override
    public void onClick(View v) {
        // Only btn_next reaches this listener: iv_home is wired through the @OnClick binding, and
        // iv_cancle has its own listener set in onCreateView.
        switch (v.getId()) {
            case R.id.btn_next:
                // RxPermissions request emits one Boolean, which is true only when both camera and
                // storage permission are granted.
                new RxPermissions(activity2).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            startFaceVerify();
                        } else {
                            // On denial a toast asks the user to enable the permissions in
                            // settings, and verification is not started.
                            ToastUtils2.showShortToast("请在设置中开启权限");
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flowManager = FlowManager.create(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view binding looks up iv_cancle, iv_home, label_toolbar_center, btn_next and
        // txt_desc in this layout and throws if any is missing.
        View rootView = inflater.inflate(R.layout.fragment_start_identify, container, false);
        ButterKnife.bind(this, rootView);

        // The binding class attaches no click handler to btn_next, so it is attached here.
        next.setOnClickListener(this);
        labelToolbarCenter.setText("开始人脸认证");

        SpannableStringBuilder builder = new SpannableStringBuilder("点击立即前往按钮将进行支付宝认证");
        ForegroundColorSpan textSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary));
        // Colours the characters at indices 2 to 5 (the end index 6 is exclusive), four characters
        // in all. INCLUSIVE_INCLUSIVE makes text inserted later at either edge take the colour
        // too.
        builder.setSpan(textSpan, 2, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        txtDesc.setText(builder);
        flowManager = FlowManager.create(activity);
        ivHome.setText("上一步");
        ivHome.setVisibility(View.VISIBLE);
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The abort request is sent and the activity is finished right away, without
                // waiting for the abort's callback.
                flowManager.abortTask(nodeId, processId);
                activity.finish();
            }
        });
        return rootView;
    }

    @OnClick({R.id.iv_home})
    public void onHomeClick(View v) {
        // Moves the flow back from this node; the fragment itself does not finish.
        flowManager.previousTask(nodeId, processId);
    }


    /**
     * Reads data.tpid from the flow response and starts processing the node it names. A response
     * without data throws inside the try and is only printed, and the error and cancel callbacks
     * are empty, so a failure here leaves the screen as it is.
     */
    private void doProcess(String s) {
        String tpid = null;
        try {
            tpid = new Gson().fromJson(s, BankBean.class).getData().getTpid();
            FlowManager.create(activity).processTaskWithCallback(processId, tpid, "", new FlowManager.FlowCallback() {
                @Override
                public void onSuccess(Response response, String responseStr) {
                    Logger2.verbose(TAG, "doProcess:onSuccess:" + response);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(Response response) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Submits the certify id, then completes the current node with "gonext" and moves on to the
     * node named by the returned tpid. A failed submit shows its message; a failed completion is
     * shown by ResponseHandler. Cancel handlers at both steps are empty.
     */
    private void completeTask(String certifyId) {
        CommonApi.submitFaceCertify(activity, certifyId, processId, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String response) {
                Logger2.verbose(TAG, "completeTask:onSuccess:" + response);
                FlowManager.create(activity).completeTaskWithCallback(processId, nodeId, "gonext", new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String s) {
                        Logger2.verbose(TAG, "completeTask:onSuccess:" + response);
                        try {
                            // This parse is run once and its result is dropped. A response whose
                            // data is null throws here, and doProcess is then never called.
                            new Gson().fromJson(s, BankBean.class).getData().getTpid();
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

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String message) {
                ToastUtils2.forActivity(activity).showShort(message);
            }
        });
    }

    private void startFaceVerify() {
        // The first stage: a user-info lookup for this process. An error is shown as a short toast
        // and the chain stops.
        CommonApi.queryUserInfo(activity2, processId, true, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                ToastUtils2.forActivity(activity).showShort(message);
            }

            @Override
            public void onSuccess(String response) {
                // get user Info
                HashMap<String, Object> hashMap = JSON.parseObject(response, HashMap.class);
                // The app id is read from a string resource and sent with the user's ID number and
                // name to start the certification.
                final String appId = activity.getString(R.string.ALIPAY_APPID);
                // Both values are read from the top level of the response map. A missing key
                // yields null, which is passed on as is; a non-string value throws
                // ClassCastException in the cast.
                final String name = (String) hashMap.get("xm");
                final String sfzhm = (String) hashMap.get("sfzhm");

                // Failures of the certification setup are shown in a dialog rather than a toast.
                CommonApi.initAlipayCertify(activity, appId, sfzhm, name, true, new SimpleDealListener() {
                    @Override
                    public void onError(String message) {
                        activity.dialogAlert(message);
                    }

                    @Override
                    public void onSuccess(String response) {
                        AlipayInfoBean alipayInfoBean = JsonBean.fromJson(response, AlipayInfoBean.class);
                        // bizNo serves as the certifyId handed to the SDK and is later submitted
                        // in completeTask, so both calls refer to the same certification.
                        final String bizNo = alipayInfoBean.getBiz_no();
                        String url = alipayInfoBean.getUrl();
                        JSONObject params = new JSONObject();
                        params.put("url", url);
                        params.put("certifyId", bizNo);

                        ServiceFactory.build().startService(activity2, params, new ICallback() {
                            @Override
                            public void onResponse(Map<String, String> resultMap) {
                                // Only a resultStatus equal to the string "9000" leads on to
                                // completeTask. Any other value, including a missing key (null),
                                // shows a failure toast and leaves the task where it is.
                                String resultStatus = resultMap.get("resultStatus");
                                //check resultStatus
                                if ("9000".equals(resultStatus)) {
                                    completeTask(bizNo);
                                } else {
                                    ToastUtils2.showShortToast("认证失败");
                                }
                            }
                        });
                    }
                });
            }
        });
    }
}
