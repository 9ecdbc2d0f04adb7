/*
 * Wires the injury certification screen's views into its fields and routes clicks on the
 * certification button to its certification method; unbind reverses this. The constructor must run
 * on the UI thread against an inflated layout that contains every listed id, because each lookup
 * is required.
 */
package cn.com.solvovex.mhsc.models.certification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

/**
 * 滨州工伤资格认证
 *
 */
public class BinZhouInjuryCertificationActivity_ViewBinding implements Unbinder {
    private BinZhouInjuryCertificationActivity target;
    private View bt_certificationView;

    @UiThread
    public BinZhouInjuryCertificationActivity_ViewBinding(BinZhouInjuryCertificationActivity target, View source) {
        this.target = target;
        View view;
        // Each required lookup fails with an error naming the field when the id is missing or the
        // view has the wrong type.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
        target.idEt = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'idEt'", EditText.class);
        target.sbkhEt = Utils.findRequiredViewAsType(source, R.id.et_sbkh, "field 'sbkhEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_certification, "field 'certificationBt' and method 'certification'");
        target.certificationBt = Utils.castView(view, R.id.bt_certification, "field 'certificationBt'", Button.class);
        // Kept so that unbind can remove the click listener from this same view.
        bt_certificationView = view;
        // The debouncing listener drops taps that follow too closely, so a quick double tap
        // submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.certification(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BinZhouInjuryCertificationActivity target = this.target;
        // A second unbind call throws, since target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.nameEt = null;
        target.idEt = null;
        target.sbkhEt = null;
        target.certificationBt = null;

        bt_certificationView.setOnClickListener(null);
        bt_certificationView = null;

    }
}
