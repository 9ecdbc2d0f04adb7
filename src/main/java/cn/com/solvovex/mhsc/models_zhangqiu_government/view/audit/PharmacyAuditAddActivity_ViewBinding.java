/*
 * Binds the views of PharmacyAuditAddActivity's layout into that activity's fields, and routes
 * clicks on three of those views to its onViewClicked(View). The constructor looks up each view in
 * source by id and casts it to the expected widget type. The three clickable views are also kept
 * in this object's own fields, so unbind can detach their listeners later. unbind may run only
 * once; after it, every bound field on the target is null.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.audit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

/**
 * Ties one activity instance to one inflated layout; it holds the target until unbind releases it.
 */
public class PharmacyAuditAddActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null value means the bindings have already
     * been cleared.
     */
    private PharmacyAuditAddActivity target;

    /**
     * Clickable views are kept here only so that unbind can remove the listeners installed on
     * them.
     */
    private View viewSelectGoods;
    private View viewJcsj;
    private View viewSave;

    /**
     * Must run on the UI thread; source is the root view that every id below is searched under.
     */
    @UiThread
    public PharmacyAuditAddActivity_ViewBinding(final PharmacyAuditAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.etYdmc = Utils.findRequiredViewAsType(source, R.id.et_ydmc, "field 'etYdmc'", EditText.class);
        target.etFzrxm = Utils.findRequiredViewAsType(source, R.id.et_fzrxm, "field 'etFzrxm'", EditText.class);
        target.etLxfs = Utils.findRequiredViewAsType(source, R.id.et_lxfs, "field 'etLxfs'", EditText.class);
        target.etZczyys = Utils.findRequiredViewAsType(source, R.id.et_zczyys, "field 'etZczyys'", EditText.class);
        target.rbZgqkYes = Utils.findRequiredViewAsType(source, R.id.rb_zgqk_yes, "field 'rbZgqkYes'", RadioButton.class);
        target.rbZgqkNo = Utils.findRequiredViewAsType(source, R.id.rb_zgqk_no, "field 'rbZgqkNo'", RadioButton.class);
        target.rgZgqk = Utils.findRequiredViewAsType(source, R.id.rg_zgqk, "field 'rgZgqk'", RadioGroup.class);
        target.etBzgyy = Utils.findRequiredViewAsType(source, R.id.et_bzgyy, "field 'etBzgyy'", EditText.class);
        target.etZgzyys = Utils.findRequiredViewAsType(source, R.id.et_zgzyys, "field 'etZgzyys'", EditText.class);
        target.rbYwsbkYes = Utils.findRequiredViewAsType(source, R.id.rb_ywsbk_yes, "field 'rbYwsbkYes'", RadioButton.class);
        target.rbYwsbkNo = Utils.findRequiredViewAsType(source, R.id.rb_ywsbk_no, "field 'rbYwsbkNo'", RadioButton.class);
        target.rgYwsbk = Utils.findRequiredViewAsType(source, R.id.rg_ywsbk, "field 'rgYwsbk'", RadioGroup.class);
        target.rbYwbfYes = Utils.findRequiredViewAsType(source, R.id.rb_ywbf_yes, "field 'rbYwbfYes'", RadioButton.class);
        target.rbYwbfNo = Utils.findRequiredViewAsType(source, R.id.rb_ywbf_no, "field 'rbYwbfNo'", RadioButton.class);
        target.rgYwbf = Utils.findRequiredViewAsType(source, R.id.rg_ywbf, "field 'rgYwbf'", RadioGroup.class);
        // Looked up untyped first because this one view both fills a field and gets a click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_select_goods, "field 'tvSelectGoods' and method 'onViewClicked'");
        target.tvSelectGoods = Utils.castView(view, R.id.tv_select_goods, "field 'tvSelectGoods'", TextView.class);
        viewSelectGoods = view;
        // The debouncing listener drops rapid repeat clicks before forwarding one to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three clickable views share onViewClicked, so the activity must tell them
                // apart by the id of v.
                target.onViewClicked(v);
            }
        });
        target.etBjpgts = Utils.findRequiredViewAsType(source, R.id.et_bjpgts, "field 'etBjpgts'", EditText.class);
        target.etBjpgtsbl = Utils.findRequiredViewAsType(source, R.id.et_bjpgtsbl, "field 'etBjpgtsbl'", EditText.class);
        target.etBjpje = Utils.findRequiredViewAsType(source, R.id.et_bjpje, "field 'etBjpje'", EditText.class);
        target.etBjpjebl = Utils.findRequiredViewAsType(source, R.id.et_bjpjebl, "field 'etBjpjebl'", EditText.class);
        target.etNfje = Utils.findRequiredViewAsType(source, R.id.et_nfje, "field 'etNfje'", EditText.class);
        target.etNfbl = Utils.findRequiredViewAsType(source, R.id.et_nfbl, "field 'etNfbl'", EditText.class);
        target.rbJjxwYes = Utils.findRequiredViewAsType(source, R.id.rb_jjxw_yes, "field 'rbJjxwYes'", RadioButton.class);
        target.rbJjxwNo = Utils.findRequiredViewAsType(source, R.id.rb_jjxw_no, "field 'rbJjxwNo'", RadioButton.class);
        target.rgJjxw = Utils.findRequiredViewAsType(source, R.id.rg_jjxw, "field 'rgJjxw'", RadioGroup.class);
        target.rbWgxwYes = Utils.findRequiredViewAsType(source, R.id.rb_wgxw_yes, "field 'rbWgxwYes'", RadioButton.class);
        target.rbWgxwNo = Utils.findRequiredViewAsType(source, R.id.rb_wgxw_no, "field 'rbWgxwNo'", RadioButton.class);
        target.rgWgxw = Utils.findRequiredViewAsType(source, R.id.rg_wgxw, "field 'rgWgxw'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_jcsj, "field 'tvJcsj' and method 'onViewClicked'");
        target.tvJcsj = Utils.castView(view, R.id.tv_jcsj, "field 'tvJcsj'", TextView.class);
        viewJcsj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The save button gets a listener only; no field on the target receives it.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        viewSave = view;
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
        // Local copy keeps the target reachable for clearing after this.target is nulled.
        PharmacyAuditAddActivity target = this.target;
        // A second call to unbind fails here instead of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding references to views of a layout it no
        // longer uses.
        target.labelToolbarCenter = null;
        target.etYdmc = null;
        target.etFzrxm = null;
        target.etLxfs = null;
        target.etZczyys = null;
        target.rbZgqkYes = null;
        target.rbZgqkNo = null;
        target.rgZgqk = null;
        target.etBzgyy = null;
        target.etZgzyys = null;
        target.rbYwsbkYes = null;
        target.rbYwsbkNo = null;
        target.rgYwsbk = null;
        target.rbYwbfYes = null;
        target.rbYwbfNo = null;
        target.rgYwbf = null;
        target.tvSelectGoods = null;
        target.etBjpgts = null;
        target.etBjpgtsbl = null;
        target.etBjpje = null;
        target.etBjpjebl = null;
        target.etNfje = null;
        target.etNfbl = null;
        target.rbJjxwYes = null;
        target.rbJjxwNo = null;
        target.rgJjxw = null;
        target.rbWgxwYes = null;
        target.rbWgxwNo = null;
        target.rgWgxw = null;
        target.tvJcsj = null;

        // Removing the listeners stops these views from calling into the target through the
        // anonymous listener classes.
        viewSelectGoods.setOnClickListener(null);
        viewSelectGoods = null;
        viewJcsj.setOnClickListener(null);
        viewJcsj = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
