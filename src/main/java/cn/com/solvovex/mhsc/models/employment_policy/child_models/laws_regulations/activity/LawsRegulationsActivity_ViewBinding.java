/*
 * ButterKnife binding for LawsRegulationsActivity, with the same eleven fields and ids as the
 * InterlocutionknowledgeActivity binding. The constructor looks up and type-checks each view in
 * source and writes it into the activity. unbind nulls the same fields and releases the activity,
 * and a released binding rejects any further unbind.
 */
package cn.com.solvovex.mhsc.models.employment_policy.child_models.laws_regulations.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class LawsRegulationsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null state is the only guard against unbinding
     * twice.
     */
    private LawsRegulationsActivity target;

    @UiThread
    public LawsRegulationsActivity_ViewBinding(LawsRegulationsActivity target, View source) {
        this.target = target;
        // A missing id, or a view of the wrong class under one of these ids, makes
        // findRequiredViewAsType throw IllegalStateException naming the field. Construction then
        // fails before the activity uses any of these views.
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.workersEndowmentRlayout = Utils.findRequiredViewAsType(source, R.id.rlayout_workers_endowment, "field 'workersEndowmentRlayout'", RelativeLayout.class);
        target.workersMedicalRlayout = Utils.findRequiredViewAsType(source, R.id.rlayout_workers_medical, "field 'workersMedicalRlayout'", RelativeLayout.class);
        target.residentEndowmentRlayout = Utils.findRequiredViewAsType(source, R.id.rlayout_resident_endowment, "field 'residentEndowmentRlayout'", RelativeLayout.class);
        target.residentMedicalRlayout = Utils.findRequiredViewAsType(source, R.id.rlayout_resident_medical, "field 'residentMedicalRlayout'", RelativeLayout.class);
        target.unemploymentRlayout = Utils.findRequiredViewAsType(source, R.id.rlayout_unemployment, "field 'unemploymentRlayout'", RelativeLayout.class);
        target.industrialInjuryRlayout = Utils.findRequiredViewAsType(source, R.id.rlayout_industrial_injury, "field 'industrialInjuryRlayout'", RelativeLayout.class);
        target.birthRlayout = Utils.findRequiredViewAsType(source, R.id.rlayout_birth, "field 'birthRlayout'", RelativeLayout.class);
        target.otherRlayout = Utils.findRequiredViewAsType(source, R.id.rlayout_other, "field 'otherRlayout'", RelativeLayout.class);
        target.testEt = Utils.findRequiredViewAsType(source, R.id.test, "field 'testEt'", EditText.class);
    }

    @CallSuper
    public void unbind() {
        LawsRegulationsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Released first, so a repeated call fails at the check above rather than clearing the
        // fields again.
        this.target = null;
        target.labelToolbarCenter = null;
        target.toolbar = null;
        target.workersEndowmentRlayout = null;
        target.workersMedicalRlayout = null;
        target.residentEndowmentRlayout = null;
        target.residentMedicalRlayout = null;
        target.unemploymentRlayout = null;
        target.industrialInjuryRlayout = null;
        target.birthRlayout = null;
        target.otherRlayout = null;
        target.testEt = null;
    }
}
