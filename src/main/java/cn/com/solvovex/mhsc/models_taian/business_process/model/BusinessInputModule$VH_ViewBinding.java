/*
 * Finds the input field in the given view by id and stores it in the holder after the base binding
 * runs; unbind clears that field and the stored holder, and a second unbind throws
 * IllegalStateException.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.model;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BusinessInputModule$VH_ViewBinding extends ViewHolder_ViewBinding {
    private BusinessInputModule.VH holder3;

    @UiThread
    public BusinessInputModule$VH_ViewBinding(BusinessInputModule.VH holder3, View source) {
        super(holder3, source);

        this.holder3 = holder3;
        holder3.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    }

    @Override
    public void unbind() {
        BusinessInputModule.VH vH = holder3;
        if (vH == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder3 = null;
        vH.etInput = null;
        super.unbind();
    }
}
