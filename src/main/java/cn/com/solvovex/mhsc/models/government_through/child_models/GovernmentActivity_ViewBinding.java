/*
 * Fills GovernmentActivity's view fields by looking each id up in a source view and checking its
 * type: the toolbar title, the toolbar, eight row layouts and the text input. unbind sets all of
 * them back to null. The quoted field names appear only in the error raised when a required view
 * is missing or has the wrong type.
 */
package cn.com.solvovex.mhsc.models.government_through.child_models;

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

public class GovernmentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses it to tell whether the
     * bindings were already cleared.
     */
    private GovernmentActivity target;

    /**
     * Runs on the UI thread. Every field here is required, so removing one of these views from the
     * layout makes construction fail with an exception that names the field.
     */
    @UiThread
    public GovernmentActivity_ViewBinding(GovernmentActivity target, View source) {
        this.target = target;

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
    @Override
    public void unbind() {
        GovernmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
