/*
 * Connects fifteen fields of HandleOrganizationMapActivity to views in its layout, and later
 * clears them. The constructor finds each view by id inside the source view and stores it in the
 * field named in its message text. All lookups but one are typed, so a view of the wrong class
 * fails as soon as it is bound. unbind reads the target once and nulls it, so a repeated call
 * throws. It then nulls every field it set, so the activity must not use these views after
 * unbinding.
 */
package cn.com.solvovex.mhsc.models_binzhou.handle_organization.activity;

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

public class HandleOrganizationMapActivity_ViewBinding implements Unbinder {
  private HandleOrganizationMapActivity target;

  @UiThread
  public HandleOrganizationMapActivity_ViewBinding(HandleOrganizationMapActivity target,
      View source) {
    this.target = target;

    // The map view is looked up as Baidu's MapView, so a layout that declares another class under
    // bmapView fails here.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    // The bus, foot and driver ids are looked up as RelativeLayout, while llayout_go below is a
    // LinearLayout. Changing the view type in the layout means changing the class passed here as
    // well.
    target.llayoutBus = Utils.findRequiredViewAsType(source, R.id.llayout_bus, "field 'llayoutBus'", RelativeLayout.class);
    target.llayoutFoot = Utils.findRequiredViewAsType(source, R.id.llayout_foot, "field 'llayoutFoot'", RelativeLayout.class);
    target.llayoutDriver = Utils.findRequiredViewAsType(source, R.id.llayout_driver, "field 'llayoutDriver'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'mapLayout'", RelativeLayout.class);
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'searchImg'", ImageView.class);
    target.layout_go = Utils.findRequiredViewAsType(source, R.id.llayout_go, "field 'layout_go'", LinearLayout.class);
    // view_diver is looked up untyped, as a plain View, so any widget under this id is accepted.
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
    HandleOrganizationMapActivity target = this.target;
    // A second call finds target already null and throws, instead of nulling the activity's fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a field added there must also be nulled
    // in this list.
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
