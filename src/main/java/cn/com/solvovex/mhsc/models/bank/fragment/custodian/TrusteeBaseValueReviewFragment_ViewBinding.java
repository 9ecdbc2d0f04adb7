/*
 * Binds and releases the seven views of TrusteeBaseValueReviewFragment, the same fields its
 * @BindView annotations name, storing each lookup in the fragment field and clearing them all in
 * unbind.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.custodian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TrusteeBaseValueReviewFragment_ViewBinding implements Unbinder {
    private TrusteeBaseValueReviewFragment fragment;

    @UiThread
    public TrusteeBaseValueReviewFragment_ViewBinding(TrusteeBaseValueReviewFragment fragment, View source) {
        // Kept only so that unbind can reach the same fragment later.
        this.fragment = fragment;
        // Every lookup is required, so a missing ID or a wrong view class throws here during
        // binding, before setupList or the query touch the fields.
        fragment.listView=Utils.findRequiredViewAsType(source,R.id.list_view_base_value,"field 'listView'", ListView.class);
        fragment.txt_name=Utils.findRequiredViewAsType(source,R.id.txt_name,"field 'txt_name'", TextView.class);
        fragment.txt_id_number=Utils.findRequiredViewAsType(source,R.id.txt_id_number,"field 'txt_id_number'", TextView.class);
        fragment.btn_next_step=Utils.findRequiredViewAsType(source,R.id.btn_next_step,"field 'btn_next_step'", Button.class);
        fragment.txt_tip=Utils.findRequiredViewAsType(source,R.id.txt_tip,"field 'txt_tip'", TextView.class);
        fragment.noDataTv=Utils.findRequiredViewAsType(source,R.id.tv_nodata,"field 'noDataTv'", TextView.class);
        fragment.reselectBaseValueTv=Utils.findRequiredViewAsType(source,R.id.tv_reselect_base_value,"field 'reselectBaseValueTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fragment reference doubles as the bound flag: it is nulled before the fields, and a
        // second unbind finds it null and throws.
        TrusteeBaseValueReviewFragment target = fragment;
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        fragment = null;
        target.listView=null;
        target.txt_name=null;
        target.txt_id_number=null;
        target.btn_next_step=null;
        target.txt_tip=null;
        target.noDataTv=null;
        target.reselectBaseValueTv=null;
    }
}
