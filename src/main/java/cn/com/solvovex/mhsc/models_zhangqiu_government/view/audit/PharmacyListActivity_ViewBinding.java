/*
 * Connects the add button of PharmacyListActivity's layout to that activity's no-argument
 * onViewClicked. The button is kept in a field only so that unbind can detach its listener. A
 * second unbind call throws.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.audit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PharmacyListActivity_ViewBinding implements Unbinder {
    private PharmacyListActivity target;

    private View viewAdd;

    @UiThread
    public PharmacyListActivity_ViewBinding(final PharmacyListActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks btn_add; only a listener is installed and no target field is
        // set.
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PharmacyListActivity target = this.target;
        // Guards against double unbinding; nulling target marks the binding as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
