/*
 * Butter Knife view binding for SearchNearbyFragment. It fills the fragment's search field, search
 * button, result list and label grid from the source view, and unbind() nulls the same four
 * fields.
 */
package cn.com.solvovex.mhsc.models.baidu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SearchNearbyFragment_ViewBinding implements Unbinder {
    private SearchNearbyFragment target;

    @UiThread
    public SearchNearbyFragment_ViewBinding(SearchNearbyFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException, naming the quoted field, when the ID is missing or the
        // view has another type.
        target.searchET = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchET'", EditText.class);
        target.searchBtn = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'searchBtn'", Button.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.labelsGridView = Utils.findRequiredViewAsType(source, R.id.search_labels_grid_view, "field 'labelsGridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchNearbyFragment target = this.target;
        // Calling unbind() twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchET = null;
        target.searchBtn = null;
        target.listView = null;
        target.labelsGridView = null;
    }
}
