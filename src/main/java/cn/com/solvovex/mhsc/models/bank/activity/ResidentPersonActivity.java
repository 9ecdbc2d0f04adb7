/*
 * Starts or resumes a payment process when the screen opens, choosing a path from the integer
 * "deal" extra of the launching Intent. With deal -1 and a piid it asks the presenter for the
 * current tpid. With deal 0 it picks a process key from the "ResidentPerson" type extra, starts a
 * new process and stores the returned BankBase on the presenter. With deal 2 it claims a task for
 * the piid. The -1 and 0 paths show loading before the call and end it with onFinish in the
 * callbacks; their errors show a toast and close the screen.
 */
package cn.com.solvovex.mhsc.models.bank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

public class ResidentPersonActivity extends BaseActivity  implements BankBaseFragment.BankFragmentListener{
    /**
     * Tag passed to DebugLog, for example "Debug_ResidentPersonActivity".
     */
    public static String logTag = "Debug_" + ResidentPersonActivity.class.getSimpleName();
    private BankPresenter bankService;
    private Handler handler = new Handler() {

    };
    /**
     * Replaced in onCreate by the "idNumber" extra, which is null when the Intent lacks it, and
     * then passed to doNewProcess as is.
     */
    private String idNumber = "";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_person);
        DebugLog.logDebug(logTag, "Person");
        FragmentManager fm = getSupportFragmentManager();
        // The same presenter later receives the new BankBase through setCurrentBase, so the result
        // lives on it rather than on this activity.
        bankService = PaymentBillHelper.create(this).getPaymentService();

        Intent intent =  getIntent();
        // A missing extra gives 0, so an Intent without "deal" starts a new process.
        int deal = intent.getIntExtra("deal", 0);
        String piid = intent.getStringExtra("piid");
        int type = intent.getIntExtra("ResidentPerson", -1);
        idNumber = intent.getStringExtra("idNumber");

        DebugLog.logDebug(logTag,"ResidentPersonActivity:onCreate"+ deal+"|"+piid+"|"+type);
        // deal -1 without a piid matches none of the branches, so nothing is requested and no
        // loading is shown.
        if (deal == -1 && piid != null) {
            onLoading("数据加载中");
            bankService.getCurrentTpid(piid, new BankPresenter.ProcessCallback() {

                @Override
                public void onError(Response response) {
                    DebugLog.logDebug(logTag, "getCurrentTpid:onError:" + response);
                    if (ResidentPersonActivity.this != null) {
                        ToastUtils2.forActivity(ResidentPersonActivity.this)
                                .showShort("缴费开启失败");
                        // finish runs before onFinish, so the loading state is still ended after
                        // the close is requested.
                        finish();
                    }
                    onFinish();
                }

                @Override
                public void onSuccess(String tpid) {
                    DebugLog.logDebug(logTag, "getCurrentTpid:onSucess:" + tpid);
                    // The tpid is only logged; the success path just ends the loading state.
                    onFinish();

                }
            });
        } else if (deal == 0) { // 开始新的任务

            // new Process
            onLoading("数据加载中");

            // Default key is "rgjf"; type 11 gives "bzrgjf", type 23 gives "cxrgjf", and type 1
            // gives "swjf" only when the weiHai flavor matches. Any other type, including the -1
            // default, keeps "rgjf".
            String fakRybh = "rgjf";
            if (type == 11) {
                fakRybh = "bzrgjf";
            }else if (type == 1) {
                if(Flavor.weiHai.match()){
                    fakRybh = "swjf";
                }else{
                    fakRybh = "rgjf";
                }
            }else if (type == 23) {
                fakRybh = "cxrgjf";
            }


            bankService.doNewProcess(idNumber, fakRybh, null, null,new BankPresenter.BankCallback() {
                @Override
                public void onError(BankBean error) {
                    DebugLog.logDebug(logTag, "doNewProcess:onError:" + error);
                    if (ResidentPersonActivity.this != null) {
                        ToastUtils2.forActivity(ResidentPersonActivity.this)
                                .showShort("缴费开启失败");
                        finish();
                    }
                    onFinish();
                }

                @Override
                public void onSuccess(BankBase result) {
                    DebugLog.logDebug(logTag, "doNewProcess:onSucess:" + result);
                    // The result is stored on the presenter before loading ends.
                    bankService.setCurrentBase(result);
                    onFinish();
                }
            });

        } else if (deal == 2) {

            String tpid = intent.getStringExtra("tpid");
            // Passes a fixed task value and a null callback, so no result or error is handled here
            // and no loading is shown.
            bankService.claimTask(piid, "rmjfcsh", null);


        }

    }

    @Override
    protected void onDestroy() {
        DebugLog.logDebug(logTag, "onDestroy");

        super.onDestroy();
    }

    /**
     * Not calling super means the back key does not close this activity by itself.
     */
    @Override
    public void onBackPressed() {


    }




}
