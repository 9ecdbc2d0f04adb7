/*
 * Connects a ReportActivity to its inflated layout. The constructor finds seven views by id,
 * stores each in the activity's matching field, and routes taps on the report button to
 * onReportClick. unbind reverses all of it. The source view's tree must already hold every id, and
 * unbind may run only once.
 */
package cn.com.solvovex.mhsc.models.baidu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ReportActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private ReportActivity target;

    /**
     * Kept only so unbind can detach the listener from this same button.
     */
    private View reportBtn;

    @UiThread
    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        this.target = target;

        View view;
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'nameTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
        target.reasonEt = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'reasonEt'", EditText.class);
        target.detailEt = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'detailEt'", EditText.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
        target.confirmCb = Utils.findRequiredViewAsType(source, R.id.cb_confirm, "field 'confirmCb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_report, "method 'onReportClick'");
        reportBtn = view;
        // The debouncing listener ignores a click that arrives before the main thread has handled
        // the previous one, so a quick double tap calls onReportClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReportClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.addressTv = null;
        target.titleTv = null;
        target.reasonEt = null;
        target.detailEt = null;
        target.phoneEt = null;
        target.confirmCb = null;

        // The anonymous listener holds target, so clearing it stops the button from keeping the
        // activity reachable.
        reportBtn.setOnClickListener(null);
        reportBtn = null;
    }
}
