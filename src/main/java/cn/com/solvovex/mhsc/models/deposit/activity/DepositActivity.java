/*
 * Screen that shows its layout and at once starts a bank process for the logged-in user's ID card,
 * with the process code cxtgryjf. A success result is handed back to the same BankPresenter to
 * handle. An error shows a short failure toast and closes the screen. Both outcomes then call the
 * callback's onFinish.
 */
package cn.com.solvovex.mhsc.models.deposit.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class DepositActivity extends BaseActivity {
    private String debugTag = "Debug_" + DepositActivity.class.getSimpleName();

    private BankPresenter presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_deposit);


        // Kept in a field because the success callback hands the result back to this same
        // presenter.
        presenter = BankPresenter.create(this);
        String idCard = new UserLoginStore(this).getIdcard();

        presenter.startProcess(idCard, "cxtgryjf", null, null, new BankPresenter.BankCallback() {
            @Override
            public void onError(BankBean error) {
                DebugLog.logDebug(debugTag, "doNewProcess:onError:" + error);
                if (DepositActivity.this != null) {
                    DepositActivity act = DepositActivity.this;
                    // Tells the user the process could not be started and closes this screen,
                    // since there is nothing left to show.
                    ToastUtils2.forActivity(act).showShort("缴费开启失败");
                    act.finish();
                }
                onFinish();
            }

            @Override
            public void onSuccess(BankBase result) {
                // The presenter that started the process also handles its result.
                presenter.handleResult(result);
                onFinish();
            }
        });


    }

}
