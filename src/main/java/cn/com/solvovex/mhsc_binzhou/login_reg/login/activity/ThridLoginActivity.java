/*
 * Starts a new server flow process when the screen is created, after checking that the caller
 * passed a non-empty thirdpartType extra and rewriting "Wechat" or "QQ" to the matching
 * ShareHelper name. When the reply has error code "0", it takes the process instance id (piid) and
 * task id (tpid) from the reply. It stores piid in a static field and returns it as the activity
 * result, then processes the first task with the platform name. LoginFragment reads the static
 * thirdpartType when its view is created. Failure or cancellation of the start call closes the
 * screen.
 */
package cn.com.solvovex.mhsc_binzhou.login_reg.login.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ShareHelper;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc_binzhou.R;

import com.google.gson.Gson;

/**
 * Screen that starts the "dsfdl" flow process for a third-party login. It hands the resulting
 * process instance id back to its caller once the id has been stored.
 */
public class ThridLoginActivity extends BaseActivity {

    /**
     * Static so onDestroy can report it after the start callback has run; reset in each onCreate
     * so a failed start reports null and not an earlier id.
     */
    public static String piid=null;
    public FlowManager flowManager;
    private String logTag = "Debug_" + ThridLoginActivity.class.getSimpleName();
    /**
     * Holds the raw extra until onCreate maps Wechat and QQ; any other value stays as given.
     */
    public static String thirdpartType = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thrid_login);

        piid=null;  //保存流程实例Id
        thirdpartType = getIntent().getStringExtra("thirdpartType");

        // A missing or empty extra ends the screen before any flow call, so only onDestroy sets a
        // result, with piid null.
        if (!(thirdpartType != null && !thirdpartType.equals(""))) {
            ToastUtils2.forActivity(this).showShort("获取三方状态失败");
            ThridLoginActivity.this.finish();
            return;
        }else {
            switch (thirdpartType) {

                case "Wechat":
                    thirdpartType = ShareHelper.WECHAT_NAME;
                    break;
                case "QQ":
                    thirdpartType = ShareHelper.QQ_NAME;
                    break;
                default:
                    break;
            }
        }

        flowManager = FlowManager.create(this);
        flowManager.startNewProcess("dsfdl", null, null, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                Logger2.verbose(logTag,"doNewProcess:onSuccess:" + data);
                try {
                    DebugLog.logDebug(logTag, "doNewProcess:onResponse:" + response);
                    Gson gson = new Gson();
                    BankBean bankBean = gson.fromJson(data, BankBean.class);
                    DebugLog.logDebug(logTag, "doNewProcess:onResponse:BankBean:" + bankBean);
                    // A null parse falls through silently: no toast, no result, and the screen
                    // stays open.
                    if (bankBean != null) {
                        String code = bankBean.getErrorCode();
                        BankBase base = bankBean.getData();
                        DebugLog.logDebug(logTag, "doNewProcess:onResponse:BankBase:" + base);
                        // base is not null-checked; if the data object is missing, getPiid throws
                        // and the catch shows the parse-error toast.
                        if (code != null && code.equals("0")) {
                            String piid = base.getPiid();
                            String tpid = base.getTpid();
                            ThridLoginActivity.piid = piid;
                            Intent result = new Intent();
                            result.putExtra("piid", piid);
                            // The result is set before the follow-up task call, so the caller gets
                            // the id even if that call fails; its callbacks only log.
                            ThridLoginActivity.this.setResult(1, result);
                            flowManager.processTaskWithCallback(piid, tpid, thirdpartType, new FlowManager.FlowCallback() {
                                @Override
                                public void onSuccess(Response response, String data) {
                                    DebugLog.logDebug(logTag, "doProcess:onSuccess:response:" + response);
                                }

                                @Override
                                public void onError(Response response) {
                                    DebugLog.logDebug(logTag, "doProcess:onError:response:" + response);
                                }

                                @Override
                                public void onCancel() {
                                    DebugLog.logDebug(logTag, "doProcess:onCancel:");
                                }
                            });
                        } else {
                            // Uses the transport response's error text, not the parsed bean; "" +
                            // null yields the text null.
                            ToastUtils2.forActivity(ThridLoginActivity.this).showShort("" + response.getErrorText());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    DebugLog.logDebug(logTag, "doNewProcess:Exception" + e);
                    ToastUtils2.forActivity(ThridLoginActivity.this).showShort("数据解析异常");
                }
            }

            @Override
            public void onError(Response response) {
                ThridLoginActivity.this.finish();
            }

            @Override
            public void onCancel() {
                ThridLoginActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        Logger2.verbose(logTag, "onDestroy");
        Intent intent = new Intent();
        // Reports whatever the static piid holds, null unless a successful start stored one after
        // the last reset.
        intent.putExtra("piid", piid);
        setResult(1, intent);
        super.onDestroy();
    }
}
