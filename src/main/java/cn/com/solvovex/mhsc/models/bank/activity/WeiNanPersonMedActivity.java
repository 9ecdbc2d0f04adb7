/*
 * Starts or continues a resident medical insurance payment flow, based on the intent's "deal"
 * extra. A BankPresenter from PaymentBillHelper does the work. A deal of -1 with a piid looks up
 * the current tpid. A deal of 0 starts a new process, and 2 resumes one with piid and the fixed
 * key "rmjfcsh". The first two branches show a loading indicator first and clear it with onFinish
 * in both callbacks, finishing the screen with a toast on error. Any other deal value only sets
 * the layout.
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

/**
 * @category 渭南医保缴费服务
 */
public class WeiNanPersonMedActivity extends BaseActivity implements BankBaseFragment.BankFragmentListener {
    /**
     * Log tag built from the simple class name.
     */
    private String debugTag = "Debug_" + WeiNanPersonMedActivity.class.getSimpleName();

    /**
     * Created in onCreate before any branch runs; every branch calls it.
     */
    BankPresenter bankService;
    String payYear;
    String idNumber;
    String mainSerialNo;
    String mapExtra;


    /**
     * Only passes the result on to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_medical_bank2);
        bankService = PaymentBillHelper.create(this).getPaymentService();
        Intent intent = getIntent();
        // A missing extra defaults to 0, so an intent without "deal" starts a new process.
        int deal = intent.getIntExtra("deal", 0);
        String piid = intent.getStringExtra("piid");
        mainSerialNo = intent.getStringExtra("zdlsh");
        mapExtra = intent.getStringExtra("map");
        payYear = intent.getStringExtra("jfnd");
        // Defaults to -1 when absent, which maps to an empty service name below.
        int residentMedical = intent.getIntExtra("ResidentMedical", -1);
        idNumber = intent.getStringExtra("idNumber");
        Logger2.verbose(debugTag, "intent:" + intent.getIntExtra("ResidentMedical", -1));
        DebugLog.logDebug(debugTag, "ResidentPersonActivity:onCreate" + deal + "|" + piid);
        // The -1 branch needs a piid; with deal -1 and no piid, no branch matches and nothing
        // starts.
        if (deal == -1 && piid != null) {
            onLoading("数据加载中");
            bankService.getCurrentTpid(piid, new BankPresenter.ProcessCallback() {
                @Override
                public void onError(Response errorMsg) {
                    if ((WeiNanPersonMedActivity.this) != null) {
                        DebugLog.logDebug(debugTag, "getCurrentTpid:onError:" + errorMsg);
                        ToastUtils2.forActivity(WeiNanPersonMedActivity.this).showShort("缴费开启失败");
                        finish();
                    }
                    // Clears the loading indicator after finish has been requested.
                    WeiNanPersonMedActivity.this.onFinish();
                }

                @Override
                public void onSuccess(String mallUrl) {
                    DebugLog.logDebug(debugTag, "getCurrentTpid:onSucess:" + mallUrl);
                    onFinish();
                }
            });
        } else if (deal == 0) {
            onLoading("数据加载中");
            // For example, 22 selects "wnrmjf", while -1 or any other value passes "".
            String serviceName = residentMedical == 22 ? "wnrmjf" : "";
            bankService.doNewProcess(idNumber, payYear, serviceName, null, null, new BankPresenter.BankCallback() {
                @Override
                public void onError(BankBean thirdPage) {
                    DebugLog.logDebug(debugTag, "doNewProcess:onError:" + thirdPage);
                    if ((WeiNanPersonMedActivity.this) != null) {
                        ToastUtils2.forActivity(WeiNanPersonMedActivity.this).showShort("缴费开启失败");
                        finish();
                    }
                    WeiNanPersonMedActivity.this.onFinish();
                }

                @Override
                public void onSuccess(BankBase bankBase) {
                    DebugLog.logDebug(debugTag, "doNewProcess:onSucess:" + bankBase);
                    // Hands the successful result to the presenter before the loading indicator is
                    // cleared.
                    bankService.processBankBase(bankBase);
                    onFinish();
                }
            });
        } else if (deal == 2) {
            // This branch shows no loading indicator, so it has nothing to clear with onFinish.
            String tpid = intent.getStringExtra("tpid");
            bankService.resumeProcess(piid, "rmjfcsh", null);
        }
    }

    /**
     * The empty override never calls the superclass, so the back key does not close this screen.
     * The only exit shown is finish in the error callbacks.
     */
    @Override
    public void onBackPressed() {

    }

}
