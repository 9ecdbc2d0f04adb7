/*
 * Binds the upload fragment's RecyclerView and tip text into its fields and forwards clicks on the
 * next view to onNextClick, undoing both in unbind. A lookup throws if the layout lacks its id,
 * and unbind may run only once.
 */
package cn.com.solvovex.mhsc.models_zibo.relocation_record.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.fragment.AbsBankBaseFragment_ViewBinding;

public class RelocationRecordUploadFragment_ViewBinding extends AbsBankBaseFragment_ViewBinding {
    private RelocationRecordUploadFragment target;
    /**
     * The only reference to the next view, since the fragment has no field for it. It is needed to
     * detach the listener.
     */
    private View nextView;

    @UiThread
    public RelocationRecordUploadFragment_ViewBinding(final RelocationRecordUploadFragment target, View source) {
        super(target, source);

        this.target = target;

        target.rvCl = Utils.findRequiredViewAsType(source, R.id.rv_cl, "field 'rvCl'", RecyclerView.class);

        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tvTip'", TextView.class);

        nextView = Utils.findRequiredView(source, R.id.tv_next, "method 'onNextClick'");

        // Debounced, so a fast double tap runs onNextClick once rather than submitting twice.
        nextView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {

                target.onNextClick();
            }
        });
    }

    @Override
    public void unbind() {
        RelocationRecordUploadFragment target = this.target;
        // A second call to unbind throws here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvCl = null;

        target.tvTip = null;

        nextView.setOnClickListener(null);
        nextView = null;

        super.unbind();
    }
}
