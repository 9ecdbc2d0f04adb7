/*
 * Connects RecordNoticeListActivity's add button to its no-argument onViewClicked through a
 * debounced click listener, and keeps the button so unbind can detach that listener. unbind clears
 * target first, so a second call throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RecordNoticeListActivity_ViewBinding implements Unbinder {
    private RecordNoticeListActivity target;

    private View viewAdd;

    @UiThread
    public RecordNoticeListActivity_ViewBinding(final RecordNoticeListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no arguments, so the clicked view is dropped here.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordNoticeListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
