/*
 * Connects SocialSecurityCoverageActivity's fields to views found in the given source view and
 * attaches click listeners to the two picker rows. unbind reverses this by clearing the fields and
 * listeners. The constructor fills every bound field, and unbind clears every one of them.
 */
package cn.com.solvovex.mhsc.models_jining.socialSecurityCoverage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SocialSecurityCoverageActivity_ViewBinding implements Unbinder {

    private SocialSecurityCoverageActivity target;

    /**
     * These keep the two clickable rows so that unbind can detach their listeners after the
     * activity's fields are nulled.
     */
    private View qsnyView;
    private View zznyView;

    @UiThread
    public SocialSecurityCoverageActivity_ViewBinding(final SocialSecurityCoverageActivity target, View source) {

        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);

        target.tvQsny = Utils.findRequiredViewAsType(source, R.id.tv_qsny, "field 'tvQsny'", TextView.class);
        // The row is looked up once and then cast, because the same view is needed as the llQsny
        // field and as the host of the click listener; the description string names both in any
        // lookup error.
        view = Utils.findRequiredView(source, R.id.ll_qsny, "field 'llQsny' and method 'onQsnyMonthClick'");
        target.llQsny = Utils.castView(view, R.id.ll_qsny, "field 'llQsny'", LinearLayout.class);
        qsnyView = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive together, so one tap
        // opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onQsnyMonthClick();
            }
        });

        target.tvZzny = Utils.findRequiredViewAsType(source, R.id.tv_zzny, "field 'tvZzny'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_zzny, "field 'llZzny' and method 'onZznyMonthClick'");
        target.llZzny = Utils.castView(view, R.id.ll_zzny, "field 'llZzny'", LinearLayout.class);
        zznyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onZznyMonthClick();
            }
        });
        target.llZznyContent=Utils.findRequiredViewAsType(source, R.id.ll_zznyContent, "field 'llZznyContent'", LinearLayout.class);
        target.btQuery = Utils.findRequiredViewAsType(source, R.id.btn_query, "field 'btQuery'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {

        SocialSecurityCoverageActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.labelToolbarCenter = null;

        target.tvQsny = null;
        target.llQsny = null;

        target.tvZzny = null;
        target.llZzny = null;

        target.llZznyContent=null;
        target.btQuery = null;

        // The listeners are removed through the saved views, since the activity's own row fields
        // are already null at this point.
        qsnyView.setOnClickListener(null);
        qsnyView = null;
        zznyView.setOnClickListener(null);
        zznyView = null;
    }
}
