/*
 * Connects the fragment's annotated view fields to the inflated layout and later releases them.
 * The constructor looks up each view by id in source, checks its type and assigns it to the
 * matching field on target. unbind may run once: it drops the target, then sets every bound field
 * back to null.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.custodian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TrusteeSelectPayZiboFragment_ViewBinding implements Unbinder {
    private TrusteeSelectPayZiboFragment target;

    @UiThread
    public TrusteeSelectPayZiboFragment_ViewBinding(TrusteeSelectPayZiboFragment target, View source) {
        this.target = target;

        // The quoted field name is used only in that error message, so it must stay in step with
        // the real field name.
        target.homeTv = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'homeTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
        target.cancelTv = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'cancelTv'", TextView.class);
        target.noDataTv = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noDataTv'", TextView.class);
        target.noDataRl = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'noDataRl'", RelativeLayout.class);
        target.nextBt = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'nextBt'", Button.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
        target.levelTv = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'levelTv'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
        target.typeRv = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'typeRv'", RecyclerView.class);
        target.levelLl = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'levelLl'", LinearLayout.class);
        target.ll_type_container = Utils.findRequiredViewAsType(source, R.id.ll_type_container, "field 'll_type_container'", LinearLayout.class);
        target.ll_jfjs = Utils.findRequiredViewAsType(source, R.id.ll_jfjs, "field 'll_jfjs'", LinearLayout.class);
        target.et_jfjs = Utils.findRequiredViewAsType(source, R.id.et_jfjs, "field 'et_jfjs'", EditText.class);
        target.tv_wxts = Utils.findRequiredViewAsType(source, R.id.tv_wxts, "field 'tv_wxts'", TextView.class);
        target.ll_wxts = Utils.findRequiredViewAsType(source, R.id.ll_wxts, "field 'll_wxts'", LinearLayout.class);
        target.ll_start_date = Utils.findRequiredViewAsType(source, R.id.ll_start_date, "field 'll_start_date'", LinearLayout.class);
        target.ll_start_calendar = Utils.findRequiredViewAsType(source, R.id.ll_start_calendar, "field 'll_start_calendar'", LinearLayout.class);
        target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
        target.ll_end_date = Utils.findRequiredViewAsType(source, R.id.ll_end_date, "field 'll_end_date'", LinearLayout.class);
        target.ll_end_calendar = Utils.findRequiredViewAsType(source, R.id.ll_end_calendar, "field 'll_end_calendar'", LinearLayout.class);
        target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and nulled before the fields are cleared, so a second call finds null
        // and throws instead of running again.
        TrusteeSelectPayZiboFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the views be collected while the fragment instance itself stays
        // alive; any code that uses these fields after unbind sees null.
        target.homeTv = null;
        target.titleTv = null;
        target.cancelTv = null;
        target.noDataTv = null;
        target.noDataRl = null;
        target.nextBt = null;
        target.nameTv = null;
        target.dateTv = null;
        target.levelTv = null;
        target.moneyTv = null;
        target.typeRv = null;
        target.levelLl = null;
        target.ll_type_container = null;
        target.ll_jfjs = null;
        target.et_jfjs = null;
        target.tv_wxts = null;
        target.ll_wxts = null;
        target.ll_start_date = null;
        target.ll_start_calendar = null;
        target.tv_start_date = null;
        target.ll_end_date = null;
        target.ll_end_calendar = null;
        target.tv_end_date = null;
    }
}
