/*
 * ButterKnife view binding for CheckSuccessBillFragment. The constructor looks up each annotated
 * id in the source view and stores it in the matching package-private field of the fragment.
 * unbind clears the stored target and sets every one of those fields back to null.
 * findRequiredViewAsType throws when a view is missing or has the wrong class, and its message
 * names the field.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CheckSuccessBillFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind call is detected.
     */
    private CheckSuccessBillFragment target;

    /**
     * Must run on the UI thread. Lookups go in declaration order, so a missing id such as txt_tip
     * throws after the earlier fields have already been assigned.
     */
    @UiThread
    public CheckSuccessBillFragment_ViewBinding(CheckSuccessBillFragment target, View source) {
        this.target = target;

        target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        target.txt_order_id = Utils.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txt_order_id'", TextView.class);
        target.txt_money = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txt_money'", TextView.class);
        target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
        target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
        target.txt_type = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txt_type'", TextView.class);
        target.txtPaySuccessTip = Utils.findRequiredViewAsType(source, R.id.txt_pay_success_tip, "field 'txtPaySuccessTip'", TextView.class);
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        // The view under iv_home is cast to TextView, so the layout must put a TextView at that
        // id.
        target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
        target.gzLlayout = Utils.findRequiredViewAsType(source, R.id.llayout_gz, "field 'gzLlayout'", LinearLayout.class);
        target.txtIdCard = Utils.findRequiredViewAsType(source, R.id.txt_idCard, "field 'txtIdCard'", TextView.class);
        target.rlayoutJfrylb = Utils.findRequiredViewAsType(source, R.id.rlayout_jfrylb, "field 'rlayoutJfrylb'", RelativeLayout.class);
        target.rlayoutJfnd = Utils.findRequiredViewAsType(source, R.id.rlayout_jfnd, "field 'rlayoutJfnd'", RelativeLayout.class);
        target.txtDwmc = Utils.findRequiredViewAsType(source, R.id.txt_dwmc, "field 'txtDwmc'", TextView.class);
        target.rlayoutDwmc = Utils.findRequiredViewAsType(source, R.id.rlayout_dwmc, "field 'rlayoutDwmc'", RelativeLayout.class);
        target.txtDwbh = Utils.findRequiredViewAsType(source, R.id.txt_dwbh, "field 'txtDwbh'", TextView.class);
        target.rlayoutDwbh = Utils.findRequiredViewAsType(source, R.id.rlayout_dwbh, "field 'rlayoutDwbh'", RelativeLayout.class);
        target.txtJfzzny = Utils.findRequiredViewAsType(source, R.id.txt_jfzzny, "field 'txtJfzzny'", TextView.class);
        target.rlayoutJfzzny = Utils.findRequiredViewAsType(source, R.id.rlayout_jfzzny, "field 'rlayoutJfzzny'", RelativeLayout.class);
        target.txtOrderType = Utils.findRequiredViewAsType(source, R.id.txt_order_type, "field 'txtOrderType'", TextView.class);
        target.rlayoutName = Utils.findRequiredViewAsType(source, R.id.rlayout_name, "field 'rlayoutName'", RelativeLayout.class);
        target.rlayoutIdcard = Utils.findRequiredViewAsType(source, R.id.rlayout_idcard, "field 'rlayoutIdcard'", RelativeLayout.class);
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'tipTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckSuccessBillFragment target = this.target;
        // A second call fails fast with IllegalStateException instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so the binding no longer holds the
        // fragment.
        this.target = null;

        // After this, fragment code that touches a bound view without a null check, such as the
        // guard on txt_type in fillBillData, would throw a NullPointerException.
        target.btn_confirm = null;
        target.txt_order_id = null;
        target.txt_money = null;
        target.txt_name = null;
        target.txt_date = null;
        target.txt_type = null;
        target.txtPaySuccessTip = null;
        target.labelToolbarCenter = null;
        target.ivHome = null;
        target.gzLlayout = null;
        target.txtIdCard = null;
        target.rlayoutJfrylb = null;
        target.rlayoutJfnd = null;
        target.txtDwmc = null;
        target.rlayoutDwmc = null;
        target.txtDwbh = null;
        target.rlayoutDwbh = null;
        target.txtJfzzny = null;
        target.rlayoutJfzzny = null;
        target.txtOrderType = null;
        target.rlayoutName = null;
        target.rlayoutIdcard = null;
        target.tipTv = null;
    }
}
