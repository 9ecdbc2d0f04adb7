/*
 * Looks up the date block's selected text and arrow image in the given view by id and stores them
 * in the holder, after the base binding fills its own fields. unbind clears both fields and the
 * stored holder before letting the base clear its part; a second unbind throws
 * IllegalStateException.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.model;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BusinessDateModule$VH_ViewBinding extends ViewHolder_ViewBinding {
    private BusinessDateModule.VH holder2;

    @UiThread
    public BusinessDateModule$VH_ViewBinding(BusinessDateModule.VH holder2, View source) {
        super(holder2, source);
        this.holder2 = holder2;

        holder2.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
        holder2.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        BusinessDateModule.VH vH = holder2;
        if (vH == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder2 = null;
        vH.tvSelected = null;
        vH.ivArrow = null;
        super.unbind();
    }
}
