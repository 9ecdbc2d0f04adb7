/*
 * Binds and releases the views of TaiAnChoseBaseValueFragment. The constructor looks up thirteen
 * views in the inflated layout by resource ID and stores each in the matching fragment field, and
 * unbind clears them all. The instance keeps the fragment reference only between these two calls,
 * so unbind works once per binding.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.custodian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TaiAnChoseBaseValueFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value is what marks the bindings as
     * already cleared.
     */
    private TaiAnChoseBaseValueFragment fragment;

    @UiThread
    public TaiAnChoseBaseValueFragment_ViewBinding(TaiAnChoseBaseValueFragment fragment, View source) {
        this.fragment = fragment;
        // Each lookup is required: ButterKnife's findRequiredViewAsType throws if the ID is absent
        // from source or the view is not of the given class, and the quoted field text names the
        // field in that error.
        fragment.backIv=Utils.findRequiredViewAsType(source,R.id.iv_back,"field 'backIv'", ImageView.class);
        fragment.rightTv=Utils.findRequiredViewAsType(source,R.id.tv_toolbar_right,"field 'rightTv'", TextView.class);
        fragment.titleTv=Utils.findRequiredViewAsType(source,R.id.label_toolbar_center,"field 'titleTv'", TextView.class);
        fragment.leftTv=Utils.findRequiredViewAsType(source,R.id.tv_toolbar_left,"field 'leftTv'", TextView.class);
        fragment.nameTv=Utils.findRequiredViewAsType(source,R.id.tv_name,"field 'nameTv'", TextView.class);
        fragment.startTv=Utils.findRequiredViewAsType(source,R.id.tv_start,"field 'startTv'", TextView.class);
        fragment.endTv=Utils.findRequiredViewAsType(source,R.id.tv_end,"field 'endTv'", TextView.class);
        fragment.ratioTv=Utils.findRequiredViewAsType(source,R.id.tv_ratio,"field 'ratioTv'", TextView.class);
        fragment.baseEt=Utils.findRequiredViewAsType(source,R.id.et_base,"field 'baseEt'", EditText.class);
        fragment.tipTv=Utils.findRequiredViewAsType(source,R.id.tv_tip,"field 'tipTv'", TextView.class);
        fragment.nextBt=Utils.findRequiredViewAsType(source,R.id.bt_next,"field 'nextBt'", Button.class);
        fragment.startLl=Utils.findRequiredViewAsType(source,R.id.ll_start_calendar,"field 'startLl'", LinearLayout.class);
        fragment.endLl=Utils.findRequiredViewAsType(source,R.id.ll_end_calendar,"field 'endLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaiAnChoseBaseValueFragment target = fragment;
        // A second unbind finds the reference already null and throws instead of clearing the
        // fields again.
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        fragment= null;
        // Clearing these fields leaves the fragment holding no views from this layout.
        target.backIv=null;
        target.rightTv=null;
        target.titleTv=null;
        target.leftTv=null;
        target.nameTv=null;
        target.startTv=null;
        target.endTv=null;
        target.ratioTv=null;
        target.baseEt=null;
        target.tipTv=null;
        target.nextBt=null;
        target.startLl=null;
        target.endLl=null;
    }
}
