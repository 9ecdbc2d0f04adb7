/*
 * Connects RRBaseInfoFragment's annotated view fields to the views of an inflated layout, and
 * releases them again, following ButterKnife's Unbinder contract. The constructor looks up each of
 * the twenty-nine ids in source and assigns the view to its matching field. unbind nulls the same
 * fields and can succeed only once per binding object.
 */
package cn.com.solvovex.mhsc.models.insurance.fragment.residentretirement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;

public class RRBaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private RRBaseInfoFragment target;

  /**
   * Runs on the UI thread, as the annotation marks. source must already contain every bound id, so
   * the layout has to be inflated before this constructor is called.
   */
  @UiThread
  public RRBaseInfoFragment_ViewBinding(RRBaseInfoFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing or the view is of another type;
    // the quoted field text names the field in that error.
    target.csrqTv = Utils.findRequiredViewAsType(source, R.id.tv_csrq, "field 'csrqTv'", TextView.class);
    target.xbTv = Utils.findRequiredViewAsType(source, R.id.tv_xb, "field 'xbTv'", TextView.class);
    target.mzTv = Utils.findRequiredViewAsType(source, R.id.tv_mz, "field 'mzTv'", TextView.class);
    target.cbrqTv = Utils.findRequiredViewAsType(source, R.id.tv_cbrq, "field 'cbrqTv'", TextView.class);
    target.cbztTv = Utils.findRequiredViewAsType(source, R.id.tv_cbzt, "field 'cbztTv'", TextView.class);
    target.sfzhmTv = Utils.findRequiredViewAsType(source, R.id.tv_sfzhm, "field 'sfzhmTv'", TextView.class);
    target.hyzkTv = Utils.findRequiredViewAsType(source, R.id.tv_hyzk, "field 'hyzkTv'", TextView.class);
    target.whcdTv = Utils.findRequiredViewAsType(source, R.id.tv_whcd, "field 'whcdTv'", TextView.class);
    target.xzzwTv = Utils.findRequiredViewAsType(source, R.id.tv_xzzw, "field 'xzzwTv'", TextView.class);
    target.hkxzTv = Utils.findRequiredViewAsType(source, R.id.tv_hkxz, "field 'hkxzTv'", TextView.class);
    target.lxdhTv = Utils.findRequiredViewAsType(source, R.id.tv_lxdh, "field 'lxdhTv'", TextView.class);
    target.hkszdTv = Utils.findRequiredViewAsType(source, R.id.tv_hkszd, "field 'hkszdTv'", TextView.class);
    target.jtzzTv = Utils.findRequiredViewAsType(source, R.id.tv_jtzz, "field 'jtzzTv'", TextView.class);
    target.jbjgTv = Utils.findRequiredViewAsType(source, R.id.tv_jbjg, "field 'jbjgTv'", TextView.class);
    target.xzTv = Utils.findRequiredViewAsType(source, R.id.tv_xz, "field 'xzTv'", TextView.class);
    target.jtTv = Utils.findRequiredViewAsType(source, R.id.tv_jt, "field 'jtTv'", TextView.class);
    target.yzbmTv = Utils.findRequiredViewAsType(source, R.id.tv_yzbm, "field 'yzbmTv'", TextView.class);
    target.dydjrqTv = Utils.findRequiredViewAsType(source, R.id.tv_dydjrq, "field 'dydjrqTv'", TextView.class);
    target.dyxsksnyTv = Utils.findRequiredViewAsType(source, R.id.tv_dyxsksny, "field 'dyxsksnyTv'", TextView.class);
    target.dyffztTv = Utils.findRequiredViewAsType(source, R.id.tv_dyffzt, "field 'dyffztTv'", TextView.class);
    target.sjjfnxTv = Utils.findRequiredViewAsType(source, R.id.tv_sjjfnx, "field 'sjjfnxTv'", TextView.class);
    target.zrjfnxTv = Utils.findRequiredViewAsType(source, R.id.tv_zrjfnx, "field 'zrjfnxTv'", TextView.class);
    target.lxrTv = Utils.findRequiredViewAsType(source, R.id.tv_lxr, "field 'lxrTv'", TextView.class);
    target.txdzTv = Utils.findRequiredViewAsType(source, R.id.tv_txdz, "field 'txdzTv'", TextView.class);
    target.dydjrqLayout = Utils.findRequiredViewAsType(source, R.id.layout_dydjrq, "field 'dydjrqLayout'", LinearLayout.class);
    target.dyxsksnyLayout = Utils.findRequiredViewAsType(source, R.id.layout_dyxsksny, "field 'dyxsksnyLayout'", LinearLayout.class);
    target.dyffztLayout = Utils.findRequiredViewAsType(source, R.id.layout_dyffzt, "field 'dyffztLayout'", LinearLayout.class);
    target.zrjfnxLayout = Utils.findRequiredViewAsType(source, R.id.layout_zrjfnx, "field 'zrjfnxLayout'", LinearLayout.class);
    // msl must be bound before loadBaseInfo's callbacks run, since they call it directly.
    target.msl = Utils.findRequiredViewAsType(source, R.id.msl, "field 'msl'", MultiStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RRBaseInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view hierarchy be freed while the fragment object
    // lives on. The fragment must not use these fields after this point.
    target.csrqTv = null;
    target.xbTv = null;
    target.mzTv = null;
    target.cbrqTv = null;
    target.cbztTv = null;
    target.sfzhmTv = null;
    target.hyzkTv = null;
    target.whcdTv = null;
    target.xzzwTv = null;
    target.hkxzTv = null;
    target.lxdhTv = null;
    target.hkszdTv = null;
    target.jtzzTv = null;
    target.jbjgTv = null;
    target.xzTv = null;
    target.jtTv = null;
    target.yzbmTv = null;
    target.dydjrqTv = null;
    target.dyxsksnyTv = null;
    target.dyffztTv = null;
    target.sjjfnxTv = null;
    target.zrjfnxTv = null;
    target.lxrTv = null;
    target.txdzTv = null;
    target.dydjrqLayout = null;
    target.dyxsksnyLayout = null;
    target.dyffztLayout = null;
    target.zrjfnxLayout = null;
    target.msl = null;
  }
}
