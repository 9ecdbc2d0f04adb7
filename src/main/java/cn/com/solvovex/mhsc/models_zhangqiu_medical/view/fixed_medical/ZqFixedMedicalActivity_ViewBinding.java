/*
 * Connects ZqFixedMedicalActivity's three view fields to the views with matching ids in the given
 * root, and later detaches them. The constructor must run before the activity touches those
 * fields. unbind may run only once: it clears its own target first, so a second call throws
 * IllegalStateException instead of nulling the fields again.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view.fixed_medical;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ZqFixedMedicalActivity_ViewBinding implements Unbinder {
    private ZqFixedMedicalActivity target;

    @UiThread
    public ZqFixedMedicalActivity_ViewBinding(ZqFixedMedicalActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is absent or the
        // view has a different type.
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
        target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZqFixedMedicalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search = null;
        target.rg_type = null;
        target.btn_search = null;
    }
}
