/*
 * Attaches the four views MedicalApplyActivity uses, found by id in the given root, and releases
 * them in unbind. The title and icon fields are cast to their widget types. The two tiles are
 * bound as plain views, since only click listeners are set on them. unbind clears the target
 * before the fields, so calling it twice throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view.medical_apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MedicalApplyActivity_ViewBinding implements Unbinder {
    private MedicalApplyActivity target;

    @UiThread
    public MedicalApplyActivity_ViewBinding(MedicalApplyActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_news, "field 'ivRight'", ImageView.class);
        target.ll_workers = Utils.findRequiredView(source, R.id.ll_workers, "field 'll_workers'");
        target.ll_resident = Utils.findRequiredView(source, R.id.ll_resident, "field 'll_resident'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MedicalApplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivRight = null;
        target.ll_workers = null;
        target.ll_resident = null;
    }
}
