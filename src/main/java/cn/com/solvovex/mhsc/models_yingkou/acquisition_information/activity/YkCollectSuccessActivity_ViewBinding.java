/*
 * Connects the three toolbar and button views of YkCollectSuccessActivity to its fields. The
 * constructor looks each one up by id in source and assigns it, and unbind clears them again.
 * unbind works only once per binding.
 */
package cn.com.solvovex.mhsc.models_yingkou.acquisition_information.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class YkCollectSuccessActivity_ViewBinding implements Unbinder {
    private YkCollectSuccessActivity target;

    @UiThread
    public YkCollectSuccessActivity_ViewBinding(YkCollectSuccessActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view has
        // another type; the quoted field name goes into that error message.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirmBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YkCollectSuccessActivity target = this.target;
        // A second unbind call finds target already null and throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first is what makes any later unbind call reach the check above.
        this.target = null;

        target.titleTv = null;
        target.backIv = null;
        target.confirmBtn = null;
    }
}
