/*
 * Starts or resumes a payment process, branching on the "deal" extra and using the presenter from
 * BankPresenter.getInstance. deal -1 with a piid looks up the current tpid. deal 0 starts a new
 * process under a key chosen from the "type" extra and stores the returned BankBase on the
 * presenter. deal 2 completes the task named by piid and the "tpid" extra with the value "gonext".
 * Failures show a toast and finish. onBackPressed and onKeyDown both consume the back key, so back
 * does not close the screen.
 */
package cn.com.solvovex.mhsc.models.bank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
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

public class TrusteeBankActivity extends BaseActivity implements BankBaseFragment.BankFragmentListener {
    public static final String logTag = "Debug_" + TrusteeBankActivity.class.getSimpleName();
    public BankBase currentBase;
    public BankPresenter bankService;

    public BankBase getCurrentBase() {
        return currentBase;
    }

    public BankPresenter getBankService() {
        return bankService;
    }

    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.progress_layout) LinearLayout progressLayout;
    private String idNumber;

    private Handler handler;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trustee_bank);
        ButterKnife.bind(this);

        handler = new Handler();
        bankService = BankPresenter.getInstance(this);

        // Loading is shown before branching, so every deal value starts in the loading state, and
        // the -1 path calls onLoading a second time.
        onLoading("正在创建订单");
        Intent intent = getIntent();

        // A missing extra gives 0, which starts a new process.
        int deal = intent.getIntExtra("deal", 0);
        String piid = intent.getStringExtra("piid");
        idNumber = intent.getStringExtra("idNumber");
        int type = intent.getIntExtra("type", -1);



        DebugLog.logDebug(logTag,"TrusteeBankActivity:onCreate"+ deal+"|"+piid);

        if (deal == -1 && piid != null) {
            onLoading("数据加载中");
            bankService.getCurrentTpid(piid, new BankPresenter.ProcessCallback() {

                @Override
                public void onError(Response response) {
                    DebugLog.logDebug(logTag, "getCurrentTpid:onError:" + response);
                    // On this path the loading state ends before the toast and finish; the
                    // doNewProcess error path does it in the opposite order.
                    onFinish();
                    if (TrusteeBankActivity.this != null) {
                        ToastUtils2.forActivity(TrusteeBankActivity.this)
                                .showShort("缴费开启失败");
                        DebugLog.logDebug(logTag, "getCurrentTpid:onError:");
                        finish();
                    }
                }

                @Override
                public void onSuccess(String tpid) {
                    DebugLog.logDebug(logTag, "getCurrentTpid:onSucess:" + tpid);
                    onFinish();

                }
            });
        } else if (deal == 0) { // 开始新的任务

            // new Process
            String activityDefKey = "tgryjf";
            // Default key is "tgryjf". Types 25, 26, 27, 29, 30 and 31 each select their own key;
            // any other value keeps the default. For example, type 28 or a missing extra (-1)
            // gives "tgryjf".
            if (type == 25) {
                activityDefKey = "cxtgryjf";
            } else if (type == 26) {
                activityDefKey = "zbtgryjf";
            } else if (type == 27) {
                activityDefKey = "zbytgryjf";
            }else if (type == 29) {
                activityDefKey = "zztxtgryjf";
            }else if (type == 30) {
                activityDefKey = "zzmdtgryjf";
            }else if (type == 31) {
                activityDefKey = "whtgryjf";
            }

            bankService.doNewProcess(idNumber, activityDefKey, null, null,new BankPresenter.BankCallback() {
                @Override
                public void onError(BankBean error) {
                    DebugLog.logDebug(logTag, "doNewProcess:onError:" + error);
                    if (TrusteeBankActivity.this != null) {
                        ToastUtils2.forActivity(TrusteeBankActivity.this)
                                .showShort("缴费开启失败");
                        finish();
                    }
                    onFinish();
                }

                @Override
                public void onSuccess(BankBase result) {
                    DebugLog.logDebug(logTag, "doNewProcess:onSucess:" + result);
                    // The new BankBase goes onto the presenter before loading ends.
                    bankService.setCurrentBase(result);
                    onFinish();

                }
            });

        } else if (deal == 2) {

            String tpid = intent.getStringExtra("tpid");
            // tpid comes from the Intent and may be null when the extra is absent. An error shows
            // a toast and closes the screen; success is only logged.
            bankService.completeTask(piid, tpid, "gonext", new BankPresenter.TaskCallback() {
                @Override
                public void onError(Response response) {
                    if (TrusteeBankActivity.this != null) {
                        ToastUtils2.forActivity(TrusteeBankActivity.this).showShort("缴费开启失败");
                        DebugLog.logDebug(logTag,"completeTask:onError:" + response);
                        finish();
                    }
                }

                @Override
                public void onSuccess(String data) {
                    DebugLog.logDebug(logTag,"completeTask:onError:" + data);
                }
            });


        }





    }
    /**
     * Empty and without super, so the back action never closes the activity.
     */
    @Override
    public void onBackPressed() {
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returns true for BACK to consume it. Every other key returns false without calling
        // super, which reports it as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {

            return true;
        }
        return false;
    }



}
