/*
 * Binds OutPatientNoticeListActivity's add button to its no-argument onViewClicked through a
 * debouncing listener. unbind() detaches that listener and may run once; a second call throws.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class OutPatientNoticeListActivity_ViewBinding implements Unbinder {
    private OutPatientNoticeListActivity target;

    private View viewBtnAdd;

    @UiThread
    public OutPatientNoticeListActivity_ViewBinding(OutPatientNoticeListActivity target, View source) {
        this.target = target;

        View view;
        // Fails at bind time with IllegalStateException if the layout has no btn_add view.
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
        // The local copy lets the cleared state be recorded before the listener is removed;
        // calling unbind() again throws.
        OutPatientNoticeListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
    }
}
