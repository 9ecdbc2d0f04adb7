/*
 * Starts a password-recovery process with a fixed business type code as soon as the screen is
 * created, with no URI check and no cached-id resume. Its flow mirrors
 * GetBackActivity.startNewFlow: the start reply is mapped to BankBean, error code "0" means
 * success, and the piid and tpid go to processTaskWithCallback with the static processName. The
 * new piid is written into GetBackActivity.currentPiid rather than a field of its own, so both
 * recovery screens share one process id. Unlike GetBackActivity, it also closes itself when the
 * task step reports an error. Start errors and cancels likewise finish the screen.
 */
package cn.com.solvovex.mhsc.login_reg.login.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;

public class GetBackBinZhouActivity extends BaseActivity {
    /**
     * Passed to processTaskWithCallback as it stands.
     */
    public static String processName;
    public static String pendingPiid;
    public static String businessType;
    private String logTag = "Debug_" + GetBackBinZhouActivity.class.getSimpleName();

    public FlowManager flowManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        // The statics outlive earlier runs, so they are reset on each creation.
        pendingPiid = null;
        businessType = null;
        flowManager = FlowManager.create(this);
        // 开启流程
        flowManager.startNewProcess("bzzhmm", null, null, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                finish();
            }

            @Override
            public void onSuccess(Response response, String responseString) {
                Logger2.verbose(logTag, "doNewProcess:onSuccess:" + responseString);
                try {
                    DebugLog.logDebug(logTag, "doNewProcess:onResponse:" + response);
                    BankBean bankBean = new Gson().fromJson(responseString, BankBean.class);
                    DebugLog.logDebug(logTag, "doNewProcess:onResponse:BankBean:" + bankBean);
                    if (bankBean != null) {
                        String errorCode = bankBean.getErrorCode();

                        BankBase bankBase = bankBean.getData();
                        DebugLog.logDebug(logTag, "doNewProcess:onResponse:BankBase:" + bankBase);
                        if (errorCode != null && errorCode.equals("0")) {
                            String piid = bankBase.getPiid();
                            String tpid = bankBase.getTpid();
                            // Written into GetBackActivity's static so code reading that field
                            // sees this flow's process.
                            GetBackActivity.currentPiid = piid;
                            flowManager.processTaskWithCallback(piid, tpid, processName, new FlowManager.FlowCallback() {
                                @Override
                                public void onError(Response response) {
                                    DebugLog.logDebug(logTag, "doProcess:onError:response:" + response);
                                    // A failed task step closes the screen rather than leaving it
                                    // blank.
                                    finish();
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
                            // A null or non-"0" code shows the response's error text and leaves
                            // the screen open.
                            ToastUtils2.forActivity(GetBackBinZhouActivity.this).showShort(response.getErrorText() + "");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.logDebug(logTag, "doNewProcess:Exception" + e);
                    ToastUtils2.forActivity(GetBackBinZhouActivity.this).showShort("数据解析异常");
                }

            }

            @Override
            public void onCancel() {
                finish();
            }
        });

    }
}
