/*
 * Binds the review fragment's views from a layout root into the fragment's fields. It also wires
 * clicks on the finish view to the fragment's onFinishClick handler, and releases all of these
 * references in unbind. Each lookup goes through ButterKnife's Utils, which throws if a required
 * view is missing, so the layout must contain every id used here. The superclass binding runs
 * first when binding and last when unbinding. Construct one instance per view creation and call
 * unbind exactly once afterward.
 */
package cn.com.solvovex.mhsc.models_zibo.relocation_record.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.fragment.AbsBankBaseFragment_ViewBinding;

public class RelocationRecordReviewFragment_ViewBinding extends AbsBankBaseFragment_ViewBinding {
    /**
     * Held so unbind can reach the fragment. It is set to null by unbind, which is how a second
     * unbind is detected.
     */
    private RelocationRecordReviewFragment target;
    /**
     * Kept apart from target.finishTv so that unbind can still remove the click listener after the
     * fragment's field has been nulled.
     */
    private View finishView;

    @UiThread
    public RelocationRecordReviewFragment_ViewBinding(final RelocationRecordReviewFragment target, View source) {
        super(target, source);

        this.target = target;

        target.reasonTv = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'reasonTv'", TextView.class);

        target.resultTv = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'resultTv'", TextView.class);

        target.resultIv = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'resultIv'", ImageView.class);

        // Fetched as a plain View first because the same view serves both the finishTv field and
        // the click handler, and the description names both for the error message.
        View view = Utils.findRequiredView(source, R.id.tv_finish, "field 'finishTv' and method 'onFinishClick'");

        target.finishTv = Utils.castView(view, R.id.tv_finish, "field 'finishTv'", TextView.class);

        finishView = view;

        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap runs onFinishClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {

                target.onFinishClick();
            }
        });

        target.finishRl = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'finishRl'", RelativeLayout.class);

        target.tvSqsj = Utils.findRequiredViewAsType(source, R.id.tv_sqsj, "field 'tvSqsj'", TextView.class);

        target.tvLxdh = Utils.findRequiredViewAsType(source, R.id.tv_lxdh, "field 'tvLxdh'", TextView.class);

        target.tvXjzdz = Utils.findRequiredViewAsType(source, R.id.tv_xjzdz, "field 'tvXjzdz'", TextView.class);

        target.tvJg = Utils.findRequiredViewAsType(source, R.id.tv_jg, "field 'tvJg'", TextView.class);

        target.tvZydyy = Utils.findRequiredViewAsType(source, R.id.tv_zydyy, "field 'tvZydyy'", TextView.class);

        // Bound as a plain View with no type check, unlike the neighbouring fields.
        target.ll_dy = Utils.findRequiredView(source, R.id.ll_dy, "field 'll_dy'");

        target.tv_sfydjy = Utils.findRequiredViewAsType(source, R.id.tv_sfydjy, "field 'tv_sfydjy'", TextView.class);

        target.tv_badq = Utils.findRequiredViewAsType(source, R.id.tv_badq, "field 'tv_badq'", TextView.class);

        target.tv_bayy = Utils.findRequiredViewAsType(source, R.id.tv_bayy, "field 'tv_bayy'", TextView.class);

        target.tv_yllclb = Utils.findRequiredViewAsType(source, R.id.tv_yllclb, "field 'tv_yllclb'", TextView.class);

        target.ll_xjzdz = Utils.findRequiredViewAsType(source, R.id.ll_xjzdz, "field 'll_xjzdz'", LinearLayout.class);

        target.ll_jg = Utils.findRequiredViewAsType(source, R.id.ll_jg, "field 'll_jg'", LinearLayout.class);

        target.llzydyy = Utils.findRequiredViewAsType(source, R.id.ll_zydyy, "field 'llzydyy'", LinearLayout.class);

        target.ll_bayy = Utils.findRequiredViewAsType(source, R.id.ll_bayy, "field 'll_bayy'", LinearLayout.class);

        target.ll_yltclb = Utils.findRequiredViewAsType(source, R.id.ll_yltclb, "field 'll_yltclb'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RelocationRecordReviewFragment target = this.target;
        // A second call to unbind lands here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.reasonTv = null;

        target.resultTv = null;

        target.resultIv = null;

        target.finishTv = null;

        target.finishRl = null;

        target.tvSqsj = null;

        target.tvLxdh = null;

        target.tvXjzdz = null;

        target.tvJg = null;

        target.tvZydyy = null;

        target.ll_dy = null;

        target.tv_sfydjy = null;

        target.tv_badq = null;

        target.tv_bayy = null;

        target.tv_yllclb = null;

        target.ll_xjzdz = null;

        target.ll_jg = null;

        target.llzydyy = null;

        target.ll_bayy = null;

        target.ll_yltclb = null;

        // Detaching the listener stops the anonymous class, which captures the fragment, from
        // keeping the fragment reachable through the view.
        finishView.setOnClickListener(null);
        finishView = null;

        // The superclass clears its own bindings last, after this class has released everything it
        // added.
        super.unbind();
    }
}
