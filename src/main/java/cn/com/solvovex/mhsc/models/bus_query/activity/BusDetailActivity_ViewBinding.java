/*
 * Connects BusDetailActivity's annotated view fields to views found under a source view. The
 * constructor looks up each id and assigns it to the matching field, and unbind sets those same
 * fields back to null. Utils.findRequiredViewAsType fails when an id is missing or the view has
 * the wrong type, and it names the field in its message. The target reference is kept only until
 * unbind.
 */
package cn.com.solvovex.mhsc.models.bus_query.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.baidu.mapapi.map.MapView;

public class BusDetailActivity_ViewBinding implements Unbinder {
  private BusDetailActivity target;

  /**
   * Must run on the UI thread. All sixteen lookups must succeed, so the layout has to contain
   * every one of these ids with a compatible view type.
   */
  @UiThread
  public BusDetailActivity_ViewBinding(BusDetailActivity target, View source) {
    this.target = target;

    // The description string names the field, so a failed lookup points to the field and not only
    // to the id.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBusQueryArrow = Utils.findRequiredViewAsType(source, R.id.iv_bus_query_arrow, "field 'ivBusQueryArrow'", ImageView.class);
    target.mvBusLine = Utils.findRequiredViewAsType(source, R.id.mv_bus_line, "field 'mvBusLine'", MapView.class);
    target.llMapContainer = Utils.findRequiredViewAsType(source, R.id.ll_map_container, "field 'llMapContainer'", LinearLayout.class);
    target.tvBusQueryName = Utils.findRequiredViewAsType(source, R.id.tv_bus_query_name, "field 'tvBusQueryName'", TextView.class);
    target.tvBusQueryCompany = Utils.findRequiredViewAsType(source, R.id.tv_bus_query_company, "field 'tvBusQueryCompany'", TextView.class);
    target.tvBusQueryStart = Utils.findRequiredViewAsType(source, R.id.tv_bus_query_start, "field 'tvBusQueryStart'", TextView.class);
    target.tvBusQueryEnd = Utils.findRequiredViewAsType(source, R.id.tv_bus_query_end, "field 'tvBusQueryEnd'", TextView.class);
    target.rvBusQueryPoints = Utils.findRequiredViewAsType(source, R.id.rv_bus_query_points, "field 'rvBusQueryPoints'", RecyclerView.class);
    target.llTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'llTopContainer'", LinearLayout.class);
    target.rlDetailContainer = Utils.findRequiredViewAsType(source, R.id.rl_detail_contanier, "field 'rlDetailContainer'", RelativeLayout.class);
    target.rlToobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobar'", RelativeLayout.class);
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", LinearLayout.class);
  }

  /**
   * A second call finds target already null and throws IllegalStateException. The reference is
   * cleared before the fields, so the binding holds no activity afterwards. Overrides must call
   * this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    BusDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.labelToolbarCenter = null;
    target.toolbar = null;
    target.ivBusQueryArrow = null;
    target.mvBusLine = null;
    target.llMapContainer = null;
    target.tvBusQueryName = null;
    target.tvBusQueryCompany = null;
    target.tvBusQueryStart = null;
    target.tvBusQueryEnd = null;
    target.rvBusQueryPoints = null;
    target.llTopContainer = null;
    target.rlDetailContainer = null;
    target.rlToobar = null;
    target.tvTxt = null;
    target.txtNodata = null;
  }
}
