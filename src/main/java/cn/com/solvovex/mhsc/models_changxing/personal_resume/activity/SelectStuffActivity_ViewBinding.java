/*
 * Binds SelectStuffActivity's toolbar label and list view by id under a source view, and nulls
 * both on unbind. A second unbind call throws because the target was already cleared.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SelectStuffActivity_ViewBinding implements Unbinder {
    private SelectStuffActivity target;

    @UiThread
    public SelectStuffActivity_ViewBinding(SelectStuffActivity target, View source) {
        this.target = target;

        // Both lookups are required. A missing id or a mismatched view type throws, and the quoted
        // field name appears in the message.
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectStuffActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelToolbarCenter = null;
        target.listView = null;
    }
}
