/*
 * Binds the one extra field the subclass adds, on top of the parent binding's work. The
 * constructor calls the parent constructor first, then binds cancelTv to R.id.tv_cancel. unbind
 * checks and clears its own target, nulls cancelTv, then delegates to the parent's unbind. That
 * order means a second unbind throws here before reaching the parent.
 */
package cn.com.solvovex.mhsc.models_zibo.hotline.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class HotLineActivity_ViewBinding extends cn.com.solvovex.mhsc.models.hotline.activity.HotLineActivity_ViewBinding {
    /**
     * This private reference is separate from the parent binding's target, so each level checks
     * and clears its own.
     */
    private HotLineActivity target ;

    @UiThread
    public HotLineActivity_ViewBinding(HotLineActivity target, View source) {
        super(target, source);
        this.target = target ;

        target.cancelTv = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancelTv'", TextView.class);
    }

    @Override
    public void unbind() {
        HotLineActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cancelTv = null ;
        super.unbind();
    }
}
