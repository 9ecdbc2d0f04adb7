/*
 * Binds the hospital picker's search box, type radio group and search button into its fields and
 * clears them in unbind. Unlike the fragment bindings, it has no superclass binding and sets no
 * click listener, since the activity attaches its own search listener in initView.
 */
package cn.com.solvovex.mhsc.models_zibo.relocation_record.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SearResultActivity_ViewBinding implements Unbinder {
    private SearResultActivity target;

    @UiThread
    public SearResultActivity_ViewBinding(SearResultActivity target, View source) {
        this.target = target;

        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);

        target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);

        target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearResultActivity target = this.target;
        // A second call to unbind throws here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.et_search = null;

        target.rg_type = null;

        target.btn_search = null;
    }
}
