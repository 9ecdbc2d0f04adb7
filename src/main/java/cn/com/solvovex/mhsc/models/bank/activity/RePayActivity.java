/*
 * Opens or resumes a resident payment process through the presenter that PaymentBillHelper
 * supplies, picking the step from the deal extra, which is 0 when absent. deal -1 with a piid
 * fetches the current tpid. deal 0 starts a new process whose type comes from the ResidentMedical
 * extra. deal 2 completes task rmjfcsh for piid without a callback. Errors toast and close the
 * screen, and the back key is ignored.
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

public class RePayActivity extends BaseActivity implements BankBaseFragment.BankFragmentListener {
    private static String TAG = "Debug_" + RePayActivity.class.getSimpleName();
    /**
     * Obtained from PaymentBillHelper rather than BankPresenter.create; it keeps the BankBase of a
     * newly opened process.
     */
    BankPresenter presenter;
    /**
     * Passed as the first argument of doNewProcessByType; null when the idNumber extra is missing.
     */
    String idNumber;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_medical_bank2);
        presenter = PaymentBillHelper.create(this).getPaymentService();
        Intent intent = getIntent();
        final int deal = intent.getIntExtra("deal", 0);
        final String piid = intent.getStringExtra("piid");
        // Defaults to -1, which matches no case below and so keeps the rmjf type.
        int medical = intent.getIntExtra("ResidentMedical", -1);
        idNumber = intent.getStringExtra("idNumber");
        Logger2.verbose(TAG,"intent:"+intent.getIntExtra("ResidentMedical", -1));
        DebugLog.logDebug(TAG, "ResidentPersonActivity:onCreate" + deal + "|" + piid);
        if (deal == -1 && piid != null) {
            onLoading("数据加载中");
            presenter.getCurrentTpid(piid, new BankPresenter.ProcessCallback() {
                @Override
                public void onError(Response response) {
                    if (RePayActivity.this != null) {
                        DebugLog.logDebug(TAG, "getCurrentTpid:onError:" + response);
                        ToastUtils2.forActivity(RePayActivity.this).showShort("缴费开启失败");
                        finish();
                    }
                    onFinish();
                }

                @Override
                public void onSuccess(String tpid) {
                    DebugLog.logDebug(TAG, "getCurrentTpid:onSucess:" + tpid);
                    onFinish();
                }
            });
        }
        else if (deal == 0) {
            onLoading("数据加载中");
            // 12 gives bzrmjf, 13 gives cxrmjf and 15 gives rmjfbj; 2, -1 and any other value give
            // rmjf. For example, ResidentMedical 15 with deal 0 starts an rmjfbj process.
            String processType = "rmjf";
            if(medical == 12){
                processType="bzrmjf";
            }else if(medical == 2){
                // type 2 keeps the default process type
            }else if(medical == 13){
                processType="cxrmjf";
            }else if(medical == 15){
                processType="rmjfbj";
            }
            // Success stores the BankBase on the presenter before onFinish. Failure shows a toast,
            // finishes the screen and then calls onFinish.
            presenter.doNewProcessByType(idNumber,processType,null, null,new BankPresenter.BankCallback() {
                @Override
                public void onError(BankBean response) {
                    DebugLog.logDebug(TAG, "doNewProcess:onError:" + response);
                    if (RePayActivity.this != null) {
                        ToastUtils2.forActivity(RePayActivity.this).showShort("缴费开启失败");
                        finish();
                    }
                    onFinish();
                }

                @Override
                public void onSuccess(BankBase bankBase) {
                    DebugLog.logDebug(TAG, "doNewProcess:onSucess:" + bankBase);
                    presenter.setBankBase(bankBase);
                    onFinish();
                }
            });
        } else if (deal == 2) {
            final String tpid01 = intent.getStringExtra("tpid");
            // completeTaskSimple gets null as its last argument and no loading state is started,
            // so nothing here reacts to its outcome and the screen stays open.
            presenter.completeTaskSimple(piid, "rmjfcsh", null);

        }
    }

    /**
     * Overridden without calling super, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
