/*
 * Runs the password-recovery workflow screen against the server-side process engine through
 * FlowManager. A plain launch starts a new process, picking its business type from the package
 * name or build flavor. A launch or new intent whose URI carries a "piid" query parameter instead
 * resumes an existing process, but only if that id equals the one cached in shared preferences.
 * The static id fields live for the whole app process, and GetBackBinZhouActivity also writes
 * currentPiid. onCreate must bind views and create flowManager before either path runs, because
 * both use them.
 */
package cn.com.solvovex.mhsc.login_reg.login.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.google.gson.Gson;

public class GetBackActivity extends BaseActivity {

    /**
     * Static, so it keeps its value after this activity is gone; it is set from the cache on
     * resume, from the server reply on a new flow, and by GetBackBinZhouActivity.
     */
    public static String currentPiid;//流程唯一标识
    public static String processName;//流程名称
    private String logTag = "Debug_" + ThridLoginActivity.class.getSimpleName();
    /**
     * Chosen in startNewFlow and sent to the server as the process type.
     */
    public static String businessType;
    public static String pendingPiid;
    public static String fallbackCode;

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.llaout_waitting)
    LinearLayout llaout_waitting;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.llayout_container)
    LinearLayout llayoutContainer;

    /**
     * Created in onCreate; resumeFlowIfMatched and startNewFlow both call it and assume it is set.
     */
    public FlowManager flowManager;


    /**
     * Resumes only when both ids are non-empty and equal; for example, cached "A" with incoming
     * "B" shows the failure text and icon and sends no request. On a match it asks the server for
     * the process's current task id (tpid) and hands it to nextTask. Every failure path leaves the
     * waiting layout showing the failure state instead of the spinner.
     */
    private void resumeFlowIfMatched(String cachedPiid, String incomingPiid) {
        if (StringUtils2.isEmptyOrNull(cachedPiid) ||
                StringUtils2.isEmptyOrNull(incomingPiid) ||
                !incomingPiid.equals(cachedPiid)) {
            txtDesc.setText("开启流程失败,请重新找回密码");
            imageView.setImageResource(R.mipmap.icon_identify_failed);
            return;
        }

        // Error and cancel both end in the same failure message, so the user is told to restart
        // recovery whatever went wrong.
        flowManager.fetchCurrentTpid(cachedPiid, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response errorResponse) {
                txtDesc.setText("开启流程失败,请重新找回密码");
                imageView.setImageResource(R.mipmap.icon_identify_failed);
            }

            @Override
            public void onSuccess(Response response, String responseData) {
                try {
                    // The container is shown and the spinner hidden before parsing, so a parse
                    // failure switches back to the waiting view to show the failure state.
                    llayoutContainer.setVisibility(View.VISIBLE);
                    llaout_waitting.setVisibility(View.GONE);
                    DataObject object = DataObject.parseJSON(responseData);
                    // The "data" field holds a JSON string, so it is parsed a second time before
                    // "tpid" can be read.
                    DataObject data = DataObject.parseJSON(object.getString("data"));
                    String tpid = data.getString("tpid");
                    flowManager.nextTask(tpid, cachedPiid);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reverses the visibility swap made above, so the failure text in the waiting
                    // layout can be seen.
                    llayoutContainer.setVisibility(View.GONE);
                    llaout_waitting.setVisibility(View.VISIBLE);
                    txtDesc.setText("开启流程失败,请重新找回密码");
                    imageView.setImageResource(R.mipmap.icon_identify_failed);
                }
            }

            @Override
            public void onCancel() {
                txtDesc.setText("开启流程失败,请重新找回密码");
                imageView.setImageResource(R.mipmap.icon_identify_failed);
            }
        });
    }

    /**
     * Clears the static ids, chooses the business type, and shows the spinner while the process
     * starts. Error or cancel closes the screen. On success the reply is mapped to BankBean, and
     * error code "0" means the process exists. Its piid is then stored and handed with tpid to
     * processTaskWithCallback, whose callbacks only log.
     */
    private void startNewFlow() {
        // The statics survive earlier runs, so they are cleared to keep a new flow from reusing an
        // old process id.
        currentPiid = null;
        pendingPiid = null;
        titleTv.setText("找回密码");
        // The package-name check comes first, so it wins over the flavor check; any build matching
        // neither gets the default code.
        if (SystemUtils.getPackageName(this).equals("cn.com.solvovex.mhsc_jinan")) {
            businessType = "jnzhmm";
        } else if (Flavor.ziBo.match()) {
            businessType = "zbzhmm";
        } else {
            businessType = "zhmm";
        }
        // 开启流程
        llaout_waitting.setVisibility(View.VISIBLE);
        flowManager.startNewProcess(businessType, null, null, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                finish();
            }

            @Override
            public void onSuccess(Response response, String responseString) {
                llaout_waitting.setVisibility(View.GONE);
                Logger2.verbose(logTag, "doNewProcess:onSuccess:" + responseString);
                try {
                    DebugLog.logDebug(logTag, "doNewProcess:onResponse:" + response);
                    BankBean bankBean = new Gson().fromJson(responseString, BankBean.class);
                    DebugLog.logDebug(logTag, "doNewProcess:onResponse:BankBean:" + bankBean);
                    if (bankBean != null) {
                        String errorCode = bankBean.getErrorCode();

                        BankBase bankBase = bankBean.getData();
                        DebugLog.logDebug(logTag, "doNewProcess:onResponse:BankBase:" + bankBase);
                        // A null or non-"0" error code shows the response's error text as a toast
                        // instead of continuing.
                        if (errorCode != null && errorCode.equals("0")) {
                            String piid = bankBase.getPiid();
                            String tpid = bankBase.getTpid();
                            currentPiid = piid;
                            // processName is the static field, passed as it stands.
                            flowManager.processTaskWithCallback(piid, tpid, processName, new FlowManager.FlowCallback() {
                                @Override
                                public void onError(Response response) {
                                    DebugLog.logDebug(logTag, "doProcess:onError:response:" + response);
                                }

                                @Override
                                public void onSuccess(Response response, String message) {
                                    DebugLog.logDebug(logTag, "doProcess:onSuccess:response:" + response);
                                }

                                @Override
                                public void onCancel() {
                                    DebugLog.logDebug(logTag, "doProcess:onCancel:");
                                }
                            });
                        } else {
                            ToastUtils2.forActivity(GetBackActivity.this).showShort(response.getErrorText() + "");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.logDebug(logTag, "doNewProcess:Exception" + e);
                    ToastUtils2.forActivity(GetBackActivity.this).showShort("数据解析异常");
                }

            }

            @Override
            public void onCancel() {
                finish();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        ButterKnife.bind(this);
        flowManager = FlowManager.create(this);
        // Launches from a link carry the process id in the URI; other launches have no data URI.
        Uri uri = getIntent().getData();
        SharedPreferences prefs = getSharedPreferences(BaseApplication.regIdentifyAlipayType, MODE_PRIVATE);
        // An absent URI yields "", so it takes the same new-flow branch as a missing parameter.
        String incomingPiid = uri != null ? uri.getQueryParameter("piid") : "";
        if (StringUtils2.isEmptyOrNull(incomingPiid)) {
            startNewFlow();
            return;
        }
        String cachedPiid = prefs.getString(BaseApplication.regIdentifyAlipayPiidType, "");
        // Set before the match check, so currentPiid holds the cached id even when resuming is
        // refused.
        currentPiid = cachedPiid;
        // Hides the form and shows the spinner until resumeFlowIfMatched decides the outcome.
        llayoutContainer.setVisibility(View.GONE);
        llaout_waitting.setVisibility(View.VISIBLE);
        resumeFlowIfMatched(cachedPiid, incomingPiid);
    }

    /**
     * Handles a new URI delivered to an existing instance. Unlike onCreate, an empty incoming id
     * does not start a new flow; it falls through to the failure message. Visibility is left as it
     * is.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        String incomingPiid = uri != null ? uri.getQueryParameter("piid") : "";
        SharedPreferences prefs2 = getSharedPreferences(BaseApplication.regIdentifyAlipayType, MODE_PRIVATE);
        String cachedPiid = prefs2.getString(BaseApplication.regIdentifyAlipayPiidType, "");
        resumeFlowIfMatched(cachedPiid, incomingPiid);
    }
}
