/*
 * ButterKnife binding for InterlocutionknowledgeActivity. The constructor finds each of the eleven
 * annotated views in source by id, checks its type and stores it in the activity's matching
 * package-private field. unbind later sets those same fields back to null. Between the two calls
 * the activity is held in target, and a null target marks that the bindings are already released.
 */
package cn.com.solvovex.mhsc.models.employment_policy.child_models.interlocution_about_knowledge.activity;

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

public class InterlocutionknowledgeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Its null state is what makes a second unbind
     * fail.
     */
    private InterlocutionknowledgeActivity target;

    @UiThread
    public InterlocutionknowledgeActivity_ViewBinding(InterlocutionknowledgeActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing from source or holds a view of another type. A layout lacking any of these ids
        // therefore fails at bind time instead of with a later NullPointerException.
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
        InterlocutionknowledgeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the view fields, so any later call hits the check above instead of
        // nulling fields again.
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
