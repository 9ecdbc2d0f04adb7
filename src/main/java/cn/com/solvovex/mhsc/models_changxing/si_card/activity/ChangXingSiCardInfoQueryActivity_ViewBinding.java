/*
 * ButterKnife binding for ChangXingSiCardInfoQueryActivity. The constructor resolves the toolbar
 * title and the six detail text views from the source view tree and assigns them to the activity's
 * package-visible fields. unbind sets them back to null. The constructor runs inside
 * ButterKnife.bind, which the activity calls before initViews touches these fields.
 */
package cn.com.solvovex.mhsc.models_changxing.si_card.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ChangXingSiCardInfoQueryActivity_ViewBinding implements Unbinder {

    private ChangXingSiCardInfoQueryActivity target;

    @UiThread
    public ChangXingSiCardInfoQueryActivity_ViewBinding(ChangXingSiCardInfoQueryActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view is not a TextView; the quoted field
        // name goes into that error message.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.idCardTv = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'idCardTv'", TextView.class);
        target.cardTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'cardTypeTv'", TextView.class);
        target.cardCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_card_code, "field 'cardCodeTv'", TextView.class);
        target.cardStateTv = Utils.findRequiredViewAsType(source, R.id.tv_card_state, "field 'cardStateTv'", TextView.class);
        target.cardBankTv = Utils.findRequiredViewAsType(source, R.id.tv_card_bank, "field 'cardBankTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChangXingSiCardInfoQueryActivity target = this.target;
        // A second unbind throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.nameTv = null;
        target.idCardTv = null;
        target.cardTypeTv = null;
        target.cardCodeTv = null;
        target.cardStateTv = null;
        target.cardBankTv = null;
    }
}
