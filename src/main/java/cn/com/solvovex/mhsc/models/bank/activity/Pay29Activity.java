/*
 * Starts or resumes a payment process through BankPresenter, choosing the step from the deal
 * extra, which is 0 when absent. deal -1 with a piid asks for the current tpid. deal 0 opens a new
 * zg29hwjf process and keeps the returned BankBase on the presenter. deal 2 calls completeTask
 * with piid, the tpid extra and gonext; other values do nothing. A failure shows a toast and
 * closes the screen, and the back key is ignored.
 */
package cn.com.solvovex.mhsc.models.bank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

public class Pay29Activity extends BaseActivity implements BankBaseFragment.BankFragmentListener {
    public static final String TAG = "Debug_" + Pay29Activity.class.getSimpleName();
    /**
     * Created for each activity in onCreate; it holds the BankBase stored after a new process
     * opens.
     */
    public BankPresenter presenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_29_fee);
        ButterKnife.bind(this);
        presenter = BankPresenter.create(this);
        Intent intent = getIntent();
        // A missing extra reads as 0, so a plain launch opens a new process.
        final int deal = intent.getIntExtra("deal", 0);
        final String piid = intent.getStringExtra("piid");
        DebugLog.logDebug(TAG, "Pay29Activity:onCreate" + deal + "|" + piid);
        // deal -1 without a piid matches none of the branches, so nothing is requested and no
        // loading state starts.
        if (deal == -1 && piid != null) {
            // Each branch that calls onLoading calls onFinish in both callbacks; on the error path
            // it comes after finish.
            onLoading("数据加载中");
            presenter.getCurrentTpid(piid, new BankPresenter.ProcessCallback() {
                @Override
                public void onError(Response response) {
                    DebugLog.logDebug(TAG, "getCurrentTpid:onError:" + response);
                    if (Pay29Activity.this != null) {
                        ToastUtils2.forActivity(Pay29Activity.this).showShort("缴费开启失败");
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
        } else if (deal == 0) {
            onLoading("数据加载中");
            presenter.doNewProcess("zg29hwjf", null,null,new BankPresenter.BankCallback() {
                @Override
                public void onError(BankBean response) {
                    DebugLog.logDebug(TAG, "doNewProcess:onError:" + response);
                    if (Pay29Activity.this != null) {
                        ToastUtils2.forActivity(Pay29Activity.this).showShort("缴费开启失败");
                        finish();
                    }
                    onFinish();
                }

                @Override
                public void onSuccess(BankBase bankBase) {
                    DebugLog.logDebug(TAG, "doNewProcess:onSucess:" + bankBase);
                    // The presenter keeps the new BankBase; nothing else is done with it here.
                    presenter.setBankBase(bankBase);
                    onFinish();
                }
            });
        } else if (deal == 2) {
            // No onLoading here, so neither callback calls onFinish, and success changes nothing
            // on screen.
            final String tpid01 = intent.getStringExtra("tpid");
            presenter.completeTask(piid, tpid01, "gonext", new BankPresenter.TaskCallback() {
                @Override
                public void onError(Response response) {
                    DebugLog.logDebug(TAG, "completeTask:onError:" + response);
                    if (Pay29Activity.this != null) {
                        ToastUtils2.forActivity(Pay29Activity.this).showShort("缴费开启失败");
                        finish();
                    }
                }

                @Override
                public void onSuccess(String tpid2) {

                }
            });
        }
    }


    /**
     * The body is empty and super is not called, so the system back key neither closes this screen
     * nor navigates away.
     */
    public void onBackPressed() {
    }
}
