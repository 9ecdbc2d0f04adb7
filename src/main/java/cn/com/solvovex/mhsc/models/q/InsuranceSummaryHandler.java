/*
 * Opens InsuranceSummaryActivity. It overrides only the target class, so every other launch step
 * comes from ActivityLauncher.
 */
package cn.com.solvovex.mhsc.models.q;

import android.content.Context;

import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.models.insurance.activity.InsuranceSummaryActivity;

public class InsuranceSummaryHandler extends ActivityLauncher {
    public InsuranceSummaryHandler(Context context) {
        super(context);
    }

    @Override
    protected Class getTargetClass() {
        return InsuranceSummaryActivity.class;
    }
}
