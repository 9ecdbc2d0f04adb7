/*
 * Starts a card application: start() runs an eligibility check through ApplyCheckDelegate, which
 * calls back into this controller. When the check passes, the binZhou flavor first shows a
 * confirmation dialog, while other flavors open ApplyMakeCardActivity directly. When it fails, a
 * toast shows any non-null result. The activity given to the constructor is used for every intent,
 * toast and fragment manager here.
 */
package cn.com.solvovex.mhsc.apply.card.check;

import android.content.Intent;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models_binzhou.apply_make_card.activity.ApplyMakeCardActivity;
import cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment.ApplyCardDialogFragment;
import cn.com.solvovex.mhsc.models_zaozhuang.map.activity.MechanismListActivity;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 制卡申请控制器
 */
public class ApplyCardController implements ApplyCardCallback {
    private static final String TAG = "Debug_" + ApplyCardController.class.getSimpleName();

    private BaseActivity activity;
    private ApplyCheckDelegate checkDelegate;

    public ApplyCardController(BaseActivity activity) {
        this.activity = activity;
        // Passing this as the callback is what routes the check's outcome back to onApplicable or
        // onCannotApply.
        checkDelegate = new ApplyCheckDelegate(this, activity);
    }

    private void startCheck() {
        checkDelegate.check();
    }

    private void startApplyActivity() {
        Intent intent = new Intent(activity, ApplyMakeCardActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onApplicable() {
        if (Flavor.binZhou.match()) {
            showRewardDialog();
        } else {
            startApplyActivity();
        }
    }

    @Override
    public void onCannotApply(Object result) {
        // The result is turned into text by string concatenation. ApplyEligibilityChecker passes
        // null on every failure path, so with that checker only the debug log below runs.
        if (result != null) {
            ToastUtils2.forActivity(activity).showShort(result + "");
        }
        LogUtils2.debug(TAG, "onCannotApply");
    }

    /**
     * 滨州专用
     * 显示制卡确认弹框
     */
    public void showRewardDialog() {
        final ApplyCardDialogFragment f = ApplyCardDialogFragment.newInstance(activity);
        f.setOnClickListener(new ApplyCardDialogFragment.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                f.dismiss();
                startApplyActivity();
            }

            @Override
            public void onCancelClick() {
                // Cancel does more than close the dialog: it opens MechanismListActivity with
                // fixed extras naming the list it should load.
                f.dismiss();
                Intent intent = new Intent();
                intent.setClass(activity, MechanismListActivity.class);
                intent.putExtra("title", "制卡网点查询");
                intent.putExtra("url", "queryBankOutletsList");
                intent.putExtra("code", "HELP_JSZKYHWDCX");
                intent.putExtra("select", true);
                activity.startActivity(intent);
            }
        });
        f.show(activity.getSupportFragmentManager(), "reward");
    }

    public void start() {
        startCheck();
    }
}
