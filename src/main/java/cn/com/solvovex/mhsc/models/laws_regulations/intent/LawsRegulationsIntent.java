/*
 * Builds the launch of LawsRegulationsListActivity, carrying the type string and the showGroup
 * flag as the extras "type" and "showGroup".
 */
package cn.com.solvovex.mhsc.models.laws_regulations.intent;

import android.content.Context;
import android.content.Intent;

import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.models.employment_policy.child_models.laws_regulations.activity.LawsRegulationsListActivity;

/**
 * 法律法规
 */
public class LawsRegulationsIntent extends ActivityLauncher {

    private String type;
    private String firstExtra;
    private String secondExtra;
    private String thirdExtra;
    private boolean showGroup;

    public LawsRegulationsIntent(Context context, String type,boolean showGroup) {
        super(context);
        this.type = type;
        this.showGroup = showGroup;
        // fillIntent writes into the intent inherited from ActivityLauncher, so it must run after
        // super(context) and after the fields it reads are assigned.
        fillIntent(intent);
    }

    @Override
    protected Class getTargetClass() {
        return LawsRegulationsListActivity.class;
    }

    /**
     * Extra keys are the literal strings "type" and "showGroup"; the target activity must read the
     * same names.
     */
    protected void fillIntent(Intent intent) {
        intent.putExtra("type", type);
        intent.putExtra("showGroup",showGroup);
    }

    public LawsRegulationsIntent(Context context, String type,boolean showGroup, String firstExtra, String secondExtra, String thirdExtra) {
        super(context);
        this.type = type;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
        this.thirdExtra = thirdExtra;
        // Fields are all assigned before fillIntent so their values reach the intent.
        this.showGroup = showGroup;
        fillIntent(intent);
    }
}
