/*
 * Binds the record-notice add screen's views into the activity's fields and sends clicks from the
 * start-time, end-time and save views to one onViewClicked(View) handler, which tells them apart
 * by the clicked view. The constructor does every lookup and listener registration at once. unbind
 * reverses it by nulling the activity's fields and detaching the three stored listeners. A binding
 * can be unbound once only: a second call throws IllegalStateException because target has already
 * been cleared.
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

public class RecordNoticeAddActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value is what marks the bindings as cleared.
     */
    private RecordNoticeAddActivity target;

    /**
     * These three views are kept only so unbind can remove the click listeners set on them.
     */
    private View viewQssj;
    private View viewZzsj;
    private View viewSave;

    @UiThread
    public RecordNoticeAddActivity_ViewBinding(final RecordNoticeAddActivity target, View source) {
        this.target = target;

        View view;
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        // The field is filled from id et_jcdd and typed as EditText, so the activity's field must
        // accept an EditText.
        target.tvJcdd = Utils.findRequiredViewAsType(source, R.id.et_jcdd, "field 'tvJcdd'", EditText.class);
        // The lookup and the cast are two steps because the same view is both stored in a field
        // and given a listener; the description string names both, for the error raised when the
        // id is missing.
        view = Utils.findRequiredView(source, R.id.tv_qssj, "field 'tvQssj' and method 'onViewClicked'");
        target.tvQssj = Utils.castView(view, R.id.tv_qssj, "field 'tvQssj'", TextView.class);
        viewQssj = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks and passes the clicked view
        // on, so the shared handler can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zzsj, "field 'tvZzsj' and method 'onViewClicked'");
        target.tvZzsj = Utils.castView(view, R.id.tv_zzsj, "field 'tvZzsj'", TextView.class);
        viewZzsj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etMc = Utils.findRequiredViewAsType(source, R.id.et_mc, "field 'etMc'", EditText.class);
        target.etXb = Utils.findRequiredViewAsType(source, R.id.et_xb, "field 'etXb'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etGzdw = Utils.findRequiredViewAsType(source, R.id.et_gzdw, "field 'etGzdw'", EditText.class);
        target.etLxdh = Utils.findRequiredViewAsType(source, R.id.et_lxdh, "field 'etLxdh'", EditText.class);
        target.etSfzh = Utils.findRequiredViewAsType(source, R.id.et_sfzh, "field 'etSfzh'", EditText.class);
        target.etZfry = Utils.findRequiredViewAsType(source, R.id.et_zfry, "field 'etZfry'", EditText.class);
        target.etJrr = Utils.findRequiredViewAsType(source, R.id.et_jrr, "field 'etJrr'", EditText.class);
        target.etZfdw = Utils.findRequiredViewAsType(source, R.id.et_zfdw, "field 'etZfdw'", EditText.class);
        target.etJcdx = Utils.findRequiredViewAsType(source, R.id.et_jcdx, "field 'etJcdx'", EditText.class);
        target.etJcqk = Utils.findRequiredViewAsType(source, R.id.et_jcqk, "field 'etJcqk'", EditText.class);
        // The save button gets no field, only a listener and a stored reference for unbind.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordNoticeAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so a repeated unbind fails at the check
        // above instead of running twice.
        this.target = null;

        target.labelToolbarCenter = null;
        target.tvJcdd = null;
        target.tvQssj = null;
        target.tvZzsj = null;
        target.etMc = null;
        target.etXb = null;
        target.etAddress = null;
        target.etGzdw = null;
        target.etLxdh = null;
        target.etSfzh = null;
        target.etZfry = null;
        target.etJrr = null;
        target.etZfdw = null;
        target.etJcdx = null;
        target.etJcqk = null;

        // Removing the listeners drops the anonymous listeners, which hold a reference to target,
        // from the views.
        viewQssj.setOnClickListener(null);
        viewQssj = null;
        viewZzsj.setOnClickListener(null);
        viewZzsj = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
