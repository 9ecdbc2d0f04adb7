/*
 * Supplies AccumulateAccountActivity as the target class for the ActivityLauncher base, tying the
 * fund entrance to the account screen.
 */
package cn.com.solvovex.mhsc.models.gjj;

import android.content.Context;

import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.models.accumulatefund.activity.AccumulateAccountActivity;

/**
 * 公积金入口：打开公积金账户
 */
public class GjjEntrance extends ActivityLauncher {
    public GjjEntrance(Context context) {
        super(context);
    }

    @Override
    protected Class getTargetClass() {
        return AccumulateAccountActivity.class;
    }
}
