/*
 * Runs a bank payment process screen whose start-up is chosen by the int extra "deal". It either
 * resumes an existing process by piid, starts a new one from idNumber and pdid and hands the
 * result to BankPresenter, or completes a task given piid and tpid. The back key and onBackPressed
 * are both swallowed, so the user leaves only through the flow. A failure in any branch shows a
 * short toast and finishes the activity.
 */
package cn.com.solvovex.mhsc.models_binzhou.bank.personal_pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class PersonalPayActivity extends BaseActivity {
    public static final String logTag = "Debug_" + PersonalPayActivity.class.getSimpleName();

    /**
     * Public and shared with the fragments hosted here; it must be assigned before dispatchIntent,
     * which calls it.
     */
    public BankPresenter processApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_pay);
        ButterKnife.bind(this);
        processApi = BankPresenter.getInstance(this);
        dispatchIntent();
    }

    /**
     * Back navigation is disabled on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only for the back key, which consumes it. Other keys return false and
        // super.onKeyDown is never called for them.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    // "deal": -1 resumes an existing process, 0 starts a new one, 2 completes the current task
    private void dispatchIntent() {
        Intent intent = getIntent();
        // Defaults to 0, so an intent without "deal" starts a new process; for example, an empty
        // intent takes the doNewProcess branch.
        int deal = intent.getIntExtra("deal", 0);
        intent.getIntExtra("type", -1);
        String piid = intent.getStringExtra("piid");
        String pdid = intent.getStringExtra("pdid");
        String idNumber = intent.getStringExtra("idNumber");
        DebugLog.logDebug(logTag, "PersonalPayActivity:onCreate" + deal + "|" + piid);

        // A deal of -1 with a null piid matches no branch, so the activity stays open and makes no
        // request.
        if (deal == -1 && piid != null) {
            // The loading indicator is closed by onFinish in both callbacks.
            onLoading("数据加载中");
            processApi.getCurrentTpid(piid, new BankPresenter.ProcessCallback() {
                @Override
                public void onError(Response error) {
                    DebugLog.logDebug(logTag, "getCurrentTpid:onError:" + error);
                    if (PersonalPayActivity.this != null) {
                        ToastUtils2.forActivity(PersonalPayActivity.this).showShort("缴费开启失败");
                        finish();
                    }
                    // onFinish still runs after finish, so the indicator is dismissed even while
                    // the activity is closing.
                    onFinish();
                }

                @Override
                public void onSuccess(String task) {
                    DebugLog.logDebug(logTag, "getCurrentTpid:onSucess:" + task);
                    onFinish();
                }
            });
        } else if (deal == 0) {
            onLoading("数据加载中");
            processApi.doNewProcess(idNumber,pdid, null, null, new BankPresenter.BankCallback() {
                @Override
                public void onError(BankBean error) {
                    DebugLog.logDebug(logTag, "doNewProcess:onError:" + error);
                    if (PersonalPayActivity.this != null) {
                        ToastUtils2.forActivity(PersonalPayActivity.this).showShort("缴费开启失败");
                        finish();
                    }
                    onFinish();
                }

                @Override
                public void onSuccess(BankBase task) {
                    DebugLog.logDebug(logTag, "doNewProcess:onSucess:" + task);
                    // The new process data is passed to the presenter before the loading indicator
                    // closes.
                    processApi.saveBankBase(task);
                    onFinish();
                }
            });
        } else if (deal == 2) {
            // tpid is read only here because the other branches look up or create the task
            // themselves.
            String tpid = intent.getStringExtra("tpid");
            // This branch shows no loading indicator. On success nothing happens here, and only an
            // error finishes the activity.
            processApi.completeTask(piid, tpid, "gonext", new BankPresenter.TaskCallback() {
                @Override
                public void onError(Response error) {
                    DebugLog.logDebug(logTag, "completeTask:onError:" + error);
                    if (PersonalPayActivity.this != null) {
                        ToastUtils2.forActivity(PersonalPayActivity.this).showShort("缴费开启失败");
                        finish();
                    }
                }

                @Override
                public void onSuccess(String task) {

                }
            });
        }
    }
}
