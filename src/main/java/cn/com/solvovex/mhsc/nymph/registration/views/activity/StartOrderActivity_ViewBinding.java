/*
 * Connects a StartOrderActivity to the views of its layout. The constructor looks up twelve views
 * in source by resource id, casts each one to the declared widget type and stores it in the
 * matching activity field. unbind later sets all those fields back to null. The binding keeps its
 * own reference to the activity only so that unbind can reach it, and once unbind has cleared that
 * reference a second call fails.
 */
package cn.com.solvovex.mhsc.nymph.registration.views.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class StartOrderActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
     * is detected.
     */
    private StartOrderActivity target;

    @UiThread
    public StartOrderActivity_ViewBinding(StartOrderActivity target, View source) {
        this.target = target;

        // Every lookup is required. If an id is absent from source, or the view is not of the
        // requested class, Butter Knife throws with the quoted field name in the message, so the
        // layout and these ids must stay in step.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.rvCardList = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'rvCardList'", RecyclerView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", RelativeLayout.class);
        target.llFrame = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'llFrame'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StartOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored reference first makes any later unbind hit the exception above.
        this.target = null;

        // Dropping the view references stops the activity from holding the old view tree after
        // unbinding.
        target.llContainer = null;
        target.ivBack = null;
        target.tvLeft = null;
        target.tvHospName = null;
        target.ivMenu = null;
        target.tvMenu = null;
        target.rlToolbar = null;
        target.rvCardList = null;
        target.iv = null;
        target.tvNodata = null;
        target.layoutNoData = null;
        target.llFrame = null;
    }
}
