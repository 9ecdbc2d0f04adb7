/*
 * Connects the add button in AgencyListActivity's layout to its onViewClicked handler through a
 * debouncing listener, and detaches that listener on unbind. A second unbind throws.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.audit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AgencyListActivity_ViewBinding implements Unbinder {
    private AgencyListActivity target;
    private View viewBtnAdd;

    @UiThread
    public AgencyListActivity_ViewBinding(final AgencyListActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no btn_add, so the layout returned by getLayoutId has to
        // include it.
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        viewBtnAdd = view;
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
        AgencyListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
    }
}
