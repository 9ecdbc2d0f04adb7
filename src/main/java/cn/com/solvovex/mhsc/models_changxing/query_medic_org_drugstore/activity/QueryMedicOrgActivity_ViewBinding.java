/*
 * Assigns QueryMedicOrgActivity's five view fields from views found by id under a source view, and
 * sets them back to null on unbind. Each instance serves one target and can be unbound only once.
 */
package cn.com.solvovex.mhsc.models_changxing.query_medic_org_drugstore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class QueryMedicOrgActivity_ViewBinding implements Unbinder {
    private QueryMedicOrgActivity target;

    @UiThread
    public QueryMedicOrgActivity_ViewBinding(QueryMedicOrgActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the field name
        // goes into the message.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullToRefreshListView.class);
        target.keywordEt = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'keywordEt'", EditText.class);
        target.searchIv = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'searchIv'", ImageView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'stateLayout'", AutoStateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QueryMedicOrgActivity target = this.target;
        // Clearing target before the fields makes a second unbind call throw instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.listView = null;
        target.keywordEt = null;
        target.searchIv = null;
        target.stateLayout = null;
    }
}
