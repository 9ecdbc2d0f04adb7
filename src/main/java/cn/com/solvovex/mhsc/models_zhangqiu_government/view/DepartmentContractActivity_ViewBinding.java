/*
 * Wires DepartmentContractActivity's four annotated view fields to views looked up by id in the
 * source view, and clears them again. The required-view helpers fail at bind time with the quoted
 * field name if an id is missing or has the wrong type. unbind can run once, and a second call
 * throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class DepartmentContractActivity_ViewBinding implements Unbinder {
    private DepartmentContractActivity target;

    @UiThread
    public DepartmentContractActivity_ViewBinding(DepartmentContractActivity target, View source) {
        this.target = target;

        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        // The field is typed as plain View, so it is looked up without a type check.
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DepartmentContractActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what lets a second unbind call be detected and rejected.
        this.target = null;

        target.labelToolbarCenter = null;
        target.listView = null;
        target.empty_view = null;
        target.tv_notice = null;
    }
}
