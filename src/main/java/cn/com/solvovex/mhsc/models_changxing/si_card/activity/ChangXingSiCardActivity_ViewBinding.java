/*
 * ButterKnife view binding for ChangXingSiCardActivity. The constructor looks up the four
 * annotated views in the source view tree and writes them into the activity's fields. unbind sets
 * those fields back to null, so the activity stops holding the views.
 */
package cn.com.solvovex.mhsc.models_changxing.si_card.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ChangXingSiCardActivity_ViewBinding implements Unbinder {

    private ChangXingSiCardActivity target;

    @UiThread
    public ChangXingSiCardActivity_ViewBinding(ChangXingSiCardActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is not in the layout or the view is not the
        // requested type. A layout change therefore fails at bind time rather than later as a null
        // field.
        target.siCardInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_si_card_info, "field 'siCardInfoLayout'", RelativeLayout.class);
        target.lossReportLayout = Utils.findRequiredViewAsType(source, R.id.layout_si_card_loss_report, "field 'lossReportLayout'", RelativeLayout.class);
        target.revokeLossLayout = Utils.findRequiredViewAsType(source, R.id.layout_si_card_revoke_loss, "field 'revokeLossLayout'", RelativeLayout.class);

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChangXingSiCardActivity target = this.target;
        // Clearing target first makes a second unbind call fail here instead of silently repeating
        // the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.siCardInfoLayout = null;
        target.lossReportLayout = null;
        target.revokeLossLayout = null;

        target.titleTv = null;
    }
}
