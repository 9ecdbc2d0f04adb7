/*
 * Wires the tv_name, tv_state and tv_money TextViews of a MedicalAccountModule.VH to the views
 * with the same ids in the source view. The field name is passed so a lookup failure can say which
 * field it was. unbind nulls the three fields.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MedicalAccountModule$VH_ViewBinding implements Unbinder {
    private MedicalAccountModule.VH target;

    @UiThread
    public MedicalAccountModule$VH_ViewBinding(MedicalAccountModule.VH target, View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedicalAccountModule.VH target = this.target;
        // Unbinding twice throws IllegalStateException rather than repeating the clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_state = null;
        target.tv_money = null;
    }
}
