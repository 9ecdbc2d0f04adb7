/*
 * Fills MedicalTypeActivity's tv_title and recyclerView fields from the inflated layout and nulls
 * them again on unbind.
 */
package cn.com.solvovex.mhsc.models_rizhao.emergency.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MedicalTypeActivity_ViewBinding implements Unbinder {
    private MedicalTypeActivity target;

    @UiThread
    public MedicalTypeActivity_ViewBinding(MedicalTypeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another class, so a layout
        // mismatch fails at bind time instead of at first use.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tv_title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedicalTypeActivity target = this.target;
        // Only the first unbind succeeds; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.recyclerView = null;
    }
}
