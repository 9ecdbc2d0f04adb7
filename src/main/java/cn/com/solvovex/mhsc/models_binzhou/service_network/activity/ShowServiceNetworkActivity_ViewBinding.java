/*
 * Connects ShowServiceNetworkActivity to its layout. The constructor looks up fifteen views in the
 * source view by resource id and stores each one in a field of the activity. unbind sets those
 * same fields back to null. The activity's view fields are usable only between the constructor and
 * unbind, and unbind can succeed once per binding.
 */
package cn.com.solvovex.mhsc.models_binzhou.service_network.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.baidu.mapapi.map.MapView;

public class ShowServiceNetworkActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here. unbind sets this to null, and that null is how a
     * later unbind call tells that the bindings were already cleared.
     */
    private ShowServiceNetworkActivity target;

    /**
     * Each lookup throws IllegalStateException, with the quoted field name in its message, when
     * the id is not found under source or the view is not of the given class. The layout must
     * therefore contain all fifteen ids with matching view types.
     */
    @UiThread
    public ShowServiceNetworkActivity_ViewBinding(ShowServiceNetworkActivity target, View source) {
        this.target = target;

        // The map is a Baidu map SDK MapView, so the layout must declare that class under the
        // bmapView id.
        target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
        target.llayoutBus = Utils.findRequiredViewAsType(source, R.id.llayout_bus, "field 'llayoutBus'", RelativeLayout.class);
        target.llayoutFoot = Utils.findRequiredViewAsType(source, R.id.llayout_foot, "field 'llayoutFoot'", RelativeLayout.class);
        target.llayoutDriver = Utils.findRequiredViewAsType(source, R.id.llayout_driver, "field 'llayoutDriver'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.mapLayout = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'mapLayout'", RelativeLayout.class);
        target.searchImg = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'searchImg'", ImageView.class);
        target.layout_go = Utils.findRequiredViewAsType(source, R.id.llayout_go, "field 'layout_go'", LinearLayout.class);
        // Looked up without a type check, so a View of any class under this id is accepted.
        target.view_diver = Utils.findRequiredView(source, R.id.view_diver_line, "field 'view_diver'");
        target.llayoutHowTo_normal = Utils.findRequiredViewAsType(source, R.id.llayout_how_to_normal, "field 'llayoutHowTo_normal'", LinearLayout.class);
        target.ivHid_normal = Utils.findRequiredViewAsType(source, R.id.iv_hid_normal, "field 'ivHid_normal'", ImageView.class);
        target.mTv_phonenum_normal = Utils.findRequiredViewAsType(source, R.id.tv_phonenum_normal, "field 'mTv_phonenum_normal'", TextView.class);
        target.mTv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc_normal, "field 'mTv_desc'", TextView.class);
        target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_normal, "field 'mTv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local first so the binding's own reference can be cleared before
        // the activity's fields are released.
        ShowServiceNetworkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to these views. Code that touches
        // them after unbind will meet null.
        target.bmapView = null;
        target.llayoutBus = null;
        target.llayoutFoot = null;
        target.llayoutDriver = null;
        target.ivBack = null;
        target.labelToolbarCenter = null;
        target.mapLayout = null;
        target.searchImg = null;
        target.layout_go = null;
        target.view_diver = null;
        target.llayoutHowTo_normal = null;
        target.ivHid_normal = null;
        target.mTv_phonenum_normal = null;
        target.mTv_desc = null;
        target.mTv_title = null;
    }
}
