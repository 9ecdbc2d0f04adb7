/*
 * Binds the confirmation fragment's annotated fields to views found by id in its inflated layout,
 * casting each to the field's type, and clears them in unbind, which may run only once.
 */
package cn.com.solvovex.mhsc.models_binzhou.bank.personal_pay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ScrollNestedListView;

public class BinZhouTGShouldPayFragment_ViewBinding implements Unbinder {
    /**
     * Cleared first by unbind, which is how a second call is detected.
     */
    private BinZhouTGShouldPayFragment target;

    /**
     * The source layout must hold every id looked up here; the quoted field name labels each
     * lookup so a missing or mistyped view can be reported against that field.
     */
    @UiThread
    public BinZhouTGShouldPayFragment_ViewBinding(BinZhouTGShouldPayFragment target, View source) {
        this.target = target;

        target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
        target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
        target.txt_id_number = Utils.findRequiredViewAsType(source, R.id.txt_id_number, "field 'txt_id_number'", TextView.class);
        target.txt_amount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txt_amount'", TextView.class);
        target.txt_date_range = Utils.findRequiredViewAsType(source, R.id.txt_date_range, "field 'txt_date_range'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_details, "field 'listView'", ScrollNestedListView.class);
        target.label_toolbar_center = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'label_toolbar_center'", TextView.class);
        target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", TextView.class);
        target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", TextView.class);

        target.txt_wxts = Utils.findRequiredViewAsType(source, R.id.txt_wxts, "field 'txt_wxts'", TextView.class);
    }

    /**
     * Nulls each field the constructor set, so the pay and cancel responses that outlive the view
     * find null rather than a detached view.
     */
    @Override
    @CallSuper
    public void unbind() {
        BinZhouTGShouldPayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_pay = null;
        target.txt_name = null;
        target.txt_id_number = null;
        target.txt_amount = null;
        target.txt_date_range = null;
        target.listView = null;
        target.label_toolbar_center = null;
        target.iv_home = null;
        target.iv_cancle = null;
        target.txt_wxts = null;
    }
}
