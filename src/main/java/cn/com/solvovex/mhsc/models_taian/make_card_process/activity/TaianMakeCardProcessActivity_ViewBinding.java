/*
 * Wires each annotated view field of TaianMakeCardProcessActivity to its view in the layout, and
 * clears those fields again. The constructor does all the lookups at once. unbind releases them
 * and can succeed only once.
 */
package cn.com.solvovex.mhsc.models_taian.make_card_process.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TaianMakeCardProcessActivity_ViewBinding implements Unbinder {
    private TaianMakeCardProcessActivity target;

    @UiThread
    public TaianMakeCardProcessActivity_ViewBinding(TaianMakeCardProcessActivity target, View source) {
        this.target = target;

        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'mainLayout'", LinearLayout.class);
        target.applyCardImg = Utils.findRequiredViewAsType(source, R.id.img_apply_card, "field 'applyCardImg'", ImageView.class);
        target.openAccountImg = Utils.findRequiredViewAsType(source, R.id.img_open_account, "field 'openAccountImg'", ImageView.class);
        target.openBankAccountImg = Utils.findRequiredViewAsType(source, R.id.img_open_bank_account, "field 'openBankAccountImg'", ImageView.class);
        target.dispatchImg = Utils.findRequiredViewAsType(source, R.id.img_dispatch, "field 'dispatchImg'", ImageView.class);
        target.tipTV = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'tipTV'", TextView.class);
        target.txtDispatch = Utils.findRequiredViewAsType(source, R.id.txt_dispatch, "field 'txtDispatch'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaianMakeCardProcessActivity target = this.target;
        // A second unbind call finds target already null and throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so the activity no longer holds
        // on to its views after unbinding.
        this.target = null;

        target.mainLayout = null;
        target.applyCardImg = null;
        target.openAccountImg = null;
        target.openBankAccountImg = null;
        target.dispatchImg = null;
        target.tipTV = null;
        target.txtDispatch = null;
    }
}
