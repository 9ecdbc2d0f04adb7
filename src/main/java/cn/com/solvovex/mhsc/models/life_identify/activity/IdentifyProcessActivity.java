/*
 * Starts a new process through BankPresenter as soon as the screen opens, using the "pdid", "id"
 * and "name" extras of the launching intent, and shows a loading state until the callback answers.
 * On success the returned BankBase is stored in the presenter and the screen stays open; on error
 * a short toast is shown and the activity finishes.
 */
package cn.com.solvovex.mhsc.models.life_identify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

public class IdentifyProcessActivity extends BaseActivity implements BankBaseFragment.BankFragmentListener {

    public static final String logTag = "Debug_" + IdentifyProcessActivity.class.getSimpleName();

    /**
     * Created in onCreate with this activity; the success callback stores the returned process
     * data on it.
     */
    public BankPresenter processManager;

    private String processDefId;
    private String identifyId;
    private String personName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_29_fee);
        ButterKnife.bind(this);
        processManager = BankPresenter.create(this);

        Intent intent = getIntent();
        processDefId = intent.getStringExtra("pdid");
        identifyId = intent.getStringExtra("id");
        personName = intent.getStringExtra("name");
        // The loading state opened here is closed through onFinish in both callback branches.
        onLoading("数据加载中");

        // The two null arguments are passed as they are; the three extras may also be null if the
        // intent did not carry them.
        processManager.startNewProcess(identifyId, personName, processDefId, null, null, new BankPresenter.BankCallback() {
            @Override
            public void onError(BankBean errorBean) {
                DebugLog.logDebug(logTag, "doNewProcess:onError:" + errorBean);

                IdentifyProcessActivity thisActivity = IdentifyProcessActivity.this;
                if (thisActivity != null) {
                    ToastUtils2.forActivity(thisActivity).showShort("缴费开启失败");
                    thisActivity.finish();
                }
                // Called after finish() so the loading state is closed even while the activity is
                // going away.
                IdentifyProcessActivity.this.onFinish();
            }

            @Override
            public void onSuccess(BankBase bankBase) {
                DebugLog.logDebug(logTag, "doNewProcess:onSucess:" + bankBase);
                processManager.setProcessData(bankBase);
                IdentifyProcessActivity.this.onFinish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // back navigation is disabled while the process starts
    }
}
