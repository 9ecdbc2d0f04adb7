/*
 * Implements ButterKnife's Unbinder for TrusteeConfirmAndPayFragment. The constructor looks up
 * each annotated view in the inflated layout and assigns it to the fragment's field, and unbind
 * clears them all. The fragment calls ButterKnife.bind in onCreateView and unbind in
 * onDestroyView, so one instance covers one view lifetime.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.custodian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ScrollNestedListView;

/**
 * 托管人员交费确认的View绑定
 *
 */

public class TrusteeConfirmAndPayFragment_ViewBinding implements Unbinder {
    /**
     * Set only between binding and unbind; a null value marks the binding as cleared.
     */
    private TrusteeConfirmAndPayFragment target;

    @UiThread
    public TrusteeConfirmAndPayFragment_ViewBinding(TrusteeConfirmAndPayFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is of
        // another type, and the quoted field description goes into that error message.
        target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_details, "field 'listView'", ScrollNestedListView.class);
        target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
        target.txt_id_number = Utils.findRequiredViewAsType(source, R.id.txt_id_number, "field 'txt_id_number'", TextView.class);
        target.txt_baseValue = Utils.findRequiredViewAsType(source, R.id.txt_base_value, "field 'txt_baseValue'", TextView.class);
        target.txt_money = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txt_money'", TextView.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", LinearLayout.class);
        target.previousTv = Utils.findRequiredViewAsType(source, R.id.tv_previous, "field 'previousTv'", TextView.class);
        target.countLl = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'countLl'", LinearLayout.class);
        target.txtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrusteeConfirmAndPayFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Each of the ten fields bound in the constructor is nulled here, so the fragment holds no
        // views after its view is destroyed.
        target.btn_pay = null;
        target.listView = null;
        target.txt_name = null;
        target.txt_id_number = null;
        target.txt_baseValue = null;
        target.txt_money = null;
        target.tipLayout = null;
        target.previousTv = null;
        target.countLl = null;
        target.txtTip = null;
    }
}
