/*
 * Assigns the eight view fields of a BusinessProgressQueryAdapter.BusinessHolder from a row view,
 * and nulls them on unbind. Every lookup is required, so a row layout lacking one of these ids
 * fails when the holder is created, not later in onBindViewHolder. unbind drops the target
 * reference before the fields, so calling it twice throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BusinessProgressQueryAdapter$BusinessHolder_ViewBinding implements Unbinder {
    private BusinessProgressQueryAdapter.BusinessHolder target;

    @UiThread
    public BusinessProgressQueryAdapter$BusinessHolder_ViewBinding(BusinessProgressQueryAdapter.BusinessHolder target, View source) {
        this.target = target;

        target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow, "field 'ivDown'", ImageView.class);
        target.ivProgressPoint = Utils.findRequiredViewAsType(source, R.id.iv_progress_point, "field 'ivProgressPoint'", ImageView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.tvProgressDate = Utils.findRequiredViewAsType(source, R.id.tv_progress_date, "field 'tvProgressDate'", TextView.class);
        target.tvProgressTitle = Utils.findRequiredViewAsType(source, R.id.tv_progress_title, "field 'tvProgressTitle'", TextView.class);
        // These three fields are plain View, so they use the untyped lookup with no class check.
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        target.viewDividerBottom = Utils.findRequiredView(source, R.id.view_divider_bottom, "field 'viewDividerBottom'");
        target.viewProgressLine = Utils.findRequiredView(source, R.id.view_progress_line, "field 'viewProgressLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying into a local lets the field be cleared first while the holder stays reachable
        // for nulling its fields.
        BusinessProgressQueryAdapter.BusinessHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDown = null;
        target.ivProgressPoint = null;
        target.tvLabel = null;
        target.tvProgressDate = null;
        target.tvProgressTitle = null;
        target.viewDivider = null;
        target.viewDividerBottom = null;
        target.viewProgressLine = null;
    }
}
