/*
 * Starts or resumes a payment process, choosing a path from the "deal" extra. deal -1 with a piid
 * fetches the current tpid. deal 0 starts a new process through doNewProcessWithMap, passing the
 * "zdlsh" and "map" extras with a key chosen from the "ResidentMedical" type. deal 2 claims a task
 * with the fixed value "rmjfcsh". The new-process success stores the BankBase on the presenter;
 * errors show a toast and finish. Back presses are ignored.
 */
package cn.com.solvovex.mhsc.models.bank.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

public class WeiHaiOtherActivity extends BaseActivity  implements BankBaseFragment.BankFragmentListener{
    private static String logTag = "Debug_" + WeiHaiOtherActivity.class.getSimpleName();
    BankPresenter bankService;
    String idNumber ;
    String zdlshNumber;
    /**
     * Raw string from the "map" extra, passed unchanged to doNewProcessWithMap.
     */
    String mapData;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_medical_bank2 );
        bankService = PaymentBillHelper.create(this).getPaymentService();
        Intent intent =  getIntent();
        int deal = intent.getIntExtra("deal", 0);
        String piid = intent.getStringExtra("piid");
        zdlshNumber = intent.getStringExtra("zdlsh");
        mapData = intent.getStringExtra("map");
        // The type is read from "ResidentMedical", not "type", and defaults to -1.
        int type = intent.getIntExtra("ResidentMedical", -1);
        idNumber = intent.getStringExtra("idNumber");
        // Reads the same extra again, only to log it.
        Logger2.verbose(logTag, "intent:" + intent.getIntExtra("ResidentMedical", -1));

        DebugLog.logDebug(logTag,"ResidentPersonActivity:onCreate"+ deal+"|"+piid);
        // deal -1 without a piid, or any deal other than -1, 0 and 2, does nothing.
        if (deal == -1 && piid != null) {
            onLoading("数据加载中");
            bankService.getCurrentTpid(piid, new BankPresenter.ProcessCallback() {

                @Override
                public void onError(Response response) {
                    if (WeiHaiOtherActivity.this != null) {

                        DebugLog.logDebug(logTag, "getCurrentTpid:onError:" + response);
                        ToastUtils2.forActivity(WeiHaiOtherActivity.this)
                                .showShort("缴费开启失败");
                        finish();

                    }
                    onFinish();
                }



                @Override
                public void onSuccess(String tpid) {
                    DebugLog.logDebug(logTag, "getCurrentTpid:onSucess:" + tpid);
                    onFinish();

                }
            });
        } else if (deal == 0) { // 开始新的任务

            // new Process
            onLoading("数据加载中");

            // Default key is "nzg29hwjf", and type 16 gives the same key. Types 20, 17, 18 and 19
            // select "ljmyljf", "bjwx", "ddyl" and "ddsy". Any other value, including -1, keeps
            // the default.
            String fakRybh = "nzg29hwjf";
            if (type == 16) {
                 fakRybh = "nzg29hwjf";
            } else if (type == 20) {
                fakRybh = "ljmyljf";
            }else if (type == 17) {
                fakRybh = "bjwx";
            }else if (type == 18) {
                fakRybh = "ddyl";
            }else if (type == 19) {
                fakRybh = "ddsy";
            }


            // idNumber, zdlshNumber and mapData are null when their extras are missing, and they
            // are passed along unchecked.
            bankService.doNewProcessWithMap(idNumber, fakRybh, zdlshNumber, mapData, null, null,new BankPresenter.BankCallback() {
                @Override
                public void onError(BankBean error) {
                    DebugLog.logDebug(logTag, "doNewProcess:onError:" + error);
                    if (WeiHaiOtherActivity.this != null) {
                        ToastUtils2.forActivity(WeiHaiOtherActivity.this)
                                .showShort("缴费开启失败");
                        // The screen is closed first, and onFinish still runs afterwards to end
                        // the loading state.
                        finish();
                    }
                    onFinish();
                }

                @Override
                public void onSuccess(BankBase result) {
                    DebugLog.logDebug(logTag, "doNewProcess:onSucess:" + result);
                    // Stores the result on the presenter before ending the loading state.
                    bankService.setCurrentBase(result);
                    onFinish();
                }
            });

        } else if (deal == 2) {

            String tpid = intent.getStringExtra("tpid");
            // A null callback means neither success nor failure is handled, and no loading is
            // shown on this path.
            bankService.claimTask(piid, "rmjfcsh", null);


        }

    }

    /**
     * Empty and without super, so the back key does not close the screen.
     */
    @Override
    public void onBackPressed() {


    }




}
