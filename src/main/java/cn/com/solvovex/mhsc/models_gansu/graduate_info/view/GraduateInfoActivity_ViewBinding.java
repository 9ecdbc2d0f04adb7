/*
 * Looks up GraduateInfoActivity's radio group, pager and two toolbar labels by id in a source
 * view, assigns them to its fields, and nulls them on unbind. No click handlers are set here; the
 * activity attaches its own toolbar listener in initView.
 */
package cn.com.solvovex.mhsc.models_gansu.graduate_info.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.NoScrollViewPager;

public class GraduateInfoActivity_ViewBinding implements Unbinder {
    private GraduateInfoActivity target;

    @UiThread
    public GraduateInfoActivity_ViewBinding(GraduateInfoActivity target, View source) {
        this.target = target;

        target.rg_tab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rg_tab'", RadioGroup.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", TextView.class);
        target.label_toolbar_center = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'label_toolbar_center'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GraduateInfoActivity target = this.target;
        // Unbind is one-shot: the target reference is dropped first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rg_tab = null;
        target.viewPager = null;
        target.tv_toolbar_right = null;
        target.label_toolbar_center = null;
    }
}
