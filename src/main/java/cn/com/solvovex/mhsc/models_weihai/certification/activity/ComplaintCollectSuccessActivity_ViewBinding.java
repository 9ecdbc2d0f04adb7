/*
 * Binds ComplaintCollectSuccessActivity's four fields to required views in the given layout,
 * throwing if any id is absent. It sets no listeners, so unbind only clears the fields and forgets
 * the target; calling unbind a second time throws.
 */
package cn.com.solvovex.mhsc.models_weihai.certification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ComplaintCollectSuccessActivity_ViewBinding implements Unbinder {

    private ComplaintCollectSuccessActivity target;


    @UiThread
    public ComplaintCollectSuccessActivity_ViewBinding(ComplaintCollectSuccessActivity target, View source) {
        this.target = target;

        // The confirm button's listener is set later by the activity's initViews, not here.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirmBtn'", Button.class);
        target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintCollectSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.backIv = null;
        target.confirmBtn = null;
        target.tvSuccess = null;

    }
}
