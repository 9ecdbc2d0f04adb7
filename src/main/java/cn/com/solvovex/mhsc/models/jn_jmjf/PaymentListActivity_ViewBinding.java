/*
 * Connects the four view fields of PaymentListActivity to views found by id in the given source
 * view, and clears them again on unbind. The constructor does every lookup at once; unbind may
 * then be called a single time.
 */
package cn.com.solvovex.mhsc.models.jn_jmjf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PaymentListActivity_ViewBinding implements Unbinder {
    private PaymentListActivity target;

    @UiThread
    public PaymentListActivity_ViewBinding(PaymentListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when a view is missing or of another
        // type, so a layout lacking any of these ids fails at bind time rather than on first use.
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.contionerGridv = Utils.findRequiredViewAsType(source, R.id.gridv_contioner, "field 'contionerGridv'", GridView.class);
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        target.moreTv = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'moreTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentListActivity target = this.target;
        // A second unbind throws, because the first call nulls target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelToolbarCenter = null;
        target.contionerGridv = null;
        target.ivBanner = null;
        target.moreTv = null;
    }
}
