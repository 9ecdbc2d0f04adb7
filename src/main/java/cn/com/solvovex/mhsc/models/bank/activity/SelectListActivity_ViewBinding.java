/*
 * Binds SelectListActivity's four annotated view fields from a root view and clears them on
 * unbind, in the form ButterKnife's Unbinder expects.
 */
package cn.com.solvovex.mhsc.models.bank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SelectListActivity_ViewBinding implements Unbinder {
    private SelectListActivity target;

    @UiThread
    public SelectListActivity_ViewBinding(SelectListActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws if the id is missing or has the wrong type,
        // naming the field in the message.
        target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        target.levelGridView = Utils.findRequiredViewAsType(source, R.id.gridView_level_list, "field 'levelGridView'", GridView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.label_toolbar_center = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'label_toolbar_center'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectListActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.btn_confirm = null;
        target.levelGridView = null;
        target.iv_back = null;
        target.label_toolbar_center = null;
    }
}
