/*
 * Finds each form view of AddAccountTransferActivity by id and stores it in the matching field,
 * the way ButterKnife fills @BindView fields, then clears those fields in unbind. Each lookup is
 * required, so a layout lacking one of these ids fails at bind time with the quoted field name in
 * the message, not later with a null field.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.account_transfer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AddAccountTransferActivity_ViewBinding implements Unbinder {
    private AddAccountTransferActivity target;

    @UiThread
    public AddAccountTransferActivity_ViewBinding(AddAccountTransferActivity target, View source) {
        this.target = target;

        // Nine fields are bound, each with the view class it must have; a view of another class in
        // the layout fails the lookup.
        target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.tv_relationship = Utils.findRequiredViewAsType(source, R.id.tv_relationship, "field 'tv_relationship'", TextView.class);
        target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
        target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        // tvTitle takes the toolbar view label_toolbar_center, not a view of the form itself.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAccountTransferActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views go with the activity; the click listeners set in
        // initView are left on the views.
        target.et_id_card = null;
        target.et_name = null;
        target.tv_relationship = null;
        target.et_money = null;
        target.tv_reason = null;
        target.tv_date = null;
        target.tv_type = null;
        target.tvTitle = null;
        target.tv_submit = null;
    }
}
