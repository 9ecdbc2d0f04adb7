/*
 * Wires ZqMailFragment's six view fields by id and sends clicks on iv_search and ll_department to
 * onViewClicked through debouncing listeners. iv_search is both a field and a click target: it is
 * found once, cast into the field, and kept for its listener. ll_department has no field, only a
 * click handler, so its view is kept solely in viewDepartment. unbind nulls the fields and
 * detaches both listeners. It may run only once; a second call throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class ZqMailFragment_ViewBinding implements Unbinder {
    private ZqMailFragment target;

    /**
     * Kept so unbind can detach the search icon's listener.
     */
    private View viewSearch;

    /**
     * The fragment has no field for ll_department, so this reference is the only way unbind can
     * reach its listener.
     */
    private View viewDepartment;

    @UiThread
    public ZqMailFragment_ViewBinding(final ZqMailFragment target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
        target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        // castView checks that the view already found is an ImageView, naming the field if it is
        // not.
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view on so onViewClicked can tell the two sources apart by
                // id.
                target.onViewClicked(v);
            }
        });
        target.rl_login = Utils.findRequiredView(source, R.id.rl_login, "field 'rl_login'");
        target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
        // Looked up as a required view, so a layout without ll_department fails here, naming the
        // method.
        view = Utils.findRequiredView(source, R.id.ll_department, "method 'onViewClicked'");
        viewDepartment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZqMailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call throw.
        this.target = null;

        target.rv = null;
        target.indexBar = null;
        target.tvSideBarHint = null;
        target.ivSearch = null;
        target.rl_login = null;
        target.btn_login = null;

        // Detaching both listeners drops their references to the fragment.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewDepartment.setOnClickListener(null);
        viewDepartment = null;
    }
}
