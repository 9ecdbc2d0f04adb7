/*
 * Runs the Alipay identity step of a flow-driven registration screen. Tapping next asks the
 * certification API to start certification for the inherited process id piid, stores that id in
 * shared preferences, and then launches the face verifier (jiNan flavor) or opens the returned url
 * through AlipayAuth. A verifier result goes to completeTask, either at once or deferred through
 * authPending and pendingAuthCode until onResume. completeTask submits the code, completes the
 * current task tpid with "gonext", and hands the response to doProcess, which starts the next
 * task. The toolbar views finish the activity, abort the task or step back in the flow.
 */
package cn.com.solvovex.mhsc.models.modify_password.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.api2.ZhimaCertApi;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.AlipayAuth;
import cn.com.solvovex.mhsc.utils.face.FaceVerifier;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;
import com.google.gson.Gson;

public class AliIdentityFragment extends BankBaseFragment {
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

    /**
     * Prefixed with "Debug_" and used as the tag for every verbose log line in this fragment.
     */
    private String logTag = "Debug_" + AliIdentityFragment.class.getSimpleName();
    /**
     * Assigned again on each successful certification reply, opened under the application's
     * Alipay-identify preferences name.
     */
    private SharedPreferences prefs;
    /**
     * Created in onCreateView and used by the cancel and back handlers; doProcess and completeTask
     * build their own FlowManager instances instead.
     */
    private FlowManager flowManager;
    /**
     * Set by the face verifier's onPending callback and cleared by onResume before the task is
     * completed, so each pending callback leads to at most one submission.
     */
    private boolean authPending = false;
    /**
     * Holds the biz_no reported as pending; onResume passes this value to completeTask as the auth
     * code.
     */
    private String pendingAuthCode;
    /**
     * Built in onCreateView, so startAlipayAuth can only work once the view has been created.
     */
    private ZhimaCertApi authClient;

    /**
     * Parses the completed task's response as a BankBean, takes the next task id from its data,
     * and asks a new FlowManager to process that task under the same piid with an empty extra
     * argument. Malformed JSON or a missing data object raises an exception inside the try, which
     * is only printed.
     */
    private void doProcess(String json) {
        try {
            BankBean bankBean = new Gson().fromJson(json, BankBean.class);
            String nextTpid = bankBean.getData().getTpid();

            FlowManager flowManager = FlowManager.create(activity);
            // Only a successful reply is logged; the flow manager itself drives what the screen
            // does next.
            flowManager.processTaskWithCallback(piid, nextTpid, "", new cn.com.solvovex.mhsc.manager.FlowManager.FlowCallback() {
                @Override
                public void onSuccess(Response response, String json) {
                    LogUtils2.verbose(logTag, "doProcess:onSuccess:" + response);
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
     * Starts certification for processId with the app's Alipay app id from resources; the reply's
     * JSON supplies the url, and for jiNan also the biz_no, used to launch verification.
     */
    private void startAlipayAuth(String processId) {
        authClient.certifyZhimaCert(processId, activity.getString(R.string.ALIPAY_APPID), new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String json) {
                try {
                    // The process id is written with commit(), which writes synchronously, so it is
                    // stored before the verifier or Alipay flow is launched.
                    prefs = activity.getSharedPreferences(BaseApplication.regIdentifyAlipayType, Context.MODE_PRIVATE);
                    prefs.edit()
                            .putString(BaseApplication.regIdentifyAlipayPiidType, processId)
                            .commit();
                    // Both branches below read the url from this reply body.
                    DataObject dataObject = DataObject.parseJSON(json);
                    final String url = dataObject.getString("url");

                    // jiNan verifies in-app through FaceVerifier with the server's biz_no and url;
                    // other flavors hand the url to AlipayAuth, which is given no callback here.
                    if(Flavor.jiNan.match()){
                        final String biz_no = dataObject.getString("biz_no");
                        FaceVerifier.getInstance().verify(activity, biz_no, url, new FaceVerifier.FaceAuthListener() {
                            @Override
                            public void onSuccess(String auth_code) {
                                // Immediate success: the returned auth code goes straight to
                                // completeTask.
                                completeTask(auth_code);
                            }

                            @Override
                            public void onFailure() {
                                // A failed verification only shows a short toast and leaves the
                                // current task unchanged.
                                ToastUtils2.showShortToast("认证失败!");
                            }

                            @Override
                            public void onPending(String biz_no) {
                                // the task is completed in onResume
                                pendingAuthCode = biz_no;
                                authPending = true;
                            }
                        });
                    }else {
                        AlipayAuth.with(activity)
                                //根据响应得到url
                                .start(url);
                    }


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
     * Submits authCode for task tpid. Only if that succeeds is tpid completed with the "gonext"
     * action, and only if that succeeds too does the response go to doProcess, so the flow
     * advances after both calls succeed.
     */
    private void completeTask(String authCode){
        CommonApi.submitAuthCode(activity, authCode, tpid, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String data) {
                LogUtils2.verbose(logTag, "completeTask:onSuccess:" + data);
                FlowManager flowManager = FlowManager.create(activity);
                flowManager.completeTaskWithCallback(piid, tpid, "gonext", new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String json) {
                        LogUtils2.verbose(logTag, "completeTask:onSuccess:" + response);
                        try {
                            // Parsing here first means a malformed completion response is caught
                            // in this block before doProcess parses the same json again.
                            BankBean bankBean = new Gson().fromJson(json, BankBean.class);
                            bankBean.getData().getTpid();
                            doProcess(json);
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
            public void onError(String errorMessage) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before the view is inflated so the next button's handler below always has a
        // client.
        authClient = new ZhimaCertApi(activity);
        View view = inflater.inflate(R.layout.fragment_start_identify, container, false);
        ButterKnife.bind(this, view);
        labelToolbarCenter.setText("注册");
        // Indices 2 to 6 cover the four characters 立即前往 that follow 点击, which are painted in
        // colorPrimary; INCLUSIVE_INCLUSIVE extends the colour to text inserted at either edge of
        // the span.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("点击立即前往按钮将进行支付宝认证");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary));
        spannableStringBuilder.setSpan(foregroundColorSpan, 2, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        txtDesc.setText(spannableStringBuilder);
        flowManager = FlowManager.create(activity);
        // Relabels the home view as a back control and makes it visible.
        ivHome.setText("上一步");
        ivHome.setVisibility(View.VISIBLE);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aborts the current task in the flow, keyed by tpid and piid.
                flowManager.abortTask(tpid, piid);
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The process id is what the link back from Alipay carries and the screen compares.
                startAlipayAuth(piid);
            }
        });
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs when the screen returns from the verifier's UI; the flag is cleared before
        // submitting, so a later resume does not send the same pending code again.
        if(authPending){
            authPending = false;
            completeTask(pendingAuthCode);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reached through the generated binding's debounced listener on iv_home; asks the flow to
     * return to the previous task for tpid and piid.
     */
    @OnClick(R.id.iv_home)
    public void onHomeClick(View view) {
        flowManager.previousTask(tpid, piid);
    }
}
