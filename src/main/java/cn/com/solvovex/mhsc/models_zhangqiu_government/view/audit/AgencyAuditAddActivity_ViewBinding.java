/*
 * Wires AgencyAuditAddActivity's annotated fields and click handler to views in the inflated
 * layout. The constructor looks up each required view, stores it into the activity's fields, and
 * routes clicks on the date text and the save button to onViewClicked through debouncing
 * listeners. unbind clears those fields and listeners again.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.audit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AgencyAuditAddActivity_ViewBinding implements Unbinder {
    private AgencyAuditAddActivity target;
    /**
     * Kept apart from the activity field so unbind can still detach the listener after that field
     * is nulled.
     */
    private View viewTvJcsj;
    private View viewBtnSave;

    @UiThread
    public AgencyAuditAddActivity_ViewBinding(final AgencyAuditAddActivity target, View source) {
        this.target = target;

        View view;
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.etYljgmc = Utils.findRequiredViewAsType(source, R.id.et_yljgmc, "field 'etYljgmc'", EditText.class);
        // One lookup serves both the field and the click listener; findRequiredView throws if the
        // id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.tv_jcsj, "field 'tvJcsj' and method 'onViewClicked'");
        target.tvJcsj = Utils.castView(view, R.id.tv_jcsj, "field 'tvJcsj'", TextView.class);
        viewTvJcsj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etQkjl = Utils.findRequiredViewAsType(source, R.id.et_qkjl, "field 'etQkjl'", EditText.class);
        // The save button is looked up only for its click; the activity holds no field for it.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        viewBtnSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AgencyAuditAddActivity target = this.target;
        // A second unbind call fails here instead of dereferencing the already-nulled view
        // references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelToolbarCenter = null;
        target.etYljgmc = null;
        target.tvJcsj = null;
        target.etQkjl = null;

        viewTvJcsj.setOnClickListener(null);
        viewTvJcsj = null;
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
    }
}
