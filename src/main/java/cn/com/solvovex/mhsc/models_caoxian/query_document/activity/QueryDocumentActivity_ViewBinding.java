/*
 * Binds and unbinds the nine view fields of QueryDocumentActivity. The constructor looks up each
 * view in source by id with a type check and stores it in target; unbind nulls them all and may
 * run only once.
 */
package cn.com.solvovex.mhsc.models_caoxian.query_document.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class QueryDocumentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null.
     */
    private QueryDocumentActivity target;

    @UiThread
    public QueryDocumentActivity_ViewBinding(QueryDocumentActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type fails here, with the quoted field name in the
        // message. This happens before initViews uses listView or searchBtn.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
        target.searchBtn = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'searchBtn'", TextView.class);
        target.timeEt = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'timeEt'", EditText.class);
        target.schoolEt = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'schoolEt'", EditText.class);
        target.loadFailTv = Utils.findRequiredViewAsType(source, R.id.tv_load_fail_tip, "field 'loadFailTv'", TextView.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", LinearLayout.class);
        target.loadFailLayout = Utils.findRequiredViewAsType(source, R.id.layout_load_fail, "field 'loadFailLayout'", LinearLayout.class);
        target.resultLayout = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        QueryDocumentActivity target = this.target;
        // Calling unbind twice throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, releasing the activity's hold on its
        // views.
        target.listView = null;
        target.titleTv = null;
        target.searchBtn = null;
        target.timeEt = null;
        target.schoolEt = null;
        target.loadFailTv = null;
        target.noDataLayout = null;
        target.loadFailLayout = null;
        target.resultLayout = null;
    }
}
