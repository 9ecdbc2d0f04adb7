/*
 * Fills the ten @BindView fields of DonationBloodRecordActivity from the inflated layout, the way
 * ButterKnife binds them, and nulls them again in unbind. Every lookup is required and typed, so a
 * missing id or a view of another class fails at bind time, naming the field.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.account_transfer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class DonationBloodRecordActivity_ViewBinding implements Unbinder {
    private DonationBloodRecordActivity target;

    @UiThread
    public DonationBloodRecordActivity_ViewBinding(DonationBloodRecordActivity target, View source) {
        this.target = target;

        // Only views are looked up; no listeners are set, since DonationBloodRecordActivity has no
        // click bindings.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
        target.xm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'xm'", TextView.class);
        target.xx = Utils.findRequiredViewAsType(source, R.id.tv_xx, "field 'xx'", TextView.class);
        target.zjlx = Utils.findRequiredViewAsType(source, R.id.tv_zjlx, "field 'zjlx'", TextView.class);
        target.zjhm = Utils.findRequiredViewAsType(source, R.id.tv_zjhm, "field 'zjhm'", TextView.class);
        target.xxcs = Utils.findRequiredViewAsType(source, R.id.tv_xxcs, "field 'xxcs'", TextView.class);
        target.xxzl = Utils.findRequiredViewAsType(source, R.id.tv_xxzl, "field 'xxzl'", TextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.tsxx = Utils.findRequiredViewAsType(source, R.id.tv_tsxx, "field 'tsxx'", TextView.class);
        // relativeLayout takes the view with id txt_nodata, which has to be a RelativeLayout in
        // the layout.
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'relativeLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DonationBloodRecordActivity target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All ten fields are cleared so the activity no longer holds its views; none of them needs
        // a listener removed.
        target.tvTitle = null;
        target.xm = null;
        target.xx = null;
        target.zjlx = null;
        target.zjhm = null;
        target.xxcs = null;
        target.xxzl = null;
        target.rv_list = null;
        target.tsxx = null;
        target.relativeLayout = null;
    }
}
