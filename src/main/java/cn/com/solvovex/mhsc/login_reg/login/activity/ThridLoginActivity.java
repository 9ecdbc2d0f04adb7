/*
 * Starts a "dsfdl" flow process and, once it is created, runs its task for the requested
 * third-party type. onCreate maps the "thirdpartType" extra, where "Wechat" and "QQ" become
 * ShareHelper names, any other value passes unchanged, and a missing or empty value closes the
 * activity. On a start response with error code "0", the piid and tpid from the parsed data are
 * used: piid is kept in a static field and returned with result code 1, then
 * processTaskWithCallback runs, whose callbacks only log. The static fields are shared across
 * instances, so onCreate resets them before each run.
 */
package cn.com.solvovex.mhsc.login_reg.login.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.com.solvovex.mhsc.R;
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

import com.google.gson.Gson;

/**
 * Starts the "dsfdl" flow process and runs its task for the chosen third-party type. The resulting
 * piid is handed back through setResult once it is stored.
 */
public class ThridLoginActivity extends BaseActivity {

    private String logTag = "Debug_" + ThridLoginActivity.class.getSimpleName();
    /**
     * Static, so the value outlives this instance; onCreate clears it and onDestroy reads it back.
     */
    public static String piid;
    public static String tpid;
    public static String flowKey;
    public static String thirdPartType;
    /**
     * Kept as a field so the nested start callback can reuse the same manager for the task call.
     */
    public  FlowManager flowManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thrid_login);
        // Resets values a previous instance may have left in the shared static fields.
        piid = null;
        tpid = null;
        flowKey = null;
        Intent intent = getIntent();
        thirdPartType = intent.getStringExtra("thirdpartType");

        if (thirdPartType == null || thirdPartType.equals("")) {
            ToastUtils2.forActivity(this).showShort("获取三方状态失败");
            this.finish();
            return;
        }else {
            // There is no default branch, so any value other than these two goes to the flow
            // unchanged.
            switch (thirdPartType) {

                case "Wechat":
                    thirdPartType = ShareHelper.WECHAT_NAME;
                    break;

                case "QQ":
                    thirdPartType = ShareHelper.QQ_NAME;
                    break;

            }
        }


        flowManager = FlowManager.create(this);
        // Only the flow key and the callback are given; the two null arguments pass nothing more
        // to the start request.
        flowManager.startNewProcess("dsfdl", null, null, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseString) {
                Logger2.verbose(logTag, "doNewProcess:onSuccess:" + responseString);
                try {
                    DebugLog.logDebug(logTag, "doNewProcess:onResponse:" + response);
                    Gson gson = new Gson();
                    BankBean bean = gson.fromJson(responseString, BankBean.class);

                    DebugLog.logDebug(logTag, "doNewProcess:onResponse:BankBean:" + bean);
                    // If parsing yields null, nothing is shown and the activity stays open.
                    if (bean != null) {
                        String errorCode = bean.getErrorCode();
                        BankBase data = bean.getData();
                        DebugLog.logDebug(logTag, "doNewProcess:onResponse:BankBase:" + data);

                        // Only the exact string "0" counts as success; a null or any other code
                        // goes to the toast branch.
                        if (errorCode != null && errorCode.equals("0")) {
                            String piid = data.getPiid();
                            String tpid = data.getTpid();
                            // The local piid shadows the static field, so the class name is needed
                            // to store it.
                            ThridLoginActivity.piid = piid;
                            Intent result = new Intent();
                            result.putExtra("piid", piid);
                            // The result is set before the task runs, and the task callbacks only
                            // log, so this result stands however the task ends.
                            ThridLoginActivity.this.setResult(1, result);



                            // thirdPartType here is the mapped value from onCreate, such as a
                            // ShareHelper name.
                            flowManager.processTaskWithCallback(piid, tpid, thirdPartType, new FlowManager.FlowCallback() {
                                @Override
                                public void onSuccess(Response response, String responseString) {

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
                        }else {

                            // The toast shows the response's error text, not the bean's error
                            // code.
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
                // If the process fails to start, the activity closes. piid is still null here, so
                // no piid goes back.
                finish();


            }
            @Override
            public void onCancel() {
                // A cancelled start closes the activity just like an error.
                finish();


            }
        });


    }

    @Override
    protected void onDestroy() {
        Logger2.verbose(logTag, "onDestroy");

        // finish has already delivered the result by now, so this reaches no caller; the piid goes
        // back through the setResult made when it is stored.
        Intent i = new Intent();
        // This is the static piid, so it is null unless a success stored one during this run.
        i.putExtra( "piid", piid);
        ThridLoginActivity.this.setResult(1, i);


        super.onDestroy();
    }
}
