/*
 * Binds fifteen view fields of a ShowCertainPointActivity: a map view, the route-mode rows,
 * toolbar parts, a go-to layout and a detail block with title, description and phone number. The
 * constructor looks each field up by id in source, and unbind nulls the same fields and clears
 * target. No click listeners are attached here.
 */
package cn.com.solvovex.mhsc.models.baidu.activity;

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

public class ShowCertainPointActivity_ViewBinding implements Unbinder {
    private ShowCertainPointActivity target;

    @UiThread
    public ShowCertainPointActivity_ViewBinding(ShowCertainPointActivity target, View source) {
        this.target = target;

        // The map view class comes from the Baidu map library, and the layout must use it under
        // this id or the lookup throws.
        target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
        // The bus, foot and driver rows are typed RelativeLayout, although their ids start with
        // llayout.
        target.llayoutBus = Utils.findRequiredViewAsType(source, R.id.llayout_bus, "field 'llayoutBus'", RelativeLayout.class);
        target.llayoutFoot = Utils.findRequiredViewAsType(source, R.id.llayout_foot, "field 'llayoutFoot'", RelativeLayout.class);
        target.llayoutDriver = Utils.findRequiredViewAsType(source, R.id.llayout_driver, "field 'llayoutDriver'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.mapLayout = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'mapLayout'", RelativeLayout.class);
        target.searchImg = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'searchImg'", ImageView.class);
        target.layout_go = Utils.findRequiredViewAsType(source, R.id.llayout_go, "field 'layout_go'", LinearLayout.class);
        // This is the one untyped lookup, so view_diver accepts any view class.
        target.view_diver = Utils.findRequiredView(source, R.id.view_diver_line, "field 'view_diver'");
        // Only the _normal detail views are bound here.
        target.llayoutHowTo_normal = Utils.findRequiredViewAsType(source, R.id.llayout_how_to_normal, "field 'llayoutHowTo_normal'", LinearLayout.class);
        target.ivHid_normal = Utils.findRequiredViewAsType(source, R.id.iv_hid_normal, "field 'ivHid_normal'", ImageView.class);
        target.mTv_phonenum_normal = Utils.findRequiredViewAsType(source, R.id.tv_phonenum_normal, "field 'mTv_phonenum_normal'", TextView.class);
        // mTv_desc and mTv_title hold the views with ids tv_desc_normal and tv_title_normal.
        target.mTv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc_normal, "field 'mTv_desc'", TextView.class);
        target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_normal, "field 'mTv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowCertainPointActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means any repeat call stops at the check above.
        this.target = null;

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
