/*
 * Binds MedicalHelpActivity's single title field to the view with the toolbar-centre id in the
 * given root, and fails if that view is absent or is not a TextView. unbind releases it once; a
 * second call throws IllegalStateException because the target has already been cleared.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view.medical_apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MedicalHelpActivity_ViewBinding implements Unbinder {
    private MedicalHelpActivity target;

    @UiThread
    public MedicalHelpActivity_ViewBinding(MedicalHelpActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedicalHelpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
