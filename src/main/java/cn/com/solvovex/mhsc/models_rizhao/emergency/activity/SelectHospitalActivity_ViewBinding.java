/*
 * Fills SelectHospitalActivity's four view fields (title, list, keyword input and search button)
 * from the inflated layout, and sets them to null on unbind so the activity stops referencing
 * those views.
 */
package cn.com.solvovex.mhsc.models_rizhao.emergency.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SelectHospitalActivity_ViewBinding implements Unbinder {
    private SelectHospitalActivity target;

    @UiThread
    public SelectHospitalActivity_ViewBinding(SelectHospitalActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tv_title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        // findRequiredViewAsType throws if the id is missing or the view is not the expected
        // class. A layout without et_result or tv_search therefore fails here at bind time.
        target.et_result = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'et_result'", EditText.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectHospitalActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.recyclerView = null;
        target.et_result = null;
        target.tv_search = null;
    }
}
