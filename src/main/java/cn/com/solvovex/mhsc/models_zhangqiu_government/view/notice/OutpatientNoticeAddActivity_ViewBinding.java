/*
 * Binds OutpatientNoticeAddActivity's toolbar title and form fields into its package-private
 * fields. Clicks on the time field and the save button go to onViewClicked(View), which switches
 * on the view id. Every lookup is required, so a layout that lacks any of these ids fails when the
 * constructor runs. unbind() nulls the fields and listeners and may be called only once.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class OutpatientNoticeAddActivity_ViewBinding implements Unbinder {
    private OutpatientNoticeAddActivity target;

    private View viewTvJcsj;
    private View viewBtnSave;

    @UiThread
    public OutpatientNoticeAddActivity_ViewBinding(OutpatientNoticeAddActivity target, View source) {
        this.target = target;

        View view;
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.etYdmc = Utils.findRequiredViewAsType(source, R.id.et_ydmc, "field 'etYdmc'", EditText.class);
        target.etFzrxm = Utils.findRequiredViewAsType(source, R.id.et_fzrxm, "field 'etFzrxm'", EditText.class);
        target.etJcry = Utils.findRequiredViewAsType(source, R.id.et_jcry, "field 'etJcry'", EditText.class);
        target.etWt = Utils.findRequiredViewAsType(source, R.id.et_wt, "field 'etWt'", EditText.class);
        // tv_jcsj is both a field and a click target, so the view is found once, cast for the
        // field, and kept for the listener.
        view = Utils.findRequiredView(source, R.id.tv_jcsj, "field 'tvJcsj' and method 'onViewClicked'");
        // castView throws IllegalStateException if the found view is not a TextView.
        target.tvJcsj = Utils.castView(view, R.id.tv_jcsj, "field 'tvJcsj'", TextView.class);
        viewTvJcsj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        viewBtnSave = view;
        // Both listeners call the same method with the clicked view, so the id switch in
        // onViewClicked chooses the action.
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
        OutpatientNoticeAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references to the layout once the binding
        // is torn down.
        target.labelToolbarCenter = null;
        target.etYdmc = null;
        target.etFzrxm = null;
        target.etJcry = null;
        target.etWt = null;
        target.tvJcsj = null;

        // Listeners are removed through the stored views because tvJcsj has already been nulled on
        // the target.
        viewTvJcsj.setOnClickListener(null);
        viewTvJcsj = null;
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
    }
}
